/*
 * Title bar callbacks for the rebate info screen. Back goes through the activity's own back
 * handling. The first right button opens a share dialog for the rebate's game, and the second
 * right button does nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common_component.dialog.ShareDialog;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.RebateInfoResult;
import com.dalsalor.data_component.enums.ShareType;

public final class RebateInfoTitleListener implements TitleLayout.TitleListener {


    public final RebateInfoActivity activity;

    public RebateInfoTitleListener(RebateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBack() {
        // onBackPressed, not finish, so any back handling the activity overrides still runs.
        activity.onBackPressed();
    }

    /**
     * Sharing needs mPresenter to be set, a logged-in user and loaded rebate data, checked in that order.
     */
    @Override
    public void onClickRight1() {
        //分享
        if (activity.mPresenter == null) {
            return;
        } else if (!AppParamsUtils.isLogin()) {
            // A user who is not logged in is sent to the login screen and no share happens; they
            // must tap share again after logging in.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        RebateInfoResult rebateInfo = activity.rebateInfo;
        if (rebateInfo == null || rebateInfo.getData() == null) {
            return;
        }

        // The share title and icon come from the loaded rebate data; the body text is a fixed
        // string.
        ShareDialog.Builder builder = new ShareDialog.Builder();
        builder.setTitle(activity.rebateInfo.getData().getGameName());
        builder.content = "送你一份超大福利，一起来玩吧！";
        builder.setIcon(activity.rebateInfo.getData().getGameIcon());
        builder.setShareType(ShareType.WELFARE.getValue());
        // gameId is taken from classifyGameId and targetId from welfareId, both fields of the
        // activity.
        builder.gameId = activity.classifyGameId;
        builder.targetId = activity.welfareId;
        builder.show(activity);

    }

    /**
     * Required by TitleListener; the second right button does nothing.
     */
    @Override
    public void onClickRight2() {

    }
}
