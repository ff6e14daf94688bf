/*
 * Lists, deletes and saves couriers through CourierApi, scoping every call by the manager id
 * stored under KEY_MANAGER_iD. That key string must match, casing included, the one the id was
 * saved under.
 */
package app.merchant.service

import android.app.Application
import app.merchant.api.CourierApi
import app.util.PrefsStore
import com.prilator.bgw.merchant.data.Staff
import com.prilator.bgw.merchant.net.retrofit.transformer.DefaultTransformer
import io.reactivex.rxjava3.core.Observable
import com.common.net.RetrofitClient
import app.net.RetrofitPartUtil
import java.io.File

class StaffViewModel(application: Application) : MainViewModel(application) {

    private val staffService = RetrofitClient.create(CourierApi::class.java)

    fun getStaffList(type: Int): Observable<List<Staff>> {
        return staffService.listCouriers(PrefsStore.getString("KEY_MANAGER_iD"), type)
            .compose(DefaultTransformer())
    }

    fun deleteStaff(id: String?): Observable<String> {
        return staffService.deleteCourier(PrefsStore.getString("KEY_MANAGER_iD"), id)
            .compose(DefaultTransformer(true))
    }

    /**
     * saveStaff takes its own staff parameter, which shadows this field, so the request uses the
     * argument and not this field.
     */
    var staff: Staff = Staff()

    /**
     * The avatar files are turned into a part map by RetrofitPartUtil.toPartMap and sent with the
     * staff fields in a single request.
     */
    fun saveStaff(staff: Staff, avatar: List<File>?): Observable<String> {
        return staffService.editCourier(
            PrefsStore.getString("KEY_MANAGER_iD"),
            staff.id,
            staff.name,
            staff.phoneNum,
            staff.isStockist,
            staff.isDelivery,
            RetrofitPartUtil.toPartMap(avatar)
        ).compose(DefaultTransformer(true))
    }
}
