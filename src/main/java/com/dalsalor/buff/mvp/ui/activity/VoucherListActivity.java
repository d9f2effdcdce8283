/*
 * Lists the user's current coupons with pull-to-refresh and an empty panel, and sends a tapped
 * coupon to the screen where it can be used. The adapter reports use-button taps to onUseClick,
 * which picks a route by coupon type; type 0 first asks the presenter for a count, whose answer
 * arrives in onRechargeCheck. A not-suitable tap asks the presenter to exchange the coupon, and a
 * loaded tip arrives in onTipLoaded and is shown as a centred popup. voucherList holds the last
 * loaded result and is indexed by adapter position, so the item callbacks assume it matches what
 * the adapter shows. Analytics events are sent for the page view and several buttons.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.VoucherListComponent;
import com.dalsalor.buff.di.module.VoucherListModule;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.mvp.contract.VoucherListContract;
import com.dalsalor.buff.mvp.model.entity.BaseStringResult;
import com.dalsalor.buff.mvp.model.entity.IntegerDataResult;
import com.dalsalor.buff.mvp.model.entity.VoucherListResult;
import com.dalsalor.buff.mvp.presenter.VoucherListPresenter;
import com.dalsalor.buff.mvp.ui.adapter.VoucherListAdapter;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的优惠券
 */
public class VoucherListActivity extends BuffBaseActivity<VoucherListPresenter> implements ItemClickListener, VoucherListContract.VoucherListView, VoucherListAdapter.NotSuitableListener{

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_look_his)
    TextView tv_look_his;

    /**
     * Built in initRecyclerView with this activity as both its item click and not-suitable
     * listener.
     */
    VoucherListAdapter adapter;
    /**
     * Created on the first showTipPopup call and reused afterwards, like popupView.
     */
    PopupWindow popupWindow;    //提示弹窗
    View popupView;             //提示弹窗
    /**
     * Replaced on every showVoucherList, null included; item callbacks read entries from it by
     * position.
     */
    VoucherListResult voucherList;      //优惠券列表数据集

    /**
     * Set in onUseClick before the count request.
     */
    int selectedPosition;

    /**
     * Recharge target captured in onUseClick for a type 0 coupon and read back in onRechargeCheck,
     * so a reload in between does not change it.
     */
    private RechargeInfoEntity selectedRechargeInfo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Hands this activity to the module as the view, so the injected presenter reports results
        // to the callbacks below.
        VoucherListComponent.builder()
                .appComponent(appComponent)
                .voucherListModule(new VoucherListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_voucher_my_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(VoucherListActivity.this, Color.WHITE);

        //优惠券列表_浏览量
        GrowingIO growingIO = GrowingIO.getInstance();
        // TrackingUtils fills params with shared fields before the page-view event is sent.
        JSONObject params = new JSONObject();
        TrackingUtils.addParams(VoucherListActivity.this, params);
        growingIO.track("coupons_list_views", params);
        LogUtils.d("GrowIO", "优惠券列表-浏览数");

        // The refresh layout and adapter must exist before the first load, since showVoucherList
        // uses both.
        initRefreshLayout();
        initRecyclerView();
        presenter.loadVoucherList();
    }

    private void initRecyclerView() {
        // The two this arguments register this activity for use-button taps and for not-suitable
        // taps.
        adapter = new VoucherListAdapter(this, null, this, this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
    }

    /**
     * One handler for the back image, the record button and the history link, dispatched on the
     * view id.
     */
    @OnClick({R.id.title_backImgV, R.id.ll_title_right1, R.id.tv_look_his})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.title_backImgV:
                finish();
                break;
            // Opens the coupon record screen, then sends the record-entry event with
            // buy_coupon_record_come set to 2; a JSONException only prints its stack trace and
            // skips that event.
            case R.id.ll_title_right1: {
                startIntent(new Intent(this, VoucherRecordActivity.class));
                //购券流程_购券记录_浏览数
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject params = new JSONObject();
                TrackingUtils.addParams(VoucherListActivity.this, params);
                try {
                    params.put("buy_coupon_record_come", 2);
                    growingIO.track("buy_coupon_record_enter", params);
                    LogUtils.d("GrowIO", "购券流程-购券记录-浏览数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Sends the history-button event, then opens the history screen.
            case R.id.tv_look_his: {
                //优惠券列表_历史优惠券按钮_点击数
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject params = new JSONObject();
                TrackingUtils.addParams(VoucherListActivity.this, params);
                growingIO.track("coupons_list_history_btn_clicks", params);
                LogUtils.d("GrowIO", "优惠券列表-历史优惠券按钮-点击数");

                startIntent(new Intent(this, VoucherHisListActivity.class));
                break;
            }
        }
    }

    private void initRefreshLayout() {
        // 下拉刷新滚动条背景颜色
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        // 主题主题颜色
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Rests the spinner 24 dp from the top; at density 2.0 that becomes 48 px.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadVoucherList();
            }
        });
    }

    @Override
    public void showVoucherList(VoucherListResult data) {
        // Ends the spinner for both the first load and a pull-to-refresh.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Stored before the emptiness check, so later item callbacks index the same list the
        // adapter is about to show.
        voucherList = data;
        // A null result, null list or empty list shows the empty panel; any entry hides it.
        if (data != null && data.getDataList() != null && data.getDataList().size() > 0) {
            ll_empty.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
        }
        adapter.setDataList(data != null ? data.getDataList() : null);
    }

    @Override
    public void onRechargeCheck(IntegerDataResult data) {
        // The value returned for getVoucherCount decides the route: exactly 1 opens
        // RechargeActivity, any other value shows a toast.
        if (data.getData() == 1) {
            Intent intent = new Intent(VoucherListActivity.this, RechargeActivity.class);
            // Same sourceType value the type 1 branch of onUseClick sends.
            intent.putExtra("sourceType", 8);
            Bundle bundle = new Bundle();
            // Uses the coupon saved by the last onUseClick.
            RechargeInfoEntity entity = selectedRechargeInfo;
            bundle.putSerializable("recharge_info", entity);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtils.show(this, "对应游戏无法充值");
        }
    }

    @Override
    public void onTipLoaded(BaseStringResult data) {
        // The tip text comes from the result's getDataList and is passed straight to the popup.
        showTipPopup(data.getDataList());
    }


    @Override
    public void showError(String message) {
        // Errors only stop the spinner; voucherList and the shown rows keep their last contents.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoginExpired() {
        // Clears the stored login, shows a toast and opens MainActivity; unlike the history
        // screen, no EventBus logout event is posted.
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        startIntent(new Intent(this,MainActivity.class));
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Rejects a null intent before ArmsUtils starts it.
     */
    public void startIntent(@NonNull Intent intent){
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onUseClick(View v, int position) {
        //优惠券列表_去使用按钮_点击数
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject params = new JSONObject();
        TrackingUtils.addParams(VoucherListActivity.this, params);
        try {
            // All three tracked fields come from the entry at position, so position must lie
            // within voucherList's list; a JSONException skips the event but the routing below
            // still runs.
            params.put("Buff_coupons_id", voucherList.getDataList().get(position).getId());
            params.put("Buff_game_id", voucherList.getDataList().get(position).getPfgameId());
            params.put("Buff_game_name", voucherList.getDataList().get(position).getPfgamename());
            growingIO.track("coupons_list_use_btn_clicks", params);
            LogUtils.d("GrowIO", "优惠券列表-去使用按钮-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Records the tapped position.
        this.selectedPosition = position;
        //平台优惠券
        if (voucherList.getDataList().get(position).getCouponType() == 0) {
            RechargeInfoEntity pending = new RechargeInfoEntity();
            pending.setPfgameId(voucherList.getDataList().get(position).getPfgameId());
            pending.setPlatformId(voucherList.getDataList().get(position).getPlatformId());
            selectedRechargeInfo = pending;
            // Example: a type 0 coupon at position 3 stores its ids, requests the count for its
            // platform and game, and a reply of 1 then opens RechargeActivity with those saved
            // ids.
            presenter.getVoucherCount(voucherList.getDataList().get(position).getPlatformId(), voucherList.getDataList().get(position).getPfgameId());
        }
        //充值优惠券
        else if (voucherList.getDataList().get(position).getCouponType() == 1) {
            Intent intent = new Intent(VoucherListActivity.this, RechargeActivity.class);
            intent.putExtra("sourceType", 8);
            Bundle bundle = new Bundle();
            RechargeInfoEntity entity = new RechargeInfoEntity();
            entity.setPfgameId(voucherList.getDataList().get(position).getPfgameId());
            entity.setPlatformId(voucherList.getDataList().get(position).getPlatformId());
            bundle.putSerializable("recharge_info", entity);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        //公会优惠券
        else if (voucherList.getDataList().get(position).getCouponType() == 2) {
            Intent intent = new Intent(VoucherListActivity.this, GameInfoActivity.class);
            intent.putExtra("gameId", voucherList.getDataList().get(position).getClassifygameId());
            intent.putExtra("platformId", voucherList.getDataList().get(position).getPlatformId());
            startActivity(intent);
        }
    }

    @Override
    public void onNotSuitableClick(int position) {
        // Sends the id of the coupon at position to the presenter for exchange.
        presenter.exchangeCoupon(voucherList.getDataList().get(position).getId());
    }

    // 提示弹窗
    public void showTipPopup(String msg) {

        // The layout is inflated once and kept, so later calls reuse the same views and only
        // refresh the text.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_voucher_game_tip, null);
        }

        final TextView tv_content = popupView.findViewById(R.id.tv_content);
        TextView btn_close = popupView.findViewById(R.id.btn_close);
        // A null or empty message leaves the previous text in place.
        if (!TextUtils.isEmpty(msg)) {
            tv_content.setText(msg);
        }
        // Dismissing through popupWindow fires the dismiss listener set below, which restores the
        // window alpha.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });

        // Dims the activity to half opacity behind the popup; the dismiss listener sets it back to
        // 1.
        WindowAlphaUtils.setAlpha(this, 0.5f);

        // The first call builds the popup; later calls only show the existing one again.
        if (popupWindow != null) {
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            // Each show is also reported to the GrowingIO agent.
            VdsAgent.showAtLocation(popupWindow, popupView, Gravity.CENTER, 0, 0);
        } else {
            // Width is 88% of the window width, truncated to an int: a 1080 px window gives 950 px
            // from 950.4.
            popupWindow = new PopupWindow(popupView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            // Outside taps don't close it, so the popup is closed through its close button.
            popupWindow.setOutsideTouchable(false);
            // A drawable with no bitmap draws nothing, giving the popup a see-through background.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(popupWindow, popupView, Gravity.CENTER, 0, 0);
        }
        // Set after showing; it restores full opacity however the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setAlpha(VoucherListActivity.this, 1f);
            }
        });
    }
}
