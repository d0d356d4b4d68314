/*
 * Screen for adding a new profile or editing an existing one for a connection passed in the
 * intent. onCreate reads the extras, switches to edit mode when a profile ID is present, fills the
 * form and wires up the buttons. The PIN and avatar are chosen in full-screen dialogs that write
 * into the activity's pin and avatarUrl fields. saveProfile checks the name, shows a loading
 * dialog and hands the data to ProfileViewModel. The saveResult observer then marks the save as
 * done, sets RESULT_OK and finishes.
 */
package com.zalnotec.androidx.videoplayer.activities

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jhony.hd.mainplayer.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.base.BaseActivity
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortalFragment
import com.zalnotec.androidx.videoplayer.models.AvatarCategoryModel
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import unnamed.ActivityAddProfileBinding
import unnamed.DialogAvatarBinding
import unnamed.DialogPinBinding
import unnamed.ProfileViewModel
import unnamed.AvatarRepository
import unnamed.AppHelper
import unnamed.DialogHelper
import unnamed.AvatarLoader
import unnamed.AvatarCategoryAdapter
import unnamed.GridUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddProfileActivity : BaseActivity() {
    /**
     * Intent extra keys for callers, plus the -1 marker that means no profile is being edited.
     */
    companion object {
        const val EXTRA_OTHER_PROFILE_NAMES = "extra_other_profile_names"
        const val EXTRA_PROFILE_IS_DEFAULT = "extra_profile_is_default"
        const val EXTRA_PROFILE_PIN = "extra_profile_pin"
        const val EXTRA_PROFILE_ID = "extra_profile_id"
        const val EXTRA_CONNECTION = "extra_connection"
        const val EXTRA_PROFILE_IMAGE = "extra_profile_image"
        const val EXTRA_PROFILE_NAME = "extra_profile_name"
        const val NO_PROFILE_ID = -1L
    }

    private lateinit var binding: ActivityAddProfileBinding

    /**
     * Set only from EXTRA_CONNECTION, and force-unwrapped in saveProfile, so callers must supply
     * it or saving throws.
     */
    var connectionInfo: ConnectionInfoModel? = null

    /** The profile PIN. Null means no PIN is set. */
    var pin: String? = null

    /**
     * Set by the saveResult observer so onDestroy knows whether the loading dialog is still open.
     */
    private var profileSaved = false

    /**
     * Starts from EXTRA_PROFILE_IMAGE, may be replaced by the avatar chooser, and is sent as-is
     * (possibly null) when saving.
     */
    var avatarUrl: String? = null

    private val viewModel: ProfileViewModel by viewModels()

    /** The ID of the profile being edited, or [NO_PROFILE_ID] when adding a new profile. */
    private var profileId: Long = NO_PROFILE_ID

    /** Names of the other profiles, used to block duplicate names. */
    private var otherProfileNames: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppHelper.loadImage(this, "app_logo", binding.imgLogo, R.drawable.logo_wide)

        UtilMethods.applyActivitySettings(this)

        connectionInfo = intent.getParcelableExtra(EXTRA_CONNECTION)
        profileId = intent.getLongExtra(EXTRA_PROFILE_ID, NO_PROFILE_ID)
        otherProfileNames = intent.getStringArrayListExtra(EXTRA_OTHER_PROFILE_NAMES).orEmpty()
        // Edit mode depends only on the profile ID extra, for example 42 means edit and a missing
        // extra (-1) means add.
        val isEditMode = profileId != NO_PROFILE_ID

        avatarUrl = intent.getStringExtra(EXTRA_PROFILE_IMAGE)
        AvatarLoader.load(avatarUrl, binding.imgProfileAvatar, binding.lottieProfileAvatar)

        if (isEditMode) {
            binding.tvTitle.setText(R.string.edit_profile)
            binding.btnSave.setText(R.string.update_profile)
            binding.etName.setText(intent.getStringExtra(EXTRA_PROFILE_NAME))
            // An empty PIN extra counts as no PIN, so the checkbox starts unchecked.
            pin = intent.getStringExtra(EXTRA_PROFILE_PIN)?.takeIf { it.isNotEmpty() }
            binding.checkboxPin.isChecked = pin != null
            binding.checkboxDefaultProfile.isChecked = intent.getBooleanExtra(EXTRA_PROFILE_IS_DEFAULT, false)
        }

        // The default-profile option is shown only when remote config enables auto-login, and
        // focus moves through it only when it is visible.
        val showDefaultProfile = LoginPortalFragment.isAutoLoginEnabled(MyApplication.getRemoteConfig())
        binding.checkboxDefaultProfile.visibility = if (showDefaultProfile) View.VISIBLE else View.GONE
        if (showDefaultProfile) {
            binding.checkboxPin.nextFocusDownId = R.id.checkboxDefaultProfile
            binding.btnCancel.nextFocusUpId = R.id.checkboxDefaultProfile
            binding.btnSave.nextFocusUpId = R.id.checkboxDefaultProfile
        }

        binding.etName.requestFocus()

        binding.btnAvatar.setOnClickListener { showAvatarChooserDialog() }
        // Cancel only clears the name field and does not close the screen.
        binding.btnCancel.setOnClickListener { binding.etName.text?.clear() }
        binding.btnSave.setOnClickListener { saveProfile(isEditMode) }
        // Checking the box opens the PIN dialog only when no PIN is stored. Unchecking keeps the
        // stored PIN, but saveProfile drops it.
        binding.checkboxPin.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && pin.isNullOrEmpty()) showPinDialog()
        }

        // The emitted value is ignored, so any emission counts as a successful save.
        getProfileViewModel().saveResult.observe(this) { _ ->
            profileSaved = true
            DialogHelper.hideLoading()
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        if (!profileSaved) {
            DialogHelper.hideLoading()
        }
        super.onDestroy()
    }

    /**
     * Shows a PIN input dialog. Cancelling it while no PIN is set unchecks the PIN checkbox.
     */
    fun showPinDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog)
        val pinBinding = DialogPinBinding.inflate(layoutInflater)
        dialog.setContentView(pinBinding.root)

        pinBinding.tvPinTitle.setText(R.string.set_profile_pin)
        pinBinding.etPin.requestFocus()

        // Keeps an existing PIN, for example when editing a protected profile, and only reverts
        // the checkbox when nothing was ever set.
        val onPinCancelled = {
            if (pin.isNullOrEmpty()) {
                binding.checkboxPin.isChecked = false
            }
        }

        // dismiss() does not fire the cancel listener, so the cancel handler is called here
        // directly.
        pinBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
            onPinCancelled()
        }

        pinBinding.btnOk.setOnClickListener {
            val enteredPin = pinBinding.etPin.text?.toString() ?: ""
            // A PIN needs at least four characters
            if (enteredPin.length < 4) {
                // The dialog stays open with an error, for example "123" is rejected while "1234"
                // is stored.
                pinBinding.etPin.error = getString(R.string.passcode_hint)
            } else {
                pin = enteredPin
                dialog.dismiss()
            }
        }

        // Covers back presses and touches outside the dialog, which cancel rather than dismiss.
        dialog.setOnCancelListener { onPinCancelled() }

        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.show()
    }

    fun saveProfile(isEditMode: Boolean) {
        // Surrounding spaces are removed, so " Ann " is saved as "Ann".
        val name = binding.etName.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            binding.etName.error = getString(R.string.please_enter_name)
            return
        }
        // The match ignores case, so "ann" is rejected when "Ann" is in the list.
        if (otherProfileNames.any { it.equals(name, ignoreCase = true) }) {
            binding.etName.error = getString(R.string.already_profile_exist_error)
            return
        }

        val finalPin = if (binding.checkboxPin.isChecked) pin else null
        // When the checkbox is hidden, the value is forced to false, even if the intent marked the
        // profile as default.
        val isDefault = binding.checkboxDefaultProfile.visibility == View.VISIBLE &&
            binding.checkboxDefaultProfile.isChecked

        // The loading dialog stays up until the saveResult observer or onDestroy hides it.
        DialogHelper.showLoading(this)
        if (isEditMode) {
            getProfileViewModel().updateProfile(connectionInfo!!, profileId, name, finalPin, avatarUrl, isDefault)
        } else {
            getProfileViewModel().addProfile(connectionInfo!!, name, finalPin, avatarUrl, isDefault)
        }
    }

    fun showAvatarChooserDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog)
        val avatarBinding = DialogAvatarBinding.inflate(layoutInflater)
        dialog.setContentView(avatarBinding.root)

        // Picking an avatar only updates the preview and avatarUrl. Nothing is saved until Save is
        // pressed.
        val adapter = AvatarCategoryAdapter { avatarItem ->
            avatarUrl = avatarItem.imageUrl
            AvatarLoader.load(avatarUrl, binding.imgProfileAvatar, binding.lottieProfileAvatar)
            dialog.dismiss()
        }
        GridUtils.setupVerticalGrid(avatarBinding.vgvAvatarCategories, !AppHelper.isTvDevice(this), 1)
        avatarBinding.vgvAvatarCategories.adapter = adapter

        // Categories are loaded and sorted on the IO dispatcher, then handed to the adapter on the
        // main thread. A null result is passed through unchanged.
        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) {
                AvatarRepository.getAvatarCategories()?.sortCategoriesByAnimation()
            }
            adapter.setData(data)
        }

        dialog.window?.apply {
            // The dialog is anchored to the end edge of the screen.
            setGravity(Gravity.END)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog.show()
    }

    /**
     * Sorts avatar categories by whether they contain animated content.
     * Categories containing animated avatars come first, followed by those with only static avatars.
     * Within each category, animated items appear before static ones.
     */
    private fun List<AvatarCategoryModel>.sortCategoriesByAnimation(): List<AvatarCategoryModel> {
        // compareBy on !isAnimated sorts false first, and the sort is stable. For example, [static
        // A, animated B, static C] becomes [B, A, C].
        val reorderedItems = map { category ->
            category.copy(items = category.items.sortedWith(compareBy { !it.isAnimated }))
        }

        // Categories with no animated items map to true and sort after the others, keeping their
        // original order.
        return reorderedItems.sortedWith(compareBy { category -> category.items.none { it.isAnimated } })
    }


    private fun getProfileViewModel(): ProfileViewModel = viewModel
}
