package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens what an ad points at: the store page of an app package, or the link itself when it is
 * already a URL.
 */
public class AdDisplay {
    public static void openLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.contains("://") ? link : "market://details?id=" + link));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app: the store's web page instead.
            context.startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
        }
    }
}
