/*
 * Loads the paged message list for the message screen. loadMessages builds the page parameters and
 * sends them through the model on an IO thread, then hands the reply to the view on the main
 * thread. The page number decides whether the view replaces its list or appends to it. A non-zero
 * response code or a failed request ends in showError instead. onDestroy drops the injected
 * references once the base presenter has been torn down.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MessageContract;
import com.dalsalor.buff.mvp.model.entity.MessageResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 消息页面
 */

public class MessagePresenter extends BasePresenter<MessageContract.MessageModel, MessageContract.MessageView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public MessagePresenter(MessageContract.MessageModel model, MessageContract.MessageView rootView) {
        super(model, rootView);
    }

    /**
     * 加载消息
     *
     * @param pageIndex 页码
     */
    public void loadMessages(final int pageIndex) {
        // Page size is fixed at 10, and pageNo is passed as given, so page 1 is the first page
        // here.
        Map<String, Object> itemMap = new HashMap<>();
        itemMap.put("pageSize", 10);
        itemMap.put("pageNo", pageIndex);
        // The base presenter's addGetParams takes the page map, and its result is what the model
        // sends.
        Map<String, Object> map = addGetParams(itemMap);
        // A failed request is resubscribed up to two more times with no delay before the error
        // consumer runs.
        mModel.getMessages(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<MessageResult>() {
                    @Override
                    public void accept(MessageResult o) throws Exception {
                        if (o.getCode() == 0) {
                            // Any page above 1 is appended: pageIndex 2 appends, while pageIndex 1
                            // (or 0) replaces the list.
                            if (pageIndex > 1) {
                                mRootView.appendMessages(o);
                            } else {
                                mRootView.showMessages(o);
                            }
                        } else {
                            mRootView.showError(o.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only failures left after the retries reach here, and they show a fixed
                        // network message.
                        if (mRootView != null) {
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the destroyed presenter no longer holds the injected
        // objects.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
