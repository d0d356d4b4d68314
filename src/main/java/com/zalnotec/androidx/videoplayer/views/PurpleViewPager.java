package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose side pages shrink (animation) and fade (by the fade factor) as they move away,
 * and which tells its listener when a scroll starts and ends.
 */
public class PurpleViewPager extends ViewPager {

    /** Told when the user starts scrolling the pages and when they settle. */
    public interface PageEventListener {
        void onViewPagerScrollStart();

        void onViewPagerScrollEnd();
    }

    private boolean animationEnabled;
    private boolean fadeEnabled;
    private float fadeFactor = 0.5f;
    private PageEventListener listener;

    public PurpleViewPager(Context context) {
        this(context, null);
    }

    public PurpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, this::transformPage);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener == null) return;
                if (state == SCROLL_STATE_DRAGGING) {
                    listener.onViewPagerScrollStart();
                } else if (state == SCROLL_STATE_IDLE) {
                    listener.onViewPagerScrollEnd();
                }
            }
        });
    }

    private void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = animationEnabled ? 1f - 0.15f * distance : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(fadeEnabled ? 1f - fadeFactor * distance : 1f);
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    public void setlistner(PageEventListener listener) {
        this.listener = listener;
    }
}
