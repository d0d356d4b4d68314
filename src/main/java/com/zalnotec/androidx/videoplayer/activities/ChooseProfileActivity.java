package com.zalnotec.androidx.videoplayer.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The profile chooser (issue 16). */
public class ChooseProfileActivity extends AppCompatActivity {
}
