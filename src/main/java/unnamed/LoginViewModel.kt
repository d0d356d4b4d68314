/*
 * The fragments observe four LiveData fields, each exposed read-only over a private mutable one.
 * Calls to the code server go through post or get, which append a path to universal_code_url; post
 * fails at once with a generic message when that URL is missing. loginToDns calls request directly
 * with the provider's own URL. Each JSON answer becomes a NavigationEvent, LoginState, LoginResult
 * or QRState. Every state change uses setValue, so the callbacks must arrive on the main thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jhony.hd.mainplayer.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel
import com.zalnotec.androidx.videoplayer.models.states.QRState
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import okhttp3.FormBody
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The universal-code login, shared by the login fragments of CustomLoginActivity: a short (DNS) code
 * says where to log in next (navigation), a universal code is activated for this device (loginState),
 * and on the DNS-code screen a provider login (loginResult) or a QR session (qrState) is run. The
 * server is the remote config's universal_code_url.
 */
class LoginViewModel : ViewModel() {

    /**
     * Null means no event is pending; clearNavigation sets it back to null after an event is
     * handled.
     */
    private val _navigation = MutableLiveData<NavigationEvent?>()
    val navigation: LiveData<NavigationEvent?> = _navigation

    private val _loginState = MutableLiveData<LoginState?>()
    val loginState: LiveData<LoginState?> = _loginState

    private val _loginResult = MutableLiveData<LoginResult?>()
    val loginResult: LiveData<LoginResult?> = _loginResult

    /**
     * Starts at Idle, so an observer gets a defined state before any session is opened.
     */
    private val _qrState = MutableLiveData<QRState>(QRState.Idle)
    val qrState: LiveData<QRState> = _qrState

    /** A six-character DNS code: where it leads (DNS login, active device, MAC key) or why not. */
    fun loginWithCode(code: String) {
        // The answer's type picks the event. The returned code defaults to the one typed in, and
        // an unrecognised type becomes an Error carrying the server's message or "Invalid code".
        post("dns_code", FormBody.Builder().add("code", code).add("device_id", DeviceIdProvider.getDeviceId()).build(),
            { message -> _navigation.value = NavigationEvent.Error(message) }) { json ->
            _navigation.value = when (json.optString("type")) {
                "dns" -> NavigationEvent.DnsCode(json.getString("url"), json.optString("code", code),
                    json.optBoolean("one_stream"), json.optString("name"))
                "active_device" -> NavigationEvent.ActiveDevice
                "mac_key" -> NavigationEvent.MacKey
                else -> NavigationEvent.Error(json.optString("message", "Invalid code"))
            }
        }
    }

    /**
     * Sends override=0; confirmOverride resends the same code with override=1.
     */
    fun loginWithUniversalCode(code: String) = activate(code, false)

    /** Takes the code over from the device it is bound to (after LoginState.AlreadyUsed). */
    fun confirmOverride(code: String) = activate(code, true)

    fun clearNavigation() {
        _navigation.value = null
    }

    /** A handled state is cleared, so that a view made again (Back) does not get it once more. */
    fun clearLoginState() {
        _loginState.value = null
    }

    private fun activate(code: String, override: Boolean) {
        val body = FormBody.Builder().add("code", code).add("device_id", DeviceIdProvider.getDeviceId())
            .add("override", if (override) "1" else "0").build()
        post("activate", body, { message -> _loginState.value = LoginState.Error(message) }) { json ->
            val message = json.optString("message")
            _loginState.value = when (json.optString("status")) {
                "success" -> {
                    // Only a success stores the code as the user token; every other outcome leaves
                    // any earlier token untouched.
                    MyApplication.getInstance().prefManager.userToken = code
                    LoginState.Success(
                        if (json.has("remaining_devices")) UniversalLoginData(json.getInt("remaining_devices")) else null)
                }
                "device_limit" -> LoginState.DeviceLimit(message)
                "already_used" -> LoginState.AlreadyUsed(code)
                else -> LoginState.Error(message.ifEmpty { "Invalid code" })
            }
        }
    }

    /**
     * Logs into the provider named by a DNS code: Xtream-codes player_api.php for a panel; the
     * answer becomes a connection, or the reason it was refused.
     */
    fun loginToDns(url: String, name: String, username: String, password: String, oneStream: Boolean) {
        // Strips trailing slashes, so a base ending in "/" gets exactly one slash before the path,
        // and the stored domain_url has none.
        val base = url.trimEnd('/')
        val body = FormBody.Builder().add("username", username).add("password", password).build()
        request(if (oneStream) "$base/play/b2c/v1/auth" else "$base/player_api.php", body,
            { message -> _loginResult.value = LoginResult.Failed(message) }) { json ->
            val userInfo = json.optJSONObject("user_info")
            // && binds tighter than ||, so the test is either a one-stream answer with auth_token,
            // or a user_info with auth 1 and status "Active". A one-stream answer without a token
            // still passes if it has an active user_info.
            _loginResult.value = if (oneStream && json.has("auth_token") || userInfo != null
                && userInfo.optInt("auth") == 1 && userInfo.optString("status") == "Active") {
                LoginResult.Authorized(ConnectionInfoModel().apply {
                    friendly_name = name
                    domain_url = base
                    this.username = username
                    this.password = password
                    type = if (oneStream) "onestream" else "portal"
                    isOneStream = oneStream
                    // The null fallback leaves the token null when auth_token is absent, as it is
                    // for panel logins.
                    oneStreamToken = json.optString("auth_token", null)
                    // An exp_date that is missing or not a number gives 0.
                    expire_date = userInfo?.optString("exp_date")?.toLongOrNull() ?: 0L
                    epg_mode = "Normal"
                    epg_offset = "0"
                    group_channel_numbering = "Yes"
                    loginType = "dns_code"
                    isMultiProfile = AppHelper.isSubProfileEnabled(MyApplication.getRemoteConfig())
                }, userInfo?.let {
                    XstreamUserInfoModel().apply {
                        user_name = it.optString("username")
                        account_status = it.optString("status")
                        expiry_date = it.optString("exp_date")
                        // Any value other than "0", a missing one included, is recorded as "Yes".
                        is_trial = if (it.optString("is_trial") == "0") "No" else "Yes"
                        active_connection = it.optString("active_cons")
                        created_at = it.optString("created_at")
                        max_connection = it.optString("max_connections")
                    }
                })
            } else {
                // auth 1 with a status other than "Active" means the credentials were accepted but
                // the account is not active, so the localized message is used; anything else is
                // reported as wrong credentials.
                LoginResult.Failed(if (userInfo?.optInt("auth") == 1)
                    MyApplication.getContext().getString(R.string.str_error_account_no_longer_active)
                else "Invalid username or password")
            }
        }
    }

    fun clearLoginResult() {
        _loginResult.value = null
    }

    /** Opens a QR session for the DNS code: a phone that scans it sends the credentials. */
    fun startQrSession(code: String) {
        // Set at once, before the request is sent.
        _qrState.value = QRState.Loading
        // Every failure maps to the single QRState.Error and drops its message; expires_in
        // defaults to 0 when missing.
        post("qr/session", FormBody.Builder().add("code", code).add("device_id", DeviceIdProvider.getDeviceId()).build(),
            { _qrState.value = QRState.Error }) { json ->
            _qrState.value = QRState.Success(json.getString("session_id"), json.optInt("expires_in"))
        }
    }

    /** Asks once whether the QR session got credentials; LoggedIn when it did. */
    fun pollQrSession(sessionId: String) {
        get("qr/status?session_id=$sessionId") { json ->
            if (json.optString("status") == "logged_in") {
                // Any other status, a failed request or an unparseable answer changes nothing, so
                // the caller repeats the poll to keep waiting. The credentials object is passed on
                // as a JSON string.
                _qrState.value = QRState.LoggedIn(sessionId, json.getJSONObject("credentials").toString())
            }
        }
    }

    /**
     * Null when there is no remote config or its URL is empty. The path is appended as is, so the
     * configured URL must end with its own separator.
     */
    private fun serverUrl(path: String): String? =
        MyApplication.getRemoteConfig()?.universal_code_url?.takeIf { it.isNotEmpty() }?.let { it + path }

    private fun post(path: String, body: RequestBody, onFail: (String) -> Unit, onAnswer: (JSONObject) -> Unit) {
        // return onFail(...) reports the failure and leaves, so a missing server still produces a
        // visible failure state.
        val url = serverUrl(path) ?: return onFail("Something went wrong, please try again later")
        request(url, body, onFail, onAnswer)
    }

    private fun get(path: String, onAnswer: (JSONObject) -> Unit) {
        // Unlike post, a missing server URL makes get do nothing at all.
        val url = serverUrl(path) ?: return
        ApiRequest(MyApplication.getContext(), ApiRequest.GET, url, null, object : ApiCallback {
            override fun onResponse(response: String) {
                // Only a parseable JSON answer reaches onAnswer; this request has no error
                // callback.
                runCatching { JSONObject(response) }.onSuccess(onAnswer)
            }
        }).execute()
    }

    private fun request(url: String, body: RequestBody, onFail: (String) -> Unit, onAnswer: (JSONObject) -> Unit) {
        ApiRequest(MyApplication.getContext(), ApiRequest.POST, url, null, object : ApiCallback {
            override fun getRequest(): RequestBody = body

            override fun onResponse(response: String) {
                val json = runCatching { JSONObject(response) }.getOrNull()
                // A body that is not JSON gets the same generic failure as a missing server.
                if (json == null) onFail("Something went wrong, please try again later") else onAnswer(json)
            }

            override fun onError(message: String, error_code: Int) {
                UtilMethods.log("LoginViewModel", "$url: $error_code $message")
                // Error code 0 is read as no connection; any other code is shown to the user, for
                // example 500 gives "The server refused the request (500)".
                onFail(if (error_code == 0) "No connection to the server" else "The server refused the request ($error_code)")
            }
        }).execute()
    }
}
