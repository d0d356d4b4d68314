/*
 * Registers a broadcast receiver, picking the registerReceiver overload by API level: from 33 up
 * it passes an int flags argument, and on older releases it uses the two-argument form. The result
 * of registerReceiver is returned unchanged.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class zao extends ContextCompat {
    @ResultIgnorabilityUnspecified
    @Deprecated
    @NonNull
    public static Intent zaa(Context context, @NonNull BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (zan.zaa()) {
            int i;
            if (zan.zaa()) {
                i = 2;
            } else {
                i = 0;
            }
            // Only the three-argument overload takes flags, so it is used only inside the API 33
            // check, with i as the flags.
            return context.registerReceiver(broadcastReceiver, intentFilter, i);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
