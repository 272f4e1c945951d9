/*
 * Robolectric tests of the saved-image gallery screen, Edit_Gridview. Before each test, shared
 * static ad state is cleared and three solid-colour PNGs of different heights are written to the
 * external "EditorPlus" folder. Each test then builds the screen through open(). The first test
 * follows a tap from the grid through Edit_PreviewActivity into Edit_ResultImage, checking the
 * file path and pixel colour at each step. The second puts a parsed ad reply into AdData before
 * the screen starts and checks the banner's image request and its click. The third checks back
 * handling.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.rest.model.AdsResponse;
import com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage.AdData;
import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.Ads.adsconfig.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The red image's file, kept so the click test can look up its position in grid.imagePaths and
     * compare it with the path passed on.
     */
    private File first;

    @Before
    public void saveThreeImages() throws Exception {
        // The banner pulses for ever: frames come only when the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // The ad reply, app list and show count are static, so they are cleared here; each test
        // then starts with no ad to serve unless it sets one itself.
        AdData.response = null;
        AdData.appDetails = null;
        AdManager.showCount = 0;
        File folder = new File(Environment.getExternalStorageDirectory(), "EditorPlus");
        folder.mkdirs();
        // Heights 400, 960 and 32 differ on purpose: the first test expects every cell at the same
        // fixed height regardless of these.
        first = save(new File(folder, "EditorPlus_1.png"), Color.RED, 400);
        save(new File(folder, "EditorPlus_2.png"), Color.BLUE, 960);
        save(new File(folder, "EditorPlus_3.png"), Color.GREEN, 32);
    }

    /**
     * Fills a bitmap 32 pixels wide with one colour and writes it as PNG, which is lossless, so
     * any pixel read back later gives exactly that colour; returns the same file.
     */
    private static File save(File file, int colour, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(32, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Edit_Gridview open() {
        // setup() drives the activity through create, start and resume; idling the looper for 100
        // ms then runs posted work and the few Choreographer frames that fall in that time, since
        // frames are paused.
        Edit_Gridview grid = Robolectric.buildActivity(Edit_Gridview.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return grid;
    }

    private static int shownColour(View cell) {
        // Every saved image is a single colour, so one pixel at (5, 5) tells which file a cell
        // shows; this assumes the cell's drawable is a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.image)).getDrawable()).getBitmap().getPixel(5, 5);
    }

    @Test
    public void galleryListsTheSavedImagesAndOpensOneForEditing() {
        Edit_Gridview grid = open();
        GridView cells = grid.findViewById(R.id.gridviewimage);
        // Three files were saved in the folder, so the adapter is expected to list exactly three.
        assertEquals(3, cells.getAdapter().getCount());
        Set<Integer> colours = new HashSet<>();
        // 120dp in pixels: at density 1.0 this is 120, at density 2.0 it is 240.
        int cellHeight = Math.round(120 * grid.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            colours.add(shownColour(cells.getChildAt(i)));
            // Every cell is 120dp high, whatever the picture's own height.
            assertEquals(cellHeight, cells.getChildAt(i).getHeight());
        }
        // A set is compared so the test does not depend on the order in which the grid lists the
        // files.
        assertEquals(new HashSet<>(Arrays.asList(Color.RED, Color.BLUE, Color.GREEN)), colours);

        // No ad is served: the tap goes on to the preview with the file's path.
        int index = grid.imagePaths.indexOf(first.getAbsolutePath());
        cells.performItemClick(cells.getAdapter().getView(index, null, cells), index, index);
        Intent toPreview = shadowOf(grid).getNextStartedActivity();
        assertEquals(Edit_PreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), toPreview.getStringExtra("ImagePath"));

        Edit_PreviewActivity preview = Robolectric.buildActivity(Edit_PreviewActivity.class, toPreview).setup().get();
        ImageView shown = preview.findViewById(R.id.previewImage);
        assertEquals(Color.RED, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5));
        preview.findViewById(R.id.btnEdit).performClick();
        Intent toPhoto = shadowOf(preview).getNextStartedActivity();
        assertEquals(Edit_ResultImage.class.getName(), toPhoto.getComponent().getClassName());
        // Starting the editor from the preview is expected to set this flag; once the editor has
        // started and the looper has run, it is expected to be false again.
        assertTrue(Edit_ChooseOption.gridOpened);

        Edit_ResultImage photo = Robolectric.buildActivity(Edit_ResultImage.class, toPhoto).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(Edit_ChooseOption.gridOpened);
        assertEquals(Color.RED, photo.topBitmap.getPixel(5, 5));
    }

    @Test
    public void houseBannerShowsTheCurrentIconAndATapOpensItsLink() throws Exception {
        // Two circle ads are given. With bannerIndex at 0, the resume is expected to advance to
        // index 1, so the banner should load b.png and a tap should open b's link.
        AdData.response = new Gson().fromJson("{\"advDetail_Circle_Ads\":[{\"icon\":\"a.png\",\"link\":\"com.a\"},"
                + "{\"icon\":\"b.png\",\"link\":\"https://example.org/b\"}]}", AdsResponse.class);
        AdManager.bannerIndex = 0;
        Edit_Gridview grid = open();
        // Each resume moves on to the next banner before it shows it.
        assertEquals(1, AdManager.bannerIndex);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.llAdView).getVisibility());
        ImageView imgAd = grid.findViewById(R.id.imgAd);
        Object request = imgAd.getTag();
        assertNotNull(request);
        // The image view's tag holds the image-load request, and its private "model" field is read
        // by reflection to see the URL that was asked for.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://adserver.example/b.png", model.get(request));

        imgAd.performClick();
        assertEquals("https://example.org/b", shadowOf(grid).getNextStartedActivity().getDataString());
        // After the tap the index is expected to read 0.
        assertEquals(0, AdManager.bannerIndex);
    }

    @Test
    public void backClearsGridOpenedAndFinishes() {
        // Set to true first so the test can see the back press clear it.
        Edit_ChooseOption.gridOpened = true;
        Edit_Gridview grid = open();
        grid.onBackPressed();
        assertFalse(Edit_ChooseOption.gridOpened);
        assertTrue(grid.isFinishing());
    }
}
