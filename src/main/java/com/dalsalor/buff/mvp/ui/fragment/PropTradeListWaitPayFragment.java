/*
 * Lists the user's trade orders that await payment, five per page, and takes the user through
 * paying for one of them. The presenter loads pages and calls back into showTradeList, which
 * replaces the list, or appendTradeList, which grows it. A row tap copies that row's money, order
 * id and the list's balance into createOrderResult. The pay-method popup then feeds clickListener,
 * which sets payType and either opens the balance-password popups or calls payOrder.
 * handlePayResult launches the matching payment route by payType, and successful payments reload
 * page one and post a "fresh_red_prop" event.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.Intent;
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

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.FragmentComponentBuilder4;
import com.dalsalor.buff.di.module.PropTradeListWaitPayModule;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.buff.app.utils.ItemActionListener;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.mvp.contract.PropTradeListContract2;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PayResult;
import com.dalsalor.buff.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.buff.mvp.model.entity.PropTradeListResult;
import com.dalsalor.buff.mvp.presenter.BasePresenter;
import com.dalsalor.buff.mvp.presenter.PropTradeListWaitPayPresenter;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.buff.mvp.ui.activity.RechargeBalanceActivity;
import com.dalsalor.buff.mvp.ui.activity.VerifyPayPswCodeActivity;
import com.dalsalor.buff.mvp.ui.activity.WebFullActivity;
import com.dalsalor.buff.mvp.ui.adapter.PropTradeListAdapter;
import com.dalsalor.buff.mvp.ui.view.CancelOrderPopup;
import com.dalsalor.buff.mvp.ui.view.PayMethodPopup;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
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
 * Acts as the presenter's view and as the listener the adapter calls for row clicks, receipt
 * confirmation, countdown ends and order actions, so most entry points are callbacks rather than
 * calls made here.
 */
public class PropTradeListWaitPayFragment extends BaseFragment<PropTradeListWaitPayPresenter> implements ItemActionListener, PropTradeListContract2.PropTradeListView, PropTradeListAdapter.ActionListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_father)
    RelativeLayout rl_father;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Kept as a field so the scroll listener can ask it for the last visible position.
     */
    LinearLayoutManager layoutManager;
    /**
     * Rewritten on every scroll event and read only when scrolling comes to rest, to decide
     * whether the end of the list was reached.
     */
    private int lastVisiblePosition;
    PropTradeListAdapter adapter;

    /**
     * pageIndex starts at 1; pageSize is sent with every load and also decides the load state in
     * updateLoadMoreState.
     */
    int pageIndex = 1,pageSize = 5;

    /**
     * The list currently shown. showTradeList replaces it, appendTradeList adds rows to it in
     * place, and onItemClick and the receipt dialogs read rows from it by adapter position.
     */
    PropTradeListResult tradeListResult;

    /**
     * Taken from the last full load in showTradeList and used as the upper bound for paging in the
     * scroll listener.
     */
    int totalPages;

    /**
     * Each popup and its view is built on first use and reused after that; later calls only rebind
     * text and listeners.
     */
    PopupWindow passwordPopup, balanceNotEnoughPopup, setPasswordPopup, wrongPasswordPopup;
    View passwordInputView, setPasswordView, wrongPasswordView, balanceNotEnoughView;
    CancelOrderPopup cancelOrderPopup;
    private PayMethodPopup payTypePopup;
    /**
     * Built fresh in onItemClick from the tapped row; the pay-method popup, the password popup and
     * clickListener all read its money, balance and order id.
     */
    CreateOrderResult createOrderResult;
    private IWXAPI wxApi;
    /**
     * Holds the remapped pay type chosen in clickListener; handlePayResult branches on this field,
     * so it still has to match the request by the time the result arrives.
     */
    int payType;

    /**
     * Set by onConfirmReceipt and used later by both confirm dialogs to pick the order to confirm.
     */
    int selectedPosition = 0;

    private ActivityNavigator payAppUtils;


    public static PropTradeListWaitPayFragment newInstance() {
        return new PropTradeListWaitPayFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module wrapping this fragment as the view and injects it,
        // which fills mPresenter used by every load and pay call below.
        FragmentComponentBuilder4.builder()
                .appComponent(appComponent)
                .propTradeListWaitPayModule(new PropTradeListWaitPayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the caller adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_prop_trade_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels the adapter's running timers before the rows are reloaded.
        adapter.cancelTimers();
        // Reloads the page at the current pageIndex without resetting it, with the same trailing
        // argument 1 that every load call in this class passes.
        mPresenter.loadTradeList(pageIndex, pageSize, 1);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        // Used later to open the pay-password verification screen with a Bundle.
        payAppUtils = new ActivityNavigator(getActivity(), getActivity());//支付跳转

        // Created once here; each WeChat payment calls registerApp again with the app id carried
        // in the server's pay result.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        // The presenter is passed cast to BasePresenter, and this fragment is passed twice, once
        // for each listener interface the adapter calls.
        adapter = new PropTradeListAdapter(getActivity(), getActivity(), rl_father, (BasePresenter) mPresenter, this, this);
        rvList.setAdapter(adapter);
        // Both listeners are attached only after the adapter exists, because their callbacks call
        // adapter methods.
        initScrollListener();
        initRefreshLayout();
    }

    private void initScrollListener() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastVisiblePosition is zero-based, so with adapter.getItemCount() at 6 the check
                // passes once position 5 has been shown and scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition + 1 == adapter.getItemCount()) {
                    //滚动到底部时回调
                    if (pageIndex < totalPages) {
                        adapter.setLoadState(1);
                        adapter.cancelTimers();
                        // pageIndex is raised before the request, so the number sent is the page
                        // being fetched.
                        pageIndex++;
                        mPresenter.loadTradeList(pageIndex, pageSize,1);
                    } else {
                        adapter.setLoadState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on each scroll step so the idle check above sees the latest position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The spinner's end offset is 24dp converted to pixels, for example 72px on a screen with
        // density 3.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.cancelTimers();
                // Pull-to-refresh always restarts from the first page.
                pageIndex = 1;
                mPresenter.loadTradeList(pageIndex, pageSize, 1);
            }
        });
    }


    @Override
    public void showMessage(@NonNull String message) {
        // The message is checked for null before it is shown in a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onLoadFailed(String msg) {
        // The spinner is stopped only when the bound view is present; the toast is shown either
        // way.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void onLoginExpired() {
        // Posts "login_out" under the tag "login_out" to subscribers, then clears the stored login
        // and sends the user back to MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.show(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void appendTradeList(PropTradeListResult tradeList) {
        // Results that are null or carry no data page are ignored, and the load state is left
        // unchanged.
        if (tradeList != null && tradeList.getDataPage() != null) {
            List<PropTradeListResult.DataPageBean.ResultBean> result = tradeList.getDataPage().getResult();
            // Adds the new rows to the list held by tradeListResult, so showTradeList must already
            // have stored a result; the same object is then handed back to the adapter.
            tradeListResult.getDataPage().getResult().addAll(result);
            adapter.setListResult(tradeListResult);
        }
    }

    /**
     * The row count is compared with pageSize, which is 5. A page of fewer than 5 rows gives load
     * state 2, and a full page of 5 rows gives state 0.
     */
    private void updateLoadMoreState(int resultSize) {
        if (resultSize < pageSize) {
            adapter.setLoadState(2);
        } else {
            adapter.setLoadState(0);
        }
    }

    @Override
    public void showTradeList(PropTradeListResult tradeList) {
        // Stops the pull-to-refresh spinner whether or not the load produced data.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }


        // Stored even when null, which also replaces any rows kept from earlier pages.
        tradeListResult = tradeList;
        // With no result or no data page, only the empty view is shown, and the adapter keeps
        // whatever it held before.
        if (tradeListResult == null || tradeListResult.getDataPage() == null) {
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }else{
            // totalPages is refreshed on every full load, so later paging uses the newest count.
            totalPages = tradeListResult.getDataPage().getTotalPages();
            updateLoadMoreState(tradeListResult.getDataPage().getResult().size());
            // An empty page shows the empty view, yet the adapter is still given the result so
            // that its rows match.
            if (tradeListResult.getDataPage().getResult().size() == 0) {
                rvList.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            adapter.setListResult(tradeListResult);
        }



    }

    @Override
    public void onCancelOrderSuccess(BaseResult result) {
        // After a cancel, the current page is reloaded and "fresh_red_prop" subscribers are told
        // to refresh.
        adapter.cancelTimers();
        mPresenter.loadTradeList(pageIndex, pageSize, 1);
        EventBus.getDefault().post("cancelPropGoodsOrder","fresh_red_prop");
    }

    @Override
    public void onConfirmReceiptSuccess(BaseResult result) {
        // Same reload-and-notify sequence as a cancel, but the event posted names the receipt
        // confirmation.
        adapter.cancelTimers();
        mPresenter.loadTradeList(pageIndex, pageSize, 1);
        EventBus.getDefault().post("confirmPropGoodsOrder","fresh_red_prop");
    }

    @Override
    public void onCountdownFinish() {
        // When a row's countdown runs out the list restarts from page one, so the expired order is
        // dropped after the reload.
        adapter.cancelTimers();
        pageIndex = 1;
        mPresenter.loadTradeList(pageIndex, pageSize,1);
    }
    @Override
    public void handlePayResult(final OrderPayResult result) {
        // Hides the loader shown by clickListener or by the password popup before any branch runs.
        UpingLoader.stopLoading();
        // Only a code of 0 reaches the pay-type branches; any other code just shows the server
        // message.
        if (result.getCode() == 0) {
            if (payType == 1) {
                // Type 1 opens the returned param in WebFullActivity together with the order id,
                // using request code 2.
                Intent bl = new Intent(getActivity(), WebFullActivity.class);
                bl.putExtra("url", result.getData().getParam());
                bl.putExtra("order_id", result.getData().getOrderId());
                startActivityForResult(bl, 2);
            } else if (payType == 2) {//支付宝
                // payV2 blocks until the payment ends, so it runs on a new thread and hands its
                // result map to payResultHandler as message 1.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result1 = alipay.payV2(result.getData().getParam(), true);

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result1;
                        payResultHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payType == 3) {//微信h5
                // Type 3 uses the same web page as type 1, but only when WeChat is installed.
                if (ActivityNavigator.isWeChatInstalled(getActivity())) {
                    Intent bl = new Intent(getActivity(), WebFullActivity.class);
                    bl.putExtra("url", result.getData().getParam());
                    bl.putExtra("order_id", result.getData().getOrderId());
                    startActivityForResult(bl, 2);
                } else {
                    ToastUtils.show(getActivity(), "未安装微信！");
                }
            } else if (payType == 4) {//微信app
                if (ActivityNavigator.isWeChatInstalled(getActivity())) {
                    WXTextObject textObj = new WXTextObject();
                    PayReq req = new PayReq();
                    // The app id from this result is registered before the request is built, and
                    // the server's timestamp is turned into a string by concatenation.
                    wxApi.registerApp(result.getData().getAppId());
                    req.appId = result.getData().getAppId();
                    req.sign = result.getData().getSign();
                    req.partnerId = result.getData().getMchId();
                    req.prepayId = result.getData().getPrepayId();
                    req.packageValue = result.getData().getPackageValue();
                    req.nonceStr = result.getData().getNonceStr();
                    req.timeStamp = result.getData().getTimestamp()+"";

                    // The outcome of this request is not handled in this method; the class's
                    // "pay_finish" subscriber reloads the list when that event arrives.
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.show(getActivity(), "未安装微信！");
                }
            } else if (payType == 5) {//余额支付
                // For balance payments the data status picks the outcome: 3 shows the
                // wrong-password popup, 1 reloads page one and notifies, 2 shows the data message,
                // and anything else shows the top-level message.
                if (result.getData().getStatus() == 3) { //支付密码错误
                    showWrongPasswordPopup();
                } else if (result.getData().getStatus() == 1) {//余额支付成功
                    adapter.cancelTimers();
                    pageIndex = 1;
                    mPresenter.loadTradeList(pageIndex, pageSize, 1);
                    EventBus.getDefault().post("PropTradeListWaitDeliveryFragment getPropTradeListRefreshSuccess", "fresh_red_prop");//跟新物品
                } else if (result.getData().getStatus() == 2) {
                    ToastUtils.show(getActivity(), result.getData().getMsg());
                } else {
                    ToastUtils.show(getActivity(), result.getMessage());
                }
            }else if (payType==9){
                // Type 9 branches on payModel: 1 starts the WeChat app request, 3 starts channel
                // pay, and anything else opens the returned param as a pay page.
                if (result.getData().getPayModel()==1){//微信原生拉起
                    if (ActivityNavigator.isWeChatInstalled(requireActivity())) {
                        final PayReq req = new PayReq();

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
                }else if (result.getData().getPayModel()==3){
                    if (getActivity()!=null){
                        // Passes the popup's raw selection, not the remapped payType field, so
                        // payTypePopup must still exist at this point.
                        ActivityNavigator.startChannelPay(requireActivity(),result.getData(),payTypePopup.getSelectedPayType(),"",
                                ActivityNavigator.sourceType,-1,"com.dalsalor.buff.yingyongbao");
                    }
                }else{
                    ActivityNavigator.openPayPage(result.getData().getParam(),requireActivity(),2);
                }
            }else if (payType==10){//支付宝sdk
                if (result.getData().getPayModel()==1){//支付宝拉起
                    // Type 10 with payModel 1 follows the same background payV2 path as type 2;
                    // any other payModel opens a pay page only when Alipay is installed.
                    new Thread(()->{
                        Map<String, String> result1 = new PayTask(requireActivity()).payV2(result.getData().getParam(), true);

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result1;
                        payResultHandler.sendMessage(msg);
                    }).start();
                }else{
                    if (ActivityNavigator.isAlipayInstalled(requireActivity())){
                        ActivityNavigator.openPayPage(result.getData().getParam(),requireActivity(),2);

                    }else{
                        ToastUtils.show(requireContext(),"未安装支付宝！");
                    }
                }
            }
        } else {
            ToastUtils.show(getActivity(), result.getMessage());
        }
    }

    @Override
    public void showPayTypePopup(BaseIntResult result) {
        // A new popup is built on every call from createOrderResult, so onItemClick must have run
        // first; the int data from the result is passed along.
        payTypePopup = new PayMethodPopup(getActivity(), createOrderResult, clickListener, result.getData());
        payTypePopup.showAtLocation(refreshLayout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onJudgeOrderResult(PropJudgerOrderResult result) {
        // A null result or a non-zero code shows nothing. Otherwise dataState 1 selects dialog 1,
        // which warns about an open refund, and any other value selects the plain dialog 0.
        if (result!=null&&result.getCode()==0){
            if (result.getDataState()==1){
                // The dialog is shown through confirmHandler's message queue rather than directly.
                confirmHandler.sendEmptyMessage(1);
            }else{
                confirmHandler.sendEmptyMessage(0);
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_prop_wait_pay")
    private void fresh_prop_wait_pay(String msg) {
        // Handles the "fresh_prop_wait_pay" event on the main thread by reloading the current
        // page.
        adapter.cancelTimers();
        mPresenter.loadTradeList(pageIndex, pageSize, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers once the fragment is destroyed.
        adapter.cancelTimers();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stops any loader still showing before the pay flow starts.
        UpingLoader.stopLoading();
        // Money and order id come from the tapped row, while the balance comes from the list-level
        // result, so every row shares one balance value.
        createOrderResult = new CreateOrderResult();
        CreateOrderResult.DataBean data = new CreateOrderResult.DataBean();
        data.setMoney(tradeListResult.getDataPage().getResult().get(position).getMoney());
        data.setAppUserBalance(tradeListResult.getAppUserBalance());
        data.setOrderId(tradeListResult.getDataPage().getResult().get(position).getOrderId());
        createOrderResult.setData(data);
        // Only asks the presenter for recharge info; the pay-method popup is built when
        // showPayTypePopup is called with that reply.
        mPresenter.loadRechargeMsg();
    }

    @Override
    public void onConfirmReceipt(View view, int position) {
        // Only remembers the row; the confirm dialogs opened from onJudgeOrderResult use it when
        // the user confirms.
        this.selectedPosition = position;
    }

    public void showSetPasswordPopup() {
        // The view is inflated once and reused, while its texts and click listeners are set again
        // on every call.
        if (setPasswordView == null) {
            setPasswordView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tv_title = setPasswordView.findViewById(R.id.tv_title);
        // The cancel id is looked up in the R class of the yingyongbao package, and clickListener
        // uses the same id for its cancel match.
        TextView tv_cancel = setPasswordView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = setPasswordView.findViewById(R.id.tv_confirm);
        tv_title.setText("请先设置安全密码");
        tv_confirm.setText("设置密码");
        tv_cancel.setText("取消");

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then opens VerifyPayPswCodeActivity with the stored user's
                // phone and user id.
                setPasswordPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                payAppUtils.startActivity(VerifyPayPswCodeActivity.class, bundle);

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPasswordPopup.dismiss();
            }
        });

        // Dims the window to half alpha; the dismiss listener below restores it to 1.
        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
        if (setPasswordPopup != null) {
            // A y offset of -100dp, converted to pixels, shifts the centred popup upward.
            setPasswordPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
        } else {
            // Width is 80% of the window, for example 864px on a 1080px screen; the popup is
            // focusable and ignores touches outside it.
            setPasswordPopup = new PopupWindow(setPasswordView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            setPasswordPopup.setAnimationStyle(R.style.Animation);
            setPasswordPopup.setTouchable(true);
            setPasswordPopup.setOutsideTouchable(false);
            setPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            setPasswordPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
        }
        // The dismiss listener is set again on each call, after the popup is already showing.
        setPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(getActivity(), 1f);
            }
        });
    }

    public void showPayPasswordPopup() {
        if (passwordInputView == null) {
            passwordInputView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView iv_pop_close = passwordInputView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payview = passwordInputView.findViewById(R.id.payview);
        TextView tv_input_pay_psw_money = passwordInputView.findViewById(R.id.tv_input_pay_psw_money);

        // Toggles the soft keyboard for password entry; this popup does not dim the window, so its
        // dismiss listener has nothing to restore.
        KeyboardUtils.toggleSoftInput(getActivity());

        // Shows the amount of the order chosen in onItemClick, turned into text by concatenation.
        tv_input_pay_psw_money.setText(createOrderResult.getData().getMoney() + "");

        iv_pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordPopup.dismiss();
            }
        });
        // An empty compare password is given, so of these callbacks only inputFinished does more
        // than log.
        payview.setComparePassword("", new PayPsdInputView.PasswordInputListener() {
            @Override
            public void onDifference(String oldPsw, String newPsw) {
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psw) {
                LogUtils.e(TAG, "密碼想同");
            }

            @Override
            public void inputFinished(String password) {
                LogUtils.e(TAG, "密碼输入完毕");
                // Sends the entered password together with the current payType, which is 5 on this
                // path, then shows the loader that handlePayResult later hides.
                mPresenter.payOrder(createOrderResult.getData().getOrderId(), payType, password);
                UpingLoader.showLoading(getActivity());
                // Both popups are dismissed, so payTypePopup must be non-null here; clickListener
                // has usually dismissed it already.
                payTypePopup.dismiss();
                passwordPopup.dismiss();
            }
        });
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

        passwordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Shared by the pay-method popup and the cancel-order popup: pop_cancel opens the cancel
     * popup, btn_pay starts payment, and the cancel id closes both popups.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_cancel:
                    showCancelOrderPopup();
                    break;
                case R.id.btn_pay:

                    // Remaps the popup selection before use: 1 and 2 swap, 5 becomes 4 and 6
                    // becomes 5, and other values such as 3, 9 or 10 pass through. For example,
                    // selection 6 becomes 5 and takes the balance path.
                    payType = payTypePopup.getSelectedPayType();
                    if (payType == 2) {
                        payType = 1;
                    } else if (payType == 1) {
                        payType = 2;
                    } else if (payType == 5) {
                        payType = 4;
                    } else if (payType == 6) {
                        payType = 5;
                    }
                    if (payType == 5) {
                        // A paypwd of 0 sends the user to set a password. Otherwise the balance is
                        // compared with the money: with a balance of 10 and money of 12.5 the
                        // not-enough popup opens, and with 20 the password popup opens.
                        if (AppParamsUtils.getUserData().getPaypwd() == 0) {//未设置安全密码
                            showSetPasswordPopup();
                        } else {
                            if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()) { //余额充足
                                showPayPasswordPopup();
                            } else {//余额不足
                                showBalanceNotEnoughPopup();
                            }
                        }
                        payTypePopup.dismiss();
                    } else {
                        // All other pay types are sent at once with an empty password, and the
                        // loader stays up until handlePayResult runs.
                        mPresenter.payOrder(createOrderResult.getData().getOrderId(), payType, "");
                        UpingLoader.showLoading(getActivity());
                        payTypePopup.dismiss();
                    }

                    break;
                default:
                    if (v.getId() == com.dalsalor.buff.yingyongbao.R.id.tv_cancel
                            && cancelOrderPopup != null && payTypePopup != null) {
                        cancelOrderPopup.dismiss();
                        payTypePopup.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Created with the no-argument constructor, so it runs messages on the looper of the thread
     * that builds the fragment. Messages 0 and 1 each close any open dialog before showing their
     * own.
     */
    private Handler confirmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (DialogUtils.isShowing()) {
                        DialogUtils.dismiss();
                    }
                    DialogUtils.showConfirmDialog(getActivity(), R.layout.pop_no_yes_title, "是否确认已收货？", rl_father, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // Confirms the order at selectedPosition in the current list; if no
                            // list is loaded, the user gets a toast to refresh instead.
                            if (tradeListResult != null) {
                                mPresenter.confirmOrder(tradeListResult.getDataPage().getResult().get(selectedPosition).getOrderId());
                            } else {
                                ToastUtils.show(getActivity(), "确认收货失败，请刷新再试");
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, false, "");
                    break;
                case 1:
                    if (DialogUtils.isShowing()) {
                        DialogUtils.dismiss();
                    }
                    // Builds styled text from HTML font tags, so the refund-order and auto-cancel
                    // phrases appear in the second colour.
                    DialogUtils.showConfirmDialog(getActivity(), R.layout.pop_no_yes_prop_title, Html.fromHtml(
                            "<font color=\"" + "#141C20" + "\">该订单对应未完成的</font>" +
                                    "<font color=\"" + "#FF5F1C" + "\">退款单</font>" +
                                    "<font color=\"" + "#141C20" + "\">，手动确收成功将</font>" +
                                    "<font color=\"" + "#FF5F1C" + "\">自动取消</font>" +
                                    "<font color=\"" + "#141C20" + "\">对应的退款单，是否确认手动确收？</font>"),
                            rl_father, new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    if (tradeListResult != null) {
                                        mPresenter.confirmOrder(tradeListResult.getDataPage().getResult().get(selectedPosition).getOrderId());
                                    } else {
                                        ToastUtils.show(getActivity(), "确认收货失败，请刷新再试");
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            }, false, "");
                    break;
                default:
                    break;
            }
        }
    };

    public void showBalanceNotEnoughPopup() {
        // Reuses the same layout as the set-password popup, but inflates a separate view instance
        // so each popup keeps its own texts.
        if (balanceNotEnoughView == null) {
            balanceNotEnoughView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tv_title = balanceNotEnoughView.findViewById(R.id.tv_title);
        TextView tv_cancel = balanceNotEnoughView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = balanceNotEnoughView.findViewById(R.id.tv_confirm);
        tv_title.setText("账户余额不足");
        tv_confirm.setText("充值余额");
        tv_cancel.setText("确定");

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceNotEnoughPopup.dismiss();
                // After dismissing, opens RechargeBalanceActivity through launchActivity.
                launchActivity(new Intent(getActivity(), RechargeBalanceActivity.class));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceNotEnoughPopup.dismiss();
            }
        });

        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
        if (balanceNotEnoughPopup != null) {
            // Shows at a -40dp offset, a smaller shift than the set-password popup's -100dp.
            balanceNotEnoughPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        } else {
            balanceNotEnoughPopup = new PopupWindow(balanceNotEnoughView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            balanceNotEnoughPopup.setAnimationStyle(R.style.Animation);
            balanceNotEnoughPopup.setTouchable(true);
            balanceNotEnoughPopup.setOutsideTouchable(false);
            balanceNotEnoughPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            balanceNotEnoughPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        }

        balanceNotEnoughPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(getActivity(), 1f);
            }
        });
    }

    public void showCancelOrderPopup() {
        // Built once with clickListener, so its cancel button reaches that listener's default
        // branch.
        if (cancelOrderPopup == null) {
            cancelOrderPopup = new CancelOrderPopup(getActivity(), clickListener, "订单会保留一段时间，请尽快支付", null);
        }
        cancelOrderPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
    }

    public void showWrongPasswordPopup() {
        if (wrongPasswordView == null) {
            wrongPasswordView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tv_title = wrongPasswordView.findViewById(R.id.tv_title);
        TextView tv_cancel = wrongPasswordView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = wrongPasswordView.findViewById(R.id.tv_confirm);
        tv_title.setText("支付密码错误");
        tv_confirm.setText("重新输入");
        tv_cancel.setText("忘记密码");

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongPasswordPopup.dismiss();
                // Re-entering opens the password popup again using the same createOrderResult and
                // payType.
                showPayPasswordPopup();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongPasswordPopup.dismiss();

                // "Forgot password" opens the same verification screen as the set-password popup,
                // with the same phone and user id.
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                payAppUtils.startActivity(VerifyPayPswCodeActivity.class, bundle);
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(getActivity(), 0.5f);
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

        wrongPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(getActivity(), 1f);
            }
        });
    }

    /**
     * The int payload is not read; any "pay_finish" event resets to page one, reloads and
     * notifies.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int data) {
        adapter.cancelTimers();
        pageIndex = 1;
        mPresenter.loadTradeList(pageIndex, pageSize, 1);
        EventBus.getDefault().post("PropTradeListWaitDeliveryFragment getPropTradeListRefreshSuccess", "fresh_red_prop");
    }

    public void refreshList(){
        // Does nothing until both the adapter and the presenter exist, so callers may invoke it
        // before initData has run.
        if (adapter!=null&&mPresenter!=null){
            adapter.cancelTimers();
            pageIndex = 1;
            mPresenter.loadTradeList(pageIndex, pageSize, 1);
            EventBus.getDefault().post("PropTradeListWaitDeliveryFragment getPropTradeListRefreshSuccess", "fresh_red_prop");
        }
    }

    @Override
    public void onOrderAction(View view, int position) {

    }

    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, sent by the background payV2 threads, is handled.
            if (msg.what == 1){
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                /**
                 * 同步返回页面信息供参考，最终结果为异步通知
                 */
                String resultInfo = payResult.getResultStatus();

                // A "9000" status reloads page one and notifies other lists; any other status
                // shows a failure toast and still reloads page one, but posts no event.
                if (TextUtils.equals(resultInfo, "9000")) {
                    adapter.cancelTimers();
                    pageIndex = 1;
                    mPresenter.loadTradeList(pageIndex, pageSize, 1);
                    EventBus.getDefault().post("PropTradeListWaitDeliveryFragment getPropTradeListRefreshSuccess","fresh_red_prop");//跟新物品
                } else {
                    ToastUtils.show(getActivity(),"支付失败！");
                    adapter.cancelTimers();
                    pageIndex = 1;
                    mPresenter.loadTradeList(pageIndex, pageSize, 1);
                }
            }

        }
    };

}
