/*
 * Shows a paged list of withdrawal records in a pull-to-refresh list backed by WalletViewModel.
 * The first load and every swipe call requestFirstPage, and reaching the list's end calls
 * requestNextPage. Both feed the same listObserver, which uses the returned page number to decide
 * whether to replace the list, append to it or stop loading more. Tapping a row opens
 * TransDetailActivity for that record.
 */
package com.prilator.bgw.merchant.ui.wallet

import app.net.rx.RxTransformers
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TransListBinding
import app.ui.common.DividerDecoration
import app.ui.listener2.WalletViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.TransHistoryAdapter
import com.prilator.bgw.merchant.data.wallet.TransHistory
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

class TransListActivity : BaseActivity(), OnItemClickListener {
    private lateinit var binding: TransListBinding
    private lateinit var adapter: TransHistoryAdapter
    /**
     * Nullable and dereferenced with !!, so it must be assigned before any request is made.
     */
    private var viewModel: WalletViewModel? = null


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, TransListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Skips a negative adapter position, such as the -1 a row reports while it is being
        // removed, before reading the item.
        if (position < 0) {
            return
        }
        val trans = adapter.getItem(position)
        TransDetailActivity.start(this, trans)
    }

    private val listObserver: ToastObserver<BasePageInfo<List<TransHistory>>> =
        object : ToastObserver<BasePageInfo<List<TransHistory>>>() {
            override fun onNext(data: BasePageInfo<List<TransHistory>>) {
                // Page 1 always replaces the list and stops the refresh spinner. Later pages are
                // appended while pagerNum is within pageCount. With a pageCount of 3, page 2
                // appends, while a reply for page 4 only shows the end-of-list footer.
                if (data.pagerNum == 1) {
                    binding.swipe.setRefreshing(false)
                    if (data.values != null && !data.values!!.isEmpty()) {
                        binding.stateLayout.showContent()
                    } else {
                        binding.stateLayout.showEmpty()
                    }
                    adapter.setList(data.values)
                    // Turns off load-more when the first page is too short to fill the screen, so
                    // a short list does not ask for a second page at once.
                    adapter.disableLoadMoreIfNotFullPage()
                } else if (data.pagerNum <= data.pageCount) {
                    data.values
                        ?.let { adapter.addData(it) }
                    adapter.completeLoadMore()
                } else {
                    adapter.endLoadMoreVisible()
                }
            }
        }

    private fun requestNextPage() {
        viewModel!!.getWithdrawRecords()
            .compose(RxTransformers.ioToMain<BasePageInfo<List<TransHistory>>>())
            .doOnError { adapter.loadMoreModule.loadMoreFail() }
            .subscribe(listObserver)
    }

    private fun requestFirstPage() {
        viewModel!!.refreshWithdrawRecords()
            .compose(RxTransformers.ioToMain<BasePageInfo<List<TransHistory>>>())
            .doOnError {
                binding.swipe.setRefreshing(false)
                if (adapter.data.isEmpty()) {
                    binding.stateLayout.showError()
                } else {
                    binding.stateLayout.showContent()
                }
            }
            .subscribe(listObserver)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.withdraw_record)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trans_list)
        binding.contentView.setLayoutManager(LinearLayoutManager(this))
        binding.contentView.addItemDecoration(DividerDecoration(this))
        adapter = TransHistoryAdapter()
        adapter.setOnItemClickListener(this)
        binding.contentView.setAdapter(adapter)

        binding.stateLayout.showLoading()
        binding.swipe.setOnRefreshListener { requestFirstPage() }
        adapter.setLoadMoreListener { requestNextPage() }

        // Set after the listeners are registered but before requestFirstPage. Those listeners only
        // fire on later user actions, so they find a non-null viewModel.
        viewModel = ViewModelProvider(this).get<WalletViewModel>(WalletViewModel::class.java)
        requestFirstPage()
    }
}
