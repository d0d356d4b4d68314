package com.zalnotec.androidx.videoplayer.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The reminders list (issue 13). */
public class RemainderListActivity extends AppCompatActivity {
}
