package com.dalsalor.buff.mvp.ui.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.CheckUserResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.GetBindStatusResult;
import com.dalsalor.buff.mvp.model.entity.OrderInfoResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.adapter.RechargeRecordAdapter;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.PayMethodPopup;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.util.ArrayList;
import java.util.Map;
import org.simple.eventbus.EventBus;

public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView, AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.rebate)
    TextView rebate;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.ll_vip_rebate)
    LinearLayout ll_vip_rebate;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.btn_finish)
    TextView btn_finish;
    @BindView(R.id.ll_img)
    RelativeLayout ll_img;
    @BindView(R.id.iv_pay_status)
    ImageView iv_pay_status;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_pay_result_tip)
    TextView tv_pay_result_tip;
    @BindView(R.id.ll_tencent_pay_result)
    LinearLayout ll_tencent_pay_result;
    @BindView(R.id.ll_pay_result)
    LinearLayout ll_pay_result;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.rl_pay_discount)
    RelativeLayout rl_pay_discount;
    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;
    @BindView(R.id.tv_pay_discount)
    TextView tv_pay_discount;
    @BindView(R.id.tv_discount_info)
    TextView tv_discount_info;
    @BindView(R.id.rl_contact_custom)
    RelativeLayout rl_contact_custom;
    @BindView(R.id.ll_recharge_over)
    LinearLayout ll_recharge_over;
    @BindView(R.id.ll_tencent_result_has)
    LinearLayout ll_tencent_result_has;
    @BindView(R.id.tv_result_qq)
    TextView tv_result_qq;
    @BindView(R.id.tv_result_psw)
    TextView tv_result_psw;
    @BindView(R.id.rl_bind_acc)
    RelativeLayout rl_bind_acc;
    @BindView(R.id.ll_pay_over)
    LinearLayout ll_pay_over;
    @BindView(R.id.tv_vip_score)
    TextView tv_vip_score;
    @BindView(R.id.rl_intro)
    RelativeLayout rl_intro;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private IWXAPI wxApi;

    int payType2;

    int rechargeType;


    PopupWindow anchorPopup;

    View rechargeTipView;

    PopupWindow confirmPopup;

    View confirmView;

    PayMethodPopup loadingDialog;

    PopupWindow accountPopup;

    // 选中的账号
    CheckUserResult.DataListBean selectedAccount;

    String account;

    Runnable pendingRunnable;

    public int platformId;

    boolean hasChecked = false;

    RechargeInitResult rechargeInitResult;

    CreateOrderResult createOrderResult;

    CheckUserResult checkUserResult;

    OrderInfoResult orderInfo;

    private RechargeRecordAdapter recordAdapter;
    private ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();

    private OrderPayResult orderPayResult;

    boolean isPaid = false;

    // 收到消息后重新查询当前订单
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                // Reuses the id from the order created in this screen, so a message with what == 1
                // must only be sent after onCreateOrder has stored createOrderResult.
                mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());
            }
        }
    };

    boolean isDestroyed = false;


    /**
     * 显示关于充值说明的弹窗
     * @param message 弹窗要展示的文案
     */
    @SuppressWarnings("deprecation")
    public void showTip(String message) {
        if (rechargeTipView == null) {
            // Inflated once. Later calls only replace the text and re-set the close listener.
            rechargeTipView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tip, null);
        }
        TextView tv_content = rechargeTipView.findViewById(R.id.tv_content);
        TextView btn_close = rechargeTipView.findViewById(R.id.btn_close);
        // The message is rendered as HTML, so tags in it become formatting.
        tv_content.setText(Html.fromHtml(message));

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                anchorPopup.dismiss();
            }
        });

        // Dims the window to half opacity; the dismiss listener below restores it.
        WindowAlphaUtils.setAlpha(this, 0.5f);
        if (anchorPopup == null) {
            // Created once and reused. Width is 80% of the window, e.g. 1080 px → 864 px.
            anchorPopup = new PopupWindow(rechargeTipView,
                    (int) (ScreenTools.getWindowsWidth(this) * 0.8),
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            anchorPopup.setAnimationStyle(R.style.Animation);
            anchorPopup.setTouchable(true);
            anchorPopup.setOutsideTouchable(false);
            anchorPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            anchorPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            // Reports the same show to the GrowingIO agent. It must follow every showAtLocation so
            // tracking matches what is displayed.
            VdsAgent.showAtLocation(anchorPopup, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            anchorPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(anchorPopup, titleLayout, Gravity.CENTER, 0, 0);
        }
        anchorPopup.setOnDismissListener(() -> {
            // The confirm popup shares the dimmed background, so full brightness is only restored
            // when it is not showing.
            if (confirmPopup == null || !confirmPopup.isShowing()) {
                WindowAlphaUtils.setAlpha(this, 1.0f);
            }
        });
    }

    @Override
    public void onCreateOrder(CreateOrderResult result) {
        UpingLoader.stopLoading();
        if (result.getCode() != 0) {
            ToastUtils.show(this, result.getMessage());
        } else {
            createOrderResult = result;
            // A zero-amount order always takes the balance path (payType2 6) whatever channel was
            // picked. Any other amount calls payOrder with the channel chosen earlier.
            if (result.getData().getMoney() == 0) {
                payType2 = 6;
                if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                    // No pay password set yet, so one must be created before the balance can be
                    // used.
                    showSetPayPasswordPopup(0);
                } else {
                    // 输入密码，然后调用支付接口
                    if (createOrderResult.getData().getAppUserBalance() >= result.getData().getMoney()) {
                        showPayPasswordInput(0);
                    } else {
                        showBalanceInsufficientPopup();
                    }
                }
            } else {
                mPresenter.payOrder();
            }
        }
    }

    @Override
    public void onOrderPay(OrderPayResult result) {
        orderPayResult = result;

        // The result is stored before this check, so orderPayResult is kept even when the screen
        // is already gone and no UI is touched.
        if (isDestroyed) {
            return;
        }

        if (result.getCode() == 0) {
            if (payType2 == 1) {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread.
                // The result map goes back to payResultHandler as message what = 1.
                new Thread(() -> {
                    Map<String, String> map = new PayTask(RechargeActivity.this).payV2(result.getData().getParam(), true);

                    Message message = new Message();
                    message.what = 1;
                    message.obj = map;
                    payResultHandler.sendMessage(message);
                }).start();

            } else if (payType2 == 2) {
                // Payment types 2 and 3 both finish in WebFullActivity under request code 2. Type
                // 3 additionally requires WeChat.
                Intent intent = new Intent(this, WebFullActivity.class);
                intent.putExtra("url", result.getData().getParam());
                intent.putExtra("order_id", result.getData().getOrderId());
                startActivityForResult(intent, 2);
            } else if (payType2 == 3) {
                if (isWeChatInstalled(this)) {
                    Intent intent = new Intent(this, WebFullActivity.class);
                    intent.putExtra("url", result.getData().getParam());
                    intent.putExtra("order_id", result.getData().getOrderId());
                    startActivityForResult(intent, 2);
                } else {
                    ToastUtils.show(this, "未安装微信！");
                }
            } else if (payType2 == 5) {
                if (isWeChatInstalled(this)) {
                    WXTextObject textObj = new WXTextObject();

                    PayReq req = new PayReq();
                    // The app id comes from the server response, so it is registered right before
                    // sending, not once at startup.
                    wxApi.registerApp(result.getData().getAppId());
                    req.appId = result.getData().getAppId();//微信开放平台审核通过的应用APPID
                    req.sign = result.getData().getSign();
                    req.partnerId = result.getData().getMchId();//商户id
                    req.prepayId = result.getData().getPrepayId();//预支付单号
                    req.packageValue = result.getData().getPackageValue();//扩展字段
                    req.nonceStr = result.getData().getNonceStr();//随机字符串<=32位
                    // PayReq expects the timestamp as a string. Concatenating with "" converts the
                    // numeric value.
                    req.timeStamp = result.getData().getTimestamp() + "";//时间戳
                    //调用微信支付
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.show(this, "未安装微信！");
                }
            } else if (payType2 == 6) {
                // Status 3 asks for a QQ password, status 1 switches to the result screen, status
                // 2 shows the server's message, anything else shows the top-level message.
                if (result.getData().getStatus() == 3) {
                    showQqPasswordPopup();
                } else if (result.getData().getStatus() == 1) {
                    // Hides every input section and shows the result section. The order info and
                    // classify-game requests then fill in the details.
                    isPaid = true;
                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);

                    ll_img.setVisibility(View.GONE);
                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);
                    tv_pay_price.setText("付款金额：¥" + createOrderResult.getData().getMoney());  // 付款金额
                    tv_pay_status.setText("充值中");
                    iv_pay_status.setImageResource(R.drawable.icon_pay_success);

                    mPresenter.getOrderInfo(createOrderResult.getData().getOrderId());
                    mPresenter.getClassifyGame(rechargeInitResult.getData().getClassifygameId());
                    // Bind status is only queried for platform 6. It uses the typed account name
                    // and the order amount.
                    if (platformId == 6 && createOrderResult != null) {
                        mPresenter.getBindStatus(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                    }
                    // Other screens subscribed to "charge_finish" receive this balance payment
                    // result.
                    EventBus.getDefault().post(result, "charge_finish");
                } else if (result.getData().getStatus() == 2) {
                    ToastUtils.show(this, result.getData().getMsg());
                } else {
                    ToastUtils.show(this, result.getMessage());
                }

            } else if (payType2 == 9) {
                // payModel 1 uses the WeChat SDK, 3 launches through ActivityNavigator with the
                // given package name, and any other value opens the returned param as a URL.
                if (result.getData().getPayModel() == 1) {
                    if (isWeChatInstalled(this)) {

                        PayReq req = new PayReq();
                        wxApi.registerApp(result.getData().getAppId());
                        req.appId = result.getData().getAppId();//微信开放平台审核通过的应用APPID
                        req.sign = result.getData().getSign();
                        req.partnerId = result.getData().getMchId();//商户id
                        req.prepayId = result.getData().getPrepayId();//预支付单号
                        req.packageValue = result.getData().getPackageValue();//扩展字段
                        req.nonceStr = result.getData().getNonceStr();//随机字符串<=32位
                        req.timeStamp = result.getData().getTimestamp() + "";//时间戳
                        //调用微信支付
                        wxApi.sendReq(req);
                    } else {
                        ToastUtils.show(this, "未安装微信！");
                    }
                } else if (result.getData().getPayModel() == 3) {
                    //应用宝打开检测
                    ActivityNavigator.launchPay(this, result.getData(), loadingDialog.getSelected(), account, ActivityNavigator.payChannel, -1,
                            "com.dalsalor.buff.yingyongbao");
                } else {
                    openUrl(result.getData().getParam());
                }

            } else if (payType2 == 10) {
                if (result.getData().getPayModel() == 1) {
                    RechargeActivity activity = this;
                    // Same blocking Alipay call as payType2 1, moved to a worker thread through
                    // payByAlipay.
                    new Thread(() -> activity.payByAlipay(result)).start();
                } else if (ActivityNavigator.isAlipayInstalled(this)) {
                    openUrl(result.getData().getParam());
                } else {
                    ToastUtils.show(this, "未安装支付宝！");
                }

            }
        } else {
            ToastUtils.show(this, result.getMessage());
        }
    }

    // 在当前线程调起支付宝支付，结果交给 payResultHandler 处理
    private void payByAlipay(OrderPayResult result) {
        Map<String, String> map = new PayTask(this).payV2(result.getData().getParam(), true);
        Message message = new Message();
        message.what = 1;
        message.obj = map;
        payResultHandler.sendMessage(message);
    }

    @Override
    public void onBindStatus(GetBindStatusResult result) {
        if (result.getCode() == 0) {
            // 绑定成功
            if (result.getData().getStatus() == 1) {
                ll_pay_over.setVisibility(View.VISIBLE);
                rl_bind_acc.setVisibility(View.VISIBLE);
                tv_vip_score.setText("获得" + result.getData().getRechargeScore() + "点");
            } else {
                rl_bind_acc.setVisibility(View.GONE);
            }
        } else {
            rl_bind_acc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecordList(RechargeRecordResultNew result) {
        // A null result or list leaves the current records untouched. An empty list clears them.
        if (result != null && result.getDataList() != null) {
            recordList.clear();
            recordList.addAll(result.getDataList());
            if (recordList.size()>0){
                // Only the first record is marked current.
                recordList.get(0).setCurrent(true);
            }
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOrderInfo(OrderInfoResult result) {
        // The runnable is posted to orderHandler and only re-posted from here, so each poll
        // schedules at most the next one.
        if (pendingRunnable == null) {
            // Built only once, from the first result. Every later poll reuses this order id even
            // when a newer result arrives.
            pendingRunnable = () -> mPresenter.getOrderInfo(result.getData().getOrderId());
        }
        orderInfo = result;
        tv_pay_price.setText("付款金额：¥" + result.getData().getMoney());
        tv_pay_num.setText("¥" + result.getData().getAmount());
        tv_pay_discount.setText("¥" + result.getData().getTotalHYMoney());
        // Only a positive discount is printed. Zero or below is shown as "-¥0", e.g. discount 2.5
        // gives "折扣-¥2.5".
        if (result.getData().getDiscounMoney() > 0.0F) {
            tv_discount_info.setText("(优惠券-¥" + result.getData().getCouponMoney()
                    + "，折扣-¥" + result.getData().getDiscounMoney() + ")");
        } else {
            tv_discount_info.setText("(优惠券-¥" + result.getData().getCouponMoney()
                    + "，折扣-¥0)");
        }
        if (result.getData().getPayStatus() == 2) {
            tv_pay_status.setText("充值中...");
            iv_pay_status.setImageResource(R.drawable.icon_pay_success);
            btn_finish.setVisibility(View.VISIBLE);
            if (result.getData().getRechargeStatus() == 3) {
                tv_pay_status.setText("充值成功");
            } else if (rechargeType != 7 && rechargeType != 8) {
                // 继续轮询订单状态
                if (orderHandler != null && pendingRunnable != null) {
                    // Polls again every 5000 ms until the recharge reaches status 3. Recharge
                    // types 7 and 8 skip this and end in the fixed status display below.
                    orderHandler.postDelayed(pendingRunnable, 5000L);
                }
            } else {
                // For recharge types 7 and 8 the remark from the server is shown under the status,
                // or hidden when empty.
                if (StringUtil.isEmpty(result.getData().getRemark())) {
                    tv_pay_result_tip.setVisibility(View.GONE);
                } else {
                    tv_pay_result_tip.setText(result.getData().getRemark());
                    tv_pay_result_tip.setVisibility(View.VISIBLE);
                }
                if (result.getData().getRechargeStatus() == 4) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_fail);
                    tv_pay_status.setText("充值失败");
                } else if (result.getData().getRechargeStatus() == 8) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait);
                    tv_pay_status.setText("待沟通");
                } else if (result.getData().getRechargeStatus() == 2) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_ing);
                    tv_pay_status.setText("充值中");
                } else if (result.getData().getRechargeStatus() == 7) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    // Stored QQ credentials are shown only when an input account exists.
                    if (StringUtil.isEmpty(result.getData().getInputAccount())) {
                        ll_tencent_result_has.setVisibility(View.GONE);
                    } else {
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                    // 让用户选择领取平台账号或使用个人QQ号
                    DialogUtils.showChoiceDialog(this, "选择登录方式", titleLayout, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // Choosing the platform account submits with empty account and
                            // password. Cancelling opens the personal QQ login input instead.
                            mPresenter.submitAccountInfo(1, result.getData().getOrderId(), "", "");
                        }

                        @Override
                        public void onCancel() {
                            showQqLoginInput();
                        }
                    }, "您可以选择使用自己未登录过该游戏的个人QQ号，或领取平台账号",
                            "领取平台账号",
                            "使用个人QQ号(推荐)");
                } else if (result.getData().getRechargeStatus() == 8) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(result.getData().getInputAccount())) {
                        ll_tencent_result_has.setVisibility(View.GONE);
                    } else {
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                } else if (result.getData().getRechargeStatus() == 9) {
                    iv_pay_status.setImageResource(R.drawable.icon_pay_wait_info);
                    tv_pay_status.setText("待沟通");
                    ll_tencent_pay_result.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(result.getData().getInputAccount())) {
                        ll_tencent_result_has.setVisibility(View.GONE);
                    } else {
                        ll_tencent_result_has.setVisibility(View.VISIBLE);
                        tv_result_qq.setText(result.getData().getInputAccount());
                        tv_result_psw.setText(result.getData().getInputPassword());
                    }
                }
            }
        } else {
            tv_pay_status.setText("支付中...");
            iv_pay_status.setImageResource(R.drawable.icon_paying);
            if (orderHandler != null && pendingRunnable != null) {
                // While payment is not yet in status 2, the order is polled every 5000 ms with no
                // upper limit on attempts.
                orderHandler.postDelayed(pendingRunnable, 5000L);
            }
        }
    }

}
