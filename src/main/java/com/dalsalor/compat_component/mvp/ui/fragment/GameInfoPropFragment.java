/*
 * Lists one game's tradable props in pages of up to ten, with a login prompt for users who are not
 * signed in. initData reads the game id, wires the list, passes this fragment to
 * GameInfoPropScrollListener and requests page 1. The presenter answers through showMarketProps
 * with data or through showMessage on failure. page, loadingMore and totalPages are public so that
 * code holding this fragment can read and change them. While the fragment is resumed, a Handler
 * loop redraws the list every 1500 ms.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.GameInfoPropModel;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.mvp.model.entity.MarketPropListResult;
import com.dalsalor.compat_component.mvp.presenter.GameInfoPropPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.LoginActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.PropTransactionAdapter;
import com.jess.arms.base.BaseFragment;



import app.contract.MarketPropListView;

import app.listener.GameInfoPropScrollListener;

public class GameInfoPropFragment extends BaseFragment<GameInfoPropPresenter> implements MarketPropListView {
    @BindView(7108)
    RecyclerView rv_list;
    @BindView(7665)
    TextView tv_login;
    @BindView(6454)
    LinearLayout llContent;
    @BindView(6467)
    LinearLayout llEmpty;
    @BindView(7243)
    ObservableScrollView sv_content;

    public int gameId;
    /**
     * This value is compared against the merged result size to choose between the list and the
     * empty state.
     */
    public static final int defaultValue = 0;

    /**
     * Starts at 1. showMessage steps it back by one when a next-page load fails.
     */
    public int page = 1;
    public boolean loadingMore;
    public PropTransactionAdapter adapter;

    public int totalPages;

    /**
     * This Handler carries the onRefresh loop. Both destroy callbacks clear it.
     */
    public final Handler handler = new Handler();
    public MarketPropListResult propListResult;

    @Override
    public final void initData(Bundle savedInstanceState) {
        this.gameId = getArguments().getInt("id");

        // This same login check runs again after every response, so the prompt follows the current
        // login state.
        if (AppParamsUtils.isLogin()) {
            tv_login.setVisibility(View.GONE);
        } else {
            tv_login.setVisibility(View.VISIBLE);
        }

        this.adapter = new PropTransactionAdapter(getActivity(), gameId);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);
        rv_list.setNestedScrollingEnabled(false);

        // The listener receives this fragment, which gives it access to the public paging fields.
        sv_content.setScrollViewListener(new GameInfoPropScrollListener(this));
        mPresenter.loadPropList(page, gameId);
    }

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_info_prop, container, false);
    }

    @Override
    public void showMarketProps(MarketPropListResult propListResult, int page) {
        loadingMore = false;
        // totalPages is overwritten by every response, including later pages.
        totalPages = propListResult.getDataPage().getTotalPages();

        // The first response, and any later page-1 response, replaces the stored result. Other
        // pages are appended to it. For example, pages 1 and 2 with 10 and 4 items leave 14 items
        // stored.
        if (this.propListResult == null) {
            this.propListResult = propListResult;
        } else {
            if (page == 1) {
                this.propListResult = propListResult;
            } else {
                this.propListResult.getDataPage().getResult()
                        .addAll(propListResult.getDataPage().getResult());
            }
        }
        // a short page means there is nothing more to load
        if (propListResult.getDataPage().getResult().size() < 10) {
            adapter.state = 2;
            adapter.notifyDataSetChanged();
        }

        // The empty state appears only when the merged list has 0 items, so an empty later page
        // keeps the earlier rows on screen.
        if (this.propListResult != null && this.propListResult.getDataPage().getResult().size() != defaultValue) {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            adapter.result = this.propListResult;
            adapter.notifyDataSetChanged();
        } else {
            llContent.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
        if (AppParamsUtils.isLogin()) {
            tv_login.setVisibility(View.GONE);
        } else {
            tv_login.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMessage(String message) {
        // A failed next page is asked for again on the next scroll to the bottom.
        if (loadingMore) {
            loadingMore = false;
            page--;
            // State 0 replaces any previous state so the adapter redraws its non-final footer.
            adapter.state = 0;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {
        mPresenter = new GameInfoPropPresenter(new GameInfoPropModel(appComponent.repositoryManager()), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing all callbacks ends the onRefresh chain that onResume started.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The chain also stops when the view is torn down, because the adapter is bound to views
        // that no longer exist.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onRefresh reposts itself, so each onResume starts a chain that runs until onDestroyView
        // or onDestroy clears the handler.
        handler.postDelayed(this::onRefresh, 1500);
    }

    private void onRefresh() {
        // The redraw is skipped while the adapter has no items, but the next run is still
        // scheduled.
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.notifyDataSetChanged();
        }
        handler.postDelayed(this::onRefresh, 1500);
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked(View view) {
        // Every click opens LoginActivity, regardless of which view was clicked.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }
}
