/*
 * Forwards each OnLoadMoreListener load-more request to the lambda given at construction.
 */
package app.adapter.listener

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class LoadMoreFunctionListener(private val callback: () -> Unit) : OnLoadMoreListener {

    override fun onLoadMore() {
        callback()
    }
}
