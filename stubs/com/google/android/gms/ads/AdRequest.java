/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the members the app
 * calls. No ad is ever served: a load reports "no fill" to the listener that is set.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * Ignores the id; the real builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Posts the "no fill" answer to the listener, as a real load answers later on the main thread. */
    static void reportNoFill(final AdListener listener) {
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            });
        }
    }
}
