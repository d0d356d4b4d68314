package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A button-like text with an icon before it.
 */
public class SplashSubBtnTextView extends AppCompatTextView {

    public SplashSubBtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text in the given gravity with the drawable, sized iconPx square, on its left. */
    public void setTextAndIcon(String text, int gravity, int drawableRes, int iconPx) {
        setText(text);
        setGravity(gravity);
        Drawable icon = ContextCompat.getDrawable(getContext(), drawableRes);
        if (icon != null) {
            icon.setBounds(0, 0, iconPx, iconPx);
        }
        setCompoundDrawables(icon, null, null, null);
        setCompoundDrawablePadding(iconPx / 3);
    }
}
