/*
 * Click listener whose onClick body is empty, so any view given it reacts to clicks by doing
 * nothing.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    private final StandaloneActivity activity;

    public NoOpClickListener(final StandaloneActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
    }
}
