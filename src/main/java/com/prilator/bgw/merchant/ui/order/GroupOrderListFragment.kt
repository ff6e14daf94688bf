/*
 * Shows a paged list of group-buy orders. The first page is fetched on every resume, on
 * pull-to-refresh and on retry, and later pages are fetched when the adapter asks to load more.
 * Both requests take no page argument, so the page that comes back is decided inside the
 * OrderViewModel shared with the host activity. Both feed one observer, which uses pagerNum to
 * replace the list, append to it, or end loading.
 */
package com.prilator.bgw.merchant.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.databinding.FragmentOrderListBinding
import app.merchant.service.OrderViewModel
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.GroupBuyOrderAdapter
import com.prilator.bgw.merchant.data.order.GroupOrder
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class GroupOrderListFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): GroupOrderListFragment {
            val fragment = GroupOrderListFragment()
            val args = Bundle().apply {
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so paging state survives this fragment's view and is shared
     * with other fragments of that activity.
     */
    private val viewModel by activityViewModels<OrderViewModel>()

    private lateinit var mBinding: FragmentOrderListBinding

    private lateinit var mAdapter: GroupBuyOrderAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The list reloads from page one each time the fragment returns to the foreground.
        // onViewCreated has already created mAdapter by then, and the observer needs it.
        fetchFirstPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.refresh.setOnRefreshListener {
            fetchFirstPage()
        }
        mBinding.stateLayout.showLoading()
        mBinding.stateLayout.setOnRetryListener {
            mBinding.stateLayout.showLoading()
            fetchFirstPage()
        }
        mAdapter = GroupBuyOrderAdapter()
        mAdapter.setLoadMoreListener {
            fetchNextPage()
        }
        mBinding.contentView.adapter = mAdapter
    }

    private fun fetchFirstPage() {
        viewModel.getGroupOrders().bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(observer)
    }

    private fun fetchNextPage() {
        viewModel.getGroupOrdersPaged().bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .doOnError { mAdapter.loadMoreModule.loadMoreFail() }
            .subscribe(observer)
    }

    /**
     * One observer serves both fetches, so it can only tell a first page from a later one by
     * pagerNum.
     */
    private val observer = object : ToastObserver<BasePageInfo<List<GroupOrder>>>() {
        override fun onNext(data: BasePageInfo<List<GroupOrder>>) {
            // For example, pagerNum 1 (or 0) replaces the list. pagerNum 3 with pageCount 5
            // appends page 3. pagerNum 6 with pageCount 5 ends load-more without adding data.
            if (data.pagerNum <= 1) {
                // A null values is treated as empty and shows the empty view.
                if (data.values?.isNotEmpty() == true) {
                    mBinding.stateLayout.showContent()
                } else {
                    mBinding.stateLayout.showEmpty()
                }
                mBinding.refresh.setRefreshing(false)
                mAdapter.setList(data.values)
                // Runs after setList so the check sees the new first page.
                mAdapter.disableLoadMoreIfNotFullPage()
            } else if (data.pagerNum <= data.pageCount) {
                data.values?.let { mAdapter.addData(it) }
                mAdapter.completeLoadMore()
            } else {
                mAdapter.endLoadMore(true)
            }
        }

        // Stops the refresh spinner so pull-to-refresh can be tried again, and an empty list
        // shows the error view with its retry. A failed next page is marked in fetchNextPage.
        override fun onError(e: Throwable) {
            super.onError(e)
            mBinding.refresh.setRefreshing(false)
            if (mAdapter.data.isEmpty()) mBinding.stateLayout.showError()
        }
    }
}
