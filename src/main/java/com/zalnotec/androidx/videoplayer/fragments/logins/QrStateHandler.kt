/*
 * Drives the QR login UI from each QRState. Loading shows the progress bar, and error hides it.
 * Success hides it, shows the code, and may schedule a reload. LoggedIn applies the received
 * credentials.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.states.QRState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun DnsCodeLoginFragment.handleQrState(state: QRState) {
    when (state) {
        is QRState.Idle -> Unit
        is QRState.Loading -> progressQr.visibility = View.VISIBLE
        is QRState.Success -> {
            progressQr.visibility = View.GONE
            showQrCodeFor(state.sessionId)
            // Cancel the previous expiry timer so only the newest code can trigger a reload.
            loadJob?.cancel()
            // A zero or negative expiry schedules nothing, while 120 reloads after two minutes.
            // The job runs in the view lifecycle scope and ends with the view.
            if (state.expirySeconds > 0) {
                // Once the code expires, start over with the current remote config.
                loadJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(state.expirySeconds.toDuration(DurationUnit.SECONDS))
                    onRemoteConfigLoaded(MyApplication.getRemoteConfig())
                }
            }
        }
        is QRState.LoggedIn -> applyCredentials(state.credentialsJson)
        is QRState.Error -> progressQr.visibility = View.GONE
    }
}
