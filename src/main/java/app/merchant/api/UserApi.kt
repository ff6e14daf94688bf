/*
 * Declares the Retrofit endpoints for a merchant account: login by password or verification code,
 * registration, password and bound-phone changes, logout and feedback. All but submitFeedback are
 * form-encoded, sending arguments as fields and dropping null ones. The login and register calls
 * return the User, and the rest return an ApiResponse of String.
 */
package app.merchant.api

import com.prilator.bgw.merchant.data.User
import com.prilator.bgw.merchant.net.retrofit.ApiResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

interface UserApi {

    @FormUrlEncoded
    @POST("api_storeInfo/loginByMsg")
    fun loginByMessage(
        @Field("phoneNum") phoneNum: String?,
        @Field("verifyCode") verifyCode: String?
    ): Observable<ApiResponse<User>>

    @FormUrlEncoded
    @POST("api_storeInfo/retrievePassword")
    fun resetPassword(
        @Field("phoneNum") phoneNum: String?,
        @Field("verifyCode") verifyCode: String?,
        @Field("newPassword") newPassword: String?
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/updateBindingPhoneNum")
    fun updateBindingPhone(
        @Field("oldPhoneNum") oldPhoneNum: String?,
        @Field("newPhoneNum") newPhoneNum: String?,
        @Field("verifyCode") verifyCode: String?
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/login")
    fun login(
        @Field("phoneNum") phoneNum: String?,
        @Field("password") password: String?
    ): Observable<ApiResponse<User>>

    /**
     * The field name is passWord with a capital W, unlike password in login and register.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/checkBindingPhoneNum")
    fun checkBindingPhone(@Field("passWord") passWord: String?): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/logout")
    fun logout(@Field("phoneNum") phoneNum: String?): Observable<ApiResponse<String>>

    /**
     * Multipart: userId, content and feedbackType go as query parameters, and feedbackType is
     * always present since it is non-null. Each map entry becomes a body part.
     */
    @Multipart
    @POST("api_storeInfo/storeFeedback")
    fun submitFeedback(
        @Query("userId") userId: String?,
        @Query("content") content: String?,
        @Query("feedbackType") feedbackType: String,
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<ApiResponse<String>>

    /**
     * The Kotlin parameters oldpwd and newpwd map to the fields oldPassword and newPassword.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/updateLoginPassword")
    fun updateLoginPassword(
        @Field("oldPassword") oldpwd: String?,
        @Field("newPassword") newpwd: String?,
        @Field("phoneNum") phoneNum: String?
    ): Observable<ApiResponse<String>>

    /**
     * code and pwd are sent as verifyCode and password.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/userRegister")
    fun register(
        @Field("phoneNum") phoneNum: String?,
        @Field("verifyCode") code: String?,
        @Field("password") pwd: String?
    ): Observable<ApiResponse<User>>

}
