/*
 * Shows a merchant's customer comments as a paged list, filtered by four spinners for date range,
 * score, content and reply status. Each filter click stores its value in a field and requests the
 * first page again with all current filter values; swipe-to-refresh does the same, and reaching
 * the list end requests the next page. Both requests feed one shared observer, which uses the page
 * number to decide whether to replace the list and score header, append rows, or stop load-more.
 * The search icon opens a search screen, passing the tapped view.
 */
package com.prilator.bgw.merchant.ui.comment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.UserCommentAdapter
import com.prilator.bgw.merchant.data.DateFilter
import com.prilator.bgw.merchant.data.comment.CommentInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.lambda.widget.SpinnerEx
import app.databinding.CustomerCommentBinding
import app.merchant.service.CommentViewModel
import app.util.AppBarSwipeHelper
import app.util.TimePickerUtils
import app.util.formatDate
import app.ui.common.DividerDecoration
import ui.adapter.DateFilterAdapter
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import kotlin.ExperimentalStdlibApi
import kotlin.math.roundToInt

class CustomerCommentActivity:BaseActivity() {

    private lateinit var mBinding:CustomerCommentBinding

    /**
     * All five filters start null and are passed unchanged to both view model calls, so the first
     * load sends no filters until a spinner is clicked.
     */
    private var replyFilter:String? = null
    private var scoreFilter:String? = null
    private var contentFilter:String? = null
    private var startTime:String? = null
    private var endTime:String? = null

    /**
     * Choosing the first entry sets the matching field to an empty string, not back to null.
     */
    private val replyFilters:List<SpinnerEx.DefaultFilter> = listOf(
        SpinnerEx.DefaultFilter("全部", ""),
        SpinnerEx.DefaultFilter("未回复", "0"),
        SpinnerEx.DefaultFilter("已回复", "1")
    )
    private val scoreFilters:List<SpinnerEx.DefaultFilter> = listOf(
        SpinnerEx.DefaultFilter("全部", ""),
        SpinnerEx.DefaultFilter("好评(3~5星)", "praise"),
        SpinnerEx.DefaultFilter("中评(2星)", "medium"),
        SpinnerEx.DefaultFilter("差评(1星)", "bad")
    )
    private val contentFilters:List<SpinnerEx.DefaultFilter> = listOf(
        SpinnerEx.DefaultFilter("全部", ""),
        SpinnerEx.DefaultFilter("有内容", "1"),
        SpinnerEx.DefaultFilter("无内容", "0")
    )
    /**
     * Each entry sets only endTime, to the date 7 days, 3, 6 or 12 months before this activity
     * object was built; these dates are computed once and never refreshed.
     */
    private val dateFilters:MutableList<DateFilter> = mutableListOf(
        DateFilter("只显示最近7天的",endTime = TimePickerUtils.getDateDaysAgo(7).formatDate("yyyy-MM-dd")),
        DateFilter("近三个月",endTime = TimePickerUtils.formatCalendar(TimePickerUtils.getCalendarMonthsAgo(3), "yyyy-MM-dd")),
        DateFilter("近六个月",endTime = TimePickerUtils.formatCalendar(TimePickerUtils.getCalendarMonthsAgo(6), "yyyy-MM-dd")),
        DateFilter("自定义",endTime = TimePickerUtils.formatCalendar(TimePickerUtils.getCalendarMonthsAgo(12), "yyyy-MM-dd"))
    )


    /**
     * Lazy, so the adapter is built on first use in initContent, once the activity and its
     * fragment manager exist.
     */
    private val commentAdapter:UserCommentAdapter by lazy {
        UserCommentAdapter(this,supportFragmentManager)
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same view model instance is
     * returned on each access.
     */
    private val viewModel: CommentViewModel by lazy {
        ViewModelProvider(this).get(CommentViewModel::class.java)
    }

    /**
     * Loads the first page with the current filter fields, which are all null unless already set.
     */
    override fun initData() {
        requestFirstPage()
    }

    @ExperimentalStdlibApi
    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.customer_comment)
        setRightImage(R.drawable.ico_search_ondark)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_customer_comment)

        mBinding.swipe.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                requestFirstPage()
            }
        })
        app.util.AppBarSwipeHelper.bindSwipeRefresh(mBinding.appBarLayout,mBinding.swipe)


        mBinding.spinnerFourth.setData(replyFilters)
        mBinding.spinnerSecond.setData(scoreFilters)
        mBinding.spinnerThird.setData(contentFilters)

        mBinding.spinnerFourth.setFilterClickListener(object :SpinnerEx.OnFilterClickListener<SpinnerEx.DefaultFilter>{
            override fun onFilterClick(position: Int, filter: SpinnerEx.DefaultFilter, index: Int) {
                replyFilter = filter.value
                requestFirstPage()
            }
        })
        mBinding.spinnerSecond.setFilterClickListener(object :SpinnerEx.OnFilterClickListener<SpinnerEx.DefaultFilter>{
            override fun onFilterClick(position: Int, filter: SpinnerEx.DefaultFilter, index: Int) {
                scoreFilter = filter.value
                requestFirstPage()
            }
        })

        mBinding.spinnerThird.setFilterClickListener(object :SpinnerEx.OnFilterClickListener<SpinnerEx.DefaultFilter>{
            override fun onFilterClick(
                position: Int,
                filter: SpinnerEx.DefaultFilter,
                index: Int
            ) {
                contentFilter = filter.value
                requestFirstPage()
            }
        })

        // The date spinner uses its own adapter because its items are DateFilter, not
        // DefaultFilter; a click copies both startTime and endTime.
        mBinding.spinnerFirst.setAdapter(DateFilterAdapter(dateFilters))
        mBinding.spinnerFirst.setFilterClickListener(object :SpinnerEx.OnFilterClickListener<DateFilter>{
            override fun onFilterClick(
                position: Int,
                filter: DateFilter,
                index: Int
            ) {
                startTime = filter.startTime
                endTime = filter.endTime
                requestFirstPage()
            }
        })
        mBinding.spinnerFirst.setForceIgnoreOutsideTouch(true)

        mBinding.rvComment.adapter = commentAdapter
        // The page to fetch is not passed from here; getCommentListPaged only receives the
        // filters.
        commentAdapter.setLoadMoreListener {
            requestNextPage()
        }
        mBinding.rvComment.addItemDecoration(app.ui.common.DividerDecoration(this))
    }


    // Handles both the first page (refresh) and subsequent pages (load more)
    private val observer: ToastObserver<CommentInfo> =
        object : ToastObserver<CommentInfo>() {
            // With pageCount 3: pagerNum 1 replaces the list and header, 2 and 3 append and finish
            // the load-more state, and 4 hides load-more. A storeScore of 4.6 sets image level 5
            // while the rating bar and text show 4.6.
            override fun onNext(data: CommentInfo) {
                if(data.pagerNum == 1) {
                    mBinding.swipe.isRefreshing = false
                    mBinding.firstImageView.setImageLevel(data.storeScore.roundToInt())
                    mBinding.rbScore.rating = data.storeScore
                    mBinding.tvScore.text = data.storeScore.toString()
                    mBinding.tvCommentCount.text = getString(R.string.total_comment_format,data.judgeCount)
                    commentAdapter.setList(data.values)
                }else if(data.pagerNum <= data.pageCount) {
                    // If values is null, nothing is appended, but load-more is still marked
                    // complete.
                    data.values?.run {
                        commentAdapter.addData(this)
                    }
                    commentAdapter.completeLoadMore()
                }else {
                    commentAdapter.endLoadMoreVisible()
                }
            }

            // Runs for both request kinds after the base toast handling; for next-page errors,
            // doOnError in requestNextPage has already marked load-more as failed.
            override fun onError(e: Throwable) {
                super.onError(e)
                mBinding.swipe.isRefreshing = false
            }
        }

    /**
     * doOnError runs before the shared observer's onError, so the adapter shows the load-more
     * failure as well as the toast.
     */
    private fun requestNextPage () {
        viewModel.getCommentListPaged(replyFilter,scoreFilter,contentFilter,startTime,endTime)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .doOnError { commentAdapter.loadMoreModule.loadMoreFail() }
            .subscribe(observer)
    }

    /**
     * bindUntilEvent ends the stream at ON_DESTROY, so later results do not reach the binding
     * after the activity is destroyed.
     */
    private fun requestFirstPage() {
        viewModel.getCommentList(replyFilter,scoreFilter,contentFilter,startTime,endTime)
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(observer)
    }
    override fun onClick(view: View) {
        super.onClick(view)
        if(view.id == R.id.iv_right) {
            // View.transitionName exists only from API 21, so older devices open search without
            // the shared transition name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.transitionName = this.getString(R.string.share_search_view)
            }
            SearchCommentActivity.start(this,view)
        }
    }

    companion object Launcher {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, CustomerCommentActivity::class.java)
            // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP closes activities
            // above an existing instance in the task instead of stacking another copy.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            context.startActivity(intent)
        }
    }
}
