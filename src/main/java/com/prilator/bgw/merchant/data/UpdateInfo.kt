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
    override val pkgName: String
        get() = App.getInstance().packageName

    /**
     * Throws NullPointerException when version is null. content and updateUrl do the same for
     * their fields.
     */
    override val title: String
        get() = version!!

    override val content: String
        get() = updateLog!!

    override val updateUrl: String
        get() = androidDownloadUrl!!

    /**
     * An update is forced unless the server allows cancelling.
     */
    override val isForceUpdate: Boolean
        get() = !isCancelUpgrade
}
