/*
 * Parcelable goods image record; @Keep stops code shrinking from renaming or removing this class.
 */
package com.prilator.bgw.merchant.data.goods

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GoodsImage(
    var coverId: String?,
    var coverUrl: String?,
    var label: String?,
    var name: String?
) : Parcelable
