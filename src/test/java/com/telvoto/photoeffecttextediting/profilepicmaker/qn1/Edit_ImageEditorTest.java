/*
 * Robolectric tests for the image effect screen Edit_ImageEditor. The helper `start` writes a
 * one-colour PNG to the cache directory, passes its file Uri string as the "Bitmap" extra, and the
 * tests then read back the bitmap that imageView1 shows. The effect tests click effect buttons and
 * check size, changed pixels and exact values worked out from SOURCE. The blur test drives the
 * blurbar SeekBar before and after an effect. The save tests press done or cancel and inspect
 * finishing, result code and result intent through the ShadowActivity; two further tests make the
 * open or the save fail and expect the screen to close with no result intent.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Edit_ImageEditorTest {
    /**
     * Each opened image is filled with this single colour, so any pixel that differs proves an
     * effect ran, and exact results such as the brightened (240, 140, 90) can be worked out from
     * it.
     */
    private static final int SOURCE = Color.rgb(200, 100, 50);

    private static Edit_ImageEditor start() throws Exception {
        // At 64 by 48 the tests expect the shown bitmap at full size; the large-photo test uses
        // 600 by 800 to see it shrunk.
        return start(64, 48);
    }

    // Starts the screen as the text editor does, with a PNG of one colour.
    private static Edit_ImageEditor start(int width, int height) throws Exception {
        // ARGB_8888 pixels written as PNG are lossless, so the decoded pixels equal SOURCE
        // exactly, which openShowsTheImage checks.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(SOURCE);
        // The name is fixed, so each call overwrites the same file; the second screen in the save
        // test reads a freshly written copy.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_ImageEditor.class)
                .putExtra("Bitmap", Uri.fromFile(file).toString());
        // setup() takes the activity through create, start and resume, so on return the image is
        // loaded or the screen is already finishing.
        return Robolectric.buildActivity(Edit_ImageEditor.class, intent).setup().get();
    }

    private static Bitmap shown(Activity activity) {
        // The casts assume imageView1 holds a BitmapDrawable; anything else throws rather than
        // failing an assertion.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
    }

    @Test
    public void openShowsTheImage() throws Exception {
        Bitmap shown = shown(start());
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());
        assertEquals(SOURCE, shown.getPixel(10, 10));
    }

    @Test
    public void eachEffectKindChangesThePixelsAndANewOneReplacesTheLast() throws Exception {
        Edit_ImageEditor activity = start();
        // saturation, overlay, contrast, brightness, vignette, tone curve
        for (int id : new int[] {R.id.effect1, R.id.effect2, R.id.effect4, R.id.effect5, R.id.effect15, R.id.effect16}) {
            // Effects are clicked one after another on the same screen, and each must change
            // corner pixel (0, 0), a spot even the vignette alters.
            activity.findViewById(id).performClick();
            Bitmap shown = shown(activity);
            assertEquals(64, shown.getWidth());
            assertNotEquals(SOURCE, shown.getPixel(0, 0));
        }
        // The tone curve passes through its knot (100, 159).
        assertEquals(159, Color.green(shown(activity).getPixel(32, 24)));
        // The vignette darkens the corners and leaves the middle.
        activity.findViewById(R.id.effect15).performClick();
        // The centre equals SOURCE right after the tone curve had set its green to 159, so the
        // vignette starts from the source instead of stacking on the curve.
        assertEquals(SOURCE, shown(activity).getPixel(32, 24));
        // The source red of 200 must drop below 120 at the corner.
        assertTrue(Color.red(shown(activity).getPixel(0, 0)) < 120);
        // Brightness after the others starts again from the source.
        activity.findViewById(R.id.effect5).performClick();
        // Each channel rises by 40: 200→240, 100→140, 50→90; an exact match means brightness was
        // applied to SOURCE, not to the vignetted pixel.
        assertEquals(Color.rgb(240, 140, 90), shown(activity).getPixel(0, 0));
    }

    @Test
    public void anEffectOnALargePhotoStartsFromTheScaledImage() throws Exception {
        Edit_ImageEditor activity = start(600, 800);
        Bitmap opened = shown(activity);
        // A 600-pixel-wide photo must open narrower than 600, so it is scaled on load.
        assertTrue(opened.getWidth() < 600);
        activity.findViewById(R.id.effect1).performClick();
        // The effect output matches the scaled size, not 600 by 800, so effects start from the
        // opened image.
        assertEquals(opened.getWidth(), shown(activity).getWidth());
        assertEquals(opened.getHeight(), shown(activity).getHeight());
    }

    @Test
    public void blurBarShowsABlurredCopyOfTheFilteredImage() throws Exception {
        Edit_ImageEditor activity = start();
        activity.findViewById(R.id.Blur).performClick();
        SeekBar bar = activity.findViewById(R.id.blurbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Before any effect the blur works on the opened image.
        bar.setProgress(3);
        assertEquals(64, shown(activity).getWidth());
        activity.findViewById(R.id.effect2).performClick();
        Bitmap filtered = shown(activity);
        bar.setProgress(5);
        Bitmap blurred = shown(activity);
        // A new bitmap is shown while the filtered one is left as it was.
        assertNotSame(filtered, blurred);
        assertEquals(filtered.getWidth(), blurred.getWidth());
        assertEquals(filtered.getHeight(), blurred.getHeight());
    }

    @Test
    public void doneSavesThePictureAndCancelReturnsNothing() throws Exception {
        Edit_ImageEditor activity = start();
        // earlier saves, which the new one must leave as they are
        File folder = new File(Environment.getExternalStorageDirectory(), "EditorPlus");
        // These 1000 empty files use the save naming pattern; a save that reused any of these
        // names would give that file a length, which the later loop rejects.
        folder.mkdirs();
        for (int i = 0; i < 1000; i++) {
            new FileOutputStream(new File(folder, "EditorPlus_" + i + ".png")).close();
        }
        activity.findViewById(R.id.done).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // 2 is the result code of a successful save; the text editor test feeds the same code back
        // with the "Image" extra.
        assertEquals(2, shadow.getResultCode());
        File saved = new File(Uri.parse(shadow.getResultIntent().getStringExtra("Image")).getPath());
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().matches("EditorPlus_\\d+\\.png"));
        for (int i = 0; i < 1000; i++) {
            assertEquals(0, new File(folder, "EditorPlus_" + i + ".png").length());
        }
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(picture);
        // The picture saved from a 64 by 48 source must come out square.
        assertEquals(picture.getWidth(), picture.getHeight());

        // A fresh screen is built so cancel is checked without the earlier save.
        Edit_ImageEditor cancelled = start();
        cancelled.findViewById(R.id.cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNull(shadowOf(cancelled).getResultIntent());
    }

    @Test
    public void aFailedSaveClosesTheScreenWithoutAResult() throws Exception {
        // A plain file where the EditorPlus folder should be: the picture cannot be written.
        new File(Environment.getExternalStorageDirectory(), "EditorPlus").createNewFile();
        Edit_ImageEditor activity = start();
        activity.findViewById(R.id.done).performClick();
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is also an activity's result when setResult is never called, so this
        // asserts only the absence of success.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void anImageThatCannotBeOpenedClosesTheScreenWithoutAResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_ImageEditor.class)
                .putExtra("Bitmap", Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png")).toString());
        Edit_ImageEditor activity = Robolectric.buildActivity(Edit_ImageEditor.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
