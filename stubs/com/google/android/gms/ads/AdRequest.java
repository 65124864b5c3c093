/*
 * Stand-in for the Google Mobile Ads ad request (ad SDK, not rebuilt here): carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
