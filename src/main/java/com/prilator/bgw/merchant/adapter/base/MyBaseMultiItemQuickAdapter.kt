/*
 * Adds the library's load-more module to its multi-item adapter and forwards paging signals to it.
 * A page loaded, the end of data and a short first page each map to a single module call. The base
 * convert binds nothing.
 */
package com.prilator.bgw.merchant.adapter.base

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class MyBaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder> :
    BaseMultiItemQuickAdapter<T, VH>(), LoadMoreModule {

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

    /**
     * The Kotlin lambda is SAM-converted to the module's listener, so null can't be passed here.
     */
    fun setLoadMoreListener(onLoadMoreListener: () -> Unit) {
        loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
    }

    override fun convert(holder: VH, item: T) {
    }
}
