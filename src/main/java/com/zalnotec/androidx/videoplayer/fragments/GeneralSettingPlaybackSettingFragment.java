/*
 * Maps the resume-playback preference onto the integer choice of SettingsChoiceFragment: true is 1
 * and false is 0.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import com.jhony.hd.mainplayer.purple.R;

/**
 * General settings: movies and episodes resume where they were left.
 */
public class GeneralSettingPlaybackSettingFragment extends SettingsChoiceFragment {

    @Override
    public int getDescription() {
        return R.string.general_playback_text;
    }

    @Override
    public int getValue() {
        return prefs().isResumePlayback() ? 1 : 0;
    }

    @Override
    public void setValue(int value) {
        // Any value other than 1, such as 2, stores false.
        prefs().setResumePlayback(value == 1);
    }
}
