package com.dalsalor.compat_component.mvp.presenter;

import android.support.v4.media.MapHelper;
import android.support.v4.media.RequestHelper;
import app.contract.ActivityApi;
import app.contract.CommentView2;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;
import rxandroid.AndroidSchedulers;
import rxschedulers.IoSchedulers;

import java.util.HashMap;

/**
 * Both requests go through ActivityApi: claimActivityReward loads the subject and
 * queryActivityReward loads the pages.
 */
public class InfoTopicPresenter extends BasePresenter<ActivityApi, CommentView2> {
    public InfoTopicPresenter(ActivityApi model, CommentView2 view) {
        super(model, view);
    }

    public final void loadTopicSubject(String gameId) {
        // gameId is sent under "subjectid". appUserId is added only for a logged-in user.
        HashMap<String, Object> paraMap = RequestHelper.mapOf("subjectid", gameId);
        boolean isLogin = AppParamsUtils.isLogin();
        if (isLogin) {
            MapHelper.putUserId(paraMap, "appUserId");
        }
        prepareParams(paraMap);
        RequestHelper.withRetry(2, 0, mModel.claimActivityReward(paraMap)
                .subscribeOn(IoSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe((XjhuiSubjectResult result) -> {
                    if (result.getCode() == 0) {
                        mRootView.showSubject(result);
                    } else {
                        mRootView.showCommentError(result.getMessage());
                    }
                }, (Throwable throwable) -> {
                    // Failures are only logged with the throwable's message, and only while the
                    // view is attached. The view shows nothing.
                    if (mRootView != null) {
                        LogUtils.e("getXjhuiList", throwable.getMessage());
                    }
                });
    }

    public final void loadTopicPage(final int pageNo, String id) {
        // No pageSize or appUserId is sent, only typeId and pageNo.
        HashMap<String, Object> paraMap = RequestHelper.mapOf("typeId", id);
        paraMap.put("pageNo", pageNo);
        prepareParams(paraMap);
        RequestHelper.withRetry(2, 0, mModel.queryActivityReward(paraMap)
                .subscribeOn(IoSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new TopicPageConsumer(this, pageNo), new TopicPageErrorConsumer(this));
    }
}
