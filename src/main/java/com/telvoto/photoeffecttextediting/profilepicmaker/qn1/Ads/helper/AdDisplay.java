package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens what an ad points at: the store page of an app package, or the link itself when it is
 * already a URL.
 */
public class AdDisplay {
    public static void openLink(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.contains("://") ? link : "market://details?id=" + link)));
    }
}
