/*
 * Shows an earnings screen whose pager content depends on a status fetched when the screen opens.
 * initViews sends validatePromoter, and the answer arrives in showPromoterState. That call builds
 * the pager with isAnswered false or true and switches between a single title and a two-tab
 * header. selectTab keeps the two tab labels' selected state in step with the pager. It is driven
 * by page swipes, tab clicks and the change_my_earning bus event.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.EarningsModel;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.EarningsConsumer;
import com.dalsalor.compat_component.mvp.presenter.EarningsPresenter;
import com.dalsalor.compat_component.mvp.presenter.PhoneErrorConsumer;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.ui.adapter.EarningsPagerAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import app.contract.EarningsContractModel;
import app.contract.EarningsContractView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dalsalor.common_component.utils.ToastUtils;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的收益
 **/
@Route(path = "/user_compat/income")
public class EarningsActivity extends BuffBaseActivity<EarningsPresenter> implements EarningsContractView {
    @BindView(R2.id.title_backImgV)
    ImageView mBackImg;
    @BindView(R2.id.tv_my_earnings)
    TextView mEarningsTv;
    @BindView(R2.id.tv_my_user)
    TextView mUserTv;
    @BindView(R2.id.viewpager)
    ViewPager mViewpager;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ll_title)
    LinearLayout llTitle;

    /**
     * 切换
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "change_my_earning")
    private void changeTag(String str) {
        // Runs on the main thread for the change_my_earning tag and ignores its string payload; it
        // moves the header and the pager back to the first page.
        selectTab(0);
        mViewpager.setCurrentItem(0);
    }

    public void setupViewPager(boolean isAnswered) {
        // Each call makes a new adapter and adds one more page-change listener. Any exception is
        // printed and logged, leaving the pager as it was.
        try {
            EarningsPagerAdapter adapter = new EarningsPagerAdapter(getSupportFragmentManager(), isAnswered);
            mViewpager.setAdapter(adapter);
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Only the header is reset here; the pager already starts on page 0 with its new
            // adapter.
            selectTab(0);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("", "ee" + e.getMessage());
        }
    }

    public void selectTab(int position) {
        // Both labels are cleared first, so any position other than 0 or 1, for example 2, leaves
        // neither selected.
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

    /**
     * Only asks for the answer status. The pager is built solely by showPromoterState, so the screen
     * has no pages until that callback runs.
     */
    @Override
    public void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        EarningsPresenter earningsPresenter = mPresenter;
        // appUserId is the only explicit key; addGetParams then adds the shared parameters, unlike
        // the record screen, which uses addBaseParams.
        HashMap map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        EarningsContractModel model = earningsPresenter.mModel;
        BasePresenter.addGetParams(map);
        // Runs on io, is observed on the main thread and is retried up to twice with no delay. The
        // success consumer wraps the presenter, and the error consumer is built without it.
        model.validatePromoter(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new EarningsConsumer(earningsPresenter), new PhoneErrorConsumer());
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_earnings;
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onLoginInvalid() {
        // Posts the login_out event, clears the login, shows the notice and starts MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        // 跳转主界面
        Intent intent = new Intent(this, MainActivity.class);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showPromoterState(String promoterState) {
        // Only the exact string "0" selects the pager built with false and the plain title. Any
        // other value shows the two-tab row. A null promoterState throws here.
        if (promoterState.equals("0")) {
            setupViewPager(false);
            llTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llTitle, View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvTitle, View.VISIBLE);
        } else {
            setupViewPager(true);
            llTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llTitle, View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTitle, View.GONE);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mPresenter = new EarningsPresenter(new EarningsModel(appComponent.repositoryManager()), this);
    }

    @OnClick({R2.id.title_backImgV, R2.id.tv_my_earnings, R2.id.tv_my_user, R2.id.tv_withdraw})
    public void onViewClicked(View view) {
        // Ids are compared against R values; the binding class attaches this method to the same
        // four views.
        int id = view.getId();
        if (id == R.id.title_backImgV) {
            finish();
        } else if (id == R.id.tv_my_earnings) {
            // selectTab is called directly because setCurrentItem on the page already shown does
            // not fire onPageSelected, so the labels would not update.
            selectTab(0);
            mViewpager.setCurrentItem(0);
        } else if (id == R.id.tv_my_user) {
            selectTab(1);
            mViewpager.setCurrentItem(1);
        }
    }

}
