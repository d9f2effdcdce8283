/*
 * Keeps the verify screen's commit button disabled while the edited text is empty, and otherwise
 * leaves the decision to checkCommitEnabled.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalsalor.common.utils.StringUtil;

public final class VerifiedTextWatcher implements TextWatcher {
    public final VerifiedActivity activity;

    public VerifiedTextWatcher(VerifiedActivity verifiedActivity) {
        this.activity = verifiedActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only this field's text is checked here, so this watcher never enables the button
        // directly; checkCommitEnabled decides for any non-empty text.
        if (StringUtil.isEmpty(editable.toString())) {
            this.activity.btnCommit.setEnabled(false);
        } else {
            this.activity.checkCommitEnabled();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
