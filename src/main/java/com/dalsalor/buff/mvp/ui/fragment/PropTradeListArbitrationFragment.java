/*
 * Shows arbitration list entries as a paged list with pull-to-refresh and load-more on scroll.
 * Requests go to the injected presenter with pageNum and pageSize. Results arrive through
 * showArbitrationList, which replaces the stored result and toggles the empty view, or through
 * appendArbitrationList, which adds rows to that stored result. The scroll listener and the
 * refresh listener both set pageNum before asking for data. totalPages, taken from the last full
 * result, decides whether another page may be requested, and the adapter gets a load state of 0, 1
 * or 2 for its footer.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerPropTradeListArbitrationComponent;
import com.dalsalor.buff.di.module.PropTradeListArbitrationModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.PropTradeListArbitrationContract;
import com.dalsalor.buff.mvp.model.entity.ArbitrationListResult;
import com.dalsalor.buff.mvp.presenter.PropTradeListArbitrationPresenter;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.PropTradeListArbitrationAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.simple.eventbus.EventBus;

public class PropTradeListArbitrationFragment extends BaseFragment<PropTradeListArbitrationPresenter> implements PropTradeListArbitrationContract.View{

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rl_father)
    RelativeLayout rl_father;

    /** 分页 加载第一页*/
    int pageNum = 1;
    int pageSize = 5;
    /**
     * Taken from each full result. It stays 0 until the first one arrives, which keeps pageNum <
     * totalPages false, so no further page is requested before then.
     */
    int totalPages;

    /**列表Adapter*/
    PropTradeListArbitrationAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Holds the last full result. appendArbitrationList adds to its row list in place, so it must
     * be set, with a non-null dataPage, before any append.
     */
    ArbitrationListResult result;

    /**
     * Written on every scroll step and read when scrolling stops.
     */
    private int lastVisiblePosition;

    public static PropTradeListArbitrationFragment newInstance() {
        return new PropTradeListArbitrationFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injector with this fragment as the view and fills mPresenter, which onResume
        // and both listeners use.
        DaggerPropTradeListArbitrationComponent.builder()
                .appComponent(appComponent)
                .module(new PropTradeListArbitrationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prop_trade_list, container, false);
    }

    @Override
    public void onResume() {
        // Each resume requests whatever page pageNum holds at that moment, which is no longer 1
        // after a load-more.
        super.onResume();
        //初始加载接口请求
        mPresenter.loadArbitrationList(pageNum, pageSize);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());

        // Kept in a field because the scroll listener reads the last visible position from it.
        layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        adapter = new PropTradeListArbitrationAdapter(getActivity(), getActivity());
        rvList.setAdapter(adapter);

        setupLoadMoreListener();
        initRefreshLayout();
    }

    private void setupLoadMoreListener(){
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires once scrolling stops with the final adapter item in view: with 6 items and
                // lastVisiblePosition 5, 5 + 1 equals 6. With pageNum 1 and totalPages 3 the
                // footer gets state 1, pageNum becomes 2 and page 2 is requested. With pageNum 3
                // of 3 it gets state 2 and nothing is requested.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()){
                    if(pageNum < totalPages){
                        // 加载中
                        adapter.setLoadState(1);
                        pageNum++;
                        mPresenter.loadArbitrationList(pageNum,pageSize);
                    }else{
                        // 已是最后一页
                        adapter.setLoadState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //找到最后一个可见item 的位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The end offset converts 24 dp to pixels with the current display metrics, e.g. 72 px at
        // a density of 3. The false argument turns off scaling of the spinner.
        refreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1.
                pageNum = 1;
                mPresenter.loadArbitrationList(pageNum,pageSize);
            }
        });
    }


    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 统一处理接口错误
     * */
    @Override
    public void showError(String message) {
        // refreshLayout is null once the bindings are cleared, so the spinner is stopped only
        // while the views are still bound.
        if(refreshLayout != null)
            refreshLayout.setRefreshing(false);
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void onLoginInvalid() {
        // Clears the stored login and posts the "login_out" tag so subscribers can react. Then it
        // shows a toast and returns to MainActivity.
        AppParamsUtils.loginOut(getActivity());
        EventBus.getDefault().post("login_out", "login_out");
        ToastUtils.showToast(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void appendArbitrationList(ArbitrationListResult result) {
        // A null result or page is dropped silently. Unlike showArbitrationList, this does not
        // stop the refresh spinner or change the empty view.
        if(result == null || result.getDataPage() == null){
            return;
        }

        List<ArbitrationListResult.DataPageBean.ResultBean> resultBean =  result.getDataPage().getResult();
        // Rows are appended to the list inside the stored result, so the adapter receives that
        // same object again with the new rows at its end.
        this.result.getDataPage().getResult().addAll(resultBean);
        adapter.setArbitrationList(this.result);
    }

    @Override
    public void showArbitrationList(ArbitrationListResult result) {
        if(refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // Stored before the null check, so even a null result replaces the previous one.
        this.result = result;
        if(this.result == null || this.result.getDataPage() == null){
            //添加空视图逻辑
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            return;
        }
        totalPages = this.result.getDataPage().getTotalPages();

        // The footer state comes from the row count, not from totalPages; see updateLoadMoreState.
        updateLoadMoreState(this.result.getDataPage().getResult().size());

        // A page with no rows is still handed to the adapter below, after the empty view is shown.
        if(this.result.getDataPage().getResult().size() == 0){
            //添加空视图逻辑
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            rvList.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
        }

        adapter.setArbitrationList(this.result);
    }

    private void updateLoadMoreState(int size){
        // With pageSize 5, a page of 5 rows or fewer gives state 2, and one of 6 rows gives state
        // 0.
        if(size <= pageSize){
            // 不超过一页，已到底
            adapter.setLoadState(2);
        }else{
            // 多于一页，可继续加载
            adapter.setLoadState(0);
        }
    }
}
