/*
 * Builds and shows a grid of setting entries, each a SettingModel carrying a label, an icon and an
 * integer constant that later decides what a click opens. onCreate stores the host activity.
 * onCreateView binds the layout views and calls loadSettings, which fills settingModels from the
 * remote config and connection info, wires an adapter and grid, and sets the visibility of the
 * separate fixed layout rows. Two background tasks then edit the same list:
 * loadProfileAndAuthorization adds an authorization entry and fills or drops the profile entry
 * before revealing the grid, and refreshProfileItem, run on each resume, updates the profile entry
 * in place. Clicks go through the adapter listener, and handleKeyDown, when the host calls it,
 * moves focus from the first grid row to the header.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingListActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ProfileModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SettingModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

import java.util.ArrayList;

import unnamed.AppHelper;
import unnamed.SubscriptionDialogs;
import unnamed.AccountUtils;
import unnamed.BackgroundTask;
import unnamed.SettingsAdapter;
import unnamed.AnalyticsTracker;

public class SettingListFragmentNew extends Fragment implements View.OnClickListener {
    public static final String TAG = "SettingListFragmentNew";
    /**
     * Column count of the grid on non-television devices; handleKeyDown uses the same value to
     * decide whether a position lies in the first row, so the two must stay in step.
     */
    public static final int SPAN_COUNT = 5;
    public LinearLayout aboutUsLayout;
    public LinearLayout appPluginLayout;
    public LinearLayout streamFormatLayout, parentalControlLayout, playerSelectionLayout, externalPlayerLayout,
            timeFormatLayout, clearCacheLayout, changeLanguageLayout, privacyPolicyLayout,
            supportUsLayout, checkUpdateLayout, shareScreenLayout, speedTestLayout, generalSettingsLayout,
            deviceTypeLayout, refreshDataLayout, liveChatLayout;
    public View streamFormatView, clearCacheView, privacyLineView, supportLineView, shareScreenView, deviceView;
    public LiveVerticalGridView settingGrid;
    public RecyclerView settingRecyclerView;
    public SettingListActivity activity;

    public static SettingListFragmentNew newInstance() {
        return new SettingListFragmentNew();
    }

    /**
     * Backing list shared by reference with the adapter; its order is the grid order, and the
     * background tasks insert and remove entries in it, so each change must be followed by an
     * adapter notification.
     */
    public ArrayList<SettingModel> settingModels;
    public SettingsAdapter adapter;
    public ProgressBar progressBar;
    public RemoteConfigModel remoteConfig;
    /**
     * Written by the grid's selection listener in loadSettings and read by handleKeyDown; it stays
     * 0 until the grid reports a selection.
     */
    public int selectedPosition;

    /**
     * The constant becomes the entry's id: the click listener switches on it and openSetting
     * passes it on as the request tag.
     */
    public final void addSettingItem(ArrayList<SettingModel> items, String name, int icon, int constant) {
        SettingModel model = new SettingModel();
        model.setSettingname(name);
        model.setSetingic(icon);
        model.setSettingconst(constant);
        items.add(model);
    }

    /**
     * Appends to the settingModels field rather than to a new list, so the field must be non-null
     * before this runs; it returns that same list. Entries appear in the order added. For example,
     * with an active profile, an unlinked account, remove-ads shown and a "portal" connection, the
     * list starts with constants 29, 1, 30, 26, 2, 3, 4, 5.
     */
    public final ArrayList<SettingModel> buildSettingItems(RemoteConfigModel config) {
        // The entry with constant 29 and an empty name reserves the first slot for the active
        // profile; upsertProfileItem later fills it, or removeEmptyProfileItem drops it when no
        // profile row is found.
        if (activity.connectionInfo != null && activity.connectionInfo.getActiveProfileId() != null) {
            SettingModel profilePlaceholder = new SettingModel();
            profilePlaceholder.setSettingconst(29);
            profilePlaceholder.setSettingname("");
            profilePlaceholder.setProfileImageUrl("");
            settingModels.add(profilePlaceholder);
        }
        addSettingItem(settingModels, activity.getString(R.string.settings_acc_info), R.drawable.ic_settings_user_info, 1);
        if (!AccountUtils.isAccountLinked()) {
            addSettingItem(settingModels, activity.getString(R.string.my_purple_account), R.drawable.ic_switch_account_svg, 30);
        }
        if (UtilMethods.isShowRemoveAds()) {
            addSettingItem(settingModels, activity.getString(R.string.str_dashboard_premium), R.drawable.ic_ads_remove, 26);
        }
        // The stream-format entry exists only for the "portal" and "onestream" connection types,
        // compared case-insensitively; loadSettings applies the same test to the fixed row.
        if (activity.connectionInfo.getType().equalsIgnoreCase("portal") ||
                activity.connectionInfo.getType().equalsIgnoreCase("onestream")) {
            addSettingItem(settingModels, activity.getString(R.string.settings_stream_format), R.drawable.ic_settings_strream_format, 2);
        }
        addSettingItem(settingModels, activity.getString(R.string.settings_parental_control), R.drawable.ic_settings_parent_control_svg, 3);
        addSettingItem(settingModels, activity.getString(R.string.settings_player_selection), R.drawable.ic_settings_player_selection_svg, 4);
        addSettingItem(settingModels, activity.getString(R.string.settings_external_player), R.drawable.ic_settings_external_players_svg, 5);
        if (config.isIs_remote_support()) {
            addSettingItem(settingModels, activity.getString(R.string.settings_share_screen), R.drawable.ic_share_screen_svg, 6);
        }
        addSettingItem(settingModels, activity.getString(R.string.settings_time_format), R.drawable.ic_settings_clock_svg, 7);
        // clear_catch is a string flag: only a non-null value equal to "true", ignoring case, adds
        // the entry.
        if (config.getClear_catch() != null && config.getClear_catch().equalsIgnoreCase("true")) {
            addSettingItem(settingModels, activity.getString(R.string.settings_clear_catch), R.drawable.ic_settings_clear_catch_svg, 8);
        }
        addSettingItem(settingModels, activity.getString(R.string.settings_change_language), R.drawable.ic_settings_languages_svg, 9);
        if (config.getWeb_privacy_policy() != null && !config.getWeb_privacy_policy().equals("")) {
            addSettingItem(settingModels, activity.getString(R.string.settings_privacy_policy), R.drawable.ic_privacy_policy_svg, 10);
        }
        // The support entry needs all four support fields non-empty; one empty field leaves it
        // out.
        if (!config.getSupport_email().equals("") &&
                !config.getSupport_whatsapp().equals("") &&
                !config.getSupport_skype().equals("") &&
                !config.getSupport_telegram().equals("")) {
            addSettingItem(settingModels, activity.getString(R.string.settings_support_us), R.drawable.ic_settings_support_svg, 11);
        }
        if (config.isApp_external_plugin()) {
            addSettingItem(settingModels, activity.getString(R.string.settings_app_plugin), R.drawable.ic_extension_black_24dp, 12);
        }
        addSettingItem(settingModels, activity.getString(R.string.settings_check_update), R.drawable.ic_settings_update_svg, 13);
        addSettingItem(settingModels, activity.getString(R.string.settings_speed_test), R.drawable.ic_settings_speed_test_svg, 14);
        if (UtilMethods.isGeneralSettingsEnabled(config)) {
            addSettingItem(settingModels, activity.getString(R.string.settings_general_setting), R.drawable.ic_settings_general_settings, 15);
        }
        if (AppHelper.isSubProfileEnabled(config) && AppHelper.isSubprofileAllowed(config)) {
            addSettingItem(settingModels, activity.getString(R.string.settings_subprofile_setting),
                    R.drawable.ic_baseline_supervised_user_circle_24, 25);
        }
        if (config.getTheme_change_allow() != null && config.getTheme_change_allow().equalsIgnoreCase("true")) {
            addSettingItem(settingModels, activity.getString(R.string.settings_themes), R.drawable.ic_theme_style_24, 24);
        }
        if (config.isShow_device_type()) {
            addSettingItem(settingModels, activity.getString(R.string.settings_device_type), R.drawable.ic_settings_device_svg, 16);
        }
        addSettingItem(settingModels, activity.getString(R.string.settings_refresh_data), R.drawable.ic_refresh_main_svg, 17);
        // A chat URL must be non-null, non-empty and contain "http" to add the entry; loadSettings
        // repeats this test for the fixed row.
        if (config.getChat_url() != null && !config.getChat_url().equals("") && config.getChat_url().contains("http")) {
            addSettingItem(settingModels, activity.getString(R.string.live_chat_support), R.drawable.ic_chat_black_24dp, 18);
        }
        // requireContext needs the fragment to be attached, which holds while onCreateView is
        // running.
        if (UtilMethods.isPrivacyConsentNeeded(requireContext())) {
            addSettingItem(settingModels, activity.getString(R.string.privacy_consent),
                    R.drawable.ic_baseline_security_24, 27);
        }
        return settingModels;
    }

    public final void loadProfileAndAuthorization() {
        // The profile id is read before the task starts, so the background thread works with a
        // fixed value even if the connection info changes meanwhile.
        Long pid = activity.connectionInfo != null ? activity.connectionInfo.getActiveProfileId() : null;
        new BackgroundTask<Void, Object[]>() {
            @Override
            public Object[] doInBackground(Void... v) {
                // Result slot 0 is the logged-in user and slot 1 the active profile, or null when
                // there is no profile id; onPostExecute reads them by these positions.
                return new Object[]{
                        com.zalnotec.androidx.videoplayer.database.AppDatabase.getInstance(getParentActivity(SettingListFragmentNew.this)).getLoggedInUser(),
                        pid != null ? com.zalnotec.androidx.videoplayer.database.AppDatabase.getInstance(getParentActivity(SettingListFragmentNew.this)).profileDao().getProfileById(pid) : null
                };
            }

            @Override
            public void onPostExecute(Object[] r) {
                super.onPostExecute(r);
                // The task may finish after the fragment is detached or before the adapter exists,
                // as when the list was empty and loadSettings built no adapter; in those cases
                // nothing is touched.
                if (!isAdded() || settingModels == null || adapter == null) return;
                // The authorization entry, constant 28, is added only when a logged-in user row
                // exists and the UI mode is not television.
                if (r != null && r[0] != null && !isTvMode()) {
                    SettingModel authItem = new SettingModel();
                    authItem.setSettingname(getParentActivity(SettingListFragmentNew.this).getString(R.string.device_authorization_center));
                    authItem.setSetingic(R.drawable.ic_settings_device_svg);
                    authItem.setSettingconst(28);
                    // The index is taken before the profile entry is upserted. For [29, 1, 30, 3,
                    // ...] with no entry 26, the entry with constant 30 sits at index 2, so the
                    // new entry goes to index 3.
                    settingModels.add(findAccountInsertIndex(), authItem);
                }
                if (r != null && r[1] != null) {
                    // With a profile row the placeholder is filled in; without one, the empty
                    // placeholder is removed so no blank tile remains.
                    upsertProfileItem((ProfileModel) r[1]);
                } else {
                    removeEmptyProfileItem();
                }
                // Several structural changes may have happened at once, so the whole data set is
                // refreshed rather than single items.
                adapter.notifyDataSetChanged();
                // Only here is the grid revealed and the progress bar hidden; loadSettings left
                // the grid invisible until this task finishes.
                getProgressBar(SettingListFragmentNew.this).setVisibility(View.GONE);
                getSettingGrid(SettingListFragmentNew.this).setVisibility(View.VISIBLE);
                getSettingGrid(SettingListFragmentNew.this).requestFocus();
            }
        }.execute();
    }

    // Returns the previous index of the profile entry, or -1 when it was newly added at the top.
    public final int upsertProfileItem(ProfileModel p) {
        // The existing entry object is reused when present, so its position and adapter binding
        // stay the same and only its fields change.
        int existingIdx = findSettingIndex(29);
        SettingModel profileItem = existingIdx != -1 ? settingModels.get(existingIdx) : new SettingModel();
        profileItem.setSettingconst(29);
        profileItem.setSettingname(p.getProfileName());
        // A null image is stored as an empty string so later readers of the URL never see null.
        profileItem.setProfileImageUrl(p.getProfileImage() != null ? p.getProfileImage() : "");
        // A new entry is put at index 0, matching where buildSettingItems places the placeholder.
        if (existingIdx == -1) settingModels.add(0, profileItem);
        return existingIdx;
    }

    public final void removeEmptyProfileItem() {
        int idx = findSettingIndex(29);
        // Only an entry with an empty name, the placeholder from buildSettingItems, is removed; a
        // profile entry already filled with a name stays.
        if (idx != -1 && settingModels.get(idx).getSettingname().isEmpty())
            settingModels.remove(idx);
    }

    /**
     * Linear scan that returns the first entry with the given constant, or -1 when none matches,
     * including on an empty list.
     */
    public final int findSettingIndex(int constant) {
        for (int i = 0; i < settingModels.size(); i++)
            if (settingModels.get(i).getSettingconst() == constant) return i;
        return -1;
    }

    // Index at the premium entry if present, else right after the account entry, else at the end.
    public final int findAccountInsertIndex() {
        // Tracks the last entry with constant 30 seen so far; an entry with constant 26 ends the
        // scan at once, since the new item goes in front of it.
        int myPurpleIdx = -1;
        for (int i = 0; i < settingModels.size(); i++) {
            int c = settingModels.get(i).getSettingconst();
            if (c == 26) return i;
            if (c == 30) myPurpleIdx = i;
        }
        // Example: for [29, 1, 30, 2] no 26 is found and 30 is at index 2, so 3 is returned; for
        // [1, 2] neither is found and 2, the list size, is returned, which appends.
        return myPurpleIdx != -1 ? myPurpleIdx + 1 : settingModels.size();
    }

    // Pressing up from the first grid row moves focus to the header.
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of DPAD_UP is consumed, and only for positions in the first row (6
        // columns on a television, SPAN_COUNT otherwise) while focus is on frame_vod. Every other
        // key is left to the caller by returning false.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // getCurrentFocus can be null when nothing holds focus, so it is checked before
            // reading the id.
            if (activity.getCurrentFocus() != null
                    && activity.getCurrentFocus().getId() == R.id.frame_vod
                    && selectedPosition < (AppHelper.isTvDevice(activity) ? 6 : SPAN_COUNT)) {
                // Focus moves to the header's app-plugin view, which lives on the host activity
                // and not in this fragment's layout.
                activity.headerView.appPluginLayout.requestFocus();
                return true;
            }
        }
        return false;
    }


    public final void refreshProfileItem() {
        // Without an active profile id there is nothing to look up, so no task starts.
        if (activity.connectionInfo == null || activity.connectionInfo.getActiveProfileId() == null) return;
        long pid = activity.connectionInfo.getActiveProfileId();
        new BackgroundTask<Void, com.zalnotec.androidx.videoplayer.models.ProfileModel>() {
            @Override
            public com.zalnotec.androidx.videoplayer.models.ProfileModel doInBackground(Void... v) {
                return com.zalnotec.androidx.videoplayer.database.AppDatabase.getInstance(getParentActivity(SettingListFragmentNew.this)).profileDao().getProfileById(pid);
            }

            @Override
            public void onPostExecute(com.zalnotec.androidx.videoplayer.models.ProfileModel p) {
                super.onPostExecute(p);
                // A missing profile row leaves the list as it is; unlike
                // loadProfileAndAuthorization, this path never removes the profile entry.
                if (!isAdded() || p == null || settingModels == null || adapter == null) return;
                int idx = upsertProfileItem(p);
                // When the entry was reused, only its row is rebound; when it was newly put at
                // index 0, an insertion at 0 is reported so the later rows shift.
                if (idx != -1) adapter.notifyItemChanged(idx);
                else adapter.notifyItemInserted(0);
            }
        }.execute();
    }

    /**
     * These static accessors hand fields and methods to callers holding a fragment reference; the
     * anonymous tasks and listeners here reach the activity, grid, progress bar and config through
     * them. The list is returned by reference, so changes made by a caller show in the grid.
     */
    public static ArrayList getSettingModels(SettingListFragmentNew fragment) {
        return fragment.settingModels;
    }

    public static RemoteConfigModel getRemoteConfig(SettingListFragmentNew fragment) {
        return fragment.remoteConfig;
    }



    /**
     * Runs after loadSettings has set the fixed rows; it only hides, and uses INVISIBLE, so the
     * privacy row and its divider keep their space in the layout.
     */
    private void hidePrivacyPolicyIfEmpty() {
        if (remoteConfig != null &&
                (remoteConfig.getWeb_privacy_policy() == null || remoteConfig.getWeb_privacy_policy().equals(""))) {
            privacyPolicyLayout.setVisibility(View.INVISIBLE);
            privacyLineView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the support row only when all four support fields are empty, while buildSettingItems
     * adds the grid entry only when all four are non-empty.
     */
    private void hideSupportIfEmpty() {
        if (remoteConfig != null && remoteConfig.getSupport_email().equals("")
                && remoteConfig.getSupport_whatsapp().equals("")
                && remoteConfig.getSupport_skype().equals("")
                && remoteConfig.getSupport_telegram().equals("")) {
            supportLineView.setVisibility(View.INVISIBLE);
            supportUsLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses GONE, so the clear-cache row and its divider take no space when the flag is null or
     * anything other than "true".
     */
    private void hideClearCacheIfDisabled() {
        if (remoteConfig != null &&
                (remoteConfig.getClear_catch() == null ||
                        !remoteConfig.getClear_catch().equalsIgnoreCase("true"))) {
            clearCacheLayout.setVisibility(View.GONE);
            clearCacheView.setVisibility(View.GONE);
        }
    }

    private void hidePluginIfDisabled() {
        if (remoteConfig != null && !remoteConfig.isApp_external_plugin()) {
            appPluginLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the system UI mode type is television; if the service is unavailable the
     * result is false.
     */
    public final boolean isTvMode() {
        android.app.UiModeManager uiModeManager = (android.app.UiModeManager)
                activity.getSystemService(android.content.Context.UI_MODE_SERVICE);
        return uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }



    public static SettingListActivity getParentActivity(SettingListFragmentNew fragment) {
        return fragment.activity;
    }

    public static ProgressBar getProgressBar(SettingListFragmentNew fragment) {
        return fragment.progressBar;
    }

    public static LiveVerticalGridView getSettingGrid(SettingListFragmentNew fragment) {
        return fragment.settingGrid;
    }

    public static void setSelectedPosition(SettingListFragmentNew fragment, int pos) {
        fragment.selectedPosition = pos;
    }

    public static int getAccountInsertIndex(SettingListFragmentNew fragment) {
        return fragment.findAccountInsertIndex();
    }

    public static int applyProfile(SettingListFragmentNew fragment, ProfileModel profile) {
        return fragment.upsertProfileItem(profile);
    }

    public static void removeProfileItem(SettingListFragmentNew fragment) {
        fragment.removeEmptyProfileItem();
    }

    public static boolean isTvMode(SettingListFragmentNew fragment) {
        return fragment.isTvMode();
    }

    public static void openSetting(SettingListFragmentNew fragment, int tag, String name) {
        fragment.openSetting(tag, name);
    }

    /**
     * Must run before loadSettings, which reads the grid, the progress bar and the fixed rows
     * bound here; every fixed row sends its clicks to this fragment's onClick.
     */
    private void bindViews(View view) {
        aboutUsLayout = view.findViewById(R.id.ll_about_us);
        appPluginLayout = view.findViewById(R.id.ll_appplugin);
        streamFormatLayout = view.findViewById(R.id.ll_stream_format);
        parentalControlLayout = view.findViewById(R.id.ll_parental_control);
        playerSelectionLayout = view.findViewById(R.id.ll_player_selection);
        externalPlayerLayout = view.findViewById(R.id.ll_external_player);
        timeFormatLayout = view.findViewById(R.id.ll_time_format);
        clearCacheLayout = view.findViewById(R.id.ll_clear_catch);
        changeLanguageLayout = view.findViewById(R.id.ll_change_language);
        privacyPolicyLayout = view.findViewById(R.id.ll_privacy_policy);
        supportUsLayout = view.findViewById(R.id.ll_support_us);
        supportLineView = view.findViewById(R.id.view_supportline);
        privacyLineView = view.findViewById(R.id.view_privacyline);
        clearCacheView = view.findViewById(R.id.view_clearcache);
        checkUpdateLayout = view.findViewById(R.id.ll_check_update);
        shareScreenLayout = view.findViewById(R.id.ll_share_screen);
        speedTestLayout = view.findViewById(R.id.ll_speed_test);
        generalSettingsLayout = view.findViewById(R.id.ll_general_settings);
        deviceTypeLayout = view.findViewById(R.id.ll_device_type);
        refreshDataLayout = view.findViewById(R.id.ll_refresh_data);
        liveChatLayout = view.findViewById(R.id.ll_livechatsupport);
        streamFormatView = view.findViewById(R.id.view_stream_format);
        shareScreenView = view.findViewById(R.id.view_share_screen);
        deviceView = view.findViewById(R.id.device_view);

        aboutUsLayout.setOnClickListener(this);
        streamFormatLayout.setOnClickListener(this);
        parentalControlLayout.setOnClickListener(this);
        playerSelectionLayout.setOnClickListener(this);
        externalPlayerLayout.setOnClickListener(this);
        timeFormatLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        supportUsLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        shareScreenLayout.setOnClickListener(this);
        changeLanguageLayout.setOnClickListener(this);
        speedTestLayout.setOnClickListener(this);
        generalSettingsLayout.setOnClickListener(this);
        deviceTypeLayout.setOnClickListener(this);
        refreshDataLayout.setOnClickListener(this);
        appPluginLayout.setOnClickListener(this);
        liveChatLayout.setOnClickListener(this);

        settingGrid = view.findViewById(R.id.setting_grid);
        settingRecyclerView = view.findViewById(R.id.setting_rv);
        progressBar = view.findViewById(R.id.progress_settings);
    }

    private void loadSettings() {
        // buildSettingItems appends to this field, so a fresh list is set first; building again
        // without this line would append duplicates.
        settingModels = new ArrayList<>();
        remoteConfig = MyApplication.getRemoteConfig();
        settingModels = buildSettingItems(remoteConfig);

        // The adapter and grid setup happen only for a non-empty list; otherwise the adapter stays
        // null and the later task returns early.
        if (settingModels != null && !settingModels.isEmpty()) {
            // The grid stays hidden behind the progress bar until loadProfileAndAuthorization has
            // finished adjusting the list.
            settingGrid.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            adapter = new SettingsAdapter(activity, settingModels, new SettingsAdapter.ItemListener() {
                @Override
                public void onItemClick(SettingsAdapter.SettingHolder holder, int position) {
                    // The position indexes the live list, which the background tasks may have
                    // changed; their adapter notifications keep these positions aligned with the
                    // grid.
                    SettingModel item = settingModels.get(position);
                    AnalyticsTracker.getInstance().trackClick(item, item.getSettingname());
                    // Constant 15 opens SettingGeneralActivity directly and 26 shows the
                    // subscription dialog; every other constant, and 6 when not gated, goes
                    // through openSetting.
                    if (item.getSettingconst() == 15) {
                        getParentActivity(SettingListFragmentNew.this).startActivity(
                                new Intent(getParentActivity(SettingListFragmentNew.this),
                                        com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity.class)
                                        .putExtra("connectionInfoModel", getParentActivity(SettingListFragmentNew.this).connectionInfo)
                        );
                    } else if (item.getSettingconst() == 26) {
                        SubscriptionDialogs.showSubscriptionDialog(getParentActivity(SettingListFragmentNew.this), false);
                    } else if (item.getSettingconst() == 6) {
                        // Constant 6 is gated behind the rewarded-ad dialog only when the config
                        // is present, the user is not subscribed, a rewarded ad exists on the
                        // activity, in-app subscription status is on and the ad is loaded; failing
                        // any of these opens the setting directly.
                        if (getRemoteConfig(SettingListFragmentNew.this) != null
                                && !getRemoteConfig(SettingListFragmentNew.this).isIs_subscribed()
                                && getParentActivity(SettingListFragmentNew.this).rewardedAd != null
                                && getRemoteConfig(SettingListFragmentNew.this).getSub_in_app_status()
                                && AppHelper.isRewardedAdLoaded(getParentActivity(SettingListFragmentNew.this).rewardedAd)) {
                            AppHelper.showRewardedUnlockDialog(getParentActivity(SettingListFragmentNew.this),
                                    getParentActivity(SettingListFragmentNew.this).getString(R.string.str_rewarded_unlock_share_screen),
                                    getParentActivity(SettingListFragmentNew.this).getString(R.string.str_rewarded_unlock_share_screen_text),
                                    getParentActivity(SettingListFragmentNew.this).rewardedAd);
                        } else {
                            openSetting(6, item.getSettingname());
                        }
                    } else {
                        openSetting(item.getSettingconst(), item.getSettingname());
                    }
                }

                @Override
                public void onItemFocused(SettingsAdapter.SettingHolder holder, int position) {
                }

                @Override
                public void onItemLongClick(SettingsAdapter.SettingHolder holder, int position) {
                }
            });

            // Television devices get 6 columns without wrap-around focus; other devices get a
            // vertical GridLayoutManager with SPAN_COUNT columns. handleKeyDown mirrors these two
            // column counts.
            if (AppHelper.isTvDevice(activity)) {
                settingGrid.setNumColumns(6);
                settingGrid.setLoop(false);
            } else {
                settingGrid.setLayoutManager(new GridLayoutManager(activity, SPAN_COUNT, GridLayoutManager.VERTICAL, false));
            }
            settingGrid.setVerticalSpacing(10);
            settingGrid.setHorizontalSpacing(10);
            // Keeps the selected child focused across relayouts, such as the one caused by
            // notifyDataSetChanged when the background task edits the list.
            settingGrid.setPreserveFocusAfterLayout(true);
            settingGrid.setAdapter(adapter);
            settingGrid.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    // Records the adapter position of each newly selected child so handleKeyDown
                    // can tell whether it is in the first row.
                    selectedPosition = position;
                }
            });
        }


        // Started even when the list is empty; its result handler checks for a null adapter and
        // then does nothing.
        loadProfileAndAuthorization();

        // Uses the same connection-type test as buildSettingItems, so the fixed stream-format row
        // and the grid entry agree.
        if (!activity.connectionInfo.getType().equalsIgnoreCase("portal") &&
                !activity.connectionInfo.getType().equalsIgnoreCase("onestream")) {
            streamFormatLayout.setVisibility(View.GONE);
            streamFormatView.setVisibility(View.GONE);
        } else {
            streamFormatLayout.setVisibility(View.VISIBLE);
            streamFormatView.setVisibility(View.VISIBLE);
        }
        if (remoteConfig.isIs_remote_support()) {
            shareScreenLayout.setVisibility(View.VISIBLE);
            shareScreenView.setVisibility(View.VISIBLE);
        } else {
            shareScreenLayout.setVisibility(View.GONE);
            shareScreenView.setVisibility(View.GONE);
        }
        if (remoteConfig.isShow_device_type()) {
            deviceTypeLayout.setVisibility(View.VISIBLE);
            deviceView.setVisibility(View.VISIBLE);
        } else {
            deviceTypeLayout.setVisibility(View.GONE);
            deviceView.setVisibility(View.GONE);
        }
        if (remoteConfig.getChat_url() != null && !remoteConfig.getChat_url().equals("") &&
                remoteConfig.getChat_url().contains("http")) {
            liveChatLayout.setVisibility(View.VISIBLE);
        } else {
            liveChatLayout.setVisibility(View.GONE);
        }
        // These run last, so their hiding takes effect after the visibility choices made above.
        hideSupportIfEmpty();
        hidePrivacyPolicyIfEmpty();
        hideClearCacheIfDisabled();
        hidePluginIfDisabled();
    }

    /**
     * The tag is the entry's constant and the name its label; the receiving activity gets them as
     * "req_tag" and "req_name" together with the connection info.
     */
    public final void openSetting(int tag, String name) {
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_tag", tag);
        intent.putExtra("req_name", name);
        intent.putExtra("connectionInfoModel", activity.connectionInfo);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingListActivity, or this cast throws; the reference is stored
        // here because onCreateView and every later step read it.
        this.activity = (SettingListActivity) this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_setting_listnew, container, false);
        bindViews(view);
        loadSettings();
        return view;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is created in onCreateView, so the null check skips the refresh until it
        // exists; each resume then re-reads the active profile so a changed name or image shows in
        // its tile.
        if (settingModels != null) refreshProfileItem();
    }

}
