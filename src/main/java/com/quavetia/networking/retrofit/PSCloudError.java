package com.quavetia.networking.retrofit;

/**
 * A failed cloud call as the account screens receive it: the error and the message to show.
 */
public class PSCloudError {

    private final Throwable throwable;
    public final String errorMsg;

    public PSCloudError(Throwable throwable) {
        this.throwable = throwable;
        this.errorMsg = throwable != null ? throwable.getMessage() : null;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
