/*
 * Robolectric tests of the photo editing screen, Edit_ResultImage. The screen shows the photo in
 * "top_image" over a square background in "bottom_image", with stickers added to the root layout,
 * and hands work off to filter, adjust, crop and share screens. open() writes a test PNG to the
 * cache folder, makes AsyncTask work run inline and starts the screen with the file's URI; the
 * other helpers read back the shown bitmap, the image matrix, stickers and resource colours. Tests
 * that cover a follow-on screen build it from the intent the photo screen started, press its done
 * control, and feed its result code and intent back with receiveResult, then check what the photo
 * screen shows.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.telvoto.photoeffecttextediting.profilepicmaker.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreenTest {
    /**
     * Two colours far apart, so a pixel check tells the blue left strip from the red body.
     */
    private static final int RED = Color.rgb(200, 40, 40);
    private static final int BLUE = Color.rgb(40, 40, 200);
    /**
     * Set by open(); every helper reads from it, so open() must run before any of them.
     */
    private Edit_ResultImage activity;

    // Opens the photo screen as the home screen does, with "image_Uri" = a 64x48 (or width x
    // height) red PNG whose left four columns are blue.
    private void open() throws Exception {
        open(64, 48);
    }

    private void open(int width, int height) throws Exception {
        // Runnable::run makes AsyncTask work run at once on the calling thread, so the photo is
        // loaded within setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RED);
        // x = i % 4 and y = i / 4 cover columns 0 to 3 of every row. For height 48, i runs from 0
        // to 191, and the last pixel set is (3, 47).
        for (int i = 0; i < 4 * height; i++) {
            photo.setPixel(i % 4, i / 4, BLUE);
        }
        // The same name is used on every call, so a second open() in one test overwrites the
        // earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_ResultImage.class)
                .putExtra("image_Uri", Uri.fromFile(file).toString());
        activity = Robolectric.buildActivity(Edit_ResultImage.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    // Taps the tool and returns the intent that started the screen it opens.
    private Intent click(int id, Class<?> screen) {
        view(id).performClick();
        // Tools are expected to start their screens for a result; this pops that intent and checks
        // its class.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    private static Bitmap shown(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    private StickerView sticker(int i) {
        // The test takes stickers to be the root layout's children from index 2 on.
        return (StickerView) ((ViewGroup) view(R.id.root)).getChildAt(2 + i);
    }

    private static void touch(View view, long down, int action, float x) {
        // Sharing one down time ties the events into one gesture; y stays fixed at 100, so only x
        // changes.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 100, 0));
    }

    private static float matrix(View view, int index) {
        float[] values = new float[9];
        ((ImageView) view).getImageMatrix().getValues(values);
        return values[index];
    }

    private static int colourOf(int drawable) {
        // Samples the centre pixel of a drawable resource, which stands for its colour in the
        // checks below.
        Bitmap b = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void opensPhotoOnTopOfBlurredSquare() throws Exception {
        open();
        // (0, 24) lies in the blue strip, in the middle row of the 48-pixel height.
        assertEquals(BLUE, shown(view(R.id.top_image)).getPixel(0, 24));
        int side = activity.getResources().getDisplayMetrics().widthPixels;
        // The background is expected to be a square with sides equal to the screen width.
        assertEquals(side, shown(view(R.id.bottom_image)).getWidth());
        assertEquals(side, shown(view(R.id.bottom_image)).getHeight());
        // setZoom(0.9) came before layout: the photo shows centred at 0.9 of the fit
        View top = view(R.id.top_image);
        // Example: in a 1080x1200 view the fit is min(16.875, 25) = 16.875, so the scale is
        // 15.1875. The scaled width is 64 × 15.1875 = 972, so the x offset is (1080 − 972) / 2 =
        // 54.
        float scale = 0.9f * Math.min(top.getWidth() / 64f, top.getHeight() / 48f);
        assertEquals(scale, matrix(top, Matrix.MSCALE_X), 0.001f);
        assertEquals((top.getWidth() - 64 * scale) / 2, matrix(top, Matrix.MTRANS_X), 0.5f);
    }

    @Test
    public void blurredBackgroundOfScreenWidePhotoIsACopy() throws Exception {
        int side = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // The photo is already screen-sized, and the background is still expected to be a separate
        // bitmap object.
        open(side, side);
        assertNotSame(shown(view(R.id.top_image)), shown(view(R.id.bottom_image)));
    }

    @Test
    public void unreadablePhotoClosesScreen() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // The bytes are not an image, so the screen is expected to finish during setup().
        Files.write(file.toPath(), "no image".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_ResultImage.class)
                .putExtra("image_Uri", Uri.fromFile(file).toString());
        assertTrue(Robolectric.buildActivity(Edit_ResultImage.class, intent).setup().get().isFinishing());
    }

    @Test
    public void dragOnPhotoPansWithoutClick() throws Exception {
        open();
        View top = view(R.id.top_image);
        final int[] clicks = {0};
        top.setOnClickListener(v -> clicks[0]++);
        float x0 = matrix(top, Matrix.MTRANS_X);
        long down = SystemClock.uptimeMillis();
        touch(top, down, MotionEvent.ACTION_DOWN, 100);
        touch(top, down, MotionEvent.ACTION_MOVE, 140);
        touch(top, down, MotionEvent.ACTION_UP, 140);
        // A 40-pixel drag is expected to move the x offset by 40 and to fire no click.
        assertEquals(x0 + 40, matrix(top, Matrix.MTRANS_X), 0.5f);
        assertEquals(0, clicks[0]);
    }

    @Test
    public void patternGoesBehindPhoto() throws Exception {
        open();
        view(R.id.button9).performClick();
        assertEquals(View.VISIBLE, view(R.id.patterns).getVisibility());
        view(R.id.pattren7).performClick();
        // The pattern is expected to become the view's background, with its image drawable
        // cleared.
        assertNull(shown(view(R.id.bottom_image)));
        assertEquals(colourOf(R.drawable.app_pattern7), ((BitmapDrawable) view(R.id.bottom_image).getBackground()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void blurBarShowsNewBlurredCopy() throws Exception {
        open();
        view(R.id.button3).performClick();
        assertEquals(View.VISIBLE, view(R.id.rotate_layout).getVisibility());
        Bitmap before = shown(view(R.id.bottom_image));
        ((SeekBar) view(R.id.rotate_value)).setProgress(5);
        assertNotSame(before, shown(view(R.id.bottom_image)));
        assertEquals(before.getWidth(), shown(view(R.id.bottom_image)).getWidth());
        assertEquals("5", ((TextView) view(R.id.rotate_val)).getText().toString());
    }

    @Test
    public void stickersAddAndTapOnPhotoHidesBorders() throws Exception {
        open();
        view(R.id.button1).performClick();
        assertEquals(View.VISIBLE, view(R.id.effect_Pixel_category).getVisibility());
        // The test expects the panel to have already added one sticker at index 0; tapping st5
        // adds a second, and both show borders.
        view(R.id.st5).performClick();
        assertTrue(sticker(0).isBorderVisible() && sticker(1).isBorderVisible());
        assertEquals(colourOf(R.drawable.st5), shown(sticker(1)).getPixel(8, 8));
        // a single tap on the photo clicks it, which clears the selection
        long down = SystemClock.uptimeMillis();
        touch(view(R.id.top_image), down, MotionEvent.ACTION_DOWN, 20);
        touch(view(R.id.top_image), down, MotionEvent.ACTION_UP, 20);
        assertFalse(sticker(0).isBorderVisible() || sticker(1).isBorderVisible());
    }

    @Test
    public void rotateTurnsPhotoQuarterPerTap() throws Exception {
        open();
        // where the blue left edge lands after each tap: top, right, bottom, back left
        int[][] blue = {{24, 0}, {63, 24}, {24, 63}, {0, 24}};
        for (int[] xy : blue) {
            view(R.id.button6).performClick();
            Bitmap top = shown(view(R.id.top_image));
            assertEquals(xy[0] == 24 ? 48 : 64, top.getWidth());
            assertEquals(BLUE, top.getPixel(xy[0], xy[1]));
        }
    }

    @Test
    public void filterResultsShowOnTopAndAsBackground() throws Exception {
        // Each pair holds a dialog button and the result code it should return: positive gives 3,
        // negative gives 2.
        int[][] choices = {{DialogInterface.BUTTON_POSITIVE, 3}, {DialogInterface.BUTTON_NEGATIVE, 2}};
        for (int[] choice : choices) {
            // Reopened for each choice so each round starts from the unfiltered photo.
            open();
            Bitmap top = shown(view(R.id.top_image));
            Bitmap back = shown(view(R.id.bottom_image));
            Intent started = click(R.id.button4, Edit_FilterActivity.class);
            // The filter screen gets the same URI string under "EditImage".
            assertEquals(activity.getIntent().getStringExtra("image_Uri"), started.getStringExtra("EditImage"));
            Edit_FilterActivity filter = Robolectric.buildActivity(Edit_FilterActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper();
            filter.findViewById(R.id.save).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(choice[0]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(choice[1], shadowOf(filter).getResultCode());
            shadowOf(activity).receiveResult(started, choice[1], shadowOf(filter).getResultIntent());
            assertNotSame(top, shown(view(R.id.top_image)));
            assertEquals(BLUE, shown(view(R.id.top_image)).getPixel(0, 24));
            Bitmap now = shown(view(R.id.bottom_image));
            // Code 3 is expected to replace the background with a new square that includes the
            // blue edge, while code 2 leaves the same background object.
            if (choice[1] == 3) {
                assertNotSame(back, now);
                assertEquals(now.getHeight(), now.getWidth());
                assertEquals(BLUE, now.getPixel(0, now.getHeight() / 2));
            } else {
                assertSame(back, now);
            }
        }
    }

    @Test
    public void adjustResultGoesOnTop() throws Exception {
        open();
        Bitmap top = shown(view(R.id.top_image));
        Intent started = click(R.id.button2, Edit_SettingsActivity.class);
        Edit_SettingsActivity adjust = Robolectric.buildActivity(Edit_SettingsActivity.class, started).setup().get();
        adjust.findViewById(R.id.doneimg).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(adjust).getResultCode());
        Intent result = shadowOf(adjust).getResultIntent();
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(result.getStringExtra("Image")).getPath());
        assertNotSame(top, shown(view(R.id.top_image)));
        // The shown photo is expected to take the width of the image the adjust screen saved.
        assertEquals(saved.getWidth(), shown(view(R.id.top_image)).getWidth());
    }

    @Test
    public void cropReturnsFlippedCropOfRatio() throws Exception {
        open();
        Intent started = click(R.id.button8, Edit_CropActivity.class);
        Edit_CropActivity crop = Robolectric.buildActivity(Edit_CropActivity.class, started).setup().get();
        // A 16:9 crop of the 64-wide photo gives 64 × 9 / 16 = 36 rows. The flip moves the blue
        // strip to the right, so (63, 18) is blue and (0, 18) is red.
        crop.findViewById(R.id.ratio169btn).performClick();
        crop.findViewById(R.id.flip).performClick();
        // The paused executor holds the task's background step until runAll(), so savedUri can be
        // checked before the main looper delivers the result.
        PausedExecutorService worker = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(worker);
        crop.findViewById(R.id.Crop_done).performClick();
        // the crop is cut and written on the task's worker thread, not on the UI thread
        worker.runAll();
        assertNotNull(crop.savedUri);
        assertFalse(crop.isFinishing());
        ShadowLooper.idleMainLooper();
        // A finished crop returns result code 4.
        assertEquals(4, shadowOf(crop).getResultCode());
        shadowOf(activity).receiveResult(started, 4, shadowOf(crop).getResultIntent());
        Bitmap top = shown(view(R.id.top_image));
        assertEquals(64, top.getWidth());
        assertEquals(36, top.getHeight());
        assertEquals(BLUE, top.getPixel(63, 18));
        assertEquals(RED, top.getPixel(0, 18));
    }

    @Test
    public void cropThatCannotBeWrittenReturnsNothing() throws Exception {
        open();
        // a file stands where the crop folder goes, so the crop cannot be written
        new File(Environment.getExternalStorageDirectory(), "Crop_Images").createNewFile();
        Intent started = click(R.id.button8, Edit_CropActivity.class);
        Edit_CropActivity crop = Robolectric.buildActivity(Edit_CropActivity.class, started).setup().get();
        crop.findViewById(R.id.Crop_done).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertNull(shadowOf(crop).getResultIntent());
    }

    @Test
    public void saveWritesCaptureAndSharesIt() throws Exception {
        open();
        view(R.id.button1).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // With the count at 0, the save tap is expected to start Edit_ShareActivity directly.
        AdManager.showCount = 0;
        // earlier saves, which the new one must leave as they are
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Effect");
        folder.mkdirs();
        // A thousand empty files named Image_crop_0 to Image_crop_999 already exist. After the
        // save each must still be empty, so the new capture must use a name none of them has.
        for (int i = 0; i < 1000; i++) {
            new FileOutputStream(new File(folder, "Image_crop_" + i + ".png")).close();
        }
        Intent started = click(R.id.save_image1, Edit_ShareActivity.class);
        Uri uri = Uri.parse(started.getStringExtra("imageToShare-uri"));
        File saved = new File(uri.getPath());
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().matches("Image_crop_\\d+\\.png"));
        for (int i = 0; i < 1000; i++) {
            assertEquals(0, new File(folder, "Image_crop_" + i + ".png").length());
        }
        Bitmap capture = BitmapFactory.decodeFile(saved.getPath());
        // The capture is expected to be as wide as the root layout, to show the st1 sticker at its
        // centre, and to leave the sticker's border hidden.
        assertEquals(view(R.id.root).getWidth(), capture.getWidth());
        assertEquals(colourOf(R.drawable.st1), capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2));
        assertFalse(sticker(0).isBorderVisible());

        Edit_ShareActivity share = Robolectric.buildActivity(Edit_ShareActivity.class, started).setup().get();
        // The share screen is expected to show the very bitmap object held in
        // ImageUtils.cachedBitmap.
        assertSame(ImageUtils.cachedBitmap, shown(share.findViewById(R.id.share_image)));
        share.findViewById(R.id.share).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT, and the send intent carries
        // the saved file's URI as its stream.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        open();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button keeps the screen open; the positive one, pressed after a second
        // back, finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
