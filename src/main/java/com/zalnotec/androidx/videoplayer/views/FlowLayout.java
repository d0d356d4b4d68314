/*
 * Multi-screen container that gives its children fixed rectangles from a table of layout types.
 * Each rectangle is stored as fractions of the container. The child at index i takes cell i of the
 * current type. Measuring and layout both read that table through cellOf, so a type change only
 * needs a new layout pass.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The screens of multi-screen: lays its children out in the cells of the current layout type, in
 * the order they were added.
 */
public class FlowLayout extends ViewGroup {

    /**
     * These constants are indexes into CELLS, so their order must match the rows of the table.
     */
    public static final int LAYOUT_TWO_SCREENS = 0;
    public static final int LAYOUT_THREE_SCREENS = 1;
    public static final int LAYOUT_THREE_SCREENS_ALT = 2;
    public static final int LAYOUT_FOUR_SCREENS = 3;
    public static final int LAYOUT_FOUR_SCREENS_ALT = 4;
    public static final int LAYOUT_SIX_SCREENS = 5;

    /** Per layout type, each cell as {left, top, width, height} in parts of the whole. */
    private static final float[][][] CELLS = {
            {{0, 0, .5f, 1}, {.5f, 0, .5f, 1}},
            {{0, 0, .5f, 1}, {.5f, 0, .5f, .5f}, {.5f, .5f, .5f, .5f}},
            {{0, 0, .5f, .5f}, {.5f, 0, .5f, .5f}, {0, .5f, 1, .5f}},
            {{0, 0, .5f, .5f}, {.5f, 0, .5f, .5f}, {0, .5f, .5f, .5f}, {.5f, .5f, .5f, .5f}},
            {{0, 0, 1, 2 / 3f}, {0, 2 / 3f, 1 / 3f, 1 / 3f}, {1 / 3f, 2 / 3f, 1 / 3f, 1 / 3f}, {2 / 3f, 2 / 3f, 1 / 3f, 1 / 3f}},
            {{0, 0, 1 / 3f, .5f}, {1 / 3f, 0, 1 / 3f, .5f}, {2 / 3f, 0, 1 / 3f, .5f},
                    {0, .5f, 1 / 3f, .5f}, {1 / 3f, .5f, 1 / 3f, .5f}, {2 / 3f, .5f, 1 / 3f, .5f}}
    };

    /**
     * Until a type is set, children fill the four-cell grid.
     */
    private int currentLayoutType = LAYOUT_FOUR_SCREENS;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentLayoutType(int layoutType) {
        currentLayoutType = layoutType;
        // Cell sizes change with the type, so the children are measured and placed again.
        requestLayout();
    }

    /** The cell of the child at this index, or null when the layout has no such cell. */
    private float[] cellOf(int index) {
        // An unknown type, or more children than the type has cells, gives null. For example, a
        // fourth child under LAYOUT_THREE_SCREENS gets no cell.
        if (currentLayoutType < 0 || currentLayoutType >= CELLS.length || index >= CELLS[currentLayoutType].length) {
            return null;
        }
        return CELLS[currentLayoutType][index];
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            float[] cell = cellOf(i);
            View child = getChildAt(i);
            // A child without a cell is measured to 0 by 0. With a cell, a width of 1920 and a
            // fraction of .5 give 960 pixels.
            int childWidth = cell == null ? 0 : Math.round(cell[2] * width);
            int childHeight = cell == null ? 0 : Math.round(cell[3] * height);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        // The container always takes the full size of both specs, whatever their mode, because the
        // fractions are of that whole area.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are computed again from the actual bounds rather than from the measured sizes.
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            float[] cell = cellOf(i);
            // Children without a cell are never laid out, so they keep their old position or none.
            if (cell != null) {
                // Each edge is rounded on its own. At width 1000 in the six-screen layout, the
                // second cell ends at 333+333=666, and the third starts at round(666.67)=667,
                // which leaves a 1-pixel seam.
                int left = Math.round(cell[0] * width);
                int top = Math.round(cell[1] * height);
                getChildAt(i).layout(left, top, left + Math.round(cell[2] * width), top + Math.round(cell[3] * height));
            }
        }
    }
}
