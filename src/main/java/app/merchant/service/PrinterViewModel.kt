/*
 * Manages the store's cloud printer through PrinterApi. Adding and reading a printer go by the
 * current KEY_STORE_ID; changing, renaming and deleting go by printId alone. Every call except
 * getPrinterInfo uses DefaultTransformer(true).
 */
package app.merchant.service

import android.app.Application
import app.merchant.api.PrinterApi
import app.util.PrefsStore
import com.prilator.bgw.merchant.data.CloudPrinter
import com.prilator.bgw.merchant.net.retrofit.transformer.DefaultTransformer
import io.reactivex.rxjava3.core.Observable
import com.common.net.RetrofitClient

class PrinterViewModel(application: Application) :
    MainViewModel(application) {

    private val printerService = RetrofitClient.create(PrinterApi::class.java)

    fun addPrinter(machineCode: String?, machineKey: String?): Observable<String> {
        return printerService.addPrinter(
            machineCode,
            machineKey,
            PrefsStore.getString("KEY_STORE_ID")
        )
            .compose(DefaultTransformer(true))
    }

    /**
     * Returns the single CloudPrinter record for the store id currently saved in the preferences.
     */
    fun getPrinterInfo(): Observable<CloudPrinter> {
        return printerService.getPrinterInfo(PrefsStore.getString("KEY_STORE_ID"))
            .compose(DefaultTransformer())
    }

    /**
     * Sends a new machineCode and machineKey for an existing printId; updatePrinter, by contrast,
     * sends only a name.
     */
    fun changePrinter(printId: String?, machineCode: String?, machineKey: String?): Observable<String> {
        return printerService.changePrinter(printId, machineCode, machineKey)
            .compose(DefaultTransformer(true))
    }

    fun updatePrinter(printId: String?, name: String?): Observable<String> {
        return printerService.updatePrinter(printId,name)
            .compose(DefaultTransformer(true))
    }

    fun deletePrinter(printId: String?): Observable<String> {
        return printerService.deletePrinter(printId)
            .compose(DefaultTransformer(true))
    }


}
