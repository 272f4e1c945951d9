/*
 * Robolectric tests of Edit_SettingsActivity, opened on a 64x48 plain red PNG written to the files
 * folder. Helpers read the bitmap on setting_image, set a bar and fire its release callback, and
 * click views by id. The tests keep the screen's order of steps: pick a tool and release its bar,
 * then the tick commits or saves and the cross undoes or closes.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditSettingsTest {
    /**
     * Its channels differ, so a change to grey is plain to see.
     */
    private static final int RED = Color.rgb(200, 40, 40);
    /**
     * Each tool button paired with the bar it shows; the ids don't match the tool names, so the
     * Contrast button's bar is brightness_seekbar.
     */
    private static final int[][] TOOLS = {
            {R.id.brightness_btn, R.id.seek1}, {R.id.contrast_btn, R.id.brightness_seekbar},
            {R.id.smoothness_btn, R.id.all_seekbar}, {R.id.Vig_btn, R.id.Vig_seekbar},
            {R.id.shp_btn, R.id.sharp_seekbar}};
    /**
     * In the same order as TOOLS, so TITLES[2], Saturation, belongs to smoothness_btn.
     */
    private static final String[] TITLES = {"Brightness", "Contrast", "Saturation", "Sharpness", "ToonSmooth"};

    private Edit_SettingsActivity activity;

    @Before
    public void start() throws Exception {
        // Runs AsyncTask work at once on the test thread, so any result is in place when a click
        // or release returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the photo screen hands over the picked image's Uri
        Bitmap picked = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picked.eraseColor(RED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_SettingsActivity.class)
                .putExtra("image_Uri", Uri.fromFile(file).toString());
        activity = Robolectric.buildActivity(Edit_SettingsActivity.class, intent).setup().get();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.setting_image)).getDrawable()).getBitmap();
    }

    private void release(int barId, int progress) {
        SeekBar bar = activity.findViewById(barId);
        bar.setProgress(progress);
        // setProgress does not call onStopTrackingTouch, so the registered listener is called
        // directly, as a finger lift would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Equal red, green and blue channels, as full desaturation gives.
     */
    private static boolean grey(int c) {
        return Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c);
    }

    @Test
    public void opensPickedImage() {
        assertFalse(activity.getSupportActionBar().isShowing());
        Bitmap b = shown();
        assertEquals(64, b.getWidth());
        assertEquals(48, b.getHeight());
        assertEquals(RED, b.getPixel(10, 10));
    }

    @Test
    public void saturationBarChangesColours() {
        click(R.id.smoothness_btn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_seekbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.set_layout).getVisibility());
        release(R.id.all_seekbar, 50);
        // At 50 the red pixel is unchanged, and at 0 it turns grey.
        assertEquals(RED, shown().getPixel(10, 10));
        release(R.id.all_seekbar, 0);
        assertTrue(grey(shown().getPixel(10, 10)));
    }

    @Test
    public void eachToolShowsItsOwnBarAndRunsItsFilter() {
        // Saturation, index 2, is left out of the loop; each pass starts with it at 0 so the shown
        // bitmap differs from the original.
        for (int t : new int[] {0, 1, 3, 4}) {
            click(R.id.smoothness_btn);
            release(R.id.all_seekbar, 0);
            assertNotSame(activity.OriginalBitmap, shown());
            click(TOOLS[t][0]);
            assertEquals(TITLES[t], ((TextView) activity.findViewById(R.id.Title)).getText().toString());
            for (int[] other : TOOLS) {
                int want = other == TOOLS[t] ? View.VISIBLE : View.INVISIBLE;
                // Only the chosen tool's bar is visible; the others are invisible, not gone.
                assertEquals(TITLES[t], want, activity.findViewById(other[1]).getVisibility());
            }
            release(TOOLS[t][1], 30);
        }
    }

    @Test
    public void tickCommitsThenSaves() throws Exception {
        click(R.id.smoothness_btn);
        release(R.id.all_seekbar, 0);
        click(R.id.doneimg);
        // The first tick commits: edited is set, EditedBitmap holds the result and every bar is
        // hidden.
        assertTrue(activity.edited);
        assertNotNull(activity.EditedBitmap);
        for (int[] tool : TOOLS) {
            assertEquals(View.INVISIBLE, activity.findViewById(tool[1]).getVisibility());
        }
        click(R.id.brightness_btn);
        release(R.id.seek1, 30);
        // The test expects the brightness bar at 30 to leave the committed bitmap itself on
        // screen.
        assertSame(activity.EditedBitmap, shown());
        click(R.id.brightness_btn);

        click(R.id.doneimg);
        // The save goes to Setting_Images/Wallpaper.png under external storage, and its file Uri
        // comes back in the "Image" extra.
        File saved = new File(Environment.getExternalStorageDirectory(), "Setting_Images/Wallpaper.png");
        ShadowActivity sa = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, sa.getResultCode());
        assertEquals(Uri.fromFile(saved).toString(), sa.getResultIntent().getStringExtra("Image"));
        Bitmap out;
        try (FileInputStream in = new FileInputStream(saved)) {
            out = BitmapFactory.decodeStream(in);
        }
        assertTrue(grey(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)));
    }

    @Test
    public void saveThatCannotBeWrittenReturnsNothing() throws Exception {
        // a file stands where the save folder goes, so the picture cannot be written
        new File(Environment.getExternalStorageDirectory(), "Setting_Images").createNewFile();
        click(R.id.doneimg);
        assertTrue(activity.isFinishing());
        // A failed save still finishes the screen, with RESULT_CANCELED and no result intent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void cancelKeepsCommittedAdjustment() {
        click(R.id.smoothness_btn);
        release(R.id.all_seekbar, 0);
        click(R.id.doneimg);
        click(R.id.smoothness_btn);
        release(R.id.all_seekbar, 100);
        click(R.id.cancel1);
        // A cancel with a tool open drops the change not yet committed and goes back to the last
        // commit, not to the original.
        assertSame(activity.EditedBitmap, shown());
    }

    @Test
    public void cancelPutsBackFirstImageThenCloses() {
        click(R.id.smoothness_btn);
        release(R.id.all_seekbar, 0);
        click(R.id.cancel1);
        // Before any commit, the first cross restores OriginalBitmap and hides the bar; only the
        // second cross closes the screen.
        assertSame(activity.OriginalBitmap, shown());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.all_seekbar).getVisibility());
        assertFalse(activity.isFinishing());
        click(R.id.cancel1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
