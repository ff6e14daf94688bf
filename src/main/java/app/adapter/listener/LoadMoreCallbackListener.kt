/*
 * Adapts a no-argument lambda to OnLoadMoreListener, calling it on every load-more request.
 */
package app.adapter.listener

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class LoadMoreCallbackListener(private val callback: () -> Unit) : OnLoadMoreListener {
    override fun onLoadMore() {
        callback()
    }
}
