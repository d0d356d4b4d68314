/*
 * A TextClock used from layouts; the platform class keeps the time current, and this adds nothing.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * Shows the time, kept current.
 */
public class WDigitalClock extends TextClock {

    public WDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
