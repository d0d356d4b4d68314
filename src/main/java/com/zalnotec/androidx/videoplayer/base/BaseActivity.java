package com.zalnotec.androidx.videoplayer.base;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: Back (key or gesture) goes to onBackPressedCompat, which a screen
 * overrides to close its own layers first and calls through to for the default handling.
 */
public class BaseActivity extends AppCompatActivity {

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackPressedCompat();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /** The default Back: pops the fragment back stack, or finishes the screen. */
    public void onBackPressedCompat() {
        backCallback.setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
        backCallback.setEnabled(true);
    }
}
