/*
 * Lets the user choose between a TV and a mobile layout and saves the choice in the app
 * preferences. The list shows two labels; tapping one marks the device type as chosen and sets the
 * TV-layout flag, and a mobile choice also records a change-source tag. Back finishes the host
 * activity. The reset button starts hidden, but its handler picks the layout from
 * AppHelper.isTvDevice.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;

import java.util.Objects;

import java.util.ArrayList;

import unnamed.AppHelper;
import unnamed.LayoutOption;
import unnamed.SettingsOptionAdapter;

public class SettingsDeviceTypeFragment extends Fragment
        implements View.OnClickListener {

    public static final String ARG_REQ_TAG = "req_tag";

    public Context context;
    public String requestTag;
    public TextView btnReset, btnBack;
    public LinearLayout llListFormat;
    public TextView tvNoFormat;
    public RecyclerView recyclerLayouts;
    public SettingsOptionAdapter layoutAdapter;
    public ArrayList<String> layoutOptions;
    public static LayoutOption cachedLayoutOption;

    public SettingsDeviceTypeFragment() {
        // Required empty constructor
    }

    public static SettingsDeviceTypeFragment newInstance(String requestTag) {
        SettingsDeviceTypeFragment fragment = new SettingsDeviceTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQ_TAG, requestTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is captured here and later used for strings, the adapter and the layout
        // manager in setupLayoutList.
        context = getActivity();
        if (getArguments() != null) {
            requestTag = getArguments().getString(ARG_REQ_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_device_type,
                container, false);

        bindViews(view);
        setupLayoutList();

        return view;
    }

    private void bindViews(View v) {
        recyclerLayouts = v.findViewById(R.id.recycler_sf);
        btnReset = v.findViewById(R.id.tv_btn_reset);
        btnBack = v.findViewById(R.id.tv_btn_back);
        llListFormat = v.findViewById(R.id.ll_list_format);
        tvNoFormat = v.findViewById(R.id.tv_no_format);
        btnReset.setOnClickListener(this);
        // Reset starts hidden, although onClick still handles it.
        btnReset.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
    }

    private void setupLayoutList() {
        layoutOptions = new ArrayList<>();
        // The TV label is always at index 0 and the mobile label at index 1.
        layoutOptions.add(context.getString(R.string.setting_tv_layout));
        layoutOptions.add(context.getString(R.string.setting_mobile_layout));

        llListFormat.setVisibility(View.VISIBLE);
        tvNoFormat.setVisibility(View.GONE);

        // initialize adapter with callback
        layoutAdapter = new SettingsOptionAdapter(context, layoutOptions, new SettingsOptionAdapter.ItemListener() {
            @Override
            public void onItemFocus(SettingsOptionAdapter.OptionHolder holder, int position, boolean hasFocus) {
            }

            @Override
            public void onItemClick(SettingsOptionAdapter.OptionHolder holder, int position) {
                MyApplication.getInstance().getPrefManager().setDeviceTypeChosen(true);


                // The choice is matched by label text rather than by position. The TV label is
                // tested first, so a label containing both strings counts as TV.
                if (layoutOptions.get(position).contains(context.getString(R.string.setting_tv_layout))) {
                    MyApplication.getInstance().getPrefManager().setTvLayout(true);
                } else if (layoutOptions.get(position).contains(context.getString(R.string.setting_mobile_layout))) {
                    MyApplication.getInstance().getPrefManager().setTvLayout(false);
                    // The "bindData" source tag is written only when mobile is chosen from the
                    // list.
                    MyApplication.getInstance().getPrefManager().setLayoutChangeSource("bindData");

                }
            }
        });

        recyclerLayouts.setLayoutManager(new LinearLayoutManager(context));
        recyclerLayouts.setAdapter(layoutAdapter);
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_btn_back) {
            // requireNonNull throws if the fragment is no longer attached when Back is tapped.
            Objects.requireNonNull(getActivity()).finish();
        } else if (id == R.id.tv_btn_reset) {

            // Reset still counts as a choice; the layout comes from device detection, and the
            // mobile path records "tv_btn_reset" as the source.
            MyApplication.getInstance().getPrefManager().setDeviceTypeChosen(true);
            if(AppHelper.isTvDevice(context))
            {
                MyApplication.getInstance().getPrefManager().setTvLayout(true);
            }
            else {
                MyApplication.getInstance().getPrefManager().setTvLayout(false);
                MyApplication.getInstance().getPrefManager().setLayoutChangeSource("tv_btn_reset");
            }
            // Only redraws the rows, because the options list itself does not change.
            layoutAdapter.notifyDataSetChanged();

        }
    }
}
