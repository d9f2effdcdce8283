package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.GsonUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.RechargeErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.dalsalor.compat_component.mvp.presenter.RechargeResultConsumer;
import com.dalsalor.compat_component.mvp.ui.dialog.RechargeTipDialog;
import com.dalsalor.data_component.bean.RechargeParams;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import app.contract.RechargeOrderModel;
import app.contract.RechargeView2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.popup.ChildAccountPopup;
import app.popup.TencentChildAccountPopup;
import tracking.TrackingHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {

    public static final int PAGE_FLAG = 0;

    @BindView(6954) TextView rebate;
    public GetRebateResult rebateResult;
    @BindView(5971) EditText etArea;
    @BindView(5979) EditText etContact;
    @BindView(5997) EditText etPassword;
    @BindView(5999) EditText etPrice;
    @BindView(6010) EditText etRoleName;
    @BindView(6019) EditText etUsername;
    @BindView(6008) EditText etRemark;
    @BindView(7493) TextView tv_coupon_info;
    @BindView(6446) LinearLayout llCheckWarning;
    @BindView(7498) TextView tv_coupon_tip;
    @BindView(5767) Button btn_pay;
    @BindView(7393) TextView tv_account_help;
    @BindView(7812) TextView tvRebate;
    @BindView(7772) TextView tvPrice;
    @BindView(6544) LinearLayout ll_price;
    @BindView(6588) LinearLayout ll_vip;
    @BindView(6589) LinearLayout ll_vip_rebate;
    @BindView(6276) ImageView iv_loading;
    @BindView(8035) View v4;
    @BindView(7854) TextView tv_save_way;

    public Animation loadingAnimation;
    @BindView(7324) TitleLayout titleLayout;

    @Autowired
    public RechargeParams rechargeParams;//充值页接收参数

    /**
     * 新的充值信息页
     */
    public RechargeInitResult initResult;
    public CheckUserResult checkUserResult;
    /**
     * 子账号信息
     */
    public CheckUserResult.DataListBean selectedAccount;
    /**
     * 充值优惠券信息
     */
    public SelectCouponResult.DataSuitListBean selectedCoupon;
    public int pfgameId, platformId;
    /**
     * Values used here: 5 and 6 check the account with the password, and 5 requires one. 7 skips
     * account checks and the resets on account edits. 8 keeps the last check result when checking
     * again.
     */
    public int rechargeType;

    public String extraInfo;

    /**
     * GlideOptions对象
     */
    public RequestOptions glideOptions;

    public RechargeTipDialog tipDialog;

    /**
     * 来源渠道
     */
    @Autowired
    public int channel = 0;

    /**
     * A non-empty list makes the account field offer its history.
     */
    public final ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();
    public RechargeInfoEntity rechargeInfo;

    /**
     * 折扣或者返利比例
     */
    public float discountRate = 0.f;
    public boolean canChangeGame = false;
    //折扣比例类型 0默认，1为折扣，2为返利
    public int amountType = 0;
    public boolean hideVipOnSuccess = false;
    public boolean isPaying = false;

    // 当前获得焦点的输入区域标识
    public int focusState = 0;

    public int bizType = 0;

    /**
     * This stays -1 unless the recharge info supplies one, and it is sent only for platform 12.
     */
    public int baiduId = -1;// 百度id

    public boolean statusFlag;

    /**
     * Reads the entry data and prefills the form. It also wires the focus and text listeners that
     * check the account, report each field, query coupons and compute the payable.
     */
    public final void initViews() {
        Intent intent = getIntent();
        // The button stays disabled until the amount watcher computes a price.
        btn_pay.setEnabled(false);
        rechargeInfo = (RechargeInfoEntity) intent.getSerializableExtra("recharge_info");
        // This overwrites any injected channel; with no "sourceType" extra the channel becomes 0.
        channel = intent.getIntExtra("sourceType", 0);

        // One key is made per page setup, and every requestRechargeInfo and checkAccount call from
        // this page passes it.
        extraInfo = AppParamsUtils.genUniqueKey(0);

        String account = intent.getStringExtra("account"), password = intent.getStringExtra("password");
        // The "recharge_info" extra wins. The routed params are used only when that extra is
        // absent, and they are copied into a RechargeInfoEntity through a JSON round trip, so only
        // fields with matching names carry over.
        if (rechargeInfo == null && rechargeParams != null) {
            rechargeInfo = GsonUtils.fromJson(GsonUtils.toJson(rechargeParams), RechargeInfoEntity.class);
        }
        if (rechargeInfo != null) {
            platformId = rechargeInfo.getPlatformId();
            pfgameId = rechargeInfo.getPfgameId();
            baiduId = rechargeInfo.getBaiduId() == null ? baiduId : rechargeInfo.getBaiduId();
            if (!StringUtil.isEmpty(rechargeInfo.getInputServer())) {
                etArea.setText(rechargeInfo.getInputServer());
            }
            if (!StringUtil.isEmpty(rechargeInfo.getInputRolename())) {
                etRoleName.setText(rechargeInfo.getInputRolename());
            }
            if (!StringUtil.isEmpty(rechargeInfo.getInputRemark())) {
                etRemark.setText(rechargeInfo.getInputRemark());
            }
            if (!StringUtil.isEmpty(rechargeInfo.getInputQq())) {
                etContact.setText(rechargeInfo.getInputQq());
            }
            // The typed account is reported only for platform 18; every other platform sends an
            // empty string.
            presenter.reportRechargeStart(pfgameId, platformId, 0, 1, platformId == 18 ? account : "");
        } else {
            RechargePresenter rechargePresenter = presenter;
            String imei = AppParamsUtils.getIMEI();
            HashMap map = new HashMap<>();
            map.put("appUserId", AppParamsUtils.getAppUserId());
            map.put("isOne", 1);
            if (!StringUtil.isEmpty(imei)) {
                map.put("imei", imei);
            }
            RechargeOrderModel model = rechargePresenter.model;
            BasePresenter.addCommonParams(map);
            // Without recharge info the page fetches it itself: the request runs on the io
            // scheduler and the result is handled on the main thread. imei is sent only when it is
            // non-empty.
            android.support.v4.media.a_2.r(2, 0, model.getRechargeInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                    .subscribe(new RechargeResultConsumer(rechargePresenter), new RechargeErrorConsumer());
        }
        if (!StringUtil.isEmpty(account)) {
            etUsername.setText(account);
            // The cursor goes to the end of the prefilled text.
            etUsername.setSelection(account.length());
        }
        if (!StringUtil.isEmpty(password)) {
            etPassword.setText(password);
            etPassword.setSelection(password.length());
        }
        titleLayout.setTitleText("充值");
        titleLayout.setRight1Style(0, "充值记录");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                // With canChangeGame set, going back opens the record list before this page
                // closes.
                if (canChangeGame) {
                    startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
                }
                if (isPaying) {
                    KeyboardUtils.toggleSoftInput(RechargeActivity.this);
                }
                finish();
            }

            @Override
            public void onClickRight1() {
                if (canChangeGame) {
                }
                // This always opens the record list and closes this page.
                startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
                finish();
            }

            @Override
            public void onClickRight2() {
            }
        });
        etUsername.setOnClickListener(v -> {
            // A click shows the history only when saved records exist.
            if (recordList.size() > 0) {
                showAccountHistory(true);
            } else {
                showAccountHistory(false);
            }
        });
        etUsername.setOnFocusChangeListener((v, hasFocus) -> {
            if (etUsername == null) return;
            // Type 7 skips history, account checks and tracking for this field.
            if (rechargeType == 7) return;
            if (!hasFocus) {
                showAccountHistory(false);
                // Without both the game id and the platform id, no request, check or tracking is
                // sent.
                if (pfgameId == 0) return;
                if (platformId == 0) return;
                if (!android.support.v4.media.a_2.u(etUsername)) {
                    // The fourth argument tags which field lost focus: 3 account, 5 password, 6
                    // server, 7 role name, 8 amount, 9 remark. Both ids come from the loaded
                    // recharge info and are 0 until it arrives.
                    presenter.requestRechargeInfo(extraInfo, initResult == null || initResult.getData() == null ?
                            0 : initResult.getData().getPfgameId(), initResult == null ||
                            initResult.getData() == null ? 0 : initResult.getData().getPlatformId(), 3, channel,
                            bizType, 0, 0);
                }
                // Types 5 and 6 send the password with the account check, and type 5 also needs a
                // password before checking. The cached check result, the selected sub-account and
                // the rate are reset first so a stale discount is not used for pricing.
                if (rechargeType == 5 || rechargeType == 6) {
                    if (android.support.v4.media.a_2.u(etUsername)) return;
                    if (android.support.v4.media.a_2.u(etPassword) && rechargeType == 5) return;
                    checkUserResult = null;
                    selectedAccount = null;
                    iv_loading.setVisibility(View.VISIBLE);
                    iv_loading.startAnimation(loadingAnimation);
                    discountRate = 0.f;
                    //请求后台
                    presenter.checkAccount(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), extraInfo);
                } else {
                    // Type 8 keeps the previous check result; only the selected sub-account is
                    // cleared.
                    if (rechargeType != 8) {
                        checkUserResult = null;
                    }
                    selectedAccount = null;
                    if (android.support.v4.media.a_2.u(etUsername)) return;
                    iv_loading.setVisibility(View.VISIBLE);
                    iv_loading.startAnimation(loadingAnimation);
                    discountRate = 0.f;
                    // Only platform 12 sends the stored baiduId; every other check passes -1.
                    if (platformId == 12) {//百度需特殊处理
                        presenter.checkAccount(etUsername.getText().toString(), pfgameId, platformId, baiduId, "", extraInfo);
                    } else {
                        presenter.checkAccount(etUsername.getText().toString(), pfgameId, platformId, -1, "", extraInfo);
                    }
                }
                tv_account_help.setVisibility(View.GONE);
                JSONObject params = new JSONObject();
                try {
                    params.put("Buff_platfromId", platformId);
                    params.put("Buff_pfgameId", pfgameId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AbstractGrowingIO.getInstance().track("recharge_check_user", params);
            } else {
                // Focus codes are 1 account, 2 password, 3 server, 4 role name, 5 amount, 6
                // remark. Losing focus does not reset the value.
                focusState = 1;
                showAccountHistory(true);
            }


        });
        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            // Tracking runs on both focus gain and loss, before the guards below.
            // recharge_check_result is 2 for an empty field and 1 otherwise; recharge_type is 2
            // for types 5 and 6, else 1.
            try {
                JSONObject params = new JSONObject();
                params.put("Buff_detection_result", 2);
                params.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                params.put("Buff_platfromId", rechargeInfo != null ? rechargeInfo.getPlatformId() : 0);
                TrackingHelper.addCommonProperties(RechargeActivity.this, params);
                params.put("Buff_recharge_check_result", etPassword != null && StringUtil.isEmpty(etPassword.getText().toString()) ? 2 : 1);
                AbstractGrowingIO.getInstance()
                        .track("recharge_password_check_num", params);
                LogUtils.d("GrowIO", "充值页-密码栏-检测数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!hasFocus) {
                if (pfgameId == 0) return;
                if (platformId == 0) return;

                if (etUsername == null || etPassword == null) {
                    return;
                }
                if (etUsername.getText() == null || etPassword.getText() == null) {
                    return;
                }
                if (android.support.v4.media.a_2.u(etUsername)) return;
                if (android.support.v4.media.a_2.u(etPassword)) return;
                if (!android.support.v4.media.a_2.u(etPassword)) {
                    presenter.requestRechargeInfo(extraInfo, initResult == null || initResult.getData() == null ?
                            0 : initResult.getData().getPfgameId(), initResult == null ||
                            initResult.getData() == null ? 0 : initResult.getData().getPlatformId(), 5, channel,
                            bizType, 0, 0);
                }
                // From this field only type 5 checks the account again; type 6 is checked when the
                // account field loses focus.
                if (rechargeType == 5) {
                    checkUserResult = null;
                    selectedAccount = null;
                    iv_loading.setVisibility(View.VISIBLE);
                    iv_loading.startAnimation(loadingAnimation);
                    discountRate = 0.f;
                    //请求后台
                    presenter.checkAccount(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), extraInfo);
                    tv_account_help.setVisibility(View.GONE);
                }
            } else {
                focusState = 2;
            }
        });
        etArea.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusState = 3;
            } else {
                if (etArea != null && !android.support.v4.media.a_2.u(etArea)) {
                    presenter.requestRechargeInfo(extraInfo, initResult == null || initResult.getData() == null ?
                            0 : initResult.getData().getPfgameId(), initResult == null ||
                            initResult.getData() == null ? 0 : initResult.getData().getPlatformId(), 6, channel, bizType,
                            0, 0);
                }
            }
            // This runs on both gain and loss of focus.
            try {
                JSONObject params = new JSONObject();
                params.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                if (rechargeInfo != null)
                    params.put("Buff_platfromId", rechargeInfo.getPlatformId());
                TrackingHelper.addCommonProperties(RechargeActivity.this, params);
                params.put("Buff_recharge_check_result", StringUtil.isEmpty(etArea.getText().toString()) ? 2 : 1);
                AbstractGrowingIO.getInstance()
                        .track("recharge_service_check_num", params);
                LogUtils.d("GrowIO", "充值页-区服栏-检测数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        etRoleName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusState = 4;
            } else {
                if (!android.support.v4.media.a_2.u(etRoleName)) {
                    presenter.requestRechargeInfo(extraInfo,
                            initResult == null || initResult.getData() == null ? 0 : initResult.getData().getPfgameId(),
                            initResult == null || initResult.getData() == null ? 0 : initResult.getData().getPlatformId(),
                            7, channel, bizType, 0, 0);
                }
            }
            try {
                JSONObject params = new JSONObject();
                params.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                if (rechargeInfo != null)
                    params.put("Buff_platfromId", rechargeInfo.getPlatformId());
                TrackingHelper.addCommonProperties(RechargeActivity.this, params);
                params.put("Buff_recharge_check_result", StringUtil.isEmpty(etRoleName.getText().toString()) ? 2 : 1);
                AbstractGrowingIO.getInstance()
                        .track("recharge_username_check_num", params);
                LogUtils.d("GrowIO", "充值页-角色名栏-检测数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        etPrice.setOnFocusChangeListener((v, hasFocus) -> {
            // Without recharge info this listener does nothing, not even the focus state or
            // tracking, and the platform id read below relies on that.
            if (rechargeInfo == null) return;
            if (hasFocus) {
                focusState = 5;
            } else {
                if (etPrice != null && !android.support.v4.media.a_2.u(etPrice)) {
                    presenter.requestRechargeInfo(extraInfo,
                            initResult == null || initResult.getData() == null ? 0 :
                                    initResult.getData().getPfgameId(),
                            initResult == null || initResult.getData() == null ? 0 :
                                    initResult.getData().getPlatformId(),
                            8, channel, bizType, 0, 0);
                }

            }
            try {
                JSONObject params = new JSONObject();
                params.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                params.put("Buff_platfromId", rechargeInfo.getPlatformId());
                TrackingHelper.addCommonProperties(RechargeActivity.this, params);
                if (etPrice != null)
                    params.put("Buff_recharge_check_result", StringUtil.isEmpty(etPrice.getText().toString()) ? 2 : 1);
                AbstractGrowingIO.getInstance()
                        .track("recharge_money_check_num", params);
                LogUtils.d("GrowIO", "充值页-充值金额栏-检测数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        etRemark.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                JSONObject params = new JSONObject();
                params.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                if (rechargeInfo != null)
                    params.put("Buff_platfromId", rechargeInfo.getPlatformId());
                TrackingHelper.addCommonProperties(RechargeActivity.this, params);
                params.put("Buff_recharge_check_result", StringUtil.isEmpty(etRemark.getText().toString()) ? 2 : 1);
                AbstractGrowingIO.getInstance()
                        .track("recharge_remark_check_num", params);
                LogUtils.d("GrowIO", "充值页-备注栏-检测数");
                if (hasFocus) {
                    focusState = 6;
                } else {
                    // The request here sits inside the try and runs after the tracking call.
                    if (!StringUtil.isEmpty(etRemark.getText().toString())) {
                        presenter.requestRechargeInfo(extraInfo, initResult == null || initResult.getData() == null ? 0 : initResult.getData().getPfgameId(), initResult == null || initResult.getData() == null ? 0 : initResult.getData().getPlatformId(), 9, channel, bizType, 0, 0);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // History is shown only while the field is empty and records exist.
                if (TextUtils.isEmpty(s.toString()) && recordList.size() > 0) {
                    showAccountHistory(true);
                } else {
                    showAccountHistory(false);
                }
                if (rechargeType == 7) return;
                // Any edit to the account clears the amount, which runs the amount watcher's empty
                // branch: the coupon is dropped, the price is hidden and the pay button is
                // disabled. Type 7 returns above and keeps all of this.
                etPrice.setText("");
                llCheckWarning.setVisibility(View.GONE);
                ll_vip.setVisibility(View.GONE);
                ll_vip_rebate.setVisibility(View.GONE);
                rebate.setVisibility(View.GONE);
                tvRebate.setVisibility(View.GONE);
                // The help text comes back only when recharge info has loaded and its platform is
                // neither 18 nor 19.
                if (!(initResult != null && initResult.getData() != null && initResult.getData().getPlatformId() == 19) && (initResult != null && initResult.getData() != null && initResult.getData().getPlatformId() != 18)) {
                    tv_account_help.setVisibility(View.VISIBLE);
                }
                if (iv_loading != null) {
                    iv_loading.clearAnimation();
                    iv_loading.setVisibility(View.GONE);
                }

            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断空或者null
                if (StringUtil.isEmpty(s.toString())) {
                    //清空，清空以前的
                    tvPrice.setText("");
                    // An emptied amount clears the price, the coupon and the saving, and disables
                    // the pay button.
                    tv_save_way.setText("");
                    //重置优惠券信息
                    selectedCoupon = null;
                    tv_coupon_info.setText("请先填写游戏账号及充值金额");
                    tv_coupon_info.setTextColor(0xff8a8a8f);
                    tv_coupon_tip.setVisibility(View.GONE);
                    ll_price.setVisibility(View.GONE);
                    btn_pay.setEnabled(false);

                    if (rebateResult != null && rebateResult.getData() != null) {
                        updateRebateView(rebateResult);
                    }
                } else {
                    //取最大值
                    if (platformId == 19) {
                        // Platform 19 caps the amount at 10000. setText runs this watcher again
                        // with "10000", and the return stops the rest of this pass from using the
                        // larger value. The text is parsed as an int, so the field is expected to
                        // hold whole digits.
                        if (Integer.parseInt(s.toString()) > 10000) {
                            etPrice.setText("10000");
                            return;
                        }
                    }

                    //点击账号或者金额查询优惠券
                    if (pfgameId != 0 && platformId != 0 && selectedAccount != null) {
                        // Coupons need the account, game id and platform id to be known. They are
                        // queried again when none is chosen or when the amount drops below the
                        // chosen coupon's full amount. The old choice is dropped right after the
                        // request goes out.
                        if (selectedCoupon == null || Integer.parseInt(s.toString()) < selectedCoupon.getFullAmount()) {
                            presenter.queryCoupon(platformId, etUsername.getText().toString(), pfgameId, android.support.v4.media.a_2.a(etPrice));
                            selectedCoupon = null;
                        }
                    }

                    if (rebateResult != null && rebateResult.getData() != null) {
                        updateRebateView(rebateResult);
                    }

                    //计算金额
                    if (discountRate != 0.f) {
                        // The rate goes through its string form so BigDecimal sees the short
                        // decimal, such as 0.95, rather than the float's binary expansion
                        // 0.949999988….
                        BigDecimal rateDecimal = new BigDecimal(discountRate + "");
                        if (selectedCoupon != null) {
                            float reduceMoney = selectedCoupon.getReduceAmout();
                            BigDecimal minusDecimal = new BigDecimal(Integer.parseInt(s.toString()) - reduceMoney);
                            float resultMoney = 0.f;
                            switch (amountType) {
                                //折扣保留两位小数
                                case 1:
                                    // Type 1 is a discount rounded up to the cent, with the coupon
                                    // subtracted first. For example, amount 100, coupon 10 and
                                    // rate 0.93 give 90 × 0.93 = 83.70, then ×100 = 8370, ceil
                                    // 8370, shown as 83.70.
                                    resultMoney = (float) (Math.ceil(minusDecimal.multiply(rateDecimal).multiply(new BigDecimal("100")).floatValue()) / 100.f);
                                    break;
                                case 2:
                                    // Type 2 rounds up to a whole yuan, so 90 × 0.93 = 83.7
                                    // becomes 84. Any amountType other than 1 or 2 leaves
                                    // resultMoney at 0, which shows 0.00.
                                    resultMoney = (float) (Math.ceil(minusDecimal.multiply(rateDecimal).floatValue()));
                                    break;
                            }
                            tvPrice.setText(String.format("%.2f", resultMoney));
                            tv_save_way.setText("优惠券- ¥" + reduceMoney);
                        } else {
                            BigDecimal minusDecimal = new BigDecimal(s.toString());
                            float resultMoney = 0.f;
                            switch (amountType) {
                                //折扣保留两位小数
                                case 1:
                                    // This branch has no coupon and applies the same rounding to
                                    // the typed amount alone. For example, 99 × 0.955 = 94.545,
                                    // ×100 = 9454.5, ceil 9455, shown as 94.55.
                                    resultMoney = (float) (Math.ceil(minusDecimal.multiply(rateDecimal).multiply(new BigDecimal("100")).floatValue()) / 100.f);
                                    break;
                                case 2:
                                    resultMoney = (float) (Math.ceil(minusDecimal.multiply(rateDecimal).floatValue()));
                                    break;
                            }
                            tvPrice.setText(String.format("%.2f", resultMoney));
                            // The saving is the typed amount minus the payable, so 99 − 94.55
                            // shows 4.45.
                            tv_save_way.setText("折扣 - ¥" + String.format("%.2f", Integer.parseInt(s.toString()) - resultMoney));
                        }

                        // The pay button is enabled only on this path. It stays disabled until a
                        // non-zero discount rate is known and an amount is typed.
                        btn_pay.setEnabled(true);
                        ll_price.setVisibility(View.VISIBLE);
                    } else {
                        tvPrice.setText("");
                        tv_save_way.setText("");
                        ll_price.setVisibility(View.GONE);
                    }
                }

                // A coupon larger than the amount makes the payable negative: amount 5, coupon 10
                // and rate 0.9 give −4.50. The display is then set to 0 and the saving to ¥0. A
                // payable that does not parse as a number is left as shown.
                if (!StringUtil.isEmpty(tvPrice.getText().toString())) {
                    String payPrice = tvPrice.getText().toString();
                    if (!TextUtils.isEmpty(payPrice)) {
                        try {
                            if (Float.parseFloat(payPrice) < 0) {
                                tvPrice.setText("0");
                                tv_save_way.setText("折扣- ¥0");
                            }
                        } catch (NumberFormatException ignore) {
                        }
                    }
                }
            }
        });
    }
}
