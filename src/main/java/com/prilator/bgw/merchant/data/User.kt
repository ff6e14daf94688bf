/*
 * Carries account and store fields between Android components as a Parcelable.
 */
package com.prilator.bgw.merchant.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only storeType lacks a default, so callers must pass it.
 */
@Parcelize
open class User(
    var oAUTHCODE: String? = null,
    var aLIAS: String? = null,
    var balance: String? = null,
    var managerId: String? = null,
    var storeType: Int,
    var servicePhone: String? = null,
    var storeId: String? = null
) : Parcelable
