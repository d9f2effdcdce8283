/*
 * Handles the single topic screen's title bar. Back finishes the activity, the first right button
 * opens a share dialog for the loaded topic, and the second right button does nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common_component.dialog.ShareDialog;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.data_component.enums.ShareType;

public final class SingleInfoTopicTitleListener implements TitleLayout.TitleListener {
    public final SingleInfoTopicActivity activity;

    public SingleInfoTopicTitleListener(SingleInfoTopicActivity singleInfoTopicActivity) {
        this.activity = singleInfoTopicActivity;
    }

    @Override
    public final void onClickBack() {
        this.activity.finish();
    }

    @Override
    public final void onClickRight1() {
        SingleInfoTopicActivity singleInfoTopicActivity = this.activity;
        // Returns silently until both a presenter and topic data exist, for example before the
        // subject result has loaded.
        if (singleInfoTopicActivity.mPresenter == null || singleInfoTopicActivity.subjectResult == null || singleInfoTopicActivity.subjectResult.getData() == null) {
            return;
        }
        // A topic with a null or empty content list is logged under the activity's tag and not
        // shared.
        if (singleInfoTopicActivity.subjectResult.getData().getContentList() == null || singleInfoTopicActivity.subjectResult.getData().getContentList().size() <= 0) {
            LogUtils.e(singleInfoTopicActivity.tag, "游戏数组不能为空");
            return;
        }
        ShareDialog.Builder builder = new ShareDialog.Builder();
        builder.setTitle(singleInfoTopicActivity.subjectResult.getData().getTitle());
        builder.setDescription(singleInfoTopicActivity.subjectResult.getData().getDescbe());
        builder.setImage(singleInfoTopicActivity.subjectResult.getData().getPic());
        builder.setType(ShareType.GAME_REC.getValue());
        // subjectId must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException before the dialog is shown.
        builder.shareId = Integer.parseInt(singleInfoTopicActivity.subjectId);
        builder.show(singleInfoTopicActivity);
    }

    @Override
    public final void onClickRight2() {
    }
}
