/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh. initData sets up the
 * refresh layout and an adapter over the shared records list, then asks the presenter for the
 * first page. showWithdrawRecord appends each page it receives and marks loading as finished when
 * a page comes back empty; showMessage stops both spinners after a failure. Refresh and load-more
 * events reach the presenter through dispatcher objects that hold this activity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.WithdrawRecordModel;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawRecordResult;
import com.dalsalor.compat_component.mvp.presenter.WithdrawRecordPresenter;
import com.jess.arms.base.BaseActivity;

import java.util.ArrayList;

import adapter.WithdrawRecordAdapter;
import compat.ContextCompatHelper;
import com.jess.arms.di.component.AppComponent;
import app.contract.WithdrawRecordContractView;
import com.dalsalor.common_component.utils.ToastUtils;

public class WithdrawRecordActivity extends BaseActivity<WithdrawRecordPresenter> implements WithdrawRecordContractView {
    public static final int EMPTY_FLAG = 0;

    @BindView(R.id.list_withdraw)
    RecyclerView listWithDraw;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    public WithdrawRecordAdapter recordAdapter;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    public final ArrayList records = new ArrayList();

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        mPresenter = new WithdrawRecordPresenter(new WithdrawRecordModel(appComponent.repositoryManager()), this);
    }

    @Override
    public final void showMessage(String message) {
        // Both the refresh spinner and load-more are stopped, so a failed request leaves no
        // spinner running.
        this.refresh.setRefreshing(false);
        this.recordAdapter.loadMoreEnd();
        ToastUtils.show(EMPTY_FLAG, message, this);
    }

    @Override
    public final void showWithdrawRecord(WithdrawRecordResult result) {
        this.refresh.setRefreshing(false);
        this.recordAdapter.loadMoreComplete();
        // A null or empty page ends paging through loadMoreEnd; a non-empty one is appended and
        // leaves load-more open for the next page.
        if (result.getDataPage().getResult() != null && result.getDataPage().getResult().size() > 0) {
            this.records.addAll(result.getDataPage().getResult());
            this.recordAdapter.notifyDataSetChanged();
        } else {
            this.recordAdapter.loadMoreEnd();
        }
    }

    @Override
    public final int initView(Bundle bundle) {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Eyes.setStatusBarLightMode(this, -1);
        this.refresh.setColorSchemeColors(ContextCompatHelper.getColor(this, R.color.appColor));
        // -1 is the ARGB int for opaque white.
        this.refresh.setBackgroundColor(-1);
        this.refresh.setOnRefreshListener(new com.dalsalor.common_component.utils.paging.CallbackDispatcher(18, this));
        WithdrawRecordAdapter recordListAdapter = new WithdrawRecordAdapter(R.layout.item_withdraw_record, this.records);
        this.recordAdapter = recordListAdapter;
        // Load-more is tied to listWithDraw, so scrolling near its end triggers the next page
        // request through the dispatcher.
        recordListAdapter.setOnLoadMoreListener(new com.dalsalor.compat_component.app.utils.CallbackDispatcher(12, this), this.listWithDraw);
        this.listWithDraw.setLayoutManager(new LinearLayoutManager(this));
        // The empty view appears while records holds no rows.
        this.recordAdapter.setEmptyView(R.layout.view_empty);
        this.listWithDraw.setAdapter(this.recordAdapter);
        // First page request; its result comes back through showWithdrawRecord or showMessage.
        mPresenter.requestRecords();
    }
}
