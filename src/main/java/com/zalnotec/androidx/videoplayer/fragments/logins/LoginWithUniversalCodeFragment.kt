/*
 * Collects an access code from the user, checks it locally and hands it to a login view model,
 * then reacts to that view model's navigation and login-state streams. The host activity and
 * remote config are read in onCreate; views are bound and observers registered in onCreateView,
 * tied to the view lifecycle. Submitting validates the code, shows progress and picks one of two
 * view-model calls by code length. Each observed value hides progress again and, once handled, is
 * cleared in the view model. A successful login ends in finishAfterLogin, which checks saved
 * connections off the main thread, may show a subscription dialog and finishes the activity.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins

import android.os.Bundle
import android.text.Html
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
import com.jhony.hd.mainplayer.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppAlertDialog.AlertBuilder
import unnamed.AnalyticsTracker
import unnamed.AppHelper
import unnamed.LoginState
import unnamed.LoginViewModel
import unnamed.NavigationEvent
import unnamed.SubscriptionDialogs

class LoginWithUniversalCodeFragment : Fragment() {

    /**
     * Created lazily on first access, so it is only built when the observers are registered or a
     * login call is made.
     */
    private val viewModel: LoginViewModel by ViewModelLazy(LoginViewModel::class, ActivityViewModelStoreProvider(this), ActivityFactoryProvider(this), ActivityCreationExtrasProvider(null, this))

    /**
     * Set in onCreate by casting the host activity, so this fragment can only be hosted by
     * CustomLoginActivity; any other host throws a ClassCastException.
     */
    private lateinit var mContext: CustomLoginActivity
    private lateinit var remoteConfigModel: RemoteConfigModel

    /**
     * Assigned in bindViews; calling showProgress before onCreateView has run would throw an
     * uninitialized-property error.
     */
    private lateinit var codeEditText: TextInputEditText
    private lateinit var btnSubmit: TextView
    private lateinit var progressBar: ProgressBar

    // ============================================================
    // FRAGMENT LIFECYCLE
    // ============================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, which cannot happen during
        // onCreate.
        mContext = requireActivity() as CustomLoginActivity
        remoteConfigModel = MyApplication.getRemoteConfig()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_login_with_universal_code, container, false)

        bindViews(root)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again each time the view is recreated.
        observeViewModel()

        AnalyticsTracker.getInstance().trackScreen("LOGIN ", "Login With Universal Code")

        return root
    }

    // ============================================================
    // INIT
    // ============================================================
    private fun bindViews(root: View) {
        codeEditText = root.findViewById(R.id.edt_universal_code)
        btnSubmit = root.findViewById(R.id.btn_submit)
        progressBar = root.findViewById(R.id.progress_login)

        // Load app logo
        AppHelper.loadImage(requireContext(), "app_logo", root.findViewById<ImageView>(R.id.app_logo), R.drawable.logo_wide)

        // The legal message replaces the layout's text only when it is non-blank and the device is
        // online; otherwise the default text stays.
        if (!remoteConfigModel.legal_msg.isBlank() && UtilMethods.isConnected(mContext)) {
            val txtLegalMsg: TextView = root.findViewById(R.id.txtLegalMsg)
            txtLegalMsg.text = Html.fromHtml(remoteConfigModel.legal_msg)
        }

        btnSubmit.setOnClickListener { onSubmitClick(it) }

    }

    //VALIDATION
    private fun validateCode(): Boolean {
        // Trimming allows leading and trailing spaces, but an inner space is rejected: " AB 12 "
        // becomes "AB 12" and fails the second check. Only the space character is tested, not
        // tabs.
        val code = codeEditText.text.toString().trim()

        return when {
            code.isEmpty() -> {
                codeEditText.error = getString(R.string.str_enter_code)
                false
            }

            code.contains(" ") -> {
                codeEditText.error = getString(R.string.please_enter_valid_code)
                false
            }

            else -> true
        }
    }

    // ============================================================
    // SUBMIT BUTTON
    // ============================================================

    private fun onSubmitClick(view: View) {
        // On failure validateCode has already put the error on the field, so nothing else happens
        // here.
        if (!validateCode()) return

        AnalyticsTracker.getInstance().trackClick(this, "universal code submit")

        // Read again with the same trimming as validateCode, so the submitted value matches the
        // validated one.
        val code = codeEditText.text.toString().trim()
        // Progress stays visible until one of the two observers receives a value and hides it.
        showProgress(true)
        handleCodeLogin(code)
    }

    // ============================================================
    // HANDLE LOGIN TYPE
    // ============================================================

    private fun handleCodeLogin(code: String) {
        // The length is counted after trimming: "ABC123" (6 characters) goes to loginWithCode,
        // while "ABC1234" or "AB12" goes to loginWithUniversalCode.
        when (code.length) {
            6 -> viewModel.loginWithCode(code)
            else -> viewModel.loginWithUniversalCode(code)
        }
    }

    // ============================================================
    // OBSERVE VIEWMODEL
    // ============================================================

    fun observeViewModel() {

        // ✅ Navigation events
        viewModel.navigation.observe(viewLifecycleOwner, FunctionObserver { event ->
            handleNavigation(event as NavigationEvent?)
        })

        // ✅ Final login result
        viewModel.loginState.observe(viewLifecycleOwner, FunctionObserver { state ->
            handleLoginState(state as LoginState?)
        })
    }

    // ============================================================
    // NAVIGATION HANDLER
    // ============================================================

    private fun handleNavigation(event: NavigationEvent?) {
        // Progress is hidden for every value, including null.
        showProgress(false)
        when (event) {

            is NavigationEvent.DnsCode -> {
                // The DNS fragment replaces this one and the transaction is put on the back stack,
                // so Back returns here. The event's oneStream and name fields are passed as
                // shortCode and message.
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        DnsCodeLoginFragment.buildFragment(
                            url = event.url,
                            code = event.code,
                            shortCode = event.oneStream,
                            message = event.name
                        )
                    )
                    .addToBackStack(null)
                    .commit()

                // ✅ Clear event after handling
                viewModel.clearNavigation()
            }

            is NavigationEvent.ActiveDevice -> {
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        LoginWithActiveDeviceFragment.newInstance("", "")
                    )
                    .addToBackStack(null)
                    .commit()

                // Cleared after the transaction is committed, as in every other non-null branch.
                viewModel.clearNavigation()
            }

            is NavigationEvent.MacKey -> {
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        LoginWithMacKeyFragment.newInstance("", "")
                    )
                    .addToBackStack(null)
                    .commit()

                viewModel.clearNavigation()
            }

            is NavigationEvent.Error -> {
                // Errors stay on this screen; the user can edit the code and submit again.
                Toast.makeText(mContext, event.message, Toast.LENGTH_LONG).show()
                viewModel.clearNavigation()
            }

            null -> {}
        }
    }

    // ============================================================
    // HANDLE UNIVERSAL CODE RESULT
    // ============================================================

    private fun handleLoginState(state: LoginState?) {
        // The state is cleared before the branch runs, so each result is handled once. A null
        // state only hides progress.
        showProgress(false)
        if (state != null) viewModel.clearLoginState()

        when (state) {
            is LoginState.Success -> {

                // Both login flags are written before any dialog appears, so they are already set
                // even if the user never presses OK.
                MyApplication.getInstance().prefManager.setLoggedIn(true, "universal code")
                MyApplication.getInstance().prefManager.setUniversalCodeActive(true)

                val data = state.data
                if (data != null) {

                    // A remainingDevices value of zero or less shows the last-device text.
                    // Otherwise the plural string is picked by the count and formatted with it,
                    // for example 3 gives the plural form for three.
                    val message =
                        if (data.remainingDevices <= 0)
                            getString(R.string.device_limit_last_device_code)
                        else
                            resources.getQuantityString(
                                R.plurals.device_limit_remaining,
                                data.remainingDevices,
                                data.remainingDevices
                            )

                    // The app moves on only when OK is pressed, not when the alert is shown.
                    AlertBuilder()
                        .setTitle(getString(R.string.alert))
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.ok)) {
                            finishAfterLogin()
                        }
                        .show(mContext)

                } else {
                    finishAfterLogin()
                }
            }

            is LoginState.Error -> {

                // A failed login resets both flags that a success would set.
                MyApplication.getInstance().prefManager.setLoggedIn(false, "universal code")
                MyApplication.getInstance().prefManager.setUniversalCodeActive(false)

                Toast.makeText(mContext, state.message, Toast.LENGTH_SHORT).show()
            }

            is LoginState.DeviceLimit -> {

                // Unlike Error, this branch leaves the stored flags unchanged and still finishes
                // after OK.
                val title = getString(R.string.alert)

                AlertBuilder()
                    .setTitle(title)
                    .setMessage(state.message)
                    .setPositiveButton(getString(R.string.ok)) {
                        finishAfterLogin()
                    }
                    .show(mContext)
            }

            is LoginState.AlreadyUsed -> {

                // Yes shows progress again and calls confirmOverride with the state's message; the
                // outcome comes back through the same observers. No leaves the form as it is.
                AlertBuilder()
                    .setTitle(getString(R.string.warning))
                    .setMessage(
                        getString(R.string.this_code_is_already_used_if_you_continue_it_will_be_removed_from_the_previous_app_do_you_want_to_proceed)
                    )
                    .setPositiveButton(getString(R.string.yes)) {
                        showProgress(true)
                        viewModel.confirmOverride(state.message)
                    }
                    .setNegativeButton(getString(R.string.no))
                    .show(mContext)
            }

            null -> {}
        }
    }

    // ============================================================
    // UI HELPERS
    // ============================================================

    private fun showProgress(show: Boolean) {
        // The button and the spinner swap places, so the button cannot be pressed again while a
        // request is pending.
        btnSubmit.visibility = if (show) View.GONE else View.VISIBLE
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun finishAfterLogin() {
        // Runs in the view's lifecycle scope, so the work is cancelled if the view is destroyed
        // before it completes.
        viewLifecycleOwner.lifecycleScope.launch {
            // The database query runs on the IO dispatcher; only its result comes back to the main
            // thread.
            val hasSavedConnections = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(mContext).getConnections().isNotEmpty()
            }
            // With saved connections, showDialog is called with false. With none, the default
            // dialog is shown only when online. When there are none and the device is offline, no
            // dialog is shown.
            if (hasSavedConnections) {
                SubscriptionDialogs.showDialog(mContext, false)
            } else if (UtilMethods.isConnected(mContext)) {
                SubscriptionDialogs.showDefaultDialog(mContext)
            }
            // Runs after whichever dialog branch was taken and closes this activity along with
            // those below it in the task.
            mContext.finishAffinity()
        }
    }

    // ============================================================
    // COMPANION
    // ============================================================

    companion object {
        /**
         * Lets Java callers use newInstance without going through Companion. The two values are
         * stored in the arguments under "param1" and "param2".
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LoginWithUniversalCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
