package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel

/** The outcome of a provider login on the DNS-code screen. */
sealed class LoginResult {
    data class Authorized(val data: ConnectionInfoModel) : LoginResult()
    data class Failed(val message: String) : LoginResult()
}
