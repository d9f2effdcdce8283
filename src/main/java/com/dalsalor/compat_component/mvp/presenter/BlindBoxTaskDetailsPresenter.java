/*
 * Claims a blind box task reward by wrapping the task id in a one-entry map and sending it as a
 * JSON body. The reply goes to the shared consumer pair tagged KIND_RECEIVE.
 */
package com.dalsalor.compat_component.mvp.presenter;

import java.util.HashMap;

import app.contract.BlindBoxTaskModel;
import app.contract.BlindBoxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 盲盒任务详情：领取任务奖励（其余请求由页面直接经 mModel 发出）。
 */
public class BlindBoxTaskDetailsPresenter extends BasePresenter<BlindBoxTaskModel, BlindBoxView> {

    public BlindBoxTaskDetailsPresenter(BlindBoxTaskModel model, BlindBoxView view) {
        super(model, view);
    }

    /**
     * The answer, success or not, goes to showTaskReceiveResult.
     */
    public void receiveTask(String taskId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        // The request runs on an IO thread and its callbacks on the main thread. A failure is
        // retried up to twice with no delay; after that, the error consumer shows the network
        // message and leaves the loading dialog open.
        mModel.receiveBlindBoxTask(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new BlindBoxTaskDetailsSuccessConsumer(this, BlindBoxTaskDetailsSuccessConsumer.KIND_RECEIVE),
                        new BlindBoxTaskDetailsErrorConsumer(this, BlindBoxTaskDetailsSuccessConsumer.KIND_RECEIVE));
    }
}
