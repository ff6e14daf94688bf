/*
 * Holds one customer review of a store as a mutable data class that fastjson can fill from JSON
 * and that Android can pass between components as a Parcelable generated by Parcelize. Every
 * property is nullable or has a default, so a bare constructor call yields an empty review. The
 * companion's instance() builds one such empty review and then fills it with fixed sample values.
 */
package com.prilator.bgw.merchant.data.comment

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlin.ExperimentalStdlibApi
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the constructor properties into the Parcel. Through the JSONField mapping,
 * fastjson reads the JSON key coostoreName into storeName, while every other property uses its own
 * name as its key. judgeTime and judgeReplyTime are kept as raw strings and are never parsed here.
 */
@Parcelize
data class UserComment(
    var judgeTime: String? = null,
    var comment: String? = null,
    var userName: String? = null,
    var userImg: String? = null,
    var storeId: String? = null,
    @JSONField(name = "coostoreName")
    var storeName: String? = null,
    var isAnonymous: Boolean = false,
    var userId: String? = null,
    var starLevel: Float = 0F,
    var judgeId: String? = null,
    var judgeReply: String? = null,
    var judgeReplyTime: String? = null,
    var judgeImgs: List<String>? = null,
    var orderDetail: String? = null,
    var type : Int = 0
) : Parcelable {

    companion object {
        /**
         * buildList carries this opt-in marker. Marking the function with it, rather than opting
         * in inside, passes the requirement on, so every caller of instance() must opt in as well.
         */
        @ExperimentalStdlibApi
        @JvmStatic
        fun instance(): UserComment {
            // Starts from the constructor defaults, so storeId, storeName, userId, userImg and
            // judgeId stay null and type stays 0 in the sample.
            return UserComment().apply {
                judgeTime = "2018.12.14"
                comment = "这个番茄鸡蛋汤差评，乌糟糟的一大盒，一股腊肉味道。不喜欢~"
                userName = "小***龙"
                // The sample is flagged anonymous while still carrying a masked userName, so any
                // reader of it sees both a name and the anonymous flag.
                isAnonymous = true
                this.starLevel = 5f
                judgeReply = "尊敬的客户，您好~尊敬的客户，您好~尊敬的客户，您好~尊敬的客户，您好~尊敬的客户…"
                judgeReplyTime = "10:32"
                // Yields a read-only list of twelve entries in which several are identical. Code
                // that deduplicates or keys by entry therefore gets fewer distinct items than the
                // list size.
                judgeImgs = buildList {
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212494329&di=0089696441d3a644a792b6a0e6f7465a&imgtype=0&src=http%3A%2F%2Ft8.baidu.com%2Fit%2Fu%3D3571592872%2C3353494284%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1200%26h%3D1290")
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212494329&di=0089696441d3a644a792b6a0e6f7465a&imgtype=0&src=http%3A%2F%2Ft8.baidu.com%2Fit%2Fu%3D3571592872%2C3353494284%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1200%26h%3D1290")
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212494328&di=bae9b507809456fdc63012edf52de70e&imgtype=0&src=http%3A%2F%2Ft8.baidu.com%2Fit%2Fu%3D2247852322%2C986532796%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1280%26h%3D853")
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212494328&di=bae9b507809456fdc63012edf52de70e&imgtype=0&src=http%3A%2F%2Ft8.baidu.com%2Fit%2Fu%3D2247852322%2C986532796%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1280%26h%3D853")
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212494328&di=b956d896dde3e3ba523042e27f7742b7&imgtype=0&src=http%3A%2F%2Ft7.baidu.com%2Fit%2Fu%3D3204887199%2C3790688592%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D4610%26h%3D2968")
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212557221&di=29785f56bd641f1ac566244d62786287&imgtype=0&src=http%3A%2F%2Ft9.baidu.com%2Fit%2Fu%3D2266751744%2C4253267866%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1280%26h%3D854")
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212557221&di=29785f56bd641f1ac566244d62786287&imgtype=0&src=http%3A%2F%2Ft9.baidu.com%2Fit%2Fu%3D2266751744%2C4253267866%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1280%26h%3D854")
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212557221&di=bd4a99dfe92e338f9ad4be32d1108544&imgtype=0&src=http%3A%2F%2Ft9.baidu.com%2Fit%2Fu%3D3949188917%2C63856583%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1280%26h%3D875")
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212557220&di=4d58ae7dd23abb00d9eaf6ba706860bc&imgtype=0&src=http%3A%2F%2Ft8.baidu.com%2Fit%2Fu%3D4100756023%2C1345858297%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1280%26h%3D854")
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212557220&di=4d58ae7dd23abb00d9eaf6ba706860bc&imgtype=0&src=http%3A%2F%2Ft8.baidu.com%2Fit%2Fu%3D4100756023%2C1345858297%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1280%26h%3D854")
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212557220&di=4d58ae7dd23abb00d9eaf6ba706860bc&imgtype=0&src=http%3A%2F%2Ft8.baidu.com%2Fit%2Fu%3D4100756023%2C1345858297%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1280%26h%3D854")
                    add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587212557220&di=4d58ae7dd23abb00d9eaf6ba706860bc&imgtype=0&src=http%3A%2F%2Ft8.baidu.com%2Fit%2Fu%3D4100756023%2C1345858297%26fm%3D79%26app%3D86%26f%3DJPEG%3Fw%3D1280%26h%3D854")
                }
                // The whole order summary is a single string rather than a structured list.
                orderDetail = "小炒肉*1、黄焖鸡（大份）*3、XXX*N"
            }
        }
    }
}
