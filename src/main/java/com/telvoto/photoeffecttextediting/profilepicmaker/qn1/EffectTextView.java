package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.Context;
import android.widget.TextView;

/** The text view that a StyledTextView wraps and styles. */
public class EffectTextView extends TextView {
	/**
	 * Only the context constructor exists, so the view is built in code and cannot be inflated
	 * from XML.
	 */
	public EffectTextView(Context context) {
		super(context);
	}
}
