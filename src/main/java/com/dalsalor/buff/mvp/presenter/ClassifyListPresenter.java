/*
 * Fetches the classification tags for the upper tab row. loadTagList sends an empty param map
 * through addGetParams and retries a failure twice. On the main thread it passes the whole result
 * to the view, or shows a network error message through handleError. onDestroy clears the held
 * fields after the base teardown.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ClassifyListContract;
import com.dalsalor.buff.mvp.model.entity.ClassifyTagListResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ClassifyListPresenter extends BasePresenter<ClassifyListContract.ClassifyListModel, ClassifyListContract.ClassifyListView>{

    public ClassifyListPresenter(ClassifyListContract.ClassifyListModel model, ClassifyListContract.ClassifyListView view) {
        super(model, view);
    }

    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;


    /**
     * 加载上方分类标签
     */
    public void loadTagList(){
        Map<String,Object> params = new HashMap<>();

        model.getTagList(addGetParams(params)).subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ClassifyTagListResult>() {
                    @Override
                    public void accept(ClassifyTagListResult result) {

                        // The result is passed on without checking its code, so the view has to
                        // handle non-success responses itself.
                        view.showTagList(result);

                    }
                }, throwable -> ClassifyListPresenter.this.handleError(throwable));
    }

    private void handleError(Throwable throwable) throws Exception {
        // The null check stops a late error from throwing when no view is held.
        if (view != null) {
            view.showError("网络异常");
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
