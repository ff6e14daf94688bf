/*
 * Exposes the StoreInfoApi store endpoints as Observables, each piped through DefaultTransformer.
 * Some calls read ids that earlier logins or fetches saved in PrefsStore, and two write results
 * back through doOnNext consumers. So fetchUserStoreId should run before setAutoAccept, and a
 * stored phone number is needed for fetchStoreDetail.
 */
package app.merchant.service

import android.app.Application
import app.merchant.api.StoreInfoApi
import com.common.net.RetrofitClient
import app.net.RetrofitPartUtil
import app.util.PrefsStore
import com.prilator.bgw.merchant.data.Store
import com.prilator.bgw.merchant.data.User
import com.prilator.bgw.merchant.net.retrofit.transformer.DefaultTransformer
import io.reactivex.rxjava3.core.Observable
import java.io.File

class StoreViewModel(application: Application) : UserViewModel(application) {

    /**
     * Built once per view model and shared by every request method below.
     */
    private val storeService = RetrofitClient.create(StoreInfoApi::class.java)

    /**
     * Form state for addStoreInfo; callers fill its fields first, because that method reads them
     * only when it is called.
     */
    val store = Store()

    //获取商户门店信息,并将storeId存到本地持久化
    fun fetchUserStoreId(): Observable<User> {
        // The consumer runs for each User emitted after the transform, so KEY_STORE_ID is updated
        // before subscribers see the value.
        return storeService.getStoreInfo("")
                .compose(DefaultTransformer<User>())
                .doOnNext(UserStoreIdConsumer())
    }

    /**
     * 实名认证，上传证件正反面
     * */
    fun submitRealNameAuth(frontFile: File, backFile: File): Observable<Store> {
        return storeService.uploadRealName(
                RetrofitPartUtil.toRequestBodyOfImage(frontFile),
                RetrofitPartUtil.toRequestBodyOfImage(backFile)
        )
                .compose(DefaultTransformer())
    }

    //修改营业状态
    fun updateBusiness(status: String? = null, openTime: String? = null): Observable<Store> {
        return storeService.editStoreStatus(status, openTime)
                .compose(DefaultTransformer<Store>())
    }

    /**
     * When nothing is deleted, delImageIds is sent as an empty string, and the licenses are turned
     * into a multipart map.
     */
    fun uploadBusinessLicenses(delImageIds: String? = "", licenses: List<File>): Observable<String> {
        return storeService.editStoreLicense(delImageIds, RetrofitPartUtil.toPartMap(licenses))
                .compose(DefaultTransformer())

    }


    fun addStoreInfo(files: List<RetrofitPartUtil.FilePart>): Observable<Store> {
        return storeService.addStore(store.storeId, store.storeName, store.storeAddress,
                store.doorNo,
                store.introduce, store.managerName,
                store.phoneNum, store.lng,
                store.lat,
                RetrofitPartUtil.toPartMap2(files))
                .compose(DefaultTransformer())

    }


    fun setAutoAccept(status: Boolean): Observable<String> {
        // Reads the store id saved by UserStoreIdConsumer or the login consumers; the transformer
        // is built with true here, unlike most calls.
        return storeService.setAutoAccept(PrefsStore.getString("KEY_STORE_ID"), status)
                .compose(DefaultTransformer(true))
    }

    fun editStoreInfo(name: String? = null,
                      address: String? = null,
                      detailAddress: String? = null,
                      phoneNum: String? = null,
                      notice: String? = null,
                      introduce: String? = null,
                      lng: String? = null,
                      lat: String? = null,
                      delImageIds: String? = "",
                      images: List<RetrofitPartUtil.FilePart>? = null): Observable<Store> {
        // Every field defaults to null so callers can pass only what changed, by name; delImageIds
        // alone defaults to an empty string.
        return storeService.editStoreInfo(name,
                address,
                detailAddress,
                phoneNum,
                notice,
                introduce,
                lng,
                lat,
                delImageIds,
                RetrofitPartUtil.toPartMap2(images))
                .compose(DefaultTransformer())
    }

    fun fetchStoreDetail(): Observable<Store> {
        // Looks up the store by the phone saved at login, then StoreConsumer refreshes
        // KEY_SERVICE_PHONE from the result.
        return storeService.getStoreDetail(PrefsStore.getString(PrefsStore.KEY_PHONENUMBER))
                .compose(DefaultTransformer<Store>())
                .doOnNext(StoreConsumer())
    }
}
