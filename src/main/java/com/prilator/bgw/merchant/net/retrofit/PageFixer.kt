/*
 * Calls action when a page arrives whose pagerNum exceeds its pageCount, such as page 3 of 2; a
 * null page is ignored.
 */
package com.prilator.bgw.merchant.net.retrofit

import io.reactivex.rxjava3.functions.Consumer

class PageFixer<T>(val action: () -> Unit) : Consumer<BasePageInfo<List<T>>> {

    override fun accept(pageInfo: BasePageInfo<List<T>>?) {
        if (pageInfo != null && pageInfo.pagerNum > pageInfo.pageCount) {
            action()
        }
    }
}
