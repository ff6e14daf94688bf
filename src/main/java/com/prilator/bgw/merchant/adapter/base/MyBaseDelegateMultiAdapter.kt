/*
 * Mixes the library's load-more module into its delegate multi-type adapter and forwards each
 * paging step straight to that module. Screens can then signal that a page has loaded, that the
 * data has ended, or that the first page is too short, through the adapter itself. The convert
 * override binds nothing.
 */
package com.prilator.bgw.merchant.adapter.base

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyBaseDelegateMultiAdapter<T, VH : BaseViewHolder>
    : BaseDelegateMultiAdapter<T, VH>(),
    LoadMoreModule {

    fun disableLoadMoreIfNotFullPage() {
        loadMoreModule.checkDisableLoadMoreIfNotFullPage()
    }

    fun completeLoadMore() {
        loadMoreModule.loadMoreComplete()
    }

    fun endLoadMoreVisible() {
        loadMoreModule.loadMoreEnd()
    }

    fun endLoadMore(gone: Boolean) {
        loadMoreModule.loadMoreEnd(gone)
    }

    fun setLoadMoreListener(onLoadMoreListener: OnLoadMoreListener?) {
        loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
    }

    override fun convert(holder: VH, item: T) {
    }
}
