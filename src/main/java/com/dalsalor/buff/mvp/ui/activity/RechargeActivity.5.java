package com.dalsalor.buff.mvp.ui.activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.buff.mvp.model.entity.CheckUserResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateResult;
import com.dalsalor.buff.mvp.model.entity.OrderInfoResult;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.model.entity.RechargeMsgResult;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the recharge form. Which inputs are required and what order is created depend on
 * rechargeType and platformId.
 */
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView,AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener {

    @BindView(R.id.bt_bind_acc)
    Button bt_bind_acc;

    @BindView(R.id.et_username)
    EditText etUsername;

    @BindView(R.id.et_tencent_password)
    EditText et_tencent_password;

    @BindView(R.id.et_tencent_area)
    EditText et_tencent_area;

    @BindView(R.id.et_tencent_role_name)
    EditText et_tencent_role_name;

    @BindView(R.id.et_tencent_remark)
    EditText et_tencent_remark;

    @BindView(R.id.tv_tencent_change)
    TextView tv_tencent_change;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.et_area)
    EditText etArea;

    @BindView(R.id.et_role_name)
    EditText etRoleName;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.et_contact)
    EditText etContact;

    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.tv_select_price)
    TextView tv_select_price;


    @BindView(R.id.iv_loading)
    ImageView iv_loading;


    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;

    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;

    @BindView(R.id.ll_vip_rebate)
    LinearLayout ll_vip_rebate;

    @BindView(R.id.btn_finish)
    TextView btn_finish;

    @BindView(R.id.btn_pay)
    Button btn_pay;

    @BindView(R.id.iv_upload)
    ImageView iv_upload;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;


    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @BindView(R.id.tv_account_help)
    TextView tv_account_help;

    @BindView(R.id.tv_attention)
    TextView tv_attention;


    /**
     * This holds the uploaded image reference passed to the preview. It is cleared to null when
     * the image is deleted.
     */
    String accountName;
    /**
     * This is sent as the last argument of both checkUser and createOrder.
     */
    String account;
    /**
     * This is sent as the pay type in createOrder and also acts as the has-image flag for
     * iv_upload. The delete button resets it to 0.
     */
    int selectedPayType = 0;
    Animation loadingAnimation;

    public int platformId;
    public int pfgameId;

    boolean hasChecked = false;

    float discountRate = 0;

    /**
     * This selects the validation branch on btn_pay. Types 5 and 6 are tracked as recharge type 2
     * and all others as type 1.
     */
    int rechargeType;

    /**
     * 充值信息
     */
    RechargeInfoEntity rechargeInfo;

    /**
     * 初次充值时的返利信息
     */
    GetRebateResult rebateResult;

    /**
     * 充值初始化信息
     */
    RechargeInitResult rechargeInitResult;

    /**
     * 账号检查结果信息
     */
    CheckUserResult checkUserResult;

    /**
     * 为true时不可更改充值游戏
     */
    boolean isPaid = false;

    /**
     * 检查被选择账号
     */
    CheckUserResult.DataListBean selectedAccount;

    /**
     * 账号检查结果信息
     */
    CheckGetAccountResult accountCheckResult;

    /**
     * 充值金额须为该值的倍数
     */
    int multiple = 0;

    /**
     * 创建订单返回信息
     */
    CreateOrderResult createOrderResult;

    /**
     * This must be non-null for the coupon row to open the coupon list.
     */
    SelectCouponResult selectedCoupon;
    int discountType = 0;
    int discountType2;

    /**
     * Its id is sent with the order, or 0 when it is null.
     */
    SelectCouponResult.DataSuitListBean selectedCoupon2;

    RechargeMsgResult rechargeMsg;

    /**
     * This is sent to checkUser only for platform 12; it stays -1 until set.
     */
    int baiduId = -1;

    /**
     * 0 makes tv_attention start a follow query; any other value asks to cancel.
     */
    int attentionState = 0;

    /**
     * This is the source of the account and password copied to the clipboard.
     */
    OrderInfoResult orderInfo;

    PopupWindow payResultWindow;

    View contentView;

    /**
     * This is the single click handler for every view bound below; the view id selects the action.
     */
    @Instrumented
    @OnClick({R.id.ll_select_price,R.id.btn_pay, R.id.iv_upload, R.id.iv_delete, R.id.iv_tencent_remark,
            R.id.ll_vip, R.id.ll_coupon, R.id.tv_account_help, R.id.iv_remark,R.id.bt_bind_acc,
            R.id.ll_vip_rebate, R.id.bt_pay_blue, R.id.ll_check_warning, R.id.tv_attention,R.id.tv_tencent_change,R.id.btn_finish,
            R.id.tv_qq_copy,R.id.tv_psw_copy,R.id.rl_game})
    public void onClick(View v) {
        // The click is reported to VdsAgent before the switch dispatches it.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.ll_select_price:
                if(rechargeType==2){
                    if(StringUtil.isEmpty(etUsername.getText().toString())){
                        ToastUtils.show(this,"请输入账号");
                        return;
                    }

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden first so the popup is not covered by it.
                    imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    showCouponPopup();

                    // The popup is shown even when no game or platform is set, but the account
                    // check needs both ids to be non-zero.
                    if(pfgameId==0){
                        return;
                    }
                    if(platformId==0){
                        return;
                    }
                    // Clearing the previous result makes btn_pay answer "checking account" until
                    // the presenter delivers a new one. It also forces the user to pick an account
                    // again.
                    checkUserResult = null;
                    selectedAccount = null;

                    iv_loading.setVisibility(View.VISIBLE);
                    iv_loading.startAnimation(loadingAnimation);
                    // Only platform 12 sends baiduId; every other platform sends 0 in that
                    // position.
                    if (platformId == 12) {
                        mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, baiduId,"", account);
                    }else{
                        mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId,0,"", account);
                    }
                }
                break;
            case R.id.bt_bind_acc:
                AccountUtils.prepareVipPage(this);
                Intent intent = new Intent(this, VipWebActivity.class);
                launchActivity(intent);
                break;

            case R.id.bt_pay_blue:
                // Platforms 8, 13, 18 and 21 go to typed feedback pages and return early. All
                // other platforms fall through to the generic feedback page below.
                if (platformId == 8 || platformId == 21 || platformId == 13 || platformId == 18) {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("label", "订单号");
                        jsonObject.put("value", createOrderResult.getData().getOrderId());
                        jsonArray.put(jsonObject);

                        JSONObject jsonObject3 = new JSONObject();
                        jsonObject3.put("label", "订单异常原因");
                        jsonObject3.put("value", "");
                        jsonArray.put(jsonObject3);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The platform-to-feedback-type mapping is 8 to 1, 13 to 11, 18 to 3 and 21 to
                    // 2.
                    if (platformId == 8){
                        ActivityNavigator.openFeedbackByType(this, 1);
                    } else if (platformId == 13) {
                        ActivityNavigator.openFeedbackByType(this, 11);
                    } else if (platformId == 18) {
                        ActivityNavigator.openFeedbackByType(this, 3);
                    } else if (platformId == 21) {
                        ActivityNavigator.openFeedbackByType(this, 2);
                    } else if (platformId == 6) {
                        ActivityNavigator.openFeedback(this, "充值", false, null);
                    } else {
                        ActivityNavigator.openFeedback(this, "充值", false, null);
                    }
                    return;
                }
                ActivityNavigator.openFeedbackPage(this, "充值界面", platformId);
                break;

            // The checks run in a fixed order: game loaded, account typed, account check returned,
            // account chosen, then per-type fields. Every rejection logs Buff_commit_result 2 and
            // returns before any order is created.
            case R.id.btn_pay:
                if (rechargeInitResult == null) {
                    ToastUtils.show(this, "请选择游戏");

                    GrowingIO growingIO = GrowingIO.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        TrackingUtils.putCommonProperties(this,jsonObject);
                        // Buff_recharge_type is 2 for recharge types 5 and 6 and 1 for all others.
                        // The same mapping is repeated in every event below.
                        jsonObject.put("Buff_recharge_type", rechargeType==5||rechargeType==6?2:1);
                        jsonObject.put("Buff_platfromId", platformId);
                        jsonObject.put("Buff_game_id",pfgameId);
                        jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                        jsonObject.put("Buff_commit_result", 2);
                        growingIO.track("recharge_commit_num", jsonObject);
                        LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    return;
                }
                // Type 7 may order without a typed game account; every other type needs etUsername
                // filled.
                if(!StringUtil.isEmpty(etUsername.getText().toString()) || rechargeType == 7){

                }else{
                    ToastUtils.show(this, "请输入游戏账号");

                    GrowingIO growingIO = GrowingIO.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        TrackingUtils.putCommonProperties(this,jsonObject);
                        jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                        jsonObject.put("Buff_platfromId",platformId);
                        jsonObject.put("Buff_game_id",pfgameId);
                        jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                        jsonObject.put("Buff_commit_result", 2);
                        growingIO.track("recharge_commit_num", jsonObject);
                        LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    return;
                }
                if(checkUserResult==null){
                    ToastUtils.show(this, "正在检查账号");

                    GrowingIO growingIO = GrowingIO.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        TrackingUtils.putCommonProperties(this,jsonObject);
                        jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                        jsonObject.put("Buff_platfromId",platformId);
                        jsonObject.put("Buff_game_id",pfgameId);
                        jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                        jsonObject.put("Buff_commit_result", 2);
                        growingIO.track("recharge_commit_num", jsonObject);
                        LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    return;
                }
                // The account check has returned but no account is chosen yet. After logging the
                // rejected click, reopen the popup that matches the last check status. Status 0
                // opens the order popup, 1 opens the recharge or coupon popup, and 2 opens the
                // check popup. Any other status, or no check result, does nothing more.
                if(selectedAccount==null){

                    GrowingIO growingIO = GrowingIO.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        TrackingUtils.putCommonProperties(this,jsonObject);
                        jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                        jsonObject.put("Buff_platfromId",platformId);
                        jsonObject.put("Buff_game_id",pfgameId);
                        jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                        jsonObject.put("Buff_commit_result", 2);
                        growingIO.track("recharge_commit_num", jsonObject);
                        LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    if(accountCheckResult==null){
                        return;
                    }

                    if(accountCheckResult.getData().getStatus()==0){
                        showOrderPopup();
                    }else if(accountCheckResult.getData().getStatus()==1){
                        if(rechargeInitResult.getData().getPlatformId()==21){
                            showCouponPopup2();
                        }else {
                            showRechargePopup();
                        }
                    }else if(accountCheckResult.getData().getStatus()==2){
                        showCheckAccountPopup(accountCheckResult);
                    }
                } else {
                    // Each rechargeType validates its own fields before ordering. Types 1, 4, 3
                    // and 7 read an integer amount from etPrice. Type 2 reads the chosen price as
                    // a float from tv_select_price. Types 5, 6 and 8 send order type 2 with login
                    // details; the others send 1 with empty strings.
                    switch (rechargeType){
                        case 1:
                        case 4:
                            if(StringUtil.isEmpty(etPrice.getText().toString())){
                                ToastUtils.show(this,"请输入充值金额");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            // The loader is shown before the request so the user cannot resubmit
                            // while the order is being created.
                            UpingLoader.showLoading(this);
                            // The coupon id is 0 when no coupon is selected. The last argument is
                            // the account field, not the typed username.
                            mPresenter.createOrder(
                                    selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Integer.parseInt(etPrice.getText().toString()),
                                    1,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    selectedCoupon2!=null?selectedCoupon2.getId():0,
                                    selectedPayType,
                                    this.account
                            );
                            break;
                        case 2:
                            if(StringUtil.isEmpty(tv_select_price.getText().toString())){
                                ToastUtils.show(this,"请选择充值金额");

                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                return;
                            }

                            UpingLoader.showLoading(this);
                            // The selected price can carry decimals, so it is parsed as a float
                            // here, unlike the other types.
                            mPresenter.createOrder(
                                    selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Float.parseFloat(tv_select_price.getText().toString()),
                                    1,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    selectedCoupon2!=null?selectedCoupon2.getId():0,
                                    selectedPayType,
                                    this.account
                            );
                            break;
                        case 3:
                            if(StringUtil.isEmpty(etPrice.getText().toString())){
                                ToastUtils.show(this,"请输入充值金额");

                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                return;
                            }
                            // The amount must be an exact multiple of multiple. With multiple 10,
                            // an input of 25 leaves remainder 5 and is rejected, while 30 passes.
                            if(Integer.parseInt(etPrice.getText().toString())%multiple!=0){
                                ToastUtils.show(this,"请输入"+multiple+"的倍数");

                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                return;
                            }

                            UpingLoader.showLoading(this);
                            mPresenter.createOrder(
                                    selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Integer.parseInt(etPrice.getText().toString()),
                                    1,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    selectedCoupon2!=null?selectedCoupon2.getId():0,
                                    selectedPayType,
                                    this.account
                            );
                            break;
                        case 7:
                            if(StringUtil.isEmpty(etPrice.getText().toString())){

                                ToastUtils.show(this,"请输入充值金额");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                return;
                            }

                            // This is the first-charge minimum from the rebate data. With a
                            // tipMoney of 6, an input of 5 is rejected and 6 is accepted.
                            if(!(Integer.parseInt(etPrice.getText().toString())>=rebateResult.getData().getTipMoney())){
                                ToastUtils.show(this,"首充不得低于 ¥"+rebateResult.getData().getTipMoney());
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }
                            UpingLoader.showLoading(this);

                            mPresenter.createOrder(
                                    selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Integer.parseInt(etPrice.getText().toString()),
                                    1,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    selectedCoupon2!=null?selectedCoupon2.getId():0,
                                    selectedPayType,
                                    this.account
                            );
                            break;
                        case 5:
                        case 6:
                            if(StringUtil.isEmpty(etPassword.getText().toString())){
                                ToastUtils.show(this,"请输入密码");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            if(StringUtil.isEmpty(etArea.getText().toString())){
                                ToastUtils.show(this,"请输入区服信息");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            if(StringUtil.isEmpty(etRoleName.getText().toString())){
                                ToastUtils.show(this,"请输入角色名称");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            UpingLoader.showLoading(this);
                            // For types 5 and 6 the chosen account is sent twice: once as the
                            // recharge account and once as the login account, followed by the
                            // password, area, role and remark.
                            mPresenter.createOrder(
                                    selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Integer.parseInt(etPrice.getText().toString()),
                                    2,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    selectedAccount.getAccount(),
                                    etPassword.getText().toString(),
                                    etArea.getText().toString(),
                                    etRoleName.getText().toString(),
                                    etRemark.getText().toString(),
                                    "",
                                    selectedCoupon2!=null?selectedCoupon2.getId():0,
                                    selectedPayType,
                                    this.account
                            );
                            break;

                        case 8:
                            if (StringUtil.isEmpty(et_tencent_password.getText().toString())) {
                                ToastUtils.show(this, "请输入密码");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            if (StringUtil.isEmpty(et_tencent_area.getText().toString())) {
                                ToastUtils.show(this, "请输入区服信息");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            if (StringUtil.isEmpty(et_tencent_role_name.getText().toString())) {
                                ToastUtils.show(this, "请输入角色名称");
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }

                            if(StringUtil.isEmpty(etPrice.getText().toString())){
                                ToastUtils.show(this,"请输入充值金额");

                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                return;
                            }

                            // This is the same first-charge minimum as type 7, checked after the
                            // login fields and the amount are filled.
                            if(!(Integer.parseInt(etPrice.getText().toString())>=rebateResult.getData().getTipMoney())){
                                ToastUtils.show(this,"首充不得低于 ¥"+rebateResult.getData().getTipMoney());
                                GrowingIO growingIO = GrowingIO.getInstance();
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    TrackingUtils.putCommonProperties(this,jsonObject);
                                    jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                                    jsonObject.put("Buff_platfromId",platformId);
                                    jsonObject.put("Buff_game_id",pfgameId);
                                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                                    jsonObject.put("Buff_commit_result", 2);
                                    growingIO.track("recharge_commit_num", jsonObject);
                                    LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                return;
                            }
                            UpingLoader.showLoading(this);

                            // Only type 8 sends the contact field, and it uses the
                            // tencent-specific inputs instead of the generic ones.
                            mPresenter.createOrder(selectedAccount.getChannel(),
                                    selectedAccount.getAccount(),
                                    rechargeInfo.getGamename(),
                                    Integer.parseInt(etPrice.getText().toString()),
                                    2,
                                    rechargeInfo.getPfgameId(),
                                    rechargeInfo.getPlatformId(),
                                    selectedAccount.getChannelname(),
                                    selectedAccount.getOtherAccount(),
                                    selectedAccount.getAccount(),
                                    et_tencent_password.getText().toString(),
                                    et_tencent_area.getText().toString(),
                                    et_tencent_role_name.getText().toString(),
                                    et_tencent_remark.getText().toString(),
                                    etContact.getText().toString(),
                                    selectedCoupon2 != null ? selectedCoupon2.getId() : 0,
                                    selectedPayType,
                                    this.account);
                            break;
                    }

                    // This is reached only when no check inside the switch returned, so it records
                    // Buff_commit_result 1. The rejected paths above record 2.
                    GrowingIO growingIO = GrowingIO.getInstance();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        TrackingUtils.putCommonProperties(this,jsonObject);
                        jsonObject.put("Buff_recharge_type",rechargeType==5||rechargeType==6?2:1);
                        jsonObject.put("Buff_platfromId",platformId);
                        jsonObject.put("Buff_game_id",pfgameId);
                        jsonObject.put("Buff_game_name",rechargeInfo.getGamename());
                        jsonObject.put("Buff_commit_result", 1);
                        growingIO.track("recharge_commit_num", jsonObject);
                        LogUtils.d("GrowIO", "充值页-充值按钮-点击数");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                }
                break;
            case R.id.btn_finish:
                // Finishing after opening the record page means Back does not return to this form.
                Intent intent2 = new Intent(this,RechargeRecordActivity.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.iv_upload:
                // The delete button resets selectedPayType to 0 together with accountName, so 0
                // here means no image is held and the gallery is opened. Any other value opens a
                // preview of accountName instead.
                if(selectedPayType==0){
                    // This picks a single compressed image cropped to a 1:1 ratio, with the camera
                    // allowed. The result comes back under request code 188.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .compress(true)
                            .isCamera(true)
                            .previewEggs(true)
                            .withAspectRatio(1,1)
                            .forResult(188);
                    return;
                }
                ArrayList<String> list  = new ArrayList<>();
                list.add(accountName);
                Bundle bundle  = new Bundle();
                // These keys are read by ViewBigImageActivity and must stay spelled exactly as
                // written.
                bundle.putInt("selet",1);
                bundle.putInt("code",0);
                bundle.putStringArrayList("imageuri",list);

                Intent intent1 = new Intent(this,ViewBigImageActivity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);

                break;

            case R.id.iv_delete:
                // These lines undo an upload: hide the delete button, drop the image, reset the
                // flag and restore the placeholder.
                iv_delete.setVisibility(View.GONE);
                accountName = null;
                selectedPayType = 0;
                iv_upload.setImageResource(R.drawable.bg_upload_img_welfare);
                break;

            case R.id.ll_coupon:

                // The coupon list opens only once an amount is entered and coupon data has loaded.
                if(StringUtil.isEmpty(etPrice.getText().toString()))
                    return;
                if(selectedCoupon==null)
                    return;
                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject jsonObject = new JSONObject();
                    TrackingUtils.putCommonProperties(this,jsonObject);
                    jsonObject.put("Buff_platfromId",platformId);
                    jsonObject.put("Buff_game_id",pfgameId);
                    jsonObject.put("Buff_game_name",rechargeInfo.getGamename());

                    growingIO.track("recharge_coupon_clicks", jsonObject);
                    LogUtils.d("GrowIO", "充值页-优惠券栏-点击数");
                }catch (JSONException e){
                    e.printStackTrace();
                }

                // The list gets the platform, the typed account, the game and the amount as an
                // int. Its result returns under request code 3.
                Intent intent3 = new Intent(this, VoucherSelectListActivity.class);
                intent3.putExtra("platformId",platformId);
                intent3.putExtra("account",etUsername.getText().toString());
                intent3.putExtra("gameId",pfgameId);
                if(StringUtil.isEmpty(etPrice.getText().toString())){
                    intent3.putExtra("money",0);
                }else{
                    intent3.putExtra("money",Integer.parseInt(etPrice.getText().toString()));
                }
                startActivityForResult(intent3,3);
                break;


            case R.id.ll_vip_rebate:
                showVipTipPopup();
                break;

            case R.id.ll_vip:
                // Both callbacks are empty, so the dialog only informs the user and changes no
                // state.
                DialogUtils.showTipDialog(this, "什么是无限首充", titleLayout, new ConfirmCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }
                }, "玩家在BUFF手游中针对某游戏的某游戏账号（每个游戏限1个游戏账号）进行首次充值享有首充折扣，而获取该特权后，当天针对该游戏的该游戏账号后续充值可持续享受首充折扣。\n" +
                        "针对部分游戏存在充值次数限制的，具体充值次数以该游戏情况为准。", "", "我知道了");
                break;

            case R.id.iv_remark:
                GrowingIO growingIO2 = GrowingIO.getInstance();
                try {
                    JSONObject jsonObject = new JSONObject();
                    TrackingUtils.putCommonProperties(this,jsonObject);
                    jsonObject.put("Buff_platfromId",platformId);
                    growingIO2.track("recharge_remark_help_button_clicks", jsonObject);
                    LogUtils.d("GrowIO", "充值页-备注栏引导按钮-点击数");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                showScreenshotTipPopup(rechargeMsg);

                break;

            case R.id.iv_tencent_remark:
                showTencentDetailPopup();
                break;

            case R.id.tv_account_help:
                GrowingIO growingIO1 = GrowingIO.getInstance();
                try {
                    JSONObject jsonObject = new JSONObject();
                    TrackingUtils.putCommonProperties(this,jsonObject);
                    jsonObject.put("Buff_platfromId",platformId);
                    growingIO1.track("recharge_account_help_button_clicks", jsonObject);
                    LogUtils.d("GrowIO", "充值页-账号栏引导按钮-点击数");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // The help click is logged even when no game is loaded, but the popup needs the
                // init data.
                if (rechargeInitResult == null)
                    return;

                showAccountHelpPopup();
                break;

            // Platform 18 never opens the check popups from the warning row.
            case R.id.ll_check_warning:
                if (platformId == 18)
                    return;

                // The popups open only after a successful account check (code 0). The null guards
                // let a tap before any data arrives do nothing.
                if (checkUserResult != null && checkUserResult.getCode() == 0) {

                    if (accountCheckResult != null && accountCheckResult.getData() != null) {
                        if (accountCheckResult.getData().getStatus() == 0) {
                            showOrderPopup();
                        } else if (accountCheckResult.getData().getStatus() == 1) {
                            if (rechargeInitResult == null || rechargeInitResult.getData() == null)
                                return;
                            if (rechargeInitResult.getData().getPlatformId() == 21) {
                                showCouponPopup2();
                            } else {
                                showRechargePopup();
                            }
                        } else if (accountCheckResult.getData().getStatus() == 2) {
                            showCheckAccountPopup(accountCheckResult);
                        }
                    }

                }
                break;

            case R.id.tv_psw_copy:
                // In both branches the same text goes onto the clipboard. The cast to
                // android.text.ClipboardManager works because android.content.ClipboardManager
                // extends it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // orderInfo must already be loaded; the copied password comes from it.
                    cmb.setText(orderInfo.getData().getInputPassword());
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, orderInfo.getData().getInputPassword());
                    clipboard.setPrimaryClip(clip);
                }

                ToastUtils.show(this, "已复制");

                break;

            case R.id.tv_qq_copy:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied account also comes from the loaded orderInfo.
                    cmb.setText(orderInfo.getData().getInputAccount());
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, orderInfo.getData().getInputAccount());
                    clipboard.setPrimaryClip(clip);
                }

                ToastUtils.show(this, "已复制");
                break;

            case R.id.tv_attention:
                if (rechargeInitResult == null)
                    return;
                // attentionState 0 starts a follow query. Any other value asks the user to confirm
                // first.
                if (attentionState == 0) {
                    // All three ids come from the init result, so this needs rechargeInitResult to
                    // hold data.
                    mPresenter.queryClassifyGame(rechargeInitResult.getData().getClassifygameId(), rechargeInitResult.getData().getPlatformId(), rechargeInitResult.getData().getPfgameId());
                } else {
                    DialogUtils.showLayoutDialog(this, R.layout.pop_cancel_attention_tip, "取消关注", titleLayout, new ConfirmCallback() {

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            //取消关注
                            mPresenter.getClassifyGameList(rechargeInitResult.getData().getClassifygameId());
                        }
                    }, false, "");
                }
                break;


            case R.id.tv_tencent_change:
                // Switching accounts needs a check result to choose from.
                if (checkUserResult == null)
                    return;

                showAccountSelectPopup();
                break;


            case R.id.rl_game:
                // The click is logged even when isPaid blocks the game change.
                GrowingIO growingIO3 = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                TrackingUtils.putCommonProperties(this,jsonObject);
                growingIO3.track("recharge_page_change_game_btn_clicks",jsonObject);
                LogUtils.d("GrowIO", "充值页-更换游戏按钮-点击数");
                if (!isPaid) {
                    // The game picker returns under request code 1. It is not opened once isPaid
                    // is true.
                    startActivityForResult(new Intent(this, RechargeGameSearchActivity.class), 1);
                }
                break;
        }
    }

}
