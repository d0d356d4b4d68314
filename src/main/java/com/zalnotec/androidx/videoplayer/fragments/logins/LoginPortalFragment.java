/*
 * Collects a playlist name, username, password and server URL, checks them, and logs in against
 * the server's player_api.php endpoint, saving the playlist locally when the account is active. A
 * login tap runs in this order: validateInputs, then checkPlaylistNameExists (a database read off
 * the main thread), then authenticatePortal (URL resolution off the main thread, then a POST
 * handled by authCallback). authCallback stores the connection and user info and then either posts
 * the playlist to the online list through addPlaylistCallback or returns to the playlist screen.
 * The callbacks read the credential and URL fields that authenticatePortal fills in just before
 * the request. A separate refresh button re-downloads the remote config and rebuilds its DNS list.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.fragments.LiveClassicFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.ApiCallback;
import unnamed.ApiRequest;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.ConfigDownloader;

import androidx.annotation.Nullable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Fragment that serves as the click listener for both its login and show-playlist buttons; onClick
 * tells them apart by view id.
 */
public class LoginPortalFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "LoginPortalFragment";

    /**
     * The first argument is a URL that bindViews writes into the URL field when it is non-null.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate, before onCreateView, so bindViews can prefill the URL
     * field with it.
     */
    public String firstArgument;
    public String secondArgument;
    /**
     * EPG mode, EPG offset and channel numbering are reset to these values on every login attempt
     * and copied into the saved connection.
     */
    public String epgMode = "Normal";
    public String epgOffset = "0";
    public String groupChannelNumbering = "Yes";
    public TextView headerTitle;
    public LinearLayout topScrollLayout;
    public EditText playlistNameInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText urlInput;
    public TextView loginButton;
    public TextView showPlaylistButton;
    public ProgressBar progressBar;
    /**
     * Read once at construction, then re-read in bindViews and again after a DNS refresh has
     * persisted a new config.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Host activity, cast in onCreate, so this fragment must be hosted by PlaylistLoginActivity.
     * It supplies the database context, strings, toasts and fragment switching.
     */
    public PlaylistLoginActivity playlistLoginActivity;
    /**
     * When this has a user id and the host has a remote config, a successful login also posts the
     * playlist to the online list.
     */
    public OnlineUserModel onlineUser;
    /**
     * These four fields are set when authentication starts. authCallback, addPlaylistCallback and
     * addPlaylistToLocalDatabase then read them, so they must not change while a request is in
     * flight.
     */
    public String playlistName;
    public String username;
    public String password;
    public String portalUrl;
    public LinearLayout defaultProfileLayout;
    public TextView rememberText;
    public LinearLayout defaultProfileToggle;
    public AnalyticsTracker analyticsTracker;
    /**
     * Set by authCallback when the response lacks user_info or status, or when a retry starts.
     * onSuccess and onError read it to allow a single GET retry.
     */
    public boolean retryLogin = false;
    /**
     * Full player_api.php URL of the current attempt. While it is still empty, onError does not
     * retry.
     */
    public String authUrl = "";
    /**
     * Set once onSuccess has started its retry, so a second failure shows the message instead of
     * retrying again. authenticatePortal clears it at the start of each attempt.
     */
    public boolean authInProgress = false;
    public String timezone = "";
    /**
     * Stays -1 unless the response carries exp_date as a string. For example, "1700000000" parses
     * to 1700000000L through getLong. Either way the value is copied into the saved connection.
     */
    public long expireDate = -1L;

    /**
     * Puts both parameters into the argument bundle that onCreate reads back.
     */
    public static LoginPortalFragment newInstance(String param1, String param2) {
        LoginPortalFragment fragment = new LoginPortalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsTracker = AnalyticsTracker.getInstance();
        playlistLoginActivity = (PlaylistLoginActivity) getActivity();
        if (getArguments() != null) {
            firstArgument = getArguments().getString(ARG_PARAM1);
            secondArgument = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_portal_fragment, container, false);
        bindViews(view);
        loadOnlineUser();
        bindRefreshDnsButton(view);
        AnalyticsTracker.getInstance()
                .trackScreen("LOGIN ", "Login With xstream Portal");

        return view;
    }

    /**
     * Looks up every input and button, wires the clicks, and shows the remember-profile row only
     * when remote auto-login is enabled.
     */
    private void bindViews(View view) {
        remoteConfig = MyApplication.getRemoteConfig();
        playlistNameInput = view.findViewById(R.id.et_xstream_name);
        usernameInput = view.findViewById(R.id.et_xstream_username);
        passwordInput = view.findViewById(R.id.et_xstream_password);
        urlInput = view.findViewById(R.id.et_xstream_url);
        if (firstArgument != null) urlInput.setText(firstArgument);
        loginButton = view.findViewById(R.id.btn_xstream_login);
        showPlaylistButton = view.findViewById(R.id.btn_xstream_show_playlist);
        progressBar = view.findViewById(R.id.progress_xstream);
        defaultProfileLayout = view.findViewById(R.id.ll_default_profile_selection);
        defaultProfileToggle = view.findViewById(R.id.sf_linear);
        topScrollLayout = view.findViewById(R.id.ll_top_scroll);
        rememberText = view.findViewById(R.id.txt_remember);
        headerTitle = view.findViewById(R.id.txt_header_title);
        // Gives the header the initial focus rather than an input field.
        headerTitle.requestFocus();
        loginButton.setOnClickListener(this);
        showPlaylistButton.setOnClickListener(this);
        // Tapping either the remember label or the toggle flips the same selected state. That
        // state later decides whether the new playlist becomes the default login profile.
        if (isAutoLoginEnabled(remoteConfig)) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
            rememberText.setOnClickListener(this::
                    toggleRememberProfile);
            defaultProfileToggle.setOnClickListener(this::
                    toggleDefaultProfile);
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Dims and disables the refresh button while the config downloads. onSuccess and onError both
     * restore it, so a finished download always re-enables the button.
     */
    private void refreshDnsConfig(View button, View clickedView) {
        AnalyticsTracker.getInstance()
                .trackClick(this, "refresh dns");
        button.setClickable(false);
        button.setFocusable(false);
        button.setAlpha(0.5f);
        new ConfigDownloader()
                .download(requireContext(), remoteConfig.getMain_config_url(), new ApiCallback() {
                    private boolean parseFailed = false;

                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onSuccess() {
                        // parseFailed is set by onResponse when the decoded text is not valid
                        // JSON. This routes to onError, so the button is restored, an error toast
                        // appears, and the config is not saved.
                        if (parseFailed) {
                            onError("", 0);
                            return;
                        }
                        // The download can finish after the fragment has been detached, when
                        // requireContext would throw, so the toast is only shown while the
                        // fragment is added.
                        if (isAdded()) {
                            Toast.makeText(requireContext(), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
                        }
                        button.setClickable(true);
                        button.setFocusable(true);
                        button.setAlpha(1f);
                        // Persists the config, with any new DNS list, as JSON, re-reads it through
                        // MyApplication, and reloads the online user.
                        MyApplication.getInstance().getPrefManager()
                                .saveRemoteConfig(new Gson().toJson(remoteConfig));
                        remoteConfig = MyApplication.getRemoteConfig();
                        loadOnlineUser();
                    }

                    @Override
                    public void onResponse(@Nullable String ciphertext) {
                        String secretKey = ciphertext;
                        // Without a config nothing is parsed. A null or empty body, or an
                        // enc_level of -1, also returns early, leaves parseFailed false and keeps
                        // the existing DNS list.
                        if (remoteConfig == null) return;
                        long enc_level = remoteConfig.getEnc_level();
                        if (secretKey != null && !secretKey.equalsIgnoreCase("") && enc_level != -1) {
                            // The raw body is stored before any decoding. In the loop below, an
                            // enc_level of 2 decodes twice, and 0 skips the loop so the text is
                            // parsed as received.
                            SplashActivity.saveResponse(secretKey, requireContext());
                            int count = 0;

                            // The config is Base64-encoded enc_level times
                            while (( long ) (count) < enc_level) {
                                try {
                                    byte[] decodedBytes = Base64.decode(secretKey, Base64.DEFAULT);
                                    secretKey = new String(decodedBytes, StandardCharsets.UTF_8);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                                count++;
                            }
                        } else {
                            return;
                        }
                        UtilMethods.log("config123_ssss", secretKey);

                        try {
                            JSONObject mainObject = new JSONObject(secretKey);
                            // Only runs when app_dns is a JSON array. Entries without a url are
                            // skipped, and each missing optional field becomes "".
                            if (mainObject.has("app_dns") && mainObject.get("app_dns") instanceof JSONArray) {
                                JSONArray app_dns_object = mainObject.getJSONArray("app_dns");
                                ArrayList<DnsModel> dnsList = new ArrayList<>();
                                if (app_dns_object != null) {
                                    for (int i = 0; i < app_dns_object.length(); i++) {
                                        JSONObject dnsObject = app_dns_object.getJSONObject(i);
                                        if (dnsObject.has("url")) {
                                            String sportGuideDns = "";
                                            // sport_guide_dns takes precedence; support_guide_dns
                                            // is used only when the first key is absent.
                                            if (dnsObject.has("sport_guide_dns")) {
                                                sportGuideDns = dnsObject.getString("sport_guide_dns");
                                            } else if (dnsObject.has("support_guide_dns")) {
                                                sportGuideDns = dnsObject.getString("support_guide_dns");
                                            }
                                            DnsModel dnsObjectModel = new DnsModel.Builder()
                                                    .withDnsTitle(dnsObject.has("dns_title") ? dnsObject.getString("dns_title") : "")
                                                    .withUrl(dnsObject.getString("url"))
                                                    .withDnsID(dnsObject.has("dns_id") ? dnsObject.getString("dns_id") : "")
                                                    .withAuthDns(dnsObject.has("auth_dns") ? dnsObject.getString("auth_dns") : "")
                                                    .withLiveDns(dnsObject.has("live_dns") ? dnsObject.getString("live_dns") : "")
                                                    .withEpgDns(dnsObject.has("epg_dns") ? dnsObject.getString("epg_dns") : "")
                                                    .withMovieDns(dnsObject.has("movie_dns") ? dnsObject.getString("movie_dns") : "")
                                                    .withSeriesDns(dnsObject.has("series_dns") ? dnsObject.getString("series_dns") : "")
                                                    .withCatchupDns(dnsObject.has("catchup_dns") ? dnsObject.getString("catchup_dns") : "")
                                                    .withSportGuideDns(sportGuideDns)
                                                    .withMainDns(dnsObject.has("main_dns") ? dnsObject.getString("main_dns") : "")
                                                    .build();
                                            dnsList.add(dnsObjectModel);
                                        }
                                    }
                                }
                                // Replaces the whole list, so an empty app_dns array leaves the
                                // config with an empty DNS list.
                                remoteConfig.setDnsArray(dnsList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            parseFailed = true;
                        }
                    }

                    @Override
                    public void onStream(@Nullable InputStream inputStream) {

                    }

                    @Override
                    public void onError(@Nullable String errorMsg, int serverCode) {
                        button.setClickable(true);
                        button.setFocusable(true);
                        button.setAlpha(1f);
                        if (isAdded()) {
                            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Nullable
                    @Override
                    public HashMap<String, String> getHeaders() {
                        return null;
                    }

                    @Nullable
                    @Override
                    public RequestBody getRequest() {
                        return null;
                    }
                }, null);
    }


    /**
     * Re-run after a DNS refresh so the upload check in authCallback sees the stored user.
     */
    private void loadOnlineUser() {
        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();
    }

    /**
     * Both handlers flip the same toggle, so the label and the toggle behave identically.
     */
    private void toggleDefaultProfile(View view) {
        defaultProfileToggle.setSelected(!defaultProfileToggle.isSelected());
    }

    private void toggleRememberProfile(View view) {
        defaultProfileToggle.setSelected(!defaultProfileToggle.isSelected());
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View view) {
        // A login tap proceeds only when every field passes validateInputs; a show-playlist tap
        // switches straight to the playlist screen.
        int itemId = view.getId();
        if (itemId == R.id.btn_xstream_login) {
            if (validateInputs()) {
                AnalyticsTracker.getInstance()
                        .trackClick(this, "login");
                AnalyticsTracker.getInstance().trackEvent("Login With Xstream Portal", TAG);
                checkPlaylistNameExists();
            }
        } else if (itemId == R.id.btn_xstream_show_playlist) {
            AnalyticsTracker.getInstance()
                    .trackClick(this, "show pl");
            navigateToPlaylists();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void checkPlaylistNameExists() {
        new BackgroundTask<Void, Void>() {
            private List<ConnectionInfoModel> existingConnections;
            private ArrayList<String> existingNames;

            @Override
            public Void doInBackground(Void... voids) {
                existingConnections = AppDatabase.getInstance(playlistLoginActivity)
                        .getConnections();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (existingConnections != null && !existingConnections.isEmpty()) {
                    existingNames = new ArrayList<>();
                    for (ConnectionInfoModel connection : existingConnections) {
                        existingNames.add(connection.getFriendly_name());
                    }
                    if (existingNames != null && !existingNames.isEmpty()) {
                        for (String name : existingNames) {
                            if (name.equalsIgnoreCase(playlistNameInput.getText()
                                    .toString())) {
                                playlistNameInput.setError(playlistLoginActivity.getString(R.string.already_playlist_exist_error));
                                playlistNameInput.requestFocus();
                                Toast.makeText(playlistLoginActivity, "" + playlistLoginActivity.getString(R.string.already_playlist_exist_error), Toast.LENGTH_LONG)
                                        .show();
                                return;
                            }
                        }
                        runAuthentication();
                        return;
                    }

                    runAuthentication();
                } else {
                    runAuthentication();
                }
            }
        }.execute();
    }

    /**
     * Single entry point used by every path of the duplicate-name check.
     */
    private void runAuthentication() {
        authenticatePortal();
    }

    @SuppressLint("StaticFieldLeak")
    private void authenticatePortal() {
        portalUrl = UtilMethods.cleanUrl(urlInput.getText()
                .toString());
        if (!portalUrl.contains("http")) {
            portalUrl = "http://" + portalUrl;
        }
        portalUrl = portalUrl + "/player_api.php";
        new BackgroundTask<Void, Void>() {
            // Captured when the task is created, so a failed resolution can fall back to the URL
            // that was built here.
            private String initialUrl = portalUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Clears both retry flags so each button press gets its own single retry.
                retryLogin = false;
                authInProgress = false;
                loginButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.requestFocus();
            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // Replaces portalUrl with the result of LiveClassicFragment.resolveUrl. Any
                    // exception, including a malformed URL, keeps the unresolved value.
                    portalUrl = LiveClassicFragment.resolveUrl(new URL(portalUrl))
                            .toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    portalUrl = initialUrl;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Inputs are read only after resolution, just before the request, and are kept in
                // fields for the callbacks.
                playlistName = playlistNameInput.getText()
                        .toString();
                username = usernameInput.getText()
                        .toString();
                password = passwordInput.getText()
                        .toString();
                epgMode = "Normal";
                epgOffset = "0";
                groupChannelNumbering = "Yes";
                String authenticationUrl = "";
                if (portalUrl.contains("/player_api.php")) {
                    authenticationUrl = portalUrl;
                    portalUrl = portalUrl.replace("/player_api.php", "");
                } else {
                    authenticationUrl = portalUrl + "/player_api.php";
                }
                UtilMethods.log("auth1234_", authenticationUrl);
                authUrl = authenticationUrl;
                // The POST body comes from authCallback.getRequest, which reads the username and
                // password fields just set.
                new ApiRequest(playlistLoginActivity, ApiRequest.POST, authenticationUrl, null, authCallback)
                        .execute();
            }
        }.execute();
    }

    /**
     * Flags the host as arriving from the login screen, then switches the host to its fragment
     * index 2.
     */
    private void navigateToPlaylists() {
        playlistLoginActivity.fromLoginScreen = ( true );
        playlistLoginActivity.switchFragment(( 2 ));
    }

    private boolean validateInputs() {
        if (playlistNameInput.getText()
                .toString()
                .length() <= 0) {
            playlistNameInput.setError(playlistLoginActivity.getString(R.string.login_enter_playlist_name));
            playlistNameInput.requestFocus();
            return false;
        } else if (usernameInput.getText()
                .toString()
                .length() <= 0) {
            usernameInput.setError(playlistLoginActivity.getString(R.string.login_enter_user_name));
            usernameInput.requestFocus();
            return false;
        } else if (usernameInput.getText()
                .toString()
                .contains(" ")) {
            usernameInput.setError(playlistLoginActivity.getString(R.string.login_enter_user_namevalid));
            usernameInput.requestFocus();
            return false;
        } else if (passwordInput.getText()
                .toString()
                .contains(" ")) {
            passwordInput.setError(playlistLoginActivity.getString(R.string.login_enter_pass_valid));
            passwordInput.requestFocus();
            return false;
        } else if (passwordInput.getText()
                .toString()
                .length() <= 0) {
            passwordInput.setError(playlistLoginActivity.getString(R.string.login_enter_password));
            passwordInput.requestFocus();
            return false;
        } else if (urlInput.getText()
                .toString()
                .contains(" ")) {
            urlInput.setError(playlistLoginActivity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        } else if (urlInput.getText()
                .toString()
                .length() <= 0) {
            urlInput.setError(playlistLoginActivity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        } else if (!urlInput.getText()
                .toString()
                .contains("http")) {
            urlInput.setError(playlistLoginActivity.getString(R.string.str_error_url_contain_http));
            urlInput.requestFocus();
            return false;
        } else if (!urlInput.getText()
                .toString()
                .contains(":")) {
            urlInput.setError(playlistLoginActivity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * The same callback object handles the first POST and any GET retry, so msg, status and
     * isAccountActive carry over between calls. msg left null at onSuccess means the login
     * succeeded.
     */
    public ApiCallback authCallback = new ApiCallback() {
        String msg = null;
        String status = null;
        boolean isAccountActive = false;

        @Override
        public void onPreExecute() {
            loginButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onResponse(String result) {
            String responseString = result;
            // A response without user_info, or whose user_info has no status, sets retryLogin and
            // a message so onSuccess can retry once.
            if (responseString != null) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.has("user_info")) {
                        JSONObject userInfoObject = jsonObject.getJSONObject("user_info");
                        if (userInfoObject.has("status")) {
                            XstreamUserInfoModel userInfoModel = new XstreamUserInfoModel();
                            if (userInfoObject.has("username")) {
                                userInfoModel.setUser_name(userInfoObject.getString("username"));
                            }
                            // Status is taken only when it is a string. getLong parses exp_date
                            // from its string form, and a non-numeric value throws JSONException,
                            // which the catch below turns into an unknown-error message.
                            if (userInfoObject.has("status") && userInfoObject.get("status") instanceof String) {
                                status = userInfoObject.getString("status");
                                userInfoModel.setAccount_status(userInfoObject.getString("status"));
                            }
                            if (userInfoObject.has("exp_date") && userInfoObject.get("exp_date") instanceof String) {
                                expireDate = userInfoObject.getLong("exp_date");
                                userInfoModel.setExpiry_date(userInfoObject.getString("exp_date"));
                            }

                            // An is_trial of "0" is stored as "No"; any other value is stored as
                            // "Yes".
                            if (userInfoObject.has("is_trial")) {
                                String isTrial = userInfoObject.getString("is_trial");
                                if (isTrial != null && isTrial.equalsIgnoreCase("0")) {
                                    userInfoModel.setIs_trial("No");
                                } else {
                                    userInfoModel.setIs_trial("Yes");
                                }
                            }
                            if (userInfoObject.has("active_cons")) {
                                userInfoModel.setActive_connection(userInfoObject.getString("active_cons"));
                            }
                            if (userInfoObject.has("created_at")) {
                                userInfoModel.setCreated_at(userInfoObject.getString("created_at"));
                            }
                            if (userInfoObject.has("max_connections")) {
                                userInfoModel.setMax_connection(userInfoObject.getString("max_connections"));
                            }
                            if (userInfoObject.has("allowed_output_formats") && userInfoObject.get("allowed_output_formats") instanceof JSONArray) {
                                ArrayList<String> allowedOutputArrays = new ArrayList<>();
                                JSONArray outputArray = userInfoObject.getJSONArray("allowed_output_formats");
                                for (int j = 0; j < outputArray.length(); j++) {
                                    String item = String.valueOf(outputArray.get(j));
                                    if (!item.equalsIgnoreCase("rtmp")) {
                                        allowedOutputArrays.add(item);
                                    }
                                }
                            }
                            // Server timezone is copied to the timezone field as well as the user
                            // info, because addPlaylistToLocalDatabase reads the field.
                            if (jsonObject.has("server_info")) {
                                JSONObject server_info = jsonObject.getJSONObject("server_info");
                                if (server_info.has("timezone")) {
                                    timezone = server_info.getString("timezone");
                                    userInfoModel.setTimezone(server_info.getString("timezone"));
                                }
                                if (server_info.has("url")) {
                                    userInfoModel.setUrl(server_info.getString("url"));
                                }

                                if (server_info.has("port")) {
                                    userInfoModel.setPort(server_info.getString("port"));
                                }

                                if (server_info.has("https_port")) {
                                    userInfoModel.setHttps_port(server_info.getString("https_port"));
                                }

                                if (server_info.has("server_protocol")) {
                                    userInfoModel.setServer_protocol(server_info.getString("server_protocol"));
                                }

                                if (server_info.has("rtmp_port")) {
                                    userInfoModel.setRtmp_port(server_info.getString("rtmp_port"));
                                }

                                if (server_info.has("timestamp_now")) {
                                    userInfoModel.setTimestamp_now(server_info.getString("timestamp_now"));
                                }

                                if (server_info.has("time_now")) {
                                    userInfoModel.setTime_now(server_info.getString("time_now"));
                                }
                            }
                            // Only an "Active" status, matched ignoring case, saves anything. For
                            // example, "active" passes, while "Expired" only sets the
                            // no-longer-active message.
                            if ("Active".equalsIgnoreCase(status)) {
                                isAccountActive = true;
                                // A new default profile clears the flag on all existing playlists
                                if (isAutoLoginEnabled(remoteConfig) && defaultProfileToggle.isSelected()) {
                                    List<ConnectionInfoModel> all_playlist = AppDatabase.getInstance(playlistLoginActivity)
                                            .getConnections();
                                    if (all_playlist != null && !all_playlist.isEmpty()) {
                                        for (ConnectionInfoModel connectionInfoModel : all_playlist) {
                                            AppDatabase.getInstance(playlistLoginActivity)
                                                    .setDefaultLoginProfile(connectionInfoModel, false);
                                        }
                                    }
                                }
                                // The connection is inserted first so getConnectionId can find it
                                // by name and base URL. The user info is then stored linked to
                                // that id.
                                addPlaylistToLocalDatabase();
                                userInfoModel.setConnection_id(AppDatabase.getInstance(playlistLoginActivity)
                                        .getConnectionId(playlistName, portalUrl));
                                AppDatabase.getInstance(playlistLoginActivity)
                                        .insertXstreamUserInfo(userInfoModel);
                            } else {
                                msg = playlistLoginActivity.getString(R.string.str_error_account_no_longer_active);
                            }
                        } else {
                            // This branch also sets retryLogin, unlike the non-active branch
                            // above, so an answer missing its status gets one retry.
                            retryLogin = true;
                            msg = playlistLoginActivity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        retryLogin = true;
                        msg = playlistLoginActivity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unreadable answer is a failed login, not a saved playlist
                    msg = playlistLoginActivity.getString(R.string.str_error_unknown);
                }
            } else {
                msg = playlistLoginActivity.getString(R.string.str_error_unknown);
            }

        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }

        @Override
        public void onError(String s, int serverCode) {
            progressBar.setVisibility(View.GONE);
            boolean shouldRetryLogin = serverCode == 5 || serverCode == 0;
            if (shouldRetryLogin && !retryLogin && authUrl != null && !authUrl.equalsIgnoreCase("")) {
                // Retry once with the credentials in the URL
                retryLogin = true;
                new ApiRequest(playlistLoginActivity, ApiRequest.GET, UtilMethods.buildLoginUrl(authUrl, username, password), null, authCallback)
                        .execute();
            } else {
                loginButton.setVisibility(View.VISIBLE);
                loginButton.requestFocus();
                Toast.makeText(playlistLoginActivity, s, Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void onSuccess() {
            UtilMethods.log("test123_", String.valueOf(msg));
            if (msg == null) {
                analyticsTracker.trackLoginType("Xstream");
                if (onlineUser != null && onlineUser.getUserId() != null && playlistLoginActivity.remoteConfig != null) {
                    UtilMethods.log("online123_add_xstream", String.valueOf(playlistLoginActivity.remoteConfig.getOnlineAddXstreamList()));
                    new ApiRequest(playlistLoginActivity, ApiRequest.POST, playlistLoginActivity.remoteConfig.getOnlineAddXstreamList(), null, addPlaylistCallback)
                            .execute();
                } else {
                    Toast.makeText(playlistLoginActivity, "Playlist added successfully.", Toast.LENGTH_SHORT)
                            .show();
                    returnToPlaylists();
                }
            } else {
                // A failure marked for retry gets one GET retry, with msg and retryLogin cleared
                // so the retry's result decides the outcome. authInProgress blocks a second retry
                // from this path.
                if (retryLogin && !authInProgress) {
                    authInProgress = true;
                    msg = null;
                    retryLogin = false;
                    new ApiRequest(playlistLoginActivity, ApiRequest.GET, UtilMethods.buildLoginUrl(authUrl, username, password), null, authCallback)
                            .execute();
                } else {
                    // Final failure: restores the button, hides the spinner and shows the message,
                    // then clears msg so the next attempt starts without a stale error.
                    loginButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    loginButton.requestFocus();
                    Toast.makeText(playlistLoginActivity, msg, Toast.LENGTH_LONG)
                            .show();
                    msg = null;
                }
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public RequestBody getRequest() {

            // Form body with the credentials, used by the initial POST to authenticationUrl.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", username)
                    .addFormDataPart("password", password)
                    .build();
        }
    };
    /**
     * Copies the fields gathered during login into a new connection of type "portal". Its domain
     * is the cleaned base URL, without /player_api.php.
     */
    private void addPlaylistToLocalDatabase() {
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(playlistName);
        connectionInfoModel.setDomain_url(UtilMethods.cleanUrl(portalUrl));
        connectionInfoModel.setUsername(username);
        connectionInfoModel.setPassword(password);
        connectionInfoModel.setType("portal");
        connectionInfoModel.setEpg_mode(epgMode);
        connectionInfoModel.setEpg_offset(epgOffset);
        connectionInfoModel.setGroup_channel_numbering(groupChannelNumbering);
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setXstreamTimeZone(timezone);
        connectionInfoModel.setExpire_date(expireDate);
        // Uses the same condition as the loop in authCallback that clears the flag on every saved
        // playlist, so a new default becomes the only default.
        connectionInfoModel.setIs_default_login_profile(isAutoLoginEnabled(remoteConfig) &&
                defaultProfileToggle.isSelected());
        connectionInfoModel.setMultiProfile(AppHelper.isSubProfileEnabled(remoteConfig));
        AppDatabase.getInstance(playlistLoginActivity)
                .insertConnection(connectionInfoModel);
    }

    /**
     * Returns true only for a non-null config whose multi_profile_auto_login equals "true",
     * ignoring case. A null config or a null value gives false.
     */
    public static boolean isAutoLoginEnabled(RemoteConfigModel remoteConfig) {
        if (remoteConfig != null && remoteConfig.getMulti_profile_auto_login() != null && remoteConfig.getMulti_profile_auto_login()
                .equalsIgnoreCase("true")) {
            return true;
        } else {
            return false;
        }
    }

    private void returnToPlaylists() {
        navigateToPlaylists();
    }

    /**
     * Uploads the newly saved playlist to the online list URL from the remote config. The local
     * playlist is already stored, so both outcomes navigate back to the playlist screen.
     */
    public ApiCallback addPlaylistCallback = new ApiCallback() {
        boolean isError;
        String status = "";

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onResponse(String result) {

            // Reset for each response. An unparsable body, or an "error" value of true, marks the
            // upload as failed.
            isError = false;
            try {
                JSONObject responseObject = new JSONObject(result);
                if (responseObject.has("error")) {
                    isError = responseObject.getBoolean("error");
                }
                if (responseObject.has("status")) {
                    status = responseObject.getString("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                isError = true;
            }
        }


        @Override
        public void onStream(@Nullable InputStream inputStream) {
        }

        // Navigates first, then shows a toast saying the playlist could not be added to the online
        // server. The local copy stays saved.
        @Override
        public void onError(String s, int serverCode) {
            returnToPlaylists();
            Toast.makeText(playlistLoginActivity, playlistLoginActivity.getString(R.string.str_can_not_add_to_online_server), Toast.LENGTH_LONG)
                    .show();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onSuccess() {
            // An error flag in an otherwise successful response is reported through onError,
            // passing the server's status text.
            if (isError) {
                onError(status, 0);
                return;
            }
            Toast.makeText(playlistLoginActivity, "Playlist added successfully.", Toast.LENGTH_SHORT)
                    .show();
            returnToPlaylists();
        }

        @Override
        public RequestBody getRequest() {
            // Sends the online user id, the base URL, the playlist name and the credentials as
            // form fields.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userid", onlineUser.getUserId())
                    .addFormDataPart("url", portalUrl)
                    .addFormDataPart("name", playlistName)
                    .addFormDataPart("pwd", password)
                    .addFormDataPart("username", username)
                    .build();
        }
    };

    /**
     * Looks up the refresh button and passes it to refreshDnsConfig so the download can disable
     * it. Calling findViewById on the button with its own id returns the button itself.
     */
    private void bindRefreshDnsButton(View view) {
        if (view == null) return;
        View btn = view.findViewById(R.id.btnRefreshDns);
        btn.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> {
            refreshDnsConfig(btn, v);
        });
    }
}
