/*
 * Adds load-more support to the library's section adapter, which builds header rows from
 * sectionHeadResId and other rows from layoutResId, using each entity's header flag. Paging calls
 * are passed straight to the load-more module. Both binding hooks are empty, so rows show only
 * their inflated layouts.
 */
package com.prilator.bgw.merchant.adapter.base

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyBaseSectionQuickAdapter<T : SectionEntity, VH : BaseViewHolder>(
    sectionHeadResId: Int,
    layoutResId: Int,
    data: MutableList<T>? = null
) : BaseSectionQuickAdapter<T, VH>(sectionHeadResId, layoutResId, data),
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

    /**
     * Header rows get no binding here; only the inflated header layout is shown.
     */
    override fun convertHeader(helper: VH, item: T) {
    }

    override fun convert(holder: VH, item: T) {
    }
}
