/*
 * Handles login outcomes for one connection on behalf of DnsCodeLoginFragment. Each callback first
 * hides the loading dialog, then opens the dashboard, applies changed media types, or falls back
 * to fetching the connection's data.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import unnamed.DialogHelper
import unnamed.LoginListener
import unnamed.MediaTypeUpdater

class DnsLoginCallback(
    private val fragment: DnsCodeLoginFragment,
    private val connection: ConnectionInfoModel,
) : LoginListener {
    override fun onAuthorized() {
        DialogHelper.hideLoading()
        fragment.openDashboard(connection)
    }

    override fun onMediaTypesChanged(changedMediaTypes: Set<String>) {
        DialogHelper.hideLoading()
        MediaTypeUpdater.updateMediaTypes(fragment.mContext, connection, changedMediaTypes)
        // finishAffinity closes this activity and those beneath it in the same task.
        fragment.mContext.finishAffinity()
    }

    override fun onCancelled() {
        DialogHelper.hideLoading()
        fragment.onFetchDataConnection(connection)
    }
}
