/*
 * Offers the TV guide's time zone as a choice list whose entry 0 is the device-zone label and
 * whose other entries are Java's available zone IDs. getChoices must run before getValue or
 * setValue, as both read the list it builds.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import com.jhony.hd.mainplayer.purple.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * General settings: the time zone of the TV guide's times, the device's own first.
 */
public class GeneralSetting_EPGFragment extends SettingsChoiceFragment {

    public List<String> timeZones;

    @Override
    public int getDescription() {
        return R.string.general_epg_text;
    }

    @Override
    public List<String> getChoices() {
        timeZones = new ArrayList<>();
        timeZones.add(getString(R.string.general_epg_device_zone));
        timeZones.addAll(Arrays.asList(TimeZone.getAvailableIDs()));
        return timeZones;
    }

    @Override
    public int getValue() {
        // A stored ID missing from the list, or none stored, gives indexOf -1, which max turns
        // into entry 0.
        return Math.max(0, timeZones.indexOf(prefs().getTimeZoneId()));
    }

    @Override
    public void setValue(int value) {
        // Entry 0 stores null rather than its label.
        prefs().setTimeZoneId(value == 0 ? null : timeZones.get(value));
    }
}
