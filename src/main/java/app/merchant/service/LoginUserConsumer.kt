package app.merchant.service

import app.util.PrefsStore
import com.prilator.bgw.merchant.data.User
import io.reactivex.rxjava3.functions.Consumer

class LoginUserConsumer(val phone: String) : Consumer<User> {
    override fun accept(t: User) {
        PrefsStore.putString2(PrefsStore.KEY_PHONENUMBER, phone.replace(" ".toRegex(), ""))
        PrefsStore.putString2("apiToken", t.oAUTHCODE)
        PrefsStore.putString2("KEY_MANAGER_iD", t.managerId)
        PrefsStore.putString2("KEY_STORE_ID", t.storeId)
        PrefsStore.putString2("ALIAS", t.aLIAS)
        PrefsStore.putString2("KEY_SERVICE_PHONE", t.servicePhone)
    }
}
