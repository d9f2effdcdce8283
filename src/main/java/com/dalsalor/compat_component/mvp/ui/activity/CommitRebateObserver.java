/*
 * Observer that copies a received CommitRebateEntity into the account, server and role-name fields
 * of the commit-rebate form.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.data_component.entity.CommitRebateEntity;

public final class CommitRebateObserver implements androidx.lifecycle.Observer {
    public final CommitRebateActivity activity;
    public CommitRebateObserver(CommitRebateActivity activity) { this.activity = activity; }

    @Override public final void onChanged(Object obj) {
        CommitRebateEntity commitRebateEntity = (CommitRebateEntity) obj;
        // A null value returns at once, so the three fields keep whatever text they already hold.
        if (commitRebateEntity == null) return;
        // Each setText runs any TextWatcher attached to that EditText, once per field.
        activity.mAccountEt.setText(commitRebateEntity.getAccount());
        activity.mServiceEt.setText(commitRebateEntity.getServer());
        activity.mRoleNameEt.setText(commitRebateEntity.getRoleName());
    }
}
