package com.dalsalor.compat_component.mvp.presenter;

import android.support.v4.media.MapHelper;
import android.support.v4.media.RequestHelper;
import app.contract.WelfareRecordModel;
import app.contract.WelfareView;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.compat_component.mvp.model.entity.CheckApplyInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.CommitRebateResult;
import rxandroid.AndroidSchedulers;
import rxschedulers.IoSchedulers;

import java.util.HashMap;

public class CommitRebatePresenter extends BasePresenter<WelfareRecordModel, WelfareView> {
    public CommitRebatePresenter(WelfareRecordModel model, WelfareView view) {
        super(model, view);
    }

    /**
     * joinTime is left out only when null, so an empty string is still sent. openserverTime is
     * left out when StringUtil.isEmpty reports it empty.
     */
    public final void queryRebateInfo(int activityType, int welfareId, String account, String joinTime, String openserverTime) {
        HashMap<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("activityType", activityType);
        parameterMap.put("account", account);
        if (joinTime != null) {
            parameterMap.put("joinTime", joinTime);
        }
        parameterMap.put("welfareId", welfareId);
        String userId = AppParamsUtils.getAppUserId();
        parameterMap.put("appUserId", userId);
        if (!StringUtil.isEmpty(openserverTime)) {
            // Parsed time in milliseconds divided by 1000 and sent as a String. For example,
            // 1600000000999 becomes "1600000000" when the parse result is integral.
            parameterMap.put("openserverTime", "" + TimeUtils.string2Millis3(openserverTime) / 1000);
        }
        prepareParams(parameterMap);
        RequestHelper.withRetry(2, 0, mModel.requestWelfareA(parameterMap)
                .subscribeOn(IoSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new RebateInfoConsumer(this), new RebateInfoErrorConsumer());

    }

    /**
     * The roleId argument is sent under the key "account", the same key queryRebateInfo uses for
     * its account.
     */
    public final void checkApplyInfo(int welfareId, String roleId, String joinActivity, String openserverTime) {
        HashMap<String, Object> paraMap = RequestHelper.mapOf("account", roleId);
        paraMap.put("welfareId", welfareId);
        if (!StringUtil.isEmpty(joinActivity)) {
            paraMap.put("joinActivity", joinActivity);
        }
        if (!StringUtil.isEmpty(openserverTime)) {
            paraMap.put("openserverTime", "" + TimeUtils.string2Millis3(openserverTime) / 1000);
        }
        prepareParams(paraMap);
        RequestHelper.withRetry(2, 0, mModel.requestWelfareG(paraMap)
                .subscribeOn(IoSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe((CheckApplyInfoResult result) -> {
                    // Code 1001 resets the welfare state, 0 shows the check result, and any other
                    // code shows the server message.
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
     * The map goes through buildRequestBody and is never passed to prepareParams, unlike the other
     * requests here.
     */
    public final void submitRebate(String welfareId, String classifygameId, int activityType, String phoneAccount,
                             String roleId, String roleName, String mAreaCode, String joinActivity, int isApplyAgain,
                             String remarkStr, boolean isHotGame, int imageId, String openserverTime) {
        HashMap<String, Object> map = MapHelper.mapOfTwo("welfareId", welfareId, "classifygameId", classifygameId);
        map.put("activityType", activityType);
        map.put("phoneAccount", phoneAccount);
        map.put("account", roleId);
        map.put("roleName", roleName);
        String userId = AppParamsUtils.getAppUserId();
        map.put("appUserId", userId);
        map.put("server", mAreaCode);
        // platformId is always 6. applySrc is 4 for a hot game and 2 otherwise.
        map.put("platformId", 6);
        map.put("playerRemark", remarkStr);
        map.put("joinActivity", joinActivity);
        map.put("isApplyAgain", isApplyAgain);
        if (!StringUtil.isEmpty(openserverTime)) {
            map.put("openserverTime", "" + TimeUtils.string2Millis3(openserverTime) / 1000);
        }
        // An imageId of 0 means no image, so the key is left out.
        if (imageId != 0) {
            map.put("imageId", imageId);
        }
        if (isHotGame) {
            map.put("applySrc", 4);
        } else {
            map.put("applySrc", 2);
        }
        RequestHelper.withRetry(2, 0, mModel.submitWelfare(buildRequestBody(map))
                .subscribeOn(IoSchedulers.IO)
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe((CommitRebateResult result) -> {
                    // Same code handling as checkApplyInfo, tested in the other order. The codes
                    // are distinct, so the order does not change the outcome.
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

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
