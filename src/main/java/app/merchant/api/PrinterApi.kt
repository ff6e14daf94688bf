/*
 * Declares the Retrofit endpoints for a store's cloud printer. All are form-encoded with null
 * fields omitted, and each returns an Observable of ApiResponse.
 */
package app.merchant.api

import com.prilator.bgw.merchant.data.CloudPrinter
import com.prilator.bgw.merchant.net.retrofit.ApiResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PrinterApi {

    /**
     * Changes only the name; machineCode and machineKey are changed through changePrinter.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/updatePrinter")
    fun updatePrinter(
        @Field("printId") printId: String?,
        @Field("name") name: String?
    ): Observable<ApiResponse<String>>

    /**
     * Looks up the printer by storeId and returns one CloudPrinter.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getPrinterInfo")
    fun getPrinterInfo(@Field("storeId") storeId: String?): Observable<ApiResponse<CloudPrinter>>

    /**
     * 添加打印机
     */
    @FormUrlEncoded
    @POST("api_storeInfo/addPrinter")
    fun addPrinter(
        @Field("machineCode") machineCode: String?,
        @Field("machineKey") machineKey: String?,
        @Field("storeId") storeId: String?
    ): Observable<ApiResponse<String>>

    /**
     * Unlike addPrinter, takes the existing printId with the new machineCode and machineKey, and
     * no storeId.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/changePrinter")
    fun changePrinter(
        @Field("printId") printId: String?,
        @Field("machineCode") machineCode: String?,
        @Field("machineKey") machineKey: String?
    ): Observable<ApiResponse<String>>

    /**
     * 删除指定设备信息
     *
     * @param printId 设备id
     */
    @FormUrlEncoded
    @POST("api_storeInfo/delPrinter")
    fun deletePrinter(@Field("printId") printId: String?): Observable<ApiResponse<String>>
}
