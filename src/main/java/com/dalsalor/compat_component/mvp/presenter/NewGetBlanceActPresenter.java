package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.NewGetBlanceActContract.NewGetBlanceActModel;
import com.dalsalor.buff.mvp.contract.NewGetBlanceActContract.NewGetBlanceActView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes no requests of its own. It extends com.jess.arms.mvp.BasePresenter directly rather than
 * this package's BasePresenter, and clears its four references in b().
 */
public class NewGetBlanceActPresenter extends com.jess.arms.mvp.BasePresenter<NewGetBlanceActModel, NewGetBlanceActView> {
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public NewGetBlanceActPresenter(NewGetBlanceActModel model, NewGetBlanceActView rootView) {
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
