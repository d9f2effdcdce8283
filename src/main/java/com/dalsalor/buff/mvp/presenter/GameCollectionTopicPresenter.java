/*
 * Drives a topic detail screen. It notifies the server of an outcome for a subject, loads topic
 * games and subject lists, fetches the user's rebate account for a game, and checks a game's
 * state. Each method builds a parameter map and passes it through addGetParams to the model. The
 * call runs on an IO thread with two retries, and the reply goes to a view callback on the main
 * thread. Result codes pick the callback per method. Most network errors surface as a generic
 * error message, while notifyServer and loadRebateAccount only log them.
 */
package com.dalsalor.buff.mvp.presenter;

import com.dalsalor.buff.mvp.contract.GameCollectionTopicContract;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.XjhuiSubjectResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 专题详情
 */
public class GameCollectionTopicPresenter extends BasePresenter<GameCollectionTopicContract.GameCollectionTopicModelApi, GameCollectionTopicContract.View2> {

    /**
     * Constructs a BasePresenter using the passed in model and rootView.
     *
     * @param model    model
     * @param rootView rootView
     */
    public GameCollectionTopicPresenter(GameCollectionTopicContract.GameCollectionTopicModelApi model, GameCollectionTopicContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 通知服务器
     */
    public void notifyServer(String success, String type, final int subjectId, String inviteCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("success", success);
        map.put("type", type);
        map.put("inviteCode", inviteCode);
        // The classify game and welfare ids are fixed at 0 here; only subjectId and the three
        // string arguments vary per call.
        map.put("classifygameId", 0);
        map.put("welfareId", 0);
        map.put("subjectId", subjectId);

        model.notifyServer(addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(@NonNull BaseDataResult result) throws Exception {
                        // Only code 0 reaches the view; any other code is dropped with neither a
                        // callback nor a log.
                        if (result.getCode() == 0) {
                            LogUtils.e(className, "通知服务器成功");
                            view.showNotifyResult(result.getData());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are logged only; the view gets no callback.
                        throwable.printStackTrace();
                        LogUtils.e(className, "通知服务器失败");

                    }
                });
    }


    /**
     * 加载专题游戏
     */
    public void loadClassifyGame(final int classifygameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifygameId);
        model.fetchClassifyGame(addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(@NonNull BaseResult result) throws Exception {
                        // Codes 0 and 5 are both passed whole to showClassifyResult, so the view
                        // must tell them apart. Code 1001 goes to onLoginExpired, and any other
                        // code shows the server message.
                        if (result.getCode() == 0 || result.getCode() == 5) {
                            view.showClassifyResult(result);
                        } else if (result.getCode() == 1001){
                            view.onLoginExpired();
                        } else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showError("网络异常");
                        }

                    }
                });
    }

    /**
     * 表单游戏
     */
    public void loadSubject(String subjectid) {
        Map<String, Object> map = new HashMap<>();
        map.put("subjectid", subjectid);
        // appUserId is added only for logged-in users, so guests still get the subject without a
        // user id.
        if (AppParamsUtils.isLogin()) {
            map.put("appUserId", AppParamsUtils.getAppUserId());
        }
        model.fetchSubject(addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<XjhuiSubjectResult>() {
                    @Override
                    public void accept(@NonNull XjhuiSubjectResult result) throws Exception {
                        // The whole result goes to the view whatever its code.
                        view.showSubject(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.showError("网络异常");
                        }

                    }
                });
    }


    /**
     * 请求游戏的账号
     */
    public void loadRebateAccount(final int classifygameId, final int platformId) {

        Map<String, Object> map = new HashMap<>();
        // The classifygameId argument is sent under the pfgameId key, next to the platform id.
        map.put("pfgameId", classifygameId);
        map.put("platformId", platformId);
        // appUserId is added without the login check that loadSubject makes.
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("type", 1);

        model.fetchRebateAccount(addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetRebateAccountResult>() {
                    @Override
                    public void accept(@NonNull GetRebateAccountResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // platformId is captured as final and passed back with the result, so
                            // the view can match the account to its platform. Non-zero codes are
                            // dropped silently.
                            view.showRebateAccount(result, platformId);
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged; the view is not notified.
                        LogUtils.e("getAccount", throwable.getMessage());
                    }
                });
    }

    /**
     * 检查专题游戏
     */
    public void checkClassifyGame(int classifygameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifygameId);
        model.checkClassifyGame(addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(@NonNull BaseIntResult result) throws Exception {
                        // Every code except 1001 goes to showCheckResult, failures included, so
                        // the view must read the code itself. Network errors show an error message.
                        if (result.getCode() == 1001) {
                            view.onLoginExpired();
                        } else {
                            view.showCheckResult(result);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showError("网络异常");
                        }
                    }
                });
    }


}
