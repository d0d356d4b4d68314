/*
 * A text view that shows the date in the default locale's medium style, such as a short month
 * name, day and year.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DateFormat;
import java.util.Date;

/**
 * Shows today's date.
 */
public class WDate extends AppCompatTextView {

    public WDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The date is set on each attach, so a reattached view picks up a new day, but it does not
        // change while it stays attached.
        setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()));
    }
}
