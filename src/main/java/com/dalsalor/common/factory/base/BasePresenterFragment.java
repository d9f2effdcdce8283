/*
 * Base fragment for the MVP view layer, typed by a presenter and a model. It has subclasses build
 * their presenter once the fragment is attached, and it sends loading and int-resource error
 * states to the placeholder view from BaseFragment. It destroys the presenter when the fragment
 * itself is destroyed.
 */
package com.dalsalor.common.factory.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalsalor.common.factory.mvp.BaseContract;

public abstract class BasePresenterFragment<Presenter extends BaseContract.Presenter,
        Model extends BaseContract.Model> extends BaseFragment implements BaseContract.View<Presenter> {
    protected Presenter mPresenter;
    protected Model mModel;
    private Activity activity;

    /**
     * initPresenter runs after super.onAttach, so subclasses build the presenter on an attached
     * fragment; the activity is cached only on the first attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //在Attach之后调用initPresenter
        initPresenter();
        if (activity == null) {
            activity = getActivity();
        }
    }

    protected abstract Presenter initPresenter();

    /**
     * The int is a string resource id, resolved with getString when no placeholder view is
     * present.
     */
    @Override
    public void showError(int str) {
        if (mPlaceHolderView != null) {
            mPlaceHolderView.triggerError(str);
        } else {
            TextUtils.isEmpty(getString(str));
        }
    }

    @Override
    public void showSuccess(@NonNull String str) {

    }

    @Override
    public void showInfo(@NonNull String msg) {

    }

    @Override
    public void showError(@NonNull String msg) {

    }

    @Override
    public void showLoading() {
        if (mPlaceHolderView != null) {
            mPlaceHolderView.triggerLoading();
        }
    }

    @Override
    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Teardown order: the base fragment first, then the presenter, and the presenter only if
     * setPresenter supplied one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }
}
