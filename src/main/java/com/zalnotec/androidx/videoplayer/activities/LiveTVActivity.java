package com.zalnotec.androidx.videoplayer.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The live TV screen (issue 10). */
public class LiveTVActivity extends AppCompatActivity {
}
