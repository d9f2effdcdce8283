/*
 * Hosts the exclusive-welfare fragment for one game, under a title bar whose back button closes
 * the screen. start passes the game id as an extra. initData reads it, creates a
 * GameInfoWelfareFragment for that id, adds it to fl_fragment and keeps it in welfareFragment.
 * Each resume then asks that fragment to refresh 100 ms later by calling its onRefreshEvent with
 * null, so the list is reloaded whenever the user returns here.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.NewWelfareActComponent;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.NewWelfareActContract;
import com.dalsalor.buff.mvp.presenter.NewWelfareActPresenter;
import com.dalsalor.buff.mvp.ui.fragment.GameInfoWelfareFragment;
import com.dalsalor.common.utils.Eyes;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class NewWelfareActActivity extends BaseActivity<NewWelfareActPresenter> implements NewWelfareActContract.NewWelfareActView
{
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    public int gameId; //游戏id
    /**
     * Set in initData and used by the delayed refresh, so it must be assigned before the first
     * onResume runs.
     */
    private GameInfoWelfareFragment welfareFragment;

    public static void start(Activity context, int gameId) {
        Intent intent = new Intent(context, NewWelfareActActivity.class);
        intent.putExtra("gameId",gameId);
        context.startActivity(intent);
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        NewWelfareActComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // A missing extra gives 0.
        gameId = getIntent().getIntExtra("gameId",0);
        // The fragment is created and added on every initData call, whether or not there is saved
        // state.
        welfareFragment = GameInfoWelfareFragment.newInstance(gameId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addTransaction = transaction.add(R.id.fl_fragment, welfareFragment);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_fragment, welfareFragment, addTransaction);
        // commitAllowingStateLoss commits even after the activity state was saved, without
        // throwing.
        addTransaction.commitAllowingStateLoss();
        titleLayout.setTitleText("独家福利");
        titleLayout.hideLine();
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener()
        {
            @Override
            public void onClickRight2()
            {

            }

            @Override
            public void onClickRight1()
            {

            }

            @Override
            public void onClickBack()
            {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // Each resume creates a new Handler on the main thread's looper and posts one delayed task
        // to it.
        super.onResume();
        //延迟100ms刷新福利页面
        new Handler().postDelayed(() -> reloadWelfareFragment(), 100);
    }

    private void reloadWelfareFragment() {
        welfareFragment.onRefreshEvent(null);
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
        return R.layout.activity_new_welfare;
    }

}
