/*
 * Stand-in for the host ad SDK, which is not available here: only what the mediation adapter,
 * its tests and the example use.
 */
package com.google.android.gms.ads;

/**
 * An error reported to the host: its code, message and the domain of whoever reported it.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
