/*
 * Loads the complete tag list for the whole-classification screen. loadWholeTagList passes an
 * empty map through addGetParams and retries a failed request twice. On the main thread it then
 * gives the result to the view or shows a network error message. onDestroy drops the held fields
 * once the base presenter has torn down.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ClassifyWholeContract;
import com.dalsalor.buff.mvp.model.entity.ClassifyTagListResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ClassifyWholePresenter extends BasePresenter<ClassifyWholeContract.ClassifyWholeModel, ClassifyWholeContract.ClassifyWholeView>{

    public ClassifyWholePresenter(ClassifyWholeContract.ClassifyWholeModel model, ClassifyWholeContract.ClassifyWholeView view) {
        super(model, view);
    }

    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;


    public void loadWholeTagList(){
        Map<String,Object> params = new HashMap<>();

        model.getWholeTagList(addGetParams(params)).subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ClassifyTagListResult>() {
                    @Override
                    public void accept(ClassifyTagListResult result) throws Exception {
                        // Every emitted result goes straight to showWholeTagList, whatever its
                        // code.
                        view.showWholeTagList(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This consumer runs only after the two retries have also failed, so the
                        // message marks a final failure.
                        if (view != null) {
                            view.showError("网络异常");
                        }
                    }
                });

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
