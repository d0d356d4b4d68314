package com.zalnotec.androidx.videoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnotec.androidx.videoplayer.activities.SplashActivity;

/**
 * Starts the app when the device has started, when the user asked for it (the intro's boot option
 * or the general settings' auto start).
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && MyApplication.getInstance().getPrefManager().isBootOptionEnabled()) {
            context.startActivity(new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
