/*
 * Switches the family code screen's delete icon and confirm button look as the input changes. Any
 * text shows the icon and gives the button black text on a yellow background; empty input hides
 * the icon and gives it white text on grey.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalsalor.compat_component.R;

public final class FamilyCodeTextWatcher implements TextWatcher {
    public final FamilyCodeActivity activity;

    public FamilyCodeTextWatcher(FamilyCodeActivity familyCodeActivity) {
        this.activity = familyCodeActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any character counts as text, whitespace included. Only the button's colors change here,
        // never its enabled state.
        if (!"".equals(s.toString())) {
            this.activity.iv_del.setVisibility(View.VISIBLE);
            this.activity.bt_confirm.setTextColor(Color.parseColor("#000000"));
            this.activity.bt_confirm.setBackgroundResource(R.drawable.yellow_bt_bg);
            return;
        }
        // INVISIBLE keeps the icon's space in the layout, so the row does not shift when the text
        // is cleared.
        this.activity.iv_del.setVisibility(View.INVISIBLE);
        this.activity.bt_confirm.setTextColor(Color.parseColor("#ffffff"));
        this.activity.bt_confirm.setBackgroundResource(R.drawable.grey_bt_bg);
    }
}
