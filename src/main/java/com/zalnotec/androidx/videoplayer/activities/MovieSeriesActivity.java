package com.zalnotec.androidx.videoplayer.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The movies and series grids (issue 11). */
public class MovieSeriesActivity extends AppCompatActivity {
}
