/*
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt here): only the members the
 * app calls. No ad is ever served: a load reports "no fill" to the listener that is set.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
