/**
 * Stand-in for Google Mobile Ads' AdRequest, built by new AdRequest.Builder().build().
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** Stand-in for AdRequest.Builder: build() builds the request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
