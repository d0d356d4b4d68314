/*
 * Handles sign-in with an activation code. The typed code, or one saved from an earlier remembered
 * login, is appended to the remote config's API endpoint and requested through serverCallback; its
 * onResponse Base64-decodes and parses the reply, storing licence state, the message, plugins and
 * config, and then onSuccess decides whether to go on. proceedToNext records the login preferences
 * and then either repeats the request for universal mode or downloads the configured design
 * images. Each AppDesignImageLoader counts its completion, and once the count reaches the number
 * of URLs it schedules gotoNext, which starts CustomLoginActivity again. A separate refresh button
 * re-downloads the main config and replaces its DNS list, while fields such as responseReceived,
 * licenceExpired, serverMessage and loadedCount carry state between these callbacks.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiRequest;
import unnamed.AnalyticsTracker;
import unnamed.AppHelper;
import unnamed.BackgroundTask;
import unnamed.ConfigDownloader;
import unnamed.ConfigSaver;
import okhttp3.RequestBody;
import unnamed.LicenceHelper;
import org.jetbrains.annotations.NotNull;
import unnamed.StringUtils;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.CipherSuite;
import okhttp3.Response;

public class CodeLoginFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "CodeLoginFragment";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private AnalyticsTracker repository;
    private String pendingText = "";
    private String pendingMessage = "";
    private String pendingSuffix = "";
    private boolean rememberLogin = true;
    private TextView btnLogin, btnChangeLogin, txtRemember;
    private LinearLayout sfLinear, llMainData;
    private ImageView appLogo;
    private CustomLoginActivity loginActivity;
    private ProgressBar progressLogin, progressMain;
    private RemoteConfigModel mainRemoteConfig, cachedRemoteConfig;
    private String firstParam, secondParam;
    private AppCompatCheckBox rememberCheckBox;
    private AsyncTask<Void, Void, Integer> asyncTask;


    private EditText etActivationCode;
    /**
     * loginUrl and activationCode hold the last request. pluginListRaw is the remote config's
     * plugin list, used whenever a reply has none or "#". serverMessage takes the reply's "Msg",
     * and universalAppMode takes its "app_mode_universal", the prefix proceedToNext puts before
     * the user token.
     */
    private String loginUrl, activationCode, pluginListRaw = "", serverMessage = "", universalAppMode = "";
    /**
     * Number of Base64 layers on a login reply: with 4, parseLoginResponse decodes the body four
     * times before JSON parsing, and a value of -1 would make it ignore the reply.
     */
    private long encryptionLevel = 4;
    private ArrayList<PluginsModel> pluginModels = new ArrayList<>();
    /**
     * responseReceived becomes true once a decoded reply is non-empty and is what onSuccess
     * checks; hasLiveConnection is set by the background scan in checkSplashConnections.
     */
    private boolean hasLiveConnection, responseReceived = false;
    /**
     * Maps a design key such as "app_logo" to its image URL; insertion order is kept, and its size
     * is the count that finished loaders must reach.
     */
    private LinkedHashMap<String, String> appDesignUrls;

    /**
     * Number of AppDesignImageLoader tasks that have reached onPostExecute; loadAppDesign resets
     * it to zero before launching them.
     */
    private int loadedCount = 0;

    /**
     * Set when the reply's "licence" equals "Expired"; proceedToNext then refuses the login.
     */
    private boolean licenceExpired = false;


    /**
     * Shared by the tapped login, the auto-login in onCreateView and the universal follow-up in
     * proceedToNext, so each of them goes through the same parse-then-decide sequence.
     */
    private final ApiCallback serverCallback = new ApiCallback() {
        @Override
        public void onPreExecute() {
            // Clears the previous attempt's licence flag and message so a new reply starts with no
            // leftover state, then swaps the login button for the spinner until onSuccess or
            // onError swaps them back.
            licenceExpired = false;
            serverMessage = "";
            UtilMethods.log("config123_onPreExecute", "onPreExecute");
            btnLogin.setVisibility(View.GONE);
            progressLogin.setVisibility(View.VISIBLE);
        }


        @Override
        public void onSuccess() {
            UtilMethods.log("config123_model", String.valueOf(cachedRemoteConfig));
            // Relies on onResponse having run parseLoginResponse first, since only that method
            // sets responseReceived; a reply that failed to decode or decoded to an empty string
            // leaves it false and ends in the "Invalid Code or Expired" branch.
            if (cachedRemoteConfig != null && responseReceived) {
                repository.trackLoginType("CodeLogin");
                proceedToNext(cachedRemoteConfig, 1);
            } else {
                progressLogin.setVisibility(View.GONE);
                btnLogin.setVisibility(View.VISIBLE);
                Toast.makeText(loginActivity, "Invalid Code or Expired", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(String message, int error_code) {
            // Puts the login button back so the user can retry, showing the message passed in.
            progressLogin.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            Toast.makeText(loginActivity, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public RequestBody getRequest() {
            return null;
        }


        @Override
        public void onStream(@NotNull InputStream inputStream) {

        }

        @Override
        public void onResponse(String response) {
            // Stores the raw reply through SplashActivity before decoding, then parses it with the
            // fixed encryptionLevel rather than the remote config's level.
            SplashActivity.saveResponse(response, requireContext());
            parseLoginResponse(response, encryptionLevel);
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };


    public CodeLoginFragment() {

    }

    public static CodeLoginFragment newInstance(String param1, String param2) {
        // Parameters travel in the arguments Bundle so they survive recreation, and onCreate reads
        // them back under the same keys.
        CodeLoginFragment fragment = new CodeLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = AnalyticsTracker.getInstance();
        // The host must be a CustomLoginActivity or this cast throws; the reference serves as the
        // context for toasts, requests and database calls below.
        loginActivity = (CustomLoginActivity) getActivity();
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_code_login, container, false);
        // bindView must run before bindData, because bindData loads the logo into appLogo, which
        // bindView looks up.
        bindView(view);
        bindData();
        checkSplashConnections();

        // Auto-login: when the user chose to remember and a code was saved, that code is sent at
        // once without a tap, provided an endpoint is set; otherwise the field is only prefilled
        // by bindView.
        if (MyApplication.getInstance().getPrefManager().isRememberLogin() && !MyApplication.getInstance().getPrefManager().getSavedActivationCode().isEmpty()) {
            activationCode = MyApplication.getInstance().getPrefManager().getSavedActivationCode();
            if (mainRemoteConfig != null && mainRemoteConfig.getApp_api_endpoint() != null && !mainRemoteConfig.getApp_api_endpoint().equals("")) {
                loginUrl = mainRemoteConfig.getApp_api_endpoint() + activationCode;
                ApiRequest request = new ApiRequest(loginActivity, 11011, loginUrl, null, serverCallback);
                request.setShowLoader(true);
                request.execute();
            }


        }
        AnalyticsTracker.getInstance().trackScreen("LOGIN ", "CodeLoginFragment");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the task only while it is running; a finished or pending task is left alone.
        if (asyncTask != null && asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            asyncTask.cancel(true);
        }
    }

    private void bindRefreshDns(View view) {
        if (view != null) {
            // Wires the refresh button so that the click handler receives the button itself, which
            // it dims and disables while the download runs.
            View btnRefreshDns = view.findViewById(R.id.btnRefreshDns);
            btnRefreshDns.findViewById(R.id.btnRefreshDns).setOnClickListener(v -> onRefreshDnsClick(btnRefreshDns, v));
        }
    }

    private void bindData() {
        // Re-reads the config from the application on each call, so after a DNS refresh the
        // rebound screen uses the saved copy; with no config the logo is left as laid out.
        mainRemoteConfig = MyApplication.getRemoteConfig();
        if (mainRemoteConfig != null) {
            AppHelper.loadImage(loginActivity, "app_logo", appLogo, R.drawable.logo_wide);
            new StringBuilder().append("bindData:getgetautologin: ").append(MyApplication.getInstance().getPrefManager().isAutoLogin());
        }
    }

    private void bindView(View view) {
        // Requires a non-null remote config, since its plugin list and legal message are read here
        // without a check.
        cachedRemoteConfig = MyApplication.getRemoteConfig();
        pluginListRaw = cachedRemoteConfig.getPluginlist();
        etActivationCode = (TextInputEditText) view.findViewById(R.id.et_activation_code);
        // Prefills the field with any saved code, so a remembered user sees it before the
        // auto-login request returns.
        etActivationCode.setText(MyApplication.getInstance().getPrefManager().getSavedActivationCode());
        etActivationCode.requestFocus();

        sfLinear = view.findViewById(R.id.sf_linear);
        btnChangeLogin = view.findViewById(R.id.btnChangeLogin);
        txtRemember = view.findViewById(R.id.txt_remember);
        btnLogin = view.findViewById(R.id.btn_login);
        progressLogin = view.findViewById(R.id.progress_login);
        progressMain = view.findViewById(R.id.progress_main);
        llMainData = view.findViewById(R.id.ll_main_data);
        appLogo = view.findViewById(R.id.app_logo);
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        // The legal message is rendered as HTML and shown only while a network connection is
        // available.
        if (!StringUtils.isBlank(remoteConfigModel.getLegal_msg()) && UtilMethods.isConnected(loginActivity)) {
            TextView txtLegalMsg = view.findViewById(R.id.txtLegalMsg);
            txtLegalMsg.setText(Html.fromHtml(remoteConfigModel.getLegal_msg()));
        }

        new StringBuilder().append("bindView: ").append(remoteConfigModel.getMain_config_url());
        new StringBuilder().append("bindView: app_api_endpoint ").append(remoteConfigModel.getApp_api_endpoint());
        btnLogin.setOnClickListener(this);
        // Tapping either the label or the row toggles the same selected state, and rememberLogin
        // mirrors it; proceedToNext later saves the code only when it is true.
        txtRemember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sfLinear.isSelected()) {
                    sfLinear.setSelected(false);
                    rememberLogin = false;
                } else {
                    sfLinear.setSelected(true);
                    rememberLogin = true;
                }
            }
        });

        btnChangeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().trackClick(CodeLoginFragment.this, "change login");

                // Leaving code login clears the logged-in, auto-login, user, password and remember
                // flags, then restarts SplashActivity with isPlayVideo false and finishes the
                // host; the saved activation code itself is not cleared here.
                MyApplication.getInstance().getPrefManager().setLoggedIn(false, "codelogin frag btnChangeLogin.setOnClickListene");
                MyApplication.getInstance().getPrefManager().setAutoLogin(false);

                MyApplication.getInstance().getPrefManager().setLoginUser("");
                MyApplication.getInstance().getPrefManager().setLoginPassword("");
                MyApplication.getInstance().getPrefManager().setRememberLogin(false);

                loginActivity.startActivity(new Intent(loginActivity, SplashActivity.class).putExtra("isPlayVideo", false));
                loginActivity.finish();
            }
        });
        sfLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sfLinear.isSelected()) {
                    sfLinear.setSelected(false);
                    rememberLogin = false;
                } else {
                    sfLinear.setSelected(true);
                    rememberLogin = true;
                }
            }
        });
        // The remember box starts ticked exactly when a code was saved earlier, overriding the
        // field's initial true.
        if (!MyApplication.getInstance().getPrefManager().getSavedActivationCode().equals("")) {
            sfLinear.setSelected(true);
            rememberLogin = true;
        } else {
            sfLinear.setSelected(false);
            rememberLogin = false;
        }
        bindRefreshDns(view);
    }

    private void onRefreshDnsClick(View view, View v) {
        AnalyticsTracker.getInstance().trackClick(CodeLoginFragment.this, "Refresh dns");
        // The button stays dimmed and unclickable until onSuccess or onError of the download
        // callback restores it.
        view.setClickable(false);
        view.setFocusable(false);
        view.setAlpha(0.5f);
       new ConfigDownloader().download(loginActivity, mainRemoteConfig.getMain_config_url(), new ApiCallback() {
            // Set by onResponse when decoding or JSON access throws, so that onSuccess hands over
            // to onError instead of reporting success.
            private boolean parseFailed = false;

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onSuccess() {
                // When onResponse returned early for an empty reply or a level of -1, parseFailed
                // stays false, so the unchanged config is still saved and reported as refreshed.
                if (parseFailed) {
                    onError("", 0);
                    return;
                }
                Toast.makeText(loginActivity, "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
                view.setClickable(true);
                view.setFocusable(true);
                view.setAlpha(1);
                // Persists the edited config as JSON, then reloads the application's copy and
                // rebinds so the screen uses the stored version.
                MyApplication.getInstance().getPrefManager().saveRemoteConfig(new Gson().toJson(mainRemoteConfig));
                mainRemoteConfig = MyApplication.getRemoteConfig();
                bindData();
            }

            @Override
            public void onError(@NotNull String message, int error_code) {
                view.setClickable(true);
                view.setFocusable(true);
                view.setAlpha(1);
                Toast.makeText(loginActivity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }

            @NotNull
            @Override
            public RequestBody getRequest() {
                return null;
            }

            @Override
            public void onStream(@NotNull InputStream inputStream) {

            }

            @Override
            public void onResponse(@NotNull String response) {
                if (mainRemoteConfig == null)
                    return;

                // The refresh takes its level from the remote config, unlike login replies, which
                // use the fixed encryptionLevel; -1 means the reply is ignored.
                long encr_level = mainRemoteConfig.getEnc_level();
                if (response == null || response.equalsIgnoreCase("") || encr_level == -1) {
                    return;
                }
                SplashActivity.saveResponse(response, requireContext());

                String custom_Response = response;
                // Any failure in the decode loop or in JSON access is caught below and marks the
                // refresh as failed.
                try {
                    // The response is Base64-encoded encr_level times
                    for (int i = 0; i < encr_level; i++) {
                        byte[] decodedBytes = Base64.decode(custom_Response, Base64.DEFAULT);
                        custom_Response = new String(decodedBytes, StandardCharsets.UTF_8);

                    }

                    UtilMethods.log("config123_ssss", custom_Response);
                    JSONObject jsonObject = new JSONObject(custom_Response);

                    // The DNS list is replaced only when "app_dns" is present and is an array;
                    // otherwise mainRemoteConfig keeps its current list.
                    if (jsonObject.has("app_dns") && jsonObject.get("app_dns") instanceof JSONArray) {
                        JSONArray jsonArray = jsonObject.getJSONArray("app_dns");
                        ArrayList<DnsModel> dnsList = new ArrayList<>();
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // Entries without "url" are dropped, and every other field
                                // defaults to an empty string; the sport-guide value falls back to
                                // the "support_guide_dns" key when "sport_guide_dns" is missing.
                                if (obj.has("url")) {
                                    dnsList.add(new DnsModel.Builder()
                                            .withDnsTitle(obj.has("dns_title") ? obj.getString("dns_title") : "")
                                            .withUrl(obj.getString("url"))
                                            .withDnsID(obj.has("dns_id") ? obj.getString("dns_id") : "")
                                            .withAuthDns(obj.has("auth_dns") ? obj.getString("auth_dns") : "")
                                            .withLiveDns(obj.has("live_dns") ? obj.getString("live_dns") : "")
                                            .withEpgDns(obj.has("epg_dns") ? obj.getString("epg_dns") : "")
                                            .withMovieDns(obj.has("movie_dns") ? obj.getString("movie_dns") : "")
                                            .withSeriesDns(obj.has("series_dns") ? obj.getString("series_dns") : "")
                                            .withCatchupDns(obj.has("catchup_dns") ? obj.getString("catchup_dns") : "")
                                            .withSportGuideDns(obj.has("sport_guide_dns") ? obj.getString("sport_guide_dns") : (obj.has("support_guide_dns") ? obj.getString("support_guide_dns") : ""))
                                            .withMainDns(obj.has("main_dns") ? obj.getString("main_dns") : "")
                                            .build());
                                }
                            }
                        }
                        // Replaces the whole list, so an empty array leaves the config with no DNS
                        // entries.
                        mainRemoteConfig.setDnsArray(dnsList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    parseFailed = true;
                }
            }
        }, null);

    }

    private void proceedToNext(RemoteConfigModel config, int responseCode) {
        // An expired licence drops the stored user token, shows the server's "Msg" text and
        // returns to the login button without saving any login state.
        if (licenceExpired) {
            MyApplication.getInstance().getPrefManager().setUserToken(null);
            Toast.makeText(loginActivity, serverMessage, Toast.LENGTH_LONG).show();
            progressLogin.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            return;
        }
        MyApplication.getInstance().getPrefManager().setLoggedIn(true, "codelogin frag gotonextfun");
        // The code is stored only when remember was chosen; otherwise an empty string is saved, so
        // the auto-login check in onCreateView will not fire next time.
        MyApplication.getInstance().getPrefManager().setRememberLogin(rememberLogin);
        MyApplication.getInstance().getPrefManager().saveActivationCode(rememberLogin ? activationCode : "");
        // In universal mode with a stored token, a second request goes to universalAppMode
        // followed by the token, so prefix "P" and token "T1" give "PT1". Because it reuses
        // serverCallback, the new reply is parsed again and onSuccess calls this method once more.
        // getApp_mode must not be null here.
        if (config.getApp_mode().equalsIgnoreCase("Universal") && MyApplication.getInstance().getPrefManager().getUserToken() != null) {
            String token = MyApplication.getInstance().getPrefManager().getUserToken();
            if (token != null) {
                String universalUrl = universalAppMode + token;
                ApiRequest apiRequest = new ApiRequest(loginActivity, 11011, universalUrl, null, serverCallback);
                apiRequest.setShowLoader(true);
                apiRequest.execute();
            }
        } else {
            UtilMethods.log("CodeLoginFragment: config123_getApp_mode", String.valueOf(config.getApp_mode()));
            // Otherwise the config is saved as JSON and the design images are fetched, a path that
            // ends in gotoNext.
            MyApplication.getInstance().getPrefManager().saveRemoteConfig(new Gson().toJson(config));
            loadAppDesign();
        }
    }

    private void scheduleGotoNext(String searchfireStoreButton) {
        // Runs gotoNext after 1000 ms on a Handler bound to the calling thread's looper, so this
        // must be called from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoNext();
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Nothing is sent unless validateCode passes. The code is appended to the endpoint
                // exactly as typed, with no separator or encoding, so endpoint "E" and code "AB12"
                // request "EAB12".
                if (validateCode()) {
                    AnalyticsTracker.getInstance().trackClick(this, "login with code");
                    AnalyticsTracker.getInstance().trackEvent("Login With Code", TAG);
                    activationCode = etActivationCode.getText().toString();
                    try {
                        if (mainRemoteConfig != null && mainRemoteConfig.getApp_api_endpoint() != null
                                && !mainRemoteConfig.getApp_api_endpoint().equals("")) {
                            new StringBuilder().append("onClick: ").append(mainRemoteConfig.getApp_api_endpoint());
                            loginUrl = mainRemoteConfig.getApp_api_endpoint() + activationCode;
                            ApiRequest request = new ApiRequest(loginActivity, 11011, loginUrl, null, serverCallback);
                            request.setShowLoader(true);
                            request.execute();
                        } else {
                            // Without an endpoint in the remote config there is no URL to call, so
                            // only a toast is shown.
                            Toast.makeText(loginActivity, "Something Went Wrong, Please try after sometime", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }


    private boolean validateCode() {
        // Rejects an empty field and any code containing a space, such as "AB 12"; other
        // whitespace such as a tab passes this check.
        if (!(etActivationCode.getText().toString().length() > 0)) {
            etActivationCode.setError(loginActivity.getString(R.string.str_enter_code));
            return false;
        }
        if (etActivationCode.getText().toString().contains(" ")) {
            etActivationCode.setError(loginActivity.getString(R.string.dialog_enter_provider_code));
            return false;
        }
        return true;
    }

    private void setLoadingVisible(boolean isShow) {
        // The two views are set opposite: true shows the data and hides the main spinner, and
        // false does the reverse.
        llMainData.setVisibility(isShow ? View.VISIBLE : View.GONE);
        progressMain.setVisibility(!isShow ? View.VISIBLE : View.GONE);
    }

    private void parseLoginResponse(String str, long encr_level) {
        // A null reply or a level of -1 returns without touching responseReceived, so onSuccess
        // sees whatever value it already had.
        if (str == null || encr_level == -1)
            return;

        // The response is Base64-encoded encr_level times
        String custom_Response = str;
        // Malformed Base64 at any layer throws IllegalArgumentException, and the reply is then
        // treated as not received.
        try {
            for (int i = 0; i < encr_level; i++) {
                byte[] decodedBytes = Base64.decode(custom_Response, 0);
                custom_Response = new String(decodedBytes, StandardCharsets.UTF_8);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            responseReceived = false;
            return;
        }

        UtilMethods.log("config123_ssss", custom_Response);
        try {

            // responseReceived is set before the JSON is parsed, so a reply that decodes to
            // non-JSON text still counts as received even though the JSONException below stops the
            // rest of the parsing.
            if (!custom_Response.isEmpty()) {
                responseReceived = true;
                JSONObject jsonObject = new JSONObject(custom_Response);

                // A "licence" value other than "Expired" leaves licenceExpired as onPreExecute
                // reset it, which is false.
                if (jsonObject.has("licence")) {
                    String licence = jsonObject.getString("licence").toString();
                    if (licence.equals("Expired")) {
                        licenceExpired = true;
                    }
                } else {
                    licenceExpired = false;
                }
                if (jsonObject.has("Msg"))
                    serverMessage = jsonObject.getString("Msg");
                if (jsonObject.has("app_mode_universal")) {
                    universalAppMode = jsonObject.getString("app_mode_universal");
                }

                // A "plugin_list" of "#" means the remote config's list is used instead, as does a
                // missing key.
                if (jsonObject.has("plugin_list")) {

                    String pluginlist = jsonObject.getString("plugin_list");
                    if (!pluginlist.equals("#"))
                        savePluginList(pluginlist);
                    else
                        savePluginList(pluginListRaw);
                } else {
                    savePluginList(pluginListRaw);
                }
                // Hands the whole reply to ConfigSaver together with cachedRemoteConfig, which
                // onSuccess then passes on to proceedToNext.
                ConfigSaver.save(jsonObject, cachedRemoteConfig, loginActivity);
            } else {
                responseReceived = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void savePluginList(String pluginlist) {
        // A null or empty list returns before pluginModels is replaced, leaving the stored plugins
        // as they were.
        if (pluginlist == null || pluginlist.equals(""))
            return;
        pluginModels = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(pluginlist);
            new StringBuilder().append("sendPluginintodb: jsonArray:").append(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each entry is parsed on its own: one with a missing field or a non-numeric
                // version is logged and skipped while the rest are kept.
                try {
                    JSONObject o = jsonArray.getJSONObject(i);
                    String plugin_name = o.getString("name");
                    String plugin_version = o.getString("version");
                    String plugin_playstore_url = o.getString("playstore_url");
                    String plugin_apk_url = o.getString("apk_url");
                    String plugin_status = o.getString("status");
                    String plugin_pkg_name = o.getString("pkg_name");

                    PluginsModel obj = new PluginsModel();
                    obj.setApk_url(plugin_apk_url);
                    obj.setName(plugin_name);
                    obj.setPlaystore_url(plugin_playstore_url);
                    obj.setVersion(Long.valueOf(plugin_version));
                    // Boolean.parseBoolean gives true only for "true" in any letter case; any
                    // other status becomes false.
                    obj.setStatus(Boolean.parseBoolean(plugin_status));
                    obj.setPkg_name(plugin_pkg_name);
                    pluginModels.add(obj);
                } catch (Exception e) {
                    UtilMethods.log("sendPluginintodb: item catch:", String.valueOf(e.getMessage()));
                }
            }
        } catch (Exception e) {
            UtilMethods.log("sendPluginintodb: catch:", String.valueOf(e.getMessage()));
        }

        final ArrayList<PluginsModel> plugins = pluginModels;
        // The table is cleared and refilled off the main thread only when at least one plugin
        // parsed, so a list whose entries all failed leaves the old rows. For example, three
        // entries with one bad version store two.
        if (pluginModels != null && !pluginModels.isEmpty()) {
            new BackgroundTask<Void, Void>() {

                @Override
                public Void doInBackground(Void... voids) {
                    AppDatabase.getInstance(loginActivity).clearPlugins();
                    AppDatabase.getInstance(loginActivity).insertPlugins(plugins);
                    return null;
                }
            }.execute();
        }
    }


    private void checkSplashConnections() {

        new BackgroundTask<Void, Void>() {
            private byte[] splashImage;

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }

            @Override
            public Void doInBackground(Void... voids) {
                splashImage = AppDatabase.getInstance(loginActivity).getAppDesignBytes("app_splash");
                List<ConnectionInfoModel> mConnectionsList = AppDatabase.getInstance(loginActivity).getConnections();
                UtilMethods.log("Splash123_mConnectionsList", String.valueOf(mConnectionsList));
                // Sets hasLiveConnection to true at the first saved connection whose last live
                // update time is not -1, so times -1, 5, -1 stop at the second; a null or empty
                // list leaves the field at its previous value.
                if (mConnectionsList != null && !mConnectionsList.isEmpty()) {
                    UtilMethods.log("Splash123_size", String.valueOf(mConnectionsList.size()));
                    for (int i = 0; i < mConnectionsList.size(); i++) {
                        ConnectionInfoModel da = mConnectionsList.get(i);
                        UtilMethods.log("Splash123_getLast_live_updated_time", String.valueOf(da.getLast_live_updated_time()));
                        UtilMethods.log("Splash123_getFriendly_name", String.valueOf(da.getFriendly_name()));

                        if (da.getLast_live_updated_time() != -1) {
                            hasLiveConnection = true;
                            break;
                        } else {
                            hasLiveConnection = false;
                        }
                    }
                }
                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    private void gotoNext() {

        // Does nothing without a cached config; otherwise it saves the sub-licence key, marks
        // login as completed and starts CustomLoginActivity anew while finishing the current
        // instance.
        if (cachedRemoteConfig != null) {
            new StringBuilder().append("gotoNext: called.........3:").append(cachedRemoteConfig.getApp_mode());
            progressLogin.setVisibility(View.GONE);
            LicenceHelper.saveLicence(loginActivity, cachedRemoteConfig.getSub_licence_key());
            MyApplication.getInstance().getPrefManager().setAppName("Purple IPTV");
            MyApplication.getInstance().getPrefManager().setLoginCompleted();
            Intent intent = new Intent(loginActivity, CustomLoginActivity.class);
            loginActivity.startActivity(intent);
            loginActivity.finish();
        }

    }


    private void loadAppDesign() {
        appDesignUrls = new LinkedHashMap<>();
        UtilMethods.log("appdesign123_", String.valueOf(cachedRemoteConfig.isApp_img()));
        // With app images enabled, only non-empty URLs become entries, so the map holds zero to
        // five keys and one loader starts per key in insertion order.
        if (cachedRemoteConfig.isApp_img()) {
            if (!TextUtils.isEmpty(cachedRemoteConfig.getApp_logo()))
                appDesignUrls.put("app_logo", cachedRemoteConfig.getApp_logo());


            if (!TextUtils.isEmpty(cachedRemoteConfig.getApp_mobile_icon()))
                appDesignUrls.put("app_mobile_icon", cachedRemoteConfig.getApp_mobile_icon());


            if (!TextUtils.isEmpty(cachedRemoteConfig.getApp_tv_banner()))
                appDesignUrls.put("app_tv_banner", cachedRemoteConfig.getApp_tv_banner());


            if (!TextUtils.isEmpty(cachedRemoteConfig.getSplash_image()))
                appDesignUrls.put("app_splash", cachedRemoteConfig.getSplash_image());

            if (!TextUtils.isEmpty(cachedRemoteConfig.getBack_image()))
                appDesignUrls.put("app_back_image", cachedRemoteConfig.getBack_image());
            // Reset before any loader starts, because each loader's onPostExecute increments it
            // and the one that brings it to the map size schedules gotoNext. With only a logo and
            // a splash URL, the second completion does so.
            loadedCount = 0;
            // Iterate the map using keys and call AsyncTask with correct key
            List<String> keys = new ArrayList<>(appDesignUrls.keySet());
            UtilMethods.log("appdesign123_keys.size", String.valueOf(keys.size()));
            for (int i = 0; i < keys.size(); i++) {
                new AppDesignImageLoader(keys.get(i)).execute(appDesignUrls.get(keys.get(i)));
            }
            // With no URLs no loader runs, so nothing would reach onPostExecute; navigation is
            // therefore scheduled directly.
            if (keys.isEmpty()) {
                scheduleGotoNext(cachedRemoteConfig.getPackage_name());
            }
        } else {
            UtilMethods.log("appdesign123_elseee", "elseee");
            // With app images off, any stored design is cleared on the calling thread before
            // moving on.
            AppDatabase.getInstance(loginActivity).clearAppDesign();
            scheduleGotoNext(cachedRemoteConfig.getPackage_name());
        }

    }

    @SuppressLint("StaticFieldLeak")
    public class AppDesignImageLoader extends AsyncTask<String, String, Void> {
        private String imageUrl = "", errorMessage = "";
        private int resultCode;
        private String designType;

        public AppDesignImageLoader(String designType) {
            this.designType = designType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each loader shows the spinner and hides the login button, and they stay that way
            // until gotoNext hides the spinner.
            progressLogin.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            UtilMethods.log("appdesign123_strings", "onPreExecute");

        }



        @Override
        protected Void doInBackground(String... strings) {
            UtilMethods.log("appdesign123_doInBackground", "doInBackground");
            UtilMethods.log("appdesign123_isCancelled", String.valueOf(isCancelled()));
            // A cancelled task skips all the work and returns null at once.
            if (!isCancelled()) {
                imageUrl = strings[0];
                List<String> blackListedUrl = AppDatabase.getInstance(loginActivity).getBlockedUrls();

                // Uses a substring match: a blocked entry contained anywhere in the URL skips the
                // download without storing anything or setting an error, yet onPostExecute still
                // counts the task.
                for (String url : blackListedUrl) {
                    if (imageUrl.contains(url)) {
                        return null;
                    }
                }


                UtilMethods.log("appdesign123_strings", String.valueOf(strings[0]));
                // Only strings containing "http" are fetched; null or anything else is recorded as
                // an invalid URL.
                if (strings[0] != null && strings[0].contains("http")) {
                    Request.Builder RequestBuilder = new Request.Builder();
                    RequestBuilder.url(strings[0]);
                    RequestBuilder.get();
                    Request request = RequestBuilder.build();

                    List<ConnectionSpec> connectionSpecs = new ArrayList<>();

                    // The first spec allows TLS 1.0 to 1.2 with the listed suites. MODERN_TLS is
                    // added as a further option, and CLEARTEXT lets plain http URLs connect.
                    ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                            .supportsTlsExtensions(true)
                            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                            .cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                    CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA).build();

                    connectionSpecs.add(spec);
                    connectionSpecs.addAll(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
                    UtilMethods.log("appdesign123_strings", String.valueOf(strings[0]));
                    // The hostname check is delegated to the platform's default HttpsURLConnection
                    // verifier, and each timeout is three minutes.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder().hostnameVerifier((s, sslSession) ->
                            HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)).connectionSpecs(connectionSpecs)
                            .connectTimeout(3, TimeUnit.MINUTES)
                            .readTimeout(3, TimeUnit.MINUTES)
                            .writeTimeout(3, TimeUnit.MINUTES);
                    OkHttpClient client = builder.build();
                    Response response = null;
                    try {
                        response = client.newCall(request).execute();

                        // The status comes from the network response. A missing one is reported as
                        // an internal server error, any status other than 200 as no connection,
                        // and a 200 without a body as an internal server error.
                        if (response != null && response.networkResponse() != null) {
                            int status = response.networkResponse().code();
                            UtilMethods.log("appdesign123_status", String.valueOf(status));
                            if (status == 200) {
                                if (response.body() != null) {

                                    InputStream input = response.body().byteStream();
                                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                    byte[] buffer = new byte[8192]; // Use a buffer size for efficient reading
                                    int bytesRead;

                                    // Reads the whole body into memory: a 20000-byte image comes
                                    // in as 8192, 8192 and 3616 bytes before read returns -1.
                                    while ((bytesRead = input.read(buffer)) != -1) {
                                        outputStream.write(buffer, 0, bytesRead);
                                    }

                                    byte[] byteArray = outputStream.toByteArray();
                                    UtilMethods.log("appdesign123_status", String.valueOf(status));
                                    // The bytes are stored before the streams are closed; an
                                    // exception from the database insert is caught below like a
                                    // network failure.
                                    saveImageBytes(byteArray);
                                    outputStream.close();
                                    input.close();

                                    resultCode = 1;
                                } else {
                                    resultCode = 0;
                                    errorMessage = loginActivity.getString(R.string.str_error_internal_server_error);
                                }
                            } else {
                                resultCode = 0;
                                errorMessage = loginActivity.getString(R.string.str_error_no_internet_connection);
                            }
                        } else {
                            resultCode = 0;
                            errorMessage = loginActivity.getString(R.string.str_error_internal_server_error);
                        }
                    } catch (Exception e) {
                        resultCode = 0;
                        e.printStackTrace();
                        UtilMethods.log("appdesign123_eeeee", String.valueOf(e));
                        errorMessage = loginActivity.getString(R.string.str_error_unknown);
                    } finally {
                        // Closing in finally releases the connection on both success and failure.
                        if (response != null) {
                            response.close();
                        }
                    }

                } else {
                    resultCode = 0;
                    errorMessage = loginActivity.getString(R.string.str_error_invalid_url);
                }
            }

            return null;
        }

        void saveImageBytes(byte[] imageBytes) {

            // Writes one row keyed by designType with the source URL and the raw bytes; a null
            // array writes nothing.
            if (imageBytes != null) {
                AppDesignModel model = new AppDesignModel();
                model.setType(designType);
                model.setUrls(imageUrl);
                model.setByteArray(imageBytes);
                AppDatabase.getInstance(loginActivity).insertAppDesign(model);
            }

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread for each loader, so the increments happen one at a time;
            // when the count reaches the map size, gotoNext is scheduled once.
            loadedCount++;
            if (loadedCount == appDesignUrls.size()) {
                UtilMethods.log("remotepackge_get_post", cachedRemoteConfig.getPackage_name());
                scheduleGotoNext(cachedRemoteConfig.getPackage_name());
            }
        }
    }

}
