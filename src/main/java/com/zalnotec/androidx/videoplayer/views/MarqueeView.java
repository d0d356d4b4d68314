package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The home screen's announcement ticker: one line of text that scrolls sideways, without
 * taking focus, once startScroll is called.
 */
public class MarqueeView extends AppCompatTextView {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    /** Starts the text scrolling; it keeps scrolling until the view goes away. */
    public void startScroll() {
        setSelected(true);
    }
}
