/*
 * Maps the peer-to-peer preference to a two-way choice: getValue reports 1 when it is enabled and
 * 0 otherwise, and setValue enables it only for index 1.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import com.jhony.hd.mainplayer.purple.R;

/**
 * General settings: play streams over the provider's peer-to-peer network.
 */
public class GeneralSetting_P2PFragment extends SettingsChoiceFragment {

    @Override
    public int getDescription() {
        return R.string.general_p2p_text;
    }

    @Override
    public int getValue() {
        return prefs().isP2pEnabled() ? 1 : 0;
    }

    @Override
    public void setValue(int value) {
        prefs().setP2pEnabled(value == 1);
    }
}
