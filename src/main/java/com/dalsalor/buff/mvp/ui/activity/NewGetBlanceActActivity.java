/*
 * Screen shell that shows the activity_new_get_blance layout and wires itself into dependency
 * injection, but loads no data of its own. setupActivityComponent builds a component from the
 * app-wide one with this activity as the view, and that component fills the injected presenter
 * field. Messages from the presenter are null-checked and then shown as a snackbar.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.NewGetBlanceActComponent;
import com.dalsalor.buff.mvp.contract.NewGetBlanceActContract;
import com.dalsalor.buff.mvp.presenter.NewGetBlanceActPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class NewGetBlanceActActivity extends BaseActivity<NewGetBlanceActPresenter> implements NewGetBlanceActContract.NewGetBlanceActView
{
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        NewGetBlanceActComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message)
    {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.activity_new_get_blance;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {

    }
}
