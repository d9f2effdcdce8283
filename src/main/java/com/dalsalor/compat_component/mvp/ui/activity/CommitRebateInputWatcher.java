/*
 * Watches the rebate account field and reacts to edits with a 3-second debounce. Any edit that
 * differs from the activity's stored account clears canApply, disables the submit button, resets
 * its label and hides the second account tip. It then restarts a delayed message 1 on the
 * activity's messageHandler.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public final class CommitRebateInputWatcher implements TextWatcher {
    public final CommitRebateActivity activity;

    public CommitRebateInputWatcher(CommitRebateActivity commitRebateActivity) {
        this.activity = commitRebateActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        CommitRebateActivity commitRebateActivity = this.activity;
        // Text that matches the stored account is treated as unchanged, so the current apply state
        // and button are kept.
        if (editable.toString().equals(commitRebateActivity.account)) {
            return;
        }
        commitRebateActivity.canApply = false;
        commitRebateActivity.mRebateCommitTv.setEnabled(false);
        commitRebateActivity.mRebateCommitTv.setText("点击申请");
        View view = commitRebateActivity.mAccountTips2Tv;
        // mAccountTips2Tv is null-checked here, unlike the submit button.
        if (view != null) {
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
        }
        Handler handler = commitRebateActivity.messageHandler;
        // Removing any pending message 1 before posting a new one means a burst of typing triggers
        // only one message, 3000 ms after the last edit.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        // Clearing the field cancels the pending message and posts none, so the button stays
        // disabled.
        if (!StringUtil.isEmpty(editable.toString())) {
            handler.sendEmptyMessageDelayed(1, 3000L);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
