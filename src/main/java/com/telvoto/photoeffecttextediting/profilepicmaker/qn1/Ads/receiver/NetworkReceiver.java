/*
 * Offers a static connectivity check that needs no Context argument, reading the
 * ConnectivityManager through the application context from AppController.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AppController;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assert connMgr != null;
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo!=null) {
            boolean isNetworkAvailable = networkInfo.isConnectedOrConnecting();
        }
    }

    /**
     * True only when there is an active network that is both available and connected; no active
     * network gives false.
     */
    public static boolean isNetworkAvailable() {
        boolean status = false;
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager skips the check and keeps the false default.
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                status = true;
            } else {
                status = false;
            }
        }
        return status;
    }
}
