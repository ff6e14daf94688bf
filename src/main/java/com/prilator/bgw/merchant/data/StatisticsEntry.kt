/*
 * A chart point that also carries a name, label and display text.
 */
package com.prilator.bgw.merchant.data

import com.github.mikephil.charting.data.Entry

class StatisticsEntry(var name: String?, var label: String?, var value: Float, var text: String, var time: Float) : Entry(time, value)
