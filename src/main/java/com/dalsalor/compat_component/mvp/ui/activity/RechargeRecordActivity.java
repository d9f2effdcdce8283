/*
 * Shows the user's recharge records as a paged list and drives the follow-up actions for each
 * record. It asks the presenter for pages, and the results come back through showRecords,
 * appendRecords, showError and onRechargeResult. The fields page, totalPages and rechargeResult
 * are shared by the pull-to-refresh listener, the scroll-to-bottom listener and those callbacks.
 * Per-record actions open popups that either collect extra order details or collect credentials,
 * and then call the presenter. Every popup dims the window to half alpha while shown and restores
 * full alpha in its dismiss listener.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.compat_component.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.compat_component.mvp.model.RechargeRecordModel;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;
import com.dalsalor.compat_component.app.utils.NotificationPermissionUtils;
import com.dalsalor.compat_component.app.utils.ItemClickListener;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RechargeRecordContract;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.UserServiceResult;
import com.dalsalor.compat_component.mvp.presenter.RechargeRecordPresenter;
import com.dalsalor.buff.mvp.ui.adapter.RechargeRecordListAdapter;
import com.dalsalor.buff.mvp.ui.view.FloatTipManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 充值记录
 */
@Route(path = "/user_compat/recharge_record")
public class RechargeRecordActivity extends BuffBaseActivity<RechargeRecordPresenter> implements ItemClickListener, RechargeRecordContract.RechargeRecordView, RechargeRecordListAdapter.OnRechargeListener {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvlist;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.ll_in4)
    LinearLayout ll_in4;
    @BindView(R.id.ll_out1)
    LinearLayout ll_out1;
    @BindView(R.id.rl_out1)
    RelativeLayout rl_out1;
    @BindView(R.id.rl_father_parent)
    RelativeLayout rl_father_parent;
    /**
     * These three text views are declared but never assigned or read in this class.
     */
    TextView tv_in1_2;
    TextView tv_in2_2;
    TextView tv_in3_2;

    LinearLayoutManager layoutManager;
    RechargeRecordListAdapter listAdapter;
    View recordTipView;//充值记录提醒view
    PopupWindow recordTipPopup;//充值记录提醒Popup
    View permissionTipView;
    PopupWindow permissionTipPopup;
    PopupWindow addInfoPopup;
    PopupWindow qqPopup;
    View addInfoView;
    View qqView;
    /**
     * Holds the first page's result. Later pages are appended into its result list, so adapter
     * positions index straight into getDataPage().getResult().
     */
    public RechargeRecordResult rechargeResult;
    /**
     * Set by onRecharge so that onRechargeResult can reopen the credential popup for the same
     * record after a failed recharge.
     */
    int selectedIndex;      //选中的index
    /**
     * Comes from the latest showRecords result and bounds scroll paging. With totalPages 3, pages
     * 2 and 3 are requested, and then the footer switches to the no-more state.
     */
    int totalPages;
    /**
     * One-based page number, reset to 1 by refresh, by a successful add and by a successful
     * recharge.
     */
    int page = 1;
    int pageSize = 7;
    int lastVisiblePosition;
    UserServiceResult.Service service;

    /**
     * Delays both first-visit popups so they appear after the layout is shown. Message 321 opens
     * the record tip and 322 opens the notification-permission tip. onDestroy clears any pending
     * messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 321) {
                showRecordTipIfFirst();
            } else if (msg.what == 322) {
                showPermissionTipPopup();
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter is built here with this activity as its view, so every presenter callback
        // lands in the methods below.
        mPresenter = new RechargeRecordPresenter(new RechargeRecordModel(appComponent.repositoryManager()), this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Density and status-bar setup run before any view is configured.
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        //埋点
        GrowingIO growingIO = GrowingIO.getInstance();
        // The page-view event carries the common tracking properties added to this JSON object.
        JSONObject jsonObject = new JSONObject();
        TrackingHelper.addCommonProperties(this, jsonObject);
        growingIO.track("recharge_record_page_views", jsonObject);
        LogUtils.d("GrowIO", "充值记录页-浏览数");

        titleLayout.setTitleText(getResources().getString(R.string.recharge_record_title));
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

        // The adapter must be attached before the first loadRecords call, because showRecords
        // writes straight into listAdapter.
        layoutManager = new LinearLayoutManager(this);
        rvlist.setLayoutManager(layoutManager);
        listAdapter = new RechargeRecordListAdapter(this, this, this, this);
        rvlist.setAdapter(listAdapter);
        initScrollListener();
        initRefreshLayout();

        // Loads page 1 for the current user. The response arrives later through showRecords or
        // showError.
        mPresenter.loadRecords(AppParamsUtils.getAppUserId(), page, pageSize);

        // The record tip is requested 1000 ms after setup. Whether it is actually shown depends on
        // the first-entry preference.
        handler.sendEmptyMessageDelayed(321, 1000);
        FloatTipManager.getInstance(this).show();

        // The permission tip is scheduled only when notifications are off and the static
        // BuffApplication.initialized flag is still false. Setting the flag first means that later
        // entries to this page skip the tip.
        if (!NotificationPermissionUtils.isNotificationEnabled(this) && !BuffApplication.initialized) {
            BuffApplication.initialized = true;
            handler.sendEmptyMessageDelayed(322, 1000);
        }
    }

    /**
     * Description : 显示一次
     */
    private void showRecordTipIfFirst() {
        // Defaults to true, so the tip shows on the first visit. showRecordTipPopup writes false
        // before it displays anything.
        boolean isFirst = PreferencesUtils.getBoolean(this, "isFirstEnterRecRec", true);

        if (isFirst) {
            showRecordTipPopup();
        }
    }

    @OnClick({R.id.ll_out1, R.id.ll_in4})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // ll_in4 and ll_out1 toggle the same pair of views: one collapses rl_out1 behind ll_out1,
        // and the other expands it again.
        switch (view.getId()) {
            case R.id.ll_in4://折叠
                ll_out1.setVisibility(View.VISIBLE);
                rl_out1.setVisibility(View.GONE);
                break;
            case R.id.ll_out1://点开
                ll_out1.setVisibility(View.GONE);
                rl_out1.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initScrollListener() {
        rvlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging fires only once scrolling stops with the last adapter item visible.
                // lastVisiblePosition is the value onScrolled recorded from the layout manager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == listAdapter.getItemCount()) {
                    if (page < totalPages) {
                        // 1: 加载中
                        listAdapter.setFootState(1);
                        // page is advanced before the request is sent, so the presenter receives
                        // the page it should append.
                        page++;

                        if (mPresenter != null) {
                            mPresenter.loadRecords(AppParamsUtils.getAppUserId(), page, pageSize);
                        }
                    } else {
                        // 2: 没有更多数据
                        listAdapter.setFootState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached on every scroll event so that onScrollStateChanged can test it when
                // scrolling stops.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24 dp converted to pixels. At a density of 3 that is 72 px
        // below the top.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 and reuses the same loadRecords call as the first
                // load. showRecords stops the spinner.
                page = 1;
                mPresenter.loadRecords(AppParamsUtils.getAppUserId(), page, pageSize);
            }
        });
    }

    @Override
    public void showRecords(RechargeRecordResult result) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // The spinner is stopped before this check, so a null result still ends the refresh and
        // keeps the previous rechargeResult.
        if (result == null || result.getDataPage() == null) {
            return;
        }
        this.rechargeResult = result;

        // totalPages is refreshed on every first-page load, and the scroll listener compares page
        // against it.
        totalPages = rechargeResult.getDataPage().getTotalPages();
        updateFooterState(rechargeResult.getDataPage().getResult().size());
        // The adapter receives the whole result object together with the service field, which is
        // never assigned in this class.
        listAdapter.setData(rechargeResult, service);
    }

    /**
     * Fewer than 7 items (pageSize) gives footer state 2, and 7 or more gives state 0. Per the comments
     * in the scroll listener, 1 means loading and 2 means no more data.
     */
    private void updateFooterState(int result) {
        // A page shorter than pageSize marks the end of the list. With 5 records, state 2 is set.
        // With exactly 7 records, state 0 is set, even when no further page exists.
        if (result < pageSize) {
            listAdapter.setFootState(2);
        } else {
            listAdapter.setFootState(0);
        }
    }

    @Override
    public void appendRecords(RechargeRecordResult recordResult) {
        // Null results are ignored, which leaves the list and footer as they were.
        if (recordResult == null || recordResult.getDataPage() == null) {
            return;
        }

        List<RechargeRecordResult.DataPageBean.ResultBean> result = recordResult.getDataPage().getResult();
        // Mutates the list held by rechargeResult, so showRecords must already have run.
        // totalPages and the footer are not updated here.
        rechargeResult.getDataPage().getResult().addAll(result);
        listAdapter.setData(rechargeResult, service);
    }

    @Override
    public void onAddSuccess(BaseResult baseResult) {
        ToastUtils.showToast(this, "添加成功");
        // After extra info is added, the list is reloaded from page 1 so that the changed record
        // shows its new state.
        page = 1;
        mPresenter.loadRecords(AppParamsUtils.getAppUserId(), page, pageSize);
    }

    @Override
    public void showError(String errorMessage) {
        // Returns early when the bound view is gone, for example after the views were unbound, so
        // no toast is shown then.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        ToastUtils.showToast(this, errorMessage);
    }

    @Override
    public void onLoginInvalid() {
        // The local login is cleared before the app returns to MainActivity.
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        Intent intent = new Intent(this, MainActivity.class);
        startIntent(intent);
    }

    @Override
    public void onShowMessage(@NonNull String message) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onRechargeResult(BaseIntResult baseIntResult, int rechargeStatus) {
        // Code 0 reloads from page 1, regardless of rechargeStatus.
        if (baseIntResult.getCode() == 0) {  // 充值成功
            page = 1;
            mPresenter.loadRecords(AppParamsUtils.getAppUserId(), page, pageSize);
        } else if (rechargeStatus == 1) {
            // Code 1025 only applies when rechargeStatus is 1. Confirming opens the credential
            // popup for selectedIndex, which onRecharge set earlier.
            if (baseIntResult.getCode() == 1025) {//无可分配平台账号
                PopupUtils.showBasePopup(this, "无可分配的QQ号", titleLayout, new ActionCallback() {
                    @Override
                    public void onConfirm() { //输入QQ和密码登录
                        showQQPasswordPopup(selectedIndex);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "当前暂无可分配的平台账号，您可自行创建QQ号并继续完成充值", "", "使用个人QQ号");
            } else {    //其他提示
                ToastUtils.showToast(this, baseIntResult.getMessage());
            }
        } else {
            ToastUtils.showToast(this, baseIntResult.getMessage());
        }
    }

    public void startIntent(@NonNull Intent intent) {
        // Throws if intent is null, before ArmsUtils starts the activity.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    public void showPermissionTipPopup() {
        // The view is inflated once and cached. Its click listeners are reattached on every call,
        // and they reference permissionTipPopup, which exists by the time a click can happen.
        if (permissionTipView == null) {
            permissionTipView = LayoutInflater.from(this).inflate(R.layout.pop_message_permission_tip, null);
        }

        TextView tv_confirm = (TextView) permissionTipView.findViewById(R.id.btn_close);
        ImageView img_close = (ImageView) permissionTipView.findViewById(R.id.iv_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Here this refers to the anonymous listener, not the activity.
                VdsAgent.onClick(this, v);
                permissionTipPopup.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NotificationPermissionUtils.openNotificationSettings(RechargeRecordActivity.this);
                permissionTipPopup.dismiss();
            }
        });

        // Dimming happens before the popup is shown. The dismiss listener set below restores alpha
        // 1.
        AppUtils.setWindowAlpha(this, 0.5f);

        // A cached popup is shown again without reconfiguring it. The first call creates it at
        // 0.88 of the window width, which is 950 px for a 1080 px window.
        if (permissionTipPopup != null) {
            permissionTipPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(permissionTipPopup, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            permissionTipPopup = new PopupWindow(permissionTipView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            permissionTipPopup.setAnimationStyle(R.style.Animation);
            permissionTipPopup.setTouchable(true);
            // 设置点击的外部不会消失
            permissionTipPopup.setOutsideTouchable(false);
            // A background drawable is set together with setOutsideTouchable(false), so outside
            // taps do not close the popup.
            permissionTipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            // On first creation the popup is shown only when titleLayout exists. The window has
            // already been dimmed at that point.
            if (titleLayout != null) {

                permissionTipPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(permissionTipPopup, titleLayout, Gravity.CENTER, 0, 0);

            }
        }

        // The listener is set after showing. It replaces any earlier listener and restores full
        // alpha on any dismiss.
        permissionTipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeRecordActivity.this, 1f);

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Pending 321 and 322 messages are dropped, so no popup tries to open after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // The float tip shown in initData is dismissed here.
        FloatTipManager.getInstance(this).dismiss();
    }

    public void showRecordTipPopup() {
        LogUtils.e(TAG, "showRecRecPop");
        // The flag is written before anything is shown, so the tip never reappears, even if
        // rl_father_parent is null below.
        PreferencesUtils.putBoolean(this, "isFirstEnterRecRec", false);
        if (recordTipView == null) {
            recordTipView = LayoutInflater.from(this).inflate(R.layout.pop_rech_reco_tip, null);
        }

        if (recordTipPopup == null) {
            // Created once at 8/9 of the window width, which is 960 px for a 1080 px window, and
            // then reused on later calls.
            recordTipPopup = new PopupWindow(recordTipView, ScreenTools.getWindowsWidth(this) * 8 / 9, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        recordTipPopup.setTouchable(true);
        // 设置点击的外部不会消失
        recordTipPopup.setOutsideTouchable(false);
        recordTipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        recordTipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The alpha restore is wrapped so that an exception thrown while the activity is
                // going away is only logged.
                try {
                    AppUtils.setWindowAlpha(RechargeRecordActivity.this, 1f);
                } catch (Exception e) {
                    LogUtils.e("", "e:" + e.getMessage());
                }
            }
        });

        // The window is dimmed before the null check on rl_father_parent.
        AppUtils.setWindowAlpha(RechargeRecordActivity.this, 0.5f);
        if (rl_father_parent == null) {
            return;
        }
        recordTipPopup.showAtLocation(rl_father_parent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(recordTipPopup, rl_father_parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onRecharge(final int index) {
        selectedIndex = index;
        // Records with rechargeStatus 7 or 10 get a choice between entering credentials and taking
        // a platform account. Any other status goes to the add-info popup with the record's
        // orderId.
        if (rechargeResult.getDataPage().getResult().get(index).getRechargeStatus() == 7 || rechargeResult.getDataPage().getResult().get(index).getRechargeStatus() == 10) {
            PopupUtils.showBasePopup(this, "选择登录方式", titleLayout, new ActionCallback() {
                @Override
                public void onConfirm() { //输入QQ和密码登录
                    showQQPasswordPopup(index);
                }

                @Override
                public void onCancel() { //领取平台账号
                    // Mode 1 sends empty account and password strings. Mode 2, from the credential
                    // popup, sends the typed values.
                    mPresenter.bindAccount(1, rechargeResult.getDataPage().getResult().get(index).getOrderId(), "", "");
                }
            }, "您可以选择使用自己未登录过该游戏的个人QQ号，或领取平台账号", "领取平台账号", "使用个人QQ号(推荐)");
        } else {
            showAddInfoPopup(rechargeResult.getDataPage().getResult().get(index).getOrderId(), index);
        }
    }

    public void showAddInfoPopup(final String orderId, final int index) {
        if (addInfoView == null) {
            addInfoView = LayoutInflater.from(this).inflate(R.layout.pop_tencent_add_info, null);
        }
        // The input views come from the cached layout, so text typed earlier stays in them when
        // the popup is reopened.
        final EditText serverEdit = (EditText) addInfoView.findViewById(R.id.et_server);
        final EditText roleNameEdit = (EditText) addInfoView.findViewById(R.id.et_role_name);
        final EditText detailEdit = (EditText) addInfoView.findViewById(R.id.et_detail);
        TextView commitButton = (TextView) addInfoView.findViewById(R.id.btn_commit);
        // A new submit listener with the current orderId and index replaces the previous one each
        // time, so a reused view always submits for the record just chosen.
        commitButton.setOnClickListener(new RechargeRecordSubmitListener(this, serverEdit, roleNameEdit, detailEdit, index, orderId));

        AppUtils.setWindowAlpha(this, 0.5f);

        // The same create-once, show-again pattern as the permission tip. The popup is 0.88 of the
        // window width, non-dismissable by outside touch, and centred on titleLayout.
        if (addInfoPopup != null) {
            addInfoPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(addInfoPopup, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            addInfoPopup = new PopupWindow(addInfoView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            addInfoPopup.setAnimationStyle(R.style.Animation);
            addInfoPopup.setTouchable(true);
            // 设置点击的外部不会消失
            addInfoPopup.setOutsideTouchable(false);
            addInfoPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            addInfoPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(addInfoPopup, titleLayout, Gravity.CENTER, 0, 0);
        }
        // The dismiss listener restores full alpha after the popup is closed.
        addInfoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeRecordActivity.this, 1f);

            }
        });
    }

    public void showQQPasswordPopup(final int index) {
        if (qqView == null) {
            qqView = LayoutInflater.from(this).inflate(R.layout.pop_commit_qq_psw, null);
        }
        // The account field is et_qq and the password field is et_psw. Both keep their text across
        // openings because qqView is cached.
        final EditText text = (EditText) qqView.findViewById(R.id.et_qq);
        final EditText editText = (EditText) qqView.findViewById(R.id.et_psw);
        Button cancelButton = (Button) qqView.findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) qqView.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancelling closes this popup and reopens the login-method chooser for the same
                // index, so the user can still pick the platform account.
                qqPopup.dismiss();
                PopupUtils.showBasePopup(RechargeRecordActivity.this, "选择登录方式", titleLayout, new ActionCallback() {
                    @Override
                    public void onConfirm() { //输入QQ和密码登录
                        showQQPasswordPopup(index);
                    }

                    @Override
                    public void onCancel() { //领取平台账号
                        mPresenter.bindAccount(1, rechargeResult.getDataPage().getResult().get(index).getOrderId(), "", "");
                    }
                }, "您可以选择使用自己未登录过该游戏的个人QQ号，或领取平台账号", "领取平台账号", "使用个人QQ号(推荐)");
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Both fields must be non-empty before bindAccount is called. Otherwise only a
                // toast is shown and the popup stays open.
                if (StringUtil.isEmpty(text.getText().toString()) || StringUtil.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(RechargeRecordActivity.this, "请输入QQ号和密码");
                    return;
                }

                // The orderId is read from rechargeResult at the time of the click. A refresh that
                // reorders the list between opening and confirming changes which order is bound.
                mPresenter.bindAccount(2, rechargeResult.getDataPage().getResult().get(index).getOrderId(), text.getText().toString(), editText.getText().toString());
                qqPopup.dismiss();
            }
        });

        AppUtils.setWindowAlpha(this, 0.5f);

        if (qqPopup != null) {
            qqPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(qqPopup, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            // Built once at 0.88 of the window width, then shown again on later calls.
            qqPopup = new PopupWindow(qqView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            qqPopup.setAnimationStyle(R.style.Animation);
            qqPopup.setTouchable(true);
            // 设置点击的外部不会消失
            qqPopup.setOutsideTouchable(false);
            qqPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            qqPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(qqPopup, titleLayout, Gravity.CENTER, 0, 0);
        }
        AppUtils.setWindowAlpha(this, 0.5f);
        // The dismiss listener restores alpha 1, whether the popup closed through confirm or
        // through cancel.
        qqPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeRecordActivity.this, 1f);
            }
        });
    }
}
