/*
 * Places a StickerView in an activity's RelativeLayout the way the screens do, then checks its
 * layout and drawing. It also sends real multi-pointer touches through the window to test
 * dragging, two-finger turning with a snap on release, and presses on transparent pixels reaching
 * the view underneath. Going through the decor view lets the framework's own hit testing and
 * dispatch decide which view gets each event. told collects the sticker listener's callbacks so
 * the tests can check both their order and their absence.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvoto.photoeffecttextediting.profilepicmaker.qn1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    private Activity activity;
    private RelativeLayout root;
    private final List<String> told = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new RelativeLayout(activity);
        activity.setContentView(root);
    }

    // As the screens add a sticker: info, view, addView, listener, border on.
    private StickerView addSticker(float rotation) {
        // posX and posY become the laid-out left and top (20, 30), and width and height become the
        // view size, as the first test asserts.
        StickerInfo info = new StickerInfo();
        info.posX = 20;
        info.posY = 30;
        info.width = 100;
        info.height = 100;
        info.rotation = rotation;
        info.resourceId = R.drawable.st1;
        info.resourceType = "res";
        StickerView sticker = new StickerView(activity);
        sticker.setComponentInfo(info);
        root.addView(sticker);
        sticker.touchListener = new StickerView.StickerTouchListener() {
            @Override
            public void onTouchDown(View v) {
                told.add("down");
            }

            @Override
            public void onTouchUp(View v) {
                told.add("up");
            }
        };
        sticker.setBorderVisibility(true);
        // Idling lets layout run, so getLeft, getTop and the on-screen location are real numbers
        // when the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return sticker;
    }

    // Sends a touch through the window, pointers given as x, y pairs from the sticker's laid-out top-left.
    private void touch(View sticker, int action, float... xy) {
        // The root's screen position plus the sticker's left and top gives the sticker's laid-out
        // top-left on screen. Translation is not added, so offsets stay relative to where the
        // sticker was placed even after a drag.
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        at[0] += sticker.getLeft();
        at[1] += sticker.getTop();
        // Each x, y pair makes one pointer. A trailing odd value would be ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their index. The first finger therefore keeps id 0 throughout,
            // which the turn test relies on after the second finger lifts.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[0] + xy[2 * i];
            coords[i].y = at[1] + xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void addedStickerShowsItsDrawableInPlaceWithBorder() {
        StickerView sticker = addSticker(30);
        assertEquals(20, sticker.getLeft());
        assertEquals(30, sticker.getTop());
        assertEquals(100, sticker.getWidth());
        assertEquals(100, sticker.getHeight());
        assertEquals(30f, sticker.getRotation(), 0f);
        assertTrue(sticker.isBorderVisible());

        // The test's own comments identify the colours. The centre pixel comes from the drawable,
        // and the left edge pixel at x 0 is the border.
        Bitmap shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(shot));
        assertEquals(0xFFFF9800, shot.getPixel(50, 50)); // st1's colour
        assertEquals(0xFFFF4081, shot.getPixel(0, 50));  // border
    }

    @Test
    public void dragMovesStickerAndTellsPressAndRelease() {
        StickerView sticker = addSticker(0);
        // The border is switched off first, so the final assertion shows that touching the sticker
        // turned it back on.
        sticker.setBorderVisibility(false);
        touch(sticker, MotionEvent.ACTION_DOWN, 50, 50);
        touch(sticker, MotionEvent.ACTION_MOVE, 65, 60);
        touch(sticker, MotionEvent.ACTION_UP, 65, 60);
        // The move from (50,50) to (65,60) gives 15 across and 10 down.
        assertEquals(15f, sticker.getTranslationX(), 0.01f);
        assertEquals(10f, sticker.getTranslationY(), 0.01f);
        assertEquals("[down, up]", told.toString());
        assertTrue(sticker.isBorderVisible());
    }

    @Test
    public void twoFingersTurnStickerAndReleaseSnapsIt() {
        StickerView sticker = addSticker(0);
        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT marks pointer index 1 as the one going down or
        // up.
        int second = MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(sticker, MotionEvent.ACTION_DOWN, 50, 50);
        touch(sticker, MotionEvent.ACTION_POINTER_DOWN | (1 << second), 50, 50, 90, 50);
        // The second finger turns about the first by atan(40 / 2), about 87 degrees; no drag meanwhile.
        touch(sticker, MotionEvent.ACTION_MOVE, 50, 50, 52, 90);
        // The rotation equals the turn of the line from the first finger to the second. It went
        // from (40,0) to (2,40), which is atan2(40, 2), about 87.1 degrees from its start at 0.
        assertEquals(87.1f, sticker.getRotation(), 0.1f);
        assertEquals(0f, sticker.getTranslationX(), 0.01f);
        touch(sticker, MotionEvent.ACTION_POINTER_UP | (1 << second), 50, 50, 52, 90);
        // The first finger drags on.
        touch(sticker, MotionEvent.ACTION_MOVE, 60, 55);
        // Dragging continues from the first finger's own start at (50,50), so moving to (60,55)
        // gives 10 and 5 in spite of the turn.
        assertEquals(10f, sticker.getTranslationX(), 0.05f);
        assertEquals(5f, sticker.getTranslationY(), 0.05f);
        touch(sticker, MotionEvent.ACTION_UP, 60, 55);
        // The 87.1 degrees left by the turn becomes exactly 90 on release.
        assertEquals(90f, sticker.getRotation(), 0f);
    }

    @Test
    public void pressOnTransparentPixelOfUnselectedStickerReachesViewBelow() {
        final List<Integer> below = new ArrayList<>();
        View under = new View(activity);
        under.setOnTouchListener((v, e) -> below.add(e.getActionMasked()));
        // The full-size view is added before the sticker, so it lies underneath it in the hit
        // order.
        root.addView(under, new RelativeLayout.LayoutParams(-1, -1));
        StickerView sticker = addSticker(0);
        sticker.setBorderVisibility(false);

        // The border is off here, so the sticker is unselected, and the corner pixel is
        // transparent. The sticker must decline the press, leaving told empty and the border still
        // off.
        touch(sticker, MotionEvent.ACTION_DOWN, 3, 3); // a corner outside st1's circle
        // The listener returns the result of add, which is true, so the view below consumes the
        // down and gets exactly one event.
        assertEquals(1, below.size());
        assertTrue(told.isEmpty());
        assertFalse(sticker.isBorderVisible());
    }
}
