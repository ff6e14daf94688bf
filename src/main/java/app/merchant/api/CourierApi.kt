/*
 * Retrofit endpoints for editing, deleting and listing couriers as Staff records, each returning
 * an Observable of the server's ApiResponse.
 */
package app.merchant.api

import com.prilator.bgw.merchant.data.Staff
import com.prilator.bgw.merchant.net.retrofit.ApiResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

interface CourierApi {

    /**
     * Multipart: the scalar fields travel as URL query parameters, the Boolean flags as "true" or
     * "false", and the avatar map supplies the body parts keyed by part name.
     */
    @Multipart
    @POST("api_storeInfo/editCourier")
    fun editCourier(
        @Query("managerId") managerId: String?,
        @Query("id") id: String?,
        @Query("name") name: String?,
        @Query("phoneNum") phoneNum: String?,
        @Query("isStock") isStock: Boolean,
        @Query("isSend") isSend: Boolean,
        @PartMap avatar: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/delCourier")
    fun deleteCourier(
        @Field("managerId") managerId: String,
        @Field("id") id: String?
    ): Observable<ApiResponse<String>>

    /**
     * managerId may be null, and Retrofit then leaves it out of the form, while type is always
     * sent.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/getCourierList")
    fun listCouriers(
        @Field("managerId") managerId: String?,
        @Field("type") type: Int
    ): Observable<ApiResponse<List<Staff>>>

}
