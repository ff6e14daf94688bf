/*
 * Shows goods sales statistics in a pull-to-refresh list that can be sorted by sales amount or
 * quantity and filtered by a date period. Resume, pull-to-refresh, taps on either sort header and
 * a period pick all call requestSortedData. That method reads the shared startDate, endDate,
 * sortOrder and sortField fields and subscribes the single observer to the view model's result.
 * The observer then fills the adapter. The binding and adapter are set up in onCreateView and
 * onViewCreated, and onResume runs after both, so the first result has somewhere to go.
 */
package app.goods.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.adapter.DateFilterAdapter
import ui.adapter.DateFormats
import app.databinding.FragmentGoodsStatisticsBinding
import app.util.TimePickerUtils
import app.merchant.service.OrderViewModel
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.OrderStatisticsAdapter
import com.prilator.bgw.merchant.data.DateFilter
import com.prilator.bgw.merchant.data.goods.GoodsStatistics
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.lambda.widget.SpinnerEx
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class GoodsStatisticsFragment : Fragment() {
    private lateinit var binding: FragmentGoodsStatisticsBinding
    /**
     * Both stay null until a period is picked in the spinner, so earlier requests are sent with
     * null start and end times.
     */
    private var startDate: String? = null
    private var endDate: String? = null

    private lateinit var adapter: OrderStatisticsAdapter
    /**
     * Until a header is tapped, requests ask for descending order by summed price.
     */
    private var sortOrder = SortValues.DESC
    private var sortField = SortValues.SORT_BY_SUM_PRICE

    /**
     * Each start date is worked out once, when the fragment is built; for example, 近7日 starts
     * seven days before that moment, and 自定义 starts one month back.
     */
    private val dateFilters = mutableListOf<DateFilter>(
        DateFilter(
            "昨日",
            startTime = TimePickerUtils.formatDateWithFormatter(
                TimePickerUtils.getDateDaysAgo(1), DateFormats.getDateFormat()
            )
        ),
        DateFilter(
            "近7日", startTime = TimePickerUtils.formatDateWithFormatter(
                TimePickerUtils.getDateDaysAgo(7), DateFormats.getDateFormat()
            )
        ),
        DateFilter(
            "近30日", startTime = TimePickerUtils.formatDateWithFormatter(
                TimePickerUtils.getDateDaysAgo(30), DateFormats.getDateFormat()
            )
        ),
        DateFilter(
            "自定义", startTime = TimePickerUtils.formatCalendarWithFormatter(
                TimePickerUtils.getCalendarMonthsAgo(1), DateFormats.getDateFormat()
            )
        )
    )

    // First page replaces the list, later pages are appended until the last page is passed
    private val observer = object : ToastObserver<BasePageInfo<List<GoodsStatistics>>>() {
        override fun onNext(pageInfo: BasePageInfo<List<GoodsStatistics>>) {
            // Any page number of 1 or less counts as a fresh load: it stops the refresh indicator
            // and replaces the whole list.
            if (pageInfo.pagerNum <= 1) {
                binding.swipe.isRefreshing = false
                adapter.setList(pageInfo.values)
            } else {
                // With pageCount 3, pages 2 and 3 are appended, while page 4 only shows the
                // end-of-list footer.
                if (pageInfo.pagerNum <= pageInfo.pageCount) {
                    adapter.addData(pageInfo.values!!)
                    adapter.completeLoadMore()
                } else {
                    adapter.endLoadMoreVisible()
                }
            }
        }

        // After the base class handling runs, the list is cleared and the refresh indicator is
        // stopped, so a failed load never leaves stale rows.
        override fun onError(e: Throwable) {
            super.onError(e)
            binding.swipe.isRefreshing = false
            adapter.setList(null)
        }
    }

    /**
     * This is lazy, so the fragment-scoped view model is first fetched by the first request.
     */
    private val viewModel: OrderViewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast is needed because inflate is called with the generic binding type.
        binding = DataBindingUtil.inflate<ViewDataBinding?>(
            inflater, R.layout.fragment_goods_statistics,
            container, false
        ) as FragmentGoodsStatisticsBinding
        return binding.getRoot()
    }

    /**
     * Each return to the foreground reloads with the current sort and period.
     */
    override fun onResume() {
        super.onResume()
        requestSortedData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.swipe.setOnRefreshListener(
            SwipeRefreshLayout.OnRefreshListener { requestSortedData() })
        binding!!.tvBySalesAmount.setOnClickListener(
            View.OnClickListener {
                binding!!.tvBySalesAmount.setSelected(true)
                binding!!.tvBySalesCount.setSelected(false)

                // Each tap flips this header's activated flag, which sets the direction: the first
                // tap gives ASC and the next gives DESC. The other header's flag is left alone, so
                // switching back to it reuses its last direction.
                binding!!.tvBySalesAmount.setActivated(!binding!!.tvBySalesAmount.isActivated())
                sortOrder =
                    if (binding!!.tvBySalesAmount.isActivated()) SortValues.ASC else SortValues.DESC
                sortField = SortValues.SORT_BY_SUM_PRICE
                requestSortedData()
            })
        binding!!.tvBySalesCount.setOnClickListener(
            View.OnClickListener {
                binding!!.tvBySalesAmount.setSelected(false)
                binding!!.tvBySalesCount.setSelected(true)

                binding!!.tvBySalesCount.setActivated(!binding!!.tvBySalesCount.isActivated())
                // This mirrors the sales-amount header, but sorts by quantity.
                sortOrder = if (binding!!.tvBySalesCount.isActivated()) SortValues.ASC else SortValues.DESC
                sortField = SortValues.SORT_BY_QUANTITY
                requestSortedData()
            })

        //选择时间段日期 初始化
        binding!!.periodSpinner.setAdapter(DateFilterAdapter(dateFilters))
        binding!!.periodSpinner.setFilterClickListener(
            object : SpinnerEx.OnFilterClickListener<DateFilter?> {
                override fun onFilterClick(
                    pos: Int,
                    filterSpinner: DateFilter?,
                    lastPos: Int
                ) {
                    // The chosen period overwrites the shared dates, and the current sort field
                    // and direction are kept for the reload.
                    startDate = filterSpinner!!.startTime
                    endDate = filterSpinner.endTime
                    requestSortedData()
                }
            })
        binding!!.periodSpinner.setForceIgnoreOutsideTouch(true)

        // The adapter is created here, after the binding exists, and the observer writes into it.
        this.adapter = OrderStatisticsAdapter()
        binding!!.rvContent.setAdapter(this.adapter)
    }

    private fun requestByDateRange() {
        viewModel.getGoodsStatisticsPaged(
            startTime = startDate,
            endTime = endDate
        ).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY).subscribe(this.observer)
    }

    /**
     * bindUntilEvent ends each subscription at ON_DESTROY. Overlapping calls all feed the same
     * observer, so whichever response arrives last decides what the list shows.
     */
    private fun requestSortedData() {
        viewModel.getGoodsStatistics(
            orderType = sortOrder,
            orderData = sortField,
            startTime = startDate,
            endTime = endDate
        ).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY).subscribe(this.observer)
    }

    companion object {
        /**
         *
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment GoodsStatisticsFragment.
         */
        @JvmStatic
        fun newInstance(): GoodsStatisticsFragment {
            // The arguments bundle is left empty.
            val fragment = GoodsStatisticsFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
