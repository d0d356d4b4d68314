package com.zalnotec.androidx.videoplayer.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The movie and series detail screen (issue 11). */
public class MovieSeriesDetailActivity extends AppCompatActivity {
}
