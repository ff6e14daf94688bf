/*
 * Statistics for historical and current order counts and totals, plus chart series as lists of
 * points.
 */
package com.prilator.bgw.merchant.data

class StatisticsInfo(
        val historyOrderCount: String?,
        val historyOrderSumPrice: String?,
        val nowOrderCount: String?,
        val nowOrderSumPrice: String?,
        val updateTime: String?,
        val values: List<List<StatisticsEntry>>
)
