/*
 * Shows the account details of the current connection inside the settings screen and offers a back
 * button and a switch-profile or switch-playlist button. onCreate keeps the host
 * SettingsFragmentActivity, and onCreateView then runs initViews and bindServerInfo in that order,
 * because initViews copies the activity's connectionInfoModel into connectionInfo, which
 * bindServerInfo reads. Code-login connections are bound at once from JSON stored on the
 * connection. Other connections are read from AppDatabase in a BackgroundTask, which hands the row
 * back through applyUserInfo to bindUserInfo. onClick relies on the logoutVisible and hasProfiles
 * flags that initViews sets.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.Gson;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.ChooseProfileActivity;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Objects;

import unnamed.AccountUtils;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.ConfigChecker;
import unnamed.DialogHelper;
import unnamed.SettingsHelper;
import unnamed.SubscriptionDialogs;

public class SettingsAccountInfo extends Fragment implements View.OnClickListener {

    public static final String TAG = "SettingsAccountInfo";
    /**
     * Bundle key shared by newInstance, which writes the request tag, and onCreate, which reads it
     * back into requestTag.
     */
    public static final String REQ_TAG = "req_tag";
    /**
     * Placeholder text shown for any account field that is missing, empty or fails to parse.
     */
    private static final String NA = "N/A";

    public TextView usernameText, accountStatusText, expiryDateText, isTrialText, createdAtText,
            activeConnectionText, maxConnText;
    public TextView logoutButton, backButton;
    public View maxConnLayout, createdAtLayout, activeConnLayout, trialLayout, dnsLayout;
    public SwitchMaterial dnsSwitch;
    public SettingsFragmentActivity settingsActivity;
    public String requestTag;
    public static SettingsHelper settingsHelper;
    public ConnectionInfoModel connectionInfo;
    public RemoteConfigModel remoteConfig;
    /**
     * All four flags are computed once in initViews; logoutVisible and hasProfiles also decide
     * what onClick does, so the button text and its action stay in step.
     */
    public boolean useCodeLogin, hasProfiles, multiProfile, logoutVisible;

    public SettingsAccountInfo() {
    }

    /**
     * The tag travels in the fragment arguments rather than a field, so it is still there when the
     * system recreates the fragment and onCreate reads it again.
     */
    public static SettingsAccountInfo newInstance(String param1) {
        SettingsAccountInfo fragment = new SettingsAccountInfo();
        Bundle args = new Bundle();
        args.putString(REQ_TAG, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the fragment is hosted by any other activity; initViews,
        // bindServerInfo and the dialog callbacks all use this reference.
        settingsActivity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.jhony.hd.mainplayer.purple.R.layout.fragment_settings_account_info, container, false);
        // initViews must run first: it fills connectionInfo and the view fields that
        // bindServerInfo writes to.
        initViews(view);
        bindServerInfo();

        return view;
    }

    private void initViews(View view) {
        connectionInfo = settingsActivity.connectionInfoModel;
        remoteConfig = MyApplication.getRemoteConfig();
        usernameText = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.xi_tv_username);
        accountStatusText = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.xi_tv_account_status);
        expiryDateText = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.xi_tv_expiry_date);
        isTrialText = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.xi_tv_is_trial);
        createdAtText = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.xi_tv_created_at);
        activeConnectionText = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.xi_tv_active_connection);
        maxConnText = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.xi_tv_max_connection);
        logoutButton = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.tv_btn_logout);
        backButton = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.tv_btn_back);
        maxConnLayout = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.ll_maxx_conn);
        createdAtLayout = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.ll_created_at);
        activeConnLayout = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.ll_active_conn);
        trialLayout = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.ll_trial);
        dnsLayout = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.ll_view_dns);
        dnsSwitch = view.findViewById(com.jhony.hd.mainplayer.purple.R.id.sw_view_dns);

        backButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        // A null connection gives a null login type, which matches none of the literals below.
        String loginType = connectionInfo != null ? connectionInfo.getLoginType() : null;
        boolean isUidMode = FetchDataActivity.isCodeLogin(connectionInfo);
        // Either test is enough. For example, a connection whose login type is "MAC_KEY" counts as
        // a code login even when FetchDataActivity.isCodeLogin returns false.
        useCodeLogin = isUidMode
                || "LOGIN_WITH_CODE".equals(loginType)
                || "ACTIVATE_DEVICE".equals(loginType)
                || "MAC_KEY".equals(loginType);
        multiProfile = CustomLoginActivity.isEnabled(remoteConfig.getMulti_profile());
        boolean isMacEmailMode = connectionInfo != null
                && ConfigChecker.isMacEmailMode(connectionInfo);
        // Code logins outside MAC-email mode decide profiles from the admin flag or the remote
        // multi-profile setting, both gated by AppHelper.isProfileEnabled; every other connection
        // asks ConfigChecker about the connection itself.
        if (useCodeLogin && !isMacEmailMode) {
            hasProfiles = (AccountUtils.isAdmin() || multiProfile) && AppHelper.isProfileEnabled(remoteConfig);
        } else {
            hasProfiles = ConfigChecker.hasProfiles(connectionInfo);
        }
        boolean isAdmin = AccountUtils.isAdmin();
        // The switch button is hidden when there is neither a playlist nor a profile to switch to
        logoutVisible = true;
        // Two rules can hide the button. Example: a non-admin code login with multi-profile off is
        // caught by the first rule. An admin with multi-profile off, outside MAC-email mode and
        // without profiles is caught by the second. A code login with multi-profile on passes both
        // rules and stays visible.
        boolean hasSavedProfiles = isAdmin && hasProfiles;
        if (useCodeLogin && !isMacEmailMode && !multiProfile && !hasSavedProfiles) {
            logoutVisible = false;
        }
        if (isAdmin && !multiProfile && !isMacEmailMode && !hasProfiles) {
            logoutVisible = false;
        }
        if (logoutVisible) {
            // The label follows hasProfiles, the same flag onClick uses to choose between the
            // profile chooser and the playlist dialog.
            logoutButton.setText(hasProfiles
                    ? settingsActivity.getResources().getString(com.jhony.hd.mainplayer.purple.R.string.switch_profile)
                    : settingsActivity.getResources().getString(com.jhony.hd.mainplayer.purple.R.string.switch_playlist));
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }
        // Code logins never show the DNS row. For other logins the switch starts from the stored
        // preference and writes every toggle straight back to it, so no save step is needed.
        if (useCodeLogin) {
            if (dnsLayout != null) dnsLayout.setVisibility(View.GONE);
        } else {
            if (dnsLayout != null) dnsLayout.setVisibility(View.VISIBLE);
            if (dnsSwitch != null) {
                dnsSwitch.setChecked(MyApplication.getInstance().getPrefManager().isViewDnsEnabled());
                dnsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> MyApplication.getInstance().getPrefManager().setViewDnsEnabled(isChecked));
            }
        }
    }

    private void bindServerInfo() {
        // With no connection nothing is bound, and the views keep the text from the layout.
        if (connectionInfo != null) {
            if (FetchDataActivity.isCodeLogin(connectionInfo)) {
                // Code-login connections keep their account details as JSON in codelogindata
                String rawExpiry = "";
                String rawUsername = "";
                String rawStatus = "";
                try {
                    Gson gson = new Gson();
                    // Malformed JSON throws and lands in the outer catch. A null or empty string
                    // yields a null object and takes the else branch, so both paths end with
                    // unlimited expiry and N/A texts.
                    ModelServerinfo serverInfo = gson.fromJson(connectionInfo.getCodelogindata(), ModelServerinfo.class);
                    if (serverInfo != null) {
                        if (serverInfo.getUserInfo() != null) {
                            rawUsername = serverInfo.getUserInfo().getUsername();
                            rawStatus = serverInfo.getUserInfo().getStatus();
                        }
                        if (serverInfo.getUserInfo() != null && serverInfo.getUserInfo().getExpDate() != null) {
                            rawExpiry = serverInfo.getUserInfo().getExpDate();
                            // The expiry is in epoch seconds and is scaled to milliseconds, for
                            // example 1700000000 becomes 1700000000000. A non-numeric value throws
                            // and lands in the catch here, which shows unlimited.
                            try {
                                String readableExpiry = UtilMethods.formatDate(Long.parseLong(rawExpiry) * 1000L, "dd MMM yyyy");
                                expiryDateText.setText(readableExpiry);
                                new StringBuilder().append("bindData: exp date: ").append(readableExpiry);
                            } catch (Exception e) {
                                expiryDateText.setText(settingsActivity.getString(R.string.str_unlimited));
                            }
                        } else {
                            expiryDateText.setText(settingsActivity.getString(com.jhony.hd.mainplayer.purple.R.string.str_unlimited));
                            usernameText.setText(NA);
                            usernameText.setSelected(true);
                        }
                    } else {
                        expiryDateText.setText(settingsActivity.getString(com.jhony.hd.mainplayer.purple.R.string.str_unlimited));
                        rawUsername = NA;
                        rawStatus = NA;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expiryDateText.setText(settingsActivity.getString(com.jhony.hd.mainplayer.purple.R.string.str_unlimited));
                    rawUsername = NA;
                    rawStatus = NA;
                }

                // A null or empty username or status is shown as N/A, whichever branch above
                // produced it.
                if (rawUsername != null && !rawUsername.equalsIgnoreCase("")) {
                    usernameText.setText(rawUsername);
                } else {
                    usernameText.setText(NA);
                }
                if (rawStatus != null && !rawStatus.equalsIgnoreCase("")) {
                    accountStatusText.setText(rawStatus);
                } else {
                    accountStatusText.setText(NA);
                }
                usernameText.setSelected(true);
                isTrialText.setText(NA);
                activeConnectionText.setText(NA);
                maxConnText.setText(NA);
                createdAtText.setText(NA);
                // The code-login JSON supplies only username, status and expiry, so the other four
                // rows get N/A and are hidden as well.
                activeConnLayout.setVisibility(View.GONE);
                createdAtLayout.setVisibility(View.GONE);
                maxConnLayout.setVisibility(View.GONE);
                trialLayout.setVisibility(View.GONE);

            } else {
                // Other connections read their stored user info asynchronously; the views are
                // filled later by bindUserInfo.
                loadUserInfoFromDb();
            }
        }
    }

    /**
     * The anonymous task keeps a reference to this fragment until it completes, which is what the
     * suppressed lint warning is about.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadUserInfoFromDb() {
        new BackgroundTask<Void, Void>() {
            // Written by doInBackground and read by onPostExecute; it is null when the database
            // holds no row for the connection's uid.
            public XstreamUserInfoModel fetchedInfo;

            @Override
            public Void doInBackground(Void... params) {
                fetchedInfo = AppDatabase.getInstance(activityOf(SettingsAccountInfo.this))
                        .getXstreamUserInfo(connectionInfo.getUid());
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                applyUserInfo(SettingsAccountInfo.this, fetchedInfo);
            }
        }.execute();
    }

    /**
     * A null userInfo is valid input: each field then shows N/A, and the expiry shows unlimited.
     */
    private void bindUserInfo(XstreamUserInfoModel userInfo) {
        String expiryDate;
        // Expiry is stored in epoch seconds. For example, "1700000000" is multiplied by 1000 and
        // formatted as dd MMM yyyy. Empty, null or non-numeric text means unlimited rather than
        // N/A.
        if (userInfo == null || userInfo.getExpiry_date() == null || userInfo.getExpiry_date().equalsIgnoreCase("")) {
            expiryDate = settingsActivity.getString(com.jhony.hd.mainplayer.purple.R.string.str_unlimited);
        } else {
            try {
                expiryDate = UtilMethods.formatDate(Long.parseLong(userInfo.getExpiry_date()) * 1000L, "dd MMM yyyy");
            } catch (Exception e) {
                expiryDate = settingsActivity.getString(R.string.str_unlimited);
            }
        }

        String createdAt;
        try {
            // Creation time is parsed the same way as expiry, but a missing or bad value shows N/A
            // instead of unlimited.
            if (userInfo == null || userInfo.getCreated_at() == null || userInfo.getCreated_at().equalsIgnoreCase("")) {
                createdAt = NA;
            } else {
                createdAt = UtilMethods.formatDate(Long.parseLong(userInfo.getCreated_at()) * 1000L, "dd MMM yyyy");
            }
        } catch (Exception e) {
            createdAt = NA;
        }


        // These fields only fall back to N/A on null, so an empty string from the database is
        // shown as blank text.
        String username = userInfo != null && userInfo.getUser_name() != null ? userInfo.getUser_name() : NA;
        String status = userInfo != null && userInfo.getAccount_status() != null ? userInfo.getAccount_status() : NA;
        String trial = userInfo != null && userInfo.getIs_trial() != null ? userInfo.getIs_trial() : NA;
        // Active connections also treat the literal text "null" and the empty string as missing.
        String activeConn = userInfo != null && userInfo.getActive_connection() != null &&
                !userInfo.getActive_connection().equalsIgnoreCase("null") && !userInfo.getActive_connection().equalsIgnoreCase("") ?
                userInfo.getActive_connection() : NA;
        String maxConn = userInfo != null && userInfo.getMax_connection() != null ? userInfo.getMax_connection() : NA;

        usernameText.setText(username);
        usernameText.setSelected(true);
        accountStatusText.setText(status);
        expiryDateText.setText(expiryDate);
        isTrialText.setText(trial);
        activeConnectionText.setText(activeConn);
        maxConnText.setText(maxConn);
        createdAtText.setText(createdAt);

        // Only this database path moves focus to the back button; the code-login branch leaves
        // focus where it is.
        backButton.requestFocus();
    }

    /**
     * Called from the task's onPostExecute so the row can reach the private bind method.
     */
    public static void applyUserInfo(SettingsAccountInfo fragment, XstreamUserInfoModel userInfo) {
        fragment.bindUserInfo(userInfo);
    }

    /**
     * Used by the background task and the dialog callback to reach the host activity captured in
     * onCreate.
     */
    public static SettingsFragmentActivity activityOf(SettingsAccountInfo fragment) {
        return fragment.settingsActivity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back closes the whole host activity, not just this fragment; requireNonNull throws if
        // the fragment is already detached.
        if (id == com.jhony.hd.mainplayer.purple.R.id.tv_btn_back) {
            Objects.requireNonNull(getActivity()).finish();
        } else if (id == com.jhony.hd.mainplayer.purple.R.id.tv_btn_logout) {
            // The button is gone when this flag is false, but the check stops a stray click from
            // acting anyway.
            if (!logoutVisible) {
                return;
            }
            if (hasProfiles) {
                // The connection is passed under the "extra_connection" key, so
                // ChooseProfileActivity works on the same connection shown here.
                startActivity(new Intent(getActivity(),
                        ChooseProfileActivity.class).putExtra("extra_connection", connectionInfo));
            } else {
                DialogHelper.showConfirmDialog(getActivity(),
                        com.jhony.hd.mainplayer.purple.R.drawable.ic_switch_account_svg,
                        getResources().getString(com.jhony.hd.mainplayer.purple.R.string.switch_playlist),
                        getResources().getString(com.jhony.hd.mainplayer.purple.R.string.switch_playlist_message),
                        getResources().getString(com.jhony.hd.mainplayer.purple.R.string.yes),
                        getResources().getString(com.jhony.hd.mainplayer.purple.R.string.no),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After the playlist switch is started with false, finishAffinity
                                // closes the settings activity and the activities below it in the
                                // task that share its affinity.
                                SubscriptionDialogs.switchPlaylist(activityOf(SettingsAccountInfo.this), false);
                                activityOf(SettingsAccountInfo.this).finishAffinity();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }
                );
            }
        }

    }
}
