package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.NewOpenSerActContract.NewOpenSerActModel;
import com.dalsalor.buff.mvp.contract.NewOpenSerActContract.NewOpenSerActView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes no requests of its own. It extends com.jess.arms.mvp.BasePresenter directly, and b()
 * clears the four references after super.b().
 */
public class NewOpenSerActPresenter extends com.jess.arms.mvp.BasePresenter<NewOpenSerActModel, NewOpenSerActView> {
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public NewOpenSerActPresenter(NewOpenSerActModel model, NewOpenSerActView rootView) {
        super(model, rootView);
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
