/*
 * Shows the user's sell records in a paged, swipe-to-refresh list and lets them act on single
 * records. The presenter answers loadRecords(page) with showSellRecords, which replaces the shown
 * data, or appendRecords, which merges a further page into it. currentPage, totalPages and
 * loadingMore are shared by the refresh listener, the scroll listener, onResume and
 * onRevokeSuccess; all but the scroll listener reset to page 1, while the scroll listener advances
 * the page. An action picked in the adapter goes straight to updateStatus, or through a
 * confirmation popup first for two action codes.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.AccountSellRecordComponent;
import com.dalsalor.buff.di.module.AccountSellRecordModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.mvp.contract.AccountSellRecordContract;
import com.dalsalor.buff.mvp.model.entity.AccountSellRecordResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.presenter.AccountSellRecordPresenter;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.adapter.AccountSellRecordAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Serves as both the contract's view and the adapter's action listener, so the adapter's callbacks
 * arrive in onActionSelected.
 */
public class AccountSellRecordFragment extends BaseFragment<AccountSellRecordPresenter> implements AccountSellRecordContract.AccountSellRecordView, AccountSellRecordAdapter.OnSellActionListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    AccountSellRecordAdapter adapter;
    /**
     * Last visible adapter position, updated on every scroll event and compared with the item
     * count to detect the end of the list.
     */
    private int lastVisiblePosition;
    /**
     * 1-based number of the last requested page.
     */
    int currentPage = 1;
    /**
     * Page count from the latest showSellRecords; it is 0 until the first reply, so scrolling to
     * the end before then requests nothing.
     */
    int totalPages;
    /**
     * Accumulated records: appendRecords adds into this object's list, and positions from
     * onActionSelected index into it.
     */
    AccountSellRecordResult result;
    /**
     * True while a next-page request is pending; it blocks further page requests, and
     * appendRecords drops replies while it is false.
     */
    private boolean loadingMore;
    /**
     * Each popup view and window is created on first use and reused; its texts and click listeners
     * are reapplied on every show.
     */
    private View revokePopupView;
    private PopupWindow revokePopup;
    private View delistPopupView;
    private PopupWindow delistPopup;

    public static AccountSellRecordFragment newInstance() {
        AccountSellRecordFragment fragment = new AccountSellRecordFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Builds the component with a module wrapping this fragment as the view, then injects this
        // fragment's members, which the listeners below rely on.
        AccountSellRecordComponent
                .builder()
                .appComponent(appComponent)
                .accountSellRecordModule(new AccountSellRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the buy-record layout, which carries the rv_list and refreshLayout ids bound to
        // this fragment; attachToRoot is false because the fragment attaches its own view.
        return inflater.inflate(R.layout.fragment_account_buy_recourd, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Passing this as the listener routes item actions to onActionSelected.
        adapter = new AccountSellRecordAdapter(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity());
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Sets the spinner's end offset to 24dp converted to pixels for the current density, e.g.
        // 72px at density 3.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh cancels any pending load-more, so its late reply is ignored by
                // appendRecords, and restarts at page 1.
                loadingMore = false;
                currentPage = 1;
                mPresenter.loadRecords(currentPage);
            }
        });
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        // Loads the next page once the list comes to rest on its last item
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops, no page request is pending and the last visible
                // item is the adapter's final one; with 10 items, position 9 qualifies.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (currentPage < totalPages) {
                        // State 1 is set while another page is fetched; state 2 is set when no
                        // page is left to request, and the adapter decides how each looks.
                        adapter.setLoadMoreState(1);
                        loadingMore = true;
                        // The page is advanced before the request: with totalPages 3 and
                        // currentPage 2 this asks for page 3, and later scrolls to the end take
                        // the else branch.
                        currentPage++;
                        mPresenter.loadRecords(currentPage);
                    } else {
                        adapter.setLoadMoreState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored here because onScrollStateChanged gets no position of its own.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    @Override
    public void onResume() {
        // Reloads page 1 on every resume, including the first one after initData, so returning
        // from another screen shows fresh data.
        super.onResume();
        loadingMore = false;
        currentPage = 1;
        mPresenter.loadRecords(currentPage);
    }

    @Override
    public void showMessage(@NonNull String s) {
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showSellRecords(AccountSellRecordResult result) {
        // Replaces the adapter's data with this reply and stops the spinner; refreshLayout is
        // null-checked because the view binding may already have been cleared.
        totalPages = result.getDataPage().getTotalPages();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        this.result = result;
        // An empty page, or being on or past the last page, sets load-more state 2; e.g.
        // currentPage 1 with totalPages 1 does.
        if (result.getDataPage().getResult().size() == 0) {
            adapter.setLoadMoreState(2);
        }
        if (currentPage >= totalPages) {
            adapter.setLoadMoreState(2);
        }
        adapter.setRecordResult(result);
    }

    @Override
    public void appendRecords(AccountSellRecordResult result) {
        // A reply that arrives after a refresh or resume reset loadingMore is discarded here
        // instead of being appended to the fresh first page.
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        List<AccountSellRecordResult.DataPageBean.ResultBean> resultAdd = result.getDataPage().getResult();
        // Items go into the list held by this.result, so showSellRecords must have run first; the
        // merged result is then handed to the adapter again.
        this.result.getDataPage().getResult().addAll(resultAdd);
        adapter.setRecordResult(this.result);
    }

    @Override
    public void onRevokeSuccess(BaseResult result) {
        // When the presenter reports success, the list is reloaded from page 1 so it shows the
        // changed status; pages loaded beyond the first are dropped.
        loadingMore = false;
        currentPage = 1;
        mPresenter.loadRecords(currentPage);
    }

    @Override
    public void showLoginExpired() {
        // Broadcasts a logout event tagged login_out, clears stored login data, shows a toast
        // asking the user to log in again, then opens MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }


    @Override
    public void showToast(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void onActionSelected(int position, int action) {
        // Actions 1 and 4 need confirmation in a popup; any other code is sent to updateStatus at
        // once with the id of the record at that position.
        if (action == 1) {
            showRevokePopup(position, action);
        } else if (action == 4) {
            showDelistPopup(position, action);
        } else {
            mPresenter.updateStatus(result.getDataPage().getResult().get(position).getId(), action);
        }
    }

    public void showRevokePopup(int position, int type) {
        // Copied into finals for capture by the listeners below; each call installs new listeners,
        // so confirming always acts on the latest position.
        final int tempPosition = position;
        final int tempType = type;
        if (revokePopupView == null) {
            revokePopupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tvTitle = revokePopupView.findViewById(R.id.tv_title);
        TextView tvCancel = revokePopupView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = revokePopupView.findViewById(R.id.tv_confirm);
        // The title asks the user to confirm revoking the review, with confirm and cancel buttons.
        tvTitle.setText("确认撤销审核？");
        tvConfirm.setText("确认");
        tvCancel.setText("取消");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Dismissing fires the dismiss listener, which restores the window alpha, before
                // the status update is sent.
                revokePopup.dismiss();
                mPresenter.updateStatus(result.getDataPage().getResult().get(tempPosition).getId(), tempType);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                revokePopup.dismiss();
            }
        });
        // Dims the activity window to half opacity while the popup is shown; the dismiss listener
        // restores 1.0.
        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
        if (revokePopup != null) {
            revokePopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
            // Each show is also reported to the GrowingIO agent, like the VdsAgent.onClick calls
            // in the click listeners.
            VdsAgent.showAtLocation(revokePopup, rvList, Gravity.CENTER, 0, 0);
        } else {
            // Built once at 80% of the screen width and focusable, e.g. 864px wide on a 1080px
            // screen, then reused on later calls.
            revokePopup = new PopupWindow(revokePopupView, (int) ((ScreenTools.getWindowsWidth(getActivity()) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            revokePopup.setAnimationStyle(R.style.Animation);
            revokePopup.setTouchable(true);
            // Taps outside the popup do not dismiss it, so the cancel button is the way to close
            // it without acting.
            revokePopup.setOutsideTouchable(false);
            revokePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            revokePopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(revokePopup, rvList, Gravity.CENTER, 0, 0);
        }
        // Set on every call after showing; it restores full opacity however the popup closes.
        revokePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(getActivity(), 1.0f);
            }
        });
    }

    /**
     * Same flow as showRevokePopup, but with its own view and window and a title asking to confirm
     * delisting.
     */
    public void showDelistPopup(int position, int type) {
        final int tempPosition = position;
        final int tempType = type;
        if (delistPopupView == null) {
            delistPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tvTitle = delistPopupView.findViewById(R.id.tv_title);
        TextView tvCancel = delistPopupView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = delistPopupView.findViewById(R.id.tv_confirm);
        tvTitle.setText("确认下架？");
        tvConfirm.setText("确认");
        tvCancel.setText("取消");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                delistPopup.dismiss();
                // When reached through onActionSelected, tempType is 4.
                mPresenter.updateStatus(result.getDataPage().getResult().get(tempPosition).getId(), tempType);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                delistPopup.dismiss();
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
        if (delistPopup != null) {
            delistPopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(delistPopup, rvList, Gravity.CENTER, 0, 0);
        } else {
            delistPopup = new PopupWindow(delistPopupView, (int) ((ScreenTools.getWindowsWidth(getActivity()) * 0.8)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            delistPopup.setAnimationStyle(R.style.Animation);
            delistPopup.setTouchable(true);
            delistPopup.setOutsideTouchable(false);
            delistPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            delistPopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(delistPopup, rvList, Gravity.CENTER, 0, 0);
        }
        delistPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(getActivity(), 1.0f);
            }
        });
    }
}
