/*
 * Shows a paged list of rebate records in a pull-to-refresh RecyclerView, fetching pages through
 * UserRebatePresenter and rendering them with UserRebateAdapter. Page 1 is requested at the end of
 * initData and again on each swipe refresh. The scroll listener asks for the next page when
 * scrolling stops on the last adapter row and currentPage is below totalPages. Results come back
 * through the view callbacks: showUserRebate replaces the held result and sets totalPages,
 * showMoreUserRebate appends a page's rows onto that held result, and onRequestFailed undoes a
 * failed page step. The listeners and these callbacks share currentPage, totalPages,
 * lastVisiblePosition and rebateResult.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.compat_component.R;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.UserRebateModel;
import com.dalsalor.compat_component.mvp.model.entity.UserRebateResult;
import com.dalsalor.compat_component.mvp.presenter.UserRebatePresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.UserRebateAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import app.contract.UserRebateView;

import org.simple.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path without
 * referring to the class.
 */
@Route(path = "/user_compat/exclusive_account")
public class UserRebateActivity extends BuffBaseActivity<UserRebatePresenter> implements UserRebateView {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    UserRebateAdapter adapter;

    /**
     * Refreshed on every onScrolled from the layout manager and read when scrolling goes idle;
     * with 21 adapter items and index 20 visible, 20 + 1 == 21 counts as the end of the list.
     */
    private int lastVisiblePosition;
    private LinearLayoutManager layoutManager;

    /**
     * One-based page being shown or requested. It is incremented before a next-page request,
     * decremented if that request fails, and reset to 1 on refresh.
     */
    int currentPage = 1;
    /**
     * Stays 0 until the first response arrives, so an idle scroll at the end before then takes the
     * no-more-pages branch, because 1 < 0 is false.
     */
    int totalPages;
    /**
     * Accumulated result that showMoreUserRebate appends into, so showUserRebate must have set it
     * first; it is null before then.
     */
    UserRebateResult rebateResult;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter is built by hand, with the model wrapping the app's repository manager and
        // this activity passed as the view that receives its callbacks.
        mPresenter = new UserRebatePresenter(new UserRebateModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setTitleText("我的专属账号");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                goBack();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });

        adapter = new UserRebateAdapter(this);

        layoutManager = new LinearLayoutManager(this);

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Converts 24dp to pixels so the spinner ends the same physical distance down on every
        // screen; at density 3.0 this is 72px.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the scroll listener starts counting again from the first page.
                currentPage = 1;
                mPresenter.loadRebates(currentPage);
            }
        });
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acting only on the idle state sends one request per stop rather than one per
                // scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // With currentPage 2 and totalPages 3, page 3 is requested; at 3 of 3 the
                    // footer switches to the no-more state instead.
                    if (currentPage < totalPages) {
                        // 1: loading the next page
                        adapter.setLoadState(1);
                        // Incrementing before the request is what lets onRequestFailed step back
                        // to the page that actually loaded.
                        currentPage++;
                        mPresenter.loadRebates(currentPage);

                    } else {
                        // 2: no more pages
                        adapter.setLoadState(2);

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        mPresenter.loadRebates(currentPage);
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    public void goBack() {
        finish();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_rebate;
    }

    @Override
    public void showUserRebate(UserRebateResult dataBean) {
        // Read from every full-list response, so a refresh picks up a changed page count.
        totalPages = dataBean.getDataPage().getTotalPages();
        // The ButterKnife unbind nulls this field, so a reply arriving after unbinding must not
        // touch it.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        rebateResult = dataBean;

        // An empty list and reaching the last page both set the no-more state; with one total page
        // and currentPage 1, the second check applies even when rows exist.
        if (dataBean.getDataPage().getResult().size()==0) {

            adapter.setLoadState(2);
        }
        if (currentPage >= totalPages) {

            adapter.setLoadState(2);
        }

        // The adapter receives the same object that rebateResult holds, so later appends go into
        // the list it shows.
        adapter.setRebateResult(dataBean);
    }

    @Override
    public void showMoreUserRebate(UserRebateResult dataBean) {
        List<UserRebateResult.DataPageBean.ResultBean> dataList = dataBean.getDataPage().getResult();
        // Mutates the held list in place, then hands the same object back to the adapter so the
        // new rows are displayed.
        rebateResult.getDataPage().getResult().addAll(dataList);
        adapter.setRebateResult(rebateResult);
    }

    @Override
    public void hideLoading() {
    }

    public void onRequestFailed(String message) {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // A failed next-page request gives its page number back and resets the footer, so the next scroll asks for it again.
        if (currentPage > 1) {
            currentPage--;
            adapter.setLoadState(0);
        }
    }

    /**
     * On an invalid login, posts the "login_out" tag on EventBus, clears the stored login, shows a
     * toast and starts MainActivity; this activity is not finished here.
     */
    public void onLoginInvalid() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }
}
