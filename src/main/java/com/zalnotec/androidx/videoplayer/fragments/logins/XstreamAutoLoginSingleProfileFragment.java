/*
 * Shows the default login profile above the inherited server list: its name, a login button that
 * hands it to the host activity, and a logout button that asks for confirmation first. Confirming
 * logout clears the session and the stored login preferences, then tells the host to show the
 * server list screen. Refreshing the server list runs the parent's download with this class's
 * callback, which decodes the downloaded config, replaces its DNS list, saves the config and
 * redraws the list. The host is cast to PlaylistLoginActivity, so the fragment works only inside
 * that activity.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.AppHelper;
import unnamed.DialogCallbacks;
import unnamed.DialogHelper;
import unnamed.SessionState;

/**
 * The playlist that logs in by itself at start (the default login profile): log in to it, or log out
 * after a confirmation (LogoutConfirmListener), which goes back to the server list.
 * The provider's server list and its refresh (AutoLoginDnsRefreshCallback) are below it.
 */
public class XstreamAutoLoginSingleProfileFragment extends XstreamLoginFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds the server list and wires the refresh button; this method only reveals
        // and fills the profile block on top of that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The default profile is looked up once, when the view is built, from all stored
        // connections; it may be null, and both the name and the login button allow for that.
        ConnectionInfoModel profile = PlaylistLoginActivity.findDefaultProfile(AppDatabase.getInstance(requireContext()).getConnections());
        view.findViewById(R.id.ll_default_profile).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.txt_profile_name)).setText(profile != null ? profile.getFriendly_name() : "");
        // With no default profile the login button does nothing rather than failing.
        view.findViewById(R.id.btn_profile_login).setOnClickListener(v -> {
            if (profile != null) getHostActivity(this).openPlaylist(profile);
        });
        // Logout is not immediate: the listener below runs only when the user confirms the dialog.
        view.findViewById(R.id.btn_profile_logout).setOnClickListener(v -> DialogHelper.showConfirmDialog(requireContext(),
                getString(R.string.str_logout_warning), new LogoutConfirmListener(this)));
        return view;
    }

    /**
     * Overrides the parent's hook, so refreshDns, which the parent's refresh button calls, feeds
     * the download into AutoLoginDnsRefreshCallback instead of the parent's callback.
     */
    @Override
    ApiCallback dnsRefreshCallback(View button) {
        return new AutoLoginDnsRefreshCallback(this, button);
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, and the cast
     * throws ClassCastException under any other host activity.
     */
    public static PlaylistLoginActivity getHostActivity(XstreamAutoLoginSingleProfileFragment fragment) {
        return (PlaylistLoginActivity) fragment.requireActivity();
    }

    /**
     * Keeps the fragment rather than the activity, so the host is looked up only when the user
     * confirms.
     */
    public static class LogoutConfirmListener implements DialogCallbacks.ConfirmDialogListener {
        public final XstreamAutoLoginSingleProfileFragment fragment;

        public LogoutConfirmListener(final XstreamAutoLoginSingleProfileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onConfirm(final Dialog dialog) {
            // The dialog closes first; then the in-memory login flag and the stored session are
            // cleared, auto-login, the logged-in flag and the login user are reset, and the screen
            // switch comes last, after all login state is cleared.
            dialog.dismiss();
            SessionState.isLoggedIn = false;
            AppHelper.clearSession(XstreamAutoLoginSingleProfileFragment.getHostActivity(this.fragment));
            MyApplication.getInstance().getPrefManager().setAutoLogin(false);
            MyApplication.getInstance().getPrefManager().setLoggedIn(false, "xstreamauotologin frag dialog");
            MyApplication.getInstance().getPrefManager().setLoginUser("");
            XstreamAutoLoginSingleProfileFragment.getHostActivity(this.fragment).switchFragment(PlaylistLoginActivity.SCREEN_SERVER_LIST);
        }

        @Override
        public void onCancel(final Dialog dialog) {
            // Cancelling only closes the dialog; no login state changes.
            dialog.dismiss();
        }
    }

    /**
     * Receives the main config download started by the refresh button: onResponse decodes and
     * parses it and records any failure, onSuccess reads that record to report success or fall
     * through to onError, and both outcomes re-enable the button.
     */
    public static class AutoLoginDnsRefreshCallback implements ApiCallback {
        public final XstreamAutoLoginSingleProfileFragment fragment;
        public final View button;
        /**
         * Set by onResponse when decoding or parsing throws; onSuccess reads it, so it reflects
         * parsing only if onResponse runs before onSuccess. A new callback is made per refresh, so
         * it starts false each time.
         */
        private boolean parseFailed = false;

        public AutoLoginDnsRefreshCallback(final XstreamAutoLoginSingleProfileFragment fragment, final View button) {
            this.fragment = fragment;
            this.button = button;
        }

        /**
         * No work before the request; refreshDns has already disabled the button.
         */
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess() {
            // A parse failure turns a transport success into the error path: onError("", 0)
            // restores the button and shows the error toast, and nothing is saved.
            if (parseFailed) {
                onError("", 0);
                return;
            }
            Toast.makeText(this.fragment.requireContext(), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
            this.button.setClickable(true);
            this.button.setFocusable(true);
            this.button.setAlpha(1.0f);
            // The config, whose DNS list onResponse may have replaced, is written to preferences
            // as Gson JSON; the fragment then takes the application's config and the list is
            // rebuilt from it.
            MyApplication.getInstance().getPrefManager().saveRemoteConfig(new Gson().toJson(XstreamAutoLoginSingleProfileFragment.getConfigModel(this.fragment)));
            XstreamAutoLoginSingleProfileFragment.applyRemoteConfig(this.fragment, MyApplication.getRemoteConfig());
            XstreamAutoLoginSingleProfileFragment.refreshDnsList(this.fragment);
        }

        /**
         * Also reached from onSuccess after a parse failure; the message and code are not shown to
         * the user.
         */
        @Override
        public void onError(@NotNull final String message, final int error_code) {
            this.button.setClickable(true);
            this.button.setFocusable(true);
            this.button.setAlpha(1.0f);
            Toast.makeText(this.fragment.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(@NotNull final String response) {
            // Parsing runs only when the fragment has a config, the response is non-empty and
            // enc_level is not -1; otherwise nothing changes and parseFailed stays false, so
            // onSuccess still reports success with the same list.
            String body = response;
            if (XstreamAutoLoginSingleProfileFragment.getConfigModel(this.fragment) != null) {
                final long encData = XstreamAutoLoginSingleProfileFragment.getConfigModel(this.fragment).getEnc_level();
                if (response != null) {
                    if (!response.equalsIgnoreCase("")) {
                        if (encData != -1L) {
                            // The raw response is stored before decoding, so it is kept even when
                            // parsing fails below.
                            SplashActivity.saveResponse(response, this.fragment.requireContext());
                            try {
                                // The response is Base64-encoded enc_level times
                                for (int i = 0; i < encData; ++i) {
                                    // Example: with enc_level 2 the body is Base64-decoded to text
                                    // and that text decoded again before JSON parsing; with 0 the
                                    // loop is skipped and the raw response is parsed.
                                    final byte[] decode = Base64.decode(body, Base64.DEFAULT);
                                    body = new String(decode, StandardCharsets.UTF_8);
                                }
                                UtilMethods.log("config123_ssss", body);
                                // Malformed JSON, or a layer that is not valid Base64, throws here
                                // or above and lands in the catch, which sets parseFailed.
                                final JSONObject obj = new JSONObject(body);
                                if (obj.has("app_dns")) {
                                    final Object value = obj.get("app_dns");
                                    // A missing app_dns key, or one that is not an array, leaves
                                    // the config's list as it was without marking a failure.
                                    if (value instanceof JSONArray) {
                                        final JSONArray jsonArray = obj.getJSONArray("app_dns");
                                        final ArrayList<DnsModel> list = new ArrayList<DnsModel>();
                                        if (jsonArray != null) {
                                            for (int j = 0; j < jsonArray.length(); ++j) {
                                                final JSONObject jsonObject = jsonArray.getJSONObject(j);
                                                // Entries without url are skipped; every other key
                                                // falls back to "" when absent, and the sport guide
                                                // takes sport_guide_dns, else support_guide_dns,
                                                // else "".
                                                if (jsonObject.has("url")) {
                                                    list.add(new DnsModel.Builder().withDnsID(jsonObject.has("dns_id") ? jsonObject.getString("dns_id") : "").withDnsTitle(jsonObject.has("dns_title") ? jsonObject.getString("dns_title") : "").withUrl(jsonObject.getString("url")).withAuthDns(jsonObject.has("auth_dns") ? jsonObject.getString("auth_dns") : "").withLiveDns(jsonObject.has("live_dns") ? jsonObject.getString("live_dns") : "").withEpgDns(jsonObject.has("epg_dns") ? jsonObject.getString("epg_dns") : "").withMovieDns(jsonObject.has("movie_dns") ? jsonObject.getString("movie_dns") : "").withSeriesDns(jsonObject.has("series_dns") ? jsonObject.getString("series_dns") : "").withCatchupDns(jsonObject.has("catchup_dns") ? jsonObject.getString("catchup_dns") : "").withSportGuideDns(jsonObject.has("sport_guide_dns") ? jsonObject.getString("sport_guide_dns") : (jsonObject.has("support_guide_dns") ? jsonObject.getString("support_guide_dns") : "")).withMainDns(jsonObject.has("main_dns") ? jsonObject.getString("main_dns") : "").build());
                                                }
                                            }
                                        }
                                        // The whole list is replaced, so servers absent from the
                                        // new config drop out; an empty array leaves an empty
                                        // list.
                                        XstreamAutoLoginSingleProfileFragment.getConfigModel(this.fragment).setDnsArray(list);
                                    }
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                // The failure is only recorded here; onSuccess acts on it.
                                parseFailed = true;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Streamed bodies are ignored; only onResponse parses.
         */
        @Override
        public void onStream(@NotNull final InputStream inputStream) {
        }

        @Override
        @NotNull
        public RequestBody getRequest() {
            // This callback supplies no request body.
            return null;
        }

        @Override
        @NotNull
        public HashMap<String, String> getHeaders() {
            // This callback supplies no extra headers.
            return null;
        }
    }
}
