/*
 * Loads paged open-server entries for a chosen weekday and server type and passes them to a list
 * view. loadOpenServers builds the query and prepares a success consumer and an error consumer. It
 * then subscribes, with the request running on an IO thread and both consumers on the main thread,
 * and passes the Disposable returned by subscribe to a(...). The success consumer treats a refresh
 * and a load-more differently when the page is empty. A non-zero code produces no view call at
 * all.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameOpenServerFragmentContract.GameOpenServerFragmentModel;
import com.dalsalor.buff.mvp.contract.GameOpenServerFragmentContract.GameOpenServerFragmentView;
import com.dalsalor.buff.mvp.model.entity.GameOpenServerResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Describe :开服开测list的fragment里面的功能代码
 */
public class GameOpenServerFragmentPresenter extends BasePresenter<GameOpenServerFragmentModel, GameOpenServerFragmentView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;

    public GameOpenServerFragmentPresenter(GameOpenServerFragmentModel model, GameOpenServerFragmentView rootView) {
        super(model, rootView);
    }

    /**
     * 加载开服数据
     * @param weekIndex 周几
     * @param pageNo 页数
     * @param pageSize 每页的条数
     * @param classifygameid 开服类型
     * @param refresh 加载更多OR刷新
     */
    public void loadOpenServers(int weekIndex,int pageNo,int pageSize,int classifygameid,boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // weekIndex is zero-based while timeType is sent one-based: weekIndex 0 becomes timeType
        // 1, and weekIndex 6 becomes 7.
        map.put("timeType", weekIndex + 1);
        // classifygameid is sent under the key openServerType.
        map.put("openServerType", classifygameid);
        Consumer<GameOpenServerResult> listConsumer = new Consumer<GameOpenServerResult>() {
            @Override
            public void accept(GameOpenServerResult pageBeanResult) throws Exception {
                handleResult(pageBeanResult);
            }

            public void handleResult(GameOpenServerResult pageBeanResult) throws Exception {
                if (pageBeanResult.getCode() == 0) {
                    // On refresh, any non-null page is shown, even one with an empty result list,
                    // so the view is handed an empty list with refresh true. Only a null page
                    // gives showNoData.
                    if (refresh) {
                        if (pageBeanResult.getDataPage()!=null){
                            h.showOpenServerList(pageBeanResult.getDataPage().getResult(),refresh);
                        }else {
                            h.showNoData();
                        }
                    } else {
                        // On load-more, an empty result list also gives showNoData. For example,
                        // pageNo 4 returning zero rows calls showNoData rather than passing an
                        // empty list.
                        if (pageBeanResult.getDataPage() !=null && pageBeanResult.getDataPage().getResult().size() > 0) {
                            h.showOpenServerList(pageBeanResult.getDataPage().getResult(),refresh);
                        } else {
                            h.showNoData();
                        }
                    }
                }
            }
        };
        // The raw Consumer is accepted as the error callback of subscribe. The cast in accept
        // holds because RxJava hands only Throwables to that callback.
        Consumer errorConsumer = new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleError((Throwable) o);
            }

            public void handleError(final Throwable throwable) throws Exception {
                if (h != null) {
                    h.showErrorMessage("网络异常");
                }
            }
        };
        // Both consumers run on the main thread after up to two immediate retries, so
        // errorConsumer sees only the last failure.
        a(g.getOpenServerList(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(listConsumer, errorConsumer));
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
