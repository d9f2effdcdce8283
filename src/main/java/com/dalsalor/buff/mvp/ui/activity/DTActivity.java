/*
 * A screen with no behaviour of its own. It injects itself through a DTActivityComponent, supplies
 * the activity_d_t layout and leaves its setup hook b empty. Any message given to b_ is passed
 * first to e.a and then to com.jess.arms.c.a_2.a.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DTActivityComponent;
import com.dalsalor.buff.mvp.contract.DTContract;
import com.dalsalor.buff.mvp.presenter.DTPresenter;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

public class DTActivity extends BuffBaseActivity<DTPresenter> implements DTContract.DTView {

    @Override
    public void a(@NonNull a_2 appComponent) {
        // Builds a new component from the given app component, with this activity as its view, and
        // injects into this instance. Injected fields are set only after this call.
        DTActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_d_t;
    }
}
