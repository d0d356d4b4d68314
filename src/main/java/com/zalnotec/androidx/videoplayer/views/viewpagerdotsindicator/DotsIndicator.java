/*
 * Builds a horizontal row of dots, one per page of a ViewPager's adapter, and keeps the current
 * page's dot selected. setViewPager creates the dots and registers a page listener that calls
 * select, which toggles the selected state of each child view.
 */
package com.zalnotec.androidx.videoplayer.views.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jhony.hd.mainplayer.purple.R;

/** One dot per page of a ViewPager, the current page's dot selected. */
public class DotsIndicator extends LinearLayout {

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.dot_indicator_size);
        // A pager with no adapter gives zero dots, and select then has no child to mark.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // Half a dot's size on each side, so neighbouring dots sit one dot apart; for example,
            // a 10px dot gets 5px left and right margins.
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundResource(R.drawable.dot_indicator);
            addView(dot, params);
        }
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * A position with no matching child, such as -1, leaves every dot deselected.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
