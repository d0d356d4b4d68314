package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ConfigDownloader;

/**
 * Xtream login through the provider's server list (the config's DNS list): a server opens the Xtream
 * form with its URL filled in; "Refresh DNS" loads the list again from the main config (XstreamLoginFragment$9).
 */
public class XstreamLoginFragment extends Fragment {

    private RemoteConfigModel remoteConfig;
    private ListView dnsListView;
    private List<DnsModel> dnsList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xstream_login, container, false);
        remoteConfig = MyApplication.getRemoteConfig();
        dnsListView = view.findViewById(R.id.list_dns);
        dnsListView.setOnItemClickListener((parent, item, position, id) ->
                ((PlaylistLoginActivity) requireActivity()).showXtreamForm(dnsList.get(position).getmUrl()));
        View refreshButton = view.findViewById(R.id.btnRefreshDns);
        refreshButton.setOnClickListener(v -> refreshDns(refreshButton));
        refreshDnsList(this);
        return view;
    }

    private void refreshDns(View button) {
        if (remoteConfig == null) return;
        button.setClickable(false);
        button.setFocusable(false);
        button.setAlpha(0.5f);
        new ConfigDownloader().download(requireContext(), remoteConfig.getMain_config_url(), dnsRefreshCallback(button), null);
    }

    /** The callback that takes the downloaded main config; it re-enables the button when done. */
    ApiCallback dnsRefreshCallback(View button) {
        return new XstreamLoginFragment$9(this, button);
    }

    public static Context getFragmentContext(XstreamLoginFragment fragment) {
        return fragment.requireContext();
    }

    public static RemoteConfigModel getConfigModel(XstreamLoginFragment fragment) {
        return fragment.remoteConfig;
    }

    public static void applyRemoteConfig(XstreamLoginFragment fragment, RemoteConfigModel remoteConfig) {
        fragment.remoteConfig = remoteConfig;
    }

    /** Shows the servers of the current config, by title (or URL when untitled). */
    public static void refreshDnsList(XstreamLoginFragment fragment) {
        fragment.dnsList = fragment.remoteConfig != null && fragment.remoteConfig.getDnsArray() != null
                ? fragment.remoteConfig.getDnsArray() : new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (DnsModel dns : fragment.dnsList) {
            names.add(dns.getDnsTitle() != null && !dns.getDnsTitle().isEmpty() ? dns.getDnsTitle() : dns.getmUrl());
        }
        fragment.dnsListView.setAdapter(new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_list_item_1, names));
    }
}
