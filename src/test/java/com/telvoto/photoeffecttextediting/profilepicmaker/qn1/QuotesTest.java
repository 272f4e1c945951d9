/*
 * Drives the quote category grid and the quote list activities under Robolectric, and reads files
 * through QuoteXmlParser. A tap on a grid cell must start the list for a result, passing the
 * category name and a path to a copy of that category's asset file. A quote picked in the list
 * returns through the grid as the grid's own result, while a cancel leaves the grid open. The
 * parser must give one array of texts per category, and nothing for a missing file. openGrid and
 * tap are shared by the activity tests, and each test builds fresh activities.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    /**
     * Idling the main looper runs work posted during setup. The ad classes post their "no fill"
     * answers there, so the banner's final visibility is only settled after this call.
     */
    private static Edit_CategoryGridView openGrid() {
        Edit_CategoryGridView grid = Robolectric.buildActivity(Edit_CategoryGridView.class).setup().get();
        ShadowLooper.idleMainLooper();
        return grid;
    }

    /**
     * The click passes the position as both position and id. Reading the next started activity for
     * result takes that entry off the shadow's queue, so each tap should start exactly one
     * activity.
     */
    private static ShadowActivity.IntentForResult tap(Edit_CategoryGridView grid, int position) {
        grid.<GridView>findViewById(R.id.Sticker_id).performItemClick(null, position, position);
        return shadowOf(grid).getNextStartedActivityForResult();
    }

    @Test
    public void gridShowsCategoriesAndOpensTheListWithTheCopiedFile() throws Exception {
        Edit_CategoryGridView grid = openGrid();
        // No banner is served: Facebook fails, then AdMob, and the banner area ends hidden.
        assertEquals(View.GONE, grid.findViewById(R.id.adView).getVisibility());
        GridView gridView = grid.findViewById(R.id.Sticker_id);
        // Sixteen cells, matched position by position against the Category_type string array.
        assertEquals(16, gridView.getAdapter().getCount());
        String[] titles = grid.getResources().getStringArray(R.array.Category_type);
        for (int i = 0; i < 16; i++) {
            View cell = gridView.getAdapter().getView(i, null, gridView);
            assertEquals(titles[i], ((TextView) cell.findViewById(R.id.stickername)).getText().toString());
        }

        // Position 7 is "Life". The request code 13 is what the grid later gets back in
        // onActivityResult for this request.
        ShadowActivity.IntentForResult started = tap(grid, 7);
        assertEquals(13, started.requestCode);
        assertEquals(Edit_LIstView.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("Life", started.intent.getStringExtra("stickerTextName"));
        // urlValue is a file path, not asset content. The comparison below proves the file is a
        // byte-for-byte copy of the Life.xml asset.
        File copy = new File(started.intent.getStringExtra("urlValue"));
        try (InputStream asset = grid.getAssets().open("Life.xml")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void listShowsTheFirstCategoryAndThePickedQuoteGoesBackThroughTheGrid() {
        Edit_CategoryGridView grid = openGrid();
        // Position 8 is "Love". The list is built from the very intent the grid started, so it
        // sees the same extras.
        Intent toList = tap(grid, 8).intent;
        Edit_LIstView list = Robolectric.buildActivity(Edit_LIstView.class, toList).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, list.findViewById(R.id.adView).getVisibility());
        // The header shows the category name. The list holds the four quotes of the first category
        // in the copied file.
        assertEquals("Love", ((TextView) list.findViewById(R.id.getText)).getText().toString());
        ListView listView = list.findViewById(R.id.alltextList);
        assertEquals(4, listView.getAdapter().getCount());
        assertEquals("Love is the home we carry in our hearts.", listView.getAdapter().getItem(0));

        // Row 2 is the third quote. Picking it finishes the list with result code 11 and puts that
        // text in categoryData.
        listView.performItemClick(null, 2, 2);
        assertTrue(list.isFinishing());
        assertEquals(11, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("Love grows where kindness is planted.", picked.getStringExtra("categoryData"));

        // receiveResult delivers onActivityResult to the grid for the request it started with
        // toList. The grid must then pass the same code and text on as its own result and finish.
        shadowOf(grid).receiveResult(toList, 11, picked);
        assertTrue(grid.isFinishing());
        assertEquals(11, shadowOf(grid).getResultCode());
        assertEquals("Love grows where kindness is planted.", shadowOf(grid).getResultIntent().getStringExtra("categoryData"));
    }

    @Test
    public void cancelOnTheListLeavesTheGridOpen() {
        Edit_CategoryGridView grid = openGrid();
        Intent toList = tap(grid, 0).intent;
        Edit_LIstView list = Robolectric.buildActivity(Edit_LIstView.class, toList).setup().get();
        // The cancelBack button finishes the list with RESULT_CANCELED and no pick.
        list.findViewById(R.id.cancelBack).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());

        // A cancelled result comes with null data. The grid must tolerate this and stay open.
        shadowOf(grid).receiveResult(toList, Activity.RESULT_CANCELED, null);
        assertFalse(grid.isFinishing());
    }

    @Test
    public void parserGivesOneArrayPerCategoryInOrder() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "two.xml");
        Files.write(file.toPath(), ("<quotes><category><text>First one</text><text>First two</text></category>"
                + "<category><text>Second one</text></category></quotes>").getBytes(StandardCharsets.UTF_8));
        // Categories come back in document order, each as its texts in order. For this file that
        // gives two entries of two and one texts.
        ArrayList<String[]> categories = QuoteXmlParser.parseCategories(file);
        assertEquals(2, categories.size());
        assertArrayEquals(new String[]{"First one", "First two"}, categories.get(0));
        assertArrayEquals(new String[]{"Second one"}, categories.get(1));

        // Every shipped quote file parses to a first category with quotes and no empty entry.
        for (String name : new File("src/main/assets").list((dir, n) -> n.endsWith(".xml"))) {
            String[] quotes = QuoteXmlParser.parseCategories(new File("src/main/assets", name)).get(0);
            assertTrue(name, quotes.length > 0);
            for (String quote : quotes) {
                assertNotNull(name, quote);
            }
        }
    }

    @Test
    public void parserGivesNoCategoriesForAMissingFile() {
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.xml");
        // A file that does not exist yields an empty list rather than an exception.
        assertTrue(QuoteXmlParser.parseCategories(missing).isEmpty());
    }
}
