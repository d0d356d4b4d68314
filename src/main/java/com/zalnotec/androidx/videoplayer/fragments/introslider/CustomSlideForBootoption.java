/*
 * An intro slide asking whether the app should start with the device. The yes button calls the
 * callback's onConfirm, the no button calls onDecline, and keeping the answer is left to the
 * callback.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;

/**
 * Intro slide: start the app when the device starts, yes or no.
 */
public class CustomSlideForBootoption extends SlideFragment {

    public interface BootOptionCallback {
        void onConfirm();

        void onDecline();
    }

    /**
     * Set once by the constructor; both buttons report only through it.
     */
    private final BootOptionCallback callback;

    public CustomSlideForBootoption(BootOptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_boot_option, container, false);
        view.findViewById(R.id.btn_boot_yes).setOnClickListener(v -> callback.onConfirm());
        view.findViewById(R.id.btn_boot_no).setOnClickListener(v -> callback.onDecline());
        return view;
    }
}
