/*
 * Shows the user's voucher purchase records as a paged list with pull-to-refresh and load-more at
 * the bottom. Pages are requested by number from the presenter aK. Results come back through
 * showRecords, which replaces the list, and showMoreRecords, which appends; showError and
 * handleLoginExpired cover failures. pageIndex and totalPages are shared by the refresh listener,
 * onLoadMoreRequested and showError: refresh resets the page to 1, load-more advances it only
 * while it is below totalPages, and a failed later page steps it back. Row buttons open recharge,
 * copy the order id, or open the buy-again screen, the last with a GrowingIO event.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponentBuilder18;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.mvp.contract.VoucherRecordContract;
import com.dalsalor.buff.mvp.model.entity.VoucherRecordListResult;
import com.dalsalor.buff.mvp.presenter.VoucherRecordPresenter;
import com.dalsalor.buff.mvp.ui.adapter.VoucherRecordAdapter;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 进行优惠券购买记录列表
 */
public class VoucherRecordActivity extends BuffBaseActivity<VoucherRecordPresenter> implements VoucherRecordContract.VoucherRecordView, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Number of the page last requested; starts at 1 and is reset to 1 on create and on refresh.
     */
    int pageIndex = 1;
    /**
     * Page count from the last showRecords result; stays 0 until then, so a load-more before the
     * first result ends loading at once.
     */
    int totalPages;

    /**
     * Initial backing list given to the adapter; afterwards only the adapter's setNewData and
     * addData change what is shown.
     */
    List<VoucherRecordListResult.DataPageBean.ResultBean> records;
    VoucherRecordAdapter adapter;

    /**
     * Builds the activity's component from the app component with this activity as the view, then
     * injects its members.
     */
    @Override
    public void a(@NonNull a_2 appComponent) {
        ActivityComponentBuilder18.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void a(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_voucher_record;
    }

    /**
     * Setup order: fresh record list, screen density and light status bar, first page request,
     * then the adapter, its click and load-more hooks, and the refresh spinner.
     */
    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        records = new ArrayList<>();
        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this, 0xFFFFFFFF);
        pageIndex = 1;
        aK.loadVoucherRecords(pageIndex);

        adapter = new VoucherRecordAdapter(records);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // Binding the adapter to the list is what lets showRecords call setEmptyView with a layout
        // id, since the adapter inflates that layout against its bound RecyclerView.
        adapter.bindToRecyclerView(rvList);

        // Registers this activity so that scrolling to the end of rvList calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvList);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so each case reads the row that
                // was tapped.
                switch (view.getId()) {
                    //跳转充值页
                    case R.id.bt_right:
                        Intent intent = new Intent(VoucherRecordActivity.this, RechargeActivity.class);
                        // Source type 9 and a RechargeInfoEntity holding the row's pfgameId and
                        // platformId go to RechargeActivity, the entity under the key
                        // "recharge_info".
                        intent.putExtra("sourceType", 9);
                        Bundle bundle = new Bundle();
                        RechargeInfoEntity rechargeInfoEntity = new RechargeInfoEntity();
                        rechargeInfoEntity.setPfgameId(((VoucherRecordAdapter) adapter).getData().get(position).getPfgameId());
                        rechargeInfoEntity.setPlatformId((((VoucherRecordAdapter) adapter).getData().get(position).getPlatformId()));
                        bundle.putSerializable("recharge_info",rechargeInfoEntity);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    //点击复制
                    case R.id.tv_copy:
                        // The row's order id is written through the clipboard service, with the
                        // manager class picked by SDK level; the same toast follows either branch.
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= Build.VERSION_CODES.HONEYCOMB) {
                            ClipboardManager clip2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clip2.setText(((VoucherRecordAdapter) adapter).getData().get(position).getOrderId());// 复制
                        } else {
                            android.content.ClipboardManager clip = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clip.setPrimaryClip(ClipData.newPlainText(null,
                                    ((VoucherRecordAdapter) adapter).getData().get(position).getOrderId()));
                        }
                        ToastUtils.showToast(getApplicationContext(), "已复制");
                        break;
                    //点击再次抢购
                    case R.id.tv_again:
                        // A couponId of 0 ends the handler here, so the confirm screen does not
                        // open and no tracking event is sent.
                        if(((VoucherRecordAdapter) adapter).getData().get(position).getCouponId() == 0){
                            return;
                        }
                        Intent intent1 = new Intent(VoucherRecordActivity.this, BuyVoucherConfirmActivity.class);
                        intent1.putExtra("couponId", ((VoucherRecordAdapter) adapter).getData().get(position).getCouponId());
                        startActivity(intent1);

                        // The event carries the common tracking fields plus the coupon's name and
                        // id; a JSONException only prints its stack trace, and the confirm screen
                        // has already been started.
                        GrowingIO growingIO1 = GrowingIO.getInstance();
                        JSONObject json1 = new JSONObject();
                        TrackingUtils.addCommonParams(VoucherRecordActivity.this,json1);
                        try {
                            //优惠券名称
                            json1.put("Buff_coupon_name",((VoucherRecordAdapter)adapter).getData().get(position).getCouponName());
                            //优惠券id
                            json1.put("Buff_coupons_id",((VoucherRecordAdapter)adapter).getData().get(position).getCouponId());

                            growingIO1.track("buy_coupon_record_again_click",json1);
                            // 购券流程-购券记录-再次抢购按钮-点击数
                            LogUtils.d("GrowIO","购券流程-购券记录-再次抢购按钮-点击数");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    default:
                        break;
                }
            }
        });

        //修改下拉刷新球颜色
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        //设置下拉刷新球转动的颜色
        refreshLayout.setColorSchemeResources(R.color.appColor);
        //设置刷下拉圈距离顶部的距离
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        //添加下拉刷新事件
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the refresh reloads from the start and later load-more steps
                // resume from page 2.
                pageIndex = 1;
                aK.loadVoucherRecords(pageIndex);
            }
        });
    }

    /**
     * Wired to the back icon, which closes the screen, and to the right title area, which opens a
     * page through ActivityNavigator and sends a GrowingIO click event.
     */
    @OnClick({R.id.ll_title_right1, R.id.title_backImgV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_backImgV:
                finish();
                break;
            case R.id.ll_title_right1:
                ActivityNavigator.navigate(this, "优惠券购买", false, null);

                GrowingIO growingIO1 = GrowingIO.getInstance();
                JSONObject json1 = new JSONObject();
                TrackingUtils.addCommonParams(this,json1);
                growingIO1.track("buy_coupon_record_service_click",json1);
                // 购券流程-购券记录-联系客服-点击数
                LogUtils.d("GrowIO","购券流程-购券记录-联系客服-点击数");
                break;

        }
    }

    /**
     * Stops the refresh spinner, stores totalPages for onLoadMoreRequested and replaces the
     * adapter data with the page's records. It turns load-more back on after any earlier
     * loadMoreEnd and sets the empty view shown when the list has no rows.
     */
    @Override
    public void showRecords(VoucherRecordListResult result) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        totalPages = result.getDataPage().getTotalPages();
        adapter.setNewData(result.getDataPage().getResult());
        adapter.setEnableLoadMore(true);

        adapter.setEmptyView(R.layout.market_empty_view);
    }

    /**
     * Appends the page's records and marks the load-more finished, so the adapter can ask for the
     * next page when the end is reached again.
     */
    @Override
    public void showMoreRecords(VoucherRecordListResult result) {
        adapter.addData(result.getDataPage().getResult());
        adapter.loadMoreComplete();
    }

    /**
     * The message is toasted and the spinner stopped. A failed later page is undone: if pageIndex
     * went from 2 to 3 and page 3 failed, pageIndex returns to 2, and loadMoreFail lets the user
     * retry, which asks for page 3 again. A failed first page leaves pageIndex at 1.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Posts the string "login_out" under the tag "login_out" on EventBus, clears the stored login
     * through AppParamsUtils, toasts, and starts MainActivity through a(Intent).
     */
    @Override
    public void handleLoginExpired() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        a(new Intent(this, MainActivity.class));
    }

    /**
     * Advances only while pages remain. With totalPages 3, pageIndex 2 becomes 3 and page 3 is
     * requested; at pageIndex 3 the condition fails and loadMoreEnd marks the list as ended.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex < totalPages) {
            adapter.setEnableLoadMore(true);
            pageIndex++;
            // The page number has already advanced even if aK is null and no request goes out.
            if (aK != null)
                aK.loadVoucherRecords(pageIndex);
        } else {
            adapter.loadMoreEnd();
        }
    }
}
