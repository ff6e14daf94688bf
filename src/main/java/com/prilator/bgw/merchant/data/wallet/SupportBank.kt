/*
 * Parcelable text and value pair for a bank, with both fields defaulting to null.
 */
package com.prilator.bgw.merchant.data.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SupportBank(
    var text: String? = null,
    var value: String? = null
) : Parcelable
