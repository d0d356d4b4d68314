package com.google.android.ump;

/**
 * Stand-in for UMP's consent request parameters (see UserMessagingPlatform); none are used.
 */
public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
