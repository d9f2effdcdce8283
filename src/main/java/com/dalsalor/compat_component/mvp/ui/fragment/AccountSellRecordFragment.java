/*
 * Lists the user's sell records one page at a time through AccountSellRecordPresenter, which
 * reports back through the AccountSellView callbacks. onResume and showSellResult reload from page
 * 1; showSellRecordsMore replaces the whole shown result, and showSellRecords appends a page only
 * while loadingMore is set. currentPage, totalPages, loadingMore and sellRecordResult are shared
 * by these callbacks and the listeners that get this fragment. showConfirmPopup asks for
 * confirmation for pay types 1 and 4 and sends any other type straight to the presenter.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.model.AccountSellRecordModel;
import com.dalsalor.compat_component.mvp.model.entity.AccountSellRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.AccountSellRecordPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.AccountSellRecordAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseFragment;

import com.jess.arms.di.component.AppComponent;

import com.dalsalor.common_component.utils.ToastUtils;

import java.util.List;


import navigation.ActivityNavigator;


import org.simple.eventbus.EventBus;

import app.contract.AccountSellView;

import app.listener.AccountSellRecordDialogDismissClickListener;
import app.listener.AccountSellRecordMenuDismissClickListener;
import app.listener.AccountSellRecordPayTypeFourClickListener;
import app.listener.AccountSellRecordPayTypeOneClickListener;
import app.listener.AccountSellRecordPopupDismissListener;
import app.listener.AccountSellRecordSecondPopupDismissListener;
import app.listener.AccountSellRefreshListener;
import app.listener.AccountSellScrollListener;


public class AccountSellRecordFragment extends BaseFragment<AccountSellRecordPresenter> implements AccountSellView, AccountSellRecordAdapter.OnItemClickListener {


    /**
     * These three fields are package-private because AccountSellRecordFragment_ViewBinding writes
     * them directly.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * The fragment sets the adapter's recordResult and loadMoreState fields itself before each
     * notifyDataSetChanged.
     */
    public AccountSellRecordAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * showSellRecords appends into this object's result list, so it must be set by
     * showSellRecordsMore before any next page arrives.
     */
    public AccountSellRecordResult sellRecordResult;
    /**
     * Pages count from 1; onResume and showSellResult reset this to 1.
     */
    public int currentPage = 1;
    public int totalPages;
    public int pageSize;
    /**
     * This class only clears the flag; showSellRecords accepts a page only while it is true, and
     * showMessage rolls back currentPage when it is.
     */
    public boolean loadingMore;

    /**
     * Each popup and its content view are built once on first use and reused on later calls.
     */
    public View revokeContentView;//撤销审核弹窗
    public PopupWindow revokePopup;

    public View offShelfContentView;//下架弹窗
    public PopupWindow offShelfPopup;

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain rv_list, refreshLayout and loading_view, because the binding
        // requires all three.
        View view = inflater.inflate(R.layout.fragment_account_buy_recourd, container, false);
        return view;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        adapter = new AccountSellRecordAdapter(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity());
        //设置下拉刷新
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The refresh spinner ends 24dp below the top, converted with the screen density: 72px at
        // density 3.0.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // The refresh and scroll listeners receive this fragment, so they work on the same paging
        // fields.
        refreshLayout.setOnRefreshListener(new AccountSellRefreshListener(this));
        //设置数据
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new AccountSellScrollListener(this));
    }

    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {
        // The presenter is built directly here, with a model over the app's repository manager and
        // this fragment as its view.
        mPresenter = new AccountSellRecordPresenter(new AccountSellRecordModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final void showSellRecordsMore(AccountSellRecordResult sellRecordResult) {
        // totalPages comes from each response and is compared with currentPage below.
        this.totalPages = sellRecordResult.getDataPage().getTotalPages();

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // The empty state shows only when the first page is empty; an empty later page just hides
        // the loading view.
        if (sellRecordResult.getDataPage().getResult().size() == 0 && currentPage == 1) {
            loadingView.showEmpty(null);
        } else {
            loadingView.hideAll();
        }

        this.sellRecordResult = sellRecordResult;
        // loadMoreState becomes -1 for an empty page and 2 once currentPage reaches totalPages
        // (page 3 of 3 gives 2); otherwise the adapter's earlier value is left as it was.
        if (sellRecordResult.getDataPage().getResult().size() == 0) {
            adapter.loadMoreState = -1;
            adapter.notifyDataSetChanged();
        } else if (currentPage >= totalPages) {
            adapter.loadMoreState = 2;
            adapter.notifyDataSetChanged();
        }
        // The adapter holds this same object, so pages appended by showSellRecords show up after
        // the next notify.
        adapter.recordResult = this.sellRecordResult;
        adapter.notifyDataSetChanged();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every return to the fragment drops appended pages and reloads page 1.
        loadingMore = false;
        currentPage = 1;
        mPresenter.getSellRecords(currentPage);
    }

    @Override
    public final void showMessage(String message) {
        loadingView.hideAll();
        // A failed next page is asked for again on the next scroll to the end.
        if (loadingMore) {
            loadingMore = false;
            // For example, a failed request for page 3 leaves currentPage at 2.
            currentPage--;
        }
        ToastUtils.show(Toast.LENGTH_SHORT, message, getActivity());
    }

    @Override
    public final void showSellResult(BaseResult payResult) {
        // After an operation result the list reloads from page 1, the same way onResume does.
        loadingMore = false;
        currentPage = 1;
        mPresenter.getSellRecords(currentPage);
    }

    @Override
    public final void showSellEmpty() {
        loadingView.hideAll();
        // The login_out event is posted before the stored login is cleared and MainActivity is
        // started; this fragment is not closed here.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", getActivity());
        ActivityNavigator.startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public final void showSellRecords(AccountSellRecordResult sellRecordResult) {
        loadingView.hideAll();
        // A page that arrives after a reload from page 1 is dropped.
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        // Appends in place: 10 records shown plus 10 arriving gives 20 in the same list the
        // adapter reads.
        List<AccountSellRecordResult.DataPageBean.ResultBean> recordBeans = sellRecordResult.getDataPage().getResult();
        this.sellRecordResult.getDataPage().getResult().addAll(recordBeans);
        adapter.recordResult = this.sellRecordResult;
        adapter.notifyDataSetChanged();
    }

    /**
     * position indexes the records in sellRecordResult; pay types 1 and 4 show a confirm popup,
     * and any other type calls operateAccount at once with that record's id.
     */
    public final void showConfirmPopup(final int position, int payType) {
        if (payType == 1) {
            if (revokeContentView == null) {
                revokeContentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
            }
            // Texts and listeners are set again on every call, so the confirm listener always
            // carries the current position.
            TextView tvTitle = revokeContentView.findViewById(R.id.tv_title);
            TextView tvNo = revokeContentView.findViewById(R.id.tv_cancel);
            TextView tvConfirm = revokeContentView.findViewById(R.id.tv_confirm);
            tvTitle.setText("确认撤销审核？");
            tvConfirm.setText("确认");
            tvNo.setText("取消");
            tvConfirm.setOnClickListener(new AccountSellRecordPayTypeOneClickListener(this, position));
            tvNo.setOnClickListener(new AccountSellRecordMenuDismissClickListener(this));
            // The activity window is dimmed to half alpha while the popup is up.
            AppUtils.setWindowAlpha(getActivity(), 0.5f);
            if (revokePopup == null) {
                // Width is 80% of the window width (1080px gives 864px), and the popup is
                // focusable.
                revokePopup = new PopupWindow(revokeContentView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                revokePopup.setAnimationStyle(R.style.Animation);
                revokePopup.setTouchable(true);
                revokePopup.setOutsideTouchable(false);
                revokePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                revokePopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(revokePopup, rvList, Gravity.CENTER, 0, 0);
            } else {
                // A reused popup is only shown again; its size and style stay as set when it was
                // created.
                revokePopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(revokePopup, rvList, Gravity.CENTER, 0, 0);
            }
            // The dismiss listener is set on each call and replaces the previous one.
            revokePopup.setOnDismissListener(new AccountSellRecordPopupDismissListener(this));
        } else if (payType == 4) {
            if (offShelfContentView == null) {
                offShelfContentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
            }
            TextView tvTitle = offShelfContentView.findViewById(R.id.tv_title);
            TextView tvNo = offShelfContentView.findViewById(R.id.tv_cancel);
            TextView tvConfirm = offShelfContentView.findViewById(R.id.tv_confirm);
            tvTitle.setText("确认下架？");
            tvConfirm.setText("确认");
            tvNo.setText("取消");
            // The off-shelf confirm listener captures this call's position, in the same way as the
            // revoke branch.
            tvConfirm.setOnClickListener(new AccountSellRecordPayTypeFourClickListener(this, position));
            tvNo.setOnClickListener(new AccountSellRecordDialogDismissClickListener(this));
            AppUtils.setWindowAlpha(getActivity(), 0.5f);
            if (offShelfPopup == null) {
                offShelfPopup = new PopupWindow(offShelfContentView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                offShelfPopup.setAnimationStyle(R.style.Animation);
                offShelfPopup.setTouchable(true);
                offShelfPopup.setOutsideTouchable(false);
                offShelfPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                offShelfPopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(offShelfPopup, rvList, Gravity.CENTER, 0, 0);
            } else {
                offShelfPopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(offShelfPopup, rvList, Gravity.CENTER, 0, 0);
            }
            // This branch uses its own dismiss listener type, separate from the revoke popup's.
            offShelfPopup.setOnDismissListener(new AccountSellRecordSecondPopupDismissListener(this));
        } else {
            // position must be a valid index into the current result list.
            mPresenter.operateAccount(sellRecordResult.getDataPage().getResult().get(position).getId(), payType);
        }
    }
}
