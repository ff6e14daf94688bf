package com.prilator.bgw.merchant.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.order.GroupOrder

/**
 * Declares only the row layout; all binding comes from MyBaseQuickAdapter.
 */
class GroupBuyOrderAdapter: MyBaseQuickAdapter<GroupOrder, BaseViewHolder>(R.layout.item_grouping_buy_order)
{
}
