/*
 * Lists item trades for one game and loads further pages when sv_content is scrolled to its
 * bottom. a(Bundle) reads the game id, sets the login prompt, wires rv_list to a
 * PropTransactionAdapter and requests currentPage from v. showPropList stores totalPages, replaces
 * or appends the page in propList, and updates the adapter and the empty state; showPropListError
 * undoes a failed load-more. The page number, the loadingMore flag and propList are shared between
 * the scroll listener, these callbacks, the delayed reload in onResume and onRefreshEvent.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerGameInfoPropComponent;
import com.dalsalor.buff.app.view.ObservableScrollView;
import com.dalsalor.buff.mvp.contract.TopicListAdapter;
import com.dalsalor.buff.mvp.model.entity.MarketPropListResult;
import com.dalsalor.buff.mvp.presenter.GameInfoPropPresenter;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.adapter.PropTransactionAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.c.e;

public class GameInfoPropFragment extends BaseFragment<GameInfoPropPresenter> implements TopicListAdapter.GameInfoPropView {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.sv_content)
    ObservableScrollView sv_content;
    @BindView(R.id.tv_login)
    TextView tv_login;
    PropTransactionAdapter adapter;
    int gameId;

    public static GameInfoPropFragment newInstance(int gameId) {
        GameInfoPropFragment fragment = new GameInfoPropFragment();
        Bundle args = new Bundle();
        args.putInt("id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    private LinearLayoutManager layoutManager;

    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        DaggerGameInfoPropComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_info_prop, container, false);
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        gameId = getArguments().getInt("id");

        // The login prompt is visible only to logged-out users, and showPropList repeats this
        // check so the prompt updates after each load.
        if (AppParamsUtils.isLogin())
            tv_login.setVisibility(View.GONE);
        else
            tv_login.setVisibility(View.VISIBLE);


        adapter = new PropTransactionAdapter(getActivity(),gameId);
        layoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);
        rv_list.setNestedScrollingEnabled(false);

        sv_content.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {

            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChanged(NestedScrollView scrollView, int l, int t, int oldl, int oldt) {
                if (scrollView != null) {
                    // 滑动监听
                    int h = scrollView.getHeight();
                    // The bottom is reached when the scroll offset plus the viewport height equals
                    // the content range, e.g. 1200 + 800 = 2000.
                    if (scrollView.getScrollY() + h == scrollView.computeVerticalScrollRange()) {
                        // 到底部了
                        if (currentPage < totalPages) {
                            // While pages remain, e.g. currentPage 2 of totalPages 3, the adapter
                            // goes to load state 1 and page 3 is requested. loadingMore marks the
                            // request so that an error can roll it back.
                            adapter.setLoadState(1);
                            currentPage = currentPage + 1;
                            loadingMore = true;
                            v.loadProps(currentPage,gameId);
                        } else {
                            // 展示出已加载全部
                            adapter.setLoadState(2);
                        }
                    }
                }
            }

            @Override
            public void onScrollStop(boolean scrollStop) { }
        });
        v.loadProps(currentPage,gameId);
    }

    /**
     * Set from each response. It stays 0 until the first page arrives, so a scroll to the bottom
     * before then takes the load-state-2 branch.
     */
    int totalPages;
    int currentPage = 1;
    /**
     * True only while a scroll-triggered page is in flight; it tells showPropListError whether to
     * step currentPage back.
     */
    private boolean loadingMore;
    /**
     * Holds the merged result shown in the adapter. The first response is kept as is, and later
     * pages are appended to its list unless type is 1, which replaces it.
     */
    MarketPropListResult propList;
    /**
     * Given the total item count after each non-empty load, if a listener is set.
     */
    ItemCountListener countListener;
    @Override
    public void showPropList(MarketPropListResult result,  int type) {
        loadingMore = false;
        totalPages = result.getDataPage()
                .getTotalPages();

        if (propList == null) {
            propList = result;
        } else if (type == 1) {
            propList =  result;
        } else {
            propList.getDataPage()
                    .getResult()
                    .addAll(result.getDataPage()
                            .getResult());
        }

        // A page with fewer than 10 items is taken as the last one, and the adapter switches to
        // load state 2 even if totalPages says more pages remain.
        if (result.getDataPage()
                .getResult()
                .size() < 10) {
            adapter.setLoadState(2);

        }

    if (propList != null && propList.getDataPage().getResult().size() != 0) {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            adapter.setPropList(propList);
        // The count is of the merged list, e.g. 10 items from page one plus 4 from page two gives
        // 14.
        if (countListener != null) {
            int count = propList.getDataPage().getResult().size();
            countListener.onItemCountChanged(count);
        }
        } else {
            llContent.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }

        if (AppParamsUtils.isLogin())
            tv_login.setVisibility(View.GONE);
        else
            tv_login.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPropListError(String msg) {
        // Only a failed load-more is rolled back. For example, currentPage 3 returns to 2 and the
        // load state to 0, so the next scroll to the bottom asks for page 3 again. Failures of
        // other loads change nothing.
        if (loadingMore) {
            loadingMore = false;
            currentPage = currentPage - 1;
            adapter.setLoadState(0);
        }
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    Handler handler = new Handler();
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the current page after 1500 ms through requestPropList.
        handler.postDelayed(() -> requestPropList(),1500);
    }

    private void requestPropList() {
        if (v == null) return;
        v.loadProps(currentPage,gameId);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending delayed reload, so requestPropList does not run after the view is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reloads the same page that onResume does, but at once and without going through the handler.
     */
    public void onRefreshEvent(@Nullable Object msg){
        if (v == null) return;
        v.loadProps(currentPage,gameId);
    }

    public interface ItemCountListener {
        void onItemCountChanged(int size);
    }
}
