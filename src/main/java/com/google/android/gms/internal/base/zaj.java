/*
 * Holds two int values shared by drawables built from it: newDrawable wraps this state in a zak,
 * and getChangingConfigurations reports zaa.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

final class zaj extends Drawable.ConstantState {
    int zaa;
    int zab;

    /**
     * A null source leaves both fields at zero.
     */
    public zaj(@NonNull zaj state) {
        if (state != null) {
            this.zaa = state.zaa;
            this.zab = state.zab;
        }
    }

    @Override
    public final Drawable newDrawable() {
        return new zak(this);
    }

    @Override
    public final int getChangingConfigurations() {
        return this.zaa;
    }
}
