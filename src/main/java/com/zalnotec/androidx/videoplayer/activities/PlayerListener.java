/*
 * Receives ExoPlayer events for a StandaloneActivity and reaches that activity's player view,
 * player and debug flag only through its static accessors. On state, loading and error events it
 * shows the playback controller whenever the view is still set. When the player reports ready it
 * sets play-when-ready again. After an error it calls prepare so the same media is tried again.
 * Debug lines are logged only while the activity's flag is on.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

class PlayerListener implements Player.Listener {


    private final StandaloneActivity activity;

    public PlayerListener(final StandaloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // Each accessor is called again instead of cached, because the activity sets playerView
        // and exoPlayer to null in releasePlayers and onStop, and these checks must see that.
        if (StandaloneActivity.getPlayerView(activity) != null) {
            StandaloneActivity.getPlayerView(activity).showController();
        }

        if (StandaloneActivity.isDebugLogging(activity))
            Log.d("StandaloneActivity", "onPlayerStateChanged: playbackState:" + playbackState);
        if (StandaloneActivity.isDebugLogging(activity))
            Log.d("StandaloneActivity", "onPlayerStateChanged: playWhenReady:" + playWhenReady);
        if (playbackState == Player.STATE_ENDED) {
            if (StandaloneActivity.isDebugLogging(activity))
                Log.d("StandaloneActivity", "onPlayerStateChanged: STATE_ENDED");

        } else if (playbackState == Player.STATE_READY) {
            if (StandaloneActivity.isDebugLogging(activity))
                Log.d("StandaloneActivity", "onPlayerStateChanged: STATE_READ-Y");
            // The player was built with play-when-ready already set, so on a ready player this
            // call only keeps playback going.
            if (null != StandaloneActivity.getExoPlayer(activity)) {
                StandaloneActivity.getExoPlayer(activity).setPlayWhenReady(true);
            }
        } else if (playbackState == Player.STATE_BUFFERING) {
            if (StandaloneActivity.isDebugLogging(activity))
                Log.d("StandaloneActivity", "onPlayerStateChanged: STATE_BUFFERING");
        } else if (playbackState == Player.STATE_IDLE) {
            if (StandaloneActivity.isDebugLogging(activity))
                Log.d("StandaloneActivity", "onPlayerStateChanged: STATE_IDLE");
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (StandaloneActivity.getPlayerView(activity) != null) {
            StandaloneActivity.getPlayerView(activity).showController();
        }
        if (StandaloneActivity.isDebugLogging(activity))
            Log.d("StandaloneActivity", "onPlayerError: " + error.getMessage());

        if (null != StandaloneActivity.getExoPlayer(activity)) {

            // A failed player drops to the idle state; prepare() loads the current item again, and
            // an error on that attempt comes back here and retries once more.
            StandaloneActivity.getExoPlayer(activity).prepare();
        }

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (StandaloneActivity.getPlayerView(activity) != null) {
            StandaloneActivity.getPlayerView(activity).showController();
        }
    }

}
