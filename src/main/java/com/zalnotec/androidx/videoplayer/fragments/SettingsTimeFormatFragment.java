package com.zalnotec.androidx.videoplayer.fragments;

import com.jhony.hd.mainplayer.purple.R;

/**
 * The clock of the app's times (TV guide, player, reminders): 24-hour, or 12-hour.
 */
public class SettingsTimeFormatFragment extends SettingsChoiceFragment {

    @Override
    public int getDescription() {
        return R.string.time_format_24_hour;
    }

    @Override
    public int getValue() {
        return prefs().isTimeFormat24Hour() ? 1 : 0;
    }

    @Override
    public void setValue(int value) {
        prefs().setTimeFormat24Hour(value == 1);
    }
}
