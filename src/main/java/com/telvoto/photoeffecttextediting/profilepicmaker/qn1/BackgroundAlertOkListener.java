/*
 * Holds an Edit_Imageffect reference for a dialog button, but its onClick body is empty, so a
 * click runs no code of its own.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.DialogInterface;

final class BackgroundAlertOkListener implements DialogInterface.OnClickListener {
    final Edit_Imageffect activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

    BackgroundAlertOkListener(Edit_Imageffect activity) {
        this.activity = activity;
    }

}
