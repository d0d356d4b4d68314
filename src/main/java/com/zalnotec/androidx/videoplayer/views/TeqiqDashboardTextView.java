package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * The tile of the TeqIQ home screen: a bold label under its icon.
 */
public class TeqiqDashboardTextView extends SevenDashboardTextView {

    public TeqiqDashboardTextView(Context context) {
        this(context, null);
    }

    public TeqiqDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
