package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.data_component.model.BaseDataModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Receives the answer to marking a welfare's gift codes copied: the codes are already shown as
 * copied, so a success needs nothing more and a failure goes to the app's error handler.
 */
public final class PrizeSelectPresenter implements Observer<BaseDataModel<Object>> {

    private final RxErrorHandler errorHandler;

    public PrizeSelectPresenter(RxErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseDataModel<Object> result) {
    }

    @Override
    public void onError(Throwable e) {
        errorHandler.getHandlerFactory().handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
