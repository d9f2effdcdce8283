/*
 * Mirrors the text of a VerifyCodeView's EditText into its four slots after each edit. It stores
 * the text in editContent and reports completion once four or more characters are present. It then
 * puts one character in each slot, colouring the bar dark when the slot is filled and light when
 * it is empty.
 */
package com.dalsalor.compat_component.mvp.ui.view;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

public final class VerifyCodeTextWatcher implements TextWatcher {
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        view.editContent = view.editText.getText().toString();
        if (view. inputCompleteListener != null) {
            if (view.editContent.length() >= 4) {
                view. inputCompleteListener.onInputComplete();
            } else {
                view. inputCompleteListener.onInputIncomplete();
            }
        }

        // Only four slots exist; characters past the fourth stay in editContent but are not shown.
        for (int i = 0; i < 4; i++) {
            if (i < view. editContent.length()) {
                view. codeViews[i].setText(String.valueOf(view. editContent.charAt(i)));
                view. dividerViews[i].setBackgroundColor(Color.parseColor("#141C20"));
            } else {
                view. codeViews[i].setText("");
                view. dividerViews[i].setBackgroundColor(Color.parseColor("#E0E0E0"));
            }
        }

    }

    public final VerifyCodeView view;

    public VerifyCodeTextWatcher(VerifyCodeView view) {
        this.view = view;
    }
}
