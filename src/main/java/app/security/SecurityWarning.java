/*
 * Shows a titled alert with the given warning text and two buttons, exit as the positive button
 * and continue as the negative one. The dialog cannot be closed by a touch outside it or by the
 * back key, so a button must be chosen. Any failure while showing it is ignored.
 */
package app.security;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;

public final class SecurityWarning {
    public static void showSecurityWarning(Activity activity, String warning, DialogInterface.OnClickListener continueListener, DialogInterface.OnClickListener exitListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String exitText = "退出";
        if (!TextUtils.isEmpty(exitText)) {
            // Exit goes on the positive button and continue on the negative one, each with the
            // caller's listener.
            builder.setPositiveButton(exitText, exitListener);
        }
        String continueText = "继续";
        if (!TextUtils.isEmpty(continueText)) {
            builder.setNegativeButton(continueText, continueListener);
        }
        builder.setTitle("安全警告");
        builder.setMessage(warning);
        Dialog securityDialog = builder.create();
        // Together with BackKeyBlocker, this leaves the two buttons as the only way to close the
        // dialog.
        securityDialog.setCanceledOnTouchOutside(false);
        securityDialog.setOnKeyListener(new BackKeyBlocker());
        try {
            securityDialog.show();
            VdsAgent.showDialog(securityDialog);
        } catch (Throwable th) {
        }
    }
}
