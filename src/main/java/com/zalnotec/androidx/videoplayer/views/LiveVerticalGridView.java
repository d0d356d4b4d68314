package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;

/**
 * A leanback vertical grid whose selection can loop: with loop on, Down on the last item goes to
 * the first and Up on the first item to the last.
 */
public class LiveVerticalGridView extends VerticalGridView {

    private boolean loop = true;

    public LiveVerticalGridView(Context context) {
        super(context);
    }

    public LiveVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (loop && count > 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            int position = getSelectedPosition();
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && position == count - 1) {
                setSelectedPosition(0);
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && position == 0) {
                setSelectedPosition(count - 1);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
