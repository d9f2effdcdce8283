/*
 * Shows the open-server entries for one game in a two-column grid, with an empty state and an
 * optional remark. newInstance stores the game id in the arguments. a(Bundle) reads the id back,
 * sets up the grid and adapter, and asks v to load the data for that id. The result arrives either
 * in showOpenService, which switches the list's visibility and fills the remark, or in
 * showOpenServiceError, which swaps the content for the empty layout.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerGameInfoOpenServiceComponent;
import com.dalsalor.buff.mvp.contract.BannerPagerAdapter;
import com.dalsalor.buff.mvp.model.entity.NewGameOpenServiceResult;
import com.dalsalor.buff.mvp.presenter.GameInfoOpenServicePresenter;
import com.dalsalor.buff.mvp.ui.adapter.OpenServiceAdapter;
import com.dalsalor.common.utils.StringUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.c.e;

/**
 * 开服
 */
public class GameInfoOpenServiceFragment extends BaseFragment<GameInfoOpenServicePresenter>implements BannerPagerAdapter.GameInfoOpenServiceView {

    @BindView(R.id.rcv_game_item)
    RecyclerView mRcvKaifu;
    @BindView(R.id.tv_service_remark)
    TextView tvServiceRemark;
    @BindView(R.id.ll_service_remark)
    LinearLayout llServiceRemark;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.jkfsdjlkf)
    View jkfsdjlkf;
    OpenServiceAdapter adapter;
    int gameId;

    /**
     * Use this factory, because a(Bundle) reads the id back from the arguments under the same key
     * "id".
     */
    public static GameInfoOpenServiceFragment newInstance(int id) {
        GameInfoOpenServiceFragment fragment = new GameInfoOpenServiceFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        DaggerGameInfoOpenServiceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToRoot, so the view is returned unattached and the fragment host
        // adds it to the container.
        return inflater.inflate(R.layout.fragment_game_info_open, container, false);
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        gameId = getArguments().getInt("id");
        mRcvKaifu.setLayoutManager(new GridLayoutManager(getActivity(),2));

        adapter = new OpenServiceAdapter(getActivity());
        mRcvKaifu.setAdapter(adapter);
        mRcvKaifu.setNestedScrollingEnabled(false);
        // Loading starts only after the adapter is set, so a result arriving in showOpenService
        // can be handed to it.
        v.loadOpenService(gameId);
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    @Override
    public void showOpenService(NewGameOpenServiceResult result) {
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // Expects result and its data list to be non-null. An empty list hides the grid and the
        // jkfsdjlkf view instead of filling the adapter.
        if(result.getDataList().size() > 0){
            adapter.setServiceData(result,1);

            mRcvKaifu.setVisibility(View.VISIBLE);
        } else {
            mRcvKaifu.setVisibility(View.GONE);
            jkfsdjlkf.setVisibility(View.GONE);
        }

        // The remark row is shown only when StringUtil.isEmpty reports text, and a later result
        // without a remark hides it again.
        if (StringUtil.isEmpty(result.getNoOpenRemark())) {
            llServiceRemark.setVisibility(View.GONE);
        } else {
            tvServiceRemark.setText(result.getNoOpenRemark());
            llServiceRemark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOpenServiceError(String s) {
        // The error message is not shown; only the content and empty layouts are swapped.
        llContent.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }
}
