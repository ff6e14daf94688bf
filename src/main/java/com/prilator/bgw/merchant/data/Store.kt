/*
 * Carries a shop's details as nullable strings, with two flags that default to false, and is
 * parcelable so one Store can travel whole in an Intent or a Bundle.
 */
package com.prilator.bgw.merchant.data

import android.os.Parcelable
import com.prilator.bgw.merchant.data.address.Address
import kotlinx.parcelize.Parcelize

/** A shop, as the store endpoints answer it. */
@Parcelize
data class Store(
    var storeId: String? = null,
    var storeName: String? = null,
    var storeAddress: String? = null,
    var address: String? = null,
    var doorNo: String? = null,
    var introduce: String? = null,
    var introduceImages: List<String>? = null,
    var managerName: String? = null,
    var phoneNum: String? = null,
    var lng: String? = null,
    var lat: String? = null,
    var servicePhone: String? = null,
    var bankId: String? = null,
    var bankAccount: String? = null,
    var storeBalance: String? = null,
    var isPayPwdSet: Boolean = false,
    var qrCodeUrl: String? = null,
    var logoCover: String? = null,
    var storeCover: String? = null,
    var notice: String? = null,
    var businessStatus: String? = null,
    var businessStatusName: String? = null,
    var businessTime: String? = null,
    var statusTipName: String? = null,
    var isBusiness: Boolean = false,
    var explain: String? = null,
    var frontIdCardImage: String? = null,
    var backIdCardImage: String? = null,
    var licenseImages: List<String>? = null,
    var nowTurnover: String? = null,
    var nowOrderCount: String? = null,
    var dayBeforeTurnover: String? = null,
    var dayBeforeOrderCount: String? = null
) : Parcelable {
    /** Takes the address picked on the map (the reverse of Address(Store)); null changes nothing. */
    fun copy(address: Address?) {
        // This copy overloads the generated data-class copy but returns nothing and changes this
        // object in place, unlike the generated one, which builds a new Store.
        if (address == null) return
        storeAddress = address.reArea
        // userAddress goes to doorNo, not to address, so the address field keeps its old value
        // after this call.
        doorNo = address.userAddress
        // The coordinates stay strings and are copied unparsed.
        lat = address.lat
        lng = address.lng
    }
}
