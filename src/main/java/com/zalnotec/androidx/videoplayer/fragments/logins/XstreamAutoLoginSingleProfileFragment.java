package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import unnamed.ApiCallback;
import unnamed.DialogHelper;

/**
 * The playlist that logs in by itself at start (the default login profile): log in to it, or log out
 * after a confirmation (XstreamAutoLoginSingleProfileFragment$7), which goes back to the server list.
 * The provider's server list and its refresh (XstreamAutoLoginSingleProfileFragment$15) are below it.
 */
public class XstreamAutoLoginSingleProfileFragment extends XstreamLoginFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ConnectionInfoModel profile = PlaylistLoginActivity.findDefaultProfile(AppDatabase.getInstance(requireContext()).getConnections());
        view.findViewById(R.id.ll_default_profile).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.txt_profile_name)).setText(profile != null ? profile.getFriendly_name() : "");
        view.findViewById(R.id.btn_profile_login).setOnClickListener(v -> {
            if (profile != null) getHostActivity(this).openPlaylist(profile);
        });
        view.findViewById(R.id.btn_profile_logout).setOnClickListener(v -> DialogHelper.showConfirmDialog(requireContext(),
                getString(R.string.str_logout_warning), new XstreamAutoLoginSingleProfileFragment$7(this)));
        return view;
    }

    @Override
    ApiCallback dnsRefreshCallback(View button) {
        return new XstreamAutoLoginSingleProfileFragment$15(this, button);
    }

    public static PlaylistLoginActivity getHostActivity(XstreamAutoLoginSingleProfileFragment fragment) {
        return (PlaylistLoginActivity) fragment.requireActivity();
    }
}
