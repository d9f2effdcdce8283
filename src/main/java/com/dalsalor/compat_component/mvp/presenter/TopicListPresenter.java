/*
 * Requests one page of topics for a tag through the TopicListContractModel, sending tagId, pageNo
 * and pageSize as query parameters. The request runs on the io scheduler, is retried up to twice,
 * and its result is delivered on the main thread. The response code picks the view call: 0 shows
 * the page, 1001 marks the end of the list, and any other code shows the server's message.
 * onDestroy runs the base teardown and then nulls the four framework fields.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.TopicListResult;

import app.contract.TopicListContractModel;
import app.contract.TopicView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Topic list presenter that loads pages of ten topics for one tag.
 */
public class TopicListPresenter extends BasePresenter<TopicListContractModel,TopicView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager cacheManager;

    public TopicListPresenter(TopicListContractModel model, TopicView topicListView) {
        super(model, topicListView);
    }

    /**
     * pageNo 1 or lower replaces the shown list; anything above 1 appends to it.
     */
    public void loadTopicList(int tagId,int pageNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tagId", tagId);
        params.put("pageNo", pageNo);
        // The page size is fixed at 10, so only pageNo changes between calls for the same tag.
        params.put("pageSize", 10);
        mModel.getTopicList((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<TopicListResult>() {
                    @Override
                    public void accept(TopicListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Pages above 1 go to showTopicList and pages 1 or lower go to
                            // showTopicMore; for example, pageNo 2 calls showTopicList and pageNo
                            // 1 calls showTopicMore.
                            if(pageNo>1){
                                mRootView.showTopicList(result);
                            }else{
                                mRootView.showTopicMore(result);
                            }
                        } else if (result.getCode() == 1001) {
                            // Code 1001 is reported through onTopicEnd as the end of the list, not
                            // as an error.
                            mRootView.onTopicEnd();
                        } else {
                            mRootView.showTopicError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // After the two retries, a network or parsing failure shows a fixed
                        // message; unlike the success consumer, this one checks for a detached
                        // view.
                        if (mRootView != null) {
                            mRootView.showTopicError("网络异常");
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the held fields after the base teardown so they are not kept past the view.
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
