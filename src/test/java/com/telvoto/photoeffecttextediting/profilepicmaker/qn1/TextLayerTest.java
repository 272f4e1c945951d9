package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

    private void touch(int action, long down, long at, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        text.dispatchTouchEvent(e);
        e.recycle();
    }

    private void tap(long down) {
        touch(MotionEvent.ACTION_DOWN, down, down, 20, 20);
        touch(MotionEvent.ACTION_UP, down, down + 50, 20, 20);
    }

    @Test
    public void addAndStyle() {
        assertEquals("Double Click To Edit", text.textView.getText().toString());
        text.setTextColor(Color.BLACK);
        text.setTextSize(24);
        text.setShadow(Color.WHITE, 3);
        text.setTypefaceStyle(Typeface.SERIF, Typeface.BOLD);
        text.setText_Allignment(Gravity.LEFT);
        assertEquals(Color.BLACK, text.textView.getCurrentTextColor());
        assertEquals(24 * activity.getResources().getDisplayMetrics().scaledDensity, text.textView.getTextSize(), 0.01f);
        assertEquals(3f, text.textView.getShadowRadius(), 0f);
        assertEquals(Color.WHITE, text.textView.getShadowColor());
        assertTrue(text.getFontType().isBold());
        assertEquals(Gravity.LEFT, text.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        text.applyShadowLayer(5, Color.RED);
        assertEquals(-2f, text.textView.getShadowDx(), 0f);
        assertEquals(Color.RED, text.textView.getShadowColor());
    }

    @Test
    public void tapSelectsAndControlsHide() {
        tap(SystemClock.uptimeMillis());
        assertTrue(calls.contains("select"));
        text.setControlItemsHidden(false);
        assertNull(text.getBackground());
        text.setControlItemsHidden(true);
        assertNotNull(text.getBackground());
    }

    @Test
    public void doubleTapEditsThroughDialog() {
        final EditTextDialog dialog = new EditTextDialog(activity);
        text.setOperationListener(new TextComponent.OperationListener() {
            public void onSelect() { }
            public void onEdit() { calls.add("edit"); dialog.targetText = text; dialog.show(); }
            public void onBringToFront() { }
        });
        long t = SystemClock.uptimeMillis();
        tap(t);
        tap(t + 150);
        assertEquals(1, calls.size());
        EditText box = (EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals("Double Click To Edit", box.getText().toString());
        box.setText("Hello");
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Double Click To Edit", text.getText());

        dialog.show();
        box.setText("Hello");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", text.getText());

        // With a listener set (the photo screen's way), OK hands it the target and the text.
        dialog.textSetListener = new EditTextDialog.TextSetListener() {
            public void onSetText(View view, String str) { calls.add(str); assertSame(text, view); }
        };
        dialog.show();
        box.setText("Bye");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bye", calls.get(calls.size() - 1));
        assertEquals("Hello", text.getText());
    }

    @Test
    public void dragMovesTextAndPressBringsItToFront() {
        root.addView(new View(activity));
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, t, 10, 10);
        touch(MotionEvent.ACTION_MOVE, t, t + 20, 40, 30);
        touch(MotionEvent.ACTION_MOVE, t, t + 40, 70, 50);
        touch(MotionEvent.ACTION_UP, t, t + 60, 70, 50);
        assertEquals(60f, text.getTranslationX(), 0f);
        assertEquals(40f, text.getTranslationY(), 0f);
        assertSame(text, root.getChildAt(root.getChildCount() - 1));
        assertEquals("[front]", calls.toString());
        assertEquals("[down, up]", activity.touches.toString());
    }
}
