/*
 * Shows a paged list of prop trade orders and runs the pay, confirm-receipt and delist actions
 * started from its rows. The first page arrives through showTradeList, which replaces the held
 * result and sets totalPages. Later pages requested by the scroll listener are added through
 * appendTradeList. A pay click builds createOrderResult from the row, and the presenter's reply
 * opens the channel popup. The popup's button maps the channel to payType and then either starts a
 * wallet password flow or calls payOrder, whose result onOrderPayResult dispatches by payType.
 * Most completion paths cancel the adapter timers, reset to page 1, reload and post EventBus tags
 * for other screens.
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
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.buff.app.utils.ItemActionListener;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.di.component.DaggerPropTradeListAllComponent;
import com.dalsalor.buff.di.module.PropTradeListAllModule;
import com.dalsalor.buff.mvp.contract.PropTradeListAllContract;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PayResult;
import com.dalsalor.buff.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.buff.mvp.model.entity.PropTradeListResult;
import com.dalsalor.buff.mvp.presenter.PropTradeListAllPresenter;
import com.dalsalor.buff.mvp.ui.activity.GoodsDetailActivity;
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
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Serves both as the contract's view, receiving list and payment results, and as the adapter's row
 * action listener. The adapter is handed this instance once for each listener interface.
 */
public class PropTradeListAllFragment extends BaseFragment<PropTradeListAllPresenter>
        implements ItemActionListener, PropTradeListAllContract.PropTradeListContractView, PropTradeListAdapter.ActionListener {
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Written on every scroll callback and read when scrolling stops, to tell whether the last
     * adapter item is on screen.
     */
    private int lastVisiblePosition;
    LinearLayoutManager layoutManager;
    /**
     * One-based page number. Every full reload resets it to 1 before calling loadPropTradeList.
     */
    int currentPage = 1;
    /**
     * Sent with each load request and also used by updateLoadMoreState to judge whether a first
     * page came back short.
     */
    int pageSize = 5;
    /**
     * Copied from the latest showTradeList result. It stays 0 until a first page arrives, so
     * reaching the bottom before that takes the load-state-2 branch.
     */
    int totalPages;

    /**
     * Each of these four popups is built on its first show and then reused, with its listeners set
     * again on every show.
     */
    PopupWindow inputPswPopup;
    PopupWindow balanceNotEnoughPopup;
    PopupWindow setPswPopup;
    PopupWindow forgetPswPopup;

    private ActivityNavigator activityLauncher;
    private IWXAPI wxApi;
    private PayMethodPopup payChannelPopup;
    PropTradeListAdapter adapter;
    /**
     * The list every row callback indexes by position. appendTradeList adds into its inner result
     * list, so it must already hold a non-null data page from showTradeList.
     */
    PropTradeListResult tradeListResult;
    @BindView(R.id.rl_father)
    RelativeLayout rl_father;
    /**
     * Saved by onOrderAction so that onGoodsCheckResult can pass the same goods number to the
     * detail screen.
     */
    String goodsNo;
    /**
     * Set by onConfirmReceipt and read only when the user confirms a receipt dialog, so it names
     * the row clicked most recently.
     */
    int selectedPosition = 0;


    public static PropTradeListAllFragment newInstance() {
        return new PropTradeListAllFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection supplies mPresenter, which initData hands to the adapter and which every load
        // and pay call uses.
        DaggerPropTradeListAllComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .propTradeListAllModule(new PropTradeListAllModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prop_trade_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each reload path in this class calls cancelTimers before requesting page 1, so row
        // timers from the old list are stopped before it is replaced.
        adapter.cancelTimers();
        // The reload restarts from page 1, since the result replaces the whole list.
        currentPage = 1;
        mPresenter.loadPropTradeList(currentPage, pageSize, 0);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(getActivity(), getActivity().getApplication());
        activityLauncher = new ActivityNavigator(getActivity(), getActivity());
        // Created once here. The WeChat branches of onOrderPayResult register the server-given app
        // id on it before sending a PayReq.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        // The adapter receives rl_father and the presenter as well as this fragment twice, as
        // ItemActionListener and as ActionListener.
        adapter = new PropTradeListAdapter(getActivity(), getActivity(),
                rl_father, mPresenter,
                PropTradeListAllFragment.this, PropTradeListAllFragment.this);
        rvList.setAdapter(adapter);

        setupScrollListener();
        setupRefreshLayout();
    }

    private void setupScrollListener() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has settled with the last item visible. For example,
                // with 5 items, a last visible position of 4 gives 4 + 1 == 5. On an empty list
                // the layout manager reports -1, which also matches a count of 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // Example: with totalPages 3 and currentPage 2, the page becomes 3 and is
                    // requested. At page 3 the footer gets load state 2 instead and nothing is
                    // requested.
                    if (currentPage < totalPages) {
                        adapter.setLoadState(1);
                        adapter.cancelTimers();
                        currentPage += 1;
                        mPresenter.loadPropTradeList(currentPage, pageSize, 0);
                    } else {
                        adapter.setLoadState(2);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracked here because onScrollStateChanged alone does not report which rows are
                // on screen.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void setupRefreshLayout() {
        refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.appColor);
        // Converts 24dp to pixels for the end offset of the refresh indicator, so the spinner
        // settles at the same physical distance on any screen density.
        refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned off later by showTradeList or showError, not here.
                adapter.cancelTimers();
                currentPage = 1;
                mPresenter.loadPropTradeList(currentPage, pageSize, 0);
            }
        });
    }



    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.a(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Null-checked because an error can be reported when the view binding is no longer present.
     * Stopping the spinner keeps a failed pull-to-refresh from spinning forever.
     */
    @Override
    public void showError(String message) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.showToast(getActivity(), message);
    }

    /**
     * Merges a later page into the held list and pushes the same object back to the adapter.
     * totalPages and the load state are left as they are.
     */
    @Override
    public void appendTradeList(PropTradeListResult respResult) {
        if (respResult != null && respResult.getDataPage() != null) {
            List<PropTradeListResult.DataPageBean.ResultBean> newItems = respResult.getDataPage().getResult();
            tradeListResult.getDataPage().getResult().addAll(newItems);
            adapter.setListResult(tradeListResult);
        }
    }

    /**
     * Called only from showTradeList, so it judges the size of the page-1 result only.
     */
    private void updateLoadMoreState(int resultSize) {
        // With pageSize 5, a result of fewer than 5 items sets load state 2 and 5 or more sets 0.
        if (resultSize < pageSize) {
            adapter.setLoadState(2);
        } else {
            adapter.setLoadState(0);
        }
    }

    @Override
    public void showTradeList(PropTradeListResult propTradeListResult) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Replaced even when the new result is null. The receipt dialogs check for that null
        // before indexing into the list.
        tradeListResult = propTradeListResult;
        if (tradeListResult != null && tradeListResult.getDataPage() != null) {
            totalPages = tradeListResult.getDataPage().getTotalPages();
            updateLoadMoreState(tradeListResult.getDataPage().getResult().size());
            // An empty first page hides the list and shows the empty view, and a non-empty one
            // does the reverse.
            if (tradeListResult.getDataPage().getResult().size() == 0) {
                rvList.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            adapter.setListResult(tradeListResult);
        } else {
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A successful cancel reloads page 1 and posts two tags. The first argument of each post is
     * the payload string and the second is the tag.
     */
    @Override
    public void onCancelResult(BaseResult respResult) {
        adapter.cancelTimers();
        currentPage = 1;
        mPresenter.loadPropTradeList(currentPage, pageSize, 0);
        EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
        // This fragment also subscribes to fresh_prop_wait_pay. If it is registered on the default
        // bus, this post triggers a second reload of page 1.
        EventBus.getDefault().post("PropTradeListAllFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");
    }

    /**
     * Same sequence as onCancelResult, except that the second tag is fresh_prop_wait_rece.
     */
    @Override
    public void onConfirmResult(BaseResult respResult) {
        adapter.cancelTimers();
        currentPage = 1;
        mPresenter.loadPropTradeList(currentPage, pageSize, 0);
        EventBus.getDefault().post("confirmPropGoodsOrder", "fresh_red_prop");
        EventBus.getDefault().post("PropTradeListAllFragment confirmPropGoodsOrder", "fresh_prop_wait_rece");
    }

    /**
     * Clears the stored login, tells the user to log in again, and returns to MainActivity through
     * launchActivity.
     */
    @Override
    public void handleLoginExpired() {
        AppParamsUtils.loginOut(getActivity());
        ToastUtils.showToast(getActivity(), "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(getActivity(), MainActivity.class));
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where touching the adapter is
     * allowed. The string payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "fresh_prop_wait_pay")
    private void fresh_prop_wait_pay(String data) {
        adapter.cancelTimers();
        currentPage = 1;
        mPresenter.loadPropTradeList(currentPage, pageSize, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the row timers so they do not outlive the fragment.
        adapter.cancelTimers();
    }

    /**
     * Shared by PayMethodPopup and CancelOrderPopup, which both receive it in their constructors.
     * That is why a single switch handles the pay button, the channel popup's cancel, and the
     * cancel popup's own cancel.
     */
    View.OnClickListener payPopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_pay:
                    // Because the branches are else-if, each value is mapped once: 1 becomes 2, 2
                    // becomes 1, 5 becomes 4 and 6 becomes 5. Other values, such as 3, 9 or 10,
                    // pass through unchanged. onOrderPayResult dispatches on this mapped value.
                    payType = payChannelPopup.getSelectedType();
                    //将弹窗选择的渠道转换为下单使用的支付类型
                    if (payType == 1) {
                        payType = 2;
                    } else if (payType == 2) {
                        payType = 1;
                    } else if (payType == 5) {
                        payType = 4;
                    } else if (payType == 6) {
                        payType = 5;
                    }
                    // Mapped type 5 is the wallet channel. It needs a password, and the balance
                    // check compares with >=. For example, a balance of 25 against an amount of 25
                    // opens the password input, while a balance of 20 shows the balance popup.
                    if (payType == 5) {
                        //未设置支付密码
                        if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                            showSetPayPswPopup();
                        } else {
                            if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()) {
                                showInputPayPswPopup();
                            } else {
                                showBalanceNotEnoughPopup();
                            }
                        }
                        // The channel popup closes in all three wallet cases. inputFinished
                        // dismisses it again later.
                        payChannelPopup.dismiss();
                    } else {
                        // Other channels pay at once with an empty password. The loader shown here
                        // is stopped at the top of onOrderPayResult.
                        mPresenter.payOrder(createOrderResult.getData().getOrderId(), payType, "");
                        UpingLoader.showLoading(getActivity());
                        payChannelPopup.dismiss();
                    }

                    break;
                case R.id.pop_cancel:
                    // The channel popup's cancel does not close it directly. It first asks for
                    // confirmation through the cancel popup.
                    showCancelOrderPopup();
                    break;
                // The cancel id comes from the com.dalsalor.buff.yingyongbao R class. Its click
                // closes the cancel popup and the pay channel popup together, and only when a
                // cancel popup has been created.
                case com.dalsalor.buff.yingyongbao.R.id.tv_cancel:
                    if (cancelOrderPopup != null) {
                        cancelOrderPopup.dismiss();
                        payChannelPopup.dismiss();
                    }
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Same pattern as the other three dialogs: reuse the inflated view, set its texts and
     * listeners again, dim the window to 0.5, show the popup centered and shifted up, and restore
     * full alpha on dismiss.
     */
    public void showSetPayPswPopup() {
        if (setPswView == null) {
            setPswView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView title = setPswView.findViewById(R.id.tv_title);
        TextView cancel = setPswView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView confirm = setPswView.findViewById(R.id.tv_confirm);

        title.setText("请先设置安全密码");
        confirm.setText("设置密码");
        cancel.setText("取消");

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPswPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                // Passes the stored phone and user id so the verify screen can set up a payment
                // password for that account.
                activityLauncher.navigate(VerifyPayPswCodeActivity.class, bundle);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPswPopup.dismiss();
            }
        });

        WindowAlphaUtils.setAlpha(getActivity(), 0.5f);
        if (setPswPopup != null) {
            setPswPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
        } else {
            // Created on first show at 80% of the window width. The true argument makes the popup
            // focusable.
            setPswPopup = new PopupWindow(setPswView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            setPswPopup.setAnimationStyle(R.style.Animation);
            setPswPopup.setTouchable(true);
            setPswPopup.setOutsideTouchable(false);
            setPswPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            setPswPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
        }

        // Set after showing and replaced on every call, so only one listener restores the alpha.
        setPswPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setAlpha(getActivity(), 1f);

            }
        });
    }

    /**
     * Holds the mapped payment type chosen in the channel popup, not the popup's raw value.
     * inputFinished and onOrderPayResult both read it later.
     */
    int payType;

    /**
     * Depends on createOrderResult from onPayClick for the amount and order id. The soft keyboard
     * is toggled on every show so the digits can be typed at once.
     */
    public void showInputPayPswPopup() {
        if (inputPswView == null) {
            inputPswView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView close = inputPswView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payPsdInputView = inputPswView.findViewById(R.id.payview);
        TextView money = inputPswView.findViewById(R.id.tv_input_pay_psw_money);
        KeyboardUtils.toggleSoftInput(getActivity());
        money.setText("" + createOrderResult.getData().getMoney());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPswPopup.dismiss();
            }
        });
        // Only inputFinished acts on the input. The other two callbacks just log.
        payPsdInputView.init("", new PayPsdInputView.PasswordInputListener() {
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
                // The entered password goes in the third argument, where the non-wallet channels
                // send an empty string.
                mPresenter.payOrder(createOrderResult.getData().getOrderId(), payType, inputPsd);
                UpingLoader.showLoading(getActivity());
                payChannelPopup.dismiss();
                inputPswPopup.dismiss();
            }
        });

        WindowAlphaUtils.setAlpha(getActivity(), 0.5f);
        if (inputPswPopup != null) {
            inputPswPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
        } else {
            inputPswPopup = new PopupWindow(inputPswView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            inputPswPopup.setAnimationStyle(R.style.Animation);
            inputPswPopup.setTouchable(true);
            inputPswPopup.setOutsideTouchable(false);
            inputPswPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            inputPswPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -100));
        }

        inputPswPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setAlpha(getActivity(), 1f);

            }
        });
    }

    View inputPswView;

    /**
     * Shown when the wallet balance is below the order amount. It sits 40dp above center, while
     * the set-password and password-input popups sit 100dp above.
     */
    public void showBalanceNotEnoughPopup() {
        if (balanceView == null) {
            balanceView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView title = balanceView.findViewById(R.id.tv_title);
        TextView cancel = balanceView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView confirm = balanceView.findViewById(R.id.tv_confirm);

        title.setText("账户余额不足");
        confirm.setText("充值余额");
        cancel.setText("确定");

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceNotEnoughPopup.dismiss();
                // Opens the recharge screen. The order remains in the list and can be paid again
                // from its row.
                launchActivity(new Intent(getActivity(), RechargeBalanceActivity.class));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceNotEnoughPopup.dismiss();
            }
        });

        WindowAlphaUtils.setAlpha(getActivity(), 0.5f);
        if (balanceNotEnoughPopup != null) {
            balanceNotEnoughPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        } else {
            balanceNotEnoughPopup = new PopupWindow(balanceView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            balanceNotEnoughPopup.setAnimationStyle(R.style.Animation);
            balanceNotEnoughPopup.setTouchable(true);
            balanceNotEnoughPopup.setOutsideTouchable(false);
            balanceNotEnoughPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            balanceNotEnoughPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        }

        balanceNotEnoughPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setAlpha(getActivity(), 1f);

            }
        });
    }

    View balanceView;
    View setPswView;
    View forgetPswView;

    /**
     * Built locally by onPayClick from the clicked row and the list-level balance, not returned by
     * an order-creation call. The channel popup and the wallet flow both read it.
     */
    CreateOrderResult createOrderResult;

    /**
     * Built once with payPopupClickListener, so its tv_cancel click reaches the shared switch and
     * closes this popup together with the channel popup. It is shown centered without dimming the
     * window.
     */
    public void showCancelOrderPopup() {
        if (cancelOrderPopup == null) {
            cancelOrderPopup = new CancelOrderPopup(getActivity(), payPopupClickListener, "订单会保留一段时间，请尽快支付", null);
        }
        cancelOrderPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Shown when a wallet payment returns status 3. Retry reopens the password input for the same
     * order. The forgot option goes to the verify screen with phone and user id.
     */
    public void showPayPswErrorPopup() {
        if (forgetPswView == null) {
            forgetPswView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_only_display_title, null);
        }
        TextView title = forgetPswView.findViewById(R.id.tv_title);
        TextView cancel = forgetPswView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView confirm = forgetPswView.findViewById(R.id.tv_confirm);

        title.setText("支付密码错误");
        confirm.setText("重新输入");
        cancel.setText("忘记密码");

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPswPopup.dismiss();
                showInputPayPswPopup();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPswPopup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
                bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
                activityLauncher.navigate(VerifyPayPswCodeActivity.class, bundle);

            }
        });

        WindowAlphaUtils.setAlpha(getActivity(), 0.5f);
        if (forgetPswPopup != null) {
            forgetPswPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));

        } else {
            forgetPswPopup = new PopupWindow(forgetPswView, (int) (ScreenTools.getWindowsWidth(getActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            forgetPswPopup.setAnimationStyle(R.style.Animation);
            forgetPswPopup.setTouchable(true);
            forgetPswPopup.setOutsideTouchable(false);
            forgetPswPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            forgetPswPopup.showAtLocation(refreshLayout, Gravity.CENTER, 0, ScreenTools.dip2px(getActivity(), -40));
        }

        forgetPswPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setAlpha(getActivity(), 1f);

            }
        });
    }

    /**
     * Stops the loader first, then branches on the stored payType. Only code 0 proceeds; any other
     * code toasts the top-level message. Types with no branch, such as 6 to 8, do nothing further.
     */
    @Override
    public void onOrderPayResult(OrderPayResult payResult) {
        UpingLoader.stopLoading();
        if (payResult.getCode() == 0) {
            // Mapped type 1 comes from popup type 2. Its payment page opens in WebFullActivity
            // with the url and order id, using request code 2.
            if (payType == 1) {
                Intent alipayIntent = new Intent(getActivity(), WebFullActivity.class);
                alipayIntent.putExtra("url", payResult.getData().getParam());
                alipayIntent.putExtra("order_id", payResult.getData().getOrderId());
                startActivityForResult(alipayIntent, 2);
            } else if (payType == 2) {
                // payV2 runs on a separate thread, and its result map goes back through
                // payResultHandler with what == 1.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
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

            } else if (payType == 3) {
                // Even this web-page flow is only opened when WeChat is installed; otherwise a
                // toast is shown.
                boolean isWxInstalled = ActivityNavigator.isWeixinInstalled(getActivity());
                if (isWxInstalled) {
                    Intent wxIntenrt = new Intent(getActivity(), WebFullActivity.class);
                    wxIntenrt.putExtra("url", payResult.getData().getParam());
                    wxIntenrt.putExtra("order_id", payResult.getData().getOrderId());
                    startActivityForResult(wxIntenrt, 2);
                } else {
                    ToastUtils.showToast(getActivity(), "未安装微信！");

                }

            } else if (payType == 4) {//微信
                boolean isWxInstalled = ActivityNavigator.isWeixinInstalled(getActivity());
                if (isWxInstalled) {
                    WXTextObject textObject = new WXTextObject();
                    PayReq req = new PayReq();
                    // The server-given app id is registered before the request is sent. Every
                    // PayReq field is copied from the response, and the timestamp is turned into a
                    // string.
                    wxApi.registerApp(payResult.getData().getAppId());
                    req.appId = payResult.getData().getAppId(); //APPID
                    req.sign = payResult.getData().getSign();
                    req.partnerId = payResult.getData().getMchId();
                    req.prepayId = payResult.getData().getPrepayId();
                    req.packageValue = payResult.getData().getPackageValue();
                    req.nonceStr = payResult.getData().getNonceStr(); //随机字符串
                    req.timeStamp = payResult.getData().getTimestamp() + "";//时间戳
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.showToast(getActivity(), "未安装微信！");

                }

            } else if (payType == 5) {//钱包
                // Wallet status codes: 3 shows the wrong-password dialog, 1 reloads and notifies
                // the same two tags as a cancel, 2 toasts the data message, and anything else
                // toasts the top-level message.
                if (payResult.getData().getStatus() == 3) {
                    showPayPswErrorPopup();
                } else if (payResult.getData().getStatus() == 1) {
                    adapter.cancelTimers();
                    currentPage = 1;
                    mPresenter.loadPropTradeList(currentPage, pageSize, 0);
                    EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
                    EventBus.getDefault().post("PropTradeListAllFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");
                } else if (payResult.getData().getStatus() == 2) {
                    ToastUtils.showToast(getActivity(), payResult.getData().getMsg());
                } else {
                    ToastUtils.showToast(getActivity(), payResult.getMessage());
                }
            } else if (payType == 9) {
                // Pay model 1 sends a native WeChat request, and 3 hands off to an app launch. Any
                // other model opens the param URL with request code 2.
                if (payResult.getData().getPayModel() == 1) {
                    if (ActivityNavigator.isWeixinInstalled(requireActivity())) {
                        PayReq req = new PayReq();
                        wxApi.registerApp(payResult.getData().getAppId());
                        req.appId = payResult.getData().getAppId(); //APPID
                        req.sign = payResult.getData().getSign();
                        req.partnerId = payResult.getData().getMchId();
                        req.prepayId = payResult.getData().getPrepayId();
                        req.packageValue = payResult.getData().getPackageValue();
                        req.nonceStr = payResult.getData().getNonceStr(); //随机字符串
                        req.timeStamp = payResult.getData().getTimestamp() + "";//时间戳
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.showToast(requireActivity(), "未安装微信！");

                    }
                } else if (payResult.getData().getPayModel() == 3) {
                    if (getActivity() != null) {
                        // Reads getSelectedType from the popup again, so the launch receives the
                        // popup's raw channel value, not the mapped payType.
                        ActivityNavigator.launchPayApp(requireActivity(), payResult.getData(), payChannelPopup.getSelectedType(), "", ActivityNavigator.REQUEST_CODE_PAY, -1,"com.dalsalor.buff.yingyongbao");
                    }
                } else {
                    ActivityNavigator.openPayUrl(payResult.getData().getParam(), requireActivity(), 2);
                }

            } else if (payType == 10) {
                if (payResult.getData().getPayModel() == 1) {
                    // Pay model 1 uses the Alipay SDK on a background thread. Other models open
                    // the URL only if Alipay is installed.
                    new Thread(() -> payWithAlipay(payResult)).start();
                } else {
                    if (ActivityNavigator.isAlipayInstalled(requireActivity())) {
                        ActivityNavigator.openPayUrl(payResult.getData().getParam(), requireActivity(), 2);
                    } else {
                        ToastUtils.showToast(requireContext(), "未安装支付宝！");
                    }
                }
            }
        } else {
            ToastUtils.showToast(getActivity(), payResult.getMessage());
        }
    }

    /**
     * Same as the inline runnable for type 2, but it uses requireActivity, which throws if the
     * fragment has been detached by the time the thread runs.
     */
    private void payWithAlipay(OrderPayResult payResult) {
        PayTask alipay = new PayTask(requireActivity());
        Map<String, String> result = alipay.payV2(payResult.getData().getParam(), true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payResultHandler.sendMessage(msg);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * handleMessage runs there. Only what == 1 is sent to it.
     */
    private Handler payResultHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    adapter.cancelTimers();
                    currentPage = 1;
                    mPresenter.loadPropTradeList(currentPage, pageSize, 0);
                    EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
                    EventBus.getDefault().post("PropTradeListAllFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    ToastUtils.showToast(getActivity(), "支付失败！");
                    adapter.cancelTimers();
                    currentPage = 1;
                    mPresenter.loadPropTradeList(currentPage, pageSize, 0);
                }
            }
        }
    };

    /**
     * On code 0, opens the detail screen for the goodsNo saved by onOrderAction. Otherwise it
     * tells the user the item cannot be bought for now.
     */
    @Override
    public void onGoodsCheckResult(BaseResult respResult) {
        if (respResult.getCode() == 0) {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsNo", goodsNo);
            getActivity().startActivity(intent);
        } else {
            ToastUtils.showToast(getActivity(), "该商品暂时不能购买，请联系客服处理");
        }
    }

    @Override
    public void showPayMethodPopup(BaseIntResult result) {
        // A new popup is built on every call, replacing the field. It reads createOrderResult, so
        // onPayClick must have run first.
        payChannelPopup = new PayMethodPopup(getActivity(), createOrderResult, payPopupClickListener, result.getData());
        payChannelPopup.showAtLocation(refreshLayout, Gravity.BOTTOM, 0, 0);
    }

    CancelOrderPopup cancelOrderPopup;

    /**
     * Stops any loader, then builds createOrderResult from the row at position (amount and order
     * id) and from the list-level user balance. The channel popup appears later, through
     * showPayMethodPopup.
     */
    @Override
    public void onPayClick(View view, int position) {
        UpingLoader.stopLoading();
        createOrderResult = new CreateOrderResult();
        CreateOrderResult.DataBean dataBean = new CreateOrderResult.DataBean();
        dataBean.setMoney(tradeListResult.getDataPage().getResult().get(position).getMoney());
        dataBean.setAppUserBalance(tradeListResult.getAppUserBalance());
        dataBean.setOrderId(tradeListResult.getDataPage().getResult().get(position).getOrderId());
        createOrderResult.setData(dataBean);
        mPresenter.loadRechargeMsg();
    }

    /**
     * A finished row countdown reloads page 1 so the list reflects the order's new state.
     */
    @Override
    public void onCountdownFinish() {
        adapter.cancelTimers();
        currentPage = 1;
        mPresenter.loadPropTradeList(currentPage, pageSize, 0);
    }

    @Override
    public void onOrderAction(View view, int position) {
        // The goods number stays in the field after the delist request, for use by
        // onGoodsCheckResult.
        goodsNo = tradeListResult.getDataPage().getResult().get(position).getGoodsno();
        mPresenter.delistGoods(goodsNo);
    }

    /**
     * Message 0 shows a plain receipt confirmation, and message 1 shows a warning about an open
     * refund. Both dismiss any dialog already showing, and both confirm the order at
     * selectedPosition as read when the user confirms.
     */
    private Handler receiveConfirmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (DialogUtils.isShowing()) {
                        DialogUtils.dismiss();
                    }
                    DialogUtils.showConfirm(getActivity(), R.layout.pop_no_yes_title, "是否确认已收货？"
                            , rl_father, new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    if (tradeListResult != null) {
                                        // Only tradeListResult is null-checked. If the list has
                                        // been reloaded since the click, selectedPosition indexes
                                        // into the new list.
                                        mPresenter.confirmOrder(tradeListResult.getDataPage().getResult().get(selectedPosition).getOrderId());
                                    } else {
                                        ToastUtils.showToast(getActivity(), "确认收货失败，请刷新再试");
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
                    // Html.fromHtml builds a styled string whose segments alternate between two
                    // font colors within one message.
                    DialogUtils.showConfirm(getActivity(), R.layout.pop_no_yes_prop_title,
                            Html.fromHtml("<font color=\"#141C20\">该订单对应未完成的</font><font color=\"#FF5F1C\">退款单</font><font color=\"#141C20\">，手动确收成功将</font><font color=\"#FF5F1C\">自动取消</font><font color=\"#141C20\">对应的退款单，是否确认手动确收？</font>")
                            , rl_father, new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    if (tradeListResult != null) {
                                        mPresenter.confirmOrder(tradeListResult.getDataPage().getResult().get(selectedPosition).getOrderId());
                                    } else {
                                        ToastUtils.showToast(getActivity(), "确认收货失败，请刷新再试");
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            }, false, "");
                    break;
            }
        }
    };

    /**
     * Only records the row. The confirmation dialog is opened later by onJudgerOrderResult through
     * receiveConfirmHandler.
     */
    @Override
    public void onConfirmReceipt(View view, int position) {
        selectedPosition = position;
    }

    @Override
    public void onJudgerOrderResult(PropJudgerOrderResult judgerOrderResult) {
        // A null result or a non-zero code shows no dialog. A data state of 1 selects the refund
        // warning, and any other state selects the plain confirmation.
        if (judgerOrderResult != null && judgerOrderResult.getCode() == 0) {
            if (judgerOrderResult.getDataState() == 1) {
                receiveConfirmHandler.sendEmptyMessage(1);
            } else {
                receiveConfirmHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * The int payload is ignored. The sequence matches a successful wallet payment: reload page 1
     * and post both refresh tags.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "pay_finish")
    public void payFinish(int data) {
        adapter.cancelTimers();
        currentPage = 1;
        mPresenter.loadPropTradeList(currentPage, pageSize, 0);
        EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
        EventBus.getDefault().post("PropTradeListAllFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");
    }

    /**
     * 重新加载第一页，并通知相关页面刷新
     */
    public void refreshAfterOrderChange() {
        // Unlike the other reload paths, this one checks adapter and mPresenter first, so a call
        // before initData or injection does nothing.
        if (adapter != null && mPresenter != null) {
            adapter.cancelTimers();
            currentPage = 1;
            mPresenter.loadPropTradeList(currentPage, pageSize, 0);
            EventBus.getDefault().post("cancelPropGoodsOrder", "fresh_red_prop");
            EventBus.getDefault().post("PropTradeListAllFragment cancelPropGoodsOrder", "fresh_prop_wait_pay");
        }
    }
}
