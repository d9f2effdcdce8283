package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.PermissionUtils2;
import com.dalsalor.compat_component.app.utils.RechargeDismissListener;
import com.dalsalor.compat_component.app.utils.WeChatPublicUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.dalsalor.compat_component.mvp.ui.view.InterceptScrollView;
import com.dalsalor.data_component.bean.RechargeParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.contract.RechargeView2;
import app.format.NumberFormatUtils;
import navigation.ActivityNavigator;
import app.popup.ChildAccountPopup;
import app.popup.NotRebateAccount2Popup;
import app.popup.NotRebateAccount3Popup;
import app.popup.NotRebateAccountPopup;
import app.popup.NotRebateAccountPopup2;
import app.popup.SelectPricePopup;
import app.popup.TencentChildAccountPopup;
import com.dalsalor.common_component.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Recharge screen. Quotes the payable price from the entered or picked amount, the rebate result
 * and an optional coupon, and shows the account, follow and password-error popups. Popup views and
 * windows are mostly inflated once and reused.
 */
@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {

    @Autowired
    public RechargeParams rechargeParams;
    @BindView(5767)       Button btn_pay;
    @BindView(5997)       EditText etPassword;
    @BindView(5999)       EditText etPrice;
    @BindView(6019)       EditText etUsername;
    @BindView(7046)       RelativeLayout rlParent;
    @BindView(7137)       InterceptScrollView scrollView;
    @BindView(8027)       LinearLayout llRecord;
    @BindView(8035)       View v4;
    @BindView(6544)       LinearLayout ll_price;
    @BindView(6588)       LinearLayout ll_vip;
    @BindView(7324)       TitleLayout titleLayout;
    @BindView(7772)       TextView tvPrice;
    @BindView(7978)       TextView tvVipDiscountLimit;

    @BindView(7854)       TextView tv_save_way;
    @BindView(7416)       TextView tv_attention;
    public PopupWindow remarkPopup;
    public PopupWindow regionPopup;

    public CheckGetAccountResult accountResult;
    public GetRebateResult rebateResult;
    public PopupWindow couponListPopup;


    public int amountType = 0;
    public View couponListView;
    public PopupWindow vipPopup;
    public View vipView;

    public View payResultView;
    public View bottomContainer;
    public RechargeInfoEntity rechargeInfo;



    public int attentionState = 0;
    public NotRebateAccountPopup accountDialog;
    public NotRebateAccount2Popup accountSelectDialog;
    public NotRebateAccountPopup2 accountHelpDialog;
    public NotRebateAccount3Popup accountConfirmDialog;
    public SelectPricePopup amountProvider;
    public RechargeInitResult initResult;
    public int rechargeType;
    public int platformId;
    public SelectCouponResult.DataSuitListBean selectedCoupon;

    @Override
    public final void showRebateResult(GetRebateResult result) {
        // This runs before the result code is checked, so on platform 18 the minimum-amount hint
        // is updated even for a failed result. An isFirst of 1 uses the first-charge limit; any
        // other value uses the refill limit.
        if (platformId == 18 ) {
            if (result.getData().getIsFirst() == 1){
                etPrice.setHint("充值金额不低于¥" + initResult.getData().getFirstchargeRestrict());
            }else {
                etPrice.setHint("充值金额不低于¥" + initResult.getData().getRefillchargeRestrict());
            }
        }
        // On a non-zero code nothing below runs, and the previously stored rebateResult stays in
        // place.
        if (result.getCode() != 0) {
            ToastUtils.show(0, result.getMessage(), this);
            return;
        }


        GetRebateResult.DataBean dataBean = result.getData();
        if (dataBean.getIsVip() == 1) {
            this.ll_vip.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.ll_vip, View.VISIBLE);
            this.tvVipDiscountLimit.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.tvVipDiscountLimit, View.VISIBLE);
            this.tvVipDiscountLimit.setText(android.support.v4.media.b_2.j("当日首充额度: ", NumberFormatUtils.formatDecimal(dataBean.getFirstSurplusMoney()), "元"));
        } else {
            this.ll_vip.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(this.ll_vip, View.INVISIBLE);
            this.tvVipDiscountLimit.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.tvVipDiscountLimit, View.GONE);
        }

        // The result is stored only after a successful code. A positive tipMoney then replaces the
        // hint set for platform 18 above.
        this.rebateResult = result;
        // 有首充最低金额时更新输入提示
        if (result.getData().getTipMoney() > 0) {
            etPrice.setHint("首充不得低于¥" + result.getData().getTipMoney());
        }

        // 充值弹窗提示语
        if (result.getData().getIsSpecialGame() == 1) {
            // The tip view and its window are built once and reused. The text is rendered as HTML,
            // and the dismiss listener is set again on every call.
            String text = result.getData().getSpecialGameMsg();
            if (payResultView == null) {
                payResultView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tip, null);
            }
            TextView tv_content = payResultView.findViewById(R.id.tv_content);
            TextView btn_close = payResultView.findViewById(R.id.btn_close);
            tv_content.setText(Html.fromHtml(text));
            btn_close.setOnClickListener(new SpecialGameCloseListener(this));
            // The window is dimmed before the popup shows. The dismiss listeners are where the
            // alpha is brought back.
            AppUtils.setWindowAlpha(this, 0.5f);
            if (regionPopup == null) {
                // The popup is 80% of the window width, with height -2 (WRAP_CONTENT) and
                // focusable set to true.
                regionPopup = new PopupWindow(payResultView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), -2, true);
                regionPopup.setAnimationStyle(R.style.Animation);
                regionPopup.setTouchable(true);
                regionPopup.setOutsideTouchable(false);
                regionPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                regionPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(regionPopup, titleLayout, Gravity.CENTER, 0, 0);
            } else {
                regionPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(regionPopup, titleLayout, Gravity.CENTER, 0, 0);
            }
            regionPopup.setOnDismissListener(new SpecialGameDismissListener(this));
        }

        // 账号已达上限
        if (result.getData().getIsWhitelist() == 3) {
            if (bottomContainer == null) {
                bottomContainer = LayoutInflater.from(this).inflate(R.layout.pop_drawings_tips, null);
            }
            if (remarkPopup == null) {
                remarkPopup = new PopupWindow(bottomContainer, -2, -2, true);
            }
            TextView tv_content = bottomContainer.findViewById(R.id.tv_drawings_tips);
            TextView btn_bottom_confirm = bottomContainer.findViewById(R.id.btn_close);
            tv_content.setText("您的VIP充值账号资格已达到上限，可使用原折扣继续充值");
            btn_bottom_confirm.setText("我知道了");
            btn_bottom_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    remarkPopup.dismiss();
                }
            });
            android.support.v4.media.c_2.l(remarkPopup);
            remarkPopup.setTouchable(true);
            remarkPopup.setOutsideTouchable(true);
            remarkPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    try {
                        //当regionPopup的窗口显示时，这里不恢复背景
                        if (regionPopup == null || !regionPopup.isShowing()) {
                            AppUtils.setWindowAlpha(RechargeActivity.this, 1f);
                        }
                    } catch (Exception e) {
                        LogUtils.e("", "e:" + e.getMessage());
                    }
                }
            });
            AppUtils.setWindowAlpha(this, 0.5f);
            remarkPopup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(remarkPopup, rlParent, Gravity.CENTER, 0, 0);
        }

        applyRebateResult(result);

        // With rechargeType 2 the amount comes from the price picker. Otherwise it comes from the
        // typed field. An empty field, or no picked price, leaves the amount at 0.
        int amount = 0;
        if (rechargeType == 2) {
            if (amountProvider != null && amountProvider.getSelectedPrice() != 0){
                amount = amountProvider.getSelectedPrice();
            }
        } else if (!TextUtils.isEmpty(etPrice.getText().toString())) {
            amount = android.support.v4.media.a_2.a(etPrice);
        }
        // With no amount, the quote is cleared and hidden. The early return leaves btn_pay as it
        // was.
        if (amount == 0) {
            tvPrice.setText("");
            tv_save_way.setText("");
            ll_price.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_price, View.GONE);
            return;
        }

        // The float rate goes through its decimal string, so 0.85f becomes exactly 0.85 rather
        // than its binary expansion.
        BigDecimal bigDecimal_rate2 = new BigDecimal("" + discountRate);

        float coastPrice2 = 0f;
        if (selectedCoupon != null) {
            float lastPrice = selectedCoupon.getReduceAmout();
            // The coupon is taken off before the discount is applied, and this BigDecimal is built
            // from the float difference itself.
            BigDecimal bigDecimal = new BigDecimal(amount - lastPrice);
            // amountType 1 rounds up to the cent. For example, 7 at rate 0.955 gives 6.685, which
            // becomes 668.5, is ceiled to 669 and shows as 6.69. amountType 2 rounds up to whole
            // yuan, so 6.685 shows as 7. Any other amountType leaves the price at 0.
            if (amountType == 1) {
                coastPrice2 = (float)(Math.ceil(
                        bigDecimal.multiply(
                                bigDecimal_rate2
                        ).multiply(
                                new BigDecimal("100")
                        ).floatValue()
                ) / 100.0f);
            } else if (amountType == 2) {
                coastPrice2 = (float) Math.ceil(bigDecimal.multiply(bigDecimal_rate2).floatValue());
            }
            tvPrice.setText("" + String.format("%.2f", coastPrice2));
            tv_save_way.setText("优惠券 - ¥" + lastPrice);
        } else {
            BigDecimal bigDecimal_price = new BigDecimal(amount);
            if (amountType == 1) {
                coastPrice2 = (float)(Math.ceil(bigDecimal_price.multiply(bigDecimal_rate2).multiply(new BigDecimal("100")).floatValue()) / 100.0f);
            } else if (amountType == 2) {
                coastPrice2 = (float) Math.ceil(bigDecimal_price.multiply(bigDecimal_rate2).floatValue());
            }
            tvPrice.setText("" + String.format("%.2f", coastPrice2));
            // The shown saving is amount minus paid price, e.g. 7 - 6.69 = 0.31.
            float lastPrice2 = amount - coastPrice2;
            tv_save_way.setText("折扣 - ¥" + String.format("%.2f", lastPrice2));
        }

        // The pay button is enabled only once a non-zero amount has been quoted.
        this.btn_pay.setEnabled(true);
        this.ll_price.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this.ll_price, View.VISIBLE);

        // A coupon larger than the discounted amount gives a negative price. It is shown as 0, and
        // the saving line then reads as a zero discount in both branches.
        if (!StringUtil.isEmpty(tvPrice.getText().toString())
                && Float.parseFloat(tvPrice.getText().toString()) < 0) {
            tvPrice.setText("0");
            tv_save_way.setText("折扣 - ¥0");
        }
    }

    public final void updateRecordVisibility(boolean state) {
        // The record list shows only when asked and when it has entries. Scroll interception is
        // switched on together with it.
        if (state && recordList.size() > 0) {
            this.llRecord.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.llRecord, View.VISIBLE);
            this.scrollView.setIntercept(true);
        } else {
            this.llRecord.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.llRecord, View.GONE);
            this.scrollView.setIntercept(false);
        }
    }

    public final ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();
    /**
     * Until a rate is set, every quoted price is 0.
     */
    public float discountRate = 0f;

    /**
     * The permission tip view and window are reused. Both buttons are bound again on each call so
     * they dismiss the current popup. The settings button also opens the permission settings.
     */
    public final void showPermissionTipPopup() {
        if (couponListView == null) {
            couponListView = LayoutInflater.from(this).inflate(R.layout.pop_message_permission_tip, null);
        }
        TextView btn_close = couponListView.findViewById(R.id.btn_close);
        ImageView iv_close = couponListView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                couponListPopup.dismiss();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PermissionUtils2.openPermissionSettings(RechargeActivity.this);
                couponListPopup.dismiss();
            }
        });
        AppUtils.setWindowAlpha(this, 0.5f);

        if (couponListPopup != null) {
            couponListPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(couponListPopup, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            // The window is 88% of the screen width.
            couponListPopup = new PopupWindow(couponListView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), -2, true);
            couponListPopup.setAnimationStyle(R.style.Animation);
            couponListPopup.setTouchable(true);
            couponListPopup.setOutsideTouchable(false);
            couponListPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            couponListPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(couponListPopup, titleLayout, Gravity.CENTER, 0, 0);
        }
        couponListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }


    @Override
    public final void showRechargeStatus(BaseResult result) {
        // A successful call puts the follow button back into its not-followed state
        // (attentionState 0).
        if (result.getCode() == 0) {
            attentionState = 0;
            tv_attention.setText("+ 关注");
            tv_attention.setTextColor(0xFFFF5F1C);
            tv_attention.setBackgroundResource(R.drawable.bg_round_2_orange2);
        }
    }

    @Override
    public final void showRechargeResult(BaseResult result) {
        if (result.getCode() == 0) {
            // The "first_attention" preference defaults to true. The first successful follow flips
            // it and shows the WeChat flow instead of the permission tip.
            if (PreferencesUtils.getBoolean(this, "first_attention", true)) {
                PreferencesUtils.putBoolean(this, "first_attention", false);
                WeChatPublicUtils.runWithDismissListener(this, new RechargeDismissListener(this, 1));
            } else {
                // The permission tip shows at most once while BuffApplication.initialized is
                // false. Setting the flag first makes later follows skip it.
                if (!PermissionUtils2.isPermissionGranted(this) && !BuffApplication.initialized) {
                    BuffApplication.initialized = true;
                    showPermissionTipPopup();
                }
            }
            attentionState = 1;
            tv_attention.setText("已关注");
            tv_attention.setTextColor(0xFF8A8A8F);
            tv_attention.setBackgroundResource(R.drawable.btn_round_2_gray);
        } else {
            ToastUtils.show(0, result.getMessage(), this);
        }
    }

    @Override
    public final void resetRechargeState() {
        // The logout event is posted before the login data is cleared, and only then does the
        // screen go to MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(0, "您的登录信息已失效，请重新登录!", this);
        ActivityNavigator.startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public final void showRebateAccount(GetRebateAccountResult result) {
        // Only code 1 counts as a failure here; every other code goes on to fill in the account.
        if (result.getCode() == 1) {
            ToastUtils.show(0, result.getMessage(), this);
        } else {
            if (accountDialog != null) accountDialog.dismiss();

            try {
                result.getData().getAccount();
                // Account and password travel to the web page as one JSON string in the "account"
                // extra.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("account", result.getData().getAccount());
                jsonObject.put("password", result.getData().getPassword());
                etUsername.setText(result.getData().getAccount());
                etPassword.setText(result.getData().getPassword());
                etUsername.setFocusable(true);
                etUsername.setFocusableInTouchMode(true);
                etUsername.requestFocus();
                String s = jsonObject.toString();
                LogUtils.d("getDisCountAccount:===", result.getData().getAccount());
                Intent intent = new Intent(this, WebActivity.class);
                int platformId1 = this.platformId;
                // Platform 21 opens a different page path.
                if (platformId1 == 21) {
                    intent.putExtra("url", "http://hybrid.recharge.example#/draw/account/discount/lenovo");
                } else {
                    intent.putExtra("url", "http://hybrid.recharge.example#/draw/account/discount");
                }
                intent.putExtra("account", s);
                intent.putExtra("clearCache", true);
                startActivity(intent);

                // The dialog closed depends on the account status. Status 0 closes the select
                // dialog. Status 1 closes the help dialog on platform 21 and the account dialog
                // elsewhere. Status 2 closes the confirm dialog.
                if (accountResult != null) {
                    if (accountResult.getData().getStatus() == 0) {
                        accountSelectDialog.dismiss();
                    } else if (accountResult.getData().getStatus() == 1) {
                        if (initResult.getData().getPlatformId() == 21) {
                            accountHelpDialog.dismiss();
                        } else {
                            accountDialog.dismiss();
                        }
                    } else if (accountResult.getData().getStatus() == 2) {
                        accountConfirmDialog.dismiss();

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void showRechargeMessage(String message) {
        // The password-error view and window are reused. Cancel and confirm are bound again on
        // each call, with confirm relabelled to contact support.
        if (vipView == null) {
            vipView = LayoutInflater.from(this).inflate(R.layout.pop_psw_error, null);
        }
        TextView tv_content = vipView.findViewById(R.id.tv_content);
        TextView tv_cancel = vipView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = vipView.findViewById(R.id.tv_confirm);
        tv_confirm.setText("联系客服");
        tv_content.setText("已多次输入错误密码，如需充值请联系客服");
        tv_cancel.setOnClickListener(new ServicePhoneListener(this));
        tv_confirm.setOnClickListener(new ServiceConfirmListener(this));
        AppUtils.setWindowAlpha(this, 0.5f);
        if (vipPopup != null) {
            vipPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(vipPopup, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            vipPopup = new PopupWindow(vipView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), -2, true);
            vipPopup.setAnimationStyle(R.style.Animation);
            vipPopup.setTouchable(true);
            vipPopup.setOutsideTouchable(false);
            vipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            vipPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(vipPopup, titleLayout, Gravity.CENTER, 0, 0);
        }
        vipPopup.setOnDismissListener(new PasswordErrorDismissListener(this));
    }





    /**
     * The soft keyboard is hidden first so it does not cover the centred popup. Flag 2 is
     * HIDE_NOT_ALWAYS.
     */
    public final void showAccountHelpDialog() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 2);
        if (accountHelpDialog == null) {
            // The help dialog is created once and shown again on later calls.
            accountHelpDialog = new NotRebateAccountPopup2(this, popupClickListener);
        }
        PopupWindow window = accountHelpDialog;
        window.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(window, rlParent, Gravity.CENTER, 0, 0);
    }


    public final void showNotRebateAccount3Popup(CheckGetAccountResult checkGetAccountResult) {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 2);
        // A new popup is built on every call because it carries the given check result. The field
        // keeps only the latest one, for later dismissal.
        NotRebateAccount3Popup popup = new NotRebateAccount3Popup(this, popupClickListener, checkGetAccountResult);
        accountConfirmDialog = popup;
        popup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popup, rlParent, Gravity.CENTER, 0, 0);
    }

    public final void showNotRebateAccount2Popup() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 2);
        RechargeInfoEntity rechargeInfoEntity = rechargeInfo;
        CheckGetAccountResult checkGetAccountResult = accountResult;
        View.OnClickListener onClickListener = popupClickListener;
        // A new popup is built from the current rechargeInfo and accountResult on every call.
        NotRebateAccount2Popup popup = new NotRebateAccount2Popup(this, onClickListener, rechargeInfoEntity, checkGetAccountResult);
        accountSelectDialog = popup;
        popup.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popup, rlParent, Gravity.CENTER, 0, 0);
    }


    @Override
    public final void showLoading() {
        UpingLoader.showLoading(this);
    }

    @Override
    public final void hideLoading() {
        UpingLoader.stopLoading();
    }

    @Override
    public final Lifecycle getLifecycle13() {
        return getLifecycle();
    }
}
