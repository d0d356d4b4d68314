/*
 * Stand-in for the BluePlayer SDK (com.gms.ads.vsdk), an outside ad and video SDK that no registry
 * serves. Not the app's own code: it attaches to its BluePlayerView until it is released, and shows
 * and plays nothing.
 */
package com.gms.ads.vsdk;

import android.content.Context;

import androidx.media3.ui.BluePlayerView;

public class BluePlayer {

    private BluePlayerView playerView;

    public BluePlayer(Context context, boolean enabled, Object listener, String partner, String appName,
                      String deviceInfo, boolean debug, String playerConfig) {
    }

    public BluePlayer initPlayer(BluePlayerView playerView) {
        this.playerView = playerView;
        return this;
    }

    public void onRelease() {
        playerView = null;
    }
}
