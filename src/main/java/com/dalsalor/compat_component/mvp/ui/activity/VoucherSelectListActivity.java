/*
 * Displays the coupons a user can apply to a purchase, split into a list that suits the order and
 * one that does not, and returns to the caller when the user opts to use none. initViews reads
 * platformId, account, gameId and money from the launching Intent and asks the presenter for
 * coupons, and swipe-to-refresh repeats that request with the same fields. The presenter answers
 * through showSelectCoupon, which fills both adapters and toggles the empty and divider views.
 * Tapping the title's right-hand action fetches a text that showStringResult shows in a dimmed,
 * reused popup. Each visibility change or popup display is also reported to the GrowingIO SDK
 * through VdsAgent.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.VoucherSelectListModel;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.adapter.ListItemCallback;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.FullyLinearLayoutManager;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.BaseStringResult;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.presenter.VoucherSelectListPresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.VoucherSelectNoListAdapter;
import com.dalsalor.compat_component.mvp.ui.adapter.VoucherSelectYesListAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.contract.SelectCouponView;





import com.jess.arms.utils.ArmsUtils;


import com.dalsalor.common_component.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class VoucherSelectListActivity extends BuffBaseActivity<VoucherSelectListPresenter> implements SelectCouponView, ListItemCallback {

    /**
     * Default for any integer extra missing from the launching Intent, so absent ids and amounts
     * arrive as 0.
     */
    public static final int NO_VALUE = 0;
    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.bt_no_use)
    Button bt_no_use;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list1)
    RecyclerView rv_list1;
    @BindView(R2.id.ll_line)
    LinearLayout ll_line;
    @BindView(R2.id.rv_list2)
    RecyclerView rv_list2;
    @BindView(R2.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Filled once in initViews and reread by every refresh, so each reload queries the same
     * platform, game and amount.
     */
    public int gameId, money, platformId;
    public String account;
    /**
     * Holds the last presenter result, including a null one.
     */
    public SelectCouponResult couponResult;
    public VoucherSelectYesListAdapter suitAdapter;
    public VoucherSelectNoListAdapter noSuitAdapter;
    /**
     * Created on the first showStringResult and reused afterwards together with tipView, so the
     * tip layout is inflated only once.
     */
    public PopupWindow popupWindow;
    public View tipView;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_voucher_select_list;
    }

    @Override
    public void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        //状态栏
        Eyes.setStatusBarLightMode(this, -1);

        titleLayout.setTitleText(getResources().getString(R.string.string_voucher_select));
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight2() {

            }

            @Override
            public void onClickRight1() {
                // The presenter is set in setupActivityComponent; this guard keeps a title tap from
                // crashing if it is still null.
                if (mPresenter != null)
                    mPresenter.getStringResult();
            }
        });

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Pushes the spinner's resting end position down by 24dp, converted to pixels for the
        // current screen density.
        refreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mPresenter != null) {
                    mPresenter.getSelectCoupon(platformId, account, gameId, money);
                }
            }
        });
        // The activity is passed three times here, while the unsuitable-coupons adapter takes it
        // only once.
        suitAdapter = new VoucherSelectYesListAdapter(this, this, this);
        // Nested scrolling is off on both lists and each uses the fully-measuring layout manager,
        // presumably so both lists lay out inside one outer scroll.
        rv_list1.setLayoutManager(new FullyLinearLayoutManager(this));
        rv_list1.setNestedScrollingEnabled(false);
        rv_list1.setAdapter(suitAdapter);

        noSuitAdapter = new VoucherSelectNoListAdapter(this);
        rv_list2.setLayoutManager(new FullyLinearLayoutManager(this));
        rv_list2.setNestedScrollingEnabled(false);
        rv_list2.setAdapter(noSuitAdapter);
        // Read before the first fetch; a missing account stays null and is passed to the presenter
        // as is.
        Intent intent = getIntent();
        platformId = intent.getIntExtra("platformId", NO_VALUE);
        gameId = intent.getIntExtra("gameId", NO_VALUE);
        money = intent.getIntExtra("money", NO_VALUE);
        account = intent.getStringExtra("account");
        // Unlike the listeners, this call has no null check, so mPresenter must already be set by
        // setupActivityComponent when initViews runs.
        mPresenter.getSelectCoupon(platformId, account, gameId, money);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter gets a model built on the app's repository manager and this activity as
        // its view.
        mPresenter = new VoucherSelectListPresenter(new VoucherSelectListModel(appComponent.repositoryManager()), this);
    }

    /**
     * Only stops the refresh spinner; the message text is not shown.
     */
    @Override
    public void showMessage(String message) {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    /**
     * Despite its name, this posts a "login_out" event, logs the user out, shows a short toast and
     * starts MainActivity.
     */
    @Override
    public void hideLoading() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(VoucherSelectListActivity.this);
        ToastUtils.showToast(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", VoucherSelectListActivity.this);
        ArmsUtils.startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Returns RESULT_OK with an Intent carrying no extras, which the caller receives as no coupon
     * chosen.
     */
    @OnClick(R2.id.bt_no_use)
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Stops the spinner first so a failed or empty load still ends the refresh animation.
     */
    @Override
    public void showSelectCoupon(SelectCouponResult couponResult) {
        this.couponResult = couponResult;
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // A null result or either null list counts as empty, even when the other list has entries.
        if (couponResult == null || couponResult.getDataSuitList() == null || couponResult.getDataNoSuitList() == null) {
            ll_empty.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_empty, View.VISIBLE);
        } else {
            // Both lists present: the empty view hides if either has at least one item, so 0
            // suitable and 2 unsuitable coupons still hide it.
            if (couponResult.getDataSuitList().size() > 0 || couponResult.getDataNoSuitList().size() > 0) {
                ll_empty.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_empty, View.GONE);
            } else {
                ll_empty.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_empty, View.VISIBLE);
            }
        }
        // The divider depends only on the unsuitable list, so it stays hidden when only suitable
        // coupons exist.
        if (couponResult != null && couponResult.getDataNoSuitList() != null && couponResult.getDataNoSuitList().size() > 0) {
            ll_line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_line, View.VISIBLE);
        } else {
            ll_line.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_line, View.GONE);
        }
        // On a null result the adapters keep their previous coupons; otherwise both take the new
        // lists and redraw.
        if (couponResult != null) {
            suitAdapter.coupons = couponResult.getDataSuitList();
            suitAdapter.notifyDataSetChanged();
            noSuitAdapter.coupons = couponResult.getDataNoSuitList();
            noSuitAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showStringResult(BaseStringResult baseStringResult) {
        String dataList = baseStringResult.getData();
        // Inflated without a parent because the view becomes the popup's content rather than part
        // of the activity layout.
        if (tipView == null)
            tipView = LayoutInflater.from(this).inflate(R.layout.pop_voucher_game_tip, null);
        TextView tv_content = tipView.findViewById(R.id.tv_content);
        TextView btn_close = tipView.findViewById(R.id.btn_close);
        // An empty or null text leaves whatever the content view showed before.
        if (!TextUtils.isEmpty(dataList)) {
            tv_content.setText(dataList);
        }
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Dims the activity while the popup is up; the dismiss listener set below restores full
        // opacity.
        AppUtils.setWindowAlpha(this, 0.5f);
        // Reuse path: the existing window already wraps tipView, so it is only shown again.
        if (popupWindow != null) {
            popupWindow.showAtLocation(tipView, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(popupWindow, tipView, Gravity.CENTER, 0, 0);
        } else {
            int windowsWidth = ScreenTools.getWindowsWidth(this);
            // Width is 88% of the window width, cut down to a whole pixel: a 1080px window gives
            // (int) 950.4 = 950px. The final true makes the popup focusable.
            popupWindow = new PopupWindow(tipView, (int) (windowsWidth * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            Bitmap bitmap = null;
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            popupWindow.setBackgroundDrawable(drawable);
            popupWindow.showAtLocation(tipView, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(popupWindow, tipView, Gravity.CENTER, 0, 0);
        }
        // Set again on every call; the listener only resets the window alpha to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(VoucherSelectListActivity.this, 1f);
            }
        });
    }
}
