/*
 * Holds one goods item's data, which fastjson maps to and from JSON and Android passes between
 * components as a Parcelable. Image fields come in pairs: local File lists for images picked on
 * the device and String lists from the server. The derived getters choose between each pair and
 * turn the local files into upload parts. None of these getters are parcelled, and those marked
 * serialize = false are left out of JSON output.
 */
package com.prilator.bgw.merchant.data.goods

import android.os.Parcelable
import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.prilator.bgw.merchant.App
import com.prilator.bgw.merchant.R
import app.net.RetrofitPartUtil.FilePart
import java.io.File
import java.util.UUID
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The JSON keys commodityId, commodityName and monthSell map onto id, name and monthSale. saleTime
 * defaults to the display text form, not DEFAULT_TIME.
 */
@Parcelize
@Keep
data class Goods(
    var cover: String? = null,
    var coverId: String? = null,
    @JSONField(name = "commodityId")
    var id: String? = null,
    @JSONField(name = "commodityName")
    var name: String? = null,
    var description: String? = null,
    var price: Double = 0.00,
    var inventory: String? = "",
    var auditStatus: String?=  "",
    var groupPrice: String? = "",
    var costPrice: String? = "",
    var limitCnt: String? = "",
    var minStartCnt: String? = "",
    var beforePrice: Double = 00.00,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var preCategoryId: String? = null,
    var nextCategoryId: String? = null,
    var shopId: String? = null,
    @JSONField(name = "monthSell")
    var monthSale: String? = null,
    var saleTime: String? = DEFAULT_TIME_TEXT,
    var isDiscount: Boolean = true,
    var status: String? = null,
    var detailUrl: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var integral: Float = 0F,
    var isMultiple: Boolean = false,
    var isSelected: Boolean = false,
    var specList: MutableList<Spec>? = null,
    var detailList: MutableList<Detail>? = null,
    var attributeList: MutableList<Property>? = null,
    var imgFileList: List<File>? = null,
    var detailImgFileList: List<File>? = null,
    var imageList: List<String>? = null,
    var detailImgList: List<String>? = null,
    var index: Int = 0,
    var chooseCount: Int = 0,
): Parcelable {

    companion object {
        const val DEFAULT_TIME = "00:00-23:59"
        const val DEFAULT_TIME_TEXT = "00:00 ~ 23:59"
        const val SELLING = "SELLING"
        const val NO_SELLING = "NO_SELLING"
    }

    /**
     * Counts whichever list imgPathList picks, so local files take precedence over server images.
     */
    @IgnoredOnParcel
    val imgCount: Int
        get() = imgPathList.size

    @IgnoredOnParcel
    @get:JSONField(serialize = false)
    val imgPathList: List<String>
        get() {
            val list = arrayListOf<String>()
            // Local files win whenever imgFileList is non-null, even if it is empty: an empty
            // imgFileList gives an empty result and imageList is ignored.
            imgFileList?.let { pathList ->
                pathList.forEach {
                    list.add(it.absolutePath)
                }
            } ?: run {
                imageList?.let {
                    list.addAll(it)
                }
            }
            return list
        }

    @IgnoredOnParcel
    @get:JSONField(serialize = false)
    val detailImgPathList: List<String>
        get() {
            val list = arrayListOf<String>()
            // Same choice as imgPathList, applied to the detail images.
            detailImgFileList?.let { pathList ->
                pathList.forEach {
                    list.add(it.absolutePath)
                }
            } ?: run {
                detailImgList?.let {
                    list.addAll(it)
                }
            }
            return list
        }

    // Upload parts: cover images first, then detail images under a random name
    @IgnoredOnParcel
    @get:JSONField(serialize = false)
    val imageFileList: List<FilePart>
        get() {
            val imgFileList = arrayListOf<FilePart>()
            // Each cover part gets the name fileName_index. For example, a.jpg at index 0 becomes
            // a.jpg_0.
            this.imgFileList?.forEachIndexed { index, file ->
                imgFileList.add(FilePart(file,"${file.name}_$index", file.name))
            }
            // A fresh UUID is drawn on every get, so two reads give different part names for the
            // same detail file.
            detailImgFileList?.forEachIndexed() { index, file ->
                imgFileList.add(FilePart(file,"detail_${UUID.randomUUID()}_$index", file.name))
            }
            return imgFileList
        }

    val saleTimeText: String?
        get() = if (saleTime == DEFAULT_TIME_TEXT) {
            App.getInstance().getString(R.string.all_time)
        } else {
            saleTime
        }

    /**
     * Server image URLs do not count here, because imageFileList is built only from local files.
     * Each call also rebuilds that upload list.
     */
    fun isNotEmpty() = name.isNullOrEmpty().not() || categoryName.isNullOrEmpty().not()
            || imageFileList.isNotEmpty() || inventory.isNullOrEmpty().not ()
            || costPrice.isNullOrEmpty().not() || minStartCnt.isNullOrEmpty().not()
            || startTime.isNullOrEmpty().not() || endTime.isNullOrEmpty().not()
            || specList.isNullOrEmpty().not() || attributeList.isNullOrEmpty().not()
            || detailList.isNullOrEmpty().not()

    /**
     * Exact match only: a null status or NO_SELLING gives false.
     */
    fun isSale() = status == SELLING

}
