package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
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
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.AppUserHolder;
import com.dalsalor.buff.app.utils.PermissionUtil;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.CheckUserResult;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.collection.GrowingIO;

import java.math.BigDecimal;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recharge screen: collects the game account, server, role, amount and remark, checks the account
 * through the presenter and shows the discounted price before payment.
 */
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView, AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    @BindView(R.id.tv_coupon_info)
    TextView tv_coupon_info;

    @BindView(R.id.tv_coupon_tip)
    TextView tv_coupon_tip;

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
    @BindView(R.id.tv_account_help)
    TextView tv_account_help;
    @BindView(R.id.ll_check_warning)
    LinearLayout llCheckWarning;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_rebate)
    TextView tvRebate;

    @BindView(R.id.rebate)
    TextView rebate;

    @BindView(R.id.ll_vip_rebate)
    LinearLayout ll_vip_rebate;

    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;

    @BindView(R.id.tv_save_way)
    TextView tv_save_way;

    @BindView(R.id.ll_price)
    LinearLayout ll_price;

    @BindView(R.id.btn_pay)
    Button btn_pay;

    /**
     * Past recharge records. The account suggestion list only opens when this is non-empty.
     */
    private ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();
    Animation loadingAnimation;
    /**
     * Zero means no account check has set a rate yet. The price watcher then hides the final price
     * and never enables payment.
     */
    float discountRate = 0.0F;
    boolean isPaid = false;
    int discountType = 0;
    boolean keyboardShown = false;
    // index of the input field that last got focus
    int countdown = 0;

    String account;

    CheckUserResult.DataListBean selectedAccount;
    SelectCouponResult.DataSuitListBean selectedCoupon2;

    /**
     * Read from the "sourceType" extra (default 0) and sent with every input-step report.
     */
    int discountType2;

    int payType = 0;

    /**
     * Stays -1 unless the recharge info carries one. It is only passed to checkUser on platform
     * 12.
     */
    int baiduId = -1;

    public int platformId;
    public int pfgameId;
    int rechargeType;
    SelectCouponResult selectedCoupon;
    RechargeInfoEntity rechargeInfo;

    CheckUserResult checkUserResult;
    RechargeInitResult rechargeInitResult;

    /**
     * Reads the intent extras, prefills the form, starts either the recharge init or the record
     * load, and wires the listeners. The fields are prefilled before any watcher or focus listener
     * is attached, so prefilling never clears the amount or sends step reports.
     */
    private void initRechargeViews() {

        Intent intent = getIntent();
        // Payment stays disabled until the amount watcher computes a price with a non-zero
        // discount rate.
        btn_pay.setEnabled(false);
        rechargeInfo = (RechargeInfoEntity) intent.getSerializableExtra("recharge_info");
        discountType2 = intent.getIntExtra("sourceType", 0);
        // One key per screen instance, passed to every checkUser and reportInputStep call so they
        // belong to the same session.
        account = AppParamsUtils.genUniqueKey(0);
        String username = intent.getStringExtra("account");
        String password = intent.getStringExtra("password");
        if (rechargeInfo != null) {
            platformId = rechargeInfo.getPlatformId();
            pfgameId = rechargeInfo.getPfgameId();

            // The id is boxed and may be null. In that case the -1 default is kept.
            if (rechargeInfo.getBaiduId() != null) {
                baiduId = rechargeInfo.getBaiduId();
            }

            if (!com.dalsalor.common.utils.StringUtil.isEmpty(rechargeInfo.getInputServer()))
                etArea.setText(rechargeInfo.getInputServer());

            if (!com.dalsalor.common.utils.StringUtil.isEmpty(rechargeInfo.getInputRolename()))
                etRoleName.setText(rechargeInfo.getInputRolename());

            if (!com.dalsalor.common.utils.StringUtil.isEmpty(rechargeInfo.getInputRemark()))
                etRemark.setText(rechargeInfo.getInputRemark());

            if (!com.dalsalor.common.utils.StringUtil.isEmpty(rechargeInfo.getInputQq()))
                etContact.setText(rechargeInfo.getInputQq());
            // Only platform 18 sends the prefilled username with the init request. Other platforms
            // send an empty string.
            if (platformId == 18) {
                aK.initRecharge(pfgameId, platformId, 0, username, 1);
            } else {
                aK.initRecharge(pfgameId, platformId, 0, "", 1);
            }
        } else {
            // Without recharge info the records are loaded only once the first permission is held.
            // Otherwise the permissions are requested with request code 1 and nothing is loaded
            // here.
            if (!PermissionUtil.hasPermission(PermissionUtil.PERMISSIONS[0])) {
                ActivityCompat.requestPermissions(this, PermissionUtil.PERMISSIONS, 1);
            } else {
                aK.loadRechargeRecords(AppUserHolder.getInstance().userInfo.getUserId());
            }
        }

        if (!com.dalsalor.common.utils.StringUtil.isEmpty(username)) {
            etUsername.setText(username);
            etUsername.setSelection(username.length());
        }
        if (!com.dalsalor.common.utils.StringUtil.isEmpty(password)) {
            etPassword.setText(password);
            etPassword.setSelection(password.length());
        }

        titleLayout.setTitleText("充值");
        titleLayout.setRight1Style(0, "充值记录");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                // After a payment, leaving by back opens the record screen before this one
                // finishes.
                if (isPaid) {
                    startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
                }

                if (keyboardShown) {
                    KeyboardUtils.toggleSoftInput(RechargeActivity.this);
                }


                finish();
            }

            @Override
            public void onClickRight1() {
                // After a payment, onDismissed runs first. The record screen opens and this screen
                // finishes either way.
                if (isPaid) {
                    onDismissed();
                }
                startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
                finish();
            }

            @Override
            public void onClickRight2() {

            }
        });

        etUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordList.size() > 0) {
                    setRecordVisible(true);
                } else {
                    setRecordVisible(false);
                }
            }
        });

        etUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Guards against focus callbacks that arrive after the views are unbound.
                if (etUsername == null)
                    return;

                // Type 7 skips all blur handling, including hiding the suggestion list and the
                // account check.
                if (rechargeType == 7) {
                    return;
                }
                if (!hasFocus) {//失去屏幕焦点
                    setRecordVisible(false);
                    if (pfgameId == 0)//游戏ID不存在
                        return;
                    if (platformId == 0)//平台ID不存在
                        return;
                    if (!com.dalsalor.common.utils.StringUtil.isEmpty(etUsername.getText().toString())) {
                        // Step 3 is the username. The ids come from the init result and fall back
                        // to 0 while it has not loaded. Steps 5 to 9 are reported the same way for
                        // password, server, role, amount and remark.
                        aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 3, discountType2, payType, 0, 0);
                    }
                    // Types 5 and 6 check the account together with the password. Type 5 will not
                    // check with an empty password. Type 6 checks with whatever is in the field.
                    if (rechargeType == 5 || rechargeType == 6) {
                        if (com.dalsalor.common.utils.StringUtil.isEmpty(etUsername.getText().toString()))
                            return;

                        if (com.dalsalor.common.utils.StringUtil.isEmpty(etPassword.getText().toString()) && rechargeType == 5) {
                            return;
                        }
                        // Drops the previous check result, account and rate before a new check, so
                        // a stale discount cannot price the order while the request runs.
                        checkUserResult = null;
                        selectedAccount = null;

                        iv_loading.setVisibility(View.VISIBLE);
                        iv_loading.startAnimation(loadingAnimation);
                        discountRate = 0;
                        aK.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), account);
                    } else {
                        // Type 8 keeps the previous check result. The selected account is still
                        // cleared, even when the username is empty and the method returns below.
                        if (rechargeType != 8) {
                            checkUserResult = null;
                        }
                        selectedAccount = null;

                        if (com.dalsalor.common.utils.StringUtil.isEmpty(etUsername.getText().toString()))
                            return;
                        iv_loading.setVisibility(View.VISIBLE);
                        iv_loading.startAnimation(loadingAnimation);
                        discountRate = 0;

                        // Only platform 12 sends the id from the recharge info. All others send
                        // -1.
                        if (platformId == 12) {
                            aK.checkUser(etUsername.getText().toString(), pfgameId, platformId, baiduId, "", account);
                        } else {
                            aK.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, "", account);
                        }
                    }

                    // Reached only when a check request was sent, so this event counts checks, not
                    // blurs.
                    tv_account_help.setVisibility(View.GONE);
                    GrowingIO growingIO = GrowingIO.getInstance();
                    JSONObject metaData = new JSONObject();
                    try {
                        metaData.put("Buff_platfromId", platformId);
                        metaData.put("Buff_pfgameId", pfgameId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    growingIO.track("recharge_check_user", metaData);
                } else {
                    // Focus shows the list without looking at recordList; a tap only shows it when
                    // records exist.
                    countdown = 1;
                    setRecordVisible(true);
                }
            }
        });

        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


                // Tracked on both focus gain and loss, before the guards below. Check result 2
                // means the field is empty, 1 means filled. Recharge type 2 covers types 5 and 6,
                // 1 all others.
                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("Buff_detection_result", 2);
                    metaData.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    metaData.put("Buff_platfromId", rechargeInfo != null ? rechargeInfo.getPlatformId() : 0);
                    TrackingUtils.putCommonParams(RechargeActivity.this, metaData);
                    metaData.put("Buff_recharge_check_result", etPassword != null && com.dalsalor.common.utils.StringUtil.isEmpty(etPassword.getText().toString()) ? 2 : 1);
                    growingIO.track("recharge_password_check_num", metaData);
                    LogUtils.d("GrowIO", "充值页-密码栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!hasFocus) {//失去屏幕焦点
                    if (pfgameId == 0)//游戏ID不存在
                        return;
                    if (platformId == 0)//平台ID不存在
                        return;
                    if (etUsername == null)
                        return;
                    if (etPassword == null)
                        return;

                    if (etUsername.getText() == null)
                        return;
                    if (etPassword.getText() == null)
                        return;


                    if (com.dalsalor.common.utils.StringUtil.isEmpty(etUsername.getText().toString())) //账号为空
                        return;
                    if (com.dalsalor.common.utils.StringUtil.isEmpty(etPassword.getText().toString()))//密码为空
                        return;
                    if (!com.dalsalor.common.utils.StringUtil.isEmpty(etPassword.getText().toString()))//密码不为空
                        aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 5, discountType2, payType, 0, 0);
                    // Only type 5 re-checks the account when the password loses focus. Type 6 is
                    // checked from the username field alone.
                    if (rechargeType == 5) {
                        checkUserResult = null;
                        selectedAccount = null;

                        iv_loading.setVisibility(View.VISIBLE);
                        iv_loading.startAnimation(loadingAnimation);
                        discountRate = 0;
                        aK.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), account);
                        tv_account_help.setVisibility(View.GONE);
                    }
                } else {
                    countdown = 2;
                }
            }
        });
        etArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    if (etArea != null && !com.dalsalor.common.utils.StringUtil.isEmpty(etArea.getText().toString())) {
                        aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 6, discountType2, payType, 0, 0);
                    }
                }else {
                    countdown = 3;
                }
                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    if (rechargeInfo!=null)
                        metaData.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.putCommonParams(RechargeActivity.this, metaData);
                    metaData.put("Buff_recharge_check_result", com.dalsalor.common.utils.StringUtil.isEmpty(etArea.getText().toString()) ? 2 : 1);
                    growingIO.track("recharge_service_check_num", metaData);
                    LogUtils.d("GrowIO", "充值页-区服栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        etRoleName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//失去屏幕焦点
                    if (!com.dalsalor.common.utils.StringUtil.isEmpty(etRoleName.getText().toString()))
                        aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 7, discountType2, payType, 0, 0);
                }else {
                    countdown = 4;
                }
                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    if (rechargeInfo!=null)
                        metaData.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.putCommonParams(RechargeActivity.this, metaData);
                    metaData.put("Buff_recharge_check_result", com.dalsalor.common.utils.StringUtil.isEmpty(etRoleName.getText().toString()) ? 2 : 1);
                    growingIO.track("recharge_username_check_num", metaData);
                    LogUtils.d("GrowIO", "充值页-角色名栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Without recharge info neither the step report nor tracking runs. The tracking
                // below relies on this return for rechargeInfo being non-null.
                if (rechargeInfo == null) {
                    return;
                }
                if (!hasFocus){


                    if (etPrice != null && !com.dalsalor.common.utils.StringUtil.isEmpty(etPrice.getText().toString())) {
                        aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 8, discountType2, payType, 0, 0);
                    }
                }else {
                    countdown = 5;
                }
                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    metaData.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.putCommonParams(RechargeActivity.this, metaData);
                    if (etPrice!=null)
                        metaData.put("Buff_recharge_check_result", com.dalsalor.common.utils.StringUtil.isEmpty(etPrice.getText().toString()) ? 2 : 1);
                    growingIO.track("recharge_money_check_num", metaData);
                    LogUtils.d("GrowIO", "充值页-充值金额栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                GrowingIO growingIO = GrowingIO.getInstance();
                try {
                    JSONObject metaData = new JSONObject();
                    metaData.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2 : 1);
                    if (rechargeInfo!=null)
                        metaData.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.putCommonParams(RechargeActivity.this, metaData);
                    //备注
                    metaData.put("Buff_recharge_check_result", com.dalsalor.common.utils.StringUtil.isEmpty(etRemark.getText().toString()) ? 2:1);
                    growingIO.track("recharge_remark_check_num", metaData);
                    LogUtils.d("GrowIO", "充值页-备注栏-检测数");
                    // This sits inside the try, so a JSONException from the tracking above also
                    // skips the step report.
                    if (!hasFocus) {
                        if (!com.dalsalor.common.utils.StringUtil.isEmpty(etRemark.getText().toString()))
                            aK.reportInputStep(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 9, discountType2, payType, 0, 0);
                    }else {
                        countdown = 6;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
                // An emptied username field offers the past records again.
                if (TextUtils.isEmpty(s.toString()) && recordList.size() > 0) {
                    setRecordVisible(true);
                } else {
                    setRecordVisible(false);
                }

                if (rechargeType == 7) {
                    return;
                }

                // Any username edit invalidates the priced order. Clearing the amount runs the
                // amount watcher's empty branch at once, which drops the coupon and disables
                // payment.
                etPrice.setText("");
                llCheckWarning.setVisibility(View.GONE);
                ll_vip.setVisibility(View.GONE);
                ll_vip_rebate.setVisibility(View.GONE);
                rebate.setVisibility(View.GONE);
                tvRebate.setVisibility(View.GONE);

                if (rechargeInitResult != null && rechargeInitResult.getData() != null) {
                    // The account help link is never shown for platforms 18 and 19.
                    if (rechargeInitResult.getData().getPlatformId() != 19 && rechargeInitResult.getData().getPlatformId() != 18)
                    tv_account_help.setVisibility(View.VISIBLE);
                }

                // Stops the loading spinner of a check for the old username.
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
                if (com.dalsalor.common.utils.StringUtil.isEmpty(s.toString())) {
                    tvPrice.setText("");
                    tv_save_way.setText("");

                    selectedCoupon2 = null;
                    tv_coupon_info.setText("请先填写游戏账号及充值金额");
                    tv_coupon_info.setTextColor(0xFF8A8A8F);
                    tv_coupon_tip.setVisibility(View.GONE);
                    ll_price.setVisibility(View.GONE);
                    btn_pay.setEnabled(false);//支付按钮置灰
                } else {
                    // Platform 19 caps the amount at 10000. setText re-enters this watcher with
                    // "10000", so returning avoids running the rest twice. The text is expected to
                    // hold only digits; Integer.parseInt throws otherwise.
                    if (platformId == 19 && (Integer.parseInt(s.toString()) > 10000)) {
                        etPrice.setText("10000");
                        return;
                    }
                    // Coupons are re-fetched once the ids and an account are known, and either no
                    // coupon is chosen or the amount fell below the coupon's threshold. Raising
                    // the amount keeps the chosen coupon; falling below its threshold drops it.
                    if (pfgameId != 0 && platformId != 0 && selectedAccount != null && (selectedCoupon2 == null || ((selectedCoupon2 != null && (Integer.parseInt(s.toString()) < selectedCoupon2.getFullAmount()))))) {
                        aK.getUsableCoupons(platformId, pfgameId, Integer.parseInt(etPrice.getText().toString()), etUsername.getText().toString());
                        selectedCoupon2 = null;
                    }

                    // A zero rate hides the price, but the pay button is left in whatever state it
                    // had.
                    if (discountRate != 0) {
                        // Built from the float's string form, so 0.85F becomes exactly 0.85 rather
                        // than its binary expansion.
                        BigDecimal decimalDiscountRate = new BigDecimal("" + discountRate);
                        if (selectedCoupon2 != null) {
                            //优惠
                            float coupon = selectedCoupon2.getReduceAmout();
                            // The coupon comes off before the rate applies. For example, 100 with
                            // a 5.5 coupon gives 94.5.
                            BigDecimal currentPrice = new BigDecimal(Integer.parseInt(s.toString()) - coupon);
                            float finalPrice = 0;
                            // Type 1 rounds up to the cent: 94.5 × 0.85 = 80.325, then 8032.5 is
                            // rounded up to 8033, giving 80.33. Type 2 rounds up to the whole
                            // unit, giving 81. Any other type leaves the price at 0.
                            if (discountType == 1) {
                                finalPrice = (float) (Math.ceil(currentPrice.multiply(decimalDiscountRate).multiply(new BigDecimal("100")).floatValue()) / 100);
                            } else if (discountType == 2) {
                                finalPrice = (float) Math.ceil(currentPrice.multiply(decimalDiscountRate).floatValue());
                            }
                            tvPrice.setText("" + String.format("%.2f", finalPrice));
                            tv_save_way.setText("优惠券- ¥" + coupon);
                        } else {
                            // Without a coupon, 100 at rate 0.85 shows 85.00 and a saving of
                            // 15.00.
                            BigDecimal currentPrice = new BigDecimal(s.toString());
                            float finalPrice = 0;
                            if (discountType == 1) {
                                finalPrice = (float) (Math.ceil(currentPrice.multiply(decimalDiscountRate).multiply(new BigDecimal("100")).floatValue()) / 100);
                            } else if (discountType == 2) {
                                finalPrice = (float) Math.ceil(currentPrice.multiply(decimalDiscountRate).floatValue());
                            }
                            tvPrice.setText("" + String.format("%.2f", finalPrice));
                            tv_save_way.setText("折扣 - ¥" + String.format("%.2f", Integer.parseInt(s.toString()) - finalPrice));
                        }
                        // The only place payment is enabled: an amount is entered and the rate is
                        // non-zero.
                        btn_pay.setEnabled(true);
                        ll_price.setVisibility(View.VISIBLE);
                    } else {
                        tvPrice.setText("");
                        tv_save_way.setText("");
                        ll_price.setVisibility(View.GONE);
                    }
                    if (!com.dalsalor.common.utils.StringUtil.isEmpty(tvPrice.getText().toString())) {
                        String priceText = tvPrice.getText().toString();
                        if (!TextUtils.isEmpty(priceText)) {
                            try {
                                float priceNumber = Float.parseFloat(priceText);
                                // A coupon larger than the amount makes the price negative. For
                                // example, amount 3 with a 5 coupon gives -2 × rate. The display
                                // is clamped to 0.
                                if (priceNumber < 0) {
                                    tvPrice.setText("0");
                                    tv_save_way.setText("折扣- ¥0");
                                }
                            } catch (NumberFormatException e) {
                                // non-numeric price text is left as it is
                            }
                        }
                    }
                }
            }
        });


    }

}
