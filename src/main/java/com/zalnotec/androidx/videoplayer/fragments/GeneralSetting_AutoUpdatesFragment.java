package com.zalnotec.androidx.videoplayer.fragments;

import com.jhony.hd.mainplayer.purple.R;

/**
 * General settings: load the content from the provider again each time the app starts.
 */
public class GeneralSetting_AutoUpdatesFragment extends SettingsChoiceFragment {

    @Override
    public int getDescription() {
        return R.string.general_auto_updates_text;
    }

    @Override
    public int getValue() {
        return prefs().isAutoUpdateEnabled() ? 1 : 0;
    }

    @Override
    public void setValue(int value) {
        prefs().setAutoUpdateEnabled(value == 1);
    }
}
