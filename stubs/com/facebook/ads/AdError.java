/*
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt here): only the members the
 * app calls. No ad is ever served: a load reports "no fill" to the listener that is set.
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    /** Posts the "no fill" answer to the listener, as a real load answers later on the main thread. */
    static void reportNoFill(final Ad ad, final AdListener listener) {
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    listener.onError(ad, NO_FILL);
                }
            });
        }
    }
}
