/*
 * Interstitial listener that, once the ad closes or fails to load, stores the bitmap from
 * captureRootBitmap in Edit_ResultImage.shareImg and saves it. If shareUri is set, it caches the
 * bitmap in ImageUtils.cachedBitmap and opens Edit_ShareActivity for request 2.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class ShareAfterAdListener extends AdListener {
    final Edit_ResultImage activity;

    public final void onAdClosed() {
        activity.shareImg = activity.captureRootBitmap();
        activity.saveBitmap(activity.shareImg);
        // The return of saveBitmap is not used; shareUri decides, and when it is null nothing is
        // cached or started.
        if (activity.shareUri == null) {
            return;
        }
        Intent in = new Intent(activity, Edit_ShareActivity.class);
        ImageUtils.cachedBitmap = activity.shareImg;
        // saveBitmap sets shareUri only when the file was written.
        in.putExtra("imageToShare-uri", activity.shareUri.toString());
        activity.startActivityForResult(in, 2);
    }

    /**
     * Same steps as onAdClosed, so a failed ad load still leads to the share screen.
     */
    public final void onAdFailedToLoad(int errorCode) {
        activity.shareImg = activity.captureRootBitmap();
        activity.saveBitmap(activity.shareImg);
        if (activity.shareUri == null) {
            return;
        }
        Intent in = new Intent(activity, Edit_ShareActivity.class);
        ImageUtils.cachedBitmap = activity.shareImg;
        in.putExtra("imageToShare-uri", activity.shareUri.toString());
        activity.startActivityForResult(in, 2);
    }

    ShareAfterAdListener(Edit_ResultImage activity) {
        super();
        this.activity = activity;
    }
}
