package com.zalnotec.androidx.videoplayer.activities;

/**
 * The detail screen of a movie or series ("media_model") of a connection ("connectionInfoModel"):
 * MovieSeriesActivity showing MovieSeriesDetailFragment, so that the menus of its lists act as in the
 * grids.
 */
public class MovieSeriesDetailActivity extends MovieSeriesActivity {
}
