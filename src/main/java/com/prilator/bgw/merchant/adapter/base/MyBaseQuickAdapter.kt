/*
 * Base class for the single-layout list adapters. It mixes in the library's load-more module and
 * forwards paging calls to it. It also guards removeAt against NO_POSITION, because its subclasses
 * call removeAt from row click handlers with the holder's current position, and a row that is
 * already leaving the list reports no position.
 */
package com.prilator.bgw.merchant.adapter.base

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class MyBaseQuickAdapter<T, VH : BaseViewHolder>
    : BaseQuickAdapter<T, VH>,
    LoadMoreModule {

    constructor(layoutResId: Int) : super(layoutResId)

    constructor(layoutResId: Int, data: MutableList<T>?) : super(layoutResId, data)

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

    fun setLoadMoreListener(onLoadMoreListener: () -> Unit) {
        loadMoreModule.setOnLoadMoreListener(onLoadMoreListener)
    }

    /**
     * A second tap on a row's delete while that row is being removed reads NO_POSITION, which
     * removes nothing.
     */
    override fun removeAt(position: Int) {
        if (position != RecyclerView.NO_POSITION) super.removeAt(position)
    }

    /**
     * The no-op base lets subclasses override only the binding they need.
     */
    override fun convert(holder: VH, item: T) {
    }
}
