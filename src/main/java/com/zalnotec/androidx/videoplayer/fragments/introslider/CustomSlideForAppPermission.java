/*
 * A single intro slide with two buttons: Allow calls the callback's onConfirm and Not now calls
 * onDecline. What each answer leads to is up to the code that built the slide and passed the
 * callback in.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;

/**
 * Intro slide: asks for storage access, Allow or Not now.
 */
public class CustomSlideForAppPermission extends SlideFragment {

    public interface PermissionCallback {
        void onConfirm();

        void onDecline();
    }

    /**
     * Set once by the constructor; the slide keeps no other state and saves no answer itself.
     */
    private final PermissionCallback callback;

    public CustomSlideForAppPermission(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_app_permission, container, false);
        view.findViewById(R.id.btn_permission_allow).setOnClickListener(v -> callback.onConfirm());
        view.findViewById(R.id.btn_permission_later).setOnClickListener(v -> callback.onDecline());
        return view;
    }
}
