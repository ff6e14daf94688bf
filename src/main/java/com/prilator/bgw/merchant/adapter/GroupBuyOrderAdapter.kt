/*
 * Binds group-buy goods rows. Each bind loads the cover, fills the text fields, sizes a progress
 * bar of participants against the minimum group size and starts a countdown toward the end time.
 * Real and virtual participants are summed once and used for both the count label and the bar.
 * Prices go through money for two decimals.
 */
package com.prilator.bgw.merchant.adapter

import android.os.SystemClock
import android.widget.ImageView
import android.widget.ProgressBar
import app.ui.common.GlideApp
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.order.GroupOrder
import com.prilator.bgw.merchant.widget.Chronometer
import java.util.Locale

/**
 * A group-buy goods item collecting participants: price, minimum group size, progress (joined plus
 * virtual participants), start and end time with a countdown to the end, and the expected income.
 */
class GroupBuyOrderAdapter: MyBaseQuickAdapter<GroupOrder, BaseViewHolder>(R.layout.item_grouping_buy_order)
{
    override fun convert(holder: BaseViewHolder, item: GroupOrder) {
        // Virtual participants count toward progress: 3 joined plus 2 virtual with minStartCnt 10
        // shows 5/10 and a half-full bar.
        val joined = item.joinCnt + item.virtualCnt
        GlideApp.with(context).load(item.imgUrl)
            .placeholder(R.drawable.ico_globalplaceholder_logo_h20)
            .into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.commodityName)
            .setText(R.id.tv_progress_status, if (item.status == 1) "已成团" else "拼团中")
            .setText(R.id.tv_unit_price, "拼团价 ¥" + money(item.price))
            .setText(R.id.tv_min_group_count, "${item.minStartCnt}人成团")
            .setText(R.id.tv_count, "$joined/${item.minStartCnt}")
            .setText(R.id.tv_start_time, "开始时间：" + item.startDate)
            .setText(R.id.tv_end_time, "结束时间：" + item.endDate)
            .setText(R.id.tv_estimated_income, "¥" + money(item.expectIncome))
        holder.getView<ProgressBar>(R.id.progress).apply {
            max = item.minStartCnt
            progress = joined
        }
        holder.getView<Chronometer>(R.id.tv_left_time).apply {
            // endDate is parsed with TimeUtils' default pattern. The remaining milliseconds are
            // added to the elapsed-realtime clock because base uses that timebase, so 90 s left
            // gives base = now + 90000.
            val left = TimeUtils.string2Millis(item.endDate) - System.currentTimeMillis()
            base = SystemClock.elapsedRealtime() + left
            start()
        }
    }

    companion object {
        /**
         * Locale.US keeps a dot separator on any device locale, so 12.5 becomes 12.50.
         */
        fun money(value: Double) = String.format(Locale.US, "%.2f", value)
    }
}
