/*
 * Shows a paged list of prop trade orders and drives paying, rebuying and confirming receipt for
 * them. initData wires a RecyclerView, its adapter and a swipe refresh, and each reload in this
 * class cancels the adapter's timers, resets pageNum to 1 and asks the presenter for a page, whose
 * answer returns through showPropTradeList or showMorePropTradeList. A pay tap builds
 * createOrderResult from the tapped row, fetches pay channels, shows a PayMethodPopup, maps its
 * selection into payChannel and sends payOrder. showPayResult then branches on payChannel to a web
 * page, Alipay, WeChat, a mini program or a platform-coin password flow. Order changes reload the
 * list and post EventBus messages to tags such as fresh_red_prop, fresh_prop_wait_pay and
 * fresh_prop_wait_rece.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.os.Bundle;
import android.annotation.SuppressLint;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.PropTradeListAllModel;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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

import androidx.annotation.NonNull;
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
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.ItemClickListener;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PayResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.CreateOrderConsumer;
import com.dalsalor.compat_component.mvp.presenter.CreateOrderErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.GoodsDetailConsumer;
import com.dalsalor.compat_component.mvp.presenter.GoodsDetailErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.PropTradeListAllPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.GoodsDetailActivity;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.activity.WebActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListAdapter;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.jess.arms.base.BaseFragment;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;


import app.contract.PropTradeListAllContractModel;
import app.contract.PropTradeView;



import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener.PropTradeAllCancelClick;
import app.listener.PropTradeAllDismissClick;
import app.listener.PropTradeAllPopupDismiss;
import app.listener.PropTradeAllWrongPasswordPopupDismiss;
import app.listener.PropTradeAllRechargeClick;
import app.listener.PropTradeAllRefreshListener;
import app.listener.PropTradeAllScrollListener;
import app.listener.PropTradeAllVerifyPswClick;
import app.listener.PropTradeAllSetPasswordVerifyClick;
import app.listener.PropTradeDismissListener;
import app.listener.PropTradePopupDismissListener;

import io.reactivex.android.schedulers.AndroidSchedulers;


import navigation.ActivityNavigator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.popup.GiveUpPayPopup;
import app.popup.PayMethodPopup;


import com.dalsalor.common_component.utils.ToastUtils;

/**
 * Fragment that is the presenter's PropTradeView, the item click listener and the adapter's order
 * action listener, so list rows, network answers and popups all report back to this one instance
 * and share its public fields.
 */
public class PropTradeListAllFragment extends BaseFragment<PropTradeListAllPresenter>
        implements PropTradeView, ItemClickListener, PropTradeListAdapter.OrderActionListener {

    public static final int DEFAULT_STATE = 0;

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.rl_father)
    RelativeLayout rl_father;

    public CustomerServiceUtils payHelper;
    public int totalPages;
    /**
     * Page to request; every reload in this class sets it back to 1 before calling
     * getPropTradeList.
     */
    public int pageNum = 1;
    /**
     * Rows per page; showPropTradeList compares the first page's row count with it to choose the
     * adapter's load state.
     */
    public final int pageSize = 5;
    public PropTradeListAdapter adapter;
    /**
     * Latest first-page result; showMorePropTradeList appends into its row list in place, and the
     * click handlers and receipt callbacks index those rows by adapter position.
     */
    public PropTradeListResult tradeListResult;
    public IWXAPI wxApi; //微信支付api
    /**
     * Row chosen by onReceiptConfirm and read later by the receipt popups' confirm callbacks.
     */
    public int position = 0;
    /**
     * Order data for the current pay flow, built locally in onClick and read by the pay dialog,
     * the balance check and payOrder.
     */
    public CreateOrderResult createOrderResult;
    public PayMethodPopup payDialog;
    /**
     * Channel in the app's numbering, mapped from the pay dialog's selected type in
     * payDialogListener; showPayResult branches on it.
     */
    public int payChannel;
    /**
     * Each popup and its view is created on first use and kept, so later shows reuse it and only
     * the texts and listeners are set again.
     */
    public PopupWindow setPsdPopup;
    public PopupWindow inputPsdPopup;
    public PopupWindow balanceLackPopup;
    public PopupWindow wrongPsdPopup;
    public View setPsdView;
    public View inputPsdView;
    public View balanceLackView;
    public View wrongPsdView;
    /**
     * Goods number from the last onRebuy, put into the detail intent when showBaseResult succeeds.
     */
    public String goodsNo;
    public GiveUpPayPopup payTipPopup;

    public LinearLayoutManager layoutManager;

    public int retryCount;


    public PropTradeListAllFragment() {
    }

    @Override
    public final void initData(Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        payHelper = new CustomerServiceUtils(getActivity(), getActivity());
        wxApi =
                WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID"); //初始化微信api

        layoutManager = new LinearLayoutManager(getActivity());

        rvList.setLayoutManager(layoutManager);
        // The fragment is passed twice, matching its two listener interfaces, along with the
        // presenter and rl_father as an anchor view.
        adapter = new PropTradeListAdapter(getActivity(), getActivity(), rl_father, mPresenter, this, this);
        rvList.setAdapter(adapter);

        rvList.addOnScrollListener(new PropTradeAllScrollListener(this));

        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24 dp turned into pixels for the current display; at density
        // 3.0 that is 72 px.
        refreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));


        refreshLayout.setOnRefreshListener(new PropTradeAllRefreshListener(this));

    }

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment framework attaches the
        // returned view.
        return inflater.inflate(R.layout.fragment_prop_trade_list, container, false);
    }

    @Override
    public final void showMessage(@NonNull String message) {
        // Stops the pull-to-refresh spinner before the toast so a failed load does not leave it
        // spinning; the null check covers calls while the view is not bound.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show(0, message, getActivity());
    }

    @Override
    public final void hideLoading() {
        // Clears stored login data, shows a session-expired toast and starts MainActivity through
        // ActivityNavigator; no loading indicator is touched here.
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(0, "您的登录信息已失效，请重新登录!", getActivity());
        Intent intent = new Intent(getActivity(), MainActivity.class);
        ActivityNavigator.start(intent);
    }

    @Override
    public final void showPropTradeList(PropTradeListResult tradeListResult) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // Stored before the null check, so tradeListResult holds the latest first-page answer
        // whatever its shape.
        this.tradeListResult = tradeListResult;
        // A null result or data page shows the empty view without calling setData, so the adapter
        // keeps its previous rows behind the hidden list.
        if (tradeListResult == null || tradeListResult.getDataPage() == null) {
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            totalPages = this.tradeListResult.getDataPage().getTotalPages();
            // A first page of fewer than pageSize rows sets load state 2, and a full one sets 0.
            // With pageSize 5, 3 rows give state 2 and 5 rows give 0.
            if (this.tradeListResult.getDataPage().getResult().size() < pageSize) {
                adapter.setLoadState(2);
            } else {
                adapter.setLoadState(0);
            }

            // An empty first page also hides the list, but the empty result still goes through
            // setData below.
            if (this.tradeListResult.getDataPage().getResult().size() == 0) {
                rvList.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }

            adapter.setData(this.tradeListResult);
        }

    }

    @Override
    public final void showMorePropTradeList(PropTradeListResult tradeListResult) {
        // A null result or data page is ignored; otherwise the new rows are appended to the list
        // inside tradeListResult, which a prior showPropTradeList must have set, and the whole
        // result is handed to setData again.
        if (tradeListResult != null && tradeListResult.getDataPage() != null) {
            List<PropTradeListResult.DataPageBean.ResultBean> resultBeans =
                    tradeListResult.getDataPage().getResult();
            this.tradeListResult.getDataPage().getResult().addAll(resultBeans);
            adapter.setData(this.tradeListResult);
        }
    }

    @Override
    public final void onClick(int position) {
        // Closes any loading dialog, then builds createOrderResult from the tapped row's money and
        // order id plus the list's user balance, with no server call for the order itself.
        UpingLoader.stopLoading(); // 关闭加载对话框
        createOrderResult = new CreateOrderResult();
        CreateOrderResult.DataBean dataBean = new CreateOrderResult.DataBean();
        dataBean.setMoney(tradeListResult.getDataPage().getResult().get(position).getMoney());
        dataBean.setAppUserBalance(tradeListResult.getAppUserBalance());
        dataBean.setOrderId(tradeListResult.getDataPage().getResult().get(position).getOrderId());
        createOrderResult.setData(dataBean);

        PropTradeListAllPresenter presenter = mPresenter;
        HashMap<String, Object> map = new HashMap<>();
        // Asks for pay channels with type 4; BasePresenter.addGetParams adds its own entries into
        // the same map before the call.
        map.put("type", 4);
        PropTradeListAllContractModel model = presenter.mModel;
        BasePresenter.addGetParams(map);
        // The request runs on the io scheduler and delivers on the main thread; RetryWithDelay(2,
        // 0) resubscribes up to twice before CreateOrderErrorConsumer sees an error, and
        // showIntResult later builds the pay dialog from the createOrderResult set above.
        model.selectPayChannel(map)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new CreateOrderConsumer(presenter), new CreateOrderErrorConsumer());
    }

    @Override
    public final void showPayResult(OrderPayResult payResult) {
        // The loader shown by payDialogListener or the password popup is closed first; a non-zero
        // code only toasts the message.
        UpingLoader.stopLoading();
        if (payResult.getCode() == 0) {
            // payChannel holds the mapped value from payDialogListener, not the dialog's raw type;
            // channel 1 opens the returned pay page in WebActivity with request code 2.
            if (payChannel == 1) {

                Intent intent =
                        new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", payResult.getData().getParam());
                intent.putExtra("order_id", payResult.getData().getOrderId());
                startActivityForResult(intent, 2);
            } else if (payChannel == 2) { // 支付宝app

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // PayTask.payV2 blocks until the Alipay flow ends, which is why it runs on
                        // a new thread; its result map is posted to payResultHandler as message 1
                        // so it is handled on the handler's thread.
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(payResult.getData().getParam(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payResultHandler.sendMessage(msg);

                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else if (payChannel == 4) { // 微信app

                // The WeChat request is filled from the server's fields after registering the
                // returned app id with wxApi; the timestamp is turned into a string because
                // PayReq.timeStamp is a String.
                if (CustomerServiceUtils.isWeChatInstalled(getActivity())) {

                    WXTextObject textObject =
                            new WXTextObject(); //实例化一个WXTextObject对象
                    PayReq payReq = new PayReq(); //传给微信的对象
                    wxApi.registerApp(payResult.getData().getAppId());  ///app_id
                    payReq.appId = payResult.getData().getAppId();  ///app_id
                    payReq.sign = payResult.getData().getSign();    ///签名
                    payReq.partnerId = payResult.getData().getMchId();  ///商户号
                    payReq.prepayId =
                            payResult.getData().getPrepayId();   ///预支付交易会话ID
                    payReq.packageValue = payResult.getData().getPackageValue(); ///扩展字段
                    payReq.nonceStr = payResult.getData().getNonceStr();    ///随机字符串
                    payReq.timeStamp = payResult.getData().getTimestamp() + "";  ///时间戳

                    wxApi.sendReq(payReq); //发送信息

                } else {
                    ToastUtils.show(0, "未安装微信！", getActivity());
                }
            } else if (payChannel == 5) {  // 平台币
                // Status 3 shows a retry popup whose confirm re-enters and whose cancel goes to
                // the forgot-password flow, status 1 reloads and posts events, status 2 toasts the
                // data message and any other status toasts the top-level message.
                if (payResult.getData().getStatus() == 3) { //密码错误

                    if (wrongPsdView == null) {
                        wrongPsdView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
                    }

                    TextView tv_title = wrongPsdView.findViewById(R.id.tv_title);
                    TextView tv_cancel = wrongPsdView.findViewById(R.id.tv_cancel);
                    TextView tv_confirm = wrongPsdView.findViewById(R.id.tv_confirm);
                    tv_title.setText("支付密码错误");
                    tv_confirm.setText("重新输入");
                    tv_cancel.setText("忘记密码");
                    tv_confirm.setOnClickListener(new PropTradeAllCancelClick(this));
                    tv_cancel.setOnClickListener(new PropTradeAllVerifyPswClick(this));

                    // The window is dimmed to half alpha before the popup appears; the dismiss
                    // listener set after showing replaces any earlier one.
                    AppUtils.setWindowAlpha(getActivity(), 0.5f);
                    // Built once on first use and reused on later wrong-password results.
                    if (wrongPsdPopup == null) {
                        int width = ScreenTools.getWindowsWidth(getActivity());
                        // Popup width is 80 percent of the window width, truncated: a 1080 px
                        // window gives 864 px; it sits centered 40 dp above the middle.
                        int popWidth = (int) (width * 0.8);
                        wrongPsdPopup = new PopupWindow(
                                wrongPsdView, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        wrongPsdPopup.setAnimationStyle(R.style.Animation);//动画
                        wrongPsdPopup.setTouchable(true);
                        wrongPsdPopup.setOutsideTouchable(false);
                        wrongPsdPopup.setBackgroundDrawable(
                                new BitmapDrawable(getResources(), (Bitmap) null));
                        wrongPsdPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0,
                                ScreenTools.dip2px(getActivity(), -40));
                    } else {
                        wrongPsdPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0,
                                ScreenTools.dip2px(getActivity(), -40));
                    }
                    wrongPsdPopup.setOnDismissListener(new PropTradeAllWrongPasswordPopupDismiss(this));


                } else if (payResult.getData().getStatus() == 1) {

                    adapter.cancelAllTimers();
                    pageNum = 1;
                    mPresenter.getPropTradeList(pageNum, pageSize);
                    // The second post uses the tag "fresh_prop_wait_pay", which this class also
                    // subscribes to below. If the fragment is registered, this triggers a second
                    // reload from page 1.
                    EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
                    EventBus.getDefault().post("PropTradeListAllFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");

                } else if (payResult.getData().getStatus() == 2) {
                    ToastUtils.show(0, payResult.getData().getMsg(), getActivity());
                } else {
                    ToastUtils.show(0, payResult.getMessage(), getActivity());
                }
            } else if (payChannel == 9) {  // 微信

                // Pay model 1 sends a WeChat SDK request, 3 launches a mini program with the
                // dialog's raw selectedType rather than the mapped payChannel, and any other model
                // opens the returned URL for a result with request code 2.
                if (payResult.getData().getPayModel() == 1) {
                    if (CustomerServiceUtils.isWeChatInstalled(requireActivity())) {
                        PayReq payReq = new PayReq(); //传给微信的对象
                        wxApi.registerApp(payResult.getData().getAppId());  ///app_id
                        payReq.appId = payResult.getData().getAppId();  ///app_id
                        payReq.sign = payResult.getData().getSign();    ///签名
                        payReq.partnerId = payResult.getData().getMchId();  ///商户号
                        payReq.prepayId =
                                payResult.getData().getPrepayId();   ///预支付交易会话ID
                        payReq.packageValue = payResult.getData().getPackageValue(); ///扩展字段
                        payReq.nonceStr = payResult.getData().getNonceStr();    ///随机字符串
                        payReq.timeStamp = payResult.getData().getTimestamp() + "";  ///时间戳

                        wxApi.sendReq(payReq); //发送信息

                    } else {
                        ToastUtils.show(0, "未安装微信！", requireActivity());
                    }
                } else if (payResult.getData().getPayModel() == 3) {
                    // getActivity is checked first because requireActivity throws when the
                    // fragment is detached.
                    if (getActivity() != null) {
                        CustomerServiceUtils.launchMiniProgramPay(requireActivity(), payResult.getData(), payDialog.selectedType, "", 4, -1);
                    }
                } else {
                    String url = payResult.getData().getParam();
                    CustomerServiceUtils.openUrlForResult(requireActivity(), url, 2);
                }
            } else if (payChannel == 10) {     // 支付宝

                // Pay model 1 hands the result to PropTradeAllPayRunnable on a new thread; other
                // models open the URL only when Alipay is installed. A payChannel outside the
                // listed values does nothing beyond closing the loader.
                if (payResult.getData().getPayModel() == 1) {
                    new Thread(new PropTradeAllPayRunnable(this, 1, payResult)).start();

                } else {
                    if (CustomerServiceUtils.isAlipayInstalled(requireActivity())) {
                        String url = payResult.getData().getParam();
                        CustomerServiceUtils.openUrlForResult(requireActivity(), url, 2);
                    } else {
                        ToastUtils.show(0, "未安装支付宝！", requireContext());
                    }
                }
            }
        } else {
            ToastUtils.show(0, payResult.getMessage(), getActivity());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int resultCode) {
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
        EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
        EventBus.getDefault().post("PropTradeListAllFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");
    }

    // 创建一个点击监听器
    public final View.OnClickListener payDialogListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // One listener serves the pay dialog's pay button, its close button and the give-up
            // popup's cancel, told apart by view id.
            if (v.getId() == R.id.btn_pay) {
                // The chain is else-if, so each type is mapped once: 1 becomes 2, 2 becomes 1, 5
                // becomes 4, 6 becomes 5, and any other type such as 9 or 10 is kept.
                payChannel = payDialog.selectedType; // 服务器定义支付方式和app端定义支付方式不同
                if (payChannel == 1) {
                    payChannel = 2;
                } else if (payChannel == 2) {
                    payChannel = 1;
                } else if (payChannel == 5) {
                    payChannel = 4;
                } else if (payChannel == 6) {
                    payChannel = 5;
                }
                if (payChannel == 5) { // 平台币支付，需判断余额是否充足、是否已经设置支付密码
                    if (AppParamsUtils.getUserData().getPaypwd() == 0) { // 未设置支付密码
                        if (setPsdView == null) {
                            setPsdView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
                        }

                        // The view is reused, so the texts and the confirm and cancel listeners
                        // are set again on every show.
                        TextView tv_title = setPsdView.findViewById(R.id.tv_title);
                        TextView tv_cancel = setPsdView.findViewById(R.id.tv_cancel);
                        TextView tv_confirm = setPsdView.findViewById(R.id.tv_confirm);
                        tv_title.setText("请先设置安全密码");
                        tv_confirm.setText("设置密码");
                        tv_cancel.setText("取消");
                        tv_confirm.setOnClickListener(new PropTradeAllSetPasswordVerifyClick(PropTradeListAllFragment.this));
                        tv_cancel.setOnClickListener(new PropTradeDismissListener(PropTradeListAllFragment.this));

                        AppUtils.setWindowAlpha(getActivity(), 0.5f);
                        if (setPsdPopup == null) {
                            int width = ScreenTools.getWindowsWidth(getActivity());
                            // Same 80 percent width, centered 100 dp above the middle, built only
                            // on first use.
                            int popWidth = (int) (width * 0.8);
                            setPsdPopup = new PopupWindow(
                                    setPsdView, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            setPsdPopup.setAnimationStyle(R.style.Animation);//动画
                            setPsdPopup.setTouchable(true);
                            setPsdPopup.setOutsideTouchable(false);
                            setPsdPopup.setBackgroundDrawable(
                                    new BitmapDrawable(getResources(), (Bitmap) null));
                            setPsdPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0,
                                    ScreenTools.dip2px(getActivity(), -100));
                        } else {
                            setPsdPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0,
                                    ScreenTools.dip2px(getActivity(), -100));
                        }

                        setPsdPopup.setOnDismissListener(new PropTradePopupDismissListener(PropTradeListAllFragment.this));
                    } else if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()) { // 余额充足
                        // 显示密码输入弹窗
                        showPsdInputPopup();
                    } else {
                        // 提示余额不足弹窗
                        if (balanceLackView == null) {
                            // Reached when a password is set and the balance is below the money:
                            // balance 30 against money 50 shows this popup, while 50 against 50
                            // goes to showPsdInputPopup because the test is >=.
                            balanceLackView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
                        }

                        TextView tv_title = balanceLackView.findViewById(R.id.tv_title);
                        TextView tv_cancel = balanceLackView.findViewById(R.id.tv_cancel);
                        TextView tv_confirm = balanceLackView.findViewById(R.id.tv_confirm);
                        tv_title.setText("账户平台币不足");
                        tv_confirm.setText("充值平台币");
                        tv_cancel.setText("确定");
                        // Recharge and dismiss clicks go to listener classes holding this
                        // fragment; the dismiss listener set after showing replaces the popup's
                        // earlier one.
                        tv_confirm.setOnClickListener(new PropTradeAllRechargeClick(PropTradeListAllFragment.this));
                        tv_cancel.setOnClickListener(new PropTradeAllDismissClick(PropTradeListAllFragment.this));

                        AppUtils.setWindowAlpha(getActivity(), 0.5f);
                        if (balanceLackPopup == null) {
                            int width = ScreenTools.getWindowsWidth(getActivity());
                            int popWidth = (int) (width * 0.8);
                            balanceLackPopup = new PopupWindow(
                                    balanceLackView, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            balanceLackPopup.setAnimationStyle(R.style.Animation);//动画
                            balanceLackPopup.setTouchable(true);
                            balanceLackPopup.setOutsideTouchable(false);
                            balanceLackPopup.setBackgroundDrawable(
                                    new BitmapDrawable(getResources(), (Bitmap) null));
                            balanceLackPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0,
                                    ScreenTools.dip2px(getActivity(), -40));
                        } else {
                            balanceLackPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0,
                                    ScreenTools.dip2px(getActivity(), -40));
                        }

                        balanceLackPopup.setOnDismissListener(new PropTradeAllPopupDismiss(PropTradeListAllFragment.this));
                    }
                } else {
                    // Every channel other than 5 pays at once with an empty password and shows the
                    // loader that showPayResult closes.
                    mPresenter.payOrder(payChannel, createOrderResult.getData().getOrderId(), "");
                    UpingLoader.showLoading(getActivity()); // 显示加载对话框
                }
                // The pay dialog is dismissed on every pay-button path, including when a password,
                // set-password or balance popup opens instead of paying.
                payDialog.dismiss();
            } else if (v.getId() == R.id.pop_cancel) {  // 关闭支付弹窗

                if (payTipPopup == null) {
                    // Built once and given this listener, so its clicks can come back into this
                    // method, where tv_cancel is handled.
                    payTipPopup = new GiveUpPayPopup(getActivity(), this, "订单会保留一段时间，请尽快支付", null);
                }

                payTipPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
            } else if (v.getId() == R.id.tv_cancel) {  // 取消
                // Both the give-up popup and the pay dialog are dismissed only when the give-up
                // popup exists.
                if (payTipPopup != null) {
                    payTipPopup.dismiss();
                    payDialog.dismiss();
                }
            }
        }
    };

    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {
        // The presenter is built by hand from a model over the app component's repository manager,
        // with this fragment as its view.
        mPresenter = new PropTradeListAllPresenter(new PropTradeListAllModel(appComponent.repositoryManager()), this);
    }

    public final void showPsdInputPopup() {
        // The password view is inflated once and reused; the close button, the money text and the
        // input listener are set again on every call.
        if (inputPsdView == null) {
            inputPsdView =
                    LayoutInflater.from(getActivity()).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView iv_close = inputPsdView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payView = inputPsdView.findViewById(R.id.payview);
        TextView tv_money = inputPsdView.findViewById(R.id.tv_input_pay_psw_money);

        // Toggles the soft keyboard on each call.
        KeyboardUtils.toggleSoftInput(getActivity()); // 强制显示键盘

        tv_money.setText(createOrderResult.getData().getMoney() + "");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputPsdPopup.dismiss();
            }
        });

        // Only inputFinished acts; onEqual and onDifference only log.
        PayPsdInputView.PasswordInputListener psdListener = new PayPsdInputView.PasswordInputListener() {

            @Override
            public void onEqual(String psw) {
                LogUtils.e(TAG, "密碼想同");

            }

            @Override
            public void onDifference(String oldPsw, String newPsw) {
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }

            @Override
            public void inputFinished(String inputPsw) {
                // Sends payOrder with the typed password, shows the loader, then closes both the
                // pay dialog and this popup; a wrong password comes back to showPayResult as
                // status 3.
                LogUtils.e(TAG, "密碼输入完毕");

        /* 通知服务端开始支付 */
                mPresenter.payOrder(payChannel, createOrderResult.getData().getOrderId(), inputPsw);
                UpingLoader.showLoading(getActivity()); // 显示加载对话框
                payDialog.dismiss();
                inputPsdPopup.dismiss();
            }
        };

        // A new listener is passed on each call, built around the current createOrderResult and
        // payChannel.
        payView.setComparePassword("", psdListener);

        AppUtils.setWindowAlpha(getActivity(), 0.5f);
        // Built on first use at 80 percent of the window width, centered 100 dp above the middle.
        if (inputPsdPopup == null) {
            int width = ScreenTools.getWindowsWidth(getActivity());
            int popWidth = (int) (width * 0.8);
            inputPsdPopup = new PopupWindow(
                    inputPsdView, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            inputPsdPopup.setAnimationStyle(R.style.Animation);//动画
            inputPsdPopup.setTouchable(true);
            inputPsdPopup.setOutsideTouchable(false);
            inputPsdPopup.setBackgroundDrawable(
                    new BitmapDrawable(getResources(), (Bitmap) null));
            inputPsdPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0,
                    ScreenTools.dip2px(getActivity(), -100));
        } else {
            inputPsdPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0,
                    ScreenTools.dip2px(getActivity(), -100));
        }

        // Any dismissal restores full window alpha.
        inputPsdPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(getActivity(), 1.0f);
            }
        });
    }

    // 支付结果handler
    @SuppressLint("HandlerLeak")
    public final Handler payResultHandler = new Handler() {
        // Created with the no-argument Handler constructor, so it uses the looper of the thread
        // that constructs the fragment; the Alipay thread posts message 1 here.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 1: {
                    // msg.obj is the map returned by PayTask.payV2, from which PayResult reads
                    // resultStatus.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    // Success reloads page 1 and posts both refresh events; failure toasts and
                    // reloads without posting.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        adapter.cancelAllTimers();
                        pageNum = 1;
                        mPresenter.getPropTradeList(pageNum, pageSize);
                        EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
                        EventBus.getDefault().post("PropTradeListAllFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");
                    } else {
                        ToastUtils.show(0, "支付失败！", getActivity());
                        adapter.cancelAllTimers();
                        pageNum = 1;
                        mPresenter.getPropTradeList(pageNum, pageSize);
                    }
                }
                break;


                default:
                    break;
            }
        }
    };

    @Override
    public final void onRebuy(int position) {
        // The goods number is kept in the field too, since showBaseResult puts it into the detail
        // intent after the sale check returns.
        String goodsNo = this.goodsNo = tradeListResult.getDataPage().getResult().get(position).getGoodsno();
        PropTradeListAllPresenter presenter = mPresenter;
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsno", goodsNo);
        PropTradeListAllContractModel model = presenter.mModel;
        BasePresenter.addGetParams(map);
        // Same io-to-main chain and two retries as onClick; both goods detail consumers get the
        // presenter.
        model.checkPropGoodsSale(map)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new GoodsDetailConsumer(presenter), new GoodsDetailErrorConsumer(presenter));
    }

    @Override
    public final void showBaseResult(BaseResult result) {
        // Code 0 opens GoodsDetailActivity for the goods from the last onRebuy; any other code
        // toasts.
        if (result.getCode() == 0) {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsNo", goodsNo);
            getActivity().startActivity(intent);
        } else {
            ToastUtils.show(0, "该商品暂时不能购买，请联系客服处理", getActivity());
        }
    }

    @Override
    public final void onTradeSuccess() {
        // This reloads from page 1, since the result replaces the whole list. It then posts the
        // confirm events to the wait-receive tag, where the failure path posts to the wait-pay
        // tag.
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
        EventBus.getDefault().post("confirmPropGoodsOrder", "fresh_red_prop");
        EventBus.getDefault().post("PropTradeListAllFragment confirmPropGoodsOrder", "fresh_prop_wait_rece");
    }

    @Override
    public final void onTradeFailed() {

        // Same reload as a trade success, but it posts cancel events and targets the wait-pay tag,
        // which this fragment also subscribes to.
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
        EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
        EventBus.getDefault().post("PropTradeListAllFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");
    }

    @Override
    public final void showIntResult(BaseIntResult baseIntResult) {
        // Builds a new PayMethodPopup on each call from createOrderResult, which onClick must have
        // set, and shows it at the bottom over refreshLayout.
        baseIntResult.getData();
        //创建弹窗
        payDialog =
                new PayMethodPopup(getActivity(), createOrderResult, payDialogListener, true);
        payDialog.showAtLocation(refreshLayout, Gravity.BOTTOM, 0, 0);//设置layout在PopupWindow中显示的位置
    }

    @Override
    public final void showJudgerOrder(PropJudgerOrderResult orderResult) {
        // Null results and non-zero codes show nothing; data state 1 sends message 1 for the
        // styled popup, any other state message 0 for the plain one.
        if (orderResult != null && orderResult.getCode() == 0) {
            if (orderResult.getDataState() == 1) {
                receiptHandler.sendEmptyMessage(1);
            } else {
                receiptHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Instance field created with the fragment, so it exists before any showJudgerOrder call.
     */
    public final ReceiptDialogHandler receiptHandler = new ReceiptDialogHandler(this);
    
    @Override
    public final void onReceiptConfirm(int position) {
        // Only records the row; the receipt confirm callbacks read position later, so it must be
        // set before a popup's confirm is tapped.
        this.position = position;
    }


    @Override
    public final void onCountdownFinished() {
        // Countdown end reloads page 1 without posting events.
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the adapter's countdowns once the fragment is destroyed.
        adapter.cancelAllTimers();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Timers are cancelled before each reload so no countdown runs on rows about to be
        // replaced. onResume reloads from page 1, since the result replaces the whole list.
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_prop_wait_pay")
    private void fresh_prop_wait_pay(String manual) {
        // Handler for the fresh_prop_wait_pay tag, including posts from this class; the posted
        // string is not read and any post reloads page 1.
        adapter.cancelAllTimers();
        pageNum = 1;
        mPresenter.getPropTradeList(pageNum, pageSize);
    }

    // 确认收货handler
    public static final class ReceiptDialogHandler extends Handler {
        /**
         * Strong reference to the fragment, used for its activity, anchor view, presenter, list
         * and position.
         */
        public final PropTradeListAllFragment fragment;
        
        public ReceiptDialogHandler(PropTradeListAllFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Message 0 shows the plain confirm popup and message 1 the styled one; each first
            // dismisses a popup already showing through PopupUtils, and other message codes are
            // ignored.
            switch (msg.what) {
                case 0:
                    if (PopupUtils.isPopupShowing()) {
                        PopupUtils.dismissPopup();
                    }

                    // Anchored at rl_father; confirm goes to ReceiptConfirmCallback holding this
                    // handler.
                    PopupUtils.showTitlePopup(fragment.getActivity(), R.layout.pop_no_yes_title,
                            "是否确认已收货？", fragment.rl_father, new ReceiptConfirmCallback(this));
                    break;
                
                case 1:
                    if (PopupUtils.isPopupShowing()) {
                        PopupUtils.dismissPopup();
                    }

                    // Html.fromHtml turns the font-tagged text into colored spans for the popup
                    // title.
                    PopupUtils.showSpannedPopup(fragment.getActivity(), R.layout.pop_no_yes_prop_title,
                            Html.fromHtml("<font color=\"#141C20\">该订单对应未完成的</font>" +
                                    "<font color=\"#FF5F1C\">退款单</font>" +
                                    "<font color=\"#141C20\">，手动确收成功将</font>" +
                                    "<font color=\"#FF5F1C\">自动取消</font>" +
                                    "<font color=\"#141C20\">对应的退款单，是否确认手动确收？</font>"),
                            fragment.rl_father, new ManualReceiptConfirmCallback(this));
                    break;
            }
        }
    }


    /**
     * Confirm callback for the plain popup; onCancel does nothing.
     */
    public static final class ReceiptConfirmCallback implements ActionCallback {
        public final ReceiptDialogHandler handler;

        @Override
        public void onCancel() {

        }

        public ReceiptConfirmCallback(ReceiptDialogHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onConfirm() {
            // Reads the order id at fragment.position from the current list, so a reload between
            // onReceiptConfirm and this tap makes the index refer to the new list; a null list
            // toasts instead.
            if (handler.fragment.tradeListResult != null) {
                handler.fragment.mPresenter.confirmReceipt(handler.fragment.tradeListResult.getDataPage().getResult().get(handler.fragment.position).getOrderId());
            } else {
                ToastUtils.show(0, "确认收货失败，请刷新再试", handler.fragment.getActivity());
            }
        }
    }

    /**
     * Confirm callback for the styled popup, sending the same confirmReceipt request as
     * ReceiptConfirmCallback.
     */
    public static final class ManualReceiptConfirmCallback implements ActionCallback {
        public final ReceiptDialogHandler handler;

        @Override
        public void onCancel() {

        }

        public ManualReceiptConfirmCallback(ReceiptDialogHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onConfirm() {

            if (handler.fragment.tradeListResult != null) {
                handler.fragment.mPresenter.confirmReceipt(handler.fragment.tradeListResult.getDataPage().getResult().get(handler.fragment.position).getOrderId());
            } else {
                ToastUtils.show(0, "确认收货失败，请刷新再试", handler.fragment.getActivity());
            }
        }
    }

    /**
     * Factory with no arguments; the fragment reads nothing from a Bundle.
     */
    public static PropTradeListAllFragment newInstance() {
        return new PropTradeListAllFragment();
    }

    /**
     * 重新加载第一页，并通知相关页面刷新
     */
    public void refreshAfterOrderChange() {
        // The null checks skip the work when called before initData or setupFragmentComponent have
        // run; otherwise it does the same reload and cancel posts as onTradeFailed.
        if (adapter != null && mPresenter != null) {
            adapter.cancelAllTimers();
            pageNum = 1;
            mPresenter.getPropTradeList(pageNum, pageSize);
            EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
            EventBus.getDefault().post("PropTradeListAllFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");
        }
    }
}
