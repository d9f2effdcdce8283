package com.dalsalor.compat_component.mvp.presenter;

import android.support.v4.media.MapHelper;
import android.support.v4.media.RequestHelper;
import app.contract.AccountListModel;
import app.contract.RebateAccountView;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;
import rxandroid.AndroidSchedulers;
import rxschedulers.IoSchedulers;

import java.util.HashMap;

/**
 * Has no onDestroy override and relies on the base class for teardown.
 */
public class GameCollectionTopicPresenter extends BasePresenter<AccountListModel, RebateAccountView> {
    public GameCollectionTopicPresenter(AccountListModel model, RebateAccountView view) {
        super(model, view);
    }

    public final void loadCollectionTopic(String gameId) {
        // gameId is sent under the key "subjectid". appUserId is added only for a logged-in user.
        HashMap<String, Object> paraMap = RequestHelper.mapOf("subjectid", gameId);
        boolean isLogin = AppParamsUtils.isLogin();
        if (isLogin) {
            MapHelper.putUserId(paraMap, "appUserId");
        }
        prepareParams(paraMap);
        RequestHelper.withRetry(2, 0, mModel.queryBuyers(paraMap)
                .subscribeOn(IoSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe((XjhuiSubjectResult result) -> mRootView.showSubjects(result), (Throwable throwable) -> {
                    // The failure path checks for a detached view before showing the fixed
                    // message.
                    if (mRootView != null) {
                        mRootView.showMessage("网络异常");
                    }
                });
    }
}
