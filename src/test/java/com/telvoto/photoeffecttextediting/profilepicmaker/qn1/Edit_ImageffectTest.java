/*
 * Robolectric tests for the text and sticker editor Edit_Imageffect, built with no extras before
 * every test and then drained of queued main-looper work. Tests click views by id and check the
 * children of parentrootlayout, the background ImageView bottom_img, the dialogs shown and the
 * intents started. Trips through other screens (gallery, cropper, effect editor, quote grid, share
 * screen, full-screen ad) are simulated: the next started intent is taken from the ShadowActivity
 * and a result is fed back with receiveResult. The static ad fields in AdManager and AdData are
 * set to known values around each test because one test changes them.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.AdData;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.activity.FullScreenAdBasic;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;
import com.telvoto.photoeffecttextediting.profilepicmaker.sticker.StickerView;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;

/** The text and sticker editor as the home screen opens it: no extras. */
@RunWith(RobolectricTestRunner.class)
public class Edit_ImageffectTest {
    /**
     * A new activity is built for each test; package-visible fields such as backgroundIndex,
     * pickedUri, editDialog and currentTypeface are read directly.
     */
    private Edit_Imageffect activity;
    private ShadowActivity shadow;

    @Before
    @After
    public void resetAds() {
        AdManager.showCount = 0;
        AdManager.adInterval = 1;
        AdData.appDetails = null;
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Edit_Imageffect.class).setup().get();
        shadow = shadowOf(activity);
        // Runs work that setup posted, so clicks see a settled screen.
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper now, including dialog shows and posted work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after every click lets handlers posted by the click finish before assertions.
        idle();
    }

    private Bitmap background() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.bottom_img)).getDrawable()).getBitmap();
    }

    private int colourOf(int drawable) {
        // The expected colour is the resource's top-left pixel as decoded at the test density.
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
    }

    private static Uri png(int width, int height, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        // The name is fixed and each call overwrites the same file; the effect test uses it as the
        // edited image.
        File file = new File(Environment.getExternalStorageDirectory(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private <T extends View> ArrayList<T> children(Class<T> type) {
        // Only direct children of parentrootlayout are scanned, in child order, so get(0) is the
        // earliest added view of that type.
        ArrayList<T> found = new ArrayList<>();
        ViewGroup root = activity.findViewById(R.id.parentrootlayout);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (type.isInstance(root.getChildAt(i))) {
                found.add(type.cast(root.getChildAt(i)));
            }
        }
        return found;
    }

    private static AlertDialog dialog(String title) {
        // The newest dialog must be showing and carry the given title in appcompat's alertTitle
        // view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    private void tap(View view, long down) {
        // A down and an up 50 ms apart at (10, 10); the tests rely on two such taps 150 ms apart
        // being read as a double tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(down, down + (action == MotionEvent.ACTION_UP ? 50 : 0), action, 10, 10, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void frameShowsTheStripAndAThumbnailSetsTheBackground() {
        click(R.id.frame_btn);
        // frame_btn toggles the thumbnail strip: VISIBLE after the first click, INVISIBLE after
        // the second.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.back_imgScroolView).getVisibility());
        click(R.id.back3);
        // Thumbnail back3 loads img_3 as the background.
        assertEquals(colourOf(R.drawable.img_3), background().getPixel(0, 0));
        click(R.id.frame_btn);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.back_imgScroolView).getVisibility());
    }

    @Test
    public void galleryImageIsCroppedSquareIntoTheBackground() throws Exception {
        // back0 is the gallery slot: it starts an ACTION_PICK on external images.
        click(R.id.back0);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // receiveResult calls onActivityResult at once; the picked PNG leads the screen to start
        // the cropper.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(png(64, 48, Color.BLUE)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper is expected with request code 203.
        assertEquals(203, crop.requestCode);
        // A real cropper is run on the same intent so its own result intent can be handed back.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The menu item at Menu.FIRST must finish the cropper with RESULT_OK.
        shadowOf(cropper).clickMenuItem(Menu.FIRST);
        assertTrue(cropper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        Bitmap shown = background();
        // A 64 by 48 picture is cropped to 48 by 48: the square side is the shorter edge.
        assertEquals(48, shown.getWidth());
        assertEquals(48, shown.getHeight());
        // The cropper writes a JPEG, so the blue is near, not exact.
        assertTrue(Color.blue(shown.getPixel(24, 24)) > 240 && Color.red(shown.getPixel(24, 24)) < 16);
        // The workspace is not square, yet the square picture keeps its proportions on it.
        ImageView view = activity.findViewById(R.id.bottom_img);
        float[] m = new float[9];
        view.getImageMatrix().getValues(m);
        Rect drawn = view.getDrawable().getBounds();
        assertTrue(view.getWidth() != view.getHeight());
        // The drawn width times the x scale over the drawn height times the y scale is 1 only when
        // both axes scale alike, so the picture is not stretched to the non-square view.
        assertEquals(1f, drawn.width() * m[Matrix.MSCALE_X] / (drawn.height() * m[Matrix.MSCALE_Y]), 0.01f);
        // The gallery choice is recorded as index 0 with the picked Uri kept.
        assertEquals(0, activity.backgroundIndex);
        assertNotNull(activity.pickedUri);
    }

    @Test
    public void effectEditsTheBackgroundOrSaysThereIsNone() throws Exception {
        // With no background chosen, effect shows "Invalid Background"; its OK button closes the
        // dialog and nothing is started.
        click(R.id.effect);
        AlertDialog invalid = dialog("Invalid Background");
        invalid.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(invalid.isShowing());
        assertNull(shadow.getNextStartedActivity());

        click(R.id.back3);
        click(R.id.effect);
        ShadowActivity.IntentForResult editor = shadow.getNextStartedActivityForResult();
        assertEquals(Edit_ImageEditor.class.getName(), editor.intent.getComponent().getClassName());
        // The effect editor is started with request code 2 and a "Bitmap" extra holding the img_3
        // resource Uri.
        assertEquals(2, editor.requestCode);
        assertTrue(editor.intent.getStringExtra("Bitmap").endsWith("/drawable/img_3"));

        Uri edited = png(40, 30, Color.GREEN);
        // Result code 2 with an "Image" file Uri is what Edit_ImageEditor's done returns; the
        // green picture then becomes the background.
        shadow.receiveResult(editor.intent, 2, new Intent().putExtra("Image", edited.toString()));
        assertEquals(Color.GREEN, background().getPixel(5, 5));
        click(R.id.effect);
        // A second effect passes the edited file, so edits build on each other.
        assertEquals(edited.toString(), shadow.getNextStartedActivity().getStringExtra("Bitmap"));
    }

    @Test
    public void textIsAddedEditedAndStyled() {
        click(R.id.addText);
        // A new text starts with the placeholder and brings up the text styling bar.
        StyledTextView text = children(StyledTextView.class).get(0);
        assertEquals("Double Click To Edit", text.getText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_modifytextButton).getVisibility());

        long t = SystemClock.uptimeMillis();
        tap(text, t);
        tap(text, t + 150);
        idle();
        EditTextDialog edit = activity.editDialog;
        assertTrue(edit.isShowing());
        ((EditText) ((ViewGroup) edit.findViewById(android.R.id.custom)).getChildAt(0)).setText("Hello");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Hello", text.getText());

        click(R.id.right_align);
        // Only the horizontal bits are compared, since vertical gravity may also be set.
        assertEquals(Gravity.RIGHT, text.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.leftAlign);
        assertEquals(Gravity.LEFT, text.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.underline);
        assertTrue((text.textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        click(R.id.color3);
        assertEquals(Color.RED, text.textView.getCurrentTextColor());
        // A pattern is applied as a shader on the text paint.
        click(R.id.pattren1);
        assertNotNull(text.textView.getPaint().getShader());
        click(R.id.btn2);
        Typeface font = text.getFontType();
        // The font must be the very Typeface object the activity keeps as current.
        assertTrue(font == activity.currentTypeface && font != null);
        click(R.id.bold);
        assertTrue(text.getFontType().isBold());
        ((SeekBar) activity.findViewById(R.id.textOpacoty_seek)).setProgress(30);
        // textOpacoty_seek sets the text size in sp: progress 30 gives 30 × scaledDensity pixels,
        // 30 px at scaledDensity 1.
        assertEquals(30 * activity.getResources().getDisplayMetrics().scaledDensity, text.textView.getTextSize(), 0.01f);
        ((SeekBar) activity.findViewById(R.id.seek_shadowColor)).setProgress(5);
        // seek_shadowColor sets the shadow radius to its progress; picking a shadow colour
        // afterwards must keep radius 5.
        assertEquals(5f, text.textView.getShadowRadius(), 0f);
        click(R.id.shadow_color10);
        assertEquals(Color.RED, text.textView.getShadowColor());
        assertEquals(5f, text.textView.getShadowRadius(), 0f);
    }

    @Test
    public void aDoubleTapEditsTheTappedTextNotTheNewest() {
        click(R.id.addText);
        // Two texts are added; a double tap on the older one must open the dialog for that one and
        // leave the newer one unchanged.
        click(R.id.addText);
        StyledTextView first = children(StyledTextView.class).get(0);
        StyledTextView second = children(StyledTextView.class).get(1);
        long t = SystemClock.uptimeMillis();
        tap(first, t);
        tap(first, t + 150);
        idle();
        ((EditText) ((ViewGroup) activity.editDialog.findViewById(android.R.id.custom)).getChildAt(0)).setText("First");
        activity.editDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("First", first.getText());
        assertEquals("Double Click To Edit", second.getText());
    }

    @Test
    public void quotePickerResultAddsTheQuote() {
        click(R.id.quotes_id);
        ShadowActivity.IntentForResult grid = shadow.getNextStartedActivityForResult();
        assertEquals(Edit_CategoryGridView.class.getName(), grid.intent.getComponent().getClassName());
        // Quotes starts Edit_CategoryGridView with request code 10; result code 11 with
        // "categoryData" adds a text holding that string.
        assertEquals(10, grid.requestCode);
        shadow.receiveResult(grid.intent, 11, new Intent().putExtra("categoryData", "Be kind."));
        assertEquals("Be kind.", children(StyledTextView.class).get(0).getText());
    }

    @Test
    public void stickersAreAddedAndABackgroundTapDeselectsAll() {
        click(R.id.addText);
        click(R.id.stickers);
        // stickers shows the sticker_color panel and col5 adds the st5 sticker; by this point the
        // test expects two StickerViews, both with borders, st5 being the second.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sticker_color).getVisibility());
        click(R.id.col5);
        ArrayList<StickerView> stickers = children(StickerView.class);
        assertEquals(2, stickers.size());
        assertTrue(stickers.get(0).isBorderVisible() && stickers.get(1).isBorderVisible());
        Bitmap st5 = ((BitmapDrawable) stickers.get(1).getDrawable()).getBitmap();
        assertEquals(colourOf(R.drawable.st5), st5.getPixel(st5.getWidth() / 2, st5.getHeight() / 2));
        // The selected text shows a background frame.
        assertNotNull(children(StyledTextView.class).get(0).getBackground());

        // Tapping the background hides every sticker border and clears the text frame.
        click(R.id.bottom_img);
        assertFalse(stickers.get(0).isBorderVisible() || stickers.get(1).isBorderVisible());
        assertNull(children(StyledTextView.class).get(0).getBackground());
    }

    @Test
    public void saveWritesTheWorkspaceAndOpensTheShareScreen() {
        click(R.id.frame_btn);
        click(R.id.back3);
        click(R.id.addText);
        click(R.id.stickers);
        // Save captures the workspace to EditorPlus/EditorPlus_<digits>.png and starts
        // Edit_ShareActivity with the file Uri in "imageToShare-uri".
        click(R.id.save_image);

        ShadowActivity.IntentForResult share = shadow.getNextStartedActivityForResult();
        assertEquals(Edit_ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        Uri saved = Uri.parse(share.intent.getStringExtra("imageToShare-uri"));
        File file = new File(saved.getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "EditorPlus"), file.getParentFile());
        assertTrue(file.getName().matches("EditorPlus_\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(file.getPath());
        View root = activity.findViewById(R.id.parentrootlayout);
        // The picture is as wide as parentrootlayout, so the whole workspace view is captured.
        assertEquals(root.getWidth(), png.getWidth());
        // Pixel (2, 2) lies in a corner no text or sticker covers, so it shows the img_3
        // background.
        assertEquals(colourOf(R.drawable.img_3), png.getPixel(2, 2));
        // The capture is taken with every border and text frame hidden.
        assertFalse(children(StickerView.class).get(0).isBorderVisible());
        assertNull(children(StyledTextView.class).get(0).getBackground());
    }

    @Test
    public void aSaveThatCannotBeWrittenOpensNoShareScreen() throws Exception {
        // A plain file where the EditorPlus folder belongs: the picture can't be written.
        new File(Environment.getExternalStorageDirectory(), "EditorPlus").createNewFile();
        click(R.id.save_image);
        // With the folder blocked, no share screen may start.
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void savesOverTimeKeepEveryPicture() throws Exception {
        // 200 saves of a 1×1 bitmap 2 ms apart must give 200 distinct paths and leave 200 files;
        // this assumes the folder starts empty in this test.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        HashSet<String> saved = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            Thread.sleep(2);
            saved.add(activity.saveBitmap(bitmap).getPath());
        }
        assertEquals(200, saved.size());
        assertEquals(200, new File(Environment.getExternalStorageDirectory(), "EditorPlus").list().length);
    }

    @Test
    public void textControlsDoNothingBeforeAnyTextExists() {
        click(R.id.quotes_id);
        // A cancelled quote result adds nothing; then every text control is used with no text
        // present and must neither add a text nor throw.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ((SeekBar) activity.findViewById(R.id.textOpacoty_seek)).setProgress(30);
        ((SeekBar) activity.findViewById(R.id.seek_shadowColor)).setProgress(5);
        click(R.id.right_align);
        click(R.id.btn2);
        click(R.id.pattren1);
        click(R.id.shadow_color1);
        assertTrue(children(StyledTextView.class).isEmpty());
    }

    @Test
    public void savingAfterACachedHouseAdWaitsForIt() {
        // With showCount 1 and a non-null app list, save must first start FullScreenAdBasic with
        // request code 200 and no share screen. The counter is reset to 0 and the interval raised
        // to 2.
        AdManager.showCount = 1;
        AdData.appDetails = new ArrayList<>();
        click(R.id.save_image);
        ShadowActivity.IntentForResult ad = shadow.getNextStartedActivityForResult();
        assertEquals(FullScreenAdBasic.class.getName(), ad.intent.getComponent().getClassName());
        assertEquals(200, ad.requestCode);
        assertNull(shadow.getNextStartedActivityForResult());
        assertEquals(0, AdManager.showCount);
        assertEquals(2, AdManager.adInterval);

        // Only the ad's result for request 200 lets the share screen start.
        shadow.receiveResult(ad.intent, 200, null);
        assertEquals(Edit_ShareActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExit() {
        // Back shows "Do you want to exit"; the negative button keeps the screen open and the
        // positive one finishes it.
        activity.onBackPressed();
        idle();
        dialog("Do you want to exit").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        dialog("Do you want to exit").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
