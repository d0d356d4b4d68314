package com.zalnotec.androidx.videoplayer.fragments;

import com.jhony.hd.mainplayer.purple.R;

import java.util.ArrayList;
import java.util.List;

/**
 * General settings: how many hours catch-up start times are shifted, for a server whose clock
 * runs in another time zone (-12 to +12).
 */
public class GeneralSetting_CatchupSettingFragment extends SettingsChoiceFragment {

    @Override
    public int getDescription() {
        return R.string.general_catchup_text;
    }

    @Override
    public List<String> getChoices() {
        List<String> shifts = new ArrayList<>();
        for (int hours = -12; hours <= 12; hours++) shifts.add(getString(R.string.general_catchup_hours, hours));
        return shifts;
    }

    @Override
    public int getValue() {
        return prefs().getCatchUpTimeShift() + 12;
    }

    @Override
    public void setValue(int value) {
        prefs().setCatchUpTimeShift(value - 12);
    }
}
