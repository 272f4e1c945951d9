/*
 * Robolectric tests of the launcher screen, Edit_ChooseOption. They cover its three tiles, the
 * storage permission request, the full-screen house ads shown between a tile tap and its target,
 * the ad reply stored on disk, the update dialog and the exit dialog. reset() clears the static ad
 * and app state before every test. start() resolves the launcher activity through the package
 * manager and builds it with the MAIN intent. settle() advances the paused main looper by 100 ms.
 * Tests press views and then read the intents the screen started from its shadow, feeding results
 * back with receiveResult where the screen waits on one.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model.AdsResponse;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model.AppState;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.AdData;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.ResponseStore;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdBasic;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdGradient;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdRoundRect;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void reset() {
        // The banner pulses for ever: frames come only when the test moves the clock (settle).
        ShadowChoreographer.setPaused(true);
        AdData.response = null;
        AdData.appDetails = null;
        AdManager.showCount = 0;
        // The interval is set to 1 here, and the house-ad test expects it to still read 1 after
        // three ads.
        AdManager.adInterval = 1;
        // Kept false so the update dialog appears only in the test that sets it.
        AdManager.updateAvailable = false;
        // The update test expects this to turn true once its dialog's positive button is pressed.
        AppState.loaded = false;
        Edit_ChooseOption.gridOpened = false;
    }

    // Lets a few frames and what waits behind them run.
    private static void settle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    // Starts the launcher as the app's start does.
    private static Edit_ChooseOption start() {
        // setPackage limits the query to this app, so get(0) is its own launcher entry; the
        // assertion fails if the manifest marks another activity as launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(Edit_ChooseOption.class.getName(), launcher);
        Edit_ChooseOption home = Robolectric.buildActivity(Edit_ChooseOption.class, main).setup().get();
        settle();
        return home;
    }

    private static String started(Activity from) {
        // Pops the next plain (not for-result) started intent; this throws if the screen started
        // none.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startShowsTheTilesAndAsksForStorage() {
        Edit_ChooseOption home = start();
        for (int id : new int[]{R.id.firstLayout, R.id.secondlayout, R.id.third_layout}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        // Only the first requested permission is checked.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // No native ad, rectangle or banner is served: the ad area ends hidden.
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void galleryTileOpensThePickedPhoto() {
        Edit_ChooseOption home = start();
        home.findViewById(R.id.firstLayout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery tile starts a pick with request code 20. Returning RESULT_OK with a content
        // URI is expected to open Edit_ResultImage, with that URI as the string extra "image_Uri".
        assertEquals(20, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent photo = shadowOf(home).getNextStartedActivity();
        assertEquals(Edit_ResultImage.class.getName(), photo.getComponent().getClassName());
        assertEquals(picked.toString(), photo.getStringExtra("image_Uri"));
    }

    @Test
    public void otherTilesOpenTheEditorAndTheGallery() {
        Edit_ChooseOption home = start();
        home.findViewById(R.id.secondlayout).performClick();
        assertEquals(Edit_Imageffect.class.getName(), started(home));
        home.findViewById(R.id.third_layout).performClick();
        assertEquals(Edit_Gridview.class.getName(), started(home));
        // Opening the gallery tile is expected to set the shared gridOpened flag.
        assertTrue(Edit_ChooseOption.gridOpened);
    }

    @Test
    public void houseAdsTakeTurnsAndThenTheTileOpens() {
        Edit_ChooseOption home = start();
        // One cached house app is enough for a full-screen ad to be chosen.
        AdData.appDetails = new ArrayList<>(Arrays.asList(new AdsResponse.AppDetail()));
        int[] tiles = {R.id.firstLayout, R.id.secondlayout, R.id.third_layout};
        Class<?>[] ads = {FullScreenAdBasic.class, FullScreenAdGradient.class, FullScreenAdRoundRect.class};
        String[] targets = {null, Edit_Imageffect.class.getName(), Edit_Gridview.class.getName()};
        // Trace: at i=0 the first tile shows FullScreenAdBasic with code 200 and then a pick; at
        // i=1 the second tile shows FullScreenAdGradient with 300 and then Edit_Imageffect; at i=2
        // the third tile shows FullScreenAdRoundRect with 400 and then Edit_Gridview.
        for (int i = 0; i < 3; i++) {
            // Set again before each tap, because the test expects an ad on every tap with the
            // count at 1.
            AdManager.showCount = 1;
            home.findViewById(tiles[i]).performClick();
            ShadowActivity.IntentForResult ad = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(ads[i].getName(), ad.intent.getComponent().getClassName());
            assertEquals(200 + 100 * i, ad.requestCode);
            assertEquals(200 + 100 * i, ad.intent.getIntExtra("resultCode", 0));
            // The ad's result is returned with the same code as its request and no data; settle()
            // then lets the screen start the tile's real target.
            shadowOf(home).receiveResult(ad.intent, 200 + 100 * i, null);
            settle();
            Intent next = shadowOf(home).getNextStartedActivity();
            // The first tile's target is checked by its action, since a pick intent is not
            // compared by class name.
            assertEquals(targets[i] == null ? Intent.ACTION_PICK : targets[i],
                    targets[i] == null ? next.getAction() : next.getComponent().getClassName());
        }
        assertEquals(1, AdManager.adInterval);
    }

    @Test
    public void storedAdsReplyFeedsTheBannerAndTheHouseAds() throws Exception {
        // The reply is written where ResponseStore keeps it before the screen starts, so when the
        // live fetch fails the screen is expected to read this copy back.
        ResponseStore.writeFile(ResponseStore.getFile(RuntimeEnvironment.getApplication()),
                "{\"advDetail_Circle_Ads\":[{\"icon\":\"c.png\",\"link\":\"https://example.org/c\"}],"
                        + "\"adsDetails\":[{\"app_name\":\"House\",\"app_package\":\"com.house\"}]}");
        Edit_ChooseOption home = start();
        // The ad server is not there: once the fetch fails, the stored reply is read back.
        for (int i = 0; i < 100 && AdData.appDetails == null; i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals("House", AdData.appDetails.get(0).appName);
        // Calling onResume again makes the banner pick up the reply that has just been loaded.
        home.onResume();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llAdView).getVisibility());
        home.findViewById(R.id.imgAd).performClick();
        assertEquals("https://example.org/c", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void updateDialogShowsOnceAndOpensTheStore() {
        Edit_ChooseOption home = start();
        AdManager.updateAvailable = true;
        // Version 5 is expected to appear in the title as "5.0".
        AdManager.serverVersion = 5;
        home.onResume();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New Version 5.0 Available", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button is expected to open the market details page for this package and to
        // set AppState.loaded.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(AppState.loaded);
        home.onResume();
        // A second resume is expected to show no new dialog, so the latest dialog is still the
        // first one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksBeforeExitWhenHouseAdsAreCached() {
        Edit_ChooseOption home = start();
        // With house apps cached, back is expected to show a confirm dialog instead of finishing
        // at once.
        AdData.appDetails = new ArrayList<>(Arrays.asList(new AdsResponse.AppDetail()));
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(home.isFinishing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(home.isFinishing());

        AdData.appDetails = null;
        // A fresh screen is built because the first one is already finishing; without cached apps,
        // back is expected to finish it immediately.
        Edit_ChooseOption plain = start();
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
    }
}
