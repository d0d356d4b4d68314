/*
 * Receives either a result as an untyped Object or a Throwable.
 */
package com.quavetia.networking.retrofit;

public interface PSCloudApiCallback {
    void onSdkResponse(Object data);
    void onSdkError(Throwable t);
}
