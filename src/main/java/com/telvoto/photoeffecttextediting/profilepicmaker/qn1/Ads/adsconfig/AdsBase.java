/*
 * Provides a single static brand string that AdManager inherits.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig;

public abstract class AdsBase {
    public static String appBrand = "Brightlane";
}
