package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.telvoto.photoeffecttextediting.profilepicmaker.sticker.StickerView;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreenTest {
    private static final int RED = Color.rgb(200, 40, 40);
    private static final int BLUE = Color.rgb(40, 40, 200);

    // Opens the photo screen as the home screen does: "image_Uri" holds a gallery image's Uri string,
    // here a 64x48 red PNG whose left four columns are blue.
    private Edit_ResultImage open() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RED);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 4; x++) {
                photo.setPixel(x, y, BLUE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_ResultImage.class)
                .putExtra("image_Uri", Uri.fromFile(file).toString());
        Edit_ResultImage activity = Robolectric.buildActivity(Edit_ResultImage.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    private static List<StickerView> stickers(Activity activity) {
        RelativeLayout root = activity.findViewById(R.id.root);
        List<StickerView> list = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof StickerView) {
                list.add((StickerView) root.getChildAt(i));
            }
        }
        return list;
    }

    private static void touch(View view, int action, float x, float y, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static float[] matrix(View view) {
        float[] values = new float[9];
        ((ImageView) view).getImageMatrix().getValues(values);
        return values;
    }

    private static int colourOf(int drawable) {
        Bitmap b = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void opensPhotoOnTopOfBlurredSquare() throws Exception {
        Edit_ResultImage activity = open();
        Bitmap top = shown(activity, R.id.top_image);
        assertEquals(64, top.getWidth());
        assertEquals(BLUE, top.getPixel(0, 24));
        int side = activity.getResources().getDisplayMetrics().widthPixels;
        Bitmap back = shown(activity, R.id.bottom_image);
        assertEquals(side, back.getWidth());
        assertEquals(side, back.getHeight());
        // setZoom(0.9) came before layout: the photo shows at 0.9 of the fit, centred.
        View view = activity.findViewById(R.id.top_image);
        float fit = Math.min(view.getWidth() / 64f, view.getHeight() / 48f);
        assertEquals(0.9f * fit, matrix(view)[Matrix.MSCALE_X], 0.001f);
        assertEquals((view.getWidth() - 64 * 0.9f * fit) / 2, matrix(view)[Matrix.MTRANS_X], 0.5f);
    }

    @Test
    public void dragOnPhotoPansWithoutClick() throws Exception {
        Edit_ResultImage activity = open();
        View view = activity.findViewById(R.id.top_image);
        final int[] clicks = {0};
        view.setOnClickListener(v -> clicks[0]++);
        float x0 = matrix(view)[Matrix.MTRANS_X];
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 100, 100, down);
        touch(view, MotionEvent.ACTION_MOVE, 140, 100, down);
        touch(view, MotionEvent.ACTION_UP, 140, 100, down);
        assertEquals(x0 + 40, matrix(view)[Matrix.MTRANS_X], 0.5f);
        assertEquals(0, clicks[0]);
    }

    @Test
    public void patternGoesBehindPhoto() throws Exception {
        Edit_ResultImage activity = open();
        activity.findViewById(R.id.button9).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.patterns).getVisibility());
        activity.findViewById(R.id.pattren7).performClick();
        ImageView back = activity.findViewById(R.id.bottom_image);
        assertNull(((BitmapDrawable) back.getDrawable()).getBitmap());
        assertEquals(colourOf(R.drawable.app_pattern7), ((BitmapDrawable) back.getBackground()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void blurBarShowsNewBlurredCopy() throws Exception {
        Edit_ResultImage activity = open();
        activity.findViewById(R.id.button3).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rotate_layout).getVisibility());
        Bitmap before = shown(activity, R.id.bottom_image);
        ((SeekBar) activity.findViewById(R.id.rotate_value)).setProgress(5);
        Bitmap after = shown(activity, R.id.bottom_image);
        assertNotSame(before, after);
        assertEquals(before.getWidth(), after.getWidth());
        assertEquals("5", ((TextView) activity.findViewById(R.id.rotate_val)).getText().toString());
    }

    @Test
    public void stickersAddAndTapOnPhotoHidesBorders() throws Exception {
        Edit_ResultImage activity = open();
        activity.findViewById(R.id.button1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.effect_Pixel_category).getVisibility());
        activity.findViewById(R.id.st5).performClick();
        List<StickerView> added = stickers(activity);
        assertEquals(2, added.size());
        assertTrue(added.get(0).getBorderVisbilty() && added.get(1).getBorderVisbilty());
        assertEquals(colourOf(R.drawable.st5), ((BitmapDrawable) added.get(1).getDrawable()).getBitmap().getPixel(8, 8));
        // a single tap on the photo clicks it, which clears the selection
        View photo = activity.findViewById(R.id.top_image);
        long down = SystemClock.uptimeMillis();
        touch(photo, MotionEvent.ACTION_DOWN, 20, 20, down);
        touch(photo, MotionEvent.ACTION_UP, 20, 20, down);
        assertFalse(added.get(0).getBorderVisbilty() || added.get(1).getBorderVisbilty());
    }

    @Test
    public void rotateTurnsPhotoQuarterPerTap() throws Exception {
        Edit_ResultImage activity = open();
        // where the blue left edge lands after each tap: top, right, bottom, back left
        int[][] blue = {{24, 0}, {63, 24}, {24, 63}, {0, 24}};
        for (int[] xy : blue) {
            activity.findViewById(R.id.button6).performClick();
            Bitmap top = shown(activity, R.id.top_image);
            assertEquals(xy[0] == 24 ? 48 : 64, top.getWidth());
            assertEquals(BLUE, top.getPixel(xy[0], xy[1]));
        }
    }

    @Test
    public void filterResultsShowOnTopAndAsBackground() throws Exception {
        int[][] choices = {{DialogInterface.BUTTON_POSITIVE, 3}, {DialogInterface.BUTTON_NEGATIVE, 2}};
        for (int[] choice : choices) {
            Edit_ResultImage activity = open();
            Bitmap top = shown(activity, R.id.top_image);
            Bitmap back = shown(activity, R.id.bottom_image);
            activity.findViewById(R.id.button4).performClick();
            Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Edit_FilterActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(activity.getIntent().getStringExtra("image_Uri"), started.getStringExtra("EditImage"));
            Edit_FilterActivity filter = Robolectric.buildActivity(Edit_FilterActivity.class, started).setup().get();
            ShadowLooper.idleMainLooper();
            filter.findViewById(R.id.save).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(choice[0]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(choice[1], shadowOf(filter).getResultCode());
            shadowOf(activity).receiveResult(started, choice[1], shadowOf(filter).getResultIntent());
            assertNotSame(top, shown(activity, R.id.top_image));
            assertEquals(BLUE, shown(activity, R.id.top_image).getPixel(0, 24));
            if (choice[1] == 3) {
                Bitmap scaled = shown(activity, R.id.bottom_image);
                assertEquals(activity.getResources().getDisplayMetrics().heightPixels, scaled.getWidth());
                assertEquals(BLUE, scaled.getPixel(0, scaled.getHeight() / 2));
            } else {
                assertSame(back, shown(activity, R.id.bottom_image));
            }
        }
    }

    @Test
    public void adjustResultGoesOnTop() throws Exception {
        Edit_ResultImage activity = open();
        Bitmap top = shown(activity, R.id.top_image);
        activity.findViewById(R.id.button2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Edit_SettingsActivity.class.getName(), started.getComponent().getClassName());
        Edit_SettingsActivity adjust = Robolectric.buildActivity(Edit_SettingsActivity.class, started).setup().get();
        adjust.findViewById(R.id.doneimg).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(adjust).getResultCode());
        Intent result = shadowOf(adjust).getResultIntent();
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(result.getStringExtra("Image")).getPath());
        assertNotSame(top, shown(activity, R.id.top_image));
        assertEquals(saved.getWidth(), shown(activity, R.id.top_image).getWidth());
    }

    @Test
    public void cropReturnsFlippedCropOfRatio() throws Exception {
        Edit_ResultImage activity = open();
        activity.findViewById(R.id.button8).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        Edit_CropActivity crop = Robolectric.buildActivity(Edit_CropActivity.class, started).setup().get();
        crop.findViewById(R.id.ratio169btn).performClick();
        crop.findViewById(R.id.flip).performClick();
        crop.findViewById(R.id.Crop_done).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(crop.isFinishing());
        assertEquals(4, shadowOf(crop).getResultCode());
        shadowOf(activity).receiveResult(started, 4, shadowOf(crop).getResultIntent());
        Bitmap top = shown(activity, R.id.top_image);
        assertEquals(64, top.getWidth());
        assertEquals(36, top.getHeight());
        assertEquals(BLUE, top.getPixel(63, 18));
        assertEquals(RED, top.getPixel(0, 18));
    }

    @Test
    public void cropWindowIsLargestCentredOfRatioOrWholeImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageView view = new CropImageView(activity, null);
        view.setImageBitmap(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        view.setAspectRatio(9, 16);
        assertEquals(27, view.getCroppedImage().getWidth());
        assertEquals(48, view.getCroppedImage().getHeight());
        view.setFixedAspectRatio(false);
        assertEquals(64, view.getCroppedImage().getWidth());
    }

    @Test
    public void saveWritesCaptureAndSharesIt() throws Exception {
        Edit_ResultImage activity = open();
        activity.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AdManager.showCount = 0;
        activity.findViewById(R.id.save_image1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Edit_ShareActivity.class.getName(), started.getComponent().getClassName());
        Uri uri = Uri.parse(started.getStringExtra("imageToShare-uri"));
        File saved = new File(uri.getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Photo Effect"), saved.getParentFile());
        assertTrue(saved.getName().matches("Image_crop_\\d+\\.png"));
        Bitmap capture = BitmapFactory.decodeFile(saved.getPath());
        View root = activity.findViewById(R.id.root);
        assertEquals(root.getWidth(), capture.getWidth());
        assertEquals(colourOf(R.drawable.st1), capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2));
        assertFalse(stickers(activity).get(0).getBorderVisbilty());

        Edit_ShareActivity share = Robolectric.buildActivity(Edit_ShareActivity.class, started).setup().get();
        assertSame(ImageUtils.cachedBitmap, shown(share, R.id.share_image));
        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        Edit_ResultImage activity = open();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
