package com.zalnotec.androidx.videoplayer.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The settings screen that each setting opens in (issue 14). */
public class SettingsFragmentActivity extends AppCompatActivity {
}
