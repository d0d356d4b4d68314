/*
 * Lists the provider's servers from the app's remote config and opens the host's Xtream form with
 * the tapped server's URL. A refresh button downloads the main config again through
 * ConfigDownloader; the callback decodes it, replaces the config's DNS list, saves the config to
 * preferences, reloads the config from the application and redraws the list. Static accessors let
 * the callback, and subclasses such as the auto-login screen, read and replace the fragment's
 * config and redraw the list. The button stays dimmed and disabled from the start of a refresh
 * until the callback's success or error.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ConfigDownloader;

/**
 * Xtream login through the provider's server list (the config's DNS list): a server opens the Xtream
 * form with its URL filled in; "Refresh DNS" loads the list again from the main config.
 */
public class XstreamLoginFragment extends Fragment {

    /**
     * Taken from the application in onCreateView and replaced after each successful refresh; when
     * null, refresh does nothing and the list stays empty.
     */
    private RemoteConfigModel remoteConfig;
    private ListView dnsListView;
    /**
     * The adapter's rows are built from this same list in refreshDnsList, so a row's position
     * indexes straight into it.
     */
    private List<DnsModel> dnsList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xstream_login, container, false);
        remoteConfig = MyApplication.getRemoteConfig();
        dnsListView = view.findViewById(R.id.list_dns);
        // Reads dnsList at the tapped row; this matches because refreshDnsList replaces the list
        // and the adapter together.
        dnsListView.setOnItemClickListener((parent, item, position, id) ->
                ((PlaylistLoginActivity) requireActivity()).showXtreamForm(dnsList.get(position).getmUrl()));
        View refreshButton = view.findViewById(R.id.btnRefreshDns);
        refreshButton.setOnClickListener(v -> refreshDns(refreshButton));
        // Fills the list from the config already in memory, without a download.
        refreshDnsList(this);
        return view;
    }

    private void refreshDns(View button) {
        // Without a config there is no main config URL, so the button stays enabled and nothing is
        // fetched.
        if (remoteConfig == null) return;
        // The button is made unclickable, unfocusable and half transparent until the callback's
        // onSuccess or onError restores all three.
        button.setClickable(false);
        button.setFocusable(false);
        button.setAlpha(0.5f);
        new ConfigDownloader().download(requireContext(), remoteConfig.getMain_config_url(), dnsRefreshCallback(button), null);
    }

    /** The callback that takes the downloaded main config; it re-enables the button when done. */
    ApiCallback dnsRefreshCallback(View button) {
        // Package-private hook that subclasses override to use their own callback; the default is
        // DnsRefreshCallback.
        return new DnsRefreshCallback(this, button);
    }

    public static Context getFragmentContext(XstreamLoginFragment fragment) {
        // Throws IllegalStateException when the fragment is no longer attached.
        return fragment.requireContext();
    }

    public static RemoteConfigModel getConfigModel(XstreamLoginFragment fragment) {
        // Read access to the private config for the callbacks, which are static nested classes.
        return fragment.remoteConfig;
    }

    public static void applyRemoteConfig(XstreamLoginFragment fragment, RemoteConfigModel remoteConfig) {
        // Swaps the fragment's config; onSuccess calls it before redrawing the list.
        fragment.remoteConfig = remoteConfig;
    }

    /** Shows the servers of the current config, by title (or URL when untitled). */
    public static void refreshDnsList(XstreamLoginFragment fragment) {
        // Falls back to an empty list when there is no config or it has no DNS array, so the loop
        // and the adapter never get null.
        fragment.dnsList = fragment.remoteConfig != null && fragment.remoteConfig.getDnsArray() != null
                ? fragment.remoteConfig.getDnsArray() : new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (DnsModel dns : fragment.dnsList) {
            // Example: an entry whose title is null or "" shows its URL instead.
            names.add(dns.getDnsTitle() != null && !dns.getDnsTitle().isEmpty() ? dns.getDnsTitle() : dns.getmUrl());
        }
        // A new adapter each time, so the whole list redraws after a refresh.
        fragment.dnsListView.setAdapter(new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_list_item_1, names));
    }

    /**
     * Handles the main config download: onResponse decodes and parses, onSuccess saves and
     * redraws, and either ending restores the refresh button.
     */
    public static class DnsRefreshCallback implements ApiCallback {
        public final XstreamLoginFragment fragment;
        public final View button;
        /**
         * Set by onResponse when decoding or parsing throws; onSuccess checks it, so a parse
         * failure is reported like a download error.
         */
        private boolean parseFailed = false;

        public DnsRefreshCallback(final XstreamLoginFragment fragment, final View button) {
            this.fragment = fragment;
            this.button = button;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess() {
            // On a parse failure the config is not saved; onError("", 0) restores the button and
            // shows the error toast.
            if (parseFailed) {
                onError("", 0);
                return;
            }
            Toast.makeText(XstreamLoginFragment.getFragmentContext(this.fragment), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
            this.button.setClickable(true);
            this.button.setFocusable(true);
            this.button.setAlpha(1.0f);
            // Saves the in-memory config, carrying any new DNS list, as Gson JSON, then replaces
            // the fragment's config with the application's and redraws.
            MyApplication.getInstance().getPrefManager().saveRemoteConfig(new Gson().toJson(XstreamLoginFragment.getConfigModel(this.fragment)));
            XstreamLoginFragment.applyRemoteConfig(this.fragment, MyApplication.getRemoteConfig());
            XstreamLoginFragment.refreshDnsList(this.fragment);
        }

        @Override
        public void onError(@NotNull final String message, final int error_code) {
            this.button.setClickable(true);
            this.button.setFocusable(true);
            this.button.setAlpha(1.0f);
            // Any failure shows the same toast; the message and code are not shown.
            Toast.makeText(this.fragment.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(@NotNull final String response) {
            // Parsing needs a config, a non-empty response and an enc_level other than -1;
            // otherwise nothing changes and onSuccess still reports success with the same list.
            String body = response;
            if (XstreamLoginFragment.getConfigModel(this.fragment) != null) {
                final long encData = XstreamLoginFragment.getConfigModel(this.fragment).getEnc_level();
                if (response != null) {
                    if (!response.equalsIgnoreCase("")) {
                        if (encData != -1L) {
                            // The raw response is stored before any decoding, so it is kept even
                            // if parsing fails.
                            SplashActivity.saveResponse(response, this.fragment.requireContext());
                            try {
                                // The response is Base64-encoded enc_level times
                                for (int i = 0; i < encData; ++i) {
                                    // Each pass undoes one Base64 layer: enc_level 3 means three
                                    // decodes before the text is JSON; enc_level 0 parses the
                                    // response as received.
                                    final byte[] decode = Base64.decode(body, Base64.DEFAULT);
                                    body = new String(decode, StandardCharsets.UTF_8);
                                }
                                UtilMethods.log("config123_ssss", body);
                                // Invalid Base64 or JSON throws into the catch below, which marks
                                // parseFailed.
                                final JSONObject obj = new JSONObject(body);
                                if (obj.has("app_dns")) {
                                    final Object value = obj.get("app_dns");
                                    // When app_dns is missing or not an array, the current DNS
                                    // list is kept and no failure is recorded.
                                    if (value instanceof JSONArray) {
                                        final JSONArray jsonArray = obj.getJSONArray("app_dns");
                                        final ArrayList<DnsModel> list = new ArrayList<DnsModel>();
                                        if (jsonArray != null) {
                                            for (int j = 0; j < jsonArray.length(); ++j) {
                                                final JSONObject jsonObject = jsonArray.getJSONObject(j);
                                                // Entries without url are dropped; other keys
                                                // default to "", and the sport guide field tries
                                                // sport_guide_dns, then support_guide_dns.
                                                if (jsonObject.has("url")) {
                                                    list.add(new DnsModel.Builder().withDnsID(jsonObject.has("dns_id") ? jsonObject.getString("dns_id") : "").withDnsTitle(jsonObject.has("dns_title") ? jsonObject.getString("dns_title") : "").withUrl(jsonObject.getString("url")).withAuthDns(jsonObject.has("auth_dns") ? jsonObject.getString("auth_dns") : "").withLiveDns(jsonObject.has("live_dns") ? jsonObject.getString("live_dns") : "").withEpgDns(jsonObject.has("epg_dns") ? jsonObject.getString("epg_dns") : "").withMovieDns(jsonObject.has("movie_dns") ? jsonObject.getString("movie_dns") : "").withSeriesDns(jsonObject.has("series_dns") ? jsonObject.getString("series_dns") : "").withCatchupDns(jsonObject.has("catchup_dns") ? jsonObject.getString("catchup_dns") : "").withSportGuideDns(jsonObject.has("sport_guide_dns") ? jsonObject.getString("sport_guide_dns") : (jsonObject.has("support_guide_dns") ? jsonObject.getString("support_guide_dns") : "")).withMainDns(jsonObject.has("main_dns") ? jsonObject.getString("main_dns") : "").build());
                                                }
                                            }
                                        }
                                        // Replaces the config's whole DNS list in place; onSuccess
                                        // then saves it and redraws.
                                        XstreamLoginFragment.getConfigModel(this.fragment).setDnsArray(list);
                                    }
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                parseFailed = true;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Streamed bodies are ignored by this callback.
         */
        @Override
        public void onStream(@NotNull final InputStream inputStream) {
        }

        @Override
        @NotNull
        public RequestBody getRequest() {
            // No request body comes from this callback.
            return null;
        }

        @Override
        @NotNull
        public HashMap<String, String> getHeaders() {
            // No extra headers come from this callback.
            return null;
        }
    }
}
