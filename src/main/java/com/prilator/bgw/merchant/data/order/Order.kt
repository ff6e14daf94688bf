/*
 * Models a merchant order parsed with fastjson, where JSON keys such as sumPrice and commodityList
 * map onto renamed properties and purchased items become nested ChildOrder entries. The orderType
 * constants double as list item types, which a multi-item adapter reads through itemType. The
 * helper getters build display strings for an order card from the total, the phone and the item
 * list.
 */
package com.prilator.bgw.merchant.data.order

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

//下单订单
const val ORDER_TYPE_NORMAL =0

//网络订单
const val ORDER_TYPE_NETWORK =1

//拼团订单
const val ORDER_TYPE_GROUP =2

//点餐订单
const val ORDER_TYPE_DIANCAN =3

/**
 *  orderType 同时作为列表条目类型, 默认为 2
 */
@Parcelize
data class Order(
    // 下单时间
    var orderTime: String? = null,
    // 总计
    @JSONField(name = "sumPrice")
    var totalPrice: String? = null,
    var shopAddress: String? = null,
    var shopContacts: String? = null,
    var contactsPhoneNum: String? = null,
    var shopName: String? = null,
    var shopId: String? = null,
    var orderCountInfo: String? = null,
    // 骑手信息
    var courierInfo: String? = null,
    // 商品独立数量
    var commodityCount: Int = 0,
    // 用户名称
    var userName: String? = null,
    var reminderInfo: String? = null,
    // 口袋信息
    var bagInfo: String? = null,
    // 口袋状态
    var bagStatus: Int = 0,
    // 备注
    @JSONField(name = "orderRemark")
    var remark: String? = null,
    // 头像
    var avatar: String? = null,
    // 订单状态
    var status: String? = null,
    // 用户手机号
    @JSONField(name = "userPhoneNum")
    var userPhone: String? = null,
    // 订单状态名称
    var statusName: String? = null,
    // 订单号
    var orderNo: String? = null,
    // 订单id
    var orderId: String? = null,
    // 用户头像
    var userCover: String? = null,
    // 退款id
    var refundId: String? = null,
    var orderType: Int = 2,
    // 是否折叠, 不参与序列化
    @JSONField(serialize = false) var fold: Boolean = false,

    // 订单商品列表
    @JSONField(name = "commodityList")
    var orders: List<ChildOrder>? = null
) : Parcelable, MultiItemEntity {

    /**
     * One purchased item, whose price and spec come from the JSON keys price and commoditySpec.
     */
    @Parcelize
    data class ChildOrder(
        // 商品图片
        var cover: String? = null,
        // 商品金额
        @JSONField(name = "price")
        var perPrice: String? = null,
        // 商品数量
        var quantity: String? = null,
        // 商品规格
        @JSONField(name = "commoditySpec")
        var specName: String? = null,
        // 商品名称
        var commodityName: String? = null
    ) : Parcelable

    /**
     * Returns orderType so a multi-type list picks a layout per order; the default 2 matches
     * ORDER_TYPE_GROUP.
     */
    override val itemType: Int
        get() = orderType

    /**
     * The prefix is always present, and totalPrice is appended only when the item list is
     * non-null, so a total of 12.50 gives 客户实际支付12.50.
     */
    fun getCustomRealPay(): String {
        val stringBuilder = StringBuilder("客户实际支付")
        if (orders != null) {
            stringBuilder.append(totalPrice)
        }
        return stringBuilder.toString()
    }

    /**
     * Returns empty for a null or empty phone; otherwise it keeps the last four characters, so
     * 13800001234 yields 手机尾号1234, which expects a number of at least four characters.
     */
    fun getUserPhoneTail(): String {
        val stringBuilder = StringBuilder()
        if (!userPhone.isNullOrEmpty()) {
            stringBuilder.append("手机尾号").append(userPhone!!.substring(userPhone!!.length - 4))
        }
        return stringBuilder.toString()
    }

    /**
     * Counts entries in the item list, not their quantities: three items yield 商品(3), while a null
     * list yields just 商品.
     */
    fun getGoodsCount(): String {
        val stringBuilder = StringBuilder("商品")
        val orders = this.orders
        if (orders != null) {
            stringBuilder.append("(").append(orders.size).append(")")
        }
        return stringBuilder.toString()
    }
}
