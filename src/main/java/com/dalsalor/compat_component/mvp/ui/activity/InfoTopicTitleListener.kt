/*
 * Handles the title bar of InfoTopicActivity. Back finishes the activity. The first right button
 * opens a share dialog filled from the topic the activity has already loaded. The second right
 * button does nothing.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common_component.dialog.ShareDialog
import com.dalsalor.compat_component.app.view.TitleLayout
import com.dalsalor.data_component.enums.ShareType

class InfoTopicTitleListener(val activity: InfoTopicActivity) :
    TitleLayout.TitleListener {

    override fun onClickBack() {
        activity.finish()
    }

    override fun onClickRight1() {
        // The share needs a presenter and a loaded subjectResult with non-null data. If any of
        // these is missing, the click returns without doing anything.
        if (activity.mPresenter == null) {
            return
        }

        val topicDetails = activity.subjectResult ?: return

        if (topicDetails.data == null) {
            return
        }

        // A null or empty contentList logs an error and opens no dialog, so a topic without
        // entries cannot be shared.
        if (topicDetails.data.contentList == null || topicDetails.data.contentList.size <= 0) {
            LogUtils.e(activity.tag, "游戏数组不能为空")
            return;
        }

        val dialog = ShareDialog.Builder().apply {
            setTitle(topicDetails.data.title)
            setDescription(topicDetails.data.descbe)
            setImageUrl(topicDetails.data.pic)
            setShareType(ShareType.GAME_REC.value)
            // The share URL and content id come from the activity, while the title, description
            // and image come from the topic data.
            shareUrl = activity.shareUrl
            contentId = activity.subjectId.toInt()
        }

        dialog.show(activity)
    }

    override fun onClickRight2() {
    }

}
