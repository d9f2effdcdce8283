/*
 * Drives a welfare application form: the welfare's details, the applicant's game accounts, earlier
 * records, the price and eligibility checks, the open-server date check, image upload and the
 * final submission. Each network call builds a parameter map and usually adds the shared GET
 * parameters. It then requests on the IO scheduler, handles the answer on the main thread and
 * retries a failure up to two more times without delay. Several handlers branch on the response
 * code: 0 passes data on, 1001 calls resetWelfareState and other codes show the server message.
 * saveWelfareInfo writes to the local database instead.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.WelfareRecordModel;
import app.contract.WelfareView;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.compat_component.mvp.model.entity.CheckApplyInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.CommitRebateResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalsalor.compat_component.mvp.model.entity.CheckOpenServerTimeResult;
import com.dalsalor.compat_component.mvp.model.entity.RebateInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.model.entity.WelfareAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.WelfareRecordBean;
import com.dalsalor.data_component.entity.CommitRebateEntity;
import com.dalsalor.data_component.model.BaseDataModel;

import java.util.HashMap;
import java.util.List;

import database.DatabaseProvider;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import okhttp3.MultipartBody;

public class CommitRebatePresenter extends BasePresenter<WelfareRecordModel, WelfareView> {
    public CommitRebatePresenter(WelfareRecordModel model, WelfareView view) {
        super(model, view);
    }

    /**
     * joinTime is left out only when null, while openserverTime is left out when
     * StringUtil.isEmpty holds. appUserId always comes from AppParamsUtils. Success goes to
     * RebateInfoConsumer, which receives this presenter, and failure goes to
     * RebateInfoErrorConsumer.
     */
    public final void queryRebateInfo(int activityType, int welfareId, String account, String joinTime, String openserverTime) {
        HashMap<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("activityType", activityType);
        parameterMap.put("account", account);
        if (joinTime != null) {
            parameterMap.put("joinTime", joinTime);
        }
        parameterMap.put("welfareId", welfareId);
        int userId = AppParamsUtils.getAppUserId();
        parameterMap.put("appUserId", userId);
        if (!StringUtil.isEmpty(openserverTime)) {
            // The open-server time goes out as a string: the result of TimeUtils.string2Millis
            // divided by 1000, truncated by integer division. A result of 90500 gives "90".
            parameterMap.put("openserverTime", "" + TimeUtils.string2Millis(openserverTime) / 1000);
        }
        addGetParams(parameterMap);
        mModel.checkPrice(parameterMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new RebateInfoConsumer(this), new RebateInfoErrorConsumer());

    }

    /**
     * The role id travels under the key account. Code 1001 is tested before 0 and wins. Code 0
     * shows the result and any other code shows the server message. StackTraceLogger only prints
     * failures, so the view gets no signal once the retries run out.
     */
    public final void checkApplyInfo(int welfareId, String roleId, String joinActivity, String openserverTime) {
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("account", roleId);
        paraMap.put("welfareId", welfareId);
        if (!StringUtil.isEmpty(joinActivity)) {
            paraMap.put("joinActivity", joinActivity);
        }
        if (!StringUtil.isEmpty(openserverTime)) {
            paraMap.put("openserverTime", "" + TimeUtils.string2Millis(openserverTime) / 1000);
        }
        addGetParams(paraMap);
        ((io.reactivex.Observable<CheckApplyInfoResult>) mModel.checkApplyInfo(paraMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe((CheckApplyInfoResult result) -> {
                    if (result.getCode() == 1001) {
                        mRootView.resetWelfareState();
                    } else {
                        if (result.getCode() == 0) {
                            mRootView.showCheckApplyInfo(result);
                        } else {
                            mRootView.showWelfareError(result.getMessage());
                        }
                    }
                }, new StackTraceLogger());
    }


    /**
     * The map goes through buildRequestBody and is never passed to addGetParams, unlike the other
     * requests here.
     */
    public final void submitRebate(String welfareId, String classifygameId, int activityType, String phoneAccount,
                             String roleId, String roleName, String mAreaCode, String joinActivity, int isApplyAgain,
                             String remarkStr, boolean isHotGame, int imageId, String openserverTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("welfareId", welfareId);
        map.put("classifygameId", classifygameId);
        map.put("activityType", activityType);
        map.put("phoneAccount", phoneAccount);
        map.put("account", roleId);
        map.put("roleName", roleName);
        int userId = AppParamsUtils.getAppUserId();
        map.put("appUserId", userId);
        map.put("server", mAreaCode);
        // platformId is fixed at 6 and roleId is sent as account. playerRemark and joinActivity
        // are put even when null, unlike openserverTime and imageId, which are skipped when empty
        // or zero.
        map.put("platformId", 6);
        map.put("playerRemark", remarkStr);
        map.put("joinActivity", joinActivity);
        map.put("isApplyAgain", isApplyAgain);
        if (!StringUtil.isEmpty(openserverTime)) {
            map.put("openserverTime", "" + TimeUtils.string2Millis(openserverTime) / 1000);
        }
        if (imageId != 0) {
            map.put("imageId", imageId);
        }
        // applySrc is 4 when isHotGame is true and 2 otherwise.
        if (isHotGame) {
            map.put("applySrc", 4);
        } else {
            map.put("applySrc", 2);
        }
        // Here code 0 is tested before 1001, and failures left after the retries go to
        // ThrowableLogger, which only prints the stack trace.
        mModel.submitWelfare(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe((CommitRebateResult result) -> {
                    if (result.getCode() == 0) {
                        mRootView.showCommitRebate(result);
                    } else {
                        if (result.getCode() == 1001) {
                            mRootView.resetWelfareState();
                        } else {
                            mRootView.showWelfareError(result.getMessage());
                        }
                    }
                }, new ThrowableLogger());
    }

    /**
     * 福利详情: code 1001 ends the session, any other answer goes to the form.
     */
    public final void getWelfareInfo(int welfareId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("welfareId", welfareId);
        addGetParams(map);
        mModel.getRebateInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RebateInfoResult>() {
                    @Override
                    public void accept(RebateInfoResult result) throws Exception {
                        // No code-0 test is made, so error codes other than 1001 also reach
                        // showRebateInfo. Failures share RebateInfoErrorConsumer with
                        // queryRebateInfo.
                        if (result.getCode() == 1001) {
                            mRootView.resetWelfareState();
                        } else {
                            mRootView.showRebateInfo(result);
                        }
                    }
                }, new RebateInfoErrorConsumer());
    }

    /**
     * The game accounts found for the typed account: none blocks applying.
     */
    public final void getWelfareAccounts(String account) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", account);
        // Only the account key is set here. requestWelfareAccounts adds the GET parameters and
        // picks the view callback.
        requestWelfareAccounts(map);
    }

    /**
     * The accounts of the account the screen was opened with, for this welfare.
     */
    public final void getWelfareGameAccount(int welfareId, String account) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("welfareId", welfareId);
        map.put("account", account);
        // This differs from getWelfareAccounts only by the extra welfareId key; both share
        // requestWelfareAccounts.
        requestWelfareAccounts(map);
    }

    /**
     * Shared by both account lookups: it adds the GET parameters to the caller's map, calls
     * validate and turns the answer into one of three view calls. Failures are only printed.
     */
    private void requestWelfareAccounts(HashMap<String, Object> map) {
        addGetParams(map);
        mModel.validate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<WelfareAccountResult>() {
                    @Override
                    public void accept(WelfareAccountResult result) throws Exception {
                        // Accounts are shown only when code is 0 and the list is non-null and
                        // non-empty. Code 0 with an empty list fails this test and the 1001 test,
                        // so it reaches showWelfareEmpty, as does any other code. For example,
                        // code 0 with [] gives showWelfareEmpty.
                        if (result.getCode() == 0 && result.getData() != null && !result.getData().isEmpty()) {
                            mRootView.showWelfareAccounts(result.getData());
                        } else if (result.getCode() == 1001) {
                            mRootView.resetWelfareState();
                        } else {
                            mRootView.showWelfareEmpty();
                        }
                    }
                }, new StackTraceLogger());
    }

    /**
     * This game's earlier applications of the user, to fill in the form.
     */
    public final void getMyRebate(int gameId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classifygameId", gameId);
        addGetParams(map);
        mModel.getWelfareRecordList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseDataModel<List<WelfareRecordBean>>>() {
                    @Override
                    public void accept(BaseDataModel<List<WelfareRecordBean>> result) throws Exception {
                        // The whole BaseDataModel is passed on without a code check, so the view
                        // decides what an error code means.
                        mRootView.showWelfareRecordList(result);
                    }
                }, new StackTraceLogger());
    }

    /**
     * Keeps the account, role and server of this application for the game's next form.
     */
    public final void saveWelfareInfo(CommitRebateEntity entity) {
        // Completable.fromAction defers the DAO insert until subscription, and subscribeOn moves
        // it to the IO scheduler. There is no observeOn because nothing returns to the view. The
        // empty completion action ignores success, and failures are only printed.
        Completable.fromAction(() -> DatabaseProvider.INSTANCE.getInstance().welfareRecordDao().insert(entity))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, new StackTraceLogger());
    }

    /**
     * 开服时间: the answer decides whether the chosen date may apply.
     */
    public final void checkOpenServerTime(int welfareId, String openServerTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("welfareId", welfareId);
        // Unlike the other requests here, openServerTime is converted with no emptiness check, so
        // every call sends this key.
        map.put("openserverTime", "" + TimeUtils.string2Millis(openServerTime) / 1000L);
        addGetParams(map);
        mModel.checkOpenServerTime(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CheckOpenServerTimeResult>() {
                    @Override
                    public void accept(CheckOpenServerTimeResult result) throws Exception {
                        // The result is passed on whatever its code, so the view reads the answer
                        // itself.
                        mRootView.showOpenServerTime(result);
                    }
                }, new StackTraceLogger());
    }

    /**
     * 上传截图
     */
    public final void uploadWelfareImages(int type, List<String> imagePaths) {
        // The paths and the type go to buildMultipartBody, whose result is cast to MultipartBody,
        // and no GET parameters are added. Code 0 shows the upload result and any other code shows
        // the server message.
        mModel.uploadWelfareImages((MultipartBody) buildMultipartBody(imagePaths, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showUploadResult(result);
                        } else {
                            mRootView.showWelfareError(result.getMessage());
                        }
                    }
                }, new StackTraceLogger());
    }

    @Override
    public final void onDestroy() {
        // Nothing beyond the base cleanup; subscriptions made here are not tracked by this class.
        super.onDestroy();

    }
}
