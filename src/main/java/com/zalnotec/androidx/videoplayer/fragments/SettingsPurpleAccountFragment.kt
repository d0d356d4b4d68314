/*
 * Shows the signed-in cloud account on a settings screen and handles login, registration, playlist
 * access, password change, logout and account deletion. The logged-in user row in the local
 * database decides which layout is visible. That row is re-read when the view is created and on
 * each resume. Network actions go through PurpleAccountViewModel, and its LiveData results are
 * observed against the view lifecycle. Each result handler hides the loading dialog that was shown
 * before the request. For logout, the keep-playlist choice is stored in a pending field before the
 * request, and the result handler uses it up. Both logout and deletion end by clearing local state
 * and finishing the task's activities.
 */
package com.zalnotec.androidx.videoplayer.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.jhony.hd.mainplayer.purple.R
import com.quavetia.networking.retrofit.PSCloudError
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.PUserModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppHelper
import unnamed.AvatarLoader
import unnamed.ChangePasswordDialog
import unnamed.DeleteAccountDialog
import unnamed.DeviceIdProvider
import unnamed.DialogCallbacks
import unnamed.DialogHelper
import unnamed.LogoutHelper
import unnamed.PurpleAccountViewModel
import unnamed.SubscriptionDialogs
import unnamed.ToastHelper
import unnamed.ViewClickUtils

class SettingsPurpleAccountFragment : Fragment() {
    private val viewModel: PurpleAccountViewModel by viewModels()
    /**
     * Set in onCreate by casting the host activity, so attaching this fragment to any other
     * activity throws ClassCastException there.
     */
    private lateinit var mContext: SettingsFragmentActivity
    private lateinit var imgAvatar: ImageView
    private lateinit var lottieAvatar: LottieAnimationView
    private lateinit var layoutLoggedIn: View
    private lateinit var layoutNotLoggedIn: View
    private lateinit var txtName: TextView
    private lateinit var txtEmail: TextView
    /**
     * Holds null while no logout request is in flight. requestLogout sets it and onLogoutResult
     * clears it, so a LiveData value delivered again to a new observer, as after view recreation,
     * does not start a second logout.
     */
    private var keepPlaylistPending: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireActivity() as SettingsFragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings_purple_account, container, false)
        // Must run before loadUserProfile, because showUserInfo writes to these lateinit views and
        // would throw if they were unbound.
        bindViews(view)
        bindClickListeners(view)
        observeViewModel()
        loadUserProfile()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Re-reading here shows a login made in the auth screens opened from this fragment once
        // the user returns.
        loadUserProfile()
    }

    private fun observeViewModel() {
        viewModel.changePasswordResult.observe(viewLifecycleOwner) { response ->
            showPasswordResult(response)
        }
        viewModel.logoutResult.observe(viewLifecycleOwner) { response ->
            onLogoutResult(response)
        }
        viewModel.deleteAccountResult.observe(viewLifecycleOwner) { response ->
            onDeleteAccountResult(response)
        }
    }

    private fun bindViews(v: View) {
        imgAvatar = v.findViewById(R.id.img_pu_avatar)
        lottieAvatar = v.findViewById(R.id.lottie_pu_avatar)
        layoutLoggedIn = v.findViewById(R.id.layout_pu_logged_in)
        layoutNotLoggedIn = v.findViewById(R.id.layout_pu_not_logged_in)
        txtName = v.findViewById(R.id.txt_pu_name)
        txtEmail = v.findViewById(R.id.txt_pu_email)
    }

    private fun bindClickListeners(v: View) {
        ViewClickUtils.setOnClick(v.findViewById<View>(R.id.tv_btn_pu_login)) { onLoginClick() }
        ViewClickUtils.setOnClick(v.findViewById<View>(R.id.tv_btn_pu_register)) { onRegisterClick() }
        ViewClickUtils.setOnClick(v.findViewById<View>(R.id.tv_btn_all_playlists)) { onAllPlaylistsClick() }
        ViewClickUtils.setOnClick(v.findViewById<View>(R.id.tv_btn_change_password)) { onChangePasswordClick() }
        ViewClickUtils.setOnClick(v.findViewById<View>(R.id.tv_btn_pu_logout)) { onLogoutClick() }
        ViewClickUtils.setOnClick(v.findViewById<View>(R.id.tv_btn_delete_account)) { onDeleteAccountClick() }
    }

    private fun loadUserProfile() {
        // Reads the database on the IO dispatcher and applies the result back on the main thread,
        // where the views may be touched.
        lifecycleScope.launch {
            val user = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(mContext).loggedInUser
            }
            showUserInfo(user)
        }
    }

    private fun showUserInfo(pUser: PUserModel?) {
        if (pUser != null) {
            layoutLoggedIn.visibility = View.VISIBLE
            layoutNotLoggedIn.visibility = View.GONE
            // Joins the non-null name parts and falls back to the email when the result is blank.
            // For example, first "Ana" and last null gives "Ana", and both "" gives " ", which
            // trims to "", so the email is used. If the email is also null, the name shows "".
            val name = listOfNotNull(pUser.firstName, pUser.lastName)
                .joinToString(" ")
                .trim()
                .ifEmpty { pUser.email.orEmpty() }
            txtName.text = name
            txtEmail.text = pUser.email.orEmpty()
            AvatarLoader.load(pUser.profilePicture, imgAvatar, lottieAvatar)
        } else {
            layoutLoggedIn.visibility = View.GONE
            layoutNotLoggedIn.visibility = View.VISIBLE
            // Passes null so that the avatar views are reset through the same loader used for a
            // real picture.
            AvatarLoader.load(null, imgAvatar, lottieAvatar)
        }
    }

    private fun onLoginClick() {
        // The elvis return skips the action when the fragment is no longer attached to an
        // activity.
        SubscriptionDialogs.openAuth(activity ?: return, false, 1)
    }

    private fun onRegisterClick() {
        // Same call as login, differing only in the last argument.
        SubscriptionDialogs.openAuth(activity ?: return, false, 9)
    }

    private fun onAllPlaylistsClick() {
        SubscriptionDialogs.showDialog(activity ?: return, true)
    }

    private fun onChangePasswordClick() {
        ChangePasswordDialog.Builder()
            .setOnConfirm { current, new -> onChangePasswordConfirmed(current, new) }
            .show(mContext)
    }

    private fun onChangePasswordConfirmed(current: String, newPwd: String) {
        DialogHelper.showLoading(mContext, getString(R.string.please_wait))
        viewModel.changePassword(current, newPwd)
    }

    /**
     * A PSCloudError shows its message, or a generic one. A null result only hides the loading
     * dialog. Any other value counts as success.
     */
    private fun showPasswordResult(result: Any?) {
        DialogHelper.hideLoading()
        when (result) {
            is PSCloudError -> activity?.let {
                ToastHelper.showToast(it, result.errorMsg ?: getString(R.string.something_went_wrong_toast))
            }
            null -> Unit
            else -> {
                // Clears the stored login password, because the old one no longer matches the
                // account.
                MyApplication.getInstance().prefManager.setLoginPassword("")
                activity?.let {
                    ToastHelper.showToast(it, getString(R.string.password_changed_successfully))
                }
            }
        }
    }

    private fun onLogoutClick() {
        confirmLogout()
    }

    private fun onLogoutResult(result: Any?) {
        // Ignores results that arrive when no logout was requested through requestLogout.
        val keepPlaylist = keepPlaylistPending ?: return
        keepPlaylistPending = null
        if (result is PSCloudError) {
            activity?.let {
                ToastHelper.showToast(it, result.errorMsg ?: getString(R.string.something_went_wrong_toast))
            }
        }
        // Local logout goes ahead even when the server call failed, after the error toast.
        logout(keepPlaylist)
    }

    private fun onDeleteAccountClick() {
        DeleteAccountDialog.Builder()
            .setOnConfirm { password -> onDeletePasswordEntered(password) }
            .show(mContext)
    }

    private fun onDeletePasswordEntered(password: String) {
        DialogHelper.showLoading(mContext, getString(R.string.please_wait))
        viewModel.deleteAccount(password)
    }

    /**
     * On error, only the loading dialog is dismissed. On success, the user row is deleted first,
     * then the access token, saved password and session are cleared, and then local logout runs
     * with keepPlaylist false.
     */
    private fun onDeleteAccountResult(result: Any?) {
        if (result is PSCloudError) {
            DialogHelper.hideLoading()
            activity?.let {
                ToastHelper.showToast(it, result.errorMsg ?: getString(R.string.something_went_wrong_toast))
            }
        } else {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    AppDatabase.getInstance(mContext).deleteUser()
                }
                val prefManager = MyApplication.getInstance().prefManager
                UtilMethods.setAccessToken(mContext, "")
                prefManager.setLoginPassword("")
                AppHelper.clearSession(mContext)
                activity?.let {
                    ToastHelper.showToast(it, getString(R.string.account_deleted_successfully))
                }
                logout(false)
                // logout launches its own coroutine and hides the loading dialog again when it
                // finishes, so this call does not wait for it.
                DialogHelper.hideLoading()
            }
        }
    }

    private fun requestLogout(keepPlaylist: Boolean) {
        DialogHelper.showLoading(mContext, getString(R.string.please_wait))
        // Stored before the request so that onLogoutResult can read the choice when the result
        // arrives.
        keepPlaylistPending = keepPlaylist
        viewModel.logout(DeviceIdProvider.getDeviceId(), mContext.packageName)
    }

    private fun confirmLogout() {
        // Two steps: cancelling the first dialog does nothing. In the second dialog, confirm logs
        // out keeping playlists and cancel logs out without keeping them, so either answer there
        // logs out.
        DialogHelper.showConfirmDialog(
            mContext,
            getString(R.string.purple_account_logout_confirm),
            object : DialogCallbacks.ConfirmDialogListener {
                override fun onConfirm(dialog: Dialog) {
                    DialogHelper.showConfirmDialog(
                        mContext,
                        getString(R.string.keep_playlist_confirm),
                        object : DialogCallbacks.ConfirmDialogListener {
                            override fun onConfirm(dialog: Dialog) = requestLogout(true)
                            override fun onCancel(dialog: Dialog) = requestLogout(false)
                        }
                    )
                }

                override fun onCancel(dialog: Dialog) = Unit
            }
        )
    }

    private fun logout(keepPlaylist: Boolean) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                LogoutHelper.logout(mContext, keepPlaylist)
            }
            // Checked after LogoutHelper has run, so it reflects the connections left in the
            // database once the keepPlaylist choice was applied.
            val hasPlaylists = withContext(Dispatchers.IO) {
                !AppDatabase.getInstance(mContext).connections.isNullOrEmpty()
            }
            DialogHelper.hideLoading()
            if (hasPlaylists) {
                SubscriptionDialogs.showDialog(mContext, false)
                // Opens the next screen first, then finishes this activity and those below it in
                // the task.
                mContext.finishAffinity()
            } else {
                SubscriptionDialogs.openLogin(mContext, true)
                mContext.finishAffinity()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String): SettingsPurpleAccountFragment {
            return SettingsPurpleAccountFragment().apply {
                arguments = Bundle().apply {
                    putString("req_tag", param1)
                }
            }
        }
    }
}
