/*
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt here): only the members the
 * app calls. No ad is ever served: a load reports "no fill" to the listener that is set.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.reportNoFill(this, listener);
    }
}
