/*
 * Looks up the five views of the settings host layout once, when the binding is built, and keeps
 * them in final fields; inflate is the only way to build one, and getRoot hands back the inflated
 * view for the caller to place.
 */
package com.jhony.hd.mainplayer.purple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jhony.hd.mainplayer.purple.R;

/**
 * The views of activity_settings_fragment.xml, the settings screens' host.
 */
public final class ActivitySettingsFragmentBinding implements ViewBinding {

    private final View root;
    public final TextView btnBack;
    public final TextView textTitle;
    public final TextView btnAdd;
    /** The player selection's way to add an external player. */
    public final TextView cloudTimeShiftLayout;
    public final FrameLayout settingsContainer;

    /**
     * Each findViewById returns null when the layout has no view with that id, and nothing here
     * checks for that; because the fields are final, every lookup happens here and only once.
     */
    private ActivitySettingsFragmentBinding(View root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btn_back);
        textTitle = root.findViewById(R.id.text_title);
        btnAdd = root.findViewById(R.id.btn_add);
        cloudTimeShiftLayout = root.findViewById(R.id.cloud_time_shift_layout);
        settingsContainer = root.findViewById(R.id.settings_container);
    }

    public static ActivitySettingsFragmentBinding inflate(LayoutInflater inflater) {
        return new ActivitySettingsFragmentBinding(inflater.inflate(R.layout.activity_settings_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
