/*
 * Deletes one welfare record when the Kotlin callback is invoked. It builds a post body holding
 * only the bean's id and sends it through the presenter's model. The request runs on the io
 * scheduler, and its result or error is delivered on the main thread. The success consumer
 * receives both the presenter and the bean, so it can act on the record that was deleted.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalsalor.compat_component.mvp.model.entity.WelfareRecordBean;
import com.dalsalor.compat_component.mvp.presenter.CommitRebatePresenter;
import com.dalsalor.compat_component.mvp.presenter.DeleteWelfareRecordConsumer;
import com.dalsalor.compat_component.mvp.presenter.DeleteWelfareRecordErrorConsumer;
import com.dalsalor.compat_component.utils.PostParamsUtils;

import java.util.HashMap;


public final class CommitRebateDeleteCallback implements kotlin.jvm.functions.Function0<Object> {

    public final CommitRebateActivity activity;

    public final WelfareRecordBean bean;

    public CommitRebateDeleteCallback(CommitRebateActivity activity, WelfareRecordBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public Object invoke() {
        CommitRebatePresenter presenter = activity.mPresenter;
        HashMap map = new HashMap<>();
        map.put("id", bean.getId());
        // RetryWithDelay(2, 0) resubscribes up to two more times with no wait, so one delete can
        // be sent up to three times before the error consumer is called.
        presenter.mModel.postDeleteWelfareRecord(PostParamsUtils.buildPostBody(map))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new DeleteWelfareRecordConsumer(presenter, bean),
                        new DeleteWelfareRecordErrorConsumer());
        // Function0 must return a value; nothing is produced here, so null is returned once the
        // request has been started.
        return null;
    }
}
