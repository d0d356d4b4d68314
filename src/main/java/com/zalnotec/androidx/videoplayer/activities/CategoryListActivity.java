package com.zalnotec.androidx.videoplayer.activities;

import androidx.appcompat.app.AppCompatActivity;

/** The live, movie and series category lists (issue 10). */
public class CategoryListActivity extends AppCompatActivity {
}
