package com.dalsalor.buff.mvp.ui.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.config.AppUrls;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.buff.mvp.model.entity.CheckUserResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateResult;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.buff.mvp.ui.view.AccountTipPopup;
import com.dalsalor.buff.mvp.ui.view.AttentionPopup;
import com.dalsalor.buff.mvp.ui.view.CouponTipPopup;
import com.dalsalor.buff.mvp.ui.view.GamePopup;
import com.dalsalor.buff.mvp.ui.view.NoticeDialog;
import com.dalsalor.buff.mvp.ui.view.PayMethodPopup;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.collection.GrowingIO;

import java.math.BigDecimal;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 * Description: 充值页面
 * ================================================
 */
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView ,
        AccountSelectPopup.AccountSelectListener,
        PayTypeDialog.BindAccountListener,
        AttentionPopup.AttentionListener
{

    @BindView(R.id.tv_price)
    TextView tvPrice; //显示打折后的价格
    @BindView(R.id.tv_rebate)
    TextView tvRebate; //显示当前折扣
    @BindView(R.id.rebate)
    TextView rebate; //当前折扣
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.ll_vip_rebate)
    LinearLayout ll_vip_rebate;
    @BindView(R.id.tv_vip)
    TextView tv_vip;//显示VIP折扣
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;//主布局 弹窗用
    @BindView(R.id.et_price)
    EditText etPrice;//输入充值金额
    @BindView(R.id.btn_pay)
    Button btn_pay;//支付按钮
    @BindView(R.id.et_username)
    EditText etUsername;//输入账号
    @BindView(R.id.et_password)
    EditText etPassword;//输入密码
    @BindView(R.id.tv_name)
    TextView tvName;//游戏名
    @BindView(R.id.ll_check_warning)
    LinearLayout llCheckWarning;//账号栏检测提示 布局
    @BindView(R.id.tv_save_way)
    TextView tv_save_way;//底部节省多少
    @BindView(R.id.ll_price)
    LinearLayout ll_price;//底部节省提示布局

    int rechargeType;//充值类型

    RequestOptions requestOptions;

    PayMethodPopup loadingDialog;//支付方式弹窗
    CreateOrderResult createOrderResult;

    AccountTipPopup accountListDialog;
    CouponTipPopup couponPopup;

    NoticeDialog firstDialog;
    GamePopup gamePopup;

    AccountChooserPopup accountPopup;

    AccountSelectPopup accountPopup2;//选择账号弹窗

    ActivityNavigator accountInfo;

    public int platformId;
    public int pfgameId;//游戏ID
    RechargeInitResult rechargeInitResult;//充值初始化信息

    SelectCouponResult.DataSuitListBean selectedCoupon2;

    RechargeInfoEntity rechargeInfo;
    CheckUserResult checkUserResult; //校验用户是否有账号信息/游戏区
    GetRebateResult rebateResult; //存放折扣信息
    CheckUserResult.DataListBean selectedAccount;//选中账号
    CheckGetAccountResult accountCheckResult;//校验后获取账号
    boolean hasChecked = false;
    float discountRate = 0;
    int discountType = 0;//1=精确到分向上取整；2=向上取整到元

    PopupWindow anchorPopup;//弹窗
    View popupView;//弹窗布局
    PopupWindow confirmPopup;//VIP资格提示弹窗
    View drawingsTipsView; //VIP资格提示弹窗布局


    /**
     * 显示支付方式弹窗
     */
    @Override
    public void showPayPopup(BaseIntResult col){

        loadingDialog = new PayMethodPopup(this, createOrderResult, clickListener, col.getData());
        // Keeping the popup non-focusable lets key events reach this activity, so onKeyDown still
        // sees BACK while the payment popup is showing.
        loadingDialog.setFocusable(false);
        loadingDialog.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
        // The flag defaults to true and is written false right after, so the create-order popup
        // appears only the first time this preference store has no "first_weixin_pay" entry.
        if (PreferencesUtils.getBoolean(RechargeActivity.this, "first_weixin_pay", true)) {
            showCreateOrderPopup();
            PreferencesUtils.putBoolean(RechargeActivity.this, "first_weixin_pay", false);
        }

        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
            jsonObject.put("Buff_game_id", rechargeInfo.getPfgameId());
            jsonObject.put("Buff_game_name", rechargeInfo.getGamename());
            TrackingUtils.addCommonProperties(this, jsonObject);
            growingIO.track("recharge_method_show", jsonObject);//页面浏览
            LogUtils.d("GrowIO", "充值页-支付方式-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * 返回键：支付方式弹窗显示时先处理弹窗
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // BACK while the payment popup is up shows the discount tip and consumes the key
            // instead of leaving the page.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                showDiscountTip();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setCheckUserResult(CheckUserResult checkUserResult) {
        this.checkUserResult = checkUserResult;
    }

    @Override//方法查询绑定游戏账号
    public void onCheckUserResult(CheckUserResult data) {
        // The loading indicator is stopped before the null check, so it is cleared even when no
        // result arrives.
        if (iv_loading != null) {
            iv_loading.clearAnimation();
            iv_loading.setVisibility(View.GONE);
        }
        if(data == null){
            return;
        }

        // For rechargeType 8 the stored result is left as given to setCheckUserResult and only
        // this call's data is used.
        if (rechargeType != 8) {
            this.checkUserResult = data;
        }

        if (data.getCode() == 0) {
            if (data.getDataList().size() > 0) {

                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Buff_detection_result", 1);
                    // Buff_recharge_type is 2 for rechargeType 5 or 6 and 1 for every other type.
                    // Buff_detection_result is 1 here and 2 in the empty-list branch.
                    jsonObject.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2: 1);
                    jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.addCommonProperties(this, jsonObject);
                    growingIO.track("recharge_account_bar_detection_counts", jsonObject);//账号栏检测数
                    LogUtils.d("GrowIO", "充值页-账号栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                llCheckWarning.setVisibility(View.GONE);
                //默认取第一个账号
                selectedAccount = data.getDataList().get(0);
                //只有一笔账号的情况
                if (data.getDataList().size() == 1) {
                    // For rechargeType 7 the ids and game name already held are kept. Otherwise
                    // the only account's platform and game replace them, and the name changes only
                    // when the account has a non-empty one.
                    if(rechargeType != 7){
                        platformId = data.getDataList().get(0).getPlatformId();
                        pfgameId = data.getDataList().get(0).getPfgameId();
                        rechargeInfo.setPlatformId(platformId);
                        rechargeInfo.setPfgameId(pfgameId);
                        if (!StringUtil.isEmpty(data.getDataList().get(0).getPfgamename())) {
                            rechargeInfo.setGamename(data.getDataList().get(0).getPfgamename());
                            tvName.setText(data.getDataList().get(0).getPfgamename());
                        }
                    }

                    // A rebate is requested only when no coupon is chosen and an amount exists.
                    // Type 2 takes the amount from accountPopup and other types parse etPrice,
                    // which must hold an integer.
                    if(rechargeType == 2){
                        if (accountPopup != null && accountPopup.getSelectedAmount() != 0 && selectedCoupon2 == null) {
                            mPresenter.getRebate(platformId, pfgameId, accountPopup.getSelectedAmount(), etUsername.getText().toString());
                        }
                    }else{
                        if (!StringUtil.isEmpty(etPrice.getText().toString()) && selectedCoupon2 == null) {
                            mPresenter.getRebate(platformId, pfgameId, Integer.parseInt(etPrice.getText().toString()), etUsername.getText().toString());
                        }
                    }

                    mPresenter.checkLastAccount(data.getDataList().get(0).getAccount(), selectedAccount.getChannel(),rechargeInfo.getPfgameId(),rechargeInfo.getPlatformId());

                } else {
                    // With several accounts selectedAccount stays on the first entry until the
                    // user picks one. For rechargeType 8 no chooser is shown. The soft keyboard is
                    // hidden so it does not cover the chooser.
                    if (rechargeType != 8) {
                        accountPopup2 = new AccountSelectPopup(this, data, this);
                        accountPopup2.showAtLocation(rlParent,Gravity.BOTTOM, 0, 0);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

            } else {

                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("Buff_detection_result", 2);
                    jsonObject.put("Buff_recharge_type", rechargeType == 5 || rechargeType == 6 ? 2: 1);
                    jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
                    TrackingUtils.addCommonProperties(this, jsonObject);
                    growingIO.track("recharge_account_bar_detection_counts", jsonObject);//账号栏检测数
                    LogUtils.d("GrowIO", "充值页-账号栏-检测数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An empty account list clears the selection, shows the warning and clears the
                // stored last account. A non-zero code below also shows the warning but keeps the
                // stored last account.
                selectedAccount = null;
                llCheckWarning.setVisibility(View.VISIBLE);

                mPresenter.clearLastAccount(rechargeInfo.getPfgameId(),rechargeInfo.getPlatformId());

            }
        } else {
            ToastUtils.show(this, data.getMessage());
            selectedAccount = null;
            llCheckWarning.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckGetAccountResult(CheckGetAccountResult data) {
        // Only a code-0 result is kept. Otherwise the field is null, and onRebateAccountResult
        // then skips closing the status popups.
        if (data.getCode() == 0) {
            accountCheckResult = data;
        } else {
            ToastUtils.show(this, data.getMessage());
            accountCheckResult = null;
        }
    }

    /**
     * 拿到账号后填入输入框并打开网页
     */
    @Override
    public void onRebateAccountResult(GetRebateAccountResult data) {
        // Code 1 is the only failure here. Any other code is treated as success and needs
        // data.getData() to be present.
        if (data.getCode() == 1) {
            ToastUtils.show(this, data.getMessage());
        } else {
            if (firstDialog != null) {
                firstDialog.dismiss();
            }
            try {
                data.getData().getAccount();
                // The account and password go to WebActivity as one JSON string in the "account"
                // extra. The page URL depends on whether platformId is 21.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("account", data.getData().getAccount());
                jsonObject.put("password", data.getData().getPassword());
                etUsername.setText(data.getData().getAccount());
                etPassword.setText(data.getData().getPassword());
                //设置账号编辑框可编辑
                etUsername.setFocusable(true);
                etUsername.setFocusableInTouchMode(true);
                etUsername.requestFocus();

                String params = jsonObject.toString();
                LogUtils.d("getDisCountAccount:===", data.getData().getAccount());

                Intent intent = new Intent(this, WebActivity.class);
                if (platformId == 21) {
                    intent.putExtra("url", AppUrls.ACCOUNT_URL_PLATFORM_21);
                } else {
                    intent.putExtra("url", AppUrls.ACCOUNT_URL);
                }
                intent.putExtra("account", params);
                intent.putExtra("clearCache", true);
                startActivity(intent);

                // Closes the popup that matches the checked status: 0 gamePopup, 1 couponPopup on
                // init platform 21 or firstDialog elsewhere, 2 accountListDialog. The popup for
                // that status must already exist.
                if (accountCheckResult != null) {
                    if (accountCheckResult.getData().getStatus() == 0) {
                        gamePopup.dismiss();
                    } else if (accountCheckResult.getData().getStatus() == 1) {
                        if (rechargeInitResult.getData().getPlatformId() == 21) {
                            couponPopup.dismiss();
                        } else
                            firstDialog.dismiss();
                    } else if (accountCheckResult.getData().getStatus() == 2) {
                        accountListDialog.dismiss();

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示账号弹窗
     */
    public void showCouponPopup() {
        accountPopup.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onRebateResult(GetRebateResult data) {
        // This hint is set before the code check, so it applies even to a failed result. A
        // positive tipMoney further down replaces it.
        if (platformId == 18) {
            if (data.getData().getIsFirst() == 1) {
                etPrice.setHint("充值金额不低于¥" + rechargeInitResult.getData().getFirstchargeRestrict());
            } else {
                etPrice.setHint("充值金额不低于¥" + rechargeInitResult.getData().getRefillchargeRestrict());
            }
        }
        // A failed result returns before rebateResult and discountRate are updated, so the
        // previous discount and price stay on screen.
        if (data.getCode() != 0) {
            ToastUtils.show(this, data.getMessage());
            return;
        }
        if (data.getData().getIsVip() == 1) {
            ll_vip.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the VIP row's space in the layout.
            ll_vip.setVisibility(View.INVISIBLE);
        }

        rebateResult = data;
        if (data.getData().getTipMoney() > 0) {
            etPrice.setHint("首充不得低于¥" + data.getData().getTipMoney());
        }
        if (data.getData().getIsSpecialGame() == 1) {
            showTip(data.getData().getSpecialGameMsg());
        }
        if(data.getData().getIsWhitelist() == 3){ //VIP资格已达上限
            // The tip view and its popup are created once and reused. The close and dismiss
            // listeners are set again on every call.
            if (drawingsTipsView == null) {
                drawingsTipsView = LayoutInflater.from(RechargeActivity.this).inflate(R.layout.pop_drawings_tips, null);
            }
            if (confirmPopup == null) {
                confirmPopup = new PopupWindow(drawingsTipsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            }
            TextView tv_drawings_tips = drawingsTipsView.findViewById(R.id.tv_drawings_tips);
            TextView btn_close = drawingsTipsView.findViewById(R.id.btn_close);
            tv_drawings_tips.setText("您的VIP充值账号资格已达到上限，可使用原折扣继续充值");
            btn_close.setText("我知道了");
            btn_close.setOnClickListener(new View.OnClickListener() {
                // 取消
                @Override
                public void onClick(View v) {
                    confirmPopup.dismiss();
                }
            });

            confirmPopup.setBackgroundDrawable(new BitmapDrawable()); // 点外区域消失要实现这三个属性
            confirmPopup.setTouchable(true);
            confirmPopup.setOutsideTouchable(true);
            confirmPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    try {
                        // Brightness is restored only when anchorPopup is not showing, so the
                        // screen stays dimmed behind that popup.
                        if (anchorPopup == null || !anchorPopup.isShowing()) {
                            // 恢复背景亮度
                            WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1.0F);
                        }
                    } catch (Exception e) {
                        LogUtils.e("", "e:" + e.getMessage());
                    }

                }
            });
            WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 0.5F);
            confirmPopup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        }


        // 非VIP白名单或已选优惠券时显示普通折扣，否则显示VIP折扣
        if (!(data.getData().getIsWhitelist() == 1 || data.getData().getIsWhitelist() == 6) || selectedCoupon2 != null) {

            //正常折扣展示
            this.rebate.setVisibility(View.VISIBLE);
            this.tvRebate.setVisibility(View.VISIBLE);
            ll_vip_rebate.setVisibility(View.GONE);

            if (data.getData().getIsFirst() == 1) {//首充
                // A chosen coupon sets the rate to 1, so the coupon reduction is the only saving.
                // The VIP branch below is reached only without a coupon.
                if (selectedCoupon2 != null) { //使用优惠券时不再打折
                    this.discountRate = 1;
                } else
                    this.discountRate = data.getData().getFristDiscount();//首充折扣
                rebate.setText("当前折扣:");

                if (DiscountUtils.isOneDecimal(discountRate)) {
                    // The rate is shown in tenths: 0.95 becomes "9.5折" and 0.955 becomes "9.55折".
                    // One decimal is used when DiscountUtils.isOneDecimal accepts the rate,
                    // otherwise two.
                    tvRebate.setText("首充" + String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tvRebate.setText("首充" + String.format("%.2f", discountRate * 10) + "折");
                }
            } else if (data.getData().getIsFirst() == 2) { //续充
                rebate.setText("当前折扣:");
                if (selectedCoupon2 != null) { //使用优惠券时不再打折
                    this.discountRate = 1;
                } else
                    this.discountRate = data.getData().getRefillDiscount();

                if (DiscountUtils.isOneDecimal(discountRate)) {
                    tvRebate.setText("续充" + String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tvRebate.setText("续充" + String.format("%.2f", discountRate * 10) + "折");
                }
            } else {
                if (selectedCoupon2 != null) {
                    this.discountRate = 1;
                } else
                    this.discountRate = data.getData().getFristDiscount();

                rebate.setText(rechargeInitResult.getData().getLadText());

                if (DiscountUtils.isOneDecimal(discountRate)) {
                    tvRebate.setText(String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tvRebate.setText(String.format("%.2f", discountRate * 10) + "折");
                }
            }
        } else {
            //VIP折扣展示
            this.rebate.setVisibility(View.GONE);
            this.tvRebate.setVisibility(View.GONE);
            ll_vip_rebate.setVisibility(View.VISIBLE);
            if (data.getData().getIsFirst() == 1) {//首充
                this.discountRate = data.getData().getFristDiscount();//首充折扣
                if (DiscountUtils.isOneDecimal(discountRate)) {
                    tv_vip.setText("首充" + String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tv_vip.setText("首充" + String.format("%.2f", discountRate * 10) + "折");
                }
            } else if (data.getData().getIsFirst() == 2) { //续充
                this.discountRate = data.getData().getRefillDiscount();
                if (DiscountUtils.isOneDecimal(discountRate)) {
                    tv_vip.setText("续充" + String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tv_vip.setText("续充" + String.format("%.2f", discountRate * 10) + "折");
                }
            } else {
                this.discountRate = data.getData().getFristDiscount();
                if (DiscountUtils.isOneDecimal(discountRate)) {
                    tv_vip.setText(rechargeInitResult.getData().getLadText() + String.format("%.1f", discountRate * 10) + "折");
                } else {
                    tv_vip.setText(rechargeInitResult.getData().getLadText() + String.format("%.2f", discountRate * 10) + "折");
                }
            }
        }


        //打折后的价格
        int price = 0;
        if (rechargeType == 2) {
            if (accountPopup != null && accountPopup.getSelectedAmount() != 0) {
                price = accountPopup.getSelectedAmount();
            }
        } else {
            if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                price = Integer.parseInt(etPrice.getText().toString());
            }
        }

        if (price == 0) {
            tvPrice.setText("");
            tv_save_way.setText("");
            ll_price.setVisibility(View.GONE);
        } else {
            float price2 = 0;

            // The rate goes through its string form, so a float 0.95 enters the multiplication as
            // 0.95.
            BigDecimal decimal = new BigDecimal("" + discountRate);

            if (selectedCoupon2 != null) {
                float reduceOrRrbate = selectedCoupon2.getReduceAmout();
                BigDecimal priceDecimal = new BigDecimal(price - reduceOrRrbate);
                // Rounding follows discountType. For price 99 at rate 0.955 the raw amount is
                // 94.545. Type 1 rounds up to the cent, giving 94.55, and type 2 rounds up to the
                // yuan, giving 95. Any other type leaves price2 at 0.
                if (discountType == 1) {
                    price2 = (float) (Math.ceil(priceDecimal.multiply(decimal).multiply(new BigDecimal("100")).floatValue()) / 100.00);
                } else if (discountType == 2) {
                    price2 = (float) Math.ceil(priceDecimal.multiply(decimal).floatValue());
                }
                tvPrice.setText("" + String.format("%.2f", price2));
                // With a coupon the saving line shows only the coupon amount. For price 100 and a
                // coupon of 10 the price shown is 90.00.
                tv_save_way.setText("优惠券 - ¥" + reduceOrRrbate);
            } else {
                BigDecimal priceDecimal = new BigDecimal(price);
                if (discountType == 1) {
                    price2 = (float) (Math.ceil(priceDecimal.multiply(decimal).multiply(new BigDecimal("100")).floatValue()) / 100.00);
                } else if (discountType == 2) {
                    price2 = (float) Math.ceil(priceDecimal.multiply(decimal).floatValue());
                }
                tvPrice.setText("" + String.format("%.2f", price2));
                // The saving is the entered price minus the rounded price. For 100 at rate 0.95
                // this shows "折扣 - ¥5.00".
                tv_save_way.setText("折扣 - ¥" + String.format("%.2f", price - price2));
            }
            // The pay button is enabled only here, once a non-zero price has been computed.
            btn_pay.setEnabled(true);
            ll_price.setVisibility(View.VISIBLE);

            if (!StringUtil.isEmpty(tvPrice.getText().toString())) {
                // A coupon larger than the price gives a negative result, so the price and saving
                // are shown as 0.
                if (Float.parseFloat(tvPrice.getText().toString()) < 0) {
                    tvPrice.setText("0");
                    tv_save_way.setText("折扣 - ¥0");
                }
            }
        }

    }


}
