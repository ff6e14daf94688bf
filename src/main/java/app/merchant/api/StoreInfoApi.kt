/*
 * Declares the Retrofit endpoints for a store's profile, licence and real-name images, auto-accept
 * setting and detail lookup. Form-encoded calls send their arguments as fields. Multipart calls
 * send scalars as query parameters and images as body parts. editStoreStatus and editStoreInfo
 * post to the same path, one as a form and the other as multipart.
 */
package app.merchant.api

import com.prilator.bgw.merchant.data.Store
import com.prilator.bgw.merchant.data.User
import com.prilator.bgw.merchant.net.retrofit.ApiResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface StoreInfoApi {

    @FormUrlEncoded
    @POST("api_storeInfo/getStoreInfo")
    fun getStoreInfo(@Field("ignore") ignore: String?): Observable<ApiResponse<User>>

    @Multipart
    @POST("api_storeInfo/editStoreLicense")
    fun editStoreLicense(
        @Query("delImageIds") delImageIds: String?,
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<ApiResponse<String>>

    /**
     * Sends introduce under the query name description, unlike editStoreInfo, which uses
     * introduce.
     */
    @Multipart
    @POST("api_storeInfo/addStoreInfo")
    fun addStore(
        @Query("id") id: String?,
        @Query("storeName") storeName: String?,
        @Query("address") address: String?,
        @Query("detailAddress") detailAddress: String?,
        @Query("description") introduce: String?,
        @Query("contacts") contacts: String?,
        @Query("phoneNum") phoneNum: String?,
        @Query("lng") lng: String?,
        @Query("lat") lat: String?,
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<ApiResponse<Store>>

    /**
     * Each part name closes the quoted name and appends a filename. Retrofit's Content-Disposition
     * therefore becomes name="AUTH_FRONT"; filename="AUTH_FRONT.jpg", and the server receives file
     * uploads.
     */
    @Multipart
    @POST("api_storeInfo/storeRealName")
    fun uploadRealName(
        @Part("AUTH_FRONT\"; filename=\"AUTH_FRONT.jpg") front: RequestBody,
        @Part("AUTH_BACK\"; filename=\"AUTH_BACK.jpg") back: RequestBody
    ): Observable<ApiResponse<Store>>

    /**
     * status is a Boolean, sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("api_storeInfo/autoAcceptOrder")
    fun setAutoAccept(
        @Field("storeId") storeId: String?,
        @Field("status") status: Boolean
    ): Observable<ApiResponse<String>>

    @FormUrlEncoded
    @POST("api_storeInfo/editStoreInfo")
    fun editStoreStatus(
        @Field("status") status: String?,
        @Field("openTime") openTime: String?
    ): Observable<ApiResponse<Store>>

    @Multipart
    @POST("api_storeInfo/editStoreInfo")
    fun editStoreInfo(
        @Query("name") name: String?,
        @Query("address") address: String?,
        @Query("detailAddress") detailAddress: String?,
        @Query("phoneNum") phoneNum: String?,
        @Query("notice") notice: String?,
        @Query("introduce") introduce: String?,
        @Query("lng") lng: String?,
        @Query("lat") lat: String?,
        @Query("delImageIds") delImageIds: String?,
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<ApiResponse<Store>>

    @FormUrlEncoded
    @POST("api_storeInfo/getStoreDetailInfo")
    fun getStoreDetail(@Field("phoneNum") phoneNum: String?): Observable<ApiResponse<Store>>

}
