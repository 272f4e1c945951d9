/*
 * Robolectric tests of the ad code: the app's start through AppController, the network check
 * against the shadow ConnectivityManager, and the three full-screen house ad screens. The screens
 * read the shared statics AdData.appDetails and AdManager.houseAdIndex, so each test fills these
 * before a screen opens. The tests then check what the screen shows, the store intent a click
 * starts and the result code passed on from the launching intent.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model.AdsResponse;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.AdData;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdBasic;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdGradient;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdRoundRect;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AppController;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.receiver.NetworkReceiver;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.rest.ApiClient;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void appStartsThroughAppController() throws Exception {
        // Robolectric creates the manifest's Application before the test runs, so AppController's
        // instance is expected to be set by then and to be that object.
        assertSame(RuntimeEnvironment.getApplication(), AppController.getInstance());
        assertNotNull(AdManager.admobInterstitial);
        // The version check goes to a server that is not there; its failure changes nothing.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        // Waits at most 100 × 100 ms, ten seconds, until the OkHttp dispatcher behind the shared
        // Retrofit has no running or queued calls.
        for (int i = 0; i < 100 && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0; i++) {
            Thread.sleep(100);
        }
        // Runs the callbacks posted to the main looper, so updateAvailable is read only after they
        // have run.
        ShadowLooper.idleMainLooper();
        assertFalse(AdManager.updateAvailable);
    }

    @Test
    public void networkCheckFollowsConnectivity() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkReceiver.isNetworkAvailable());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkReceiver.isNetworkAvailable());
        // A network that is still connecting counts as unavailable, so the check needs the
        // connected state and not just an active network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(NetworkReceiver.isNetworkAvailable());
    }

    private static AdsResponse.AppDetail ad(String name, String pkg, String description) {
        AdsResponse.AppDetail ad = new AdsResponse.AppDetail();
        ad.appName = name;
        ad.appPackage = pkg;
        ad.rating = "4.5";
        ad.download = "10K+";
        ad.description = description;
        return ad;
    }

    private static Activity open(Class<? extends Activity> screen) {
        // Each screen starts with resultCode 200 in its intent, and the tests expect the screen to
        // return that code as its result when it closes.
        return Robolectric.buildActivity(screen, new Intent().putExtra("resultCode", 200)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void houseAdScreensShowTheCurrentEntryAndReturnTheCode() {
        AdData.appDetails = new ArrayList<>(Arrays.asList(ad("First", "com.first", "One. Two."), ad("Second", "com.second", "Fast and free. Try it now.")));
        for (Class<? extends Activity> screen : Arrays.asList(FullScreenAdBasic.class, FullScreenAdGradient.class, FullScreenAdRoundRect.class)) {
            // The test expects the index to advance and wrap around the two entries. Starting from
            // 1, the screen shows the second entry and leaves 0; the next screen shows the first
            // entry and leaves 1.
            AdManager.houseAdIndex = 1;
            Activity a = open(screen);
            assertEquals(0, AdManager.houseAdIndex);
            assertEquals("Second", text(a, R.id.txtAppName));
            assertEquals("4.5", text(a, R.id.txtRating));
            assertEquals("10K+", text(a, R.id.txtInstalls));
            // A tap on the root opens the store page of the package shown and finishes the screen
            // with the code it was given.
            a.findViewById(R.id.rootView).performClick();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.second", store.getDataString());
            assertEquals(200, shadowOf(a).getResultCode());
            assertTrue(a.isFinishing());

            a = open(screen);
            assertEquals("First", text(a, R.id.txtAppName));
            assertEquals(1, AdManager.houseAdIndex);
            // The close button also finishes the screen and returns 200.
            a.findViewById(R.id.btnClose).performClick();
            assertEquals(200, shadowOf(a).getResultCode());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void basicAdSplitsTheDescriptionAtTheFirstPeriod() {
        // The second entry has no period, so its whole description goes in the first line and the
        // second line is hidden.
        AdData.appDetails = new ArrayList<>(Arrays.asList(ad("A", "com.a", "Fast and free. Try it now."), ad("B", "com.b", "Only one sentence")));
        AdManager.houseAdIndex = 0;
        Activity a = open(FullScreenAdBasic.class);
        assertEquals("Fast and free", text(a, R.id.txtDescription1));
        // Example: "Fast and free. Try it now." becomes "Fast and free" and " Try it now"; neither
        // part keeps a period, and the space after the first period stays.
        assertEquals(" Try it now", text(a, R.id.txtDescription2));
        a = open(FullScreenAdBasic.class);
        assertEquals("Only one sentence", text(a, R.id.txtDescription1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtDescription1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.txtDescription2).getVisibility());
    }
}
