/*
 * Interstitial listener that, after the ad closes or fails to load, captures the Edit_Imageffect
 * screen into its screenshot field and saves it. It then caches the bitmap in
 * ImageUtils.cachedBitmap and opens Edit_ShareActivity for request 2 with the saved Uri string.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class SaveAndShareAdListener extends AdListener {
    final Edit_Imageffect activity;

    @Override
    public final void onAdClosed() {
        activity.screenshot = activity.captureScreen();
        // A null from saveBitmap ends the callback with no share screen and no cached bitmap set.
        if (activity.saveBitmap(activity.screenshot) == null)
            return;
        Intent shareIntent = new Intent(activity, Edit_ShareActivity.class);
        ImageUtils.cachedBitmap = activity.screenshot;
        // saveBitmap returned a Uri, so savedUri holds this save.
        shareIntent.putExtra("imageToShare-uri", activity.savedUri.toString());
        activity.startActivityForResult(shareIntent, 2);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // Runs the same capture, save and share steps as onAdClosed, so sharing still happens when
        // no ad is shown.
        activity.screenshot = activity.captureScreen();
        if (activity.saveBitmap(activity.screenshot) == null)
            return;
        Intent shareIntent = new Intent(activity, Edit_ShareActivity.class);
        ImageUtils.cachedBitmap = activity.screenshot;
        shareIntent.putExtra("imageToShare-uri", activity.savedUri.toString());
        activity.startActivityForResult(shareIntent, 2);
    }

    SaveAndShareAdListener(Edit_Imageffect activity) {
        super();
        this.activity = activity;
    }
}
