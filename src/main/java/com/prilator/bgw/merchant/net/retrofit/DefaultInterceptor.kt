/*
 * Supplies the shared request parameters and request signing through the hooks of
 * BaseParamsInterceptor. getCommonParams fills a map from values saved in PrefsStore and from
 * device info. handleEncrypt expects a phoneNum entry like the one getCommonParams sets, then adds
 * a timestamp, a token, the push ids and the app version. When BuildConfig.encrypt is set,
 * handleEncrypt folds the whole map into one encrypted signature entry. No state is kept between
 * calls.
 */
package com.prilator.bgw.merchant.net.retrofit

import android.content.Context
import android.os.Build
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface

import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.blankj.utilcode.util.AppUtils
import com.prilator.bgw.merchant.App
import com.prilator.bgw.merchant.BuildConfig
import app.util.CryptoUtils
import app.util.PrefsStore

import common.net.interceptor.BaseParamsInterceptor

class DefaultInterceptor : BaseParamsInterceptor() {

    override fun getContext(): Context {
        return App.getInstance()
    }

    /**
     * Reuses the caller's map when one is given, so its keys are overwritten in place; otherwise
     * it starts a new map sized for 16 entries.
     */
    override fun getCommonParams(params: HashMap<String, String>?): HashMap<String, String> {
        val commonParams = params ?: HashMap<String, String>(16)
        //获取授权码，没有时使用默认密钥
        val token = PrefsStore.getString("apiToken")
        // Without a saved apiToken, the auth code falls back to a fixed default key.
        val oAuthCode = if (!TextUtils.isEmpty(token)) token else "AES_KEY_PLACEHOLDER"
        commonParams["OAUTHCODE"] = oAuthCode
        //获取设备唯一码
        val deviceCode = PrefsStore.getDeviceId()
        commonParams["UNIQUENUM"] = deviceCode
        //店员id
        val managerId = PrefsStore.getString("KEY_MANAGER_iD")
        // managerId and storeId are added only when a value is saved, so until then requests leave
        // them out.
        if (!TextUtils.isEmpty(managerId)) commonParams["managerId"] = managerId
        //手机号
        var phoneNumber = commonParams["phoneNum"]
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = PrefsStore.getString("phoneNumber")
        }
        commonParams["phoneNum"] = phoneNumber!!
        //门店id
        val storeId = PrefsStore.getString("KEY_STORE_ID")
        if (!TextUtils.isEmpty(storeId)) commonParams["storeId"] = storeId
        //手机品牌
        commonParams["mobileBrand"] = String.format("%s %s", Build.BRAND, Build.MODEL)
        return commonParams
    }

    override fun handleEncrypt(params: HashMap<String, String>): HashMap<String, String> {
        val phoneNumber = params["phoneNum"]
        val phone = if (!TextUtils.isEmpty(phoneNumber)) {
            // Spaces are stripped before parsing, so "123 456" becomes 123456; any other non-digit
            // makes toLong throw.
            val trimmedPhone = phoneNumber!!.replace(" ".toRegex(), "")
            params["phoneNum"] = trimmedPhone
            trimmedPhone.toLong()
        } else {
            // An empty phone is sent as "0" and enters the token math as 0.
            params["phoneNum"] = "0"
            0L
        }
        val timestamp = System.currentTimeMillis()
        val content = getEncryptContent(timestamp, phone)

        var token =""
        if (BuildConfig.encrypt) {
            // The token is computed only when encryption is on; otherwise an empty token is sent
            // along with the timestamp.
            token = CryptoUtils.encryptAndEncodeBase64(content, CryptoUtils.reverseOauthCode(params))
        }
        params["timestamp"] = timestamp.toString()
        params["token"] = token

        //JPush  SDK集成  获取极光推送唯一码
        val jPushId = JPushInterface.getRegistrationID(App.getInstance().applicationContext)
        // Both push ids are always sent, as an empty string when the SDK returns none.
        if (!TextUtils.isEmpty(jPushId)) {
            params["jPushId"] = jPushId
        } else {
            params["jPushId"]= ""
        }

        // 阿里云推送的设备标识，作为aliPushId传给后台
        val pushService: CloudPushService = PushServiceFactory.getCloudPushService()
        val aliPushId = pushService.deviceId
        if (!TextUtils.isEmpty(aliPushId)) {
            params["aliPushId"] = aliPushId
        }else{
            params["aliPushId"] = ""
        }

        //当前app的版本号
        val version=AppUtils.getAppVersionName()
        params["version"] = version

        // With encryption on, every entry added above, including the timestamp and token, goes
        // into one encrypted JSON value, and the returned map holds only the signature key. Any
        // new parameter must therefore be added before this point.
        return if (BuildConfig.encrypt) {
            HashMap<String, String>(1).apply { put("signature", CryptoUtils.mapToEncryptedJson(params)!!) }

        } else {
            params
        }
    }

    /**
     * Computes timestamp minus five times the phone, plus SALT. For example, timestamp 1000000 and
     * phone 100 give 1000000 - 500 + 89454 = 1088954.
     */
    private fun getEncryptContent(timestamp: Long, phone: Long): String {
        return (timestamp - phone * 5 + SALT).toString()
    }


    companion object {
        /** 盐值，参与计算加密内容 */
        private const val SALT = 89454

    }


}
