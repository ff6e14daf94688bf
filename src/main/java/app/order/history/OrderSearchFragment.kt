/*
 * Subclass of OrderListFragment that replaces loadOrders with a no-op, so orders load only through
 * searchKeyword, which calls search and then the base loadOrders.
 */
package app.order.history

import android.os.Bundle
import android.view.View

class OrderSearchFragment : OrderListFragment() {
    override fun loadOrders() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refresh.setOnRefreshListener { searchKeyword(getKeyword()) }
    }

    fun searchKeyword(keyword: String?) {
        search(keyword)
        // Calls the base loadOrders directly, because this class's own override does nothing.
        super.loadOrders()
    }

    companion object {
        @JvmStatic fun newInstance(): OrderSearchFragment {
            val fragment = OrderSearchFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
