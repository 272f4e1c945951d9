/*
 * Dialog button listener bound to an Edit_Imageffect activity; a click finishes that activity,
 * whatever button index arrives.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.qn1;

import android.content.DialogInterface;

final class ExitYesListener implements DialogInterface.OnClickListener {
    final Edit_Imageffect activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    ExitYesListener(Edit_Imageffect activity) {
        this.activity = activity;
    }
}
