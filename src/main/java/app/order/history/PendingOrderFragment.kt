/*
 * Hosts a tabbed pager of order lists, each tab an OrderListFragment built for one StoreOrderKeys
 * category. onViewCreated reads STORE_TYPE from PrefsStore to pick one of two title lists and a
 * matching set of five fragments. It then hands both to a TitledPagerAdapter and links the tab
 * layout to the pager.
 */
package app.order.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FragmentPendingOrderBinding
import ui.adapter.TitledPagerAdapter
import app.util.PrefsStore
import com.prilator.bgw.merchant.R
import com.lambda.widget.BaseLazyFragment

class PendingOrderFragment : BaseLazyFragment() {
    private lateinit var binding: FragmentPendingOrderBinding

    /**
     * Titles match the fragments array in onViewCreated by index, so both lists must keep the same
     * length and order.
     */
    private val standardTabTitles = arrayListOf("进行中", "新订单", "备货完成", "催单", "退款")
    private val secondaryTabTitles = arrayListOf("等待备货", "备货中", "备货完成", "送货中", "退款")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending_order,container,false)
        return binding.root
    }

    /**
     * Any STORE_TYPE other than 2, including a missing value, gets the standard tabs. Both
     * branches put STORE_ORDER_READY third and STORE_ORDER_REFUNDING last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titles: ArrayList<String>
        val fragments: Array<Fragment>
        // Store type 2 gets its own set of tabs
        if (PrefsStore.getInt("STORE_TYPE") == 2) {
            titles = secondaryTabTitles
            fragments = arrayOf(
                OrderListFragment.factory.create(StoreOrderKeys.STORE_ORDER_PAYED),
                OrderListFragment.factory.create(StoreOrderKeys.STORE_ORDER_PAYEDING),
                OrderListFragment.factory.create(StoreOrderKeys.STORE_ORDER_READY),
                OrderListFragment.factory.create(StoreOrderKeys.STORE_ORDER_CONFIRM_RECEIPT),
                OrderListFragment.factory.create(StoreOrderKeys.STORE_ORDER_REFUNDING)
            )
        } else {
            titles = standardTabTitles
            fragments = arrayOf(
                OrderListFragment.factory.create(StoreOrderKeys.STORE_ORDER_RECEIPT),
                OrderListFragment.factory.create(StoreOrderKeys.STORE_ORDER_PAYED),
                OrderListFragment.factory.create(StoreOrderKeys.STORE_ORDER_READY),
                OrderListFragment.factory.create(StoreOrderKeys.STORE_ORDER_URGE),
                OrderListFragment.factory.create(StoreOrderKeys.STORE_ORDER_REFUNDING)
            )
        }


        // childFragmentManager makes the page fragments children of this fragment, so their
        // lifecycle follows it.
        val adapter = TitledPagerAdapter(childFragmentManager, titles, fragments)
        binding.vpOrder.adapter = adapter
        // setupWithViewPager builds the tabs from the pager's current adapter, which is why the
        // adapter is assigned first.
        binding.tabLayout.setupWithViewPager(binding.vpOrder)
    }

    companion object {
        @JvmStatic fun newInstance(): PendingOrderFragment {
            val fragment = PendingOrderFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
