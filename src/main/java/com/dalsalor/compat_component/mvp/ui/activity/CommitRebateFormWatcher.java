/*
 * Enables the rebate commit button only when all of these hold: the role name, server and account
 * fields have non-blank text, the activity's canApply flag is set, and, for rebates whose
 * openserverType is 1, openServerDate is non-empty. If any condition fails, the button is
 * disabled. The check reruns after each edit of a watched field.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dalsalor.common.utils.StringUtil;

public final class CommitRebateFormWatcher implements TextWatcher {
    public final CommitRebateActivity activity;

    public CommitRebateFormWatcher(CommitRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The check is skipped entirely until all three EditTexts are bound, so the button keeps
        // whatever state it had.
        if (activity.mRoleNameEt != null && activity.mServiceEt != null && activity.mAccountEt != null) {
            if (TextUtils.isEmpty(activity.mRoleNameEt.getText().toString().trim())
                    || TextUtils.isEmpty(activity.mServiceEt.getText().toString().trim())
                    || TextUtils.isEmpty(activity.mAccountEt.getText().toString().trim())
                    || !activity.canApply
                    || (activity.rebateInfo.getData().getOpenserverType() == 1 && StringUtil.isEmpty(activity.openServerDate))
            ) {
                activity.mRebateCommitTv.setEnabled(false);
            } else {
                activity.mRebateCommitTv.setEnabled(true);
            }
        }
    }
}
