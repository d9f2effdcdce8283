/*
 * Loads one subject for a collection screen. The id goes out as subjectid, and appUserId is added
 * only when the user is logged in. The response is handed to showSubjects without a code check.
 * Errors left after two retries show 网络异常 if a view is attached.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.GameCollectionTopicContractModel;
import app.contract.GameCollectionTopicContractView;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import java.util.HashMap;

public class GameCollectionTopicPresenter extends BasePresenter<GameCollectionTopicContractModel, GameCollectionTopicContractView> {
    public GameCollectionTopicPresenter(GameCollectionTopicContractModel model, GameCollectionTopicContractView view) {
        super(model, view);
    }

    public final void loadCollectionTopic(String gameId) {
        HashMap<String, Object> paraMap = new HashMap<>();
        // The gameId argument is sent under the key subjectid.
        paraMap.put("subjectid", gameId);
        boolean isLogin = AppParamsUtils.isLogin();
        if (isLogin) {
            paraMap.put("appUserId", AppParamsUtils.getAppUserId());
        }
        addGetParams(paraMap);
        mModel.getXjhuiSubject(paraMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(result -> mRootView.showSubjects((XjhuiSubjectResult) result), throwable -> {
                    if (mRootView != null) {
                        mRootView.showMessage("网络异常");
                    }
                });
    }
}
