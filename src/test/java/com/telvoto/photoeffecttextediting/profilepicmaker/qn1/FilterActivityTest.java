/*
 * Robolectric tests for Edit_FilterActivity, opened as the photo screen opens it: the "EditImage"
 * extra holds the file Uri string of a 64 by 48 PNG. They check that a tab swaps panels and the
 * title. They check that filter buttons on each panel write their config string into the
 * ImageGLSurfaceView's private filterConfig field, read through ReflectionHelpers, and paint
 * themselves in HIGHLIGHT. They check that both save dialog choices return the image with their
 * own result codes, that unreadable input or unwritable output ends the screen as cancelled, and
 * that the intensity bar turns progress into tenths.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.wysaid.view.ImageGLSurfaceView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    /**
     * A selected button's background bitmap shows this colour at its top-left pixel.
     */
    private static final int HIGHLIGHT = Color.rgb(0xFF, 0xB3, 0x00);

    // Opens the screen as the photo screen does: extra "EditImage" holds the image's Uri string.
    private Edit_FilterActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The pixels stay blank; only the size matters, checked again on the saved picture.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, Edit_FilterActivity.class).putExtra("EditImage", Uri.fromFile(photo).toString());
        Edit_FilterActivity activity = Robolectric.buildActivity(Edit_FilterActivity.class, intent).setup().get();
        // Runs work the screen posted while loading, so the panels and view are ready.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static int color(View button) {
        // The background must be a BitmapDrawable, otherwise the cast throws.
        return ((BitmapDrawable) button.getBackground()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void tabShowsItsPanel() throws Exception {
        Edit_FilterActivity activity = open();
        // The filters panel is shown first; obtn4 swaps to old_scroll and sets the title to "Old
        // Effect".
        assertEquals(View.VISIBLE, activity.findViewById(R.id.filters_patch).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.old_scroll).getVisibility());
        activity.findViewById(R.id.obtn4).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.filters_patch).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.old_scroll).getVisibility());
        assertEquals("Old Effect", ((TextView) activity.findViewById(R.id.Title1)).getText().toString());
    }

    @Test
    public void filterButtonSetsItsConfigAndHighlightsItself() throws Exception {
        Edit_FilterActivity activity = open();
        ImageGLSurfaceView view = activity.findViewById(R.id.Filter_img);
        // One button of each panel: {button, another button of the same panel, config}.
        Object[][] cases = {
                {R.id.back5, R.id.back1, "@adjust lut cube_5.png"},
                {R.id.g3, R.id.g1, "#unpack @krblend ol back_3.png 100"},
                {R.id.b7, R.id.b1, "#unpack @krblend ol bokeh_7.png 100"},
                {R.id.old2, R.id.old1, "@adjust lut foggy_night.png"},
                {R.id.s1, R.id.s2, "#unpack @style sketch 1"},
        };
        for (Object[] c : cases) {
            View button = activity.findViewById((Integer) c[0]);
            View other = activity.findViewById((Integer) c[1]);
            // Clicking another button of the same panel first means the highlight must move, so
            // the old one must lose it.
            other.performClick();
            button.performClick();
            ShadowLooper.idleMainLooper();
            // The config must match exactly, including spaces and the image name.
            assertEquals(c[2], ReflectionHelpers.getField(view, "filterConfig"));
            assertEquals(HIGHLIGHT, color(button));
            assertTrue(color(other) != HIGHLIGHT);
        }
    }

    @Test
    public void saveReturnsTheImage() throws Exception {
        // The positive button must finish with result 3, the negative with 2, and both return the
        // saved image's Uri in "Bitmap".
        int[][] choices = {{DialogInterface.BUTTON_POSITIVE, 3}, {DialogInterface.BUTTON_NEGATIVE, 2}};
        for (int[] choice : choices) {
            Edit_FilterActivity activity = open();
            activity.findViewById(R.id.save).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(choice[0]).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.isFinishing());
            assertEquals(choice[1], shadowOf(activity).getResultCode());
            String saved = shadowOf(activity).getResultIntent().getStringExtra("Bitmap");
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(Uri.parse(saved).getPath()));
            // The image is saved at its opened size, 64 by 48.
            assertEquals(64, bitmap.getWidth());
            assertEquals(48, bitmap.getHeight());
        }
    }

    @Test
    public void unreadableImageEndsTheScreenAsCancel() {
        Application app = RuntimeEnvironment.getApplication();
        // gone.png is never written, so loading fails in setup.
        Intent intent = new Intent(app, Edit_FilterActivity.class).putExtra("EditImage", Uri.fromFile(new File(app.getFilesDir(), "gone.png")).toString());
        Edit_FilterActivity activity = Robolectric.buildActivity(Edit_FilterActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void failedSaveReturnsNoImage() throws Exception {
        Edit_FilterActivity activity = open();
        // A folder in the picture's place makes the write fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Setting_Images/Wallpaper.png/x").mkdirs());
        activity.findViewById(R.id.save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void intensityBarMovesInTenths() throws Exception {
        Edit_FilterActivity activity = open();
        final float[] intensity = new float[1];
        // The stand-in view renders nothing, so this one records what the bar asks for.
        activity.filterView = new ImageGLSurfaceView(activity, null) {
            @Override
            public void setFilterIntensity(float value) {
                intensity[0] = value;
            }
        };
        // The test relies on the bar reaching the view through the filterView field as it changes;
        // progress 5 must become intensity 0.5, so each step is a tenth.
        activity.intensitySeekBar.setProgress(5);
        assertEquals(0.5f, intensity[0], 0.001f);
    }
}
