/*
 * Builds and drives a first-run intro slider on top of MaterialIntroActivity, choosing which
 * slides to add from preference flags, the remote config and the storage permission state.
 * onCreate reads the launch extras and the remote config, turns on full-screen mode and a fading
 * page transformer, then calls setupSlides. setupSlides adds the device-type, boot-option,
 * permission, plugin, language and finish slides in that order, each only when its own conditions
 * hold. Slide callbacks write preference flags and move the pager with the base class's
 * markSlideCompleted, resetSlides, showNextSlide and finishIntro. Store and uninstall screens
 * report back through onActivityResult, which starts a fresh instance that forwards its result,
 * and the permission prompt reports back through onRequestPermissionsResult.
 */
package com.zalnotec.androidx.videoplayer.activities.intro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForAppPermission;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForBootoption;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForDevicetype;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForFiniashall;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForLaunguage;
import com.zalnotec.androidx.videoplayer.fragments.introslider.CustomSlideForPlugins;
import com.zalnotec.androidx.videoplayer.introScreen.MaterialIntroActivity;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import androidx.viewpager2.widget.ViewPager2.PageTransformer;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import unnamed.UrlLoadTask;

public class IntroActivity extends MaterialIntroActivity {
    public static final String TAG = "IntroActivity";
    /**
     * Request code for the uninstall screen opened from the plugin slide; onActivityResult matches
     * on it. The field is static and not final, so assigning it elsewhere changes which results
     * are recognised.
     */
    public static int deleteRequestCode = 1065;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public UrlLoadTask urlTask;
    /**
     * Set from the "startup_device_select" extra; only this flag lets the device-type slide
     * appear.
     */
    public boolean startupDeviceSelect;
    public boolean isConnectionOnline;
    /**
     * getStringExtra returns null when "reqfrom" is absent, so after readIntentData this may be
     * null rather than the empty default.
     */
    public String requestSource = "";
    /**
     * Filled in onCreate; until then it stays 0, so onWindowFocusChanged does not reapply the
     * full-screen flags.
     */
    public int sdkVersion = 0;

    /**
     * May be null. setupSlides checks it before use, and the plugin slide's onConfirm reads it
     * only because that slide is added only when it is non-null.
     */
    public RemoteConfigModel remoteConfig;

    /**
     * Must run before setupSlides, because the extras and the config read here decide which slides
     * are added. Missing boolean extras default to false.
     */
    private void readIntentData() {
        Intent callingIntent = getIntent();
        startupDeviceSelect = callingIntent.getBooleanExtra("startup_device_select", false);
        isConnectionOnline = callingIntent.getBooleanExtra("isConnectionOnline", false);
        requestSource = callingIntent.getStringExtra("reqfrom");

        remoteConfig = MyApplication.getRemoteConfig();
        Log.d(TAG, "getIntentdata: remoteConfigModel:" + remoteConfig);
    }

    /**
     * Only constructs the UrlLoadTask with this url and keeps it in urlTask. The cancel callback
     * is empty, so a cancel triggers no follow-up here.
     */
    private void showUrl(String url) {
        urlTask = new UrlLoadTask(this, url, false, null, 0, new DialogCallbacks.OnCancelCallback() {
            @Override
            public void onCancel() {
            }
        }, true);
    }

    /**
     * Static entry point that the anonymous slide callbacks call with an explicit instance.
     */
    public static void launchUrl(IntroActivity introActivity, String url) {
        introActivity.showUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: called:" + requestCode);
        // Both store requests from the plugin slide return with PLAY_STORE_REQUEST_CODE.
        // Restarting makes a new instance run onCreate and setupSlides again, so the slide list is
        // built from current preferences.
        if (requestCode == SplashActivity.PLAY_STORE_REQUEST_CODE || requestCode == SplashActivity.SPLASH_REQUEST_CODE) {
            Intent in = new Intent(IntroActivity.this, IntroActivity.class);
            // The new instance answers this one's caller (the splash screen waits for RESULT_OK).
            startActivity(in.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            // Finishing right after the start hands this activity's pending result over to the new
            // instance, so two intro instances do not stack.
            finish();
        } else if (requestCode == deleteRequestCode) {
            // RESULT_OK, RESULT_CANCELED and RESULT_FIRST_USER all restart the intro,
            // so the plugin list is rebuilt whether or not the uninstall went through. Any other
            // result code leaves the activity as is.
            if (resultCode == RESULT_OK) {
                startActivity(new Intent(this, IntroActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                finish();
            } else if (resultCode == RESULT_CANCELED) {
                startActivity(new Intent(this, IntroActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                finish();
            } else if (resultCode == RESULT_FIRST_USER) {
                startActivity(new Intent(this, IntroActivity.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                finish();
            }
        }
    }

    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        sdkVersion = Build.VERSION.SDK_INT;
        // Immersive sticky full-screen flags
        getWindow().getDecorView().setSystemUiVisibility(5894);
        // The listener below catches the system bars coming back, for example after a swipe from
        // the screen edge, and hides them again.
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            public void onSystemUiVisibilityChange(int visibility) {
                // Hide the system bars again once the full-screen flag is cleared
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(5894);
                }
            }
        });
        readIntentData();

        // Lets the user swipe between slides as well as use the slide buttons.
        setScrollEnabled(true);
        // The transformer is set before setupSlides adds any pages, so every slide fades with its
        // offset.
        getViewPager().setPageTransformer(new PageTransformer() {
            @Override
            public void transformPage(View view, @FloatRange(from = 0.0d, to = 1.0d) float percentage) {
                // Slide opacity tracks the page's offset from the centre, so a page half way out
                // is drawn half transparent.
                view.setAlpha(Math.max(0f, 1f - Math.abs(percentage)));
            }
        });
        setupSlides();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 is the request code the permission slide's onConfirm passes to
            // requestPermissions. Marking the prompt as shown first keeps the permission slide
            // from being added on later runs, whatever the answer.
            case 1:
                MyApplication.getInstance().getPrefManager().setPermissionShown(true);
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only a grant completes the slide and advances. A denial, or an empty result
                    // from a cancelled prompt, refreshes the slides but does not advance.
                    markSlideCompleted();
                    showPluginSlide();
                    resetSlides();
                    showNextSlide();

                } else {
                    showPluginSlide();
                    resetSlides();
                }
                break;
        }
    }

    public void onResume() {
        super.onResume();
    }

    @SuppressLint({"NewApi"})
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns after dialogs and system prompts, which can bring the system bars back, so
        // the flags are reapplied on each focus gain from KITKAT on.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Slides are added in a fixed order, and each block's condition is read from preferences at
     * this moment. Example: with startup_device_select false, the boot option needed and
     * unselected, storage already granted and remoteConfig null, only the boot-option and finish
     * slides are added.
     */
    public final void setupSlides() {
        // The device-type slide appears only when the caller asked for it with
        // startup_device_select and no type has been chosen yet. Confirming it moves on at
        // once.
        if (startupDeviceSelect && !MyApplication.getInstance().getPrefManager().isDeviceTypeChosen()) {
            resetSlides();
            addSlide(new CustomSlideForDevicetype(new CustomSlideForDevicetype.DeviceTypeCallback() {
                @Override
                public void onConfirm() {
                    showNextSlide();
                    MyApplication.getInstance().getPrefManager().setDeviceTypeChosen(true);
                    markSlideCompleted();
                    resetSlides();
                    finishIntro();
                }
            }));
        }

        // Both answers set the selected flag, so this slide is asked once. The enabled flag
        // records which answer was given.
        if (MyApplication.getInstance().getPrefManager().isBootOptionNeeded() && !MyApplication.getInstance().getPrefManager().isBootOptionSelected()) {
            addSlide(new CustomSlideForBootoption(new CustomSlideForBootoption.BootOptionCallback() {
                @Override
                public void onConfirm() {
                    showNextSlide();
                    MyApplication.getInstance().getPrefManager().setBootOptionSelected(true);
                    MyApplication.getInstance().getPrefManager().setBootOptionEnabled(true);
                    markSlideCompleted();
                    finishIntro();
                }

                @Override
                public void onDecline() {
                    MyApplication.getInstance().getPrefManager().setBootOptionSelected(true);
                    MyApplication.getInstance().getPrefManager().setBootOptionEnabled(false);
                    showNextSlide();
                    markSlideCompleted();
                    finishIntro();
                }

            }));
        }
        // Runtime permission prompts exist only from M on. The slide is skipped when read access
        // is already granted or the prompt was already shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !MyApplication.getInstance().getPrefManager().isPermissionShown()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                addSlide(new CustomSlideForAppPermission(new CustomSlideForAppPermission.PermissionCallback() {
                    @Override
                    public void onConfirm() {
                        ActivityCompat.requestPermissions(IntroActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }

                    @Override
                    public void onDecline() {
                        // Declining also marks the prompt as shown, so the slide is not offered
                        // again, and the user moves on without the permission.
                        MyApplication.getInstance().getPrefManager().setPermissionShown(true);
                        markSlideCompleted();
                        showPluginSlide();
                        resetSlides();
                        showNextSlide();
                    }
                }));
            }
        }
        // remoteConfig is null on a first start without a config; then no config-driven slide shows.
        Log.d(TAG, "AddSlider: remoteConfigModel.isStartup_plugin_install():" + (remoteConfig != null && remoteConfig.isStartup_plugin_install()));
        // The plugin slide needs three things: it has not been shown yet, a config exists, and the
        // config asks for a plugin install at startup.
        if (!MyApplication.getInstance().getPrefManager().isPluginSlideShown() && remoteConfig != null && remoteConfig.isStartup_plugin_install()) {
            resetSlides();
            showPluginSlide();
            addSlide(new CustomSlideForPlugins(new CustomSlideForPlugins.PluginConfirmCallback() {
                @Override
                public void onConfirm() {
                    MyApplication.getInstance().getPrefManager().setPluginSlideShown(true);
                    showPluginSlide();
                    markSlideCompleted();
                    // When a language slide follows, onConfirm only refreshes the slides.
                    // Otherwise it advances straight to the next one.
                    if(remoteConfig.isShow_language_selection()){
                        resetSlides();
                    }else{
                        showNextSlide();
                    }

                }

            }, new CustomSlideForPlugins.PluginInstallCallback() {
                @Override
                public void onInstallAction(int installShow, String packagename, String url) {
                    // installShow picks the action. 1 opens the url, 2 asks through the update
                    // dialog (updateType 1 means the store, 2 means the url), and 3 goes straight
                    // to the store. Any other value does nothing.
                    switch (installShow) {
                        case 1:
                            launchUrl(IntroActivity.this, url);
                            break;
                        case 2:
                            DialogHelper.showUpdateDialog(IntroActivity.this, new DialogCallbacks.OnUpdateCallback() {
                                @Override
                                public void onUpdate(Dialog dialog, int updateType) {
                                    if (updateType == 1) {
                                        try {
                                            // The market: scheme is tried first, and the web
                                            // address is used when no app handles it. Both use
                                            // PLAY_STORE_REQUEST_CODE, so returning restarts the
                                            // intro.
                                            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)), SplashActivity.PLAY_STORE_REQUEST_CODE);
                                        } catch (ActivityNotFoundException e) {
                                            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)), SplashActivity.PLAY_STORE_REQUEST_CODE);
                                        }
                                    } else if (updateType == 2) {
                                        launchUrl(IntroActivity.this, url);
                                    }
                                }

                                @Override
                                public void onDismiss(Dialog dialog) {
                                }
                            });
                            break;
                        case 3:
                            // Same store-then-web fallback as the update dialog, without asking
                            // first.
                            try {
                                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)), SplashActivity.PLAY_STORE_REQUEST_CODE);
                                break;
                            } catch (ActivityNotFoundException e1) {
                                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)), SplashActivity.PLAY_STORE_REQUEST_CODE);
                                break;
                            }
                    }
                }
            }, new CustomSlideForPlugins.PluginDeleteCallback() {
                @Override
                public void onDelete(String pkgname) {
                    Log.d(TAG, "onClick:pkgname:" + pkgname);
                    // ACTION_DELETE with a package: URI opens the system uninstall prompt.
                    // EXTRA_RETURN_RESULT asks for a result code, which arrives in
                    // onActivityResult under deleteRequestCode.
                    Intent intent = new Intent(Intent.ACTION_DELETE);
                    intent.setData(Uri.parse("package:" + pkgname));
                    intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                    startActivityForResult(intent, deleteRequestCode);
                }
            }));
        }
        if (remoteConfig != null) {
            boolean shown = MyApplication.getInstance().getPrefManager().isLanguageSelectionShown();
            Log.d(TAG, "AddSlider: languageSelectionShown:" + shown);
            Log.d(TAG, "AddSlider: remoteConfigModel.isShow_language_selection():" + remoteConfig.isShow_language_selection());
            Log.d(TAG, "AddSlider: remoteConfigModel. 1:" + MyApplication.getInstance().getPrefManager().isLanguageSet());
            // The language slide needs three things: it has not been shown, the config enables it,
            // and no language is set yet. Otherwise the pager advances past it.
            if (!shown && remoteConfig.isShow_language_selection() && !MyApplication.getInstance().getPrefManager().isLanguageSet()) {
                addSlide(new CustomSlideForLaunguage(new CustomSlideForLaunguage.LanguageCallback() {
                    @Override
                    public void onLanguageSelected(String langcode) {
                        Log.d(TAG, "onClick: AddSlider CustomSlideForLaunguage -->" + langcode);
                        MyApplication.getInstance().getPrefManager().setLanguageSelectionShown(true);
                        MyApplication.getInstance().getPrefManager().setLanguageSet(true);
                        showNextSlide();
                    }
                }));
            } else {
                showNextSlide();
            }
        }
        showNextSlide();
        // The finish slide is added last under every condition, so it always ends the sequence.
        addSlide(new CustomSlideForFiniashall(new CustomSlideForFiniashall.FinishCallback() {
            @Override
            public void onFinish() {
                // Storing completion makes the check at the end of setupSlides close later
                // launches at once.
                MyApplication.getInstance().getPrefManager().setIntroCompleted(true);
                Intent in = new Intent();
                setResult(RESULT_OK, in);
                finish();
            }
        }));
        // This check runs after the slides are built. An intro completed earlier, by this slide or
        // by skipping, returns RESULT_OK immediately.
        if (MyApplication.getInstance().getPrefManager().isIntroCompleted()) {
            setResult(RESULT_OK);
            finish();
        }

    }

    public void onBackPressedCompat() {
    }

    @Override
    public void onSkip() {
        // Skipping counts as completing the intro. Like the finish slide, it returns RESULT_OK to
        // the caller.
        MyApplication.getInstance().getPrefManager().setIntroCompleted(true);
        super.onSkip();
        Intent in = new Intent();
        setResult(RESULT_OK, in);
        finish();
    }
}
