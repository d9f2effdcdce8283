/*
 * Shows the user's unpaid trade orders in a paged, pull-to-refresh list and drives paying or
 * confirming them. Tapping a row builds a CreateOrderResult from that row and the account balance,
 * then queries pay channels; showPropOrderStatus opens the pay-method popup, whose click listener
 * maps the choice to a payType and either pays at once or walks the balance path through
 * set-password, low-balance or password popups. showPropOrderPay then branches on that same
 * payType to open a web page, the Alipay or WeChat SDK, a mini program or a URL. Many outcomes end
 * in the same reload: cancel the adapter's countdown timers, reset pageNum to 1 and fetch the
 * first page.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.os.Bundle;
import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.PropTradeListWaitPayModel;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.ItemClickListener;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PayResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListWaitPayPresenter;
import com.dalsalor.compat_component.mvp.presenter.RequestErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RequestSuccessConsumer;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.activity.WebActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListAdapter;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.jess.arms.base.BaseFragment;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.dalsalor.common_component.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


import app.contract.PropTradeListWaitPayContractModel;
import app.contract.PropTradeListWaitPayView;


import navigation.ActivityNavigator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.listener.PropTradeWaitPayDismissClick;
import app.listener.PropTradeWaitPayPopupDismiss;
import app.listener.PropTradeRechargeClickListener;
import app.listener.PropTradeDismissClickListener;
import app.listener.PropTradeWaitPayPopupDismissListener;
import app.listener.PropTradeConfirmClickListener;
import app.listener.PropTradeVerifyPayPswClickListener;
import app.listener.PropTradeSecondPopupDismissListener;
import app.listener.PropTradeScrollListener;
import app.listener.PropTradeRefreshListener;
import app.listener.SetPasswordClickListener;

import app.popup.GiveUpPayPopup;
import app.popup.PayMethodPopup;

/**
 * Acts as the presenter's view, the adapter's row-click listener and its order-action listener;
 * ReceiveConfirmHandler and the confirm callbacks read result, position, mPresenter and rl_father
 * straight from its public fields.
 */
public class PropTradeListWaitPayFragment extends BaseFragment<PropTradeListWaitPayPresenter>
        implements PropTradeListWaitPayView, ItemClickListener, PropTradeListAdapter.OrderActionListener {

    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.rl_father)
    RelativeLayout rl_father;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.ll_empty)
    LinearLayout ll_empty;
    public LinearLayoutManager layoutManager;
    /**
     * One-based page counter; every full reload below sets it back to 1 before calling
     * getPropTradeList.
     */
    public int pageNum = 1;
    /**
     * Taken from getTotalPages of the latest result passed to showPropTradeList.
     */
    public int totalPages;
    /**
     * Rows per request; showPropTradeList also compares the returned row count with it to pick the
     * adapter load state.
     */
    public final int pageSize = 5;
    /**
     * Row index recorded by onReceiptConfirm, read later by the confirm callbacks to pick the
     * order id.
     */
    public int position = 0;
    public PropTradeListAdapter adapter;
    public GiveUpPayPopup orderTipPopup;
    public PayMethodPopup payDialog;
    public CustomerServiceUtils payUtils;
    /**
     * Built by onClick(int) from the tapped row; the pay-method popup, the balance check, the
     * password popup and every payOrder call read it, so they all depend on a row click having
     * happened first.
     */
    public CreateOrderResult createOrderResult;
    public IWXAPI wxApi;
    /**
     * Pay type after mapping the popup's selection; showPropOrderPay branches on it when the
     * server answers.
     */
    public int payType;
    /**
     * Each popup window is created on first use and reused afterwards, and its content view is
     * inflated only once.
     */
    public PopupWindow passwordPopup, balanceLackPopup, setPasswordPopup, wrongPasswordPopup;
    public View passwordInputView, balanceView, setPasswordView, wrongPasswordView;
    /**
     * Current list data; showPropTradeList replaces it and showPropTradeHistory appends rows into
     * its inner list.
     */
    public PropTradeListResult result;
    public int pendingCount;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prop_trade_list, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        payUtils = new CustomerServiceUtils(getActivity(), getActivity());
        // The WeChat API object is created once here, then registered with the server's app id
        // right before each WeChat payment request.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

        layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        // The adapter also receives the presenter and rl_father, and this fragment for its
        // listener roles.
        adapter = new PropTradeListAdapter(getActivity(), getActivity(), rl_father, mPresenter, this, this);
        rvList.setAdapter(adapter);
        //适配器滚动监听
        rvList.addOnScrollListener(new PropTradeScrollListener(this));
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Places the refresh spinner between offset 0 and 24dp, converted to pixels for the
        // current screen density.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new PropTradeRefreshListener(this));
    }


    @Override
    public void onClick(int position) {
        // Stops any loader left over from an earlier request before the pay flow starts.
        UpingLoader.stopLoading();
        // No order is created here: a local summary is built with amount and order id from the row
        // and balance from the list result, so result must already be loaded because position
        // indexes its row list.
        createOrderResult = new CreateOrderResult();
        CreateOrderResult.DataBean dataBean = new CreateOrderResult.DataBean();
        dataBean.setMoney(result.getDataPage().getResult().get(position).getMoney());
        dataBean.setAppUserBalance(result.getAppUserBalance());
        dataBean.setOrderId(result.getDataPage().getResult().get(position).getOrderId());
        createOrderResult.setData(dataBean);
        PropTradeListWaitPayPresenter presenter = mPresenter;
        // Pay-channel query with type 4, passed through BasePresenter.addGetParams;
        // RetryWithDelay(2, 0) resubscribes up to two more times with no pause, and success goes
        // to RequestSuccessConsumer with the presenter.
        HashMap map = new HashMap<>();
        map.put("type", 4);
        PropTradeListWaitPayContractModel model = presenter.mModel;
        BasePresenter.addGetParams(map);
        model.selectPayChannel(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new RequestSuccessConsumer(presenter), new RequestErrorConsumer());
    }

    /**
     * Shared by the pay-method popup and the give-up popup, so it dispatches on the clicked view's
     * id: btn_pay pays, pop_cancel asks about giving up, tv_cancel closes both popups.
     */
    public final View.OnClickListener payPopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_pay) {
                // 弹窗选中的支付方式转换为下单使用的支付类型
                payType = payDialog.selectedType;
                // Selection 2 becomes 1, 1 becomes 2, 5 becomes 4 and 6 becomes 5; any other
                // selection keeps its value. For example, selection 6 ends as payType 5 and takes
                // the balance path below.
                if (payType == 2) {
                    payType = 1;
                } else if (payType == 1) {
                    payType = 2;
                } else if (payType == 5) {
                    payType = 4;
                } else if (payType == 6) {
                    payType = 5;
                }
                // Balance payment needs a set pay password and enough balance before the password
                // popup opens; every other type goes straight to payOrder with an empty password.
                if (payType == 5) {
                    if (AppParamsUtils.getUserData().getPaypwd() == 0) {//未设置密码
                        if (setPasswordView == null) {
                            //合成布局
                            setPasswordView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
                        }
                        // Views are looked up and their texts and listeners set on every show,
                        // even when the view was inflated earlier.
                        TextView tip = setPasswordView.findViewById(R.id.tv_title);
                        TextView cancel = setPasswordView.findViewById(R.id.tv_cancel);
                        TextView confirm = setPasswordView.findViewById(R.id.tv_confirm);
                        tip.setText("请先设置安全密码");
                        confirm.setText("设置密码");
                        cancel.setText("取消");
                        confirm.setOnClickListener(new SetPasswordClickListener(PropTradeListWaitPayFragment.this));
                        cancel.setOnClickListener(new PropTradeWaitPayDismissClick(PropTradeListWaitPayFragment.this));
                        // Dims the activity window to half opacity behind the popup.
                        AppUtils.setWindowAlpha(getActivity(), 0.5f);
                        if (setPasswordPopup != null) {
                            setPasswordPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
                        } else {
                            // First use: a focusable popup 80% of the window width with
                            // wrap-content height and an empty background drawable, shown centered
                            // and moved 100dp upward.
                            setPasswordPopup = new PopupWindow(setPasswordView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            setPasswordPopup.setAnimationStyle(R.style.Animation);
                            setPasswordPopup.setTouchable(true);
                            setPasswordPopup.setOutsideTouchable(false);
                            setPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                            setPasswordPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
                        }
                        // The dismiss listener is attached again each time the popup opens.
                        setPasswordPopup.setOnDismissListener(new PropTradeWaitPayPopupDismiss(PropTradeListWaitPayFragment.this));
                    } else {
                        // Equal amounts are enough: balance 50 against money 50 opens the password
                        // popup, while balance 49 shows the low-balance popup.
                        if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()) {
                            showPasswordInputPopup();
                        } else {
                            if (balanceView == null) {
                                //合成布局
                                balanceView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
                            }
                            TextView tip = balanceView.findViewById(R.id.tv_title);
                            TextView cancel = balanceView.findViewById(R.id.tv_cancel);
                            TextView confirm = balanceView.findViewById(R.id.tv_confirm);
                            tip.setText("账户平台币不足");
                            confirm.setText("充值平台币");
                            cancel.setText("确定");
                            confirm.setOnClickListener(new PropTradeRechargeClickListener(PropTradeListWaitPayFragment.this));
                            cancel.setOnClickListener(new PropTradeDismissClickListener(PropTradeListWaitPayFragment.this));
                            AppUtils.setWindowAlpha(getActivity(), 0.5f);
                            // Same reuse pattern as the set-password popup, but shown 40dp above
                            // center.
                            if (balanceLackPopup != null) {
                                balanceLackPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                            } else {
                                balanceLackPopup = new PopupWindow(balanceView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                balanceLackPopup.setAnimationStyle(R.style.Animation);
                                balanceLackPopup.setTouchable(true);
                                balanceLackPopup.setOutsideTouchable(false);
                                balanceLackPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                                balanceLackPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                            }
                            balanceLackPopup.setOnDismissListener(new PropTradeWaitPayPopupDismissListener(PropTradeListWaitPayFragment.this));
                        }
                    }
                    // The pay-method popup closes on the balance path as well, while one of the
                    // popups above stays open.
                    payDialog.dismiss();
                } else {
                    // Sends the payment request at once with no password and shows the loader,
                    // which showPropOrderPay stops.
                    mPresenter.payOrder(payType, createOrderResult.getData().getOrderId(), "");
                    UpingLoader.showLoading(getActivity());
                    payDialog.dismiss();
                }
            } else if (v.getId() == R.id.pop_cancel) {
                // The give-up popup is created once and wired to this same listener.
                if (orderTipPopup == null)
                    orderTipPopup = new GiveUpPayPopup(getActivity(), payPopupClickListener,
                            "订单会保留一段时间，请尽快支付", null);
                orderTipPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
            } else if (v.getId() == R.id.tv_cancel) {
                // Closes the give-up and pay-method popups, but only when both have been created.
                if (orderTipPopup != null && payDialog != null) {
                    orderTipPopup.dismiss();
                    payDialog.dismiss();
                }
            }
        }
    };

    @Override
    public void onRebuy(int position) {

    }

    @Override
    public void showPropTradeList(PropTradeListResult result) {
        // refreshLayout is null-checked before the spinner is stopped.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        this.result = result;
        // The old result is already replaced at this point, so a null result or one without a data
        // page is shown as an empty list.
        if (result != null && result.getDataPage() != null) {
            totalPages = result.getDataPage().getTotalPages();
            // Fewer than pageSize rows set load state 2, a full page sets 0: 4 rows give 2 and 5 give 0.
            if (this.result.getDataPage().getResult().size() < pageSize) {
                adapter.setLoadState(2);
            } else {
                adapter.setLoadState(0);
            }
            // An empty page hides the list and shows the empty view; setData still runs
            // afterwards.
            if (this.result.getDataPage().getResult().size() == 0) {
                rvList.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            adapter.setData(this.result);
        } else {
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPropTradeHistory(PropTradeListResult result) {
        // Appends the next page's rows into the list held by this.result and hands the whole
        // result to the adapter again; this.result must have been set by showPropTradeList first.
        if (result != null && result.getDataPage() != null) {
            List<PropTradeListResult.DataPageBean.ResultBean> list = result.getDataPage().getResult();
            this.result.getDataPage().getResult().addAll(list);
            adapter.setData(this.result);
        }
    }

    @Override
    public void showPropOrderStatus(BaseIntResult result) {
        // Opens the pay-method popup for the order summary built in onClick(int), anchored at the
        // bottom of refreshLayout.
        payDialog = new PayMethodPopup(getActivity(), createOrderResult, payPopupClickListener, true);
        payDialog.showAtLocation(refreshLayout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showPropJudgerOrder(PropJudgerOrderResult result) {
        // Only a successful check posts to receiveHandler: data state 1 sends what 1, the
        // pending-refund warning, and any other state sends what 0; a null result or nonzero code
        // shows nothing.
        if (result != null && result.getCode() == 0) {
            if (result.getDataState() == 1) {
                //存在
                receiveHandler.sendEmptyMessage(1);
            } else {
                //不存在
                receiveHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Stops the spinner so a failed refresh does not keep spinning behind the toast.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        ToastUtils.show(0, message, getActivity());
    }

    @Override
    public void resetPropOrder() {
        //失效
        EventBus.getDefault().post("login_out", "login_out");
        // Broadcasts login_out first, then clears the stored login, shows a toast and navigates to
        // MainActivity.
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(0, "您的登录信息已失效，请重新登录!", getActivity());
        ActivityNavigator.to(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void showPropOrderPay(OrderPayResult payResult) {
        // Stops the loader started before payOrder; a nonzero code only shows the server message.
        UpingLoader.stopLoading();
        if (payResult.getCode() == 0) {
            // payType 1 opens the returned payment page in WebActivity with request code 2 and the
            // order id as an extra.
            if (payType == 1) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", payResult.getData().getParam());
                intent.putExtra("order_id", payResult.getData().getOrderId());
                startActivityForResult(intent, 2);
            } else if (payType == 2) {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                // hands its result map to payResultHandler as what 1.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PropTradeListWaitPayFragment.this.getActivity());
                        Map<String, String> result = alipay.payV2(payResult.getData().getParam(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payResultHandler.sendMessage(msg);
                    }
                }).start();
            } else if (payType == 4) {
                //拉起微信支付
                if (CustomerServiceUtils.isWeChatInstalled(getActivity())) {
                    WXTextObject textObj = new WXTextObject();
                    PayReq request = new PayReq();
                    // Registers with the app id from the server, then fills the PayReq from the
                    // same data; the timestamp becomes a string by concatenation.
                    wxApi.registerApp(payResult.getData().getAppId());
                    request.appId = payResult.getData().getAppId();
                    request.partnerId = payResult.getData().getMchId();
                    request.prepayId = payResult.getData().getPrepayId();
                    request.packageValue = payResult.getData().getPackageValue();
                    request.nonceStr = payResult.getData().getNonceStr();
                    request.timeStamp = payResult.getData().getTimestamp() + "";
                    request.sign = payResult.getData().getSign();
                    wxApi.sendReq(request);
                } else {
                    ToastUtils.show(0, "未安装微信！", getActivity());
                }
            } else if (payType == 5) {
                // Balance payment outcomes by status: 3 means a wrong password, 1 paid, 2 shows
                // the message from the data object, and anything else shows the top-level message.
                if (payResult.getData().getStatus() == 3) {
                    //密码错误
                    if (wrongPasswordView == null) {
                        //合成布局
                        wrongPasswordView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
                    }
                    TextView tip = wrongPasswordView.findViewById(R.id.tv_title);
                    TextView cancel = wrongPasswordView.findViewById(R.id.tv_cancel);
                    TextView confirm = wrongPasswordView.findViewById(R.id.tv_confirm);
                    tip.setText("支付密码错误");
                    confirm.setText("重新输入");
                    cancel.setText("忘记密码");
                    confirm.setOnClickListener(new PropTradeConfirmClickListener(PropTradeListWaitPayFragment.this));
                    cancel.setOnClickListener(new PropTradeVerifyPayPswClickListener(PropTradeListWaitPayFragment.this));
                    AppUtils.setWindowAlpha(getActivity(), 0.5f);
                    // Reuses the popup once created, 40dp above center; its dismiss listener is
                    // attached again below.
                    if (wrongPasswordPopup != null) {
                        wrongPasswordPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                    } else {
                        wrongPasswordPopup = new PopupWindow(wrongPasswordView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        wrongPasswordPopup.setAnimationStyle(R.style.Animation);
                        wrongPasswordPopup.setTouchable(true);
                        wrongPasswordPopup.setOutsideTouchable(false);
                        wrongPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                        wrongPasswordPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                    }
                    wrongPasswordPopup.setOnDismissListener(new PropTradeSecondPopupDismissListener(PropTradeListWaitPayFragment.this));
                } else if (payResult.getData().getStatus() == 1) {
                    // Paid: reload the first page and notify listeners of the fresh_red_prop tag.
                    adapter.cancelAllTimers();
                    pageNum = 1;
                    mPresenter.getPropTradeList(pageNum, pageSize);
                    EventBus.getDefault().post("PropTradeListWaitDeliveryFragment getPropTradeListRefreshSuccess", "fresh_red_prop");
                } else if (payResult.getData().getStatus() == 2) {
                    ToastUtils.show(0, payResult.getData().getMsg(), getActivity());
                } else {
                    ToastUtils.show(0, payResult.getMessage(), getActivity());
                }
            } else if (payType == 9) {
                // payModel 1 uses the WeChat SDK, 3 launches the mini program with the popup's
                // unmapped selection rather than payType, and anything else opens the returned URL
                // with request code 2.
                if (payResult.getData().getPayModel() == 1) {
                    //App支付
                    if (CustomerServiceUtils.isWeChatInstalled(requireActivity())) {
                        PayReq request = new PayReq();
                        wxApi.registerApp(payResult.getData().getAppId());
                        request.appId = payResult.getData().getAppId();
                        request.partnerId = payResult.getData().getMchId();
                        request.prepayId = payResult.getData().getPrepayId();
                        request.packageValue = payResult.getData().getPackageValue();
                        request.nonceStr = payResult.getData().getNonceStr();
                        request.timeStamp = payResult.getData().getTimestamp() + "";
                        request.sign = payResult.getData().getSign();
                        wxApi.sendReq(request);
                    } else {
                        ToastUtils.show(0, "未安装微信！", requireActivity());
                    }
                } else if (payResult.getData().getPayModel() == 3) {
                    if (getActivity() != null) {
                        CustomerServiceUtils.launchMiniProgramPay(requireActivity(), payResult.getData(), payDialog.selectedType, "", 4, -1);
                    }
                } else {
                    //H5
                    String url = payResult.getData().getParam();
                    CustomerServiceUtils.openUrlForResult(requireActivity(), url, 2);
                }
            } else if (payType == 10) {
                // payModel 1 hands the auth token and order info to PayTask.transferDataByScheme
                // on a worker thread and posts the return value as what 2, which payResultHandler
                // ignores. Otherwise the URL opens
                // only when Alipay is installed.
                if (payResult.getData().getPayModel() == 1) {
                    new Thread(() -> {
                        PayTask task = new PayTask(requireActivity());
                        //extern_token
                        String externToken = payResult.getData().getAuthToken();//授权码
                        String orderInfo = payResult.getData().getParam();
                        String applyID = task.transferDataByScheme(externToken, orderInfo);
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = applyID;
                        payResultHandler.sendMessage(msg);
                    }).start();
                } else if (CustomerServiceUtils.isAlipayInstalled(requireActivity())) {
                    String url = payResult.getData().getParam();
                    CustomerServiceUtils.openUrlForResult(requireActivity(), url, 2);
                } else {
                    ToastUtils.show(0, "未安装支付宝！", requireContext());
                }
            }
        } else {
            ToastUtils.show(0, payResult.getMessage(), getActivity());
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it delivers on the looper of the thread
     * that constructed the fragment; the worker threads above post their SDK results here.
     */
    public final Handler payResultHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only what 1, the result map from payV2, is acted on.
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        adapter.cancelAllTimers();
                        pageNum = 1;
                        mPresenter.getPropTradeList(pageNum, pageSize);
                        EventBus.getDefault().post("PropTradeListWaitDeliveryFragment getPropTradeListRefreshSuccess", "fresh_red_prop");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtils.show(0, "支付失败！", getActivity());
                        // A status other than 9000 still reloads page 1 but posts no
                        // fresh_red_prop event, unlike the success branch.
                        adapter.cancelAllTimers();
                        pageNum = 1;
                        mPresenter.getPropTradeList(pageNum, pageSize);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override

    public void onReceiptConfirm(int position) {
        // Only stores the row index; the confirm callbacks read it when the user accepts the popup
        // that showPropJudgerOrder leads to.
        this.position = position;
    }

    /**
     * Holds this fragment; showPropJudgerOrder posts 0 or 1 to it to choose which confirm popup
     * appears.
     */
    public final ReceiveConfirmHandler receiveHandler = new ReceiveConfirmHandler(this);

    @Override
    public void onPropOrderStart() {
        // Each full reload in this class keeps the same order: cancel the adapter's timers, reset
        // pageNum to 1, then request page 1 with pageSize 5.
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
        // The string confirmPropGoodsOrder is the payload delivered to fresh_red_prop subscribers.
        EventBus.getDefault().post("confirmPropGoodsOrder", "fresh_red_prop");
    }

    @Override
    public void onPropOrderEnd() {
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
        // Same reload as onPropOrderStart, but with cancelPropGoodsOrder as the fresh_red_prop
        // payload.
        EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's countdown timers along with the fragment.
        adapter.cancelAllTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, so coming back from WebActivity, the WeChat SDK or an
        // opened URL also refreshes the list.
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
    }


    @Override
    public void onCountdownFinished() {
        // Reloads from page 1 so rows whose countdown has run out are fetched again.
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
    }

    /**
     * Shows the pay password popup for the current createOrderResult; finishing the input sends
     * payOrder with the typed password.
     */
    public final void showPasswordInputPopup() {
        if (passwordInputView == null) {
            //合成布局
            passwordInputView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView close = passwordInputView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payView = passwordInputView.findViewById(R.id.payview);
        TextView money = passwordInputView.findViewById(R.id.tv_input_pay_psw_money);
        // Toggles the soft keyboard each time the popup opens.
        KeyboardUtils.toggleSoftInput(getActivity());
        money.setText(createOrderResult.getData().getMoney() + "");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordPopup.dismiss();
            }
        });
        // An empty comparePassword is set and a listener attached whose inputFinished pays; its
        // difference and equal callbacks only log.
        payView.comparePassword = "";
        payView.passwordListener = new PayPsdInputView.PasswordInputListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psd) {
                LogUtils.e(TAG, "密碼想同");
            }

            @Override
            public void inputFinished(String inputPsd) {
                LogUtils.e(TAG, "密碼输入完毕");
                // Pays with the typed password, then closes both the pay-method and password
                // popups, so payDialog must exist, as it does once showPropOrderStatus has run.
                mPresenter.payOrder(payType, createOrderResult.getData().getOrderId(), inputPsd);
                UpingLoader.showLoading(getActivity());
                payDialog.dismiss();
                passwordPopup.dismiss();
            }
        };
        // Reuses the popup once created, shown 40dp above center.
        if (passwordPopup != null) {
            passwordPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        } else {
            passwordPopup = new PopupWindow(passwordInputView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            passwordPopup.setAnimationStyle(R.style.Animation);
            passwordPopup.setTouchable(true);
            passwordPopup.setOutsideTouchable(false);
            passwordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            passwordPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        }
        // The dismiss listener is replaced with one that does nothing.
        passwordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Runs on the main thread for events tagged pay_finish and does the same reload and
     * fresh_red_prop post as a successful Alipay result.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int type) {
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
        EventBus.getDefault().post("PropTradeListWaitDeliveryFragment getPropTradeListRefreshSuccess", "fresh_red_prop");
    }

    /**
     * Private subscriber for fresh_prop_wait_pay: reloads page 1 without posting any event.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_prop_wait_pay")
    private void fresh_prop_wait_pay(String tag) {
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the presenter by hand from a model over the app's repository manager, with this
        // fragment as its view.
        mPresenter = new PropTradeListWaitPayPresenter(new PropTradeListWaitPayModel(appComponent.repositoryManager()), this);
    }

    public static PropTradeListWaitPayFragment newInstance() {
        return new PropTradeListWaitPayFragment();
    }

    public void refreshList() {
        // Does nothing until initData has created the adapter and the presenter is set.
        if (adapter != null && mPresenter != null) {
            adapter.cancelAllTimers();
            pageNum = 1;
            mPresenter.getPropTradeList(pageNum, pageSize);
            EventBus.getDefault().post("PropTradeListWaitDeliveryFragment getPropTradeListRefreshSuccess", "fresh_red_prop");
        }
    }
}
