package com.zalnotec.androidx.videoplayer.fragments;

import com.jhony.hd.mainplayer.purple.R;

import java.util.Arrays;
import java.util.List;

import unnamed.AppConstants;

/**
 * The home screen's layout, one of AppConstants.THEME_NAMES; the home screen takes it on when it
 * shows next.
 */
public class SettingsThemeFragment extends SettingsChoiceFragment {

    @Override
    public int getDescription() {
        return R.string.themes_text;
    }

    @Override
    public List<String> getChoices() {
        return Arrays.asList(AppConstants.THEME_NAMES);
    }

    @Override
    public int getValue() {
        return Math.max(0, getChoices().indexOf(prefs().getDashboardLayout()));
    }

    @Override
    public void setValue(int value) {
        prefs().setDashboardLayout(AppConstants.THEME_NAMES[value]);
    }
}
