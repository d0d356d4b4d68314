/*
 * Lets SettingsChoiceFragment edit the app-background preference. The choices are the names in
 * app_background_names, and the stored integer is the index of the chosen name in that list.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.activities.SettingGeneralActivity;

import java.util.Arrays;
import java.util.List;

/**
 * General settings: the app's background; screens take it on when the app starts again.
 */
public class GeneralSetting_AppBgFragment extends SettingsChoiceFragment {

    @Override
    public int getDescription() {
        return R.string.general_app_background_text;
    }

    @Override
    public List<String> getChoices() {
        return Arrays.asList(getResources().getStringArray(R.array.app_background_names));
    }

    @Override
    public int getValue() {
        return prefs().getAppBackground();
    }

    @Override
    public void setValue(int value) {
        // The index is stored unchanged, then the host's restartPending is set. The host must be a
        // SettingGeneralActivity or the cast throws.
        prefs().setAppBackground(value);
        ((SettingGeneralActivity) requireActivity()).restartPending = true;
    }
}
