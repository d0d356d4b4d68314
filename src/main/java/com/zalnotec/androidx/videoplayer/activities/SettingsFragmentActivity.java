/*
 * Turns one integer tag into either a settings fragment or a one-off action. open tries
 * createScreen first and falls back to runAction, and a tag that neither knows closes the
 * activity. Most actions close the screen themselves once done, some only after a dialog, an
 * external app or the consent flow calls back. The intent's title and connection are read once in
 * onCreate and passed to the screens that take them; back is offered first to the add-player
 * screen.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.jhony.hd.mainplayer.purple.R;
import com.jhony.hd.mainplayer.purple.databinding.ActivitySettingsFragmentBinding;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.base.BaseActivity;
import com.zalnotec.androidx.videoplayer.fragments.DashboardTwelveFragment;
import com.zalnotec.androidx.videoplayer.fragments.PurchaseFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingAddExternalPlayerFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsAccountInfo;
import com.zalnotec.androidx.videoplayer.fragments.SettingsAppListFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsDeviceAuthFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsDeviceTypeFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsParentalControlFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPurpleAccountFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPlayerSelectionFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsRefreshDataFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsShareScreenFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsSpeedTestFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsStreamFormatFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsSupportFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsThemeFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsTimeFormatFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsVpnFragment;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForLaunguage;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForPlugins;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.UrlLoadTask;

/**
 * One settings screen, chosen by the "req_tag" extra (the settings grid's entry constant, which the
 * home screens send too), titled with "req_name", for the "connectionInfoModel" connection. A
 * screen is a fragment from createScreen; an entry that hands over to another app runs in
 * runAction and closes. Another entry is one more case in either.
 */
public class SettingsFragmentActivity extends BaseActivity {

    public ActivitySettingsFragmentBinding binding;
    public RemoteConfigModel remoteConfig;
    public ConnectionInfoModel connectionInfoModel;
    /** Opened from the player selection to add a player: the add screen closes once one is added. */
    public boolean openAddPlayerDirectly;
    /**
     * Shown as the page title and passed on to the screens that take a name.
     */
    public String reqName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        remoteConfig = MyApplication.getRemoteConfig();
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        openAddPlayerDirectly = getIntent().getBooleanExtra("isFromPlayerSelection", false);
        reqName = getIntent().getStringExtra("req_name");
        binding.textTitle.setText(reqName);
        binding.btnBack.setOnClickListener(v -> finish());
        // On recreation the fragment manager restores the screen, so the tag is acted on only on a
        // fresh start.
        if (savedInstanceState == null) {
            // A missing tag reads as 0, which no case matches, so the activity closes.
            open(getIntent().getIntExtra("req_tag", 0));
        }
    }

    /** Shows the tag's screen or runs its action; an unknown tag closes. */
    public void open(int tag) {
        Fragment screen = createScreen(tag);
        if (screen != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, screen).commit();
        } else if (!runAction(tag)) {
            finish();
        }
    }

    public Fragment createScreen(int tag) {
        // Most screens get the tag as a string argument; some take no argument.
        String reqTag = String.valueOf(tag);
        switch (tag) {
            case 1:
                return SettingsAccountInfo.newInstance(reqTag);
            case 2:
                return SettingsStreamFormatFragment.newInstance(reqTag);
            case 3:
                return new SettingsParentalControlFragment();
            case 4:
                // Only the player selection shows this layout; it belongs to the activity's
                // binding, not to the fragment.
                binding.cloudTimeShiftLayout.setVisibility(View.VISIBLE);
                return SettingsPlayerSelectionFragment.newInstance(reqTag, reqName);
            case 5:
                return SettingAddExternalPlayerFragment.newInstance(reqTag, reqName);
            case 6:
                return SettingsShareScreenFragment.newInstance(reqTag, reqName);
            case 7:
                return new SettingsTimeFormatFragment();
            case 9:
                // Picking a language records that one is set and closes the screen.
                return new CustomSlideForLaunguage(language -> {
                    MyApplication.getInstance().getPrefManager().setLanguageSet(true);
                    finish();
                });
            case 11:
                return new SettingsSupportFragment();
            case 12:
                return new CustomSlideForPlugins(this::finish, (installShow, packageName, url) -> {
                    // An installShow of 1 starts a UrlLoadTask with the plugin's URL; any other
                    // value opens the plugin's store page.
                    if (installShow == 1) {
                        new UrlLoadTask(this, url, false, null, 0, () -> {
                        }, true);
                    } else {
                        openStorePage(packageName);
                    }
                }, packageName -> startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName))));
            case 14:
                return new SettingsSpeedTestFragment();
            case 16:
                return SettingsDeviceTypeFragment.newInstance(reqTag);
            case 17:
                return SettingsRefreshDataFragment.newInstance(reqTag);
            case 19:
                return SettingsVpnFragment.newInstance(reqTag, reqName);
            case 20:
            // Tags 20 and 26 open the same purchase screen, each with its own tag.
            case 26:
                return PurchaseFragment.newInstance(reqTag, reqName);
            case 22:
                // The two app list entries differ only in the flag passed to the fragment.
                return SettingsAppListFragment.newInstance(false);
            case 23:
                return SettingsAppListFragment.newInstance(true);
            case 24:
                return new SettingsThemeFragment();
            case 28:
                return SettingsDeviceAuthFragment.newInstance(reqTag);
            case 30:
                return SettingsPurpleAccountFragment.newInstance(reqTag);
            default:
                return null;
        }
    }

    /** The entries that run at once (in a dialog or another screen) and close; false for others. */
    public boolean runAction(int tag) {
        switch (tag) {
            // Returns true at once while the dialog is still open; the activity closes from either
            // dialog callback, so both confirm and cancel leave the screen.
            case 8:
                DialogHelper.showConfirmDialog(this, getString(R.string.clear_catch_are_you_sure_want_to_clear_catch_data),
                        new DialogCallbacks.ConfirmDialogListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                DashboardTwelveFragment.clearCache(SettingsFragmentActivity.this);
                                finish();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                finish();
                            }
                        });
                return true;
            case 10:
                // openPage closes the activity itself, whether or not a viewer opened.
                openPage(remoteConfig.getWeb_privacy_policy());
                return true;
            case 13:
                // Closes right after the store page is started; openStorePage does not close it.
                openStorePage(remoteConfig.getPackage_name());
                finish();
                return true;
            case 18:
                openPage(remoteConfig.getChat_url());
                return true;
            case 27:
                // Closing is left to the consent callbacks, which run after the update request
                // finishes.
                showConsentForm();
                return true;
            case 25:
                startActivity(new Intent(this, SubProfileActivity.class).putExtra("connectionInfoModel", connectionInfoModel));
                finish();
                return true;
            case 29:
                // ChooseProfileActivity is given the connection under
                // AddProfileActivity.EXTRA_CONNECTION instead of "connectionInfoModel".
                startActivity(new Intent(this, ChooseProfileActivity.class).putExtra(AddProfileActivity.EXTRA_CONNECTION, connectionInfoModel));
                finish();
                return true;
            default:
                return false;
        }
    }

    private void openPage(String url) {
        // With no app to view the URL, a toast reports an unknown error instead of the screen
        // crashing.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.str_error_unknown, Toast.LENGTH_LONG).show();
        }
        finish();
    }

    /** The app's page in the store app, else on the store's web site. */
    private void openStorePage(String packageName) {
        try {
            // The market: scheme needs a store app; without one, the start throws
            // ActivityNotFoundException and the web page is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** The privacy options form, when the consent state says one is required. */
    private void showConsentForm() {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The update request runs asynchronously, and every one of its outcomes ends by closing
        // the activity: when the form is dismissed, when no form is required, or on failure.
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), () -> {
            if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                // The form's dismiss callback closes the screen whether or not it reports an
                // error.
                UserMessagingPlatform.showPrivacyOptionsForm(this, formError -> finish());
            } else {
                Toast.makeText(this, R.string.privacy_consent_not_required, Toast.LENGTH_LONG).show();
                finish();
            }
        }, formError -> {
            Toast.makeText(this, formError.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        });
    }

    @Override
    public void onBackPressedCompat() {
        Fragment screen = getSupportFragmentManager().findFragmentById(R.id.settings_container);
        // The add-player screen gets back first; default back handling runs only when that screen
        // is not shown or does not handle it.
        if (!(screen instanceof SettingAddExternalPlayerFragment) || !((SettingAddExternalPlayerFragment) screen).handleBackPressed()) {
            super.onBackPressedCompat();
        }
    }
}
