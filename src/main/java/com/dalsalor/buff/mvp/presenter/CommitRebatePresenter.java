/*
 * Drives the rebate application screen. Each public method builds a parameter map and sends it
 * through the model on the IO scheduler. The reply is delivered on the main thread, and a failed
 * request is retried up to twice with no delay. Private handlers then pass replies to the view;
 * where they check codes, 0 means success and 1001 means an expired login, but the rebate-info,
 * upload and open-server-time handlers check fewer codes. Time strings are turned into whole
 * seconds before sending. No subscription is stored, and onDestroy clears the four fields after
 * the base teardown.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RebateContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CheckApplyInfoResult;
import com.dalsalor.buff.mvp.model.entity.CheckOpenServerTimeResult;
import com.dalsalor.buff.mvp.model.entity.CheckPriceResult;
import com.dalsalor.buff.mvp.model.entity.CommitRebateResult;
import com.dalsalor.buff.mvp.model.entity.RebateInfoResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.buff.mvp.model.entity.WelfareAccountResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class CommitRebatePresenter extends BasePresenter<RebateContract.Model, RebateContract.View> {

    /**
     * Set to null in onDestroy together with appManager, imageLoader and application; none of the
     * request methods here read these four fields.
     */
    RxErrorHandler errorHandler;

    AppManager appManager;

    ImageLoader imageLoader;

    Application application;

    public CommitRebatePresenter(RebateContract.Model model, RebateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 校验福利号
     */
    public void checkWelfareAccount(String welfareAccount) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", welfareAccount);
        // The account is the only entry before addGetParams. An error that is still failing after
        // the two retries goes to handleError, which prints it and shows its message.
        mModel.checkWelfareAccount(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(welfareAccountResult -> handleWelfareAccount(welfareAccountResult), throwable -> handleError(throwable));
    }

    /**
     * Used by the welfare account check and the submit request. The view may already be gone, so it is null-checked
     * before the throwable's message is shown.
     */
    private void handleError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (mRootView != null) {
            mRootView.showMessage(throwable.getMessage());
        }
    }

    private void handleWelfareAccount(WelfareAccountResult welfareAccountResult) throws Exception {
        // Code 0 with data shows the account. Code 0 without data falls back to the server
        // message, as does any code other than 1001.
        if (welfareAccountResult.getCode() == 0) {
            if (welfareAccountResult.getData() != null) {
                mRootView.showWelfareAccount(welfareAccountResult.getData());
            } else {
                mRootView.showMessage(welfareAccountResult.getMessage());
            }
        } else {
            if (welfareAccountResult.getCode() == 1001) {
                mRootView.showLoginExpired();
            } else {
                mRootView.showMessage(welfareAccountResult.getMessage());
            }
        }
    }

    /**
     * 提交申请
     */
    public void submitRebateApply(
            String welfareId,//福利id
            String classifyGameId,//游戏id
            int activityType,//福利所属的活动类型
            String phone, //电话号码
            String rebateAccount,//返利号
            String roleName,
            String server,
            String joinActivity,
            int isApplyMore,//是否有多次申请
            String playfulness,//游戏心得
            boolean isFromFloatViewOrIntegral,//是否来自悬浮窗或积分兑换
            int imageId,
            String startGameTime
    ) {
        // Keys are the server's names, so classifygameId, phoneAccount and isApplyAgain carry
        // classifyGameId, phone and isApplyMore. appUserId comes from AppParamsUtils, not from the
        // caller, and platformId is the constant 6 on every submit.
        Map<String, Object> map = new HashMap<>();
        map.put("welfareId", welfareId);
        map.put("classifygameId", classifyGameId);
        map.put("activityType", activityType);
        map.put("phoneAccount", phone);
        map.put("account", rebateAccount);
        map.put("roleName", roleName);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("server", server);
        map.put("platformId", 6);
        map.put("playerRemark", playfulness);
        map.put("joinActivity", joinActivity);
        map.put("isApplyAgain", isApplyMore);

        // Only a non-empty start time is sent. string2Millis gives milliseconds, and integer
        // division truncates them to whole seconds, which are sent as a string: 1700000000999 ms
        // becomes "1700000000".
        if (!StringUtil.isEmpty(startGameTime)) {
            long openServerTime = TimeUtils.string2Millis(startGameTime) / 1000L;
            map.put("openserverTime", "" + openServerTime);
        }
        // An imageId of 0 is treated as no image, so the key is left out rather than sent as 0.
        if (imageId != 0) {
            map.put("imageId", imageId);
        }

        // applySrc records the entry point: 4 when the apply came from the float view or an
        // integral exchange, otherwise 2.
        if (isFromFloatViewOrIntegral) {
            map.put("applySrc", 4);
        } else {
            map.put("applySrc", 2);
        }
        // The reply goes to handleCommitResult, and a failure that survives two immediate retries
        // reaches handleError.
        mModel.submitRebateApply(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(commitRebateResult -> handleCommitResult(commitRebateResult), throwable -> handleError(throwable));
    }

    /**
     * Failures of the price and apply-info requests are only printed, and the view is not
     * told.
     */
    private void printError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    private void handleCommitResult(CommitRebateResult commitRebateResult) throws Exception {
        // Success passes the whole result to the view and 1001 asks for login. Any other code goes
        // through showError, not showMessage as in the welfare account check.
        if (commitRebateResult.getCode() == 0) {
            mRootView.showCommitResult(commitRebateResult);
        } else {
            if (commitRebateResult.getCode() == 1001) {
                mRootView.showLoginExpired();
            } else {
                mRootView.showError(commitRebateResult.getMessage());
            }

        }
    }

    /**
     * 检测返利价格
     */
    public void checkRebatePrice(int activityType, String accountType, String joinTime, int welfareId, String startGameTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityType", activityType);
        map.put("account", accountType);
        // Unlike startGameTime, joinTime is only null-checked, so an empty string is still sent as
        // joinTime.
        if (joinTime != null) {
            map.put("joinTime", joinTime);
        }
        // welfareId is an int here, while submitRebateApply takes it as a String.
        map.put("welfareId", welfareId);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        if (!StringUtil.isEmpty(startGameTime)) {
            long stamp = TimeUtils.string2Millis(startGameTime) / 1000L;
            map.put("openserverTime", "" + stamp);
        }
        // Transport failures here are only printed by printError; server error codes still reach
        // the view through handleCheckPrice.
        mModel.checkRebatePrice(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(checkPriceResult -> handleCheckPrice(checkPriceResult), throwable -> printError(throwable));
    }

    private void handleCheckPrice(CheckPriceResult checkPriceResult) throws Exception {
        if (checkPriceResult.getCode() == 0) {
            mRootView.showCheckPrice(checkPriceResult);
        } else {
            if (checkPriceResult.getCode() == 1001) {
                mRootView.showLoginExpired();
            } else {
                mRootView.showError(checkPriceResult.getMessage());
            }
        }
    }

    /**
     * 检测申请信息
     */
    public void checkApplyInfo(int welfareId, String phone, String joinActivityTime, String startGameTime) {
        Map<String, Object> map = new HashMap<>();
        // The phone number is sent under the key account. joinActivity and openserverTime are
        // added only when their strings are non-empty, and the time becomes whole seconds as in
        // submitRebateApply.
        map.put("account", phone);
        map.put("welfareId", welfareId);
        if (!StringUtil.isEmpty(joinActivityTime)) {
            map.put("joinActivity", joinActivityTime);
        }
        if (!StringUtil.isEmpty(startGameTime)) {
            long stamp = TimeUtils.string2Millis(startGameTime) / 1000L;
            map.put("openserverTime", "" + stamp);
        }
        mModel.checkApplyInfo(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(applyInfoResult -> handleApplyInfo(applyInfoResult), throwable -> printError(throwable));
    }

    private void handleApplyInfo(CheckApplyInfoResult applyInfoResult) throws Exception {
        // 1001 is checked before 0; since the codes differ, this order gives the same result as
        // the other handlers.
        if (applyInfoResult.getCode() == 1001) {
            mRootView.showLoginExpired();
        } else {
            if (applyInfoResult.getCode() == 0) {
                mRootView.showApplyInfo(applyInfoResult);
            } else {
                mRootView.showError(applyInfoResult.getMessage());
            }
        }
    }

    public void getRebateInfo(int welfareType, int welfareId) {
        Map<String, Object> http = new HashMap<>();
        // Only welfareId is sent. A failed request is logged at debug level under the tag
        // getRebateInfo, and the view is not told.
        http.put("welfareId", welfareId);
        mModel.getRebateInfo(addGetParams(http))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(rebateInfoResult -> handleRebateInfo(rebateInfoResult), throwable -> logRebateInfoError(throwable));
    }

    private void handleRebateInfo(RebateInfoResult rebateInfoResult) throws Exception {
        // Every code except 1001 is passed to showRebateInfo, including non-zero error codes, so
        // the view must read the code itself.
        if (rebateInfoResult.getCode() == 1001) {
            mRootView.showLoginExpired();
        } else {
            mRootView.showRebateInfo(rebateInfoResult);
        }
    }

    private void logRebateInfoError(Throwable throwable) throws Exception {
        LogUtils.d("getRebateInfo", throwable.getMessage());
    }

    /**
     * 粉丝团邀请
     */
    public void bindFanUser(int welfareId, String inviteCode) {
        Map<String, Object> http = new HashMap<>();
        http.put("welfareId", welfareId);
        // The invite code is sent under the key fanUserName.
        http.put("fanUserName", inviteCode);

        // Failures use logRebateInfoError, so they are logged under the getRebateInfo tag.
        mModel.bindFanUser(addGetParams(http))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(baseResult -> handleBindFanUser(baseResult), throwable -> logRebateInfoError(throwable));
    }

    private void handleBindFanUser(BaseResult baseResult) throws Exception {

    }

    public void uploadImages(List<String> imagePathList) {
        // The whole list goes into a single buildMultipartBody call with the argument 4 and a
        // single model request. Failures are logged at error level under updataImg.
        mModel.uploadImages(buildMultipartBody(imagePathList, 4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(uploadResult -> handleUpload(uploadResult), throwable -> logUploadError(throwable));
    }

    private void logUploadError(Throwable throwable) throws Exception {
        LogUtils.e("updataImg", throwable.getMessage());
    }

    private void handleUpload(UploadResult uploadResult) throws Exception {
        // There is no 1001 branch: any non-zero code, an expired login included, goes to
        // showError.
        if (uploadResult.getCode() == 0) {
            mRootView.showUpload(uploadResult);
        }  else {
            mRootView.showError(uploadResult.getMessage());
        }
    }

    public void checkOpenServerTime(int welfareId, String openServerTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("welfareId", welfareId);
        // Unlike the other requests, the time is converted with no emptiness check, so callers
        // must pass a value string2Millis accepts.
        long openTime = TimeUtils.string2Millis(openServerTime) / 1000L;
        map.put("openserverTime", "" + openTime);
        mModel.checkOpenServerTime(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(checkOpenServerTimeResult -> handleOpenServerTime(checkOpenServerTimeResult), throwable -> error(throwable));
    }

    /**
     * Failures of the open-server-time check are logged at debug level only; the view is not told.
     */
    private void error(Throwable throwable) throws Exception {
        LogUtils.d("checkOpenServerTime", throwable.getMessage());
    }

    private void handleOpenServerTime(CheckOpenServerTimeResult result) throws Exception {
        // The result reaches the view whatever its code, so the view decides how to read it.
        mRootView.showOpenServerTime(result);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four fields are dropped so the presenter holds no
        // reference to them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
