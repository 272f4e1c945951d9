/*
 * Runs once per process at startup. It initializes the AdMob, StartApp and OneSignal SDKs and
 * creates the two interstitials that AdManager holds in static fields. When a network is
 * available, it also asks a server for the newest version record. A successful reply can set
 * AdManager.serverVersion and updateAvailable, while failures and parse errors are ignored.
 * getInstance and loadInterstitialAd depend on onCreate having run.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.receiver.NetworkReceiver;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.rest.ApiClient;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.rest.ApiInterface;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model.AppState;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppController extends MultiDexApplication {
    public static String updateMessage = "";
    /**
     * Set in onCreate, so getInstance returns null until then.
     */
    private static AppController instance;

    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getInstance already works for any code that the SDK setup below
        // triggers.
        instance = this;
        MobileAds.initialize(this, getResources().getString(R.string.admob_pub_key));
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // Both interstitials are built from the application context and kept in AdManager's static
        // fields for the life of the process.
        AdManager.facebookInterstitial = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_HASH");
        AdManager.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        AdManager.admobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        // Lets AppCompat load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Push notification setup
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new ReceivedHandler())
                .setNotificationOpenedHandler(new OpenedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .init();
        // Ask the server for the latest published version
        if (NetworkReceiver.isNetworkAvailable()) {
            // The request is asynchronous. onCreate returns before any reply, so early readers
            // still see updateAvailable as false.
            ApiClient.getClient().create(ApiInterface.class).getVersionDataFromServer("http://api.example/api/public/" + getPackageName() + "/Version").enqueue(new Callback<ResponseBody>() {
                @Override
                public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit leaves body null on non-success HTTP codes, and such replies
                        // leave the update flags untouched.
                        if (response.body() != null) {
                            AppState appState = new Gson().fromJson(response.body().string(), AppState.class);
                            ArrayList<AppState.VersionEntry> versions = appState.versions;
                            // Only the first entry is checked. With versionCode 5, serverVersion
                            // becomes 5.0 and updateAvailable becomes true. A code of 3 or less,
                            // an empty list or a missing list changes nothing.
                            if (versions != null && versions.size() != 0
                                    && appState.versions.get(0).versionCode > 3) {
                                AdManager.serverVersion = appState.versions.get(0).versionCode;
                                AdManager.updateAvailable = true;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                // Network failures are dropped, and the flags keep their defaults.
                @Override
                public final void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Starts a load on the shared AdMob interstitial with a request that names a test device.
     * showInterstitial can show the ad once isLoaded is true.
     */
    public static void loadInterstitialAd() {
        AdManager.admobInterstitial.loadAd(new AdRequest.Builder().addTestDevice("1111").build());
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs the secondary dex files before onCreate runs, so classes split across them can
        // be loaded.
        MultiDex.install(this);
    }

    /**
     * Registered with OneSignal in onCreate. Opening a notification takes no further action here.
     */
    final class OpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public final void notificationOpened(OSNotificationOpenResult result) {
        }
    }

    /**
     * Also registered in onCreate. Received notifications get only OneSignal's own in-focus
     * display, set there to show as a notification.
     */
    final class ReceivedHandler implements OneSignal.NotificationReceivedHandler {
        @Override
        public final void notificationReceived(OSNotification notification) {
        }
    }
}
