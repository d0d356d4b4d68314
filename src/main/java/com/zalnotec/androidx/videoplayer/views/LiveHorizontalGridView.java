/*
 * Horizontal leanback grid that wraps focus at its ends when looping is on. focusSearch catches
 * Right on the last item and Left on the first. It selects the opposite end, and when that item's
 * view is already laid out it returns it as the next focus. Every other case gets the normal
 * search.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-row leanback grid that can loop: with looping on, moving right from the last item
 * focuses the first one and moving left from the first focuses the last.
 */
public class LiveHorizontalGridView extends HorizontalGridView {

    /**
     * Off until setLoop(true), so by default the grid behaves like a plain HorizontalGridView.
     */
    private boolean loop;

    public LiveHorizontalGridView(Context context) {
        this(context, null);
    }

    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        // Looping needs at least two items and a focused view inside an item. Focus from outside
        // the rows is left to the normal search.
        if (loop && adapter != null && adapter.getItemCount() > 1 && findContainingItemView(focused) != null) {
            int position = getChildAdapterPosition(findContainingItemView(focused));
            int last = adapter.getItemCount() - 1;
            // && binds tighter than ||, so this reads as (Right at the last item) or (Left at the
            // first item).
            if (direction == FOCUS_RIGHT && position == last || direction == FOCUS_LEFT && position == 0) {
                // Only the two end cases reach here. Position 0 wraps to the last item and the
                // last wraps to 0, so with 5 items, Left on 0 targets 4.
                int target = position == 0 ? last : 0;
                setSelectedPosition(target);
                // An end item that is not laid out yet has no view, and then the normal focus
                // search runs after the selection has been moved.
                View view = getLayoutManager() != null ? getLayoutManager().findViewByPosition(target) : null;
                if (view != null) {
                    return view;
                }
            }
        }
        return super.focusSearch(focused, direction);
    }
}
