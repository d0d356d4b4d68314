/*
 * Tells whether the running device is at API level 33 or higher, from Build.VERSION.SDK_INT.
 */
package com.google.android.gms.internal.base;

import android.os.Build;

import androidx.annotation.RequiresApi;

final class zan {
    @RequiresApi(api = 33)
    public static boolean zaa() {
        boolean result;
        if (Build.VERSION.SDK_INT >= 33) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
