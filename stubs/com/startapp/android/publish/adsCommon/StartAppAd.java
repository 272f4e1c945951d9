/*
 * Stand-in for the StartApp SDK (an ad service, not rebuilt here): only the members the app
 * calls. No ad is ever served.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
    /** Shows the custom splash screen while the ad "loads"; no ad comes, so it closes at once. */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        final Dialog splash = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        splash.setContentView(config.getCustomScreen());
        splash.show();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                splash.dismiss();
            }
        });
    }
}
