package unnamed

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel

/** The outcome of a provider login on the DNS-code screen. */
sealed class LoginResult {
    /** userInfo: the account facts of the provider's answer (none for one-stream), saved with the connection. */
    data class Authorized(val data: ConnectionInfoModel, val userInfo: XstreamUserInfoModel? = null) : LoginResult()
    data class Failed(val message: String) : LoginResult()
}
