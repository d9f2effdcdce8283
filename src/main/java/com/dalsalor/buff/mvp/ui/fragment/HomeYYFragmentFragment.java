/*
 * Shows a paged, pull-to-refresh list of result items, with an empty-state message when nothing is
 * loaded. Setup wires the refresh gesture and a load-more scroll listener, then requests page 1.
 * requestData passes the page number and refresh flag to v and marks a request as running.
 * showResult clears that mark, replays a refresh that was queued meanwhile, replaces or appends
 * items, and switches the empty view. Login and logout events restart from page 1, and download
 * progress is passed on to the adapter.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.LoadRecyclerView;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.di.component.HomeYYComponent;
import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.buff.mvp.contract.HomeYYContract;
import com.dalsalor.buff.mvp.model.entity.ClassifyXjhuiListFragmentResult;
import com.dalsalor.buff.mvp.presenter.HomeYYFragmentPresenter;
import com.dalsalor.buff.mvp.ui.adapter.HomeYYAdapter;
import com.dalsalor.common.db.entity.UserDataBean;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.c.e;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 首页 -- 预约模块
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeYYFragmentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeYYFragmentFragment extends BaseFragment<HomeYYFragmentPresenter> implements HomeYYContract.HomeYYFragmentView,IUIProgress {

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.ll_empty)
    View ll_empty;

    @BindView(R.id.rv_list)
    LoadRecyclerView mLoadRecyclerView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Built in setup, so it is null until then; notifyProgress checks for that.
     */
    HomeYYAdapter adapter;
    /**
     * Number of the page to request next, starting at 1; load-more raises it before each request
     * and every refresh sets it back to 1.
     */
    int page = 1;
    /**
     * The adapter is created on this same list and receives it again through setDataList, so
     * clearing and appending here changes what the list shows.
     */
    private List<ClassifyXjhuiListFragmentResult.DataPageBean.ResultBean> resultList = new ArrayList<>();

    /**
     * True from the moment a request is sent until showResult runs; it blocks overlapping
     * requests.
     */
    boolean loading = false;
    /**
     * Set when a refresh is asked for while a request is running; showResult then discards that
     * answer and reloads page 1.
     */
    boolean pendingRefresh = false;

    public static HomeYYFragmentFragment newInstance() {
        HomeYYFragmentFragment fragment = new HomeYYFragmentFragment();
        return fragment;
    }

    /**
     * Builds HomeYYComponent from the app component and this view, then injects into this
     * fragment.
     */
    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        HomeYYComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_y_y, container, false);
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {

        tv_empty.setText("暂无预约游戏");

        mRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        mRefreshLayout.setColorSchemeResources(R.color.appColor);
        //默认距离顶部24dp
        int progressViewEndOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        mRefreshLayout.setProgressViewOffset(false, 0, progressViewEndOffset);

        mRefreshLayout.setOnRefreshListener(() -> refreshData() );

        ((SimpleItemAnimator) mLoadRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mLoadRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager llm = (LinearLayoutManager) mLoadRecyclerView.getLayoutManager();
                int lastItemPosition = llm.findLastVisibleItemPosition();
                // Loads more only while scrolling down with one of the last four positions
                // visible: with 20 items the threshold is 16, so last position 15 returns and 16
                // proceeds.
                if (lastItemPosition < mLoadRecyclerView.getLayoutManager().getItemCount() - 4 || dy <= 0) {
                    return;
                }

                // Checking loading before page++ keeps a page number from being skipped while a
                // request is still running.
                if(loading){
                    return;
                }
                page++;
                requestData(false);

            }
        });

        adapter = new HomeYYAdapter(getActivity(), resultList);
        ((SimpleItemAnimator) mLoadRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mLoadRecyclerView.setAdapter(adapter);

        // The first load counts as a refresh, so it clears the list and starts at page 1.
        requestData(true);


    }

    private void refreshData() {

        page = 1;
        requestData(true);
    }

    /**
     * While busy, a refresh is remembered in pendingRefresh and a load-more is simply dropped.
     * Otherwise the request is sent, loading is set, and the empty view is hidden until the answer
     * decides it.
     */
    void requestData(boolean isRefresh){

        if(loading){
            if(isRefresh){
                pendingRefresh = true;
            }
            return;
        }
        v.loadYYServers(page,isRefresh);
        loading = true;
        ll_empty.setVisibility(View.INVISIBLE);
    }


    @Override
    public void showResult(ClassifyXjhuiListFragmentResult.DataPageBean dataPageBean,boolean isRefresh) {

        loading = false;
        mLoadRecyclerView.resetLoading();
        // The answer just received is thrown away in favour of the queued refresh; returning here
        // also keeps the spinner turning until that refresh's answer arrives.
        if(pendingRefresh){
            pendingRefresh = false;
            page = 1;
            requestData(true);
            return;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        int totalPage = dataPageBean.getTotalPages();
        int pageNo = dataPageBean.getPageNo();

        List<ClassifyXjhuiListFragmentResult.DataPageBean.ResultBean> result = dataPageBean.getResult();
        if(result != null){

            // A refresh replaces the list contents, while a load-more appends to them.
            if(isRefresh){
                resultList.clear();
            }

            if(result != null && result.size()>0){

                resultList.addAll(result);
                adapter.setDataList(resultList);
                adapter.notifyDataSetChanged();


            }else{
                // An empty page with more pages left moves on automatically: pageNo 2 of 5 with no
                // items requests page 3. loading is already false at this point, so the request
                // goes through.
                if(totalPage > pageNo){

                    page++;
                    requestData(false);
                }
            }
        }

        // Checked even when result is null, so the empty view reflects whatever is already in the
        // list.
        if(resultList.size() == 0){
            ll_empty.setVisibility(View.VISIBLE);
        }else{
            ll_empty.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }


    @Override
    public void showToast(String toast) {
        ToastUtils.show(getContext(),""+toast);
    }

    @Override
    public boolean canDrawProgress() {
        return true;
    }

    @Override
    public void notifyProgress(int action, int progress, long currentSize, long totalSize, int state) {
        // Progress goes to the adapter only after setup has created it and the adapter agrees to
        // draw it.
        if (adapter!=null && adapter.canDrawProgress()){
            adapter.notifyProgress(action,progress,currentSize,totalSize,state);
        }
    }

    /**
     * After logout, and after login below, the list reloads from page 1 for the new session; a
     * request still running turns this into a pending refresh.
     */
    @Subscriber(tag = "login_out", mode = ThreadMode.MAIN)
    private void logout(String isSuccess) {

        page = 1;
        requestData(true);
    }

    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private void loginSuccess(UserDataBean userData) {

        page = 1;
        requestData(true);
    }


    @Subscriber(tag = "order_game_success2", mode = ThreadMode.MAIN)
    private void ordergame(String gameId) {

    }
}
