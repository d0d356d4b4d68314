/*
 * Stand-in for the rewarded-ad service (not the app's own code; no registry serves it here): there is
 * no ad to show, so no ad ever loads and the app's screens take their path for an ad that isn't there.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

/** A rewarded ad that has loaded and can be shown. */
public final class RewardedAd {

    /** Told whether an ad loaded. */
    public interface LoadCallback {
        void onAdLoaded(RewardedAd ad);

        void onAdFailedToLoad(String error);
    }

    private RewardedAd() {
    }

    /** Asks for an ad of the ad unit: none is to be had here. */
    public static void load(Context context, String adUnitId, LoadCallback callback) {
        callback.onAdFailedToLoad("No ad to show");
    }

    public void show(Activity activity) {
    }
}
