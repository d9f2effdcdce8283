/*
 * Loads one page of a classified list for a fragment's view. loadList builds the query params and
 * picks one of two model requests, depending on whether the whole category is wanted. A failed
 * request is retried twice, and the page or an error message reaches the view on the Android main
 * thread. onDestroy clears the four held fields after the base presenter's own teardown.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ClassifyListContract2;
import com.dalsalor.buff.mvp.model.entity.ClassifyXjhuiListFragmentResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ClassifyListFragmentPresenter extends BasePresenter<ClassifyListContract2.ClassifyListFragmentModel, ClassifyListContract2.ClassifyListFragmentView>{

    public ClassifyListFragmentPresenter(ClassifyListContract2.ClassifyListFragmentModel model, ClassifyListContract2.ClassifyListFragmentView view) {
        super(model, view);
    }

    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;


    /**
     * 加载游戏、热点、最新数据
     */
    public void loadList(final int tagId, final int pageNo, int sameType, final int hotOrNew, final int userId, final boolean isPull, boolean isClassifyAll){

        // Paging is fixed at ten items per page, and pageNo is sent exactly as the caller gives
        // it.
        Map<String,Object> params = new HashMap<>();
        params.put("pageNo",pageNo);
        params.put("pageSize",10);
        // The all-categories request carries only paging, so tagId, hotOrNew and userId are sent
        // only for a single-tag list.
        if (!isClassifyAll){
            params.put("bufftagId",tagId);
            params.put("hotornew",hotOrNew);
            params.put("userId",userId);
        }

        Consumer<ClassifyXjhuiListFragmentResult> onNext = new Consumer<ClassifyXjhuiListFragmentResult>()  {
            @Override
            public void accept(ClassifyXjhuiListFragmentResult result) throws Exception {
                // A non-zero code or a missing data page leaves the view untouched. Otherwise a
                // page past the end triggers showNoMore. With pageNo 3 and totalPages 2 the view
                // is told there is no more, while pageNo 2 of 2 still shows the list, with isPull
                // and hotOrNew passed through.
                if (result.getCode() == 0 && result.getDataPage() != null){
                    if (pageNo <= result.getDataPage().getTotalPages()) {
                        view.showList(result.getDataPage(),isPull,hotOrNew);
                    } else {
                        view.showNoMore();
                    }
                }

            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.showError("网络异常");
                }
            }
        };

        // Both branches share one onNext and one onError consumer and hand their subscription to
        // addDisposable; they differ only in which model method is called.
        if (isClassifyAll) {
            addDisposable(model.getClassifyAllList(addGetParams(params)).subscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(onNext, onError));
        }else {
            addDisposable(model.getClassifyList(addGetParams(params)).subscribeOn(Schedulers.b())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(onNext, onError));
        }





    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
