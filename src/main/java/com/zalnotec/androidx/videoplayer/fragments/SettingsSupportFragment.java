/*
 * Shows the support email, WhatsApp, Skype and Telegram contacts from the app's remote config,
 * each in its own text view, and closes the settings screen on back.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;

/**
 * The provider's support contacts from the remote config: email, WhatsApp, Skype and Telegram.
 */
public class SettingsSupportFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_support, container, false);
        // The config is read once, when the view is built, so later config changes appear only
        // when the view is created again.
        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        ((TextView) view.findViewById(R.id.text_support_email)).setText(remoteConfig.getSupport_email());
        ((TextView) view.findViewById(R.id.text_support_whatsapp)).setText(remoteConfig.getSupport_whatsapp());
        ((TextView) view.findViewById(R.id.text_support_skype)).setText(remoteConfig.getSupport_skype());
        ((TextView) view.findViewById(R.id.text_support_telegram)).setText(remoteConfig.getSupport_telegram());
        // Back finishes the whole host activity, not just this fragment.
        view.findViewById(R.id.tv_btn_back).setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
