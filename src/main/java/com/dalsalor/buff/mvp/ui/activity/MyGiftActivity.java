/*
 * Shows the user's gift packs in a swipe-to-refresh list, loading the next page when scrolling
 * stops on the last row. Pages are requested through aK's loadGiftList. Replies come back in
 * onRefreshData, onLoadMoreData and onLoadError, which share currentPage and totalPages with the
 * scroll listener. The adapter's load state is set to 1 while another page is fetched and to 2
 * when no pages remain. If the login has expired, the screen posts a logout event, clears the
 * stored login and opens MainActivity.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.GiftComponent;
import com.dalsalor.buff.di.module.GiftModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.MyGiftContract;
import com.dalsalor.buff.mvp.model.entity.MyGiftListResult;
import com.dalsalor.buff.mvp.presenter.MyGiftPresenter;
import com.dalsalor.buff.mvp.ui.adapter.UserGiftAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.c.a_2;
import com.jess.arms.c.e;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MyGiftActivity extends BuffBaseActivity<MyGiftPresenter> implements MyGiftContract.MyGiftView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    UserGiftAdapter adapter;
    int currentPage = 1;
    int totalPages;
    private LinearLayoutManager layoutManager;
    /**
     * Index of the last visible row, updated in onScrolled and compared with the item count when
     * scrolling stops.
     */
    private int lastVisiblePosition;

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_gift;
    }

    @Override
    public void a(@NonNull AppComponent appComponent) {
        GiftComponent
                .builder()
                .appComponent(appComponent)
                .giftModule(new GiftModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, -1);
        titleLayout.setTitleText("我的礼包");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                b();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        adapter = new UserGiftAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always sets paging back to page 1 before requesting.
                currentPage = 1;
                aK.loadGiftList(currentPage);
            }
        });
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped and the last visible index is the final
                // item. For example, with 20 items, a lastVisiblePosition of 19 qualifies and 18
                // does not.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (lastVisiblePosition + 1) == adapter.getItemCount()) {


                    // For example, at page 2 of 3 this shows load state 1 and requests page 3; at
                    // page 3 of 3 it shows state 2 instead.
                    if (currentPage < totalPages) {
                        adapter.setLoadState(1);
                        currentPage++;
                        if (aK == null) return;
                        aK.loadGiftList(currentPage);
                    } else {
                        if (adapter == null) return;
                        adapter.setLoadState(2);
                    }


                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll step, so the idle check above sees the latest last
                // visible row.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Initial load uses currentPage's starting value of 1.
        aK.loadGiftList(currentPage);
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        a_2.a(message);
    }

    public void a(@NonNull Intent intent) {
        e.a(intent);
        a_2.a(intent);
    }

    public void b() {
        finish();
    }

    @Override
    public void onRefreshData(MyGiftListResult data) {
        // totalPages is read before the checks below, so the end-of-list test uses this reply's
        // count.
        totalPages = data.getDataPage().getTotalPages();
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
        List<MyGiftListResult.DataPageBean.ResultBean> result = data.getDataPage().getResult();
        // Either an empty page or being on the last page sets state 2. For example, a refresh at
        // page 1 with totalPages 1 ends the list right away.
        if(result.size()==0){
            adapter.setLoadState(2);
        }
        if(currentPage>=totalPages){
            adapter.setLoadState(2);
        }
        adapter.setGifts(result);
    }

    @Override
    public void onLoadMoreData(MyGiftListResult data) {
        List<MyGiftListResult.DataPageBean.ResultBean> result = data.getDataPage().getResult();
        // Later pages go through addGifts rather than setGifts, and the load state is not changed
        // here.
        adapter.addGifts(result);
    }

    @Override
    public void onLoadError(String errorMsg) {
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
        // A failed load-more moves the counter back, so the next stop at the end asks for the same
        // page again. For example, a failure on page 4 sets currentPage back to 3.
        if(currentPage>1){
            currentPage--;
        }
    }

    @Override
    public void onLoginInvalid() {
        // Posts "login_out" under the tag "login_out" on the default EventBus, then clears the
        // stored login before showing the notice and opening MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        a(new Intent(this, MainActivity.class));
    }
}
