/*
 * Hosts GameInfoWelfareFragment for one game under a title bar and refreshes its welfare list on
 * each resume. initData passes the Intent's "gameId" as the fragment's "id" argument and keeps the
 * fragment in welfareFragment. onResume later calls that fragment's presenter directly with the
 * fragment's own gameId, so the activity's presenter plays no part in the refresh.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.NewWelfareActModel;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.presenter.NewWelfareActPresenter;
import com.dalsalor.compat_component.mvp.ui.fragment.GameInfoWelfareFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;

import app.contract.NewWelfareActView;

public class NewWelfareActActivity extends BaseActivity<NewWelfareActPresenter>
        implements NewWelfareActView {

    @BindView(7324)
    TitleLayout titleLayout;
    /**
     * Kept so onResume can reach the fragment. It is null until initData creates it.
     */
    public GameInfoWelfareFragment welfareFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // A missing extra gives 0, which the fragment then receives as its id.
        int gameId = getIntent().getIntExtra("gameId", 0);
        welfareFragment = new GameInfoWelfareFragment();
        Bundle extras = new Bundle();
        extras.putInt("id", gameId);
        welfareFragment.setArguments(extras);

        // commit() is asynchronous, so the fragment is not yet attached when initData returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, welfareFragment).commit();

        // Sets the title text, hides the title line and installs NewWelfareActTitleListener for
        // the title bar.
        titleLayout.setTitleText("独家福利");
        titleLayout.hideLine();
        titleLayout.setOnTitleListener(new NewWelfareActTitleListener(this));
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_new_welfare;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Built directly from a model on the app's repository manager, with this activity as the
        // view.
        mPresenter = new NewWelfareActPresenter(new NewWelfareActModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Handler is created on the main thread, so the refresh runs there 100 ms after every
        // resume, including the first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the refresh if initData has not created the fragment yet.
                if (welfareFragment != null) {
                    welfareFragment.mPresenter.loadWelfareList(welfareFragment.gameId);
                }
            }
        }, 100);
    }
}
