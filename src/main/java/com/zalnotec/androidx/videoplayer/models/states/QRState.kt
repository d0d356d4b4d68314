/*
 * Closed set of QR session states; only Success and LoggedIn carry data, a session id plus either
 * an expiry or credentials JSON.
 */
package com.zalnotec.androidx.videoplayer.models.states

sealed class QRState {

    object Idle : QRState()
    object Loading : QRState()
    data class Success(val sessionId: String, val expirySeconds: Int) : QRState()
    data class LoggedIn(
        val sessionId: String,
        val credentialsJson: String
    ) : QRState()
    object Error: QRState()
}
