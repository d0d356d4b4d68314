/*
 * Runs the login screen that adds a playlist account by posting a username and password to a
 * server's auth endpoint, and can also refresh the app's DNS list from the remote config. A login
 * click validates the fields, rejects a friendly name that is already stored, resolves the server
 * URL off the main thread, then posts the credentials through authCallback. authCallback's
 * onResponse stores the token, expiry and connection rows in AppDatabase. Its onSuccess then
 * either opens the playlist screen or, when an online user is signed in, first reports the
 * playlist through addPlaylistCallback. The callbacks and tasks share state through the fragment's
 * fields (serverUrl, username, password, friendlyName, expireDate, remoteConfig), so each step
 * must run after the one that fills them.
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
import org.jetbrains.annotations.NotNull;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AnalyticsTracker;
import unnamed.ApiCallback;
import unnamed.ApiRequest;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.ConfigDownloader;
import unnamed.StringUtils;

/**
 * Also serves as its own click listener. onClick routes the login and show-playlist buttons, and
 * refreshDns is wired separately in setupRefreshDnsButton.
 */
public class LoginPortal1StreamFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "LoginPortalFragment";

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public AnalyticsTracker helper;
    public EditText friendlyNameInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText urlInput;
    public TextView loginButton;
    public TextView showPlaylistButton;
    public ProgressBar progressBar;
    public LinearLayout sfLinear;
    public LinearLayout defaultProfileLayout;
    public LinearLayout topScrollLayout;
    public TextView rememberText;
    public TextView headerTitle;
    public PlaylistLoginActivity activity;
    public String username;
    public String password;

    public String serverUrl;
    public String friendlyName;
    /**
     * Filled from the auth response's "auth_token" and saved on the connection row by
     * saveConnectionInfo.
     */
    public String oneStreamToken = "";
    public String timeZone = "";

    public String epgMode = "Normal";
    public String epgOffset = "0";
    public String groupChannelNumbering = "Yes";
    public OnlineUserModel onlineUser;
    public String mParam1;
    public String mParam2;
    /**
     * Expiry in epoch seconds; -1 means the server gave no expiry, and saveConnectionInfo stores
     * that value unchanged.
     */
    public long expireDate = -1;
    /**
     * Read once at construction, then re-read in bindViews and after a successful DNS refresh.
     * isMultiProfileAutoLogin and refreshDns use whichever copy is current.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public boolean enabled = false;

    public String authUrl = "";

    public boolean ready = false;

    /**
     * Handles the auth POST. onResponse does the parsing and saving and records any failure in
     * errorMessage. onSuccess expects onResponse to have run first and uses errorMessage to choose
     * between reporting an error and finishing the login.
     */
    public ApiCallback authCallback = new ApiCallback() {

        // Null means the last response produced no error; onSuccess clears it again after showing
        // it so a later attempt starts clean.
        public String errorMessage = null;
        public String pendingUrl = null;

        public boolean accountAdded = false;

        @Override
        public RequestBody getRequest() {
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", username)
                    .addFormDataPart("password", password)
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onPreExecute() {
            // Swaps the login button for the spinner so the same login cannot be submitted again
            // while the request runs.
            loginButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onError(String error, int errorcode) {
            // Transport-level failure: restores the login button with focus and shows the error
            // text passed in as a long toast.
            progressBar.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            loginButton.requestFocus();
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();

        }

        @Override
        public void onStream(@NotNull InputStream stream) {

        }

        @Override
        public void onSuccess() {
            // By this point onResponse has already saved the connection if the login was accepted,
            // so the only work left is the online sync or opening the playlist.
            UtilMethods.log("test123_", String.valueOf(errorMessage));

            if (errorMessage == null) {

                helper.setProvider("OneStream");

                // The playlist is also reported to the online account only when a signed-in online
                // user with an id exists and the activity holds a remote config. Otherwise the
                // local save is final and the playlist opens at once.
                if (onlineUser != null && onlineUser.getUserId() != null && activity.remoteConfig != null) {
                    UtilMethods.log("online123_add_xstream", String.valueOf(activity.remoteConfig.getOnlineAddXstreamList()));
                    new ApiRequest(activity, ApiRequest.POST, activity.remoteConfig.getOnlineAddXstreamList(), null, addPlaylistCallback).execute();

                } else {
                    Toast.makeText(activity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
                    openPlaylist();
                }

            } else {
                // Failure path: restores the login controls and shows the message onResponse
                // chose. Nothing was saved to the database in this case.
                loginButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                loginButton.requestFocus();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                errorMessage = null;
            }

        }

        @Override
        public void onResponse(String response) {
            // Only a response holding "auth_token" can succeed. A null body or an object without
            // that key falls through to the unknown-error message, and a JSON parse failure is
            // handled by the catch below.
            if (response != null) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("auth_token")) {
                        String auth_token = object.getString("auth_token");
                        // "exp" is read with getString, so a response with "auth_token" but no
                        // "exp" throws JSONException and lands in the catch. Any "exp" text
                        // containing "null" is treated as no expiry.
                        String expDate = object.getString("exp");

                        if (expDate != null && !expDate.contains("null")) {
                            // The parsed stamp is divided by 1000 into seconds. For example,
                            // 1,700,000,000,000 becomes 1,700,000,000, which matches the seconds
                            // value built from System.currentTimeMillis() below.
                            long exp_stamp = UtilMethods.parseDate(expDate, "yyyy-MM-dd'T'HH:mm:ss.000000'Z'");

                            //set expiry stamp
                            expireDate = exp_stamp / 1000;
                        } else {
                            expireDate = -1;
                        }

                        // An account is refused when it has an expiry at or before the current
                        // second. With no expiry (-1), only the token check decides. An empty
                        // token also gives the no-longer-active message.
                        if (expireDate != -1 && expireDate <= System.currentTimeMillis() / 1000) {
                            // error
                            errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                        } else if (!StringUtils.isEmpty(auth_token)) {

                            // Kept in the field so saveConnectionInfo, called a few lines down,
                            // writes it onto the new connection row.
                            oneStreamToken = auth_token;

                            // Only the username, server URL and expiry come from this login; the
                            // other user-info fields are set to fixed text because the auth
                            // response carries nothing else.
                            XstreamUserInfoModel xstreamUserInfoModelObj = new XstreamUserInfoModel();
                            xstreamUserInfoModelObj.setUser_name(username);
                            xstreamUserInfoModelObj.setAccount_status("N/A");
                            xstreamUserInfoModelObj.setIs_trial("No");
                            xstreamUserInfoModelObj.setActive_connection("1");
                            xstreamUserInfoModelObj.setCreated_at("N/A");
                            xstreamUserInfoModelObj.setTimezone("N/A");


                            xstreamUserInfoModelObj.setUrl(serverUrl);
                            xstreamUserInfoModelObj.setPort("N/A");
                            xstreamUserInfoModelObj.setHttps_port("N/A");
                            xstreamUserInfoModelObj.setServer_protocol("N/A");
                            xstreamUserInfoModelObj.setRtmp_port("N/A");
                            xstreamUserInfoModelObj.setTimestamp_now("N/A");
                            xstreamUserInfoModelObj.setTime_now("N/A");
                            xstreamUserInfoModelObj.setExpiry_date(String.valueOf(expireDate));


                            accountAdded = true;

                            // When auto-login profiles are on and the remember option is selected,
                            // every stored connection is cleared as default first. The row
                            // saveConnectionInfo inserts next is then the one this code flags as
                            // the default.
                            if (isMultiProfileAutoLogin(remoteConfig) && sfLinear.isSelected()) {
                                List<ConnectionInfoModel> list = AppDatabase.getInstance(activity).getConnections();
                                if (list != null && !list.isEmpty()) {
                                    for (ConnectionInfoModel connectionInfoModel : list) {
                                        AppDatabase.getInstance(activity).setDefaultLoginProfile(connectionInfoModel, false);
                                    }
                                }
                            }
                            // The connection must be inserted before its id is looked up by
                            // friendly name and server URL, and the user-info row is linked to
                            // that id. Reversing these calls would link the user info to no stored
                            // connection.
                            saveConnectionInfo();
                            xstreamUserInfoModelObj.setConnection_id(AppDatabase.getInstance(activity).getConnectionId(friendlyName, serverUrl));
                            AppDatabase.getInstance(activity).insertXstreamUserInfo(xstreamUserInfoModelObj);
                        } else {
                            errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        errorMessage = activity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unreadable answer (no "exp", say) is a failed login, not a saved playlist
                    errorMessage = activity.getString(R.string.str_error_unknown);
                }

            } else {
                errorMessage = activity.getString(R.string.str_error_unknown);
            }
        }
    };

    /**
     * Reports a newly saved playlist to the online account. It runs only from
     * authCallback.onSuccess, after the local save. Both of its outcomes end in openPlaylist, so a
     * failed sync never undoes or blocks the local login.
     */
    public ApiCallback addPlaylistCallback = new ApiCallback() {

        public String statusMessage = "";

        public boolean hasError;

        @Override
        public RequestBody getRequest() {
            // Relies on onlineUser having a user id, which authCallback.onSuccess checks before
            // starting this request. serverUrl here is the base URL with the auth path already
            // stripped.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", onlineUser.getUserId())
                    .addFormDataPart("url", serverUrl)
                    .addFormDataPart("name", friendlyName)
                    .addFormDataPart("pwd", password)
                    .addFormDataPart("username", username)
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onError(String error, int errorcode) {
            // Opens the playlist even on failure, because the connection is already stored
            // locally. The toast always shows the fixed can-not-add text, not the error passed in.
            openPlaylist();
            Toast.makeText(activity, activity.getString(R.string.str_can_not_add_to_online_server), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStream(@NotNull InputStream stream) {

        }

        @Override
        public void onSuccess() {
            // A response that arrived but flagged an error, or could not be parsed, is routed
            // through onError, so the user sees the same can-not-add toast as on a transport
            // failure.
            if (hasError) {
                onError(statusMessage, 0);
                return;
            }
            Toast.makeText(activity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
            openPlaylist();

        }

        @Override
        public void onResponse(String response) {
            // Reads "error" as a boolean and "status" as text, each only when present. A body
            // lacking "error" leaves hasError unchanged.
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("error"))
                    hasError = jsonObject.getBoolean("error");
                if (jsonObject.has("status"))
                    statusMessage = jsonObject.getString("status");
            } catch (JSONException e) {
                e.printStackTrace();
                // An unparseable body counts as a failed sync, so onSuccess takes the error path.
                hasError = true;
            }
        }
    };

    /**
     * Stores both strings in the arguments bundle so they survive the fragment being recreated;
     * onCreate copies them back into mParam1 and mParam2.
     */
    public static LoginPortal1StreamFragment newInstance(String param1, String param2) {
        LoginPortal1StreamFragment fragment = new LoginPortal1StreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        // The login path runs validateInputs, then analytics, then the duplicate check, which
        // alone can start the network login. The show-playlist button skips all of that and
        // switches screens directly.
        switch (v.getId()) {
            case R.id.btn_xstream_login:
                if (validateInputs()) {


                    AnalyticsTracker.getInstance().trackClick(this, "login");
                    AnalyticsTracker.getInstance().trackEvent("Login With OneStream Portal", TAG);

                    checkDuplicatePlaylist();
                }
                break;
            case R.id.btn_xstream_show_playlist:
                openPlaylist();
                break;
            default:
                break;
        }
    }

    /**
     * Loads every stored connection off the main thread, then on the main thread compares each
     * friendly name, ignoring case, with the typed one. For example, a stored "Home" blocks a new
     * "home": the field gets an error and focus, and no request is sent. With no stored
     * connections, or no match, it goes on to requestAuthToken.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkDuplicatePlaylist() {
        // get all playlists list from db
        new BackgroundTask<Void, Void>() {
            public ArrayList<String> friendlyNames;
            public List<ConnectionInfoModel> connections = null;

            @Override
            public Void doInBackground(Void... aVoid) {
                connections = AppDatabase.getInstance(activity).getConnections();
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (connections != null && !connections.isEmpty()) {
                    friendlyNames = new ArrayList<>();
                    for (ConnectionInfoModel connection : connections) {
                        friendlyNames.add(connection.getFriendly_name());
                    }
                    // now check if new selected friendly name already exit in array list or not
                    if (friendlyNames != null && !friendlyNames.isEmpty()) {
                        for (String friendlyName : friendlyNames) {
                            // Compares against the live input text rather than the friendlyName
                            // field, which is only filled later, in requestAuthToken.
                            if (friendlyName.equalsIgnoreCase(friendlyNameInput.getText().toString())) {
                                friendlyNameInput.setError(activity.getString(R.string.already_playlist_exist_error));
                                friendlyNameInput.requestFocus();
                                Toast.makeText(activity, "" + activity.getString(R.string.already_playlist_exist_error), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        requestAuthToken();
                    } else {
                        requestAuthToken();
                    }
                } else {
                    requestAuthToken();
                }
            }

        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void requestAuthToken() {
        serverUrl = UtilMethods.cleanUrl(urlInput.getText().toString());
        if (!serverUrl.contains("http")) {
            serverUrl = "http://" + serverUrl;
        }

        serverUrl = serverUrl + "/play/b2c/v1/auth";

        new BackgroundTask<Void, Void>() {
            // Snapshot taken when the task is created, so a failed resolve in doInBackground can
            // put serverUrl back to the pre-resolution value.
            public String originalUrl = serverUrl;

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                loginButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.requestFocus();
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The fields are copied from the inputs here, on the main thread, so getRequest
                // and saveConnectionInfo read the values the user submitted. The EPG settings are
                // reset to their defaults for every new login.
                friendlyName = friendlyNameInput.getText().toString();
                username = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                epgMode = "Normal";
                epgOffset = "0";
                groupChannelNumbering = "Yes";

                String url = "";
                // Splits the resolved URL back into two parts: url keeps the auth path for the
                // request, and serverUrl drops it to become the base URL that is stored and
                // synced. If resolving changed the URL so the path is gone, the path is appended
                // to url and serverUrl is left as it is.
                if (serverUrl.contains("/play/b2c/v1/auth")) {
                    url = serverUrl;
                    serverUrl = serverUrl.replace("/play/b2c/v1/auth", "");;
                } else {
                    url = serverUrl + "/play/b2c/v1/auth";
                }
                UtilMethods.log("auth1234_", url);

                authUrl = url;

                // Starts the auth POST. Everything after this point happens in authCallback.
                new ApiRequest(activity, ApiRequest.POST, url, null, authCallback).execute();

            }

            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // Runs off the main thread because resolveUrl takes a java.net.URL and may
                    // reach the network. Any exception, including a malformed URL, restores the
                    // snapshot so the login still proceeds with the unresolved address.
                    serverUrl = LiveClassicFragment.resolveUrl(new URL(serverUrl)).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    serverUrl = originalUrl;
                }
                return null;
            }
        }.execute();
    }

    /**
     * Writes one connection row from the fields filled during login. It must run after onResponse
     * has set expireDate and oneStreamToken. It stores the cleaned base URL and marks the row with
     * the "onestream" type and flag.
     */
    private void saveConnectionInfo() {
        ConnectionInfoModel connection = new ConnectionInfoModel();
        connection.setFriendly_name(friendlyName);
        connection.setDomain_url(UtilMethods.cleanUrl(serverUrl));
        connection.setUsername(username);
        connection.setPassword(password);
        connection.setType("onestream");
        connection.setEpg_mode(epgMode);
        connection.setEpg_offset(epgOffset);
        connection.setGroup_channel_numbering(groupChannelNumbering);
        connection.setOnline(false);
        connection.setExpire_date(expireDate);
        connection.setOneStream(true);
        connection.setXstreamTimeZone(timeZone);
        connection.setOneStreamToken(oneStreamToken);
        // Uses the same condition as the clearing loop in authCallback.onResponse, so the row is
        // flagged default exactly when the other rows were just cleared.
        connection.setIs_default_login_profile(isMultiProfileAutoLogin(remoteConfig) && sfLinear.isSelected());
        connection.setMultiProfile(AppHelper.isSubProfileEnabled(remoteConfig));
        AppDatabase.getInstance(activity).insertConnection(connection);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, putting the error and
     * focus on that field. Because the space check comes before the empty check, a password of "a
     * b" reports the space error. A URL must be non-empty, contain no space, and contain both
     * "http" and ":". For example, "myhost:8080" fails the "http" check.
     */
    public final boolean validateInputs() {
        if (friendlyNameInput.getText().toString().length() <= 0) {
            friendlyNameInput.setError(activity.getString(R.string.login_enter_friendly_name));
            friendlyNameInput.requestFocus();
            return false;
        } else if (usernameInput.getText().toString().length() <= 0) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_name));
            usernameInput.requestFocus();
            return false;
        } else if (usernameInput.getText().toString().contains(" ")) {
            usernameInput.setError(activity.getString(R.string.login_enter_user_namevalid));
            usernameInput.requestFocus();
            return false;
        } else if (passwordInput.getText().toString().contains(" ")) {
            passwordInput.setError(activity.getString(R.string.login_enter_pass_valid));
            passwordInput.requestFocus();
            return false;
        } else if (passwordInput.getText().toString().length() <= 0) {
            passwordInput.setError(activity.getString(R.string.login_enter_password));
            passwordInput.requestFocus();
            return false;
        } else if (urlInput.getText().toString().contains(" ")) {
            urlInput.setError(activity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        } else if (urlInput.getText().toString().length() <= 0) {
            urlInput.setError(activity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        } else if (!urlInput.getText().toString().contains("http")) {
            urlInput.setError(activity.getString(R.string.str_error_url_contain_http));
            urlInput.requestFocus();
            return false;
        } else if (!urlInput.getText().toString().contains(":")) {
            urlInput.setError(activity.getString(R.string.login_enter_valid_url));
            urlInput.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Marks the switch as coming from the login screen before asking the host activity to change
     * fragments, so the flag is set when the new fragment is shown.
     */
    private void openPlaylist() {
        activity.fromLoginScreen = true;
        activity.switchFragment(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = AnalyticsTracker.getInstance();
        // The cast requires the host activity to be a PlaylistLoginActivity; any other host throws
        // ClassCastException here. The callbacks and openPlaylist all use this reference.
        activity = (PlaylistLoginActivity) getActivity();

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_portal_fragment, container, false);
        bindViews(view);
        // Reads the online user once the view is built. authCallback.onSuccess and
        // addPlaylistCallback.getRequest depend on this value.
        loadCurrentUser();
        setupRefreshDnsButton(view);
        AnalyticsTracker.getInstance().trackScreen("LOGIN ", "Login With One stream Portal");
        return view;
    }

    private void loadCurrentUser() {
        // Taken from saved preferences. If nobody is signed in online, the sync step is skipped
        // and a login only saves locally.
        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUser();
    }

    private void setupRefreshDnsButton(View view) {
        if (view != null) {
            View btnRefreshDns = view.findViewById(R.id.btnRefreshDns);
            // The lambda passes the button's own view as both arguments to refreshDns.
            btnRefreshDns.findViewById(R.id.btnRefreshDns).setOnClickListener(view1 -> refreshDns(btnRefreshDns, view1));
        }
    }


    /**
     * Downloads the main remote config, decodes it, and replaces remoteConfig's DNS list. The
     * button stays disabled until onError or onSuccess re-enables it.
     */
    public final void refreshDns(View btnRefreshDns, View v) {
        // Disable button so user can't spam it while loading
        btnRefreshDns.setClickable(false);
        btnRefreshDns.setFocusable(false);
        btnRefreshDns.setAlpha(0.5f);

        ConfigDownloader configDownloader = new ConfigDownloader();
        configDownloader.download(requireContext(), remoteConfig.getMain_config_url(), new ApiCallback() {
            // Set by onResponse when the decoded text is not valid JSON. onSuccess reads it to
            // report the refresh as an error.
            private boolean parseFailed = false;

            @Override
            @NotNull
            public RequestBody getRequest() {
                return null;
            }

            @Override
            public @NotNull HashMap<String, String> getHeaders() {
                return null;
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onError(@NotNull String error, int errorcode) {
                // Re-enable button
                btnRefreshDns.setClickable(true);
                btnRefreshDns.setFocusable(true);
                btnRefreshDns.setAlpha(1f);

                if (!isAdded()) return; // ⬅ prevents fragment manager crashing

                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStream(@NotNull InputStream stream) {
            }

            @Override
            public void onSuccess() {
                // A parse failure recorded in onResponse is routed to onError, so success is only
                // reported when the DNS list was parsed or the parse was skipped.
                if (parseFailed) {
                    onError("", 0);
                    return;
                }
                // Returning here leaves the button disabled and skips the config save when the
                // fragment is no longer attached.
                if (!isAdded()) return; // ⬅ avoids crashing if fragment was destroyed

                Toast.makeText(requireContext(), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
                btnRefreshDns.setClickable(true);
                btnRefreshDns.setFocusable(true);
                btnRefreshDns.setAlpha(1f);

                // Save config
                MyApplication.getInstance().getPrefManager()
                        .saveRemoteConfig(new Gson().toJson(remoteConfig));

                // Reload remote config from prefs
                remoteConfig = MyApplication.getRemoteConfig();

                // Reload current user
                loadCurrentUser();
            }

            @Override
            public void onResponse(@NotNull String response) {
                String dnsResponse = response;

                // With no remote config, the encoding level is unknown and the response is
                // ignored. The same applies to an empty body or an enc_level of -1; in those cases
                // nothing is saved.
                if (remoteConfig == null) return;

                long encLvl = remoteConfig.getEnc_level();
                if (dnsResponse == null || dnsResponse.equalsIgnoreCase("") || encLvl == -1)
                    return;

                // Saves the still-encoded response before decoding, so a decode or parse failure
                // below does not stop the raw text from being stored.
                SplashActivity.saveResponse(dnsResponse, requireContext());

                // the config is Base64-encoded enc_level times
                for (int i = 0; i < encLvl; i++) {
                    try {
                        byte[] decodedBytes = Base64.decode(dnsResponse, Base64.DEFAULT);
                        dnsResponse = new String(decodedBytes, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                try {
                    UtilMethods.log("config123_ssss", dnsResponse);
                    JSONObject jsonObject = new JSONObject(dnsResponse);

                    // The DNS list is replaced only when "app_dns" is a JSON array. Any other
                    // config leaves the existing list in place.
                    if (jsonObject.has("app_dns")
                            && jsonObject.get("app_dns") instanceof JSONArray) {

                        JSONArray dnsArray = jsonObject.getJSONArray("app_dns");
                        ArrayList<DnsModel> dnsList = new ArrayList<>();

                        if (dnsArray != null) {
                            for (int i = 0; i < dnsArray.length(); i++) {
                                JSONObject dnsObject = dnsArray.getJSONObject(i);

                                if (dnsObject.has("url")) { // ⬅ prevents parsing junk objects
                                    // Optional keys default to empty text. The sport-guide value
                                    // prefers "sport_guide_dns" and falls back to
                                    // "support_guide_dns" when only that key exists.
                                    DnsModel dnsModel = new DnsModel.Builder()
                                            .withDnsTitle(dnsObject.has("dns_title") ? dnsObject.getString("dns_title") : "")
                                            .withUrl(dnsObject.getString("url"))
                                            .withDnsID(dnsObject.has("dns_id") ? dnsObject.getString("dns_id") : "")
                                            .withAuthDns(dnsObject.has("auth_dns") ? dnsObject.getString("auth_dns") : "")
                                            .withLiveDns(dnsObject.has("live_dns") ? dnsObject.getString("live_dns") : "")
                                            .withEpgDns(dnsObject.has("epg_dns") ? dnsObject.getString("epg_dns") : "")
                                            .withMovieDns(dnsObject.has("movie_dns") ? dnsObject.getString("movie_dns") : "")
                                            .withSeriesDns(dnsObject.has("series_dns") ? dnsObject.getString("series_dns") : "")
                                            .withCatchupDns(dnsObject.has("catchup_dns") ? dnsObject.getString("catchup_dns") : "")
                                            .withSportGuideDns(
                                                    dnsObject.has("sport_guide_dns") ? dnsObject.getString("sport_guide_dns") :
                                                            dnsObject.has("support_guide_dns") ? dnsObject.getString("support_guide_dns") : "")
                                            .withMainDns(dnsObject.has("main_dns") ? dnsObject.getString("main_dns") : "")
                                            .build();

                                    dnsList.add(dnsModel);
                                }
                            }
                        }

                        // Replaces the whole list, so entries removed on the server disappear here
                        // too. Objects without "url" were skipped and are not carried over.
                        remoteConfig.setDnsArray(dnsList);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any JSON error, including an array element that is not an object, marks the
                    // refresh as failed for onSuccess.
                    parseFailed = true;
                }
            }
        }, null);
    }


    private void bindViews(View view) {
        // Re-reads the config so the default-profile option below reflects the current remote
        // settings.
        remoteConfig = MyApplication.getRemoteConfig();
        friendlyNameInput = view.findViewById(R.id.et_xstream_name);
        usernameInput = view.findViewById(R.id.et_xstream_username);
        passwordInput = view.findViewById(R.id.et_xstream_password);
        urlInput = view.findViewById(R.id.et_xstream_url);
        loginButton = view.findViewById(R.id.btn_xstream_login);
        showPlaylistButton = view.findViewById(R.id.btn_xstream_show_playlist);
        progressBar = view.findViewById(R.id.progress_xstream);

        defaultProfileLayout = view.findViewById(R.id.ll_default_profile_selection);
        sfLinear = view.findViewById(R.id.sf_linear);
        topScrollLayout = view.findViewById(R.id.ll_top_scroll);
        rememberText = view.findViewById(R.id.txt_remember);
        headerTitle = view.findViewById(R.id.txt_header_title);
        headerTitle.setText("One Stream API");

        loginButton.setOnClickListener(this);
        showPlaylistButton.setOnClickListener(this);

        // The remember option is shown only when auto-login profiles are enabled. Both the text
        // and the layout toggle the same selection state that authCallback and saveConnectionInfo
        // read.
        if (isMultiProfileAutoLogin(remoteConfig)) {
            defaultProfileLayout.setVisibility(View.VISIBLE);
            rememberText.setOnClickListener(this::onRememberToggled);
            sfLinear.setOnClickListener(this::onSelectLayoutToggled);
        } else {
            defaultProfileLayout.setVisibility(View.GONE);
        }
        ;
    }

    /**
     * Null-safe check. It is true only when the config value equals "true", ignoring case: "TRUE"
     * gives true, while "yes" or a missing value gives false.
     */
    public static boolean isMultiProfileAutoLogin(RemoteConfigModel configModel) {
        return configModel != null &&
                configModel.getMulti_profile_auto_login() != null &&
                configModel.getMulti_profile_auto_login().equalsIgnoreCase("true");
    }

    /**
     * Flips the selected state that decides whether the new connection becomes the default login
     * profile.
     */
    private void onSelectLayoutToggled(View view) {
        sfLinear.setSelected(!sfLinear.isSelected());
    }

    /**
     * Flips the same sfLinear selection as tapping the layout, so either control toggles the one
     * choice.
     */
    private void onRememberToggled(View view) {
        sfLinear.setSelected(!sfLinear.isSelected());
    }
}
