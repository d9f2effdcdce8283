/*
 * Shows a dialog with a text field and a button; pressing the button reports the click to
 * VdsAgent, then compares the trimmed input with a fixed code. On a match it calls the listener
 * given at construction, passing a null view, and then dismisses the dialog. A wrong code leaves
 * the dialog open and gives no feedback.
 */
package com.dalsalor.common.click;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.dalsalor.compat_component.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Asks for a code and runs the listener once the right one is entered.
 */
public class DebugCodeDialog extends AppCompatDialog {
    /**
     * Called with a null view when the code matches; may be null, in which case a match only
     * dismisses the dialog.
     */
    View.OnClickListener mOnClickListener;

    public DebugCodeDialog(Activity activity, View.OnClickListener onClickListener) {
        super(activity, R.style.customDialog_1);
        this.mOnClickListener = onClickListener;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_foobar2);
        final EditText editText = (EditText) findViewById(R.id.et);
        findViewById(R.id.bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugCodeDialog.handleUnlockClick(DebugCodeDialog.this, editText, view);
            }
        });
    }

    public static void handleUnlockClick(DebugCodeDialog dialog, EditText editText, View view) {
        VdsAgent.lambdaOnClick(view);
        dialog.checkUnlockCode(editText, view);
    }

    private void checkUnlockCode(EditText editText, View view) {
        // The empty-string prefix leaves the text unchanged; only leading and trailing whitespace
        // is ignored, and the rest must match exactly.
        if (("" + editText.getText().toString().trim()).equals("456789")) {
            View.OnClickListener onClickListener = this.mOnClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(null);
            }
            dismiss();
        }
    }
}
