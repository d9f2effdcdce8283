/*
 * Hosts a fragment listing server openings for one game, under a title bar whose back button
 * finishes the screen. start puts the game id in the intent, initData reads it, and the fragment
 * is built from that id and placed in fl_fragment. Unlike the gift and welfare screens, nothing
 * here keeps a reference to the fragment or refreshes it on resume; the fragment is left to load
 * its own data.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.NewOpenSerActComponent;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.NewOpenSerActContract;
import com.dalsalor.buff.mvp.presenter.NewOpenSerActPresenter;
import com.dalsalor.buff.mvp.ui.fragment.GameInfoOpenServiceFragment;
import com.dalsalor.common.utils.Eyes;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class NewOpenSerActActivity extends BaseActivity<NewOpenSerActPresenter> implements NewOpenSerActContract.NewOpenSerActView
{
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    public int gameId; //游戏id

    /**
     * The extra key "gameId" must match the one initData reads; unlike the gift screen there is no
     * argument check, so any id, including 0, starts the screen.
     */
    public static void start(Activity context, int gameId) {
        Intent intent = new Intent(context, NewOpenSerActActivity.class);
        intent.putExtra("gameId",gameId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        NewOpenSerActComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // A missing extra yields 0.
        gameId = getIntent().getIntExtra("gameId",0);
        // Only a fresh start adds the fragment; on restore the FragmentManager re-creates the one
        // already in fl_fragment, and adding another would show two.
        if (savedInstanceState == null)
        {
            GameInfoOpenServiceFragment serviceFragment = GameInfoOpenServiceFragment.newInstance(gameId);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction addTransaction = transaction.add(R.id.fl_fragment, serviceFragment);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_fragment, serviceFragment, addTransaction);
            // commitAllowingStateLoss avoids an exception if the state has already been saved.
            addTransaction.commitAllowingStateLoss();
        }
        titleLayout.setTitleText("开服");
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
    public void showMessage(@NonNull String message)
    {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.activity_new_open_ser;
    }

}
