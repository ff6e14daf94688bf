/*
 * Retrofit interface for the store service. Each method sends a form-encoded POST to a path
 * relative to the client's base URL and returns an RxJava Observable of ApiResponse. Verification
 * codes are sent by sendVerificationCode and checked by checkVerifyCode.
 */
package app.merchant.api;

import com.prilator.bgw.merchant.data.UpdateInfo;
import com.prilator.bgw.merchant.data.Urls;
import com.prilator.bgw.merchant.net.retrofit.ApiResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StoreApi {

    /**
     * Form-encoded methods need at least one field, so this placeholder field is sent even though
     * the call needs no input.
     */
    @FormUrlEncoded
    @POST("api_common/ABOUTURL")
    Observable<ApiResponse<Urls>> fetchAboutUrl(
            @Field("ignore") String ignore
    );

    @FormUrlEncoded
    @POST("api_common/CheckStoreAppVersion")
    Observable<ApiResponse<UpdateInfo>> checkAppVersion(
            @Field("version") String version
    );

    @FormUrlEncoded
    @POST("api_storeInfo/getVerificationCode")
    Observable<ApiResponse<String>> sendVerificationCode(
            @Field("phoneNum") String phoneNum
    );

    @FormUrlEncoded
    @POST("api_storeInfo/checkVerifyCode")
    Observable<ApiResponse<String>> checkVerifyCode(
            @Field("verifyCode") String verifyCode
    );
}
