package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * The tile of the Mastermind-style home screens: the icon sits left of the label.
 */
public class MastermindDashboardTextView extends SevenDashboardTextView {

    public MastermindDashboardTextView(Context context) {
        super(context);
    }

    public MastermindDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void placeIcon(Drawable icon) {
        setCompoundDrawables(icon, null, null, null);
    }
}
