package com.zalnotec.androidx.videoplayer.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The announcements screen (issue 13). */
public class AnnouncementActivity extends AppCompatActivity {
}
