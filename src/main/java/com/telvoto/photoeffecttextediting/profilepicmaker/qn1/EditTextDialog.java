package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * Edits the text of targetText: show() fills the edit box with it, OK puts the new text on it
 * (through textSetListener when one is set) and Cancel leaves it.
 */
public class EditTextDialog extends AlertDialog {
	public interface TextSetListener {
		void onSetText(View view, String text);
	}

	public StyledTextView targetText;
	public TextSetListener textSetListener;
	private final EditText editText;

	public EditTextDialog(Context context) {
		super(context);
		editText = new EditText(context);
		setView(editText);
		// Without a textSetListener, OK writes the text straight to targetText. With one set, the
		// listener gets the view and the text and has to apply the text itself.
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String text = editText.getText().toString();
				if (textSetListener != null) {
					textSetListener.onSetText(targetText, text);
				} else {
					targetText.setText(text);
				}
			}
		});
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
	}

	@Override
	public void show() {
		// targetText must be set before show(). The box is refilled from it each time, so an edit
		// left unconfirmed earlier is dropped.
		editText.setText(targetText.getText());
		super.show();
	}
}
