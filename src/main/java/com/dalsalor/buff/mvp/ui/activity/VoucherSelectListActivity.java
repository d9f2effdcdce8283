/*
 * Lets the user choose a coupon for a purchase described by platformId, gameId, money and account
 * from the starting Intent. One presenter call, loadSelectableCoupons with those values, runs on
 * create and on each pull-to-refresh. showCoupons splits the result into a suitable list and an
 * unsuitable list, each with its own adapter, and toggles the divider and empty views. The "no
 * use" button returns RESULT_OK with no extras. A row callback asks the presenter to selectCoupon,
 * and showTipResult shows the returned text in a centred popup that dims the window while it is
 * open.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponentBuilderWithModule;
import com.dalsalor.buff.di.module.VoucherSelectListModule;
import com.dalsalor.buff.app.utils.FullyLinearLayoutManager;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.VoucherSelectListContract;
import com.dalsalor.buff.mvp.model.entity.BaseStringResult;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.buff.mvp.presenter.VoucherSelectListPresenter;
import com.dalsalor.buff.mvp.ui.adapter.VoucherListAdapter;
import com.dalsalor.buff.mvp.ui.adapter.VoucherSelectNoListAdapter;
import com.dalsalor.buff.mvp.ui.adapter.VoucherSelectYesListAdapter;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

import org.simple.eventbus.EventBus;

/**
 * 活动选券页面
 */

public class VoucherSelectListActivity extends BuffBaseActivity<VoucherSelectListPresenter> implements VoucherSelectListContract.VoucherSelectView, VoucherListAdapter.NotSuitableListener {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.bt_no_use)
    Button bt_no_use;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list1)
    RecyclerView rv_list1;
    @BindView(R.id.ll_line)
    LinearLayout ll_line;
    @BindView(R.id.rv_list2)
    RecyclerView rv_list2;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;


    /**
     * Request parameters read from the Intent in b; missing extras leave 0, and account null.
     */
    int platformId;
    int gameId;
    int money;
    String account;

    /**
     * Last result from showCoupons; onNotSuitableClick reads its suitable list by position, so
     * this must be set before any row callback.
     */
    SelectCouponResult couponResult;

    VoucherSelectYesListAdapter suitAdapter;
    VoucherSelectNoListAdapter noSuitAdapter;

    /**
     * Created on the first showTipDialog and reused afterwards.
     */
    View tipView;
    PopupWindow tipPopup;

    /**
     * Builds the component from the app component and a VoucherSelectListModule holding this view,
     * then injects.
     */
    @Override
    public void a(@NonNull a_2 appComponent) {
        ActivityComponentBuilderWithModule.builder()
                .appComponent(appComponent)
                .voucherSelectListModule(new VoucherSelectListModule(this))
                .build()
                .inject(this);
    }

    /**
     * Messages passed here are dropped.
     */
    @Override
    public void b_(@NonNull String message) {
    }

    public void a(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_voucher_select_list;
    }

    /**
     * The adapters are built before the Intent is read and the first request is sent, so they
     * exist when showCoupons fills them.
     */
    @Override
    public void b(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this, 0xFFFFFFFF);
        titleLayout.setTitleText(getResources().getString(R.string.string_voucher_select));
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        initRefreshLayout();
        initAdapters();
        Intent intent = getIntent();
        platformId = intent.getIntExtra("platformId", 0);
        gameId = intent.getIntExtra("gameId", 0);
        money = intent.getIntExtra("money", 0);
        account = intent.getStringExtra("account");
        aK.loadSelectableCoupons(platformId, gameId, money, account);
    }

    private void initAdapters() {
        // Both adapters start with no data; showCoupons gives them their lists.
        suitAdapter = new VoucherSelectYesListAdapter(this, null, this, this);
        rv_list1.setLayoutManager(new FullyLinearLayoutManager(this));
        rv_list1.setNestedScrollingEnabled(false);
        rv_list1.setAdapter(suitAdapter);
        noSuitAdapter = new VoucherSelectNoListAdapter(this, null);
        rv_list2.setLayoutManager(new FullyLinearLayoutManager(this));
        rv_list2.setNestedScrollingEnabled(false);
        rv_list2.setAdapter(noSuitAdapter);
    }

    /**
     * Finishes with RESULT_OK and an Intent holding no extras, so the caller receives no coupon
     * id.
     */
    @OnClick({R.id.bt_no_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_no_use:
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * A refresh repeats the first request with the same four values.
     */
    private void initRefreshLayout() {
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
                aK.loadSelectableCoupons(platformId, gameId, money, account);
            }
        });
    }

    /**
     * Stores the result for onNotSuitableClick, stops the spinner and fills both lists. The empty
     * view shows when the result or either list is null, or when both lists are empty; the divider
     * shows only when the unsuitable list has rows. For 2 suitable and 0 unsuitable coupons, both
     * the empty view and the divider are hidden; for 0 and 0, only the empty view shows.
     */
    @Override
    public void showCoupons(SelectCouponResult result) {
        couponResult = result;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if(result == null || result.getDataSuitList() == null || result.getDataNoSuitList() == null){
            ll_empty.setVisibility(View.VISIBLE);
        }else {
            if (result.getDataSuitList().size() <= 0 && result.getDataNoSuitList().size() <= 0) {
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                ll_empty.setVisibility(View.GONE);
            }
        }
        if (result != null && result.getDataNoSuitList() != null && result.getDataNoSuitList().size() > 0) {
            ll_line.setVisibility(View.VISIBLE);
        } else {
            ll_line.setVisibility(View.GONE);
        }
        // A null result clears both adapters by handing them null.
        suitAdapter.setDataList(result == null ? null : result.getDataSuitList());
        noSuitAdapter.setDataList(result == null ? null : result.getDataNoSuitList());

    }

    /**
     * Only the spinner stops; the message is not shown.
     */
    @Override
    public void showError(String errorMsg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Posts "login_out" on EventBus, clears the stored login, toasts, and starts MainActivity
     * through a(Intent).
     */
    @Override
    public void handleLoginExpired() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        a(new Intent(this, MainActivity.class));
    }

    @Override
    public void showTipResult(BaseStringResult result) {
        // The text in the result's dataList field becomes the popup's content.
        showTipDialog(result.getDataList());
    }

    /**
     * An empty content leaves whatever text the content view already has, such as that of an
     * earlier tip. The window is dimmed to 0.5 before showing and set back to 1.0 by the dismiss
     * listener, which the close button triggers.
     */
    public void showTipDialog(String content) {
        if (tipView == null)
            tipView = LayoutInflater.from(this).inflate(R.layout.pop_voucher_game_tip, null);
        TextView tv_content = (TextView) tipView.findViewById(R.id.tv_content);
        TextView btn_close = (TextView) tipView.findViewById(R.id.btn_close);
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipPopup.dismiss();
            }
        });
        WindowAlphaUtils.setWindowAlpha(this, 0.5f);
        if (tipPopup != null) {
            tipPopup.showAtLocation(tipView, Gravity.CENTER, 0, 0);
        } else {
            // On first show the popup is 88% of the window width (950 px on a 1080 px window,
            // truncated from 950.4) with wrapped height; it is focusable and is not closed by
            // outside touches.
            tipPopup = new PopupWindow(tipView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            tipPopup.setAnimationStyle(R.style.Animation);
            tipPopup.setTouchable(true);
            tipPopup.setOutsideTouchable(false);
            tipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            tipPopup.showAtLocation(tipView, Gravity.CENTER, 0, 0);
        }
        // Set on every call; restores full window alpha when the popup closes.
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowAlphaUtils.setWindowAlpha(VoucherSelectListActivity.this, 1.0f);
            }
        });
    }

    /**
     * The position indexes the suitable list of couponResult, and that coupon's id is sent to the
     * presenter.
     */
    @Override
    public void onNotSuitableClick(int position) {
        aK.selectCoupon(couponResult.getDataSuitList().get(position).getCouponId());
    }
}
