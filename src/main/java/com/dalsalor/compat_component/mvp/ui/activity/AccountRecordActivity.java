/*
 * Shows a two-page record screen in which a ViewPager and two header text views act as tabs and
 * are kept in step both ways. Swiping a page marks its tab through the page listener, and tapping
 * a tab marks it and moves the pager. The presenter is built by hand from the app component's
 * repository manager. When a result comes back with request code 2, the fragment on the first page
 * has its list cleared and reloaded from page 1.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.AccountRecordModel;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.presenter.AccountRecordPresenter;
import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;
import app.contract.EmptyView;
import app.ui.adapter.RecordPagerAdapter;

@Route(path = "/user_compat/account_record")
public class AccountRecordActivity extends BuffBaseActivity<AccountRecordPresenter> implements EmptyView {


    @BindView(R2.id.tv_my_earnings)
    TextView mEarningsTv;
    @BindView(R2.id.tv_my_user)
    TextView mUserTv;
    @BindView(R2.id.viewpager)
    ViewPager mViewpager;

    /**
     * Public so onActivityResult can reach the first page's fragment; it stays null if the setup
     * in initViews throws before it is assigned.
     */
    public RecordPagerAdapter pagerAdapter;

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_record;
    }

    @Override
    public final void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        // Any exception during pager setup is printed and logged, then swallowed, so the screen
        // still opens without a working pager.
        try {
            pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());

            mViewpager.setAdapter(pagerAdapter);
            // Only page selection matters here; swiping calls selectTab so the header tab follows
            // the visible page.
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    selectTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Marks the first tab at start, because the listener only reports later page changes.
            selectTab(0);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("", "ee" + e.getMessage());
        }
    }

    @OnClick({R2.id.title_backImgV, R2.id.tv_my_earnings, R2.id.tv_my_user})
    public void onViewClicked(View view) {
        // The annotation takes R2 ids, but the comparison uses R ids, which hold the runtime
        // values of the views.
        int i = view.getId();
        if (i == R.id.title_backImgV) {
            finish();

        } else if (i == R.id.tv_my_earnings) {
            selectTab(0);
            // When the page actually changes, this also fires onPageSelected, so selectTab runs
            // twice; that is harmless because selectTab gives the same result each time.
            mViewpager.setCurrentItem(0);

        } else if (i == R.id.tv_my_user) {
            selectTab(1);
            mViewpager.setCurrentItem(1);

        }
    }

    /**
     * Both tabs are cleared first so only one stays selected; any position other than 0 or 1
     * leaves neither selected.
     */
    public final void selectTab(int position) {

        mEarningsTv.setSelected(false);
        mUserTv.setSelected(false);

        switch (position) {
            case 0:
                mEarningsTv.setSelected(true);
                break;
            case 1:
                mUserTv.setSelected(true);
                break;
        }
    }

    // Builds the dependency graph by hand and injects the presenter
    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        mPresenter = new AccountRecordPresenter(new AccountRecordModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 triggers a refresh; all other codes fall through to the default
        // handling alone.
        if (requestCode == 2) { //刷新我的列表
            AccountBuyRecourdFragment fragment = (AccountBuyRecourdFragment) pagerAdapter.getItem(0);
            // The fragment's adapter and presenter may not exist yet, and in that case the refresh
            // is skipped.
            if (null != fragment.adapter && null != fragment.mPresenter) {
                fragment.adapter.clearData();
                // Paging restarts at 1 after the clear, so the reload fetches the first page into
                // an empty list.
                fragment.pageIndex = 1;
                fragment.mPresenter.getAccountBuyRecord(fragment.pageIndex);
            }
        }
    }
}
