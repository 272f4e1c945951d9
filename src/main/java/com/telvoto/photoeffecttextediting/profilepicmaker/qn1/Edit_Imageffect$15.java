package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing, so the dialog just closes.
 */
final class Edit_Imageffect$15 implements DialogInterface.OnClickListener {
    final Edit_Imageffect activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

    Edit_Imageffect$15(Edit_Imageffect activity) {
        this.activity = activity;
    }

}
