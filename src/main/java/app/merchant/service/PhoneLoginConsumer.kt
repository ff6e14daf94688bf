/*
 * Makes the same PrefsStore writes as the login consumer, but accepts a nullable phone and is used
 * after registration.
 */
package app.merchant.service

import app.util.PrefsStore
import com.prilator.bgw.merchant.data.User
import io.reactivex.rxjava3.functions.Consumer

class PhoneLoginConsumer(val phone: String?) : Consumer<User> {
    override fun accept(t: User) {
        // A null phone passes null straight to putString instead of a stripped string.
        PrefsStore.putString(PrefsStore.KEY_PHONENUMBER, phone?.replace(" ".toRegex(), ""))
        PrefsStore.putString("apiToken", t.oAUTHCODE)
        PrefsStore.putString("KEY_MANAGER_iD", t.managerId)
        PrefsStore.putString("KEY_STORE_ID", t.storeId)
        PrefsStore.putString("ALIAS", t.aLIAS)
        PrefsStore.putString("KEY_SERVICE_PHONE", t.servicePhone)
    }
}
