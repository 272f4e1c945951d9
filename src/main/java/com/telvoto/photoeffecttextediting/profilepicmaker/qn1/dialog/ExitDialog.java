/*
 * Builds the dialog once in the constructor; callers show it through the public dialog field.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Exit confirmation for the home screen: Exit finishes the activity, Cancel only closes the
 * dialog.
 */
public class ExitDialog {
    public AlertDialog dialog;

    public ExitDialog(final Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Do you want to exit")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Ends the activity that was passed in, which the builder also used as the
                        // dialog's context.
                        activity.finish();
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
