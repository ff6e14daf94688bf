/*
 * Retrofit interface for the store wallet. Each method sends a form-encoded POST under
 * api_storeInfo and returns an RxJava Observable of ApiResponse. The calls cover balance lookup,
 * binding, unbinding and choosing a default bank card, the bank lists, withdrawals, the paged
 * withdrawal history, the pay password and WeChat app binding. Calls that take no input send a
 * placeholder "ignore" field.
 */
package app.merchant.api;

import com.prilator.bgw.merchant.data.wallet.CardInfo;
import com.prilator.bgw.merchant.data.wallet.SupportBank;
import com.prilator.bgw.merchant.data.wallet.TransHistory;
import com.prilator.bgw.merchant.data.wallet.Wallet;
import com.prilator.bgw.merchant.net.retrofit.ApiResponse;
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 钱包
 */
public interface WalletApi {

    /**
     * The form key is spelled "mangerId", and it must match what the server reads.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getCashInfo")
    Observable<ApiResponse<Wallet>> getCashInfo(
            @Field("mangerId") String mangerId
    );

    /**
     * verifyCode is expected to come from sendVerificationCode for the same phoneNum.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/storeBindingBank")
    Observable<ApiResponse<String>> bindBank(
            @Field("realName") String realName,
            @Field("verifyCode") String verifyCode,
            @Field("bankCode") String bankCode,
            @Field("bankName") String bankName,
            @Field("bankNum") String bankNum,
            @Field("idCardNum") String idCardNum,
            @Field("phoneNum") String phoneNum
    );

    @FormUrlEncoded
    @POST("api_storeInfo/unbindStoreBank")
    Observable<ApiResponse<String>> unbindBank(
            @Field("bankId") String bankId
    );

    @FormUrlEncoded
    @POST("api_storeInfo/setDefaultBank")
    Observable<ApiResponse<String>> setDefaultBank(
            @Field("mangerId") String mangerId,
            @Field("bankId") String bankId
    );

    /**
     * The result is wrapped in BasePageInfo, yet no page arguments are sent.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getBindingBankList")
    Observable<ApiResponse<BasePageInfo<List<CardInfo>>>> getBindingBankList(
            @Field("ignore") String ignore
    );

    @FormUrlEncoded
    @POST("api_storeInfo/getWxCashBankList")
    Observable<ApiResponse<BasePageInfo<List<SupportBank>>>> getWxCashBankList(
            @Field("ignore") String ignore
    );

    @FormUrlEncoded
    @POST("api_storeInfo/getBindingBankInfo")
    Observable<ApiResponse<CardInfo>> getBindingBankInfo(
            @Field("ignore") String ignore
    );

    /**
     * Both withdrawal calls require payPwd; only this one names the target card by bankId.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/cashToBank")
    Observable<ApiResponse<Wallet.WithdrawResult>> cashToBank(
            @Field("amount") String amount,
            @Field("payPwd") String payPwd,
            @Field("bankId") String bankId
    );

    @FormUrlEncoded
    @POST("api_storeInfo/cashToSmall")
    Observable<ApiResponse<Wallet.WithdrawResult>> cashToSmall(
            @Field("amount") String amount,
            @Field("payPwd") String payPwd
    );

    /**
     * pageSize is a String and the page number is an int under the key "pagerNum"; both keys must
     * match the server.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getStoreCashInfoList")
    Observable<ApiResponse<BasePageInfo<List<TransHistory>>>> getCashHistory(
            @Field("pageSize") String pageSize,
            @Field("pagerNum") int pagerNum
    );

    /**
     * Posts to the same endpoint as StoreApi.sendVerificationCode.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getVerificationCode")
    Observable<ApiResponse<String>> sendVerificationCode(
            @Field("phoneNum") String phoneNum
    );

    @FormUrlEncoded
    @POST("api_storeInfo/storeBankVerify")
    Observable<ApiResponse<String>> verifyBank(
            @Field("phoneNum") String phoneNum,
            @Field("verifyCode") String verifyCode,
            @Field("payPwd") String payPwd
    );

    /**
     * Changing the pay password needs a verification code, not the old password.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/editPayPwd")
    Observable<ApiResponse<String>> editPayPwd(
            @Field("verifyCode") String verifyCode,
            @Field("payPwd") String payPwd
    );

    @FormUrlEncoded
    @POST("api_storeInfo/bindStoreWxApp")
    Observable<ApiResponse<String>> bindWxApp(
            @Field("code") String code
    );

    @FormUrlEncoded
    @POST("api_storeInfo/unbindStoreWxApp")
    Observable<ApiResponse<String>> unbindWxApp(
            @Field("ignore") String ignore
    );
}
