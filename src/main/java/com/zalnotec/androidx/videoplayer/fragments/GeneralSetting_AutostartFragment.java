/*
 * Maps the boot-start preference to a two-way choice: getValue reports 1 when it is enabled and 0
 * otherwise, and setValue enables it only for index 1.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import com.jhony.hd.mainplayer.purple.R;

/**
 * General settings: start the app when the device has started.
 */
public class GeneralSetting_AutostartFragment extends SettingsChoiceFragment {

    @Override
    public int getDescription() {
        return R.string.general_autostart_text;
    }

    @Override
    public int getValue() {
        return prefs().isBootOptionEnabled() ? 1 : 0;
    }

    @Override
    public void setValue(int value) {
        prefs().setBootOptionEnabled(value == 1);
    }
}
