/*
 * Links a user-comment model and view through the framework base presenter and sends no requests
 * of its own. Its only behavior is onDestroy, which runs the base teardown and then clears the
 * four held references.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.UserCommentContractModel;
import app.contract.UserCommentContractView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserCommentPresenter extends com.jess.arms.mvp.BasePresenter<UserCommentContractModel, UserCommentContractView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager cacheManager;

    public UserCommentPresenter(UserCommentContractModel model, UserCommentContractView userCommentView) {
        super(model, userCommentView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
