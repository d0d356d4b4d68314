package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import java.util.List;

import unnamed.PrefManager;

/**
 * A settings screen of one preference, or a tab of the general settings: a toggle, or a list of
 * choices when getChoices gives one.
 */
public abstract class SettingsChoiceFragment extends Fragment {

    /** The tab for the pager; SettingGeneralActivity makes each tab with new X().newInstance(). */
    public Fragment newInstance() {
        return this;
    }

    public PrefManager prefs() {
        return MyApplication.getInstance().getPrefManager();
    }

    /** What the toggle or the list sets. */
    public abstract int getDescription();

    /** The choices of a list tab; null for a toggle. */
    public List<String> getChoices() {
        return null;
    }

    /** The stored choice's position, or the toggle's state as 1 (on) or 0. */
    public abstract int getValue();

    /** Stores a choice's position, or the toggle's state as 1 (on) or 0. */
    public abstract void setValue(int value);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_choice, container, false);
        ((TextView) view.findViewById(R.id.text_setting_choice)).setText(getDescription());
        List<String> choices = getChoices();
        if (choices == null) {
            SwitchMaterial toggle = view.findViewById(R.id.sw_setting_choice);
            toggle.setVisibility(View.VISIBLE);
            toggle.setChecked(getValue() == 1);
            toggle.setOnCheckedChangeListener((button, checked) -> setValue(checked ? 1 : 0));
        } else {
            ListView list = view.findViewById(R.id.list_setting_choice);
            list.setVisibility(View.VISIBLE);
            list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, choices));
            list.setItemChecked(getValue(), true);
            list.setOnItemClickListener((parent, item, position, id) -> setValue(position));
        }
        return view;
    }
}
