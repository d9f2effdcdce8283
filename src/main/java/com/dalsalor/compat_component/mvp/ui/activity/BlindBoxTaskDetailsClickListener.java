package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Clicks of the blind box task screen's popups. Kind 0: the VIP picture of a task closes the popup
 * and opens the member centre at the task's VIP page.
 */
public final class BlindBoxTaskDetailsClickListener implements View.OnClickListener {

    public final BlindBoxTaskDetailsActivity activity;
    public final int kind;
    public final BlindBoxTaskEntity item;

    public BlindBoxTaskDetailsClickListener(BlindBoxTaskDetailsActivity activity, int kind, BlindBoxTaskEntity item) {
        this.activity = activity;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (kind == 0) {
            if (activity.popupWindow != null) {
                activity.popupWindow.dismiss();
            }
            ARouter.getInstance().build("/user_compat/member_center")
                    .withString("url", item.getVipUrl())
                    .navigation(activity);
        }
    }
}
