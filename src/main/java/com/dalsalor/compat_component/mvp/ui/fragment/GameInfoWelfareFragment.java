/*
 * Shows a game's welfare list and broadcasts how many entries it has. initData creates an empty
 * backing list and the adapter, then asks the presenter for the list. The presenter's answer
 * arrives in showWelfareList, which hides the loading view and shows either the empty view or the
 * list. It also posts the entry count on EventBus under the tag "fresh_red_rebate". showMessage
 * shows a snackbar.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.GameInfoWelfareModel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GameWelfareResult;
import com.dalsalor.compat_component.mvp.presenter.GameInfoWelfarePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;



import java.util.ArrayList;
import java.util.List;


import org.simple.eventbus.EventBus;

import app.contract.GameWelfareView;

import app.ui.adapter.GameWelfareAdapter;

public class GameInfoWelfareFragment extends BaseFragment<GameInfoWelfarePresenter> implements GameWelfareView {

    @BindView(7108)
    RecyclerView rv_list;
    @BindView(6467)
    LinearLayout ll_empty;
    @BindView(6515)
    LinearLayout ll_load;

    public GameWelfareAdapter adapter;
    public int gameId;
    /**
     * This holds the most recent list passed to showWelfareList, which may be null.
     */
    public List<GameWelfareResult.DataListBean> welfareList;
    /**
     * This is only the initial empty backing list for the adapter. Data that arrives later is
     * passed through setNewData.
     */
    public ArrayList dataList;


    @Override
    public final void initData(Bundle savedInstanceState) {
        dataList = new ArrayList();
        gameId = getArguments().getInt("id");
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setNestedScrollingEnabled(false);
        adapter = new GameWelfareAdapter(getActivity(), dataList, gameId);
        rv_list.setAdapter(adapter);
        mPresenter.loadWelfareList(gameId);
    }

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_info_welfare, container, false);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showWelfareList(List<GameWelfareResult.DataListBean> welfareList) {
        this.welfareList = welfareList;
        ll_load.setVisibility(View.GONE);
        // the posted count refreshes the rebate badge elsewhere
        if (welfareList == null || welfareList.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
            EventBus.getDefault().post(0, "fresh_red_rebate");
        } else {
            ll_empty.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(welfareList.size(), "fresh_red_rebate");
            // The adapter receives data only in the non-empty case, so an empty response hides the
            // list without clearing the adapter.
            adapter.setNewData(welfareList);
        }

    }

    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {
        // The presenter receives the model and this fragment as its view, so its results come back
        // through showWelfareList and showMessage.
        mPresenter = new GameInfoWelfarePresenter(new GameInfoWelfareModel(appComponent.repositoryManager()), this);
    }
}
