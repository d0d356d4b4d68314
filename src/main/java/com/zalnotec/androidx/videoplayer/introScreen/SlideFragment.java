package com.zalnotec.androidx.videoplayer.introScreen;

import androidx.fragment.app.Fragment;

/**
 * One slide of MaterialIntroActivity.
 */
public class SlideFragment extends Fragment {

    /** Whether the user must answer this slide (markSlideCompleted) before moving on. */
    public boolean needsAnswer() {
        return true;
    }
}
