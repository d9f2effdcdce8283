/*
 * Shows the signed-in user's purchase records as a paged, pull-to-refresh list and lets them pay
 * for or cancel a pending order. The presenter loads pages, and the view callbacks come back here:
 * showFirstPage replaces the list, and appendPage adds rows to the list held in recordResult.
 * Paying runs in a set order. onPayClick builds orderResult from the row and asks for the payment
 * channels. showPayChannelPopup shows the picker, and the pay button turns the chosen channel into
 * payType. Balance payments go through a chain of password and balance dialogs, while other
 * channels call payOrder directly. handlePayResult then reads payType to open a web page, the
 * Alipay SDK, the WeChat SDK or a balance status. Most successful or finished payments cancel the
 * adapter's timers and reload page 1.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.di.component.DaggerAccountBuyRecourdComponent;
import com.dalsalor.buff.di.module.AccountBuyRecourdModule;
import com.dalsalor.buff.mvp.contract.AccountBuyRecordContract;
import com.dalsalor.buff.mvp.model.entity.AccountBuyRecordResult;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PayResult;
import com.dalsalor.buff.mvp.presenter.AccountBuyRecourdPresenter;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.activity.RechargeBalanceActivity;
import com.dalsalor.buff.mvp.ui.activity.VerifyPayPswCodeActivity;
import com.dalsalor.buff.mvp.ui.activity.WebFullActivity;
import com.dalsalor.buff.mvp.ui.adapter.AccountBuyRecordAdapter;
import com.dalsalor.buff.mvp.ui.view.CancelOrderPopup;
import com.dalsalor.buff.mvp.ui.view.PayMethodPopup;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view, receiving list, payment and error callbacks, and as the
 * adapter's listener for row pay, cancel and countdown events.
 */
public class AccountBuyRecourdFragment extends BaseFragment<AccountBuyRecourdPresenter> implements AccountBuyRecordContract.AccountBuyRecordView, AccountBuyRecordAdapter.OnRecordActionListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Besides showing rows, it keeps per-row countdown timers, which are cancelled before several
     * reloads and in onDestroy.
     */
    AccountBuyRecordAdapter adapter;
    /**
     * Page number, starting at 1. Every full reload resets it to 1, and load-more increases it by
     * one.
     */
    int pageIndex = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Written in onScrolled and read when scrolling stops, to tell whether the last adapter item
     * is on screen.
     */
    private int lastVisiblePosition;
    /**
     * Taken from each first-page response. It is 0 until the first response arrives, so load-more
     * cannot request page 2 before then.
     */
    int totalPages;

    /**
     * The first-page response. appendPage adds later pages to its inner list, so the adapter
     * always receives this one object.
     */
    AccountBuyRecordResult recordResult;
    /**
     * Built in onPayClick from the tapped row. The channel popup, the balance check, the password
     * popup and payOrder all read its data.
     */
    CreateOrderResult orderResult;
    private PayMethodPopup payChannelPopup;
    /**
     * Created on first use by showOrderTipPopup and reused afterwards.
     */
    CancelOrderPopup orderTipPopup;
    /**
     * Each view and popup pair below is inflated and built on first show, then reused. Their
     * listeners and texts are set again on every show.
     */
    View payPswView;
    PopupWindow payPswPopup;
    View balanceInsufficientView;
    PopupWindow balanceInsufficientPopup;
    View setPayPswView;
    PopupWindow setPayPswPopup;
    View wrongPayPswView;
    PopupWindow wrongPayPswPopup;

    /**
     * The pay type sent to payOrder. It is set from the popup's selection after remapping, and
     * handlePayResult reads it to pick the branch, so it must be set before each payment.
     */
    int payType;
    private ActivityNavigator appLauncher;
    private IWXAPI wxApi;

    /**
     * The view and popup for the cancel-order confirmation, built on first use like the other
     * pairs.
     */
    private View cancelOrderView;
    private PopupWindow cancelOrderPopup;

    public static AccountBuyRecourdFragment newInstance() {
        return new AccountBuyRecourdFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view passed to the module, then
        // injects mPresenter.
        DaggerAccountBuyRecourdComponent.builder()
                .appComponent(appComponent)
                .accountBuyRecourdModule(new AccountBuyRecourdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_buy_recourd, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Used to start the password-verification activity with a bundle from the set-password and
        // wrong-password dialogs.
        appLauncher = new ActivityNavigator(getActivity(), getActivity());
        // Creates the WeChat API handle. The app id from each payment response is registered on it
        // just before each sendReq.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        // Passing this as the listener routes row pay, cancel and countdown-finished events back
        // to this fragment.
        adapter = new AccountBuyRecordAdapter(getActivity(), this);

        layoutManager = new LinearLayoutManager(getActivity());
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Places the refresh spinner at a 24dp end offset, converted to pixels for the current
        // screen density.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1. showFirstPage or showError stops the
                // spinner when the request ends.
                pageIndex = 1;
                mPresenter.loadBuyRecords(pageIndex);
            }
        });

        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped and the last visible position is the
                // last adapter item; for example, with 10 items the last index 9 gives 9 + 1 ==
                // 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // For example, with pageIndex 2 and totalPages 3, this sets load state 1 and
                    // requests page 3. With pageIndex 3 it sets state 2 and requests nothing.
                    if (pageIndex < totalPages) {
                        adapter.setLoadState(1);
                        pageIndex++;
                        mPresenter.loadBuyRecords(pageIndex);
                    } else {
                        adapter.setLoadState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition returns an adapter index, which the idle check above
                // compares with getItemCount.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so orders paid or changed in activities started from
        // here show their new state on return.
        pageIndex = 1;
        mPresenter.loadBuyRecords(pageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's countdown timers so none keeps running after the fragment is
        // destroyed.
        adapter.cancelAllTimers();
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showFirstPage(AccountBuyRecordResult result) {
        // totalPages is refreshed from every first-page response, because the page count can
        // change between loads.
        totalPages = result.getDataPage().getTotalPages();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // Stored so that later appendPage calls can add to this response's list.
        this.recordResult = result;
        // An empty result sets load state 2. If pageIndex 1 is already at or past totalPages, for
        // example 1 of 1, it also sets state 2, so no load-more is tried.
        if (result.getDataPage().getResult().size() == 0) {
            adapter.setLoadState(2);
        }
        if (pageIndex >= totalPages) {
            adapter.setLoadState(2);
        }
        adapter.setResult(result);
    }

    @Override
    public void appendPage(AccountBuyRecordResult result) {
        // Adds the new rows to the first page's list and passes the same object back to the
        // adapter. showFirstPage must have run first so that recordResult is set.
        List<AccountBuyRecordResult.DataPageBean.ResultBean> result1 = result.getDataPage().getResult();
        recordResult.getDataPage().getResult().addAll(result1);
        adapter.setResult(recordResult);
    }

    @Override
    public void onOperationResult(BaseResult result) {
        // A nonzero code shows the server's message. Code 0 means the operation, such as a cancel,
        // succeeded, so the list reloads from page 1.
        if (result.getCode() != 0) {
            ToastUtils.show(getActivity(), result.getMessage());
        } else {
            pageIndex = 1;
            mPresenter.loadBuyRecords(pageIndex);
        }
    }

    @Override
    public void onLoginInvalid() {
        // Posts a login_out tagged event for other subscribers, clears the stored login, tells the
        // user, and opens MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void showError(String e) {
        // Stops the refresh spinner so a failed request does not leave it spinning. The error text
        // itself is not shown.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onCountdownFinished() {
        // Called by the adapter when a row's countdown ends. It reloads page 1 so the row shows
        // its state from the server.
        pageIndex = 1;
        mPresenter.loadBuyRecords(pageIndex);
    }

    @Override
    public void onPayClick(int position, AccountBuyRecordResult.DataPageBean.ResultBean buyRecordBean) {
        // Copies the row's buy amount, the user balance and the trade number, used as the order
        // id, into a new order. The balance-or-password decision in popupClickListener compares
        // the first two.
        orderResult = new CreateOrderResult();
        CreateOrderResult.DataBean orderBean = new CreateOrderResult.DataBean();
        orderBean.setMoney(buyRecordBean.getBuymoney());
        orderBean.setAppUserBalance(buyRecordBean.getBalance());
        orderBean.setOrderId(buyRecordBean.getBuytradeno());
        orderResult.setData(orderBean);
        //重新付款，重新获取可支付的渠道
        mPresenter.loadRechargeMsg();
    }

    /**
     * 刷新该列表
     */
    public void refresh() {
        // Does nothing until both the adapter (set in initData) and the presenter (injected)
        // exist. Otherwise it cancels timers before reloading page 1.
        if (adapter != null) {
            if (mPresenter != null) {
                adapter.cancelAllTimers();
                pageIndex = 1;
                mPresenter.loadBuyRecords(pageIndex);
            }
        }
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        // Walks every installed package and returns true on the first one named com.tencent.mm. A
        // null list returns false.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String packageName = packageInfo.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void handlePayResult(OrderPayResult result) {
        // Only code 0 goes on to a payment channel. Any other code shows the response message at
        // the end.
        if (result.getCode() == 0) {
            // Type 1 opens the response param as a URL in WebFullActivity with the order id, using
            // request code 2.
            if (payType == 1) {
                Intent intent = new Intent(getActivity(), WebFullActivity.class);
                intent.putExtra("url", result.getData().getParam());
                intent.putExtra("order_id", result.getData().getOrderId());
                startActivityForResult(intent, 2);
            } else if (payType == 2) { //支付宝支付
                // payV2 runs the Alipay flow and blocks until it returns, so it runs on a new
                // thread. The result map is posted to payHandler with what = 1.
                Thread payThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> payResult = alipay.payV2(result.getData().getParam(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = payResult;
                        payHandler.sendMessage(msg);
                    }
                });
                payThread.start();
            } else if (payType == 3) {  //微信h5支付
                // Type 3 uses the same web page as type 1, but only when WeChat is installed.
                // Otherwise it shows a toast.
                if (isWeChatInstalled(getActivity())) {
                    Intent intent = new Intent(getActivity(), WebFullActivity.class);
                    intent.putExtra("url", result.getData().getParam());
                    intent.putExtra("order_id", result.getData().getOrderId());
                    startActivityForResult(intent, 2);
                } else {
                    ToastUtils.show(getActivity(), "未安装微信！");
                }
            } else if (payType == 4) { //微信app支付
                if (isWeChatInstalled(getActivity())) {
                    WXTextObject textObject = new WXTextObject();
                    PayReq req = new PayReq();
                    // Registers the response's app id, then copies the signed prepay fields from
                    // the response into the request. The numeric timestamp becomes a string by
                    // concatenation.
                    wxApi.registerApp(result.getData().getAppId());
                    req.appId = result.getData().getAppId();
                    req.sign = result.getData().getSign();
                    req.partnerId = result.getData().getMchId();
                    req.prepayId = result.getData().getPrepayId();
                    req.packageValue = result.getData().getPackageValue();
                    req.nonceStr = result.getData().getNonceStr();
                    req.timeStamp = result.getData().getTimestamp() + "";
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.show(getActivity(), "未安装微信！");
                }
            } else if (payType == 5) { //余额支付
                // Balance payment: status 3 reopens the wrong-password dialog, status 1 reloads
                // the list, status 2 shows the data message, and any other status shows the
                // response message.
                if (result.getData().getStatus() == 3) { //密码错误
                    showWrongPayPswPopup();
                } else if (result.getData().getStatus() == 1) {
                    adapter.cancelAllTimers();
                    pageIndex = 1;
                    mPresenter.loadBuyRecords(pageIndex);
                } else if (result.getData().getStatus() == 2) {
                    ToastUtils.show(getActivity(), result.getData().getMsg());
                } else {
                    ToastUtils.show(getActivity(), result.getMessage());
                }
            } else if (payType == 9) {
                // Type 9 branches on payModel: 1 sends a WeChat SDK request, 3 passes the data and
                // the popup's selected type to ActivityNavigator.startPay, and any other value
                // opens Alipay with the param.
                if (result.getData().getPayModel() == 1) {
                    if (isWeChatInstalled(requireActivity())) {
                        PayReq req = new PayReq();
                        wxApi.registerApp(result.getData().getAppId());
                        req.appId = result.getData().getAppId();
                        req.sign = result.getData().getSign();
                        req.partnerId = result.getData().getMchId();
                        req.prepayId = result.getData().getPrepayId();
                        req.packageValue = result.getData().getPackageValue();
                        req.nonceStr = result.getData().getNonceStr();
                        req.timeStamp = result.getData().getTimestamp() + "";
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.show(requireActivity(), "未安装微信！");
                    }
                } else if (result.getData().getPayModel() == 3) {
                    if (getActivity() != null) {
                        // This reads payChannelPopup, so the channel popup must have been created
                        // earlier by showPayChannelPopup.
                        ActivityNavigator.startPay(requireActivity(), result.getData(), payChannelPopup.getSelectedPayType(), "", ActivityNavigator.PAY_SCENE, -1, "com.dalsalor.buff.yingyongbao");
                    }
                } else {
                    if (ActivityNavigator.isAlipayInstalled(requireActivity())) {
                        ActivityNavigator.openAlipay(result.getData().getParam(), requireActivity(), 2);
                    } else {
                        ToastUtils.show(requireContext(), "未安装支付宝！");
                    }
                }
            } else if (payType == 10) {
                if (result.getData().getPayModel() == 1) {
                    // Type 10 with payModel 1 runs the Alipay SDK on a new thread through
                    // payByAlipay. Other models open the installed Alipay app with request code 2.
                    new Thread(() -> payByAlipay(result)).start();
                } else {
                    if (ActivityNavigator.isAlipayInstalled(requireActivity())) {
                        ActivityNavigator.openAlipay(result.getData().getParam(), requireActivity(), 2);
                    } else {
                        ToastUtils.show(requireContext(), "未安装支付宝！");
                    }
                }
            }
        } else {
            ToastUtils.show(getActivity(), result.getMessage());
        }
    }

    /**
     * Same steps as the type 2 thread: a blocking payV2 call, then a what = 1 message to
     * payHandler. It uses requireActivity, so the fragment must still be attached when the thread
     * runs.
     */
    private void payByAlipay(OrderPayResult result) {
        PayTask alipay = new PayTask(requireActivity());
        Map<String, String> payResult = alipay.payV2(result.getData().getParam(), true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = payResult;
        payHandler.sendMessage(msg);
    }

    @Override
    public void showPayChannelPopup(BaseIntResult r) {
        // Creates a new popup on each call, from the current orderResult and the channel data in
        // r. Its buttons report to popupClickListener, and it is shown at the bottom of the list.
        payChannelPopup = new PayMethodPopup(getActivity(), orderResult, popupClickListener, r.getData());
        payChannelPopup.showAtLocation(rvList, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onCancelOrder(int orderId) {
        // Does not cancel at once; the confirmation dialog calls deleteBuyRecord only if the user
        // confirms.
        showCancelConfirmPopup(orderId);
    }

    /**
     * Built with the Looper of the thread that creates the fragment, so pay results from the
     * worker threads are handled on that thread, where the adapter and presenter can be used.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Wraps the map returned by payV2 to read its resultStatus field.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    adapter.cancelAllTimers();
                    pageIndex = 1;
                    mPresenter.loadBuyRecords(pageIndex);
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    ToastUtils.show(getActivity(), "支付失败！");
                    // A failed or unknown status also cancels the timers and reloads page 1, after
                    // showing the failure toast, so the list reflects the server's state either
                    // way.
                    adapter.cancelAllTimers();
                    pageIndex = 1;
                    mPresenter.loadBuyRecords(pageIndex);
                }
            }
        }
    };

    /**
     * One listener is shared by the channel popup and the order-tip popup, and tells them apart by
     * the clicked view id.
     */
    View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_cancel:
                    // Cancelling from the channel popup first shows a reminder dialog instead of
                    // closing directly.
                    showOrderTipPopup();
                    break;
                case R.id.btn_pay:
                    // Remaps the popup's selection: 1 becomes 2, 2 becomes 1, 5 becomes 4 and 6
                    // becomes 5. Other values, such as 9 or 10, are kept. For example, selection 6
                    // becomes payType 5 and takes the balance branch below.
                    payType = payChannelPopup.getSelectedPayType();
                    // 弹窗选中的渠道转换为下单用的支付类型
                    if (payType == 1) {
                        payType = 2;
                    } else if (payType == 2) {
                        payType = 1;
                    } else if (payType == 5) {
                        payType = 4;
                    } else if (payType == 6) {
                        payType = 5;
                    }
                    if (payType == 5) {// 余额支付
                        // A paypwd of 0 sends the user to the set-password prompt instead of
                        // paying.
                        if (AppParamsUtils.getUserData().getPaypwd() == 0) { //没有设置过密码
                            showSetPayPswPopup();
                        } else {
                            // For example, balance 50 and amount 30 opens the password entry,
                            // while balance 20 shows the insufficient-balance dialog. Equal
                            // amounts count as enough.
                            if (orderResult.getData().getAppUserBalance() >= orderResult.getData().getMoney()) { // 余额足够
                                showPayPswPopup();
                            } else { //余额不足
                                showBalanceInsufficientPopup();
                            }
                        }
                        // The channel popup closes in every balance case. For balance payments,
                        // payOrder is sent later from the password popup.
                        payChannelPopup.dismiss();
                    } else {
                        // Non-balance channels pay at once with an empty password and show a
                        // loading indicator while the request runs.
                        mPresenter.payOrder(orderResult.getData().getOrderId(), payType, "");
                        UpingLoader.showLoading(getActivity());
                        payChannelPopup.dismiss();
                    }

                    break;
                // The reminder's cancel button closes both the reminder and the channel popup, and
                // only if the reminder was created.
                case com.dalsalor.buff.yingyongbao.R.id.tv_cancel:
                    if (orderTipPopup != null) {
                        orderTipPopup.dismiss();
                        payChannelPopup.dismiss();
                    }
                    break;
            }
        }
    };

    public void showOrderTipPopup() {
        if (orderTipPopup == null) {
            // Built once with this fragment's shared click listener, so its cancel button reaches
            // the tv_cancel case above.
            orderTipPopup = new CancelOrderPopup(getActivity(), popupClickListener, "订单会保留一段时间，请尽快支付", null);
        }
        orderTipPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
    }

    /* 输入支付密码 */
    public void showPayPswPopup() {
        // The view is inflated once. The amount text and all listeners below are set again on each
        // call, so they use the current orderResult and payType.
        if (payPswView == null) {
            payPswView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView close = payPswView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payView = (PayPsdInputView) payPswView.findViewById(R.id.payview);
        TextView payMoney = payPswView.findViewById(R.id.tv_input_pay_psw_money);
        // Toggles the soft keyboard for the six-digit-style password view.
        KeyboardUtils.toggleSoftInput(getActivity());
        payMoney.setText(orderResult.getData().getMoney() + "");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPswPopup.dismiss();
            }
        });
        // Compares against an empty password. Only inputFinished acts; the other two callbacks
        // only log.
        payView.setComparePassword("", new PayPsdInputView.PasswordInputListener() {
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
                // Sends the entered password with the current payType and order id, then shows
                // loading and closes both popups. handlePayResult checks the reply's status.
                mPresenter.payOrder(orderResult.getData().getOrderId(), payType, inputPsd);

                UpingLoader.showLoading(getActivity());
                payChannelPopup.dismiss();
                payPswPopup.dismiss();
            }
        });

        // Dims the activity window to half. Each popup's dismiss listener restores it to 1.0.
        WindowAlphaUtils.setWindowAlpha(getActivity(), 0.5f);
        if (payPswPopup != null) {
            payPswPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        } else {
            // Made on first show at 80% of the window width with focusable true, so the password
            // field can take key input. Later calls only show it again, 40dp above center.
            payPswPopup = new PopupWindow(payPswView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            payPswPopup.setAnimationStyle(R.style.Animation);
            payPswPopup.setTouchable(true);
            payPswPopup.setOutsideTouchable(false);
            payPswPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            payPswPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        }
        // The dismiss listener is set again on each show. It restores the window alpha however the
        // popup is closed.
        payPswPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setWindowAlpha(getActivity(), 1.0f);
            }
        });
    }



    /* 余额不足 */
    public void showBalanceInsufficientPopup() {
        // Uses the same title-and-two-buttons layout as the set-password, wrong-password and
        // cancel dialogs. Each dialog inflates its own copy so that their texts and listeners stay
        // apart.
        if (balanceInsufficientView == null) {
            balanceInsufficientView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tvTip = balanceInsufficientView.findViewById(R.id.tv_title);
        TextView confirm = balanceInsufficientView.findViewById(R.id.tv_confirm);
        TextView cancel = balanceInsufficientView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        tvTip.setText("账户余额不足");
        confirm.setText("充值余额");
        cancel.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceInsufficientPopup.dismiss();
                // Opens the recharge screen. When the user returns, onResume reloads the list.
                launchActivity(new Intent(getActivity(), RechargeBalanceActivity.class));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceInsufficientPopup.dismiss();
            }
        });

        WindowAlphaUtils.setWindowAlpha(getActivity(), 0.5f);
        if (balanceInsufficientPopup != null) {
            balanceInsufficientPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        } else {
            balanceInsufficientPopup = new PopupWindow(balanceInsufficientView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            balanceInsufficientPopup.setAnimationStyle(R.style.Animation);
            balanceInsufficientPopup.setTouchable(true);
            balanceInsufficientPopup.setOutsideTouchable(false);
            balanceInsufficientPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            balanceInsufficientPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        }
        balanceInsufficientPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setWindowAlpha(getActivity(), 1.0f);
            }
        });
    }

    /* 现在设置支付密码 */
    public void showSetPayPswPopup() {
        // Same pattern as the balance dialog, but placed 100dp above center instead of 40dp.
        if (setPayPswView == null) {
            setPayPswView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tvTip = setPayPswView.findViewById(R.id.tv_title);
        TextView confirm = setPayPswView.findViewById(R.id.tv_confirm);
        TextView cancel = setPayPswView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        tvTip.setText("请先设置安全密码");
        confirm.setText("设置密码");
        cancel.setText("取消");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the prompt and opens verification with the stored user's phone and user
                // id in the bundle.
                setPayPswPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                appLauncher.startActivity(VerifyPayPswCodeActivity.class, bundle);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayPswPopup.dismiss();
            }
        });

        WindowAlphaUtils.setWindowAlpha(getActivity(), 0.5f);
        if (setPayPswPopup != null) {
            setPayPswPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
        } else {
            setPayPswPopup = new PopupWindow(setPayPswView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            setPayPswPopup.setAnimationStyle(R.style.Animation);
            setPayPswPopup.setTouchable(true);
            setPayPswPopup.setOutsideTouchable(false);
            setPayPswPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            setPayPswPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
        }
        setPayPswPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setWindowAlpha(getActivity(), 1.0f);
            }
        });
    }

    /* 支付密码错误 */
    public void showWrongPayPswPopup() {
        // Confirm reopens the password entry, which reuses its inflated view. Cancel starts
        // password verification with the user's phone and id, the same way as the set-password
        // prompt.
        if (wrongPayPswView == null) {
            wrongPayPswView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tvTip = wrongPayPswView.findViewById(R.id.tv_title);
        TextView confirm = wrongPayPswView.findViewById(R.id.tv_confirm);
        TextView cancel = wrongPayPswView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        tvTip.setText("支付密码错误");
        confirm.setText("重新输入");
        cancel.setText("忘记密码");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongPayPswPopup.dismiss();
                // The wrong-password dialog is closed first, so the window alpha resets and is
                // then dimmed again by showPayPswPopup.
                showPayPswPopup();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongPayPswPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                appLauncher.startActivity(VerifyPayPswCodeActivity.class, bundle);
            }
        });

        WindowAlphaUtils.setWindowAlpha(getActivity(), 0.5f);
        if (wrongPayPswPopup != null) {
            wrongPayPswPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        } else {
            wrongPayPswPopup = new PopupWindow(wrongPayPswView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            wrongPayPswPopup.setAnimationStyle(R.style.Animation);
            wrongPayPswPopup.setTouchable(true);
            wrongPayPswPopup.setOutsideTouchable(false);
            wrongPayPswPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            wrongPayPswPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        }
        wrongPayPswPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setWindowAlpha(getActivity(), 1.0f);
            }
        });
    }


    /**
     * EventBus delivers pay_finish events on the main thread. The int code is not read; any such
     * event reloads page 1 and cancels the row timers.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int code) {
        pageIndex = 1;
        mPresenter.loadBuyRecords(pageIndex);
        adapter.cancelAllTimers();
    }


    /**
     * The confirm listener is set again on each call, so it captures this call's orderId.
     * deleteBuyRecord's result comes back through onOperationResult, which reloads on success.
     */
    public void showCancelConfirmPopup(int orderId) {
        if (cancelOrderView == null) {
            cancelOrderView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tvTip = cancelOrderView.findViewById(R.id.tv_title);
        TextView confirm = cancelOrderView.findViewById(R.id.tv_confirm);
        TextView cancel = cancelOrderView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        tvTip.setText("确认取消订单？");
        confirm.setText("是");
        cancel.setText("否");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderPopup.dismiss();
                mPresenter.deleteBuyRecord(orderId);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderPopup.dismiss();
            }
        });

        WindowAlphaUtils.setWindowAlpha(getActivity(), 0.5f);
        if (cancelOrderPopup != null) {
            // Unlike the other dialogs, this one is shown exactly at center, with no vertical
            // offset.
            cancelOrderPopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
        } else {
            cancelOrderPopup = new PopupWindow(cancelOrderView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            cancelOrderPopup.setAnimationStyle(R.style.Animation);
            cancelOrderPopup.setTouchable(true);
            cancelOrderPopup.setOutsideTouchable(false);
            cancelOrderPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            cancelOrderPopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
        }
        cancelOrderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setWindowAlpha(getActivity(), 1.0f);
            }
        });
    }
}
