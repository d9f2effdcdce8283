/*
 * When the dialog closes, opens JoinRebateInfoActivity, passing the rebate id under "id" and the
 * activity's classifyGameId under "classifygameId". It then finishes the current activity, so
 * pressing back from the new screen skips it.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;

public final class CommitRebateDismissListener implements DialogInterface.OnDismissListener {
    public final CommitRebateActivity activity;
    public final int rebateId;

    public CommitRebateDismissListener(CommitRebateActivity activity, int rebateId) {
        this.activity = activity;
        this.rebateId = rebateId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intent intent = new Intent(activity, JoinRebateInfoActivity.class);
        intent.putExtra("id",rebateId);
        intent.putExtra("classifygameId",activity.classifyGameId);
        ArmsUtils.startActivity(intent);
        // Finishing only after startActivity lets the new screen open from a live activity.
        activity.finish();
    }
}
