package app.merchant.api;

import com.prilator.bgw.merchant.data.wallet.CardInfo;
import com.prilator.bgw.merchant.data.wallet.SupportBank;
import com.prilator.bgw.merchant.data.wallet.TransHistory;
import com.prilator.bgw.merchant.data.wallet.Wallet;
import com.prilator.bgw.merchant.net.retrofit.ApiResponse;
import com.prilator.bgw.merchant.net.retrofit.BasePageInfo;

import i.a.a.b.g0;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 钱包
 */
public interface WalletApi {

    /**
     * The server reads the key "mangerId" exactly as spelled, so renaming it changes the request.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getCashInfo")
    g0<ApiResponse<Wallet>> getCashInfo(
            @Field("mangerId") String mangerId
    );

    /**
     * All seven values go out as form text, and each key must match the server's key.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/storeBindingBank")
    g0<ApiResponse<String>> bindBank(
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
    g0<ApiResponse<String>> unbindBank(
            @Field("bankId") String bankId
    );

    @FormUrlEncoded
    @POST("api_storeInfo/setDefaultBank")
    g0<ApiResponse<String>> setDefaultBank(
            @Field("mangerId") String mangerId,
            @Field("bankId") String bankId
    );

    /**
     * The "ignore" field exists only because a form-encoded call needs at least one field.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getBindingBankList")
    g0<ApiResponse<BasePageInfo<List<CardInfo>>>> getBindingBankList(
            @Field("ignore") String ignore
    );

    @FormUrlEncoded
    @POST("api_storeInfo/getWxCashBankList")
    g0<ApiResponse<BasePageInfo<List<SupportBank>>>> getWxCashBankList(
            @Field("ignore") String ignore
    );

    @FormUrlEncoded
    @POST("api_storeInfo/getBindingBankInfo")
    g0<ApiResponse<CardInfo>> getBindingBankInfo(
            @Field("ignore") String ignore
    );

    /**
     * The amount is sent as a string, so its formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/cashToBank")
    g0<ApiResponse<Wallet.WithdrawResult>> cashToBank(
            @Field("amount") String amount,
            @Field("payPwd") String payPwd,
            @Field("bankId") String bankId
    );

    /**
     * Unlike cashToBank, this call takes no bankId.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/cashToSmall")
    g0<ApiResponse<Wallet.WithdrawResult>> cashToSmall(
            @Field("amount") String amount,
            @Field("payPwd") String payPwd
    );

    /**
     * pageSize is a String and pagerNum is an int, and both are sent as form text.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getStoreCashInfoList")
    g0<ApiResponse<BasePageInfo<List<TransHistory>>>> getCashHistory(
            @Field("pageSize") String pageSize,
            @Field("pagerNum") int pagerNum
    );

    /**
     * Posts to the same path as StoreApi.sendVerificationCode.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getVerificationCode")
    g0<ApiResponse<String>> sendVerificationCode(
            @Field("phoneNum") String phoneNum
    );

    @FormUrlEncoded
    @POST("api_storeInfo/storeBankVerify")
    g0<ApiResponse<String>> verifyBank(
            @Field("phoneNum") String phoneNum,
            @Field("verifyCode") String verifyCode,
            @Field("payPwd") String payPwd
    );

    @FormUrlEncoded
    @POST("api_storeInfo/editPayPwd")
    g0<ApiResponse<String>> editPayPwd(
            @Field("verifyCode") String verifyCode,
            @Field("payPwd") String payPwd
    );

    @FormUrlEncoded
    @POST("api_storeInfo/bindStoreWxApp")
    g0<ApiResponse<String>> bindWxApp(
            @Field("code") String code
    );

    /**
     * The "ignore" field exists only to give the form-encoded request one field.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/unbindStoreWxApp")
    g0<ApiResponse<String>> unbindWxApp(
            @Field("ignore") String ignore
    );
}
