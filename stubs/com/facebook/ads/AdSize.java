/*
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt here): only the members the
 * app calls. No ad is ever served: a load reports "no fill" to the listener that is set.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
