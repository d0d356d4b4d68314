/*
 * Logs in to one DNS address, either with typed credentials or with credentials that arrive
 * through a QR session; both paths end in onLoginClick and LoginViewModel.loginToDns. The view
 * model's loginResult and qrState are observed while the view exists, and each result is cleared
 * as soon as it is handled. An authorized result is matched against saved connections on the IO
 * dispatcher before a DnsLoginCallback gets onAuthorized or onCancelled. The QR path needs the
 * remote config's universal code url: showQrCodeFor draws the code and polls, and applyCredentials
 * stops polling and logs in.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jhony.hd.mainplayer.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.models.states.QRState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.DialogHelper
import unnamed.LoginResult
import unnamed.LoginViewModel

/**
 * The login at the provider that a DNS code named: user and password, or a QR code that a phone
 * scans to send them. A new connection is saved and its content loaded (FetchDataActivity); a saved
 * one goes on to the home screen when its content is loaded already.
 */
class DnsCodeLoginFragment : Fragment() {

    private val viewModel: LoginViewModel by ViewModelLazy(LoginViewModel::class,
        SecondActivityViewModelStoreProvider(this), SecondActivityFactoryProvider(this),
        SecondActivityCreationExtrasProvider(null, this))

    lateinit var mContext: CustomLoginActivity
    lateinit var progressQr: ProgressBar
    var loadJob: Job? = null
    private var pollJob: Job? = null

    private lateinit var url: String
    private lateinit var code: String
    private lateinit var name: String
    private var oneStream = false

    private lateinit var edtUsername: TextInputEditText
    private lateinit var edtPassword: TextInputEditText
    private lateinit var imgQr: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireActivity() as CustomLoginActivity
        val args = requireArguments()
        // A missing url or code becomes an empty string, and an empty name falls back to the url
        // for the title.
        url = args.getString(ARG_URL, "")
        code = args.getString(ARG_CODE, "")
        oneStream = args.getBoolean(ARG_ONE_STREAM)
        name = args.getString(ARG_NAME, "").ifEmpty { url }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_dns_code_login, container, false)
        root.findViewById<TextView>(R.id.txt_dns_title).text = getString(R.string.dns_code_login_title, name)
        edtUsername = root.findViewById(R.id.edt_username)
        edtPassword = root.findViewById(R.id.edt_password)
        imgQr = root.findViewById(R.id.img_qr)
        progressQr = root.findViewById(R.id.progress_qr)
        root.findViewById<View>(R.id.btn_login).setOnClickListener { onLoginClick() }

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and a recreated view attaches fresh ones.
        viewModel.loginResult.observe(viewLifecycleOwner, FunctionObserver { handleLoginResult(it as LoginResult?) })
        viewModel.qrState.observe(viewLifecycleOwner, FunctionObserver { handleQrState(it as QRState) })
        // Called here with the current config, so the QR session starts with the view when the
        // universal code url is already set.
        onRemoteConfigLoaded(MyApplication.getRemoteConfig())

        AnalyticsTracker.getInstance().trackScreen("LOGIN ", "Login With DNS Code")
        return root
    }

    private fun onLoginClick() {
        val username = edtUsername.text.toString().trim()
        val password = edtPassword.text.toString().trim()
        // The username is checked first, so at most one field error appears per click. The loading
        // dialog opens only when both trimmed fields are non-empty.
        when {
            username.isEmpty() -> edtUsername.error = getString(R.string.login_enter_user_name)
            password.isEmpty() -> edtPassword.error = getString(R.string.login_enter_password)
            else -> {
                DialogHelper.showLoading(mContext)
                viewModel.loginToDns(url, name, username, password, oneStream)
            }
        }
    }

    private fun handleLoginResult(result: LoginResult?) {
        // Each result is cleared once handled, because LiveData hands its last value to any new
        // observer, and a recreated view would otherwise handle the same login again.
        when (result) {
            is LoginResult.Authorized -> {
                viewModel.clearLoginResult()
                onAuthorized(result)
            }
            is LoginResult.Failed -> {
                viewModel.clearLoginResult()
                DialogHelper.hideLoading()
                Toast.makeText(mContext, result.message, Toast.LENGTH_LONG).show()
            }
            null -> {}
        }
    }

    /** A new connection is saved (the default one when it is the only one) and loaded; a saved one is reused. */
    private fun onAuthorized(result: LoginResult.Authorized) {
        val connection = result.data
        // Runs in the view's lifecycle scope, so leaving the screen before the database work ends
        // cancels the rest.
        viewLifecycleOwner.lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                val database = AppDatabase.getInstance(mContext)
                val uid = database.connectionDao().getUid(connection.friendly_name, connection.domain_url)
                // A uid of zero or less means no connection with this name and domain exists yet.
                // The default flag is true when, after saving, the table holds just this one row.
                if (uid <= 0) {
                    persistConnection(connection)
                    LoginResultSaver(result, this@DnsCodeLoginFragment).save(database.getConnections().size == 1)
                }
                // The account facts, as the playlist logins keep them, for the home screen's expiry and multi-screen.
                result.userInfo?.let {
                    // The uid is looked up again because a new connection gets its id only from
                    // the save above.
                    it.connection_id = database.connectionDao().getUid(connection.friendly_name, connection.domain_url)
                    database.insertXstreamUserInfo(it)
                }
                if (uid > 0) database.connectionDao().findByUid(uid) else null
            }
            val callback = DnsLoginCallback(this@DnsCodeLoginFragment, saved ?: connection)
            // For a new connection, the callback is built on the result's connection and goes
            // straight to onCancelled, without an active uid being set here.
            if (saved == null) {
                callback.onCancelled()
                return@launch
            }
            MyApplication.getInstance().prefManager.setActiveUid(saved.uid)
            // Any category with a last update time above zero counts as loaded. For example, live
            // 0, movies 0 and series 0 takes onCancelled.
            if (saved.last_live_updated_time > 0 || saved.last_vod_updated_time > 0 || saved.last_series_updated_time > 0) {
                callback.onAuthorized()
            } else {
                callback.onCancelled()
            }
        }
    }

    fun openDashboard(connection: ConnectionInfoModel) {
        // The logged-in flag is set before the dashboard starts, and the host finishes so that
        // back does not return to this login.
        MyApplication.getInstance().prefManager.setLoggedIn(true, "dns code")
        startActivity(Intent(mContext, DashBoardActivity::class.java).putExtra("connectionInfoModel", connection))
        mContext.finish()
    }

    fun onFetchDataConnection(connection: ConnectionInfoModel) {
        startActivity(Intent(mContext, FetchDataActivity::class.java).putExtra("connectionInfoModel", connection))
        mContext.finish()
    }

    /** (Re)opens the QR session with the given config's universal-code server. */
    fun onRemoteConfigLoaded(remoteConfig: RemoteConfigModel?) {
        // A null config or an empty universal code url skips the session.
        if (!remoteConfig?.universal_code_url.isNullOrEmpty()) {
            viewModel.startQrSession(code)
        }
    }

    /** Shows the QR code of the session's page and asks every two seconds whether it got credentials. */
    fun showQrCodeFor(sessionId: String) {
        // The base url and the session id are joined with only "qr/" between them, so any
        // separator must already end the base url.
        val text = MyApplication.getRemoteConfig().universal_code_url + "qr/" + sessionId
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        imgQr.setImageBitmap(bitmap)
        // The old loop is cancelled first, so only one poller runs when a new session starts.
        pollJob?.cancel()
        pollJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // The delay comes before each poll, so the first request goes out two seconds
                // after the code appears. The loop ends when cancelled or when the view's scope
                // ends.
                delay(2000)
                viewModel.pollQrSession(sessionId)
            }
        }
    }

    /** The credentials a phone sent through the QR session: fill them in and log in. */
    fun applyCredentials(credentialsJson: String) {
        // Polling stops before parsing, so even a payload that throws as JSON still ends the loop.
        pollJob?.cancel()
        val credentials = JSONObject(credentialsJson)
        // optString gives an empty string for a missing key, which onLoginClick then reports as a
        // field error.
        edtUsername.setText(credentials.optString("username"))
        edtPassword.setText(credentials.optString("password"))
        onLoginClick()
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_CODE = "code"
        private const val ARG_ONE_STREAM = "one_stream"
        private const val ARG_NAME = "name"

        @JvmStatic
        fun buildFragment(url: String, code: String, shortCode: Boolean, message: String) =
            DnsCodeLoginFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_CODE, code)
                    // shortCode is stored as the one-stream flag and message as the display name,
                    // both read back in onCreate.
                    putBoolean(ARG_ONE_STREAM, shortCode)
                    putString(ARG_NAME, message)
                }
            }
    }
}
