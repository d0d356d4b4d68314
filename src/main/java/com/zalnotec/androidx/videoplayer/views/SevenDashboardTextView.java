package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A home-screen tile: a label with its icon above it, centred; focusable for D-pad use.
 */
public class SevenDashboardTextView extends AppCompatTextView {

    public SevenDashboardTextView(Context context) {
        this(context, null);
    }

    public SevenDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
        setGravity(Gravity.CENTER);
        setCompoundDrawablePadding(6);
    }

    /** Shows the label in textSize sp, with the icon iconSize pixels square (its own size when 0). */
    public void setTextAndIcon(String label, int textSize, int iconRes, int iconSize) {
        setText(label);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
        if (icon != null) {
            int size = iconSize > 0 ? iconSize : icon.getIntrinsicWidth();
            icon.setBounds(0, 0, size, size);
        }
        placeIcon(icon);
    }

    /** Puts the icon beside the label; this tile draws it above. */
    protected void placeIcon(Drawable icon) {
        setCompoundDrawables(null, icon, null, null);
    }
}
