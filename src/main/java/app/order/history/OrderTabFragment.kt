/*
 * Hosts a two-page pager, with pending orders on page 0 and the date-filtered history on page 1.
 * Two checkable text views stand in for tabs. updateTabs moves the pager and styles both views,
 * and it runs both on tab taps and from the page-change listener when the user swipes. currentPage
 * records the last page seen, so the listener restyles only on a real move between the two pages.
 */
package app.order.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.ui.order.OrderSettingsActivity
import com.prilator.bgw.merchant.ui.order.SearchOrderActivity
import com.lambda.widget.BaseLazyFragment
import app.databinding.FragmentOrderBinding
import ui.adapter.TitledPagerAdapter

class OrderTabFragment : BaseLazyFragment() {

    private lateinit var binding: FragmentOrderBinding

    /**
     * Starts at 0 to match the first page shown by the final updateTabs call in onViewCreated.
     */
    private var currentPage = 0

    // Switches the pager page and highlights the matching tab
    private fun updateTabs(selectFirst: Boolean, selectSecond: Boolean) {
        // Only selectFirst decides the page; selectSecond affects only the second view's bold and
        // checked state.
        binding.vp.currentItem = if (selectFirst) 0 else 1
        binding.tvPendingOrder.paint.isFakeBoldText = selectFirst
        binding.tvPendingOrder.isChecked = selectFirst
        binding.tvFinishedOrder.paint.isFakeBoldText = selectSecond
        binding.tvFinishedOrder.isChecked = selectSecond
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvPendingOrder.setOnClickListener {
            updateTabs(selectFirst = true, selectSecond = false)
        }
        binding.tvFinishedOrder.setOnClickListener {
            updateTabs(selectFirst = false, selectSecond = true)
        }

        binding.emptyText.setOnClickListener {
            SearchOrderActivity.startWithTransition(requireActivity(), it)
        }

        binding.arrowImage.setOnClickListener {
            OrderSettingsActivity.start(requireContext())
        }

        // The titles are empty because the two text views, not the adapter, label the pages.
        binding.vp.adapter = TitledPagerAdapter(
            childFragmentManager,
            arrayListOf("",""),
            arrayOf(
                PendingOrderFragment.newInstance(),
                OrderDateFilterFragment.newInstance()
            )
        )
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                // A tap moves the pager, and this may call updateTabs again with the same
                // arguments. That second call sets the same page and styles, so nothing changes.
                if (position == 0 && currentPage == 1) {
                    updateTabs(selectFirst = true, selectSecond = false)
                } else if(position == 1 && currentPage == 0) {
                    updateTabs(selectFirst = false, selectSecond = true)
                }
                currentPage = position
            }

        })
        // Sets the starting state after the listener is attached: page 0, with the pending tab
        // bold and checked.
        updateTabs(selectFirst = true, selectSecond = false)
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            OrderTabFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
