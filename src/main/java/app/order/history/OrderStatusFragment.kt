/*
 * Presents orders in three swipeable tabs, each an OrderListFragment built from the shared factory
 * with its own status key. Tab titles and pages are passed to TitledPagerAdapter as matching
 * arrays, so the title at index i labels the page at index i. The title view opens order search
 * with a shared-element transition from the tapped view, and the icon opens order settings.
 */
package app.order.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.ui.order.OrderSettingsActivity
import com.prilator.bgw.merchant.ui.order.SearchOrderActivity
import com.lambda.widget.BaseLazyFragment
import app.databinding.FragmentOrder2Binding
import ui.adapter.TitledPagerAdapter

class OrderStatusFragment : BaseLazyFragment() {

    private lateinit var binding: FragmentOrder2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated through DataBindingUtil with attach set to false, because the
        // fragment machinery adds the view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order2, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.setOnClickListener {
            SearchOrderActivity.startWithTransition(requireActivity(), it)
        }

        binding.icon.setOnClickListener {
            OrderSettingsActivity.start(requireContext())
        }

        // Pages are owned by the child fragment manager. Titles and fragments must stay in the
        // same order and have the same count.
        binding.vp.adapter = TitledPagerAdapter(
            childFragmentManager,
            arrayListOf("新订单", "已完成", "退款"),
            arrayOf(
                OrderListFragment.factory.create("STORE_ORDER_PAYED"),
                OrderListFragment.factory.create("STORE_ORDER_END"),
                OrderListFragment.factory.create("STORE_ORDER_REFUNDING")
            )
        )
        // The TabLayout reads its tabs and titles from the pager adapter and follows its page
        // changes.
        binding.tabLayout.setupWithViewPager(binding.vp)

    }

    companion object {

        @JvmStatic
        fun newInstance() =
            OrderStatusFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
