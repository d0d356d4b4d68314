package com.quavetia.networking.retrofit;

import unnamed.ErrorMessageUtils;

/**
 * A failed cloud call as the account screens receive it: the error and the message to show.
 */
public class PSCloudError {

    private final Throwable throwable;
    public final String errorMsg;

    public PSCloudError(Throwable throwable) {
        this.throwable = throwable;
        this.errorMsg = ErrorMessageUtils.fromThrowable(throwable, null);
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
