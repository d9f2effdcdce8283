/*
 * Handles a dialog button press by reporting the click to the GrowingIO VdsAgent and then
 * dismissing the dialog, whatever button index is passed.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;

public final class H5GameDialogDismissListener implements DialogInterface.OnClickListener {
    public H5GameDialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // reads the activity's static state; the value is not used
        int unusedState = H5GameActivity.sharedState;
        // The report runs before dismiss, while the dialog is still open.
        VdsAgent.lambdaOnDialogClick(dialogInterface, i);
        dialogInterface.dismiss();
    }
}
