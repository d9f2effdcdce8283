/*
 * Hosts a gift-pack list fragment for one game, under a title bar whose back button closes the
 * screen. start passes the game id and name as extras. initData reads them back, creates or
 * recovers the fragment in fl_fragment, and keeps it in giftFragment. Every resume schedules a
 * refresh of that fragment 100 ms later through reloadHandler, and pause cancels any refresh still
 * waiting, so the fragment reloads whenever the user comes back to this screen.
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
import android.text.TextUtils;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.NewInfoGifActComponent;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.NewInfoGifActContract;
import com.dalsalor.buff.mvp.presenter.NewInfoGifActPresenter;
import com.dalsalor.buff.mvp.ui.fragment.GameInfoGiftFragment;
import com.dalsalor.common.utils.Eyes;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class NewInfoGifActActivity extends BaseActivity<NewInfoGifActPresenter> implements NewInfoGifActContract.NewInfoGifActView
{
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    public int gameId; //游戏id
    String gameName;
    private GameInfoGiftFragment giftFragment;
    /**
     * One Handler and one Runnable instance are kept so that onPause can remove exactly the
     * callback that onResume posted.
     */
    private final Handler reloadHandler = new Handler();
    private final Runnable reloadRunnable = () -> reloadGiftFragment();
    public static void start(Activity context, int gameId, String gameName) {
        // A null name counts as empty too, so it also starts nothing.
        if (TextUtils.isEmpty(gameName)) {//如果游戏名为空则不跳转
            return;
        }
        Intent intent = new Intent(context, NewInfoGifActActivity.class);
        // The keys "gameId" and "gamename" must match the ones read in initData.
        intent.putExtra("gameId",gameId);
        intent.putExtra("gamename",gameName);
        context.startActivity(intent);
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        NewInfoGifActComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // A missing extra gives game id 0.
        gameId = getIntent().getIntExtra("gameId",0);
        gameName = getIntent().getStringExtra("gamename");
        // After a restore the FragmentManager has already re-created the fragment in fl_fragment,
        // so it is looked up rather than added again, which would stack a second copy; on a fresh
        // start there is nothing to find.
        giftFragment = savedInstanceState == null ? null
                : (GameInfoGiftFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        if (giftFragment == null) {
        giftFragment = GameInfoGiftFragment.newInstance(gameId,gameName);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addTransaction = transaction.add(R.id.fl_fragment, giftFragment);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_fragment, giftFragment, addTransaction);
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        addTransaction.commitAllowingStateLoss();
        }
        titleLayout.setTitleText("礼包");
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
        super.onResume();
        //延迟100ms刷新礼包页面
        reloadHandler.postDelayed(reloadRunnable, 100);
    }

    @Override
    protected void onPause() {
        // Removing the callback before super.onPause stops a refresh queued less than 100 ms ago
        // from running while the screen is paused.
        reloadHandler.removeCallbacks(reloadRunnable);
        super.onPause();
    }

    private void reloadGiftFragment() {
        giftFragment.refreshData(null);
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
        return R.layout.activity_new_info_gif;
    }

}
