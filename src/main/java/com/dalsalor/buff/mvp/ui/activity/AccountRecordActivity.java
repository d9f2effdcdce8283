/*
 * Shows a two-page record screen: a ViewPager filled by AccountPagerAdapter, with two header text
 * views acting as tabs for pages 0 and 1. Header clicks and pager page changes both go through
 * selectTab, which keeps exactly one header marked for those pages, so the headers and the visible
 * page stay in step. The activity's fields are filled through a Dagger component, and b sets up
 * density and the status bar before building the pager. A result with request code 2 makes the
 * fragment at position 0 refresh.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerAccountComponent;
import com.dalsalor.buff.di.module.AccountRecordModule;
import com.dalsalor.buff.mvp.contract.AccountRecordContract;
import com.dalsalor.buff.mvp.presenter.AccountRecordPresenter;
import com.dalsalor.buff.mvp.ui.adapter.AccountPagerAdapter;
import com.dalsalor.buff.mvp.ui.fragment.AccountBuyRecourdFragment;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

/**
 * 交易记录
 */
public class AccountRecordActivity extends BuffBaseActivity<AccountRecordPresenter> implements AccountRecordContract.AccountRecordView {


    /**
     * Header for page 0; selectTab marks it selected while that page is shown.
     */
    @BindView(R.id.tv_my_earnings)
    TextView mEarningsTv;
    /**
     * Header for page 1, selected by selectTab when index 1 is shown.
     */
    @BindView(R.id.tv_my_user)
    TextView mUserTv;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Kept so onActivityResult can ask the adapter for the fragment at position 0.
     */
    private AccountPagerAdapter pagerAdapter;

    @Override
    public void a(@NonNull a_2 appComponent) {
        // Builds the component from the given app component and a module that holds this view,
        // then injects the activity's annotated fields.
        DaggerAccountComponent
                .builder()
                .appComponent(appComponent)
                .accountRecordModule(new AccountRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        setupPager();

    }

    /**
     * ViewPager does not report the initially shown page through onPageSelected, so selectTab(0)
     * is called directly after the listener is added.
     */
    private void setupPager() {
        try {
            pagerAdapter =  new AccountPagerAdapter(getSupportFragmentManager());
            mViewpager.setAdapter(pagerAdapter);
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
            selectTab(0);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("", "ee" + e.getMessage());
        }
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_record;
    }


   @OnClick({R.id.tv_my_earnings, R.id.tv_my_user, R.id.title_backImgV})
    public void onViewClicked(View view) {
        // Each header click marks its tab at once and then moves the pager; when the page actually
        // changes, the pager listener calls selectTab again with the same index, so the result is
        // the same.
        switch (view.getId()) {
            case R.id.tv_my_earnings:
                selectTab(0);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_my_user:
                selectTab(1);
                mViewpager.setCurrentItem(1);
                break;
            case R.id.title_backImgV:
                finish();
                break;
        }
    }

    /**
     * Both headers are cleared first so that 0 or 1 leaves exactly one selected; any other index,
     * for example 2, leaves both unselected.
     */
    public void selectTab(int tab) {

        mEarningsTv.setSelected(false);
        mUserTv.setSelected(false);
        switch (tab) {
            case 0:
                mEarningsTv.setSelected(true);
                break;
            case 1:
                mUserTv.setSelected(true);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 refreshes the record fragment the adapter returns for position 0; other
        // codes only reach the superclass.
        if (requestCode == 2) {
            AccountBuyRecourdFragment fragment = (AccountBuyRecourdFragment) pagerAdapter.getItem(0);
            fragment.refresh();
        }
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }
}
