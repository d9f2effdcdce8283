/*
 * Loads the classify tag list for a view. loadClassifyTags fills a parameter map only through
 * addGetParams and requests the list on the IO scheduler. It delivers the result on the Android
 * main thread and resubscribes up to two more times, with no delay, on failure. The result goes to
 * showClassifyTags without a code check. An error that survives the retries shows the fixed
 * message 网络异常.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.ClassifyTagView;
import app.contract.ClassifyWholeContractModel;
import com.dalsalor.compat_component.mvp.model.entity.ClassifyTagListResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import java.util.HashMap;

public class ClassifyWholePresenter extends BasePresenter<ClassifyWholeContractModel, ClassifyTagView> {
    public ClassifyWholePresenter(ClassifyWholeContractModel model, ClassifyTagView view) {
        super(model, view);
    }

    public final void loadClassifyTags() {
        HashMap<String, Object> paraMap = new HashMap<>();
        addGetParams(paraMap);
        ((io.reactivex.Observable<ClassifyTagListResult>) mModel.getClassifyTagList(paraMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe((ClassifyTagListResult result) -> {
                    // Both callbacks check mRootView first, because the view may be null by the
                    // time the response arrives.
                    if (mRootView != null) {
                        mRootView.showClassifyTags(result);
                    }
                }, (Throwable throwable) -> {
                    if (mRootView != null) {
                        mRootView.showMessage("网络异常");
                    }
                });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

}
