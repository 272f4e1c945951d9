package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A text layer on the editor's workspace: it holds the view that getMainView returns, can be
 * dragged on its parent and shows a frame while it is selected. A tap calls onSelect, a double tap
 * onEdit, and every press brings it to the front.
 */
public abstract class TextComponent extends FrameLayout {
	public interface OperationListener {
		void onSelect();
		void onEdit();
		void onBringToFront();
	}

	/** Implemented by the screen that holds the texts; it hears every press and release. */
	public interface TouchCallbacks {
		void onTouchDown(View view);
		void onTouchUp(View view);
	}

	private OperationListener operationListener;
	private final GestureDetector gestureDetector;
	private final GradientDrawable frame = new GradientDrawable();
	private float lastX, lastY;

	public TextComponent(Context context) {
		super(context);
		// Runs inside this constructor, before any subclass field is initialised, so getMainView
		// must not depend on fields of the subclass.
		addView(getMainView());
		// The 2dp frame is built once and is only attached as the background while the text is
		// selected.
		frame.setStroke(ImageUtils.dpToPx(context, 2), Color.parseColor("#E91E63"));
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (operationListener != null) {
					operationListener.onSelect();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (operationListener != null) {
					operationListener.onEdit();
				}
				return true;
			}
		});
	}

	public abstract View getMainView();

	public TextComponent getCurrentTextView() {
		return this;
	}

	public void setOperationListener(OperationListener listener) {
		operationListener = listener;
	}

	/** Callers pass true to show the frame (selected) and false to hide it (deselected, saved). */
	public void setControlItemsHidden(boolean shown) {
		setBackground(shown ? frame : null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The gesture detector sees every event first, so taps and double taps are recognised
		// while the switch below still drags.
		gestureDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Raw screen coordinates are used because the view itself moves under the finger,
				// and coordinates local to the view would shift with it.
				lastX = event.getRawX();
				lastY = event.getRawY();
				// Texts are built with the application context, so the screen is reached through
				// the parent's context.
				TouchCallbacks callbacks = touchCallbacks();
				if (callbacks != null) {
					callbacks.onTouchDown(this);
				}
				// Reorders the parent's children, so this text draws above the others.
				bringToFront();
				if (operationListener != null) {
					operationListener.onBringToFront();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Moves by the finger's change since the last event. For example, a raw x of 300
				// and then 310 moves the view 10 px right.
				setX(getX() + event.getRawX() - lastX);
				setY(getY() + event.getRawY() - lastY);
				lastX = event.getRawX();
				lastY = event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
				callbacks = touchCallbacks();
				if (callbacks != null) {
					callbacks.onTouchUp(this);
				}
				break;
		}
		// Always consumed, so MOVE and UP keep arriving after a DOWN.
		return true;
	}

	/**
	 * Returns null when neither context implements TouchCallbacks. Presses then only move and
	 * select the text.
	 */
	private TouchCallbacks touchCallbacks() {
		Context screen = getParent() instanceof View ? ((View) getParent()).getContext() : getContext();
		return screen instanceof TouchCallbacks ? (TouchCallbacks) screen : null;
	}
}
