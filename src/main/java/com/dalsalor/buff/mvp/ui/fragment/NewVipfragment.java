/*
 * Shows a VIP list that other code passes in through showVipData; this fragment sets up no
 * presenter, loads nothing itself, and its initData is empty. initView inflates the layout and
 * binds the views with ButterKnife, keeping the Unbinder that onDestroyView releases. showVipData
 * shows the empty panel when the list is null or empty, and otherwise builds a new adapter for it.
 * In both cases it then scrolls the outer scroll view back to the top.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.ObservableScrollView;
import com.dalsalor.buff.mvp.model.entity.NewVipBean;
import com.dalsalor.buff.mvp.ui.adapter.NewVipAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

public class NewVipfragment extends BaseFragment {

    LinearLayoutManager layoutManager;

    NewVipAdapter adapter;

    /**
     * Set in initView, so showVipData may only be called between initView and onDestroyView, while
     * the views are bound.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    RelativeLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.sv_content)
    ObservableScrollView svContent;

    public static NewVipfragment newInstance() {
        NewVipfragment fragment = new NewVipfragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_vip, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public void showVipData(NewVipBean.DataBean dataBean) {
        if (null == dataBean || dataBean.getVipList() == null || dataBean.getVipList().size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            // Each call builds a new layout manager and adapter, so earlier data is replaced, not
            // merged.
            layoutManager = new LinearLayoutManager(getActivity());
            adapter = new NewVipAdapter(getActivity(), dataBean);

            rvList.setLayoutManager(layoutManager);
            rvList.setAdapter(adapter);

            llEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // Posting waits until the new content is laid out before scrolling; the null check covers
        // a view unbound before the runnable runs.
        svContent.post(new Runnable() {
            @Override
            public void run() {
                if (svContent == null) {
                    return;
                }
                svContent.scrollTo(0, 0);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null once the view is destroyed.
        unbinder.unbind();
    }
}
