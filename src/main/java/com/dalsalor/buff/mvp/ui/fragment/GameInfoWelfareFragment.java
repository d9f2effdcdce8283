/*
 * Shows the welfare entries for one game in a vertical list and reports their count on the event
 * bus. a(Bundle) reads the game id, gives the adapter an empty list and requests the welfare data
 * from v, and onRefreshEvent requests it again. showWelfare hides the loading layout, chooses
 * between the empty layout and the list, and posts the count under the tag "fresh_red_rebate".
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerGameInfoWelfareComponent;
import com.dalsalor.buff.mvp.contract.GameInfoWelfareContract;
import com.dalsalor.buff.mvp.model.entity.GameWelfareResult;
import com.dalsalor.buff.mvp.presenter.GameInfoWelfarePresenter;
import com.dalsalor.buff.mvp.ui.adapter.GameWelfareAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.c.e;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 福利
 */
public class GameInfoWelfareFragment extends BaseFragment<GameInfoWelfarePresenter> implements GameInfoWelfareContract.GameInfoWelfareView {

    @BindView(R.id.ll_load)
    LinearLayout ll_load;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    GameWelfareAdapter adapter;
    /**
     * The last list received in showWelfare, which may be null.
     */
    List<GameWelfareResult.DataListBean>welfareList;
    /**
     * The empty list given to the adapter at setup, before any data arrives.
     */
    List<GameWelfareResult.DataListBean>dataList;
    int gameId;

    public static GameInfoWelfareFragment newInstance(int id) {
        GameInfoWelfareFragment fragment = new GameInfoWelfareFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        DaggerGameInfoWelfareComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_info_welfare, container, false);
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        dataList = new ArrayList<>();
        gameId = getArguments().getInt("id");
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setNestedScrollingEnabled(false);
        adapter = new GameWelfareAdapter(dataList, getActivity(),gameId);
        rv_list.setAdapter(adapter);
        // Loading is requested after the adapter exists, so showWelfare can pass the data to it.
        v.loadWelfare(gameId);
    }

    /**
     * Repeats the initial request for the same game id. showWelfare then replaces the list and
     * posts the count again.
     */
    public void onRefreshEvent(@Nullable Object msg){
        if (v == null) return;
        v.loadWelfare(gameId);

    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    @Override
    public void showWelfareError(String s) {}

    @Override
    public void showWelfare(List<GameWelfareResult.DataListBean> result) {
        welfareList = result;
        ll_load.setVisibility(View.GONE);
        // Null and empty results both post 0, so listeners of "fresh_red_rebate" always receive a
        // count; for example, 3 entries post 3.
        if (welfareList == null || welfareList.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);

            EventBus.getDefault().post(0,"fresh_red_rebate");
        } else {
            ll_empty.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(welfareList.size(),"fresh_red_rebate");
                //适配器
            adapter.setNewData(welfareList);
        }

    }
}
