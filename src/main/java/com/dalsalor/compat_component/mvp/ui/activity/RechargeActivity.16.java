package com.dalsalor.compat_component.mvp.ui.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import app.contract.RechargeView2;
import app.popup.ChildAccountPopup;
import app.popup.PayMethodPopup;
import app.popup.TencentChildAccountPopup;
import app.tasks.DispatchRunnable;
import app.ui.adapter.RechargeAccountAdapter;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dalsalor.common_component.utils.ToastUtils;
import java.util.Map;
import org.simple.eventbus.EventBus;

/**
 * This screen takes an order result and then starts the flow chosen by rebateIndex: Alipay SDK,
 * web page, WeChat, a status result, mini program or an external URL.
 */
@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2,
        ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {

    /**
     * 支付方式弹窗
     */
    public PayMethodPopup msgHelper;
    public IWXAPI wx_api; //微信api
    /**
     * Created once on the first wrong-password result and shown again on later ones.
     */
    public PopupWindow popupWindow;
    public RequestOptions glideOptions;
    public RechargeInitResult initResult;
    /**
     * Supplies the amount and order id shown and reported after a successful payment.
     */
    public CreateOrderResult createOrderResult;
    /**
     * Selects the branch in showOrderPay: 1, 2, 5, 6, 9, 10 and 11 are handled, and any other
     * value does nothing even when code is 0.
     */
    public int rebateIndex;  // 支付方式
    public int agentId;
    public int plural = 0;
    public String cachedParam;
    /**
     * Set to true once a payment succeeds.
     */
    public boolean canChangeGame = false;
    public String extraInfo;
    /**
     * Read on success to decide whether the VIP block is removed.
     */
    public boolean hideVipOnSuccess = false;
    public OrderPayResult orderPayResult;
    /**
     * When true, showOrderPay only stores the result.
     */
    public boolean isBindingChecked;

    /**
     * Inflated lazily for the wrong-password popup and reused afterwards.
     */
    public View contentView;

    public RechargeAccountAdapter recordAdapter;
    public int platformId;

    @BindView(5767)
    Button btn_pay;
    @BindView(6019)
    EditText etUsername;

    @BindView(6293)
    ImageView iv_pay_status;

    @BindView(6456)
    LinearLayout ll_coupon;
    @BindView(6503)
    RelativeLayout ll_img;
    @BindView(6509)
    LinearLayout ll_info;
    @BindView(6541)
    LinearLayout ll_pay_result;
    @BindView(6547)
    LinearLayout ll_recharge_over;
    @BindView(6588)
    LinearLayout ll_vip;
    @BindView(6589)
    LinearLayout ll_vip_rebate;
    @BindView(6954)
    TextView rebate;
    @BindView(6997)
    RelativeLayout rlBottom;
    @BindView(7002)
    RelativeLayout rl_contact_custom;
    @BindView(7021)
    RelativeLayout rl_intro;
    @BindView(7047)
    RelativeLayout rl_pay_discount;

    @BindView(7812)
    TextView tvRebate;
    @BindView(7978)
    TextView tvVipDiscountLimit;


    @BindView(7746)
    TextView tv_pay_price;
    @BindView(7750)
    TextView tv_pay_status;
    @BindView(7856)
    TextView tv_search;


    @Override
    public final void showOrderPay(OrderPayResult orderPayResult) {
        // The field is assigned before any check, so it always holds the most recent result, even
        // a failed or ignored one.
        this.orderPayResult = orderPayResult;

        // While this flag is set, a result is only stored and nothing is shown or launched, so the
        // latest result is still kept for later use.
        if (isBindingChecked) return;
        // A non-zero code skips every payment branch and only shows the top-level message.
        if (orderPayResult.getCode() == 0) {

            if (rebateIndex == 1) {    // 支付宝支付
                // payV2 blocks until the user leaves the Alipay flow, which is why it runs on a
                // new thread and never on the UI thread.
                final Runnable payRunnable = () -> {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderPayResult.getData().getParam(), true);
                    // The result map is posted with what = 1, so the handler has to branch on that
                    // value to read it as an Alipay result.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    payResultHandler.sendMessage(msg);
                };
                // 在子线程中调用
                new Thread(payRunnable).start();

            } else if (rebateIndex == 2) {

                Intent webIntent = new Intent(RechargeActivity.this, WebFullActivity.class);
                webIntent.putExtra("url", orderPayResult.getData().getParam());
                webIntent.putExtra("order_id", orderPayResult.getData().getOrderId());
                // Request code 2 is also used by the branches that open URLs, so onActivityResult
                // cannot tell these flows apart by code alone.
                startActivityForResult(webIntent, 2);

            } else if (rebateIndex == 5) {// 微信支付
                if (isWeChatInstalled(this)) {
                    WXTextObject textObj = new WXTextObject();

                    PayReq request = new PayReq();
                    // The app id comes from each order and is registered before every request, so
                    // orders signed for different app ids can each be sent.
                    wx_api.registerApp(orderPayResult.getData().getAppId());
                    request.appId = orderPayResult.getData().getAppId();
                    request.sign = orderPayResult.getData().getSign();
                    request.partnerId = orderPayResult.getData().getMchId();
                    request.prepayId = orderPayResult.getData().getPrepayId();
                    request.packageValue = orderPayResult.getData().getPackageValue();
                    request.nonceStr = orderPayResult.getData().getNonceStr();
                    // PayReq takes the timestamp as a string; concatenating with "" converts the
                    // numeric value.
                    request.timeStamp = orderPayResult.getData().getTimestamp() + "";
                    wx_api.sendReq(request);
                } else {
                    ToastUtils.showToast(0, "未安装微信！", this);
                }

            } else if (rebateIndex == 6) {

                // Status 3 means a wrong payment password; status 1 is success; status 2 shows the
                // message from data; any other status shows the top-level message.
                if (orderPayResult.getData().getStatus() == 3) {

                    if (contentView == null) {
                        // The popup view is inflated once and reused; its texts and listeners are
                        // set again on every wrong-password result.
                        contentView = LayoutInflater.from(this).inflate(R.layout.pop_only_display_title, null);
                    }

                    TextView tv_title = contentView.findViewById(R.id.tv_title);
                    TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                    TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);

                    tv_title.setText("支付密码错误");
                    tv_confirm.setText("重新输入");
                    tv_cancel.setText("忘记密码");

                    tv_confirm.setOnClickListener(new RechargeClickListener(this));
                    tv_cancel.setOnClickListener(new ForgetPasswordListener(this));

                    // The window is dimmed before the popup is shown; the dismiss listener set
                    // below is attached after every show.
                    AppUtils.setWindowAlpha(this, 0.5f);
                    if (popupWindow != null) {
                        // 相对屏幕中心向上偏移40dp
                        int y = ScreenTools.dip2px(this, -40);
                        popupWindow.showAtLocation(btn_pay, Gravity.CENTER, 0, y);
                    } else {
                        //第一个参数为要显示的view。第二个参数为窗口的宽度，第三个参数为窗口的高度，第四个参为是否设置窗口可点击
                        popupWindow = new PopupWindow(contentView,
                                (int) (ScreenTools.getWindowsWidth(RechargeActivity.this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        //设置窗口进入屏幕的动画
                        popupWindow.setAnimationStyle(R.style.Animation);
                        //设置窗口是否可以触摸
                        popupWindow.setTouchable(true);
                        //设置窗口外area是否可以被点击
                        popupWindow.setOutsideTouchable(false);
                        //设置背景样式为透明
                        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                        //设置窗口显示位置在屏幕中间
                        // 相对屏幕中心向上偏移40dp
                        int y = ScreenTools.dip2px(this, -40);
                        popupWindow.showAtLocation(btn_pay, Gravity.CENTER, 0, y);
                    }
                    popupWindow.setOnDismissListener(new PopupDismissListener(this));
                } else if (orderPayResult.getData().getStatus() == 1) {

                    // Set only after a successful payment (status 1 here, or in the rebateIndex 11
                    // branch).
                    canChangeGame = true;

                    // The order form is hidden and the result panel is shown in its place; the
                    // rebateIndex 11 branch repeats this same switch.
                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);
                    tvVipDiscountLimit.setVisibility(View.GONE);
                    ll_img.setVisibility(View.GONE);

                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);

                    // The VIP block is hidden only if it is visible and hideVipOnSuccess was set
                    // beforehand.
                    if (ll_vip.getVisibility() == View.VISIBLE && hideVipOnSuccess) {
                        ll_vip.setVisibility(View.GONE);
                    }

                    tv_pay_price.setText("付款金额：¥" + createOrderResult.getData().getMoney());
                    tv_pay_status.setText("充值中");
                    iv_pay_status.setImageResource(R.drawable.icon_pay_success);

                    // 充值成功，上报下信息
                    RechargeReporter.reportOrder(createOrderResult.getData().getOrderId());
                    RechargeReporter.reportGame(initResult.getData().getClassifygameId());

                    // This recharge report is sent only for platform 6, using the account name
                    // typed in etUsername.
                    if (platformId == 6 && createOrderResult != null) {
                        RechargeReporter.reportRecharge(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                    }

                    // This branch posts the OrderPayResult under "charge_finish", while
                    // rebateIndex 11 posts the RechargeInitResult under the same tag. A subscriber
                    // only receives the post whose payload type matches its own parameter.
                    EventBus.getDefault().post(orderPayResult, "charge_finish");
                } else if (orderPayResult.getData().getStatus() == 2) {
                    ToastUtils.showToast(0, orderPayResult.getData().getMsg(), this);
                } else {
                    ToastUtils.showToast(0, orderPayResult.getMessage(), this);
                }

            } else if (rebateIndex == 9) {

                // Pay model 1 opens the WeChat app, 3 opens a mini program, 4 opens a pay web page
                // with its domain, and any other model opens the order URL.
                if (orderPayResult.getData().getPayModel() == 1) {
                    if (isWeChatInstalled(this)) {
                        PayReq request = new PayReq();
                        wx_api.registerApp(orderPayResult.getData().getAppId());
                        request.appId = orderPayResult.getData().getAppId();
                        request.sign = orderPayResult.getData().getSign();
                        request.partnerId = orderPayResult.getData().getMchId();
                        request.prepayId = orderPayResult.getData().getPrepayId();
                        request.packageValue = orderPayResult.getData().getPackageValue();
                        request.nonceStr = orderPayResult.getData().getNonceStr();
                        request.timeStamp = orderPayResult.getData().getTimestamp() + "";
                        wx_api.sendReq(request);
                    } else {
                        ToastUtils.showToast(0, "未安装微信！", this);
                    }
                } else if (orderPayResult.getData().getPayModel() == 3) {
                    CustomerServiceUtils.launchMiniProgramPay(
                            RechargeActivity.this,
                            orderPayResult.getData(),
                            msgHelper.selectedType,
                            extraInfo,
                            2,
                            -1
                    );
                } else if (orderPayResult.getData().getPayModel() == 4) {

                    CustomerServiceUtils.openPayWebPage(this, orderPayResult.getData().getParam(), orderPayResult.getData().getPayDomain(), 2);

                } else {
                    CustomerServiceUtils.openUrlForResult(RechargeActivity.this, orderPayResult.getData().getParam(), 2);
                }
            } else if (rebateIndex == 10) {
                if (orderPayResult.getData().getPayModel() == 1) {
                    // Pay model 1 hands the whole result to a DispatchRunnable on its own thread;
                    // every other model needs the Alipay app.
                    new Thread(new DispatchRunnable(this, 4,
                            orderPayResult)).start();

                } else {

                    if (CustomerServiceUtils.isAlipayInstalled(this)) {

                        String url = orderPayResult.getData().getParam();

                        // A null or empty URL ends the call with no message to the user.
                        if (url == null || TextUtils.isEmpty(url)) return;

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // The URL is opened with ACTION_VIEW and request code 2, the same code
                        // used by the web and URL flows.
                        startActivityForResult(intent, 2);
                    } else {
                        ToastUtils.showToast(0, "未安装支付宝！", this);
                    }
                }
            } else if (rebateIndex == 11) {
                // This method only handles status 1 here; any other status shows the message from
                // data. There is no wrong-password popup in this branch.
                if (orderPayResult.getData().getStatus() == 1) {
                    canChangeGame = true;
                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);
                    ll_img.setVisibility(View.GONE);
                    tvVipDiscountLimit.setVisibility(View.GONE);

                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);

                    if (ll_vip.getVisibility() == View.VISIBLE && hideVipOnSuccess) {
                        ll_vip.setVisibility(View.GONE);
                    }

                    tv_pay_price.setText("付款金额：¥" + createOrderResult.getData().getMoney());
                    tv_pay_status.setText("充值中");
                    iv_pay_status.setImageResource(R.drawable.icon_pay_success);

                    // 充值成功，上报下信息
                    RechargeReporter.reportOrder(createOrderResult.getData().getOrderId());
                    RechargeReporter.reportGame(initResult.getData().getClassifygameId());

                    if (platformId == 6 && createOrderResult != null) {
                        RechargeReporter.reportRecharge(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                    }

                    EventBus.getDefault().post(initResult, "charge_finish");
                } else {
                    ToastUtils.showToast(0, orderPayResult.getData().getMsg(), this);
                }
            }
        } else {
            ToastUtils.showToast(0, orderPayResult.getMessage(), this);
        }
    }

}
