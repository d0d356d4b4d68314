/*
 * The last intro slide: a Start button that calls the callback's onFinish, with no choice to
 * record.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;

/**
 * The last intro slide: Start ends the intro.
 */
public class CustomSlideForFiniashall extends SlideFragment {

    public interface FinishCallback {
        void onFinish();
    }

    private final FinishCallback callback;

    public CustomSlideForFiniashall(FinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean needsAnswer() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.slide_finish, container, false);
        // The callback decides how the intro ends; the slide itself saves nothing.
        view.findViewById(R.id.btn_finish_start).setOnClickListener(v -> callback.onFinish());
        return view;
    }
}
