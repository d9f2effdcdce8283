package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;

/**
 * The base of the app's MVP screens: the layout comes from getLayoutId, and a screen that sets
 * itself up without the saved state does so in initViews.
 */
public abstract class BuffBaseActivity<P extends IPresenter> extends BaseActivity<P> implements IView {

    public abstract int getLayoutId(Bundle savedInstanceState);

    @Override
    public int initView(Bundle savedInstanceState) {
        return getLayoutId(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
    }

    public void initViews() {
    }

    @Override
    public void showMessage(String message) {
    }
}
