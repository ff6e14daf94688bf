package com.prilator.bgw.merchant.data

import androidx.annotation.Keep

/** The store's cloud receipt printer (getPrinterInfo); id is the printId of later calls. */
@Keep
data class CloudPrinter(var id: String? = null, var name: String? = null)
