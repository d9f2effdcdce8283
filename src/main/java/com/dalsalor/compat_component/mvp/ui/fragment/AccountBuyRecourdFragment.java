/*
 * Shows the user's account purchase records as a paged pull-to-refresh list and lets them cancel
 * or pay pending orders from it. The presenter delivers page 1 to showRecords and later pages to
 * showMoreRecords. onResume, successful payments and the "pay_finish" bus event all reset
 * pageIndex to 1 and reload. Tapping pay on a row builds a CreateOrderResult, asks the presenter
 * for the payable channels, then opens PayMethodPopup, whose buttonClickListener maps the chosen
 * option to payType. showPayResult then branches on payType to the Alipay SDK (result returned
 * through payHandler), the WeChat SDK, web or mini-program pages, or the platform-coin password
 * popups, which are inflated once, dim the window and are reused.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.os.Bundle;
import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.AccountBuyRecourdModel;
import android.content.pm.PackageInfo;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import app.tasks.DispatchRunnable;
import androidx.fragment.app.FragmentActivity;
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
import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.mvp.model.entity.AccountBuyRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PayResult;
import com.dalsalor.compat_component.mvp.presenter.AccountBuyRecourdPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.adapter.AccountBuyRecordAdapter;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.base.BaseFragment;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.dalsalor.common_component.utils.ToastUtils;

import java.util.List;
import java.util.Map;



import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.contract.AccountBuyRecordView;



import navigation.ActivityNavigator;

import app.listener.AccountBuyVerifyPswClick;
import app.listener.AccountBuyCancelClick;
import app.listener.AccountBuySetPasswordPopupDismiss;
import app.listener.AccountBuyDismissClick;
import app.listener.AccountBuyPopupDismiss;
import app.listener.AccountBuyDismissAndLoadClick;
import app.listener.AccountBuyWrongPasswordVerifyClick;
import app.listener.AccountBuyWrongPasswordPopupDismiss;
import app.listener.BuyRecordCancelOrderListener;
import app.listener.AccountBuyDismissListener;
import app.listener.AccountBuyRefreshListener;
import app.listener.AccountBuyPopupDismissListener;
import app.listener.AccountBuyScrollListener;
import app.listener.AccountBuyRechargeListener;

import app.popup.GiveUpPayPopup;
import app.popup.PayMethodPopup;

/**
 * @描述 账户交易-账号购买记录
 */
public class AccountBuyRecourdFragment extends BaseFragment<AccountBuyRecourdPresenter> implements AccountBuyRecordView, AccountBuyRecordAdapter.OrderActionListener {
    /**
     * Result code that showPayResult treats as success; any other code only shows the server
     * message and stops.
     */
    public static final int FLAG_NONE = 0;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.loadingView)
    LoadingView loadingView;
    /**
     * Public so the listener classes given this fragment can reach the adapter, the paging fields
     * and the popups.
     */
    public AccountBuyRecordAdapter adapter;
    /**
     * Holds the rows loaded so far: showRecords replaces it and showMoreRecords appends into its
     * result list, so it must have been set by showRecords before showMoreRecords or showLoading
     * run.
     */
    public AccountBuyRecordResult recordResult;
    public LinearLayoutManager layoutManager;
    /**
     * One-based page number; every full reload sets it back to 1 before calling
     * getAccountBuyRecord.
     */
    public int pageIndex = 1;
    /**
     * Set from each page-1 response and compared with pageIndex to decide the "no more data"
     * footer state.
     */
    public int totalPages;//总页数
    public int pendingCount;

    /**
     * Null until a row's pay button is tapped; then read by the pay method popup, the balance
     * check, the password popup and every orderPay call.
     */
    public CreateOrderResult orderResult;

    public PayMethodPopup payDialog;//支付方式弹窗

    public CustomerServiceUtils payManager;//支付模块管理类

    /**
     * Channel code after the option mapping in buttonClickListener; showPayResult branches on 2,
     * 4, 5, 9 and 10.
     */
    public int payType;//支付渠道

    /**
     * Created on the first pop_cancel click and reused afterwards; it receives
     * buttonClickListener, so its buttons come back into the same listener.
     */
    public GiveUpPayPopup orderHoldPopup;

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Builds the pay helper and WeChat API before the adapter and the list are wired, so later
        // callbacks can use them.
        payManager = new CustomerServiceUtils(getActivity(), getActivity());
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER");
        adapter = new AccountBuyRecordAdapter(getActivity(), this);
        layoutManager = new LinearLayoutManager(getActivity());
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // The end offset is 24dp converted to pixels, e.g. 72px on a screen with density 3.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Both listeners receive this fragment so they can update pageIndex and call the presenter
        // through its public fields.
        refreshLayout.setOnRefreshListener(new AccountBuyRefreshListener(this));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new AccountBuyScrollListener(this));
    }

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view itself.
        return inflater.inflate(R.layout.fragment_account_buy_recourd, container, false);
    }

    @Override
    public void showLoading() {
        // Reads the code of the last loaded records: a non-zero code only shows its message, zero
        // reloads page 1.
        if (recordResult.getCode() != 0) {
            ToastUtils.showToast(0, recordResult.getMessage(), getActivity());
        } else {
            pageIndex=1;
            mPresenter.getAccountBuyRecord(pageIndex);
        }
    }

    @Override
    public void finishRefresh() {
        // Treats the call as an expired login: broadcasts "login_out" on EventBus, clears the
        // stored login, shows a toast and opens MainActivity.
        loadingView.hideAll();
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.showToast(0, "您的登录信息已失效，请重新登录!", getActivity());
        ActivityNavigator.startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; this only hides the loading view and stops the refresh
        // spinner.
        loadingView.hideAll();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showRecords(AccountBuyRecordResult recordResult) {
        // Handles a page-1 response, so totalPages is refreshed on every full reload.
        totalPages = recordResult.getDataPage().getTotalPages();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The empty view is shown only when page 1 itself is empty; an empty later page just hides
        // the loading view.
        if (recordResult.getDataPage().getResult().size() == 0 && pageIndex == 1) {
            loadingView.showEmpty(null);
        } else {
            loadingView.hideAll();
        }
        this.recordResult = recordResult;
        // Footer state: -1 when the response has no rows, 2 when pageIndex has reached totalPages,
        // otherwise left as it was. For example, with totalPages 3, pageIndex 1 leaves it alone
        // and pageIndex 3 sets 2.
        if (this.recordResult.getDataPage().getResult().size() == 0) {
            // 列表为空
            adapter.loadState = -1;
            adapter.notifyDataSetChanged();
        } else if (pageIndex >= totalPages) {
            // 没有更多数据
            adapter.loadState = 2;
            adapter.notifyDataSetChanged();
        }
        // Replaces rather than appends, so repeated page-1 loads do not duplicate rows.
        adapter.data = recordResult;
        adapter.notifyDataSetChanged();
    }

    /**
     * Both are created on the first cancel request and reused for every later one.
     */
    public PopupWindow cancelOrderPopup;
    public View cancelOrderView;
    @Override
    public void showCancelOrderDialog(int orderId) {
        // The view is inflated once, but its texts and listeners are rebound on every call because
        // the order id changes.
        if (cancelOrderView == null) {
            cancelOrderView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tvTitle = (TextView) cancelOrderView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) cancelOrderView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) cancelOrderView.findViewById(R.id.tv_confirm);

        tvTitle.setText("确认取消订单？");
        tvSure.setText("是");
        tvCancel.setText("否");

        // The confirm listener carries this call's orderId; the other button only dismisses.
        tvSure.setOnClickListener(new BuyRecordCancelOrderListener(this, orderId));
        tvCancel.setOnClickListener(new AccountBuyDismissListener(this));

        // The window is dimmed to half alpha before the popup appears.
        AppUtils.setWindowAlpha(getActivity(), 0.5f);
        if (cancelOrderPopup != null) {
            cancelOrderPopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
            // Repeats the show with the same arguments to the GrowingIO tracking agent.
            VdsAgent.showAtLocation(cancelOrderPopup, rvList, Gravity.CENTER, 0, 0);
        } else {
            // Width is 80% of the window width, e.g. 864px on a 1080px screen; focusable is true,
            // and outside touches are turned off below.
            cancelOrderPopup = new PopupWindow(cancelOrderView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            cancelOrderPopup.setAnimationStyle(R.style.Animation);
            cancelOrderPopup.setTouchable(true);
            cancelOrderPopup.setOutsideTouchable(false);
            // A background drawable wrapping a null bitmap gives the popup a transparent
            // background.
            cancelOrderPopup.setBackgroundDrawable(new BitmapDrawable(this.getResources(), (Bitmap) null));
            cancelOrderPopup.showAtLocation(rvList, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(cancelOrderPopup, rvList, Gravity.CENTER, 0, 0);
        }
        // Set after showing and replaced on every call with a listener that holds this fragment.
        cancelOrderPopup.setOnDismissListener(new AccountBuyPopupDismissListener(this));
    }

    @Override
    public void onCountdownFinished() {
        // Adapter callback: when a row's countdown ends, the list is reloaded from page 1.
        pageIndex = 1;
        mPresenter.getAccountBuyRecord(pageIndex);
    }

    @Override
    public void onPayClick(int position, AccountBuyRecordResult.DataPageBean.ResultBean buyRecordBean) {
        // Builds an order from the record row so the normal payment popups can reuse it.
        orderResult = new CreateOrderResult();
        // Copies buymoney into money, balance into appUserBalance and buytradeno into orderId; the
        // position argument is not used.
        CreateOrderResult.DataBean orderBean = new CreateOrderResult.DataBean();
        orderBean.setMoney(buyRecordBean.getBuymoney());
        orderBean.setAppUserBalance(buyRecordBean.getBalance());
        orderBean.setOrderId(buyRecordBean.getBuytradeno());
        orderResult.setData(orderBean);
        //重新付款，重新获取可支付的渠道
        mPresenter.loadRechargeMsg();
    }

    @Override
    public void showMoreRecords(AccountBuyRecordResult recordResult) {
        // Appends the new page's rows to the list already held and rebinds the adapter. With 10
        // rows held and 10 more loaded, the list shows 20; totalPages and the footer state are not
        // touched here.
        loadingView.hideAll();
        List<AccountBuyRecordResult.DataPageBean.ResultBean> result = recordResult.getDataPage().getResult();
        this.recordResult.getDataPage().getResult().addAll(result);
        adapter.data = this.recordResult;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showIntResult(BaseIntResult baseIntResult) {
        // The channel data's return value is discarded; a new PayMethodPopup is built on each call
        // from orderResult and replaces payDialog.
        baseIntResult.getData();
        payDialog = new PayMethodPopup(getActivity(), orderResult, buttonClickListener, false);
        payDialog.showAtLocation(rvList, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(payDialog, rvList, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases adapter resources once the fragment is destroyed.
        adapter.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one after initData, so the list
        // is always reloaded from page 1.
        pageIndex=1;
        mPresenter.getAccountBuyRecord(pageIndex);
    }

    /**
     * EventBus subscriber for the "pay_finish" tag, delivered on the main thread; the code
     * argument is not used.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int code) {
        pageIndex = 1;
        mPresenter.getAccountBuyRecord(pageIndex);
        adapter.release();
    }

    @Override
    public void showPayResult(final OrderPayResult orderPayResult) {
        // Any non-success code ends the method here, before payType is examined.
        if (orderPayResult.getCode() != FLAG_NONE) {
            ToastUtils.showToast(0, orderPayResult.getMessage(), getActivity());
            return;
        }

        // payType 2 comes from popup option 1. payV2 blocks, so it runs on a new thread, and its
        // result map is sent as message 1 to payHandler, which handles it on the handler's thread.
        if (payType == 2) {
            Runnable aliPayRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask aliPay = new PayTask(getActivity());
                    Map<String, String> result = aliPay.payV2(orderPayResult.getData().getParam(), true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            Thread aliPayThread = new Thread(aliPayRunnable);
            aliPayThread.start();
        } else if (payType == 4) {
            // payType 4 comes from popup option 5: the WeChat request is built from the server's
            // fields, the timestamp becomes text by concatenation, and the returned appId is
            // registered before the request is sent.
            if (isWeChatInstalled(getActivity())) {
                WXTextObject textObject = new WXTextObject();
                PayReq req = new PayReq();
                req.appId = orderPayResult.getData().getAppId();
                req.sign = orderPayResult.getData().getSign();
                req.partnerId = orderPayResult.getData().getMchId();
                req.prepayId = orderPayResult.getData().getPrepayId();
                req.packageValue = orderPayResult.getData().getPackageValue();
                req.nonceStr = orderPayResult.getData().getNonceStr();
                req.timeStamp = orderPayResult.getData().getTimestamp() + "";

                wxApi.registerApp(orderPayResult.getData().getAppId());
                wxApi.sendReq(req);
            } else {
                ToastUtils.showToast(0, "未安装微信！", getActivity());
            }
        } else if (payType == 5) {// 平台币支付
            // payType 5 comes from popup option 6 and is settled by status: 3 opens the
            // wrong-password popup, 1 reloads, 2 shows the data message, and any other status
            // shows the top-level message.
            if (orderPayResult.getData().getStatus() == 3) {//密码错误
                if (wrongPasswordView == null) {
                    wrongPasswordView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
                }
                TextView tvTitle = (TextView) wrongPasswordView.findViewById(R.id.tv_title);
                TextView tvCancel = (TextView) wrongPasswordView.findViewById(R.id.tv_cancel);
                TextView tvSure = (TextView) wrongPasswordView.findViewById(R.id.tv_confirm);
                tvTitle.setText("支付密码错误");
                tvSure.setText("重新输入");
                tvCancel.setText("忘记密码");
                // "Re-enter" and "forgot password" get their own listener classes holding this
                // fragment.
                tvSure.setOnClickListener(new AccountBuyDismissAndLoadClick(this));
                tvCancel.setOnClickListener(new AccountBuyWrongPasswordVerifyClick(this));
                AppUtils.setWindowAlpha(getActivity(), 0.5f);
                if (wrongPasswordPopup != null) {
                    // Placed 40dp above the center of the list.
                    wrongPasswordPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                    VdsAgent.showAtLocation(wrongPasswordPopup, rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                } else {
                    wrongPasswordPopup = new PopupWindow(wrongPasswordView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    wrongPasswordPopup.setAnimationStyle(R.style.Animation);
                    wrongPasswordPopup.setTouchable(true);
                    wrongPasswordPopup.setOutsideTouchable(false);
                    wrongPasswordPopup.setBackgroundDrawable(new BitmapDrawable(this.getResources(), (Bitmap) null));
                    wrongPasswordPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                    VdsAgent.showAtLocation(wrongPasswordPopup, rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                }
                wrongPasswordPopup.setOnDismissListener(new AccountBuyWrongPasswordPopupDismiss(this));
            } else if (orderPayResult.getData().getStatus() == 1) {//成功
                // On success the adapter is released and page 1 is reloaded.
                adapter.release();
                pageIndex = 1;
                mPresenter.getAccountBuyRecord(pageIndex);
            } else if (orderPayResult.getData().getStatus() == 2) {//失败
                ToastUtils.showToast(0, orderPayResult.getData().getMsg(), getActivity());
            } else {
                ToastUtils.showToast(0, orderPayResult.getMessage(), getActivity());
            }
        } else if (payType == 9) {
            if (orderPayResult.getData().getPayModel() == 1) {
                if (isWeChatInstalled(requireActivity())) {
                    PayReq req = new PayReq();
                    req.appId = orderPayResult.getData().getAppId();
                    req.sign = orderPayResult.getData().getSign();
                    req.partnerId = orderPayResult.getData().getMchId();
                    req.prepayId = orderPayResult.getData().getPrepayId();
                    req.packageValue = orderPayResult.getData().getPackageValue();
                    req.nonceStr = orderPayResult.getData().getNonceStr();
                    req.timeStamp = orderPayResult.getData().getTimestamp() + "";

                    wxApi.registerApp(orderPayResult.getData().getAppId());
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.showToast(0, "未安装微信！", requireActivity());
                }
            } else if (orderPayResult.getData().getPayModel() == 3) {
                // Returns quietly when detached, because requireActivity below would throw.
                if (getActivity() == null) {
                    return;
                }
                // Passes payDialog.selectedType, the raw popup option, not the mapped payType.
                CustomerServiceUtils.launchMiniProgramPay(requireActivity(), orderPayResult.getData(), payDialog.selectedType, "", 3, -1);
            } else if (orderPayResult.getData().getPayModel() == 4) {
                CustomerServiceUtils.openPayWebPage(requireActivity(), orderPayResult.getData().getParam(),
                        orderPayResult.getData().getPayDomain(), 2);
            } else {
                String url = orderPayResult.getData().getParam();
                CustomerServiceUtils.openUrlForResult(requireActivity(), url, 2);
            }
        } else if (payType == 10) {
            if (orderPayResult.getData().getPayModel() == 1) {
                // payModel 1 hands the result to DispatchRunnable with code 9 on a new thread; any
                // other model opens the URL only if Alipay is installed.
                Thread wxThread = new Thread(new DispatchRunnable(this, 9, orderPayResult));

                wxThread.start();
            } else {
                if (CustomerServiceUtils.isAlipayInstalled(requireActivity())) {
                    String url = orderPayResult.getData().getParam();
                    CustomerServiceUtils.openUrlForResult(requireActivity(), url, 2);
                } else {
                    ToastUtils.showToast(0, "未安装支付宝！", requireContext());
                }
            }
        }
    }

    public PopupWindow wrongPasswordPopup, setPasswordPopup;
    /**
     * Each popup view is inflated once on first use and kept with its PopupWindow for reuse.
     */
    public View wrongPasswordView, setPasswordView;

    public PopupWindow balanceShortPopup;
    public View balanceShortView;

    public PopupWindow passwordPopup;
    public View passwordView;

    /**
     * Created in initData and used by both WeChat branches of showPayResult.
     */
    public IWXAPI wxApi;


    public static boolean isWeChatInstalled(FragmentActivity activity) {
        // Scans the installed packages (flags 0) one by one and returns true on the first exact
        // "com.tencent.mm" match; a null list gives false.
        List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Inflates the password view once and rebinds it on each call; the soft keyboard is toggled
     * before the popup shows.
     */
    public void showPasswordInput() {
        if (passwordView == null) {
            passwordView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView close = (ImageView) passwordView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView inputView = (PayPsdInputView) passwordView.findViewById(R.id.payview);
        TextView priceTextView = (TextView) passwordView.findViewById(R.id.tv_input_pay_psw_money);
        KeyboardUtils.toggleSoftInput(getActivity());
        // The amount is turned into text by concatenation.
        priceTextView.setText(orderResult.getData().getMoney() + "");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only dismisses; the dismiss listener set below restores the window alpha.
                passwordPopup.dismiss();
            }
        });
        inputView.comparePassword = "";
        inputView.passwordListener = new PayPsdInputView.PasswordInputListener() {
            @Override
            public void onEqual(String password) {
                LogUtils.e(AccountBuyRecourdFragment.this.TAG, "密碼想同");
            }

            @Override
            public void onDifference(String oldPassword, String newPassword) {
                LogUtils.e(AccountBuyRecourdFragment.this.TAG, "兩次密碼輸入不同");
            }

            @Override
            public void inputFinished(String password) {
                LogUtils.e(AccountBuyRecourdFragment.this.TAG, "密碼输入完毕");
                // Sends the password with the current payType and order id, shows the loader, then
                // closes both the pay method popup and this one.
                mPresenter.orderPay(payType, orderResult.getData().getOrderId(), password);
                UpingLoader.showLoading(getActivity());
                payDialog.dismiss();
                passwordPopup.dismiss();
            }
        };

        AppUtils.setWindowAlpha(getActivity(), 0.5f);
        if (passwordPopup != null) {
            passwordPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
            VdsAgent.showAtLocation(passwordPopup, rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        } else {
            passwordPopup = new PopupWindow(passwordView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            passwordPopup.setAnimationStyle(R.style.Animation);
            passwordPopup.setTouchable(true);
            passwordPopup.setOutsideTouchable(false);
            passwordPopup.setBackgroundDrawable(new BitmapDrawable(this.getResources(), (Bitmap) null));
            passwordPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
            VdsAgent.showAtLocation(passwordPopup, rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        }
        // Set after showing and replaced on every call; it brings the window back to full alpha.
        passwordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(getActivity(), 1f);
            }
        });
    }

    /**
     * Shared by PayMethodPopup and GiveUpPayPopup, and handles three ids: btn_pay, pop_cancel and
     * tv_cancel.
     */
    public final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v.getId() == R.id.btn_pay) {
                // Maps popup options to channels: 1 becomes 2, 2 becomes 1, 5 becomes 4, 6 becomes
                // 5, and any other value is kept. The else-if chain stops remapping, so option 1
                // ends as 2 rather than going on to 1.
                payType = payDialog.selectedType;
                // 弹窗选项转换为支付渠道
                if (payType == 1) {
                    payType = 2;
                } else if (payType == 2) {
                    payType = 1;
                } else if (payType == 5) {
                    payType = 4;
                } else if (payType == 6) {
                    payType = 5;
                }

                // Platform coin needs a payment password and enough balance; every sub-case below
                // ends with payDialog dismissed.
                if (payType == 5) {
                    //是否设置过支付密码，0：没有
                    if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                        // Inflated once and reused; the buttons lead to setting a password or
                        // cancelling.
                        if (setPasswordView == null) {
                            setPasswordView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
                        }
                        TextView tvTitle = (TextView) setPasswordView.findViewById(R.id.tv_title);
                        TextView tvCancel = (TextView) setPasswordView.findViewById(R.id.tv_cancel);
                        TextView tvSure = (TextView) setPasswordView.findViewById(R.id.tv_confirm);
                        tvTitle.setText("请先设置安全密码");
                        tvSure.setText("设置密码");
                        tvCancel.setText("取消");
                        tvSure.setOnClickListener(new AccountBuyVerifyPswClick(AccountBuyRecourdFragment.this));
                        tvCancel.setOnClickListener(new AccountBuyCancelClick(AccountBuyRecourdFragment.this));
                        AppUtils.setWindowAlpha(getActivity(), 0.5f);
                        if (setPasswordPopup != null) {
                            setPasswordPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
                            VdsAgent.showAtLocation(setPasswordPopup, rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
                        } else {
                            setPasswordPopup = new PopupWindow(setPasswordView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                            setPasswordPopup.setAnimationStyle(R.style.Animation);
                            setPasswordPopup.setTouchable(true);
                            setPasswordPopup.setOutsideTouchable(false);
                            setPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                            setPasswordPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
                            VdsAgent.showAtLocation(setPasswordPopup, rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
                        }
                        setPasswordPopup.setOnDismissListener(new AccountBuySetPasswordPopupDismiss(AccountBuyRecourdFragment.this));
                    } else {
                        //输入密码
                        if (orderResult.getData().getAppUserBalance() >= orderResult.getData().getMoney()) {
                            // Equal balance and price is enough, e.g. balance 60 for money 60; a
                            // balance of 50 opens the balance-short popup instead.
                            showPasswordInput();
                        } else {
                            //平台币不足
                            if (balanceShortView == null) {
                                balanceShortView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
                            }
                            TextView tvTitle = (TextView) balanceShortView.findViewById(R.id.tv_title);
                            TextView tvCancel = (TextView) balanceShortView.findViewById(R.id.tv_cancel);
                            TextView tvSure = (TextView) balanceShortView.findViewById(R.id.tv_confirm);
                            tvTitle.setText("账户平台币不足");
                            tvSure.setText("充值平台币");
                            tvCancel.setText("确定");
                            tvSure.setOnClickListener(new AccountBuyRechargeListener(AccountBuyRecourdFragment.this));
                            tvCancel.setOnClickListener(new AccountBuyDismissClick(AccountBuyRecourdFragment.this));
                            AppUtils.setWindowAlpha(getActivity(), 0.5f);
                            if (balanceShortPopup != null) {
                                balanceShortPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                                VdsAgent.showAtLocation(balanceShortPopup, rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                            } else {
                                balanceShortPopup = new PopupWindow(balanceShortView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                balanceShortPopup.setAnimationStyle(R.style.Animation);
                                balanceShortPopup.setTouchable(true);
                                balanceShortPopup.setOutsideTouchable(false);
                                balanceShortPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                                balanceShortPopup.showAtLocation(rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                                VdsAgent.showAtLocation(balanceShortPopup, rvList, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
                            }
                            balanceShortPopup.setOnDismissListener(new AccountBuyPopupDismiss(AccountBuyRecourdFragment.this));
                        }
                    }
                    payDialog.dismiss();
                } else {
                    // Channels other than platform coin are paid at once with an empty password.
                    mPresenter.orderPay(payType, orderResult.getData().getOrderId(), "");
                    UpingLoader.showLoading(getActivity());
                    payDialog.dismiss();
                }
            } else if (v.getId() == R.id.pop_cancel) {
                if (orderHoldPopup == null) {
                    orderHoldPopup = new GiveUpPayPopup(getActivity(), buttonClickListener,
                            "订单会保留一段时间，请尽快支付", null);
                }
                // Shown over refreshLayout and centered, warning that the order is kept for a
                // while.
                orderHoldPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(orderHoldPopup, refreshLayout, Gravity.CENTER, 0, 0);
            } else if (v.getId() == R.id.tv_cancel) {
                // Closes the hold popup and the pay method popup together, and only after the hold
                // popup has been created.
                if (orderHoldPopup != null) {
                    orderHoldPopup.dismiss();
                    payDialog.dismiss();
                }
            }
        }
    };

    /**
     * Built without a Looper argument, so it handles messages on the thread that constructs the
     * fragment.
     */
    public final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, sent by the Alipay thread, is handled.
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        adapter.release();
                        pageIndex = 1;
                        // Success and failure both release the adapter and reload page 1; failure
                        // also shows a toast.
                        mPresenter.getAccountBuyRecord(pageIndex);
                    } else {
                        ToastUtils.showToast(0, "支付失败！", getActivity());
                        adapter.release();
                        pageIndex = 1;
                        mPresenter.getAccountBuyRecord(pageIndex);
                    }
                    break;
            }
        }
    };

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the presenter by hand, giving it a model backed by the app's repository manager
        // and this fragment as its view.
        mPresenter = new AccountBuyRecourdPresenter(new AccountBuyRecourdModel(appComponent.repositoryManager()), this);
    }

}
