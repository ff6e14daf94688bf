/*
 * Holds one sales time window, each instance defaulting to a random UUID id.
 */
package com.prilator.bgw.merchant.data.goods

import java.util.UUID

data class SalesTime(
    var id: String = UUID.randomUUID().toString(),
    var startTime: String,
    var endTime: String
)
