/*
 * Dialog button listener that stores an Edit_Imageffect reference but runs nothing in onClick,
 * leaving the activity untouched.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.DialogInterface;

final class ExitNoListener implements DialogInterface.OnClickListener {
    final Edit_Imageffect activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

    ExitNoListener(Edit_Imageffect activity) {
        this.activity = activity;
    }
}
