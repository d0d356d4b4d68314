package com.google.android.gms.internal.base;

import unnamed.SizedCache;

public final class zam extends SizedCache {
    public zam() {
        // The capacity 10 is fixed here and cannot be chosen by callers.
        super(10);
    }
}
