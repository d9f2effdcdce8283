/*
 * Requests one page of gift records through g.getMyGiftList, sending pageNo and appUserId through
 * addGetParams. The MyGiftListResult is dispatched to methods on h by its code. The call is
 * subscribed and observed on the a_2 schedulers, and RetryWithDelay(2, 0) lets it resubscribe
 * twice before the error consumer runs. b() calls super.b() and then nulls the four held fields.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MyGiftContract.MyGiftModel;
import com.dalsalor.buff.mvp.contract.MyGiftContract.MyGiftView;
import com.dalsalor.buff.mvp.model.entity.MyGiftListResult;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyGiftPresenter extends BasePresenter<MyGiftModel, MyGiftView> {
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public MyGiftPresenter(MyGiftModel model, MyGiftView rootView) {
        super(model, rootView);
    }

    /**
     * 加载领取记录列表
     *
     * @param pageNo 当前页数
     */
    public void loadGiftList(final int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        g.getMyGiftList(addGetParams(map))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<MyGiftListResult>() {
                    @Override
                    public void accept(MyGiftListResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(MyGiftListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Page 1 or lower replaces the list through showGiftList. Later pages
                            // append through loadMoreGiftList.
                            if (pageNo > 1) {
                                h.loadMoreGiftList(result);
                            } else {
                                h.showGiftList(result);
                            }
                        } else if (result.getCode() == 1001) {
                            // Code 1001 calls needLogin. Any other nonzero code shows the server
                            // message.
                            h.needLogin();
                        } else {
                            h.showErrorMessage(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // A failure is not logged here. While h is non-null, it receives the fixed
                        // text 网络异常 through showErrorMessage.
                        if (h != null) {
                            h.showErrorMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
