/*
 * Stand-in for Google's mobile ads SDK, which no registry here serves: just what the ad code calls.
 */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
