/*
 * Holds the URLs for the about, cash protocol, question and registration protocol pages.
 */
package com.prilator.bgw.merchant.data

class Urls {
    var aboutUrl: String? = null
    var cashProtocolUrl: String? = null
    var questionUrl: String? = null
    var registerProtocolUrl: String? = null
}
