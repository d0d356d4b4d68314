/*
 * An intro slide choosing between TV and phone layout. The two buttons work as a pair with exactly
 * one selected, starting from the saved preference. Continue writes the TV button's state to the
 * preference manager, then calls the callback.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;

/**
 * Intro slide: TV or phone layout. Continue saves the choice.
 */
public class CustomSlideForDevicetype extends SlideFragment {

    public interface DeviceTypeCallback {
        void onConfirm();
    }

    private final DeviceTypeCallback callback;

    public CustomSlideForDevicetype(DeviceTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_device_type, container, false);
        View tv = view.findViewById(R.id.btn_device_tv);
        View mobile = view.findViewById(R.id.btn_device_mobile);
        tv.setSelected(MyApplication.getInstance().getPrefManager().isTvLayout());
        // Mobile starts as the opposite of TV, so exactly one of the two is selected.
        mobile.setSelected(!tv.isSelected());
        tv.setOnClickListener(v -> {
            tv.setSelected(true);
            mobile.setSelected(false);
        });
        mobile.setOnClickListener(v -> {
            tv.setSelected(false);
            mobile.setSelected(true);
        });
        view.findViewById(R.id.btn_continue).setOnClickListener(v -> {
            // Saved before the callback, so whatever the callback opens already sees the new
            // layout choice.
            MyApplication.getInstance().getPrefManager().setTvLayout(tv.isSelected());
            callback.onConfirm();
        });
        return view;
    }
}
