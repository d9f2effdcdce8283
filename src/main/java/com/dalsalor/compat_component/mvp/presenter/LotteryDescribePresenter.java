package com.dalsalor.compat_component.mvp.presenter;

import java.util.HashMap;

import app.contract.LotteryDescribeModel;
import app.contract.LotteryDescribeView;

/**
 * The blind-box rules of one activity: asks the model for its description and hands the answer
 * to the view through LotteryDescribeCallback.
 */
public class LotteryDescribePresenter extends BasePresenter<LotteryDescribeModel, LotteryDescribeView> {

    public LotteryDescribePresenter(LotteryDescribeModel model, LotteryDescribeView view) {
        super(model, view);
    }

    public final void requestLotteryDescribe(String actId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("actId", actId);
        addGetParams(map);
        mRootView.showLoading();
        mModel.requestLotteryDescribe(map, new LotteryDescribeCallback(this));
    }
}
