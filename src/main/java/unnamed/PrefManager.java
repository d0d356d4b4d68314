package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.views.FlowLayout;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * The app's settings and saved state, in one SharedPreferences file.
 */
public class PrefManager {

    private static final String PREF_NAME = "app_prefs";
    private static final String KEY_REMOTE_CONFIG = "remote_config";
    private static final String KEY_CONFIG_RESPONSE = "config_response";
    private static final String KEY_PROVIDER_CONFIG = "provider_config";
    private static final String KEY_ACTIVE_UID = "active_uid";
    private static final String KEY_LOGGED_IN = "logged_in";

    private final SharedPreferences preferences;
    private RemoteConfigModel remoteConfig;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Stores the config response as it came from the server, still encoded. */
    public void saveConfigResponse(String response) {
        preferences.edit().putString(KEY_CONFIG_RESPONSE, response).apply();
    }

    public String getConfigResponse() {
        return preferences.getString(KEY_CONFIG_RESPONSE, null);
    }

    /** Stores the provider's answer to the code login (JSON), which ConfigSaver applies over the config. */
    public void saveProviderConfig(String json) {
        preferences.edit().putString(KEY_PROVIDER_CONFIG, json).apply();
    }

    /** The provider's answer to the code login, null before one came. */
    public String getProviderConfig() {
        return preferences.getString(KEY_PROVIDER_CONFIG, null);
    }

    /** Stores the decoded config JSON; getRemoteConfig reads it back. */
    public void saveRemoteConfig(String json) {
        preferences.edit().putString(KEY_REMOTE_CONFIG, json).apply();
        remoteConfig = null;
    }

    /** The saved config, or null before one was loaded. */
    public RemoteConfigModel getRemoteConfig() {
        if (remoteConfig == null) {
            String json = preferences.getString(KEY_REMOTE_CONFIG, null);
            if (json != null) {
                remoteConfig = new Gson().fromJson(json, RemoteConfigModel.class);
            }
        }
        return remoteConfig;
    }

    /** Drops the cached config, so that the next getRemoteConfig reads the saved one again. */
    public void refreshSettings() {
        remoteConfig = null;
    }

    /** Whether a login has completed; source names who set it, for the log. */
    public void setLoggedIn(boolean loggedIn, String source) {
        Log.d("PrefManager", "logged in = " + loggedIn + " (" + source + ")");
        preferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    /** The uid of the connection in use, 0 when none is. */
    public long getActiveUid() {
        return preferences.getLong(KEY_ACTIVE_UID, 0L);
    }

    public void setActiveUid(long uid) {
        preferences.edit().putLong(KEY_ACTIVE_UID, uid).apply();
    }

    private static final String KEY_SELECTED_PROFILE_ID = "selected_profile_id";
    private static final String KEY_PROFILE_PIN = "profile_pin";
    private static final String KEY_DEFAULT_PIN = "default_pin";

    /** The profile whose parental PIN the prefs hold (set with setPinForProfile), -1 for none. */
    public long getSelectedProfileId() {
        return preferences.getLong(KEY_SELECTED_PROFILE_ID, -1L);
    }

    /** The parental PIN of the selected profile, null when none is stored. */
    public String getPinForProfile() {
        return preferences.getString(KEY_PROFILE_PIN, null);
    }

    /** Selects the profile and stores its parental PIN; -1 with null means no profile applies. */
    public void setPinForProfile(long profileId, String pin) {
        preferences.edit().putLong(KEY_SELECTED_PROFILE_ID, profileId).putString(KEY_PROFILE_PIN, pin).apply();
    }

    /** The parental PIN used when no profile is selected, or the selected one has none; null if unset. */
    public String getDefaultPin() {
        return preferences.getString(KEY_DEFAULT_PIN, null);
    }

    public void setDefaultPin(String pin) {
        preferences.edit().putString(KEY_DEFAULT_PIN, pin).apply();
    }

    private static final String KEY_INTRO_COMPLETED = "intro_completed";
    private static final String KEY_DEVICE_TYPE_CHOSEN = "device_type_chosen";
    private static final String KEY_TV_LAYOUT = "tv_layout";
    private static final String KEY_BOOT_OPTION_SELECTED = "boot_option_selected";
    private static final String KEY_BOOT_OPTION_ENABLED = "boot_option_enabled";
    private static final String KEY_PERMISSION_SHOWN = "permission_shown";
    private static final String KEY_PLUGIN_SLIDE_SHOWN = "plugin_slide_shown";
    private static final String KEY_LANGUAGE_SELECTION_SHOWN = "language_selection_shown";
    private static final String KEY_LANGUAGE_SET = "language_set";

    /** Whether the intro ran to its end (or was skipped); the intro then closes at once. */
    public boolean isIntroCompleted() {
        return preferences.getBoolean(KEY_INTRO_COMPLETED, false);
    }

    public void setIntroCompleted(boolean completed) {
        preferences.edit().putBoolean(KEY_INTRO_COMPLETED, completed).apply();
    }

    /** Whether the user has chosen between the TV and the mobile layout. */
    public boolean isDeviceTypeChosen() {
        return preferences.getBoolean(KEY_DEVICE_TYPE_CHOSEN, false);
    }

    public void setDeviceTypeChosen(boolean chosen) {
        preferences.edit().putBoolean(KEY_DEVICE_TYPE_CHOSEN, chosen).apply();
    }

    /** The chosen layout: TV (true) or mobile (false); before a choice, whether the device is a TV. */
    public boolean isTvLayout() {
        return preferences.getBoolean(KEY_TV_LAYOUT, isBootOptionNeeded());
    }

    public void setTvLayout(boolean tvLayout) {
        preferences.edit().putBoolean(KEY_TV_LAYOUT, tvLayout).apply();
    }

    /** Starting with the device matters on TV boxes only, so only they are asked. */
    public boolean isBootOptionNeeded() {
        return MyApplication.getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** Whether the user has answered the start-with-the-device question. */
    public boolean isBootOptionSelected() {
        return preferences.getBoolean(KEY_BOOT_OPTION_SELECTED, false);
    }

    public void setBootOptionSelected(boolean selected) {
        preferences.edit().putBoolean(KEY_BOOT_OPTION_SELECTED, selected).apply();
    }

    /** Whether the app starts when the device has started (the intro's answer, changed in the general settings). */
    public boolean isBootOptionEnabled() {
        return preferences.getBoolean(KEY_BOOT_OPTION_ENABLED, false);
    }

    /** The answer: start the app when the device starts. */
    public void setBootOptionEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_BOOT_OPTION_ENABLED, enabled).apply();
    }

    /** Whether the storage permission was asked for (granted or not). */
    public boolean isPermissionShown() {
        return preferences.getBoolean(KEY_PERMISSION_SHOWN, false);
    }

    public void setPermissionShown(boolean shown) {
        preferences.edit().putBoolean(KEY_PERMISSION_SHOWN, shown).apply();
    }

    /** Whether the user has gone past the plugin apps slide. */
    public boolean isPluginSlideShown() {
        return preferences.getBoolean(KEY_PLUGIN_SLIDE_SHOWN, false);
    }

    public void setPluginSlideShown(boolean shown) {
        preferences.edit().putBoolean(KEY_PLUGIN_SLIDE_SHOWN, shown).apply();
    }

    public boolean isLanguageSelectionShown() {
        return preferences.getBoolean(KEY_LANGUAGE_SELECTION_SHOWN, false);
    }

    public void setLanguageSelectionShown(boolean shown) {
        preferences.edit().putBoolean(KEY_LANGUAGE_SELECTION_SHOWN, shown).apply();
    }

    /** Whether an app language has been chosen. */
    public boolean isLanguageSet() {
        return preferences.getBoolean(KEY_LANGUAGE_SET, false);
    }

    public void setLanguageSet(boolean set) {
        preferences.edit().putBoolean(KEY_LANGUAGE_SET, set).apply();
    }

    private static final String KEY_STREAM_FORMAT = "stream_format";
    private static final String KEY_STREAM_FORMAT_SELECTED = "stream_format_selected";
    private static final String KEY_USE_SELECTED_PLAYER = "use_selected_player";
    private static final String KEY_LAYOUT_CHANGE_SOURCE = "layout_change_source";
    private static final String KEY_VIEW_DNS = "view_dns";
    private static final String KEY_TIME_FORMAT_24_HOUR = "time_format_24_hour";
    private static final String KEY_LOCKED_APPS = "locked_apps";
    private static final String KEY_DASHBOARD_LAYOUT = "dashboard_layout";
    private static final String KEY_AUTO_UPDATE = "auto_update";
    private static final String KEY_APP_BACKGROUND = "app_background";
    private static final String KEY_CATCH_UP_TIME_SHIFT = "catch_up_time_shift";
    private static final String KEY_P2P = "p2p";
    private static final String KEY_RESUME_PLAYBACK = "resume_playback";

    /** The stream format chosen in settings: "m3u8", "ts" or DEFAULT_FORMAT (the provider's own links). */
    public String getStreamFormat() {
        return preferences.getString(KEY_STREAM_FORMAT, RequestNames.DEFAULT_FORMAT);
    }

    public void setStreamFormat(String format) {
        preferences.edit().putString(KEY_STREAM_FORMAT, format).apply();
    }

    /** Whether the user has ever chosen a stream format. */
    public boolean isStreamFormatSelected() {
        return preferences.getBoolean(KEY_STREAM_FORMAT_SELECTED, false);
    }

    public void setStreamFormatSelected(boolean selected) {
        preferences.edit().putBoolean(KEY_STREAM_FORMAT_SELECTED, selected).apply();
    }

    /** The player for the TV guide: DEFAULT_PLAYER, a built-in player's name or an external player's package. */
    public String getEpgPlayer() {
        return preferences.getString("epg_player", RequestNames.DEFAULT_PLAYER);
    }

    public void setEpgPlayer(String player) {
        preferences.edit().putString("epg_player", player).apply();
    }

    /** The player for prime video: DEFAULT_PLAYER, a built-in player's name or an external player's package. */
    public String getPrimeVideoPlayer() {
        return preferences.getString("prime_video_player", RequestNames.DEFAULT_PLAYER);
    }

    public void setPrimeVideoPlayer(String player) {
        preferences.edit().putString("prime_video_player", player).apply();
    }

    /** The player for cloud time shift: DEFAULT_PLAYER, a built-in player's name or an external player's package. */
    public String getCloudTimeShiftPlayer() {
        return preferences.getString("cloud_time_shift_player", RequestNames.DEFAULT_PLAYER);
    }

    public void setCloudTimeShiftPlayer(String player) {
        preferences.edit().putString("cloud_time_shift_player", player).apply();
    }

    /** The player for catch-up: DEFAULT_PLAYER, a built-in player's name or an external player's package. */
    public String getCatchUpPlayer() {
        return preferences.getString("catch_up_player", RequestNames.DEFAULT_PLAYER);
    }

    public void setCatchUpPlayer(String player) {
        preferences.edit().putString("catch_up_player", player).apply();
    }

    /** The player for 24/7 channels: DEFAULT_PLAYER, a built-in player's name or an external player's package. */
    public String get247Player() {
        return preferences.getString("player_247", RequestNames.DEFAULT_PLAYER);
    }

    public void set247Player(String player) {
        preferences.edit().putString("player_247", player).apply();
    }

    /** The player for recordings: DEFAULT_PLAYER, a built-in player's name or an external player's package. */
    public String getRecordingPlayer() {
        return preferences.getString("recording_player", RequestNames.DEFAULT_PLAYER);
    }

    public void setRecordingPlayer(String player) {
        preferences.edit().putString("recording_player", player).apply();
    }

    /** The player for the multi-screen: DEFAULT_PLAYER, a built-in player's name or an external player's package. */
    public String getMultiScreenPlayer() {
        return preferences.getString("multi_screen_player", RequestNames.DEFAULT_PLAYER);
    }

    public void setMultiScreenPlayer(String player) {
        preferences.edit().putString("multi_screen_player", player).apply();
    }

    /** Whether the player chosen in settings plays live TV and the TV guide, not the one asked for each time. */
    public void setUseSelectedPlayer(boolean use) {
        preferences.edit().putBoolean(KEY_USE_SELECTED_PLAYER + "_live", use).apply();
    }

    public void setMovieUseSelectedPlayer(boolean use) {
        preferences.edit().putBoolean(KEY_USE_SELECTED_PLAYER + "_movie", use).apply();
    }

    public void setSeriesUseSelectedPlayer(boolean use) {
        preferences.edit().putBoolean(KEY_USE_SELECTED_PLAYER + "_series", use).apply();
    }

    public void setCatchUpUseSelectedPlayer(boolean use) {
        preferences.edit().putBoolean(KEY_USE_SELECTED_PLAYER + "_catch_up", use).apply();
    }

    /** Which screen last changed the device type (for the log). */
    public void setLayoutChangeSource(String source) {
        preferences.edit().putString(KEY_LAYOUT_CHANGE_SOURCE, source).apply();
    }

    /** Whether times show on a 24-hour clock; before a choice, the device's own setting. */
    public boolean isTimeFormat24Hour() {
        return preferences.getBoolean(KEY_TIME_FORMAT_24_HOUR, DateFormat.is24HourFormat(MyApplication.getContext()));
    }

    public void setTimeFormat24Hour(boolean twentyFourHour) {
        preferences.edit().putBoolean(KEY_TIME_FORMAT_24_HOUR, twentyFourHour).apply();
    }

    /** The packages of the apps locked behind the parental PIN. */
    public Set<String> getLockedApps() {
        return new HashSet<>(preferences.getStringSet(KEY_LOCKED_APPS, new HashSet<>()));
    }

    public void setLockedApps(Set<String> packageNames) {
        preferences.edit().putStringSet(KEY_LOCKED_APPS, packageNames).apply();
    }

    /** Whether the content is loaded from the provider again each time the app starts. */
    public boolean isAutoUpdateEnabled() {
        return preferences.getBoolean(KEY_AUTO_UPDATE, false);
    }

    public void setAutoUpdateEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_AUTO_UPDATE, enabled).apply();
    }

    /** The app's background: a position in the app_background_colors array, 0 for the default. */
    public int getAppBackground() {
        return preferences.getInt(KEY_APP_BACKGROUND, 0);
    }

    public void setAppBackground(int position) {
        preferences.edit().putInt(KEY_APP_BACKGROUND, position).apply();
    }

    /** Hours added to catch-up start times, for a server whose clock runs in another time zone. */
    public int getCatchUpTimeShift() {
        return preferences.getInt(KEY_CATCH_UP_TIME_SHIFT, 0);
    }

    public void setCatchUpTimeShift(int hours) {
        preferences.edit().putInt(KEY_CATCH_UP_TIME_SHIFT, hours).apply();
    }

    /** Whether streams play over the provider's peer-to-peer network, where the config offers it. */
    public boolean isP2pEnabled() {
        return preferences.getBoolean(KEY_P2P, false);
    }

    public void setP2pEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_P2P, enabled).apply();
    }

    /** Whether movies and episodes resume where they were left. */
    public boolean isResumePlayback() {
        return preferences.getBoolean(KEY_RESUME_PLAYBACK, true);
    }

    public void setResumePlayback(boolean resume) {
        preferences.edit().putBoolean(KEY_RESUME_PLAYBACK, resume).apply();
    }

    /** The home screen's layout (a name of AppConstants.THEME_NAMES), null before one is chosen. */
    public String getDashboardLayout() {
        return preferences.getString(KEY_DASHBOARD_LAYOUT, null);
    }

    public void setDashboardLayout(String layout) {
        preferences.edit().putString(KEY_DASHBOARD_LAYOUT, layout).apply();
    }

    /** Whether the account screen shows the server address. */
    public boolean isViewDnsEnabled() {
        return preferences.getBoolean(KEY_VIEW_DNS, false);
    }

    public void setViewDnsEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_VIEW_DNS, enabled).apply();
    }

    private static final String KEY_ACTIVATION_CODE = "activation_code";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_REMEMBER_LOGIN = "remember_login";
    private static final String KEY_AUTO_LOGIN = "auto_login";
    private static final String KEY_LOGIN_USER = "login_user";
    private static final String KEY_LOGIN_PASSWORD = "login_password";
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_LOGIN_COMPLETED = "login_completed";
    private static final String KEY_UNIVERSAL_CODE_ACTIVE = "universal_code_active";
    private static final String KEY_LICENCE_KEY = "licence_key";

    /** The provider code of the last accepted code login, "" when none is remembered. */
    public String getSavedActivationCode() {
        return preferences.getString(KEY_ACTIVATION_CODE, "");
    }

    public void saveActivationCode(String code) {
        preferences.edit().putString(KEY_ACTIVATION_CODE, code).apply();
    }

    /**
     * The universal code activated on this device (set by the universal-code login), which the code
     * login of a Universal-mode provider appends to app_mode_universal; null when none.
     */
    public String getUserToken() {
        return preferences.getString(KEY_USER_TOKEN, null);
    }

    public void setUserToken(String token) {
        preferences.edit().putString(KEY_USER_TOKEN, token).apply();
    }

    /** Whether the saved provider code is sent again when the code login opens. */
    public boolean isRememberLogin() {
        return preferences.getBoolean(KEY_REMEMBER_LOGIN, false);
    }

    public void setRememberLogin(boolean remember) {
        preferences.edit().putBoolean(KEY_REMEMBER_LOGIN, remember).apply();
    }

    public boolean isAutoLogin() {
        return preferences.getBoolean(KEY_AUTO_LOGIN, false);
    }

    public void setAutoLogin(boolean autoLogin) {
        preferences.edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }

    public void setLoginUser(String user) {
        preferences.edit().putString(KEY_LOGIN_USER, user).apply();
    }

    public void setLoginPassword(String password) {
        preferences.edit().putString(KEY_LOGIN_PASSWORD, password).apply();
    }

    /** The cloud account's email as last logged in on this device, "" when none. */
    public String getLoginUser() {
        return preferences.getString(KEY_LOGIN_USER, "");
    }

    /** The cloud account's password as last logged in on this device, "" when none. */
    public String getLoginPassword() {
        return preferences.getString(KEY_LOGIN_PASSWORD, "");
    }

    /** The brand name set by the code login; screens compare it to choose what they show. */
    public String getAppName() {
        return preferences.getString(KEY_APP_NAME, "");
    }

    public void setAppName(String appName) {
        preferences.edit().putString(KEY_APP_NAME, appName).apply();
    }

    /** Whether a provider code has been accepted (the code login then gives way to the app mode's login). */
    public boolean isLoginCompleted() {
        return preferences.getBoolean(KEY_LOGIN_COMPLETED, false);
    }

    public void setLoginCompleted() {
        preferences.edit().putBoolean(KEY_LOGIN_COMPLETED, true).apply();
    }

    public void setUniversalCodeActive(boolean active) {
        preferences.edit().putBoolean(KEY_UNIVERSAL_CODE_ACTIVE, active).apply();
    }

    /** The provider's licence key (the config's sub_licence_key), null before a code login. */
    public String getLicenceKey() {
        return preferences.getString(KEY_LICENCE_KEY, null);
    }

    public void setLicenceKey(String key) {
        preferences.edit().putString(KEY_LICENCE_KEY, key).apply();
    }

    private static final String KEY_VOD_SORT_MODE = "vod_sort_mode";
    private static final String KEY_SERIES_SORT_MODE = "series_sort_mode";
    private static final String KEY_MOVIE_PLAYER = "movie_player";
    private static final String KEY_SERIES_PLAYER = "series_player";

    /** The order of the movie grids (VodSeriesListAdapter.sortItems): 1 number, 2 newest, 3 A-Z, 4 Z-A. */
    public int getVodSortMode() {
        return preferences.getInt(KEY_VOD_SORT_MODE, 2);
    }

    public void setVodSortMode(int mode) {
        preferences.edit().putInt(KEY_VOD_SORT_MODE, mode).apply();
    }

    /** The order of the series grids, as getVodSortMode. */
    public int getSeriesSortMode() {
        return preferences.getInt(KEY_SERIES_SORT_MODE, 2);
    }

    public void setSeriesSortMode(int mode) {
        preferences.edit().putInt(KEY_SERIES_SORT_MODE, mode).apply();
    }

    /** The player movies play in: one of the app's players or an external player's package name. */
    public String getMoviePlayer() {
        return preferences.getString(KEY_MOVIE_PLAYER, RequestNames.DEFAULT_PLAYER);
    }

    public void setMoviePlayer(String player) {
        preferences.edit().putString(KEY_MOVIE_PLAYER, player).apply();
    }

    /** The player episodes play in, as getMoviePlayer. */
    public String getSeriesPlayer() {
        return preferences.getString(KEY_SERIES_PLAYER, RequestNames.DEFAULT_PLAYER);
    }

    public void setSeriesPlayer(String player) {
        preferences.edit().putString(KEY_SERIES_PLAYER, player).apply();
    }

    private static final String KEY_ONLINE_USER = "online_user";

    /** The online account new playlists are also sent to, null when none is signed in. */
    public OnlineUserModel getOnlineUser() {
        String json = preferences.getString(KEY_ONLINE_USER, null);
        return json == null ? null : new Gson().fromJson(json, OnlineUserModel.class);
    }

    private static final String KEY_TIME_ZONE_ID = "time_zone_id";
    private static final String KEY_LIVE_TV_PLAYER = "live_tv_player";

    private static final String KEY_VPN_SERVER = "vpn_server_key";
    private static final String KEY_VPN_FILE_URL = "vpn_file_url";
    private static final String KEY_VPN_MODE = "vpn_mode";
    private static final String KEY_VPN_AUTO_CONNECT = "vpn_auto_connect";
    private static final String KEY_VPN_USER = "vpn_user_name";
    private static final String KEY_VPN_PASSWORD = "vpn_password";
    private static final String KEY_VPN_ACTIVE_USER = "vpn_active_user_name";
    private static final String KEY_VPN_ACTIVE_PASSWORD = "vpn_active_password";

    /** The VPN server last chosen (its label in the server list). */
    public void saveCurrentServerKey(String key) {
        preferences.edit().putString(KEY_VPN_SERVER, key).apply();
    }

    /** The OpenVPN profile URL of the last connection. */
    public void saveFileUrl(String url) {
        preferences.edit().putString(KEY_VPN_FILE_URL, url).apply();
    }

    /** The VPN credentials mode: 1 the server's own (auto), 2 the user's (manual), 0 none chosen. */
    public int getVpnMode() {
        return preferences.getInt(KEY_VPN_MODE, 0);
    }

    public void setVpnMode(int mode) {
        preferences.edit().putInt(KEY_VPN_MODE, mode).apply();
    }

    public boolean isAutoConnectEnabled() {
        return preferences.getBoolean(KEY_VPN_AUTO_CONNECT, false);
    }

    public void setAutoConnectEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_VPN_AUTO_CONNECT, enabled).apply();
    }

    /** The VPN credentials the user typed for the manual mode. */
    public String getVpnUserName() {
        return preferences.getString(KEY_VPN_USER, "");
    }

    public void saveVpnUserName(String userName) {
        preferences.edit().putString(KEY_VPN_USER, userName).apply();
    }

    public String getVpnPassword() {
        return preferences.getString(KEY_VPN_PASSWORD, "");
    }

    public void saveVpnPassword(String password) {
        preferences.edit().putString(KEY_VPN_PASSWORD, password).apply();
    }

    /** The credentials of the running connection when they came with its server, else "". */
    public void setActiveUserName(String userName) {
        preferences.edit().putString(KEY_VPN_ACTIVE_USER, userName).apply();
    }

    public void setActivePassword(String password) {
        preferences.edit().putString(KEY_VPN_ACTIVE_PASSWORD, password).apply();
    }

    /** The time zone programme times are shown in; the device's until one is set. */
    public String getTimeZoneId() {
        return preferences.getString(KEY_TIME_ZONE_ID, TimeZone.getDefault().getID());
    }

    /** The player live channels play in: a built-in one (RequestNames) or an external app's package. */
    public String getLiveTvPlayer() {
        return preferences.getString(KEY_LIVE_TV_PLAYER, RequestNames.DEFAULT_PLAYER);
    }

    public void setLiveTvPlayer(String player) {
        preferences.edit().putString(KEY_LIVE_TV_PLAYER, player).apply();
    }

    private static final String KEY_LAYOUT_DIALOG_ENABLED = "layout_dialog_enabled";
    private static final String KEY_MULTI_SCREEN_LAYOUT_TYPE = "multi_screen_layout_type";

    /** Whether multi-screen asks for its layout; when not, it uses getMultiScreenLayoutType. */
    public boolean isLayoutDialogEnabled() {
        return preferences.getBoolean(KEY_LAYOUT_DIALOG_ENABLED, true);
    }

    public void setLayoutDialogEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_LAYOUT_DIALOG_ENABLED, enabled).apply();
    }

    /** The saved multi-screen layout, a FlowLayout.LAYOUT_ value; four screens until one is saved. */
    public int getMultiScreenLayoutType() {
        return preferences.getInt(KEY_MULTI_SCREEN_LAYOUT_TYPE, FlowLayout.LAYOUT_FOUR_SCREENS);
    }

    public void setMultiScreenLayoutType(int layoutType) {
        preferences.edit().putInt(KEY_MULTI_SCREEN_LAYOUT_TYPE, layoutType).apply();
    }

    /** Chosen in the general settings; null goes back to the device's time zone. */
    public void setTimeZoneId(String timeZoneId) {
        preferences.edit().putString(KEY_TIME_ZONE_ID, timeZoneId).apply();
    }

    private static final String KEY_RECORDING_PATH = "recording_path";
    private static final String KEY_NOTIFICATIONS = "notifications_json";
    private static final String KEY_MOVIE_UPDATE_DATE = "movie_update_date";
    private static final String KEY_SERIES_UPDATE_DATE = "series_update_date";
    private static final String KEY_LIVE_SECONDARY = "live_secondary_source";
    private static final String KEY_MOVIE_SECONDARY = "movie_secondary_source";
    private static final String KEY_SERIES_SECONDARY = "series_secondary_source";

    /** The announcement that the home screen's ticker and the announcements show, as JSON; null when none. */
    public String getNotificationsJson() {
        return preferences.getString(KEY_NOTIFICATIONS, null);
    }

    /** The folder recordings are written to: the chosen one, else the app's own "Recordings" folder. */
    public String getRecordingPath() {
        return preferences.getString(KEY_RECORDING_PATH,
                new File(MyApplication.getContext().getExternalFilesDir(null), "Recordings").getPath());
    }

    public void setRecordingPath(String path) {
        preferences.edit().putString(KEY_RECORDING_PATH, path).apply();
    }

    /** The day ("dd-MMM-yyyy") movies were last fetched, empty before. */
    public String getMovieUpdateDate() {
        return preferences.getString(KEY_MOVIE_UPDATE_DATE, "");
    }

    /** The day ("dd-MMM-yyyy") series were last fetched, empty before. */
    public String getSeriesUpdateDate() {
        return preferences.getString(KEY_SERIES_UPDATE_DATE, "");
    }

    public void setMovieUpdateDate(String date) {
        preferences.edit().putString(KEY_MOVIE_UPDATE_DATE, date).apply();
    }

    public void setSeriesUpdateDate(String date) {
        preferences.edit().putString(KEY_SERIES_UPDATE_DATE, date).apply();
    }

    /** Whether lists show live channels in their sorted order rather than the provider's. */
    public boolean isLiveSecondarySource() {
        return preferences.getBoolean(KEY_LIVE_SECONDARY, false);
    }

    /** Whether lists show movies in their sorted order rather than the provider's. */
    public boolean isMovieSecondarySource() {
        return preferences.getBoolean(KEY_MOVIE_SECONDARY, false);
    }

    /** Whether lists show series in their sorted order rather than the provider's. */
    public boolean isSeriesSecondarySource() {
        return preferences.getBoolean(KEY_SERIES_SECONDARY, false);
    }
}
