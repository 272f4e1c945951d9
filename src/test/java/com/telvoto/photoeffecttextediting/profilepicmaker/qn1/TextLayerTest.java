/*
 * Exercises StyledTextView's touch handling inside an activity's RelativeLayout. The operation
 * listener set in addText records its calls in calls, and the Screen activity records the press
 * and release callbacks in touches. Each test then dispatches raw MotionEvents straight to the
 * view and checks both records, along with the view's translation and its place among its
 * siblings.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The text layer as Edit_Imageffect uses it: texts inside an activity's RelativeLayout. */
@RunWith(RobolectricTestRunner.class)
public class TextLayerTest {
    /** A screen that, like Edit_Imageffect, hears the presses and releases of its texts. */
    public static class Screen extends Activity implements TextComponent.TouchCallbacks {
        /**
         * Holds press and release callbacks in arrival order, for the drag test to compare against
         * "[down, up]".
         */
        final List<String> touches = new ArrayList<>();
        public void onTouchDown(View view) { touches.add("down"); }
        public void onTouchUp(View view) { touches.add("up"); }
    }

    private Screen activity;
    private RelativeLayout root;
    private StyledTextView text;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void addText() {
        activity = Robolectric.buildActivity(Screen.class).setup().get();
        root = new RelativeLayout(activity);
        activity.setContentView(root);
        text = new StyledTextView(activity.getApplicationContext());
        text.setText("Double Click To Edit");
        text.setOperationListener(new TextComponent.OperationListener() {
            public void onSelect() { calls.add("select"); }
            public void onEdit() { calls.add("edit"); }
            public void onBringToFront() { calls.add("front"); }
        });
        root.addView(text);
    }

    /**
     * Dispatches straight to the view, so x and y are in the view's own coordinates. Every event
     * of one gesture must share the same down time.
     */
    private void touch(int action, long down, long at, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        text.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * A press and a release 50 ms apart at one point, with no move in between.
     */
    private void tap(long down) {
        touch(MotionEvent.ACTION_DOWN, down, down, 20, 20);
        touch(MotionEvent.ACTION_UP, down, down + 50, 20, 20);
    }

    @Test
    public void tapSelects() {
        tap(SystemClock.uptimeMillis());
        // Even a plain tap brings the text to the front first, and only then selects it.
        assertEquals("[front, select]", calls.toString());
    }

    @Test
    public void dragMovesTextAndPressBringsItToFront() {
        // This sibling makes the text no longer the last child, so the assertion below shows that
        // the press itself moved the text to the end.
        root.addView(new View(activity));
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, 10, 10);
        touch(MotionEvent.ACTION_MOVE, t, t + 20, 40, 30);
        touch(MotionEvent.ACTION_MOVE, t, t + 40, 70, 50);
        touch(MotionEvent.ACTION_UP, t, t + 60, 70, 50);
        // The translation follows the total finger travel. From (10,10) to the final (70,50) that
        // is 60 across and 40 down; the middle move at (40,30) only added 30 and 20 on the way.
        assertEquals(60f, text.getTranslationX(), 0f);
        assertEquals(40f, text.getTranslationY(), 0f);
        assertSame(text, root.getChildAt(root.getChildCount() - 1));
        // A drag brings the text to the front but never selects it.
        assertEquals("[front]", calls.toString());
        assertEquals("[down, up]", activity.touches.toString());
    }
}
