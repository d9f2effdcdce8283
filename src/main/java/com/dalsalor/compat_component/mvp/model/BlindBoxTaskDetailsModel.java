/*
 * Four CommonService calls for the blind box task screen: three reads by query map and one post
 * with a prepared body. None subscribes, so threading and error handling are the caller's. Only
 * receiveBlindBoxTask keeps its element type; the three reads come back as raw Observables,
 * although the service declares typed results for them.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskReceiveEntity;
import com.dalsalor.data_component.model.BaseDataModel;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.BlindBoxTaskModel;
import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 盲盒任务：用户道具、任务详情、实付金额与领取任务奖励。
 */
public class BlindBoxTaskDetailsModel extends BaseModel implements BlindBoxTaskModel {

    public BlindBoxTaskDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable queryBlindBoxInfo(HashMap queryMap) {
        // This read goes to getBoxUserInfo, whose declared result is BaseDataModel of
        // BlindBoxUserInfo, although the Observable is handed back raw.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBoxUserInfo(queryMap);
    }

    /**
     * The paid amounts of the activity, shown by the pay details dialog.
     */
    @Override
    public Observable getBoxTaskPayMoney(HashMap queryMap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBoxTaskPayMoney(queryMap);
    }

    @Override
    public Observable<BaseDataModel<BlindBoxTaskReceiveEntity>> receiveBlindBoxTask(RequestBody body) {
        // The body is forwarded untouched to receiveBoxTask, so the caller encodes it before this
        // call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).receiveBoxTask(body);
    }

    @Override
    public Observable queryBlindBoxDetails(HashMap queryMap) {
        // Task details come from getBoxTaskDetails, typed BlindBoxTaskDetailsEntity in the service
        // and raw here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBoxTaskDetails(queryMap);
    }
}
