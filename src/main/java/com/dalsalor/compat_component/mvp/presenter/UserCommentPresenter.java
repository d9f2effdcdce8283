package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.usercomment.UserCommentModel;
import com.dalsalor.buff.mvp.contract.usercomment.UserCommentView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Comment presenter with no requests of its own; it only clears its fields when destroyed.
 */
public class UserCommentPresenter extends com.jess.arms.mvp.BasePresenter<UserCommentModel,UserCommentView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.a.c imageLoader;
    com.jess.arms.b.d cacheManager;

    public UserCommentPresenter(UserCommentModel model, UserCommentView userCommentView) {
        super(model, userCommentView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the held fields are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
