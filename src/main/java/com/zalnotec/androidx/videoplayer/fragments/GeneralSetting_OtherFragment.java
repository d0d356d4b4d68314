package com.zalnotec.androidx.videoplayer.fragments;

import com.jhony.hd.mainplayer.purple.R;

/**
 * General settings: the multi-screen asks for its layout each time it opens, or keeps the last.
 */
public class GeneralSetting_OtherFragment extends SettingsChoiceFragment {

    @Override
    public int getDescription() {
        return R.string.general_other_text;
    }

    @Override
    public int getValue() {
        return prefs().isLayoutDialogEnabled() ? 1 : 0;
    }

    @Override
    public void setValue(int value) {
        prefs().setLayoutDialogEnabled(value == 1);
    }
}
