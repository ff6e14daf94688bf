/*
 * Saves only the emitted User's storeId under KEY_STORE_ID, overwriting any earlier value.
 */
package app.merchant.service

import app.util.PrefsStore
import com.prilator.bgw.merchant.data.User
import io.reactivex.rxjava3.functions.Consumer

class UserStoreIdConsumer : Consumer<User> {
    override fun accept(t: User) {
        PrefsStore.putString("KEY_STORE_ID", t.storeId)
    }

}
