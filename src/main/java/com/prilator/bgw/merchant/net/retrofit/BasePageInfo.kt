/*
 * Holds one page of results: the page count, the current page number and the values.
 */
package com.prilator.bgw.merchant.net.retrofit

import androidx.annotation.Keep

@Keep
open class BasePageInfo<T>(var pageCount: Int = 0,
                           var pagerNum: Int = 0,
                           var values: T? = null)
