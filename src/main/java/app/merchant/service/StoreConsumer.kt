/*
 * Saves the store's service phone in PrefsStore whenever a Store is emitted to it.
 */
package app.merchant.service

import app.util.PrefsStore
import com.prilator.bgw.merchant.data.Store
import io.reactivex.rxjava3.functions.Consumer

class StoreConsumer : Consumer<Store> {
    override fun accept(t: Store) {
        PrefsStore.putString("KEY_SERVICE_PHONE", t.servicePhone)
    }


}
