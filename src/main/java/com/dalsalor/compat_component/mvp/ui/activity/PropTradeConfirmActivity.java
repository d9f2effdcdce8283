/*
 * Drives the checkout step for a prop listing. It loads the listing for the goodsNo passed in the
 * Intent and shows its price, quantity and trade type. It then validates the buyer's server, role
 * and any consignment fields and asks the presenter to create an order. Presenter callbacks move
 * the flow on: the created order is kept in createOrderResult and orderId, a pay-method popup
 * picks payType, and showPayResult starts a web page, an SDK payment or a balance payment with
 * password. Most finishing paths end in toOrderDetails. The payClicked and passwordInputDone flags
 * let popup dismiss listeners tell a deliberate choice from a plain close, which also routes to
 * order details.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.alipay.sdk.app.PayTask;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import tracking.TrackingHelper;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;
import app.contract.PropOrderView;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PayResult;
import com.dalsalor.compat_component.mvp.model.entity.PropLatelySerRoleResult;
import com.dalsalor.compat_component.mvp.model.entity.SeePropResult;
import com.dalsalor.compat_component.mvp.model.PropTradeConfirmModel;
import com.dalsalor.compat_component.mvp.presenter.PropTradeConfirmPresenter;
import app.popup.GiveUpPayPopup;
import app.popup.WxTipPopup;
import pay.PayStatus;
import app.popup.PayMethodPopup;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.common.widget.RoundImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements PropOrderView, so the presenter built in setupActivityComponent reports its replies
 * through the show and finish callbacks below, and the flow advances from those callbacks.
 */
public class PropTradeConfirmActivity extends BuffBaseActivity<PropTradeConfirmPresenter> implements PropOrderView{

    /**
     * Rows that showPropView shows or hides: delivery time only when the listing gives one, trade
     * method only for trade types 1 to 4.
     */
    @BindView(R.id.rl_delivery_time)
    RelativeLayout rl_delivery_time;
    @BindView(R.id.rl_trade_method)
    RelativeLayout rl_trade_method;

    /**
     * Divider and input-row pairs: v_line2 with ll_et_goods appear for trade types 3 and 4, and
     * v_line3 with ll_et_pwd only for type 4.
     */
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.v_line3)
    View v_line3;
    @BindView(R.id.ll_et_goods)
    LinearLayout ll_et_goods;
    @BindView(R.id.ll_et_pwd)
    LinearLayout ll_et_pwd;

    /**
     * Anchor for the pay-method popup, which is placed at the bottom of the screen.
     */
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    /**
     * Title bar; also the anchor for the centred hint, keep-order and real-name popups.
     */
    @BindView(R.id.titleLayout)
    TitleLayout mTitleLayout;

    @BindView(R.id.iv_icon)
    RoundImageView iv_icon;

    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_money_final)
    TextView tv_money_final;
    @BindView(R.id.tv_money_begin)
    TextView tv_money_begin;
    @BindView(R.id.tv_good_num)
    TextView tv_good_num;
    @BindView(R.id.tv_goodsContent)
    TextView tv_goodsContent;
    @BindView(R.id.tv_delivery_time)
    TextView tv_delivery_time;

    @BindView(R.id.tv_trade_method)
    TextView tv_trade_method;

    @BindView(R.id.tv_classify_game)
    TextView tv_classify_game;
    @BindView(R.id.tv_system)
    TextView tv_system;

    /**
     * Buyer inputs read by onViewClicked. Server and role are always required, and
     * showRecentlySerRoles may prefill them.
     */
    @BindView(R.id.et_server)
    EditText et_server;
    @BindView(R.id.et_role)
    EditText et_role;
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Read only when the listing's trade type asks for them (goods for types 3 and 4, password for
     * type 4); otherwise they are sent as empty strings.
     */
    @BindView(R.id.et_goods)
    EditText et_goods;
    @BindView(R.id.et_pwd)
    EditText et_pwd;

    /**
     * Besides starting checkout, this button anchors the password, set-password, balance and
     * wrong-password popups.
     */
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    @BindView(R.id.tv_server)
    TextView tv_server;

    /**
     * Quantity from the Intent extra "num", defaulting to 0. It multiplies the unit price for the
     * shown total and is sent as a string when creating the order.
     */
    int num = 0;

    /**
     * Must be set true before payMethodPopup is closed by a deliberate choice. Otherwise its
     * dismiss listener treats the close as abandonment and jumps to order details.
     */
    private boolean payClicked = false; //支付方式弹框中支付或空白处被点击
    /**
     * Plays the same role for payPasswordPopup's dismiss listener. Once true it stays true for the
     * life of this activity, since the only false assignment sits in a branch reached while it is
     * already false.
     */
    private boolean passwordInputDone = false; //支付密码弹框已输入完毕或被关闭

    /**
     * goodsNo and the classified fields come from the Intent and feed the detail request and the
     * analytics events. orderId is filled only when an order is created, and it is what
     * toOrderDetails passes on.
     */
    String goodsNo;
    String orderId;
    int classifiedId;
    String classifiedName;
    /**
     * Used to open VerifyPayPswCodeActivity with the user's phone and id when a payment password
     * must be set or reset.
     */
    CustomerServiceUtils navigator;

    /**
     * Loaded lazily and reused as the expand and collapse arrows of the tip toggle in the
     * real-name popup.
     */
    Drawable arrowUpDrawable;
    Drawable arrowDownDrawable;

    /**
     * Set by showPropView. Until then the pay button stops after the server and role checks.
     */
    SeePropResult propDetail;
    private IWXAPI wxApi;
    /**
     * Payment channel code sent to the server after popupClickListener remaps the popup's
     * selection; showPayResult branches on it.
     */
    int payType;
    WxTipPopup orderDetailPopup;
    GiveUpPayPopup orderTipPopup;
    /**
     * Kept from a successful create-order reply. The pay popups read the order id, amount and
     * balance from it, so they must not be shown before it is set.
     */
    CreateOrderResult createOrderResult;
    /**
     * Each popup and content view is built on first use and then reused, which is why the show
     * methods rebind texts and listeners on every call.
     */
    PayMethodPopup payMethodPopup;
    PopupWindow payPasswordPopup;
    PopupWindow setPayPasswordPopup;
    PopupWindow verifyNamePopup;
    PopupWindow wrongPasswordPopup;
    PopupWindow balanceNotEnoughPopup;
    View wrongPasswordView;
    View titleOnlyView;
    View payPasswordView;
    View verifyNameView;
    View setPasswordView;


    /**
     * Builds the presenter from a model over the app's repository manager, with this activity as
     * its view.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mPresenter = new PropTradeConfirmPresenter(new PropTradeConfirmModel(appComponent.repositoryManager()), this);
    }


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_prop_trade_confirm;
    }

    /**
     * Reads the listing and quantity from the Intent, records a page-view analytics event, and
     * wires the back button to finish. It then requests the listing details that showPropView
     * renders.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        navigator = new CustomerServiceUtils(this, this);
        // Creates the WeChat API handle used by the app-payment branches of showPayResult.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        goodsNo = getIntent().getStringExtra("goodsNo");
        // Missing extras fall back to 0 or null. A num of 0 yields a shown total of 0 and is still
        // sent when the order is created.
        num = getIntent().getIntExtra("num",0);
        classifiedId = getIntent().getIntExtra("classified_id",0);
        classifiedName = getIntent().getStringExtra("classified_name");
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject variable = new JSONObject();
        TrackingHelper.addCommonProperties(this, variable);
        // A JSONException from put skips the track call but does not stop the rest of setup.
        try {
            variable.put("Buff_prop_mall_goods_number",goodsNo);
            variable.put("Buff_classified_id",classifiedId);
            variable.put("Buff_classifed_name",classifiedName);
            growingIO.track("prop_order_confirm_page_view",variable);
            LogUtils.d("GrowIO", "道具订单确认页-浏览数 " + classifiedId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        mTitleLayout.setTitleText("订单确认");
        // Only the back button acts; both right-hand callbacks are empty.
        mTitleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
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
        // propDetail stays null until showPropDetail runs. onViewClicked ignores the pay tap until then.
        mPresenter.getSeeProp(goodsNo);
        // Its body is empty, so the listing-dependent view setup happens in showPropView.
        initViews();
    }

    /**
     * 一些控件点击事件监听器
     */
    @OnClick({R.id.btn_pay})
    public void onViewClicked(View view) {
        // Checks run in this order, and the first failure stops with a message: server, role,
        // listing loaded, goods name for trade types 3 and 4, trade password for type 4, then
        // login and double-tap. For example, a type 3 listing needs server, role and goods, while
        // the password stays the empty string.
        switch (view.getId()) {
            case R.id.btn_pay:
                // The tap is tracked before any validation, so taps that later fail the checks are
                // counted too.
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject variable = new JSONObject();
                TrackingHelper.addCommonProperties(this, variable);
                try {
                    variable.put("Buff_prop_mall_goods_number",goodsNo);
                    variable.put("Buff_classified_id",classifiedId);
                    variable.put("Buff_classifed_name",classifiedName);
                    growingIO.track("prop_order_confirm_page_payment_btn_clicks",variable);
                    LogUtils.d("GrowIO", "道具订单确认页-去支付按钮-点击数" + classifiedId);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String server = et_server.getText().toString().trim();
                if (TextUtils.isEmpty(server)){
                    ToastUtils.showToast(this, "请输入所属区服");
                    et_server.requestFocus();
                    return;
                }
                String role = et_role.getText().toString().trim();
                if (TextUtils.isEmpty(role)){
                    ToastUtils.showToast(this, "请输入角色名称");
                    et_role.requestFocus();
                    return;
                }
                // The listing loads asynchronously, so a tap before showPropView has stored it is
                // ignored without a message.
                if (propDetail == null){
                    return;
                }
                String remark = "";
                String goods = "";
                if(propDetail.getData().getTranType() == 3 || propDetail.getData().getTranType() == 4){
                    goods = et_goods.getText().toString().trim();
                    if (TextUtils.isEmpty(goods)){
                        ToastUtils.showToast(this, "请输入寄售物品名称");
                        et_goods.requestFocus();
                        return;
                    }
                }
                String pwd= "";
                if(propDetail.getData().getTranType() == 4){
                    pwd = et_pwd.getText().toString().trim();
                    if (TextUtils.isEmpty(pwd)){
                        ToastUtils.showToast(this, "请输入交易密码");
                        et_pwd.requestFocus();
                        return;
                    }
                }
                remark = et_remark.getText().toString().trim();
                // A logged-out user is sent to LoginActivity and has to tap pay again after
                // returning.
                if (!AppParamsUtils.isLogin()){
                    startActivity(new Intent(this,LoginActivity.class));
                    return;
                }
                // Drops another tap within 1000 ms, so a quick burst of taps creates only one
                // order.
                if (TimeUtils.isFastDoubleClick(1000)) {
                    return;
                }
                // Sends the listing's own goodsNo rather than the Intent extra, and passes the
                // quantity as text, e.g. num 3 becomes "3"; the reply arrives in
                // showCreateOrderResult.
                mPresenter.createOrder(server,role,propDetail.getData().getGoodsNo(),num+"",goods,pwd,remark);

                break;
        }
    }


    /**
     * Null-checks the Intent through Preconditions before handing it to ArmsUtils to start.
     */
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * This loading-hide callback logs the user out: it posts a login_out event, clears the login
     * state, shows a message and opens MainActivity.
     */
    @Override
    public void hideLoading() {
        EventBus.getDefault().post("login_out","login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.showToast(this, "您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showPropView(SeePropResult propDetailResult) {
        // A null reply leaves the layout untouched and propDetail unset, so the pay button keeps
        // doing nothing.
        if(propDetailResult == null){
            return;
        }
        this.propDetail = propDetailResult;
        // Asks for the buyer's last used server and role for this game; showRecentlySerRoles fills
        // them in.
        mPresenter.getLatelySerRoles(propDetailResult.getData().getClassifygameid());

        // Trade type 4 needs both a goods name and a trade password, type 3 only the goods name,
        // and other types neither. The checks in onViewClicked follow the same rule, so change
        // both together.
        if(propDetailResult.getData().getTranType() == 4){
            v_line3.setVisibility(View.VISIBLE);
            ll_et_pwd.setVisibility(View.VISIBLE);
        }else{
            v_line3.setVisibility(View.GONE);
            ll_et_pwd.setVisibility(View.GONE);
        }

        if (propDetailResult.getData().getTranType() == 3 || propDetailResult.getData().getTranType() == 4){
            v_line2.setVisibility(View.VISIBLE);
            ll_et_goods.setVisibility(View.VISIBLE);
        }else{
            v_line2.setVisibility(View.GONE);
            ll_et_goods.setVisibility(View.GONE);
        }

        // Loads the game icon only when a URL is present, with a placeholder while loading and a
        // fallback image on error.
        if (!StringUtil.isEmpty(propDetailResult.getData().getClassifygameIcon())){
            AppComponent mAppComponent = ((com.jess.arms.base.App) getApplicationContext()).getAppComponent();
            mAppComponent.imageLoader().loadImage(PropTradeConfirmActivity.this, ImageConfigImpl.builder()
                     .url(propDetailResult.getData().getClassifygameIcon())
                     .placeholder(R.drawable.ic_game_loading)
                     .errorPic(R.drawable.classify_list_default)
                     .cacheStrategy(0)
                     .imageView(iv_icon)
                     .build());
        }
        tv_goods_name.setText(propDetailResult.getData().getGoodsName());
        tv_money_final.setText(propDetailResult.getData().getSalesPrice()+"");

        // Shows the struck-through original price only when it is higher, e.g. sale price 8 with
        // cost 10 shows ¥10 crossed out. An equal or lower cost hides it.
        if(propDetailResult.getData().getSalesPrice() < propDetailResult.getData().getCostPrice() ){//原价大于最终售价
            tv_money_begin.setVisibility(View.VISIBLE);
            tv_money_begin.setText("¥" +propDetailResult.getData().getCostPrice());
            tv_money_begin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            tv_money_begin.setVisibility(View.GONE);
        }
        tv_good_num.setText("x" +num);

        if(!StringUtil.isEmpty(propDetailResult.getData().getGoodsContent())){
            tv_goodsContent.setVisibility(View.VISIBLE);
            tv_goodsContent.setText(propDetailResult.getData().getGoodsContent());
        }else{
            tv_goodsContent.setVisibility(View.GONE);
        }
        // Types 1 to 4 each show a hint on how delivery happens, with 3 and 4 sharing one text;
        // any other type hides the row.
        if(propDetailResult.getData().getTranType() == 1){
            rl_trade_method.setVisibility(View.VISIBLE);
            tv_trade_method.setText("摆摊交易(支付后将告知您摆摊地点)");
        }else if(propDetailResult.getData().getTranType() == 2){
            rl_trade_method.setVisibility(View.VISIBLE);
            tv_trade_method.setText("游戏内转赠(支付后将告知您转赠地点)");
        }else if(propDetailResult.getData().getTranType() == 3){
            rl_trade_method.setVisibility(View.VISIBLE);
            tv_trade_method.setText("支付后将购买您的寄售物品");
        }else if(propDetailResult.getData().getTranType() == 4){
            rl_trade_method.setVisibility(View.VISIBLE);
            tv_trade_method.setText("支付后将购买您的寄售物品");
        }else {
            rl_trade_method.setVisibility(View.GONE);
        }

        // The delivery row is hidden when the time string is empty.
        if(StringUtil.isEmpty(propDetailResult.getData().getDeliveryTime())){
            rl_delivery_time.setVisibility(View.GONE);
        }else{
            rl_delivery_time.setVisibility(View.VISIBLE);
            tv_delivery_time.setText(propDetailResult.getData().getDeliveryTime());
        }
        tv_classify_game.setText(propDetailResult.getData().getClassifygameName());

        // Any device code other than 1, 2 or 3 is shown as usable on all devices.
        String classifyType = "";
        if(propDetailResult.getData().getGoodsDevice() == 1){//设备类型(1:安卓，2：苹果，3：H5)
            classifyType = "安卓";
        }else  if(propDetailResult.getData().getGoodsDevice() == 2){
            classifyType = "苹果";
        }else  if(propDetailResult.getData().getGoodsDevice() == 3){
            classifyType = "H5";
        }else {
            classifyType = "通用";
        }

        tv_system.setText(classifyType);

        // Joins the server names with a separator, then cuts the trailing one. For example, A and
        // B build "A、B、" and show "A、B"; an empty list leaves the text empty.
        List<String> list = propDetailResult.getData().getServerNameList();
        String serverNames = "";
        for (int i = 0 ;i < list.size();i++){
            serverNames += list.get(i)+"、";
        }
        if(StringUtil.isEmpty(serverNames)){
            tv_server.setText("");
        }else{
            tv_server.setText(serverNames.substring(0,serverNames.length()-1));
        }
        // Total is unit price times num, e.g. price 5 and num 3 give 15.
        tv_pay_money.setText(propDetailResult.getData().getSalesPrice()*num+"");
    }

    /**
     * On code 0, stores the order id and the whole reply, which the payment steps read, then asks
     * the presenter for the next data. On any other code, only the server message is shown and no
     * order is kept.
     */
    @Override
    public void showCreateOrderResult(CreateOrderResult createOrderResult) {
        UpingLoader.stopLoading();
        if (createOrderResult.getCode() == 0){
            //创建成功。展示支付信息
            this.orderId = createOrderResult.getData().getOrderId();
            this.createOrderResult = createOrderResult;
            // The pay-method popup later built in showIntResult reads createOrderResult, so the
            // reply must be stored before this request.
            mPresenter.getRechargeMsg();
        } else {
            //创建失败
            ToastUtils.showToast(this, createOrderResult.getMessage());
        }
    }

    /**
     * Shows a hint popup built once from the createOrderResult present at first use; later calls
     * reuse that same instance.
     */
    public void showConfirmPayPopup(){
        if (orderDetailPopup == null){
            orderDetailPopup = new WxTipPopup(PropTradeConfirmActivity.this, createOrderResult);
        }
        orderDetailPopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, 0);
        // Both PopupWindow.showAtLocation and the VdsAgent hook get the same arguments. Every
        // popup here repeats this pair, so keep them in step when changing a position.
        VdsAgent.showAtLocation(orderDetailPopup, mTitleLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Tells the user the balance cannot cover the order. Confirm goes to recharge through
     * PropTradeRechargeClickListener, and cancel only closes.
     */
    public void showBalanceNotEnoughPopup(){
        // The shared title-only layout is inflated once, and its texts and listeners are rebound
        // on each call because the view is reused.
        if (titleOnlyView == null){
            titleOnlyView = LayoutInflater.from(PropTradeConfirmActivity.this).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tv_title = (TextView) titleOnlyView.findViewById(R.id.tv_title);
        final TextView tv_cancel = (TextView) titleOnlyView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) titleOnlyView.findViewById(R.id.tv_confirm);
        tv_title.setText("账户余额不足");
        tv_confirm.setText("充值余额");
        tv_cancel.setText("确定");

        tv_confirm.setOnClickListener(new PropTradeRechargeClickListener(this));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                balanceNotEnoughPopup.dismiss();
            }
        });
        // Dims the activity to half opacity while the popup is up; the dismiss listener set below
        // restores full opacity.
        AppUtils.setWindowAlpha(PropTradeConfirmActivity.this, 0.5f);
        if (balanceNotEnoughPopup == null) {
            // 初始化View
            double v = 0.8 * ScreenTools.getWindowsWidth(this);
            // Popup width is 80% of the window width, e.g. 1080 px gives 864.
            int width = (int) v;
            // Focusable, with outside touches turned off, so taps outside the popup do not close
            // it.
            balanceNotEnoughPopup = new PopupWindow(titleOnlyView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            balanceNotEnoughPopup.setAnimationStyle(R.style.Animation);
            balanceNotEnoughPopup.setTouchable(true);
            balanceNotEnoughPopup.setOutsideTouchable(false);
            // 设置背景颜色，让半透明显示
            balanceNotEnoughPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            // 设置PopupWindow显示的位置
            int dip2px = ScreenTools.dip2px(this, -40);
            // Centred on btn_pay and shifted up by 40 dp converted to pixels.
            balanceNotEnoughPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, dip2px);
            VdsAgent.showAtLocation(balanceNotEnoughPopup, btn_pay, Gravity.CENTER, 0, dip2px);

        } else if (balanceNotEnoughPopup != null) {
            // 设置PopupWindow显示的位置
            int dip2px = ScreenTools.dip2px(this, -40);
            balanceNotEnoughPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, dip2px);
            VdsAgent.showAtLocation(balanceNotEnoughPopup, btn_pay, Gravity.CENTER, 0, dip2px);
        }
        balanceNotEnoughPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(PropTradeConfirmActivity.this, 1f);

            }
        });
    }

    /**
     * Shows the prompt that the order is kept for a while. It shares popupClickListener, whose
     * tv_cancel case closes it and finishes the activity.
     */
    public void showOrderTipPopup(){
        if (orderTipPopup == null){
            // 初始化订单取消提示对话框
            orderTipPopup = new GiveUpPayPopup(PropTradeConfirmActivity.this, popupClickListener,"订单会保留一段时间，请尽快支付",null);
        }
        orderTipPopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(orderTipPopup, mTitleLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Shown when balance payment is chosen but the user has no payment password yet; confirm opens
     * VerifyPayPswCodeActivity with the user's phone and id.
     */
    public void showSetPayPasswordPopup(){
        if (setPasswordView == null){
            setPasswordView = LayoutInflater.from(PropTradeConfirmActivity.this).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tv_title = (TextView) setPasswordView.findViewById(R.id.tv_title);
        final TextView tv_cancel = (TextView) setPasswordView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) setPasswordView.findViewById(R.id.tv_confirm);
        tv_title.setText("请先设置安全密码");
        tv_confirm.setText("设置密码");
        tv_cancel.setText("取消");

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setPayPasswordPopup.dismiss();
                Bundle b = new Bundle();
                b.putString("phone", AppParamsUtils.getUserData().getPhone());
                b.putInt("userId", AppParamsUtils.getUserData().getUserid());
                
                navigator.startActivityWithArgs(VerifyPayPswCodeActivity.class, b);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setPayPasswordPopup.dismiss();

            }
        });
        AppUtils.setWindowAlpha(PropTradeConfirmActivity.this, 0.5f);
        if (setPayPasswordPopup == null) {
            // 初始化View
            double v = 0.8 * ScreenTools.getWindowsWidth(this);
            int width = (int) v;
            setPayPasswordPopup = new PopupWindow(setPasswordView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            setPayPasswordPopup.setAnimationStyle(R.style.Animation);
            setPayPasswordPopup.setTouchable(true);
            setPayPasswordPopup.setOutsideTouchable(false);
            // 设置背景颜色，让半透明显示
            setPayPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            // 设置PopupWindow显示的位置
            int dip2px = ScreenTools.dip2px(this, -100);
            // Centred on btn_pay and shifted up by 100 dp, further than the balance popup.
            setPayPasswordPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, dip2px);
            VdsAgent.showAtLocation(setPayPasswordPopup, btn_pay, Gravity.CENTER, 0, dip2px);

        } else if (setPayPasswordPopup != null) {
            // 设置PopupWindow显示的位置
            int dip2px = ScreenTools.dip2px(this, -100);
            setPayPasswordPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, dip2px);
            VdsAgent.showAtLocation(setPayPasswordPopup, btn_pay, Gravity.CENTER, 0, dip2px);
        }
        setPayPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(PropTradeConfirmActivity.this, 1f);

            }
        });
    }

    /**
     * Collects the payment password for a balance payment and pays as soon as entry completes, so
     * there is no separate confirm button.
     */
    public void showPayPasswordPopup(){
        if (payPasswordView == null){
            payPasswordView = LayoutInflater.from(PropTradeConfirmActivity.this).inflate(R.layout.pop_input_pay_psw, null);
        }
        ImageView iv_input_pay_psw_close  = (ImageView) payPasswordView.findViewById(R.id.iv_input_pay_psw_close);
        PayPsdInputView payview1 = (PayPsdInputView) payPasswordView.findViewById(R.id.payview);
        TextView tv_input_pay_psw_money = (TextView)payPasswordView.findViewById(R.id.tv_input_pay_psw_money);
        // Toggles the soft keyboard so the password view can take input straight away.
        KeyboardUtils.toggleSoftInput(this);
        // Shows the order amount from the created order, so the user sees what the password
        // authorises.
        tv_input_pay_psw_money.setText(createOrderResult.getData().getMoney()+"");
        iv_input_pay_psw_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Set before dismiss so the dismiss listener does not navigate a second time after
                // the toOrderDetails call here.
                passwordInputDone = true;
                KeyboardUtils.hideSoftInput(PropTradeConfirmActivity.this);
                toOrderDetails();
                payPasswordPopup.dismiss();

            }
        });
        payview1.clearInput();
        // Compared against an empty string; only inputFinished does anything beyond logging.
        payview1.setComparePassword("", new PayPsdInputView.PasswordInputListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                LogUtils.e(TAG, "兩次密碼輸入不同");
            }

            @Override
            public void onEqual(String psd) {
                LogUtils.e(TAG, "密碼想同");
            }

            @Override
            public void inputFinished(String psd) {
                passwordInputDone = true;
                //输入完毕
                LogUtils.e(TAG, "密碼输入完毕");
                // Pays with the entered password. payType is 5 on every route into this popup, so
                // the reply is handled by the balance branch of showPayResult.
                mPresenter.payOrder(createOrderResult.getData().getOrderId(),payType,psd);
                UpingLoader.showLoading(PropTradeConfirmActivity.this);
                payMethodPopup.dismiss();
                payPasswordPopup.dismiss();
            }
        });
        AppUtils.setWindowAlpha(PropTradeConfirmActivity.this, 0.5f);
        if (payPasswordPopup == null) {
            // 初始化View
            double v = 0.8 * ScreenTools.getWindowsWidth(this);
            int width = (int) v;
            payPasswordPopup = new PopupWindow(payPasswordView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            payPasswordPopup.setAnimationStyle(R.style.Animation);
            payPasswordPopup.setTouchable(true);
            payPasswordPopup.setOutsideTouchable(false);
            // 设置背景颜色，让半透明显示
            payPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            // 设置PopupWindow显示的位置
            int dip2px = ScreenTools.dip2px(this, -100);
            payPasswordPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, dip2px);
            VdsAgent.showAtLocation(payPasswordPopup, btn_pay, Gravity.CENTER, 0, dip2px);

        } else if (payPasswordPopup != null) {
            // 设置PopupWindow显示的位置
            int dip2px = ScreenTools.dip2px(this, -100);
            payPasswordPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, dip2px);
            VdsAgent.showAtLocation(payPasswordPopup, btn_pay, Gravity.CENTER, 0, dip2px);
        }
        // Closing the popup any other way, such as with back, counts as giving up and goes to
        // order details while an order id exists.
        payPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(PropTradeConfirmActivity.this, 1f);
                if(!passwordInputDone){
                    if(!TextUtils.isEmpty(createOrderResult.getData().getOrderId())){
                        passwordInputDone = false;
                        toOrderDetails();
                    }
                }
            }
        });
    }

    /**
     * Request code 2 is used for every web or URL payment started in showPayResult. Any return
     * from those screens goes to order details, whatever the resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2){
            toOrderDetails();
        }
    }

    /**
     * Dispatches on payType to start the chosen payment. 1 and 3 open WebActivity; 2, and 10 with
     * payModel 1, run the Alipay SDK; 4, and 9 with payModel 1, send a WeChat request; 5 handles
     * the balance result; 9 and 10 otherwise open a mini program or URL. A non-zero code only
     * shows the server message.
     */
    @Override
    public void showPayResult(final OrderPayResult orderPayResult) {
        //开始发起支付
        UpingLoader.stopLoading();
        if (orderPayResult.getCode() == 0){
            if (payType == 1){
                // Opens the payment URL in WebActivity for request code 2, so the return lands in
                // onActivityResult.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", orderPayResult.getData().getParam());
                intent.putExtra("order_id", orderPayResult.getData().getOrderId());
                startActivityForResult(intent, 2);
            } else if (payType == 2){
                //支付宝APP支付
                final Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {

                        // PayTask.payV2 blocks until the user finishes, so it runs on this
                        // background thread. The result map goes to payHandler with what = 1.
                        PayTask alipay = new PayTask(PropTradeConfirmActivity.this);
                        Map<String, String> result = alipay.payV2(orderPayResult.getData().getParam(), true);

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (payType == 3){
                //微信WAP支付
                if (CustomerServiceUtils.isWeChatInstalled(this)) {
                    //安装微信
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("url", orderPayResult.getData().getParam());
                    intent.putExtra("order_id", orderPayResult.getData().getOrderId());
                    startActivityForResult(intent, 2);
                } else {
                    //没安装微信
                    ToastUtils.showToast(this, "未安装微信！");
                }
            } else if (payType == 4) {
                //微信APP支付
                if (CustomerServiceUtils.isWeChatInstalled(this)) {
                    //安装微信
                    new WXTextObject();
                    // Fills the request from the server's signed reply: the app id is registered
                    // before sending, and the numeric timestamp is turned into a string.
                    PayReq req = new PayReq();
                    wxApi.registerApp(orderPayResult.getData().getAppId());
                    req.appId = orderPayResult.getData().getAppId();
                    req.sign = orderPayResult.getData().getSign();
                    req.partnerId = orderPayResult.getData().getMchId();
                    req.prepayId = orderPayResult.getData().getPrepayId();
                    req.packageValue = orderPayResult.getData().getPackageValue();
                    req.nonceStr = orderPayResult.getData().getNonceStr();
                    req.timeStamp = orderPayResult.getData().getTimestamp() + "";
                    // sendReq hands off to the WeChat app; nothing in this method waits for the
                    // outcome.
                    wxApi.sendReq(req);
                } else {
                    //没安装微信
                    ToastUtils.showToast(this, "未安装微信！");
                }
            } else if (payType == 5) {

                // Balance payment outcome: status 3 offers password re-entry. Status 1, 2 and any
                // other status end at order details, with 2 and others showing a message first.
                if (orderPayResult.getData().getStatus() == 3){
                    //密码错误
                    showWrongPasswordPopup();
                } else if (orderPayResult.getData().getStatus() == 1){
                    toOrderDetails();
                } else if (orderPayResult.getData().getStatus() == 2) {
                    //提示错误信息
                    ToastUtils.showToast(this, orderPayResult.getData().getMsg());
                    toOrderDetails();
                } else {
                    ToastUtils.showToast(this, orderPayResult.getMessage());
                    toOrderDetails();
                }
            } else if (payType == 9){
                // payModel 1 pays in the WeChat app, 3 via a mini program using the popup's
                // original selection, and anything else opens the URL for request code 2.
                if(orderPayResult.getData().getPayModel() == 1){
                    //微信支付
                    if (CustomerServiceUtils.isWeChatInstalled(this)) {
                        //安装微信
                        PayReq req = new PayReq();
                        wxApi.registerApp(orderPayResult.getData().getAppId());
                        req.appId = orderPayResult.getData().getAppId();
                        req.sign = orderPayResult.getData().getSign();
                        req.partnerId = orderPayResult.getData().getMchId();
                        req.prepayId = orderPayResult.getData().getPrepayId();
                        req.packageValue = orderPayResult.getData().getPackageValue();
                        req.nonceStr = orderPayResult.getData().getNonceStr();
                        req.timeStamp = orderPayResult.getData().getTimestamp() + "";
                        wxApi.sendReq(req);
                    } else {
                        //没安装微信
                        ToastUtils.showToast(this, "未安装微信！");
                    }
                }else if(orderPayResult.getData().getPayModel() == 3){
                    //微信小程序支付
                    CustomerServiceUtils.launchMiniProgramPay(this,orderPayResult.getData(),payMethodPopup.selectedType,"",3, -1);
                }else{//使用H5支付
                    CustomerServiceUtils.openUrlForResult(this, orderPayResult.getData().getParam(), 2);
                }

            } else if (payType == 10){
                // 支付宝手机客户端支付
                if(orderPayResult.getData().getPayModel() == 1){
                    // Same background-thread Alipay flow as payType 2, also reporting to
                    // payHandler with what = 1.
                    Thread payThread = new Thread(() -> {

                        PayTask alipay = new PayTask(PropTradeConfirmActivity.this);
                        Map<String, String> result = alipay.payV2(orderPayResult.getData().getParam(), true);

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    });
                    payThread.start();

                }else{
                    // Otherwise the payment URL is opened only when Alipay is installed; without
                    // it the user gets a message and stays here.
                    if (CustomerServiceUtils.isAlipayInstalled(this)) {
                        //安装支付宝

                        CustomerServiceUtils.openUrlForResult(this, orderPayResult.getData().getParam(), 2);

                    }else{
                        //没安装支付宝
                        ToastUtils.showToast(this, "未安装支付宝！");
                    }
                }

            }
        } else {
            ToastUtils.showToast(this, orderPayResult.getMessage());
        }

    }

    /**
     * Creates a fresh pay-method popup each time, passing whether the reply's value equals 1. It
     * is made non-focusable so the activity keeps key events, which onKeyDown needs to intercept
     * back.
     */
    @Override
    public void showIntResult(BaseIntResult data) {
        payMethodPopup = new PayMethodPopup(PropTradeConfirmActivity.this, createOrderResult, popupClickListener,data.getData() == 1);
        payMethodPopup.setFocusable(false);
        payMethodPopup.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(payMethodPopup, scrollView, Gravity.BOTTOM, 0, 0);
        // If the popup closes without payClicked set, the user is taken to order details for the
        // created order.
        payMethodPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(!payClicked){
                    if(!TextUtils.isEmpty(createOrderResult.getData().getOrderId()) ){
                        payClicked = false;
                        toOrderDetails();
                    }
                }
            }
        });

        // Shows the hint popup only once per install. The first_weixin_pay preference defaults to
        // true and is cleared right after.
        if (PreferencesUtils.getBoolean(PropTradeConfirmActivity.this, "first_weixin_pay",true)){
            showConfirmPayPopup();
            PreferencesUtils.putBoolean(PropTradeConfirmActivity.this, "first_weixin_pay",false);
        }
    }


    /**
     * While the pay-method popup is showing, back opens the keep-order prompt instead of leaving;
     * otherwise default handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if(payMethodPopup != null && payMethodPopup.isShowing()){
                showOrderTipPopup();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Prefills server and role only on code 0, overwriting whatever text the fields already hold.
     */
    @Override
    public void showRecentlySerRoles(PropLatelySerRoleResult data) {
        if (data == null){
            return;
        }
        if (data.getCode()==0){
            et_server.setText(data.getData().getInputServer());
            et_role.setText(data.getData().getInputRolename());
        }
    }

    /**
     * Stops the loader and opens the real-name verification popup.
     */
    @Override
    public void finishRefresh() {
        UpingLoader.stopLoading();
        // 展示可以开始认证的弹框
        showVerifyNamePopup();
    }

    /**
     * Closes the verification popup if it was built and shows the server message, whatever the
     * outcome.
     */
    @Override
    public void showBaseResult(BaseResult data) {
        if (verifyNamePopup != null){
            verifyNamePopup.dismiss();
        }
        ToastUtils.showToast(this, data.getMessage());
    }

    /**
     * Created during field initialisation on the main thread, so SDK results posted from
     * background threads are handled on the main thread here.
     */
    public Handler payHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Status "9000" counts as success. Both success and failure go to order
                    // details, with failure showing a message first.
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 支付成功，跳转到订单详情
                        toOrderDetails();

                    } else {
                        ToastUtils.showToast(PropTradeConfirmActivity.this, "支付失败！");
                        toOrderDetails();

                    }
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Shared by the pay-method popup and the keep-order prompt. The first two cases set payClicked
     * before anything can dismiss the method popup, so its dismiss listener does not also
     * navigate.
     */
    View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            switch (v.getId()) {
                case R.id.pop_cancel:
                    //点击空白取消支付
                    payClicked = true;
                    showOrderTipPopup();
                    break;

                case R.id.btn_pay:
                    //点击开始支付
                    payClicked = true;
                    // Remaps the popup's selection to the server's code: 1 and 2 swap, 5 becomes
                    // 4, 6 becomes 5, and other values pass through. For example, selection 6
                    // becomes balance payment 5.
                    payType = payMethodPopup.selectedType;
                    if(payType == 1){
                        payType = 2;
                    }else if(payType == 2){
                        payType = 1;
                    }else if(payType == 5){
                        payType = 4;
                    } else if (payType == 6){
                        payType = 5;
                    }

                    if (payType == 5){
                        // A paypwd of 0 means no payment password is set. Otherwise the balance
                        // must cover the order money, and equal counts as enough, e.g. balance 20
                        // and money 20 go to password entry.
                        if (AppParamsUtils.getUserData().getPaypwd() == 0){
                            //需要弹框设置密码
                            showSetPayPasswordPopup();
                        } else {
                            if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()){
                                showPayPasswordPopup();
                            }else {
                                //余额不足
                                showBalanceNotEnoughPopup();
                            }

                        }
                        // The method popup closes only after the follow-up popup is chosen, with
                        // payClicked already true.
                        payMethodPopup.dismiss();
                    }else {
                        //走正常支付流程
                        mPresenter.payOrder(createOrderResult.getData().getOrderId(),payType,"");
                        // The loader stays up until showPayResult stops it.
                        UpingLoader.showLoading(PropTradeConfirmActivity.this);
                        payMethodPopup.dismiss();
                    }
                    break;
                // Acts only when the keep-order prompt exists: it closes the prompt and finishes
                // the activity without opening order details.
                case com.dalsalor.buff.yingyongbao.R.id.tv_cancel:
                    if(orderTipPopup != null){
                        orderTipPopup.dismiss();
                        finish();
                    }
                    break;

            }
        }
    };

    /**
     * Handles the pay_finish event on the main thread and goes to order details, except when the
     * device model matches the checked string and PayStatus.flag is 1, the case onResume handles
     * instead.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "pay_finish")
    public void payFinish(int msg){
        if(!(Build.MODEL.contains("OPPO R9") && PayStatus.flag == 1)){
            toOrderDetails();
        }
    }

    /**
     * Shown when balance payment replies with status 3. Retry reopens the password popup, and the
     * other button opens VerifyPayPswCodeActivity.
     */
    public void showWrongPasswordPopup(){
        if (wrongPasswordView == null){
            wrongPasswordView = LayoutInflater.from(PropTradeConfirmActivity.this).inflate(R.layout.pop_only_display_title, null);
        }
        TextView tv_title = (TextView) wrongPasswordView.findViewById(R.id.tv_title);
        final TextView tv_cancel = (TextView) wrongPasswordView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        final TextView tv_confirm = (TextView) wrongPasswordView.findViewById(R.id.tv_confirm);
        tv_title.setText("支付密码错误");
        tv_confirm.setText("重新输入");
        tv_cancel.setText("忘记密码");

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                wrongPasswordPopup.dismiss();
                showPayPasswordPopup();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                wrongPasswordPopup.dismiss();
                Bundle b = new Bundle();
                b.putString("phone", AppParamsUtils.getUserData().getPhone());
                b.putInt("userId", AppParamsUtils.getUserData().getUserid());
                
                navigator.startActivityWithArgs(VerifyPayPswCodeActivity.class, b);

            }
        });
        AppUtils.setWindowAlpha(PropTradeConfirmActivity.this, 0.5f);
        if (wrongPasswordPopup == null) {
            // 初始化View
            double v = 0.8 * ScreenTools.getWindowsWidth(this);
            int width = (int) v;
            wrongPasswordPopup = new PopupWindow(wrongPasswordView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            wrongPasswordPopup.setAnimationStyle(R.style.Animation);
            wrongPasswordPopup.setTouchable(true);
            wrongPasswordPopup.setOutsideTouchable(false);
            // 设置背景颜色，让半透明显示
            wrongPasswordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            // 设置PopupWindow显示的位置
            int dip2px = ScreenTools.dip2px(this, -40);
            wrongPasswordPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, dip2px);
            VdsAgent.showAtLocation(wrongPasswordPopup, btn_pay, Gravity.CENTER, 0, dip2px);

        } else if (wrongPasswordPopup != null) {
            // 设置PopupWindow显示的位置
            int dip2px = ScreenTools.dip2px(this, -40);
            wrongPasswordPopup.showAtLocation(btn_pay, Gravity.CENTER, 0, dip2px);
            VdsAgent.showAtLocation(wrongPasswordPopup, btn_pay, Gravity.CENTER, 0, dip2px);
        }
        wrongPasswordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(PropTradeConfirmActivity.this, 1f);
            }
        });
    }


    /**
     * Opens details for the stored orderId and finishes this activity, so returning from details
     * does not land back here.
     */
    private void toOrderDetails() {
        Intent i=new Intent(this, PropTradeDetailsActivity.class);
        i.putExtra("orderId", orderId);
        startActivity(i);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For that device model with flag 1, navigation happens on return to this screen. The flag
        // is cleared to 0 on every resume, so the special case applies to a single resume.
        if (Build.MODEL.contains("OPPO R9") && PayStatus.flag == 1){
            toOrderDetails();
        }
        PayStatus.flag = 0;
    }

    /**
     * Collects name and ID number for real-name verification and submits them through the
     * presenter.
     */
    public void showVerifyNamePopup(){
        if (verifyNameView == null){
            verifyNameView = LayoutInflater.from(PropTradeConfirmActivity.this).inflate(R.layout.pop_verified_name, null);
        }
        // Bounds must be set here because setCompoundDrawables draws with the drawable's own
        // bounds, and without them the arrow would not appear.
        if (arrowUpDrawable == null){
            arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up_blue);
            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        }

        if (arrowDownDrawable == null){
            arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down_blue);
            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        }
        EditText et_name = (EditText) verifyNameView.findViewById(R.id.et_name);
        EditText et_card = (EditText) verifyNameView.findViewById(R.id.et_card);
        Button btn_cancel = (Button) verifyNameView.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button) verifyNameView.findViewById(R.id.btn_confirm);
        LinearLayout ll_tip = (LinearLayout) verifyNameView.findViewById(R.id.ll_tip);
        TextView tv_tip = (TextView) verifyNameView.findViewById(R.id.tv_tip_close);
        tv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Toggles the detail tip between shown and hidden, swapping its label and arrow
                // each time.
                if(ll_tip.getVisibility() == View.VISIBLE){
                    ll_tip.setVisibility(View.GONE);
                    tv_tip.setText("查看详情");
                    tv_tip.setCompoundDrawables(null,null,arrowDownDrawable,null);
                } else if (ll_tip.getVisibility() == View.GONE){
                    ll_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("点击收起");
                    tv_tip.setCompoundDrawables(null,null,arrowUpDrawable,null);
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                verifyNamePopup.dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Both fields are required. The name needs at least 2 characters and the ID at
                // least 18, e.g. 17 is rejected while 18 passes on to verifyRealName; longer input
                // is not blocked here.
                if (StringUtil.isEmpty(et_card.getText().toString()) || StringUtil.isEmpty(et_name.getText().toString())){
                    ToastUtils.showToast(PropTradeConfirmActivity.this, "请输入姓名和身份证号");
                    return;
                } else {
                    if(et_name.getText().toString().length() < 2){
                        ToastUtils.showToast(PropTradeConfirmActivity.this, "请输入您的真实姓名");
                        return;
                    }
                    if (et_card.getText().toString().length() < 18){
                        ToastUtils.showToast(PropTradeConfirmActivity.this, "请输入正确的身份证号");
                        return;
                    }

                    mPresenter.verifyRealName(et_name.getText().toString(), et_card.getText().toString());
                }
            }
        });
        AppUtils.setWindowAlpha(PropTradeConfirmActivity.this, 0.5f);
        if (verifyNamePopup == null) {
            // 初始化View
            double v = 0.88 * ScreenTools.getWindowsWidth(this);
            // This popup is wider than the others, at 88% of the window width, e.g. 1080 px gives
            // 950.
            int width = (int) v;
            verifyNamePopup = new PopupWindow(verifyNameView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            verifyNamePopup.setAnimationStyle(R.style.Animation);
            verifyNamePopup.setTouchable(true);
            verifyNamePopup.setOutsideTouchable(false);
            // 设置背景颜色，让半透明显示
            verifyNamePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            // 设置PopupWindow显示的位置
            verifyNamePopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(verifyNamePopup, mTitleLayout, Gravity.CENTER, 0, 0);

        } else if (verifyNamePopup != null) {
            // 设置PopupWindow显示的位置
            verifyNamePopup.showAtLocation(mTitleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(verifyNamePopup, mTitleLayout, Gravity.CENTER, 0, 0);
        }
        // Dimming is applied again after showing; the dismiss listener below resets full opacity.
        AppUtils.setWindowAlpha(PropTradeConfirmActivity.this, 0.5f);
        verifyNamePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(PropTradeConfirmActivity.this, 1f);

            }
        });
    }


    /**
     * Empty; initData calls it last.
     */
    public void initViews() {

    }


}
