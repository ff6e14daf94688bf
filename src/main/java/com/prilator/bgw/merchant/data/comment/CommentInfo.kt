/*
 * Extends BasePageInfo over a UserComment list with a store score, defaulting to 5, and
 * judgeCount.
 */
package com.prilator.bgw.merchant.data.comment

import com.prilator.bgw.merchant.net.retrofit.BasePageInfo

class CommentInfo(var storeScore: Float = 5f, var judgeCount: String?) :
    BasePageInfo<List<UserComment>>()
