package app.merchant.service

import android.app.Application
import app.merchant.api.UserApi
import com.common.net.RetrofitClient
import app.net.RetrofitPartUtil
import app.util.PrefsStore
import com.blankj.utilcode.util.EncryptUtils
import com.prilator.bgw.merchant.data.User
import com.prilator.bgw.merchant.net.retrofit.transformer.DefaultTransformer
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.util.Locale

open class UserViewModel(application: Application) : MainViewModel(application) {

    private val userService = RetrofitClient.create(UserApi::class.java)

    /**
     * 更换手机号
     * */
    fun changePhone(phone: String, code: String): Observable<String> {
        return userService.updateBindingPhone(PrefsStore.getString(PrefsStore.KEY_PHONENUMBER), phone, code)
                .compose(DefaultTransformer())
    }

    fun submitFeedback(content: String, feedbackType: String, files: List<File>?): Observable<String> {
        return userService.submitFeedback(PrefsStore.getString("KEY_MANAGER_iD"), content, feedbackType, RetrofitPartUtil.toPartMap(files))
                .compose(DefaultTransformer<String>(true))

    }


    /***
     * @param quickLogin true 快捷登录  false 密码登录
     * @param pwd 密码登录时会先做MD5
     * */
    fun login(phone: String,
              pwd: String?,
              quickLogin: Boolean): Observable<User> {
        val consumer = LoginUserConsumer(phone)
        return if (quickLogin) {
            userService.loginByMessage(phone, pwd)
                    .compose(DefaultTransformer())
                    .doOnNext(consumer)
        } else {
            userService.login(phone, EncryptUtils.encryptMD5ToString(pwd).lowercase(Locale.getDefault()))
                    .compose(DefaultTransformer())
                    .doOnNext(consumer)

        }
    }

    fun logout(): Observable<String> {
        return userService.logout(PrefsStore.getString(PrefsStore.KEY_PHONENUMBER))
                .compose(DefaultTransformer())
    }


    /**
     * 注册商户账号
     * */
    fun registerMerchant(phone: String?,
                         code: String?,
                         pwd: String?): Observable<User> {
        return userService.register(phone, code, EncryptUtils.encryptMD5ToString(pwd).lowercase(Locale.getDefault()))
                .compose(DefaultTransformer<User>())
                .doOnNext(PhoneLoginConsumer(phone))
    }

    /**
     * 修改密码
     * */
    fun modifyPassword(oldPwd: String?, newPwd: String?): Observable<User> {
        return userService.updateLoginPassword(
                EncryptUtils.encryptMD5ToString(oldPwd).lowercase(Locale.getDefault()),
                EncryptUtils.encryptMD5ToString(newPwd).lowercase(Locale.getDefault()),
                PrefsStore.getString(PrefsStore.KEY_PHONENUMBER))
                .compose(DefaultTransformer<String>())
                .flatMap { login(PrefsStore.getString(PrefsStore.KEY_PHONENUMBER), newPwd, false) }
    }

    /**
     * 找回密码
     * */
    fun retrievePassword(phone: String?, verifyCode: String?, pwd: String?): Observable<User> {
        return userService.resetPassword(phone, verifyCode, EncryptUtils.encryptMD5ToString(pwd).lowercase(Locale.getDefault()))
                .compose(DefaultTransformer<String>())
                .flatMap { login(PrefsStore.getString(PrefsStore.KEY_PHONENUMBER), pwd, false) }
    }

    /**
     * 验证密码
     * */
    fun verifyPassword(pwd: String): Observable<String> {
        return userService.checkBindingPhone(EncryptUtils.encryptMD5ToString(pwd).lowercase(Locale.getDefault()))
                .compose(DefaultTransformer())
    }

}
