/*
 * Adapts server update data to the update dialog, taking the package name from the running app.
 */
package com.prilator.bgw.merchant.data

import com.prilator.bgw.merchant.App
import com.lambda.appupdate.UpdateDialog

import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateInfo(
        var androidDownloadUrl: String? = null,
        var isUpgradeImmediately: Boolean = false,
        var isCancelUpgrade: Boolean = false,
        var isNewVersion: Boolean = false,
        var updateLog: String? = null,
        var version: String? = null
) : UpdateDialog.IUpdateInfo {
    override fun getPkgName(): String = App.getInstance().packageName

    /**
     * The title, content and URL getters use !!, so any of them throws NullPointerException if its
     * field is still null.
     */
    override fun getTitle(): String = version!!

    override fun getContent(): String = updateLog!!

    override fun getUpdateUrl(): String = androidDownloadUrl!!

    /**
     * The update is forced whenever cancelling is not allowed.
     */
    override fun isForceUpdate(): Boolean = !isCancelUpgrade
}
