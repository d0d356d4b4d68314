package com.zalnotec.androidx.videoplayer.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The sub-profiles screen (issue 16). */
public class SubProfileActivity extends AppCompatActivity {
}
