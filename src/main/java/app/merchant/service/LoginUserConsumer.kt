package app.merchant.service

import app.util.PrefUtil
import com.prilator.bgw.merchant.data.User
import io.reactivex.rxjava3.functions.Consumer

class LoginUserConsumer(val phone: String) : Consumer<User> {
    override fun accept(t: User) {
        PrefUtil.putString2(PrefUtil.KEY_PHONENUMBER, phone.replace(" ".toRegex(), ""))
        PrefUtil.putString2("apiToken", t.oAUTHCODE)
        PrefUtil.putString2("KEY_MANAGER_iD", t.managerId)
        PrefUtil.putString2("KEY_STORE_ID", t.storeId)
        PrefUtil.putString2("ALIAS", t.aLIAS)
        PrefUtil.putString2("KEY_SERVICE_PHONE", t.servicePhone)
    }
}
