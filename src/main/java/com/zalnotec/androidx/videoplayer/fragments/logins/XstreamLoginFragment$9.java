package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiCallback;
import okhttp3.RequestBody;
import org.jetbrains.annotations.NotNull;

/**
 * Callback for the DNS refresh request. It keeps the fragment and the view that started the
 * request so that the view can be re-enabled once the request ends.
 */
public class XstreamLoginFragment$9 implements ApiCallback {
    public final XstreamLoginFragment this$0;
    public final View val$mView;
    private boolean parseFailed = false;

    public XstreamLoginFragment$9(final XstreamLoginFragment this$0, final View val$mView) {
        this.this$0 = this$0;
        this.val$mView = val$mView;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onSuccess() {
        if (parseFailed) {
            onError("", 0);
            return;
        }
        Toast.makeText(XstreamLoginFragment.getFragmentContext(this.this$0), "DNS Refreshed Successfully", Toast.LENGTH_SHORT).show();
        this.val$mView.setClickable(true);
        this.val$mView.setFocusable(true);
        this.val$mView.setAlpha(1.0f);
        // Stores the current config model as JSON, including any DNS list that onResponse put into
        // it.
        MyApplication.getInstance().getPrefManager().saveRemoteConfig(new Gson().toJson(XstreamLoginFragment.getConfigModel(this.this$0)));
        XstreamLoginFragment.applyRemoteConfig(this.this$0, MyApplication.getRemoteConfig());
        XstreamLoginFragment.refreshDnsList(this.this$0);
    }

    @Override
    public void onError(@NotNull final String s, final int n) {
        this.val$mView.setClickable(true);
        this.val$mView.setFocusable(true);
        this.val$mView.setAlpha(1.0f);
        Toast.makeText(this.this$0.requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(@NotNull final String s) {
        String s2 = s;
        if (XstreamLoginFragment.getConfigModel(this.this$0) != null) {
            // An enc_level of -1 skips all parsing. 0 parses the body as plain JSON, and 2 means
            // two Base64 decodes in a row before parsing.
            final long encData = XstreamLoginFragment.getConfigModel(this.this$0).getEnc_level();
            if (s != null) {
                if (!s.equalsIgnoreCase("")) {
                    if (encData != -1L) {
                        // The raw body is cached while still encoded, before any decoding. A body
                        // that later fails to decode or parse is still cached.
                        SplashActivity.saveResponse(s, this.this$0.requireContext());
                        try {
                            // The response is Base64-encoded enc_level times
                            for (int i = 0; i < encData; ++i) {
                                // A Base64 or JSON error goes to the catch below and leaves the
                                // model's DNS array as it was.
                                final byte[] decode = Base64.decode(s2, Base64.DEFAULT);
                                s2 = new String(decode, StandardCharsets.UTF_8);
                            }
                            UtilMethods.log("config123_ssss", s2);
                            final JSONObject obj = new JSONObject(s2);
                            if (obj.has("app_dns")) {
                                final Object value = obj.get("app_dns");
                                // If app_dns is present but is not an array, it is ignored and the
                                // current DNS array is kept.
                                if (value instanceof JSONArray) {
                                    final JSONArray jsonArray = obj.getJSONArray("app_dns");
                                    final ArrayList<DnsModel> list = new ArrayList<DnsModel>();
                                    if (jsonArray != null) {
                                        for (int j = 0; j < jsonArray.length(); ++j) {
                                            final JSONObject jsonObject = jsonArray.getJSONObject(j);
                                            // Entries without "url" are dropped. Every other
                                            // missing field becomes an empty string, and the sport
                                            // guide value falls back from sport_guide_dns to
                                            // support_guide_dns.
                                            if (jsonObject.has("url")) {
                                                list.add(new DnsModel.Builder().withDnsID(jsonObject.has("dns_id") ? jsonObject.getString("dns_id") : "").withDnsTitle(jsonObject.has("dns_title") ? jsonObject.getString("dns_title") : "").withUrl(jsonObject.getString("url")).withAuthDns(jsonObject.has("auth_dns") ? jsonObject.getString("auth_dns") : "").withLiveDns(jsonObject.has("live_dns") ? jsonObject.getString("live_dns") : "").withEpgDns(jsonObject.has("epg_dns") ? jsonObject.getString("epg_dns") : "").withMovieDns(jsonObject.has("movie_dns") ? jsonObject.getString("movie_dns") : "").withSeriesDns(jsonObject.has("series_dns") ? jsonObject.getString("series_dns") : "").withCatchupDns(jsonObject.has("catchup_dns") ? jsonObject.getString("catchup_dns") : "").withSportGuideDns(jsonObject.has("sport_guide_dns") ? jsonObject.getString("sport_guide_dns") : (jsonObject.has("support_guide_dns") ? jsonObject.getString("support_guide_dns") : "")).withMainDns(jsonObject.has("main_dns") ? jsonObject.getString("main_dns") : "").build());
                                            }
                                        }
                                    }
                                    // Replaces the whole list, so an empty app_dns array leaves
                                    // the model with no DNS entries.
                                    XstreamLoginFragment.getConfigModel(this.this$0).setDnsArray(list);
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

    @Override
    public void onStream(@NotNull final InputStream inputStream) {
    }

    @Override
    @NotNull
    public RequestBody getRequest() {
        return null;
    }

    @Override
    @NotNull
    public HashMap<String, String> getHeaders() {
        return null;
    }
}
