package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.NewWelfareActContract.NewWelfareActModel;
import com.dalsalor.buff.mvp.contract.NewWelfareActContract.NewWelfareActView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes no requests of its own. It extends com.jess.arms.mvp.BasePresenter directly, and b()
 * clears the four references after super.b().
 */
public class NewWelfareActPresenter extends com.jess.arms.mvp.BasePresenter<NewWelfareActModel, NewWelfareActView> {
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public NewWelfareActPresenter(NewWelfareActModel model, NewWelfareActView rootView) {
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
