package com.dalsalor.compat_component.mvp.ui.activity;

import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.model.entity.GetLateDownResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateResult;
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalancePayCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.presenter.MultiActionClickListener;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.dalsalor.compat_component.mvp.ui.dialog.CommonConfirmDialog;
import com.dalsalor.compat_component.mvp.ui.dialog.DialogPlatformBalanceCode;
import com.dalsalor.compat_component.mvp.ui.float_popup.CallCenterFloatPopup;
import app.contract.RechargeView2;
import app.popup.ChildAccountPopup;
import app.popup.TencentChildAccountPopup;
import tracking.TrackingHelper;
import com.dalsalor.common_component.utils.ToastUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import java.math.BigDecimal;
import java.util.Map;
import org.json.JSONObject;

/**
 * 充值页面
 */

@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {
    @BindView(5971)
    EditText etArea;

    @BindView(7498)
    TextView tv_coupon_tip;

    @BindView(5979)
    EditText etContact;
    @BindView(5999)
    EditText etPrice;
    @BindView(6008)
    EditText etRemark;
    @BindView(6010)
    EditText etRoleName;
    @BindView(6019)
    EditText etUsername;
    @BindView(7493)
    TextView tv_coupon_info;
    public CheckUserResult checkUserResult;
    public GetRebateResult rebateResult;
    public SelectCouponResult couponResult;
    public RechargeInfoEntity rechargeInfo;
    public boolean isFirstRecharge = false;
    public int pfgameId;
    public int platformId;
    public View permissionView;
    public View accountView;
    public boolean hideVipOnSuccess = false;
    public SelectCouponResult.DataSuitListBean selectedCoupon;
    public PlatformBalancePayCodeResult balancePayCodeResult = null;


    @Override
    public final void showRechargeFailure(String msg, Map<String, Object> paramMap) {
        CommonConfirmDialog.Builder builder = new CommonConfirmDialog.Builder();
        builder.title = "温馨提示";
        builder.content = msg;
        builder.listener = new MultiActionClickListener(this, 3, paramMap);
        Dialog dialog = new CommonConfirmDialog(this, builder);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @Override
    public final void showCheckUser(CheckUserResult checkUserResult) {
        this.checkUserResult = checkUserResult;

    }

    @Override
    public final void showCouponSelection(SelectCouponResult couponSelectionResult) {
        // When this check on the price field passes, the result is dropped: couponResult, the
        // coupon text and the tip all stay as they were.
        if (android.support.v4.media.a_2.u(etPrice)) {
            return;
        }
        couponResult = couponSelectionResult;
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(-7697777);//字体颜色
        ForegroundColorSpan orangeColorSpan = new ForegroundColorSpan(-41188);//字体颜色
        if (couponSelectionResult.getType() == 1) {//没有优惠券
            tv_coupon_info.setText("无可用券");
            tv_coupon_info.setTextColor(-7697777);
        } else if (couponSelectionResult.getType() == 2) {
            SpannableString ss1 = new SpannableString("最低充值" + couponSelectionResult.getMoney() + "元可用");
            ss1.setSpan(grayColorSpan, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The orange span starts after the four-character prefix 最低充值 and covers only the
            // amount, e.g. money 30 gives "最低充值30元可用" with chars 4 to 6 ("30") in orange.
            ss1.setSpan(orangeColorSpan, 4, ("" + couponSelectionResult.getMoney()).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_coupon_info.setText(ss1);
            tv_coupon_info.setTextColor(-7697777);
        } else if (couponSelectionResult.getType() == 3) {//有可用券
            tv_coupon_info.setText((couponSelectionResult.getSize()) + "张可用");
            tv_coupon_info.setTextColor(-41188);

        }
        // The tip is hidden for every result, including a type other than 1, 2 or 3, which leaves
        // the coupon text unchanged.
        tv_coupon_tip.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_coupon_tip, View.GONE);
    }

    public DialogPlatformBalanceCode balanceCodeDialog = null;

    @Override
    public final void showBalancePayCode(PlatformBalancePayCodeResult result) {
        balancePayCodeResult = result;
        // An open dialog is refreshed rather than replaced, so only one code dialog shows at a
        // time; it keeps the mobile number and amount it was built with, while
        // balancePayCodeResult always holds the latest result.
        if (balanceCodeDialog == null || !balanceCodeDialog.isShowing()) {
            DialogPlatformBalanceCode dialog = new DialogPlatformBalanceCode(RechargeActivity.this, result.getMobileNo(), DialogPlatformBalanceCode.Type.PAY_VERIFY,
                    new RechargeBalanceCodeCallback(this, 0), new RechargeOtpOrErrorCallback(this, 0), result.getAmount());
            this.balanceCodeDialog = dialog;
            dialog.show();
            VdsAgent.showDialog(dialog);
        } else {
            balanceCodeDialog.refresh();
        }
    }

    public CallCenterFloatPopup floatPopup = null;

    @Override
    public final void showToastMessage(String msg) {
        ToastUtils.show(0, msg, this);
    }

    public final void updateFloatPopupCallback() {
        if (this.floatPopup == null) return;

        // Only these four platform ids get a service click action; any other id clears it. The
        // spType values match the platform codes sent by trackFirstRechargePopupView.
        if (platformId == 8 || platformId == 13 || platformId == 18 || platformId == 21) {
            final int spId, spType;

            switch (platformId) {
                // default shares the case 21 branch so spId and spType are always assigned; the
                // outer check means it is never reached.
                default:
                case 21:
                    spId = 2;
                    spType = spId;
                    break;
                case 8:
                    spId = 1;
                    spType = 1;
                    break;
                case 13:
                    spId = 11;
                    spType = 3;
                    break;
                case 18:
                    spId = 3;
                    spType = 4;
                    break;
            }

            //客服弹窗
            floatPopup.clickAction = new RechargeServiceFloatClickCallback(this, spType, spId);
        } else {
            floatPopup.clickAction = null;
        }
    }

    /**
     * Returns true only when no coupon is selected, the rebate data marks VIP (1) and the typed
     * price is strictly above the first-recharge surplus, e.g. 150 against 100 is true, 100
     * against 100 is false.
     */
    public final boolean isVipRechargeOverSurplus(GetRebateResult.DataBean data) {
        if (selectedCoupon != null) {
            return false;
        }
        if (data.getIsVip() != 1) {
            return false;
        }
        // An absent or empty price field counts as not over the surplus.
        if (etPrice == null) {
            return false;
        }
        String priceStr = etPrice.getText().toString();
        if (priceStr.isEmpty()) {
            return false;
        }
        return new BigDecimal(priceStr).compareTo(new BigDecimal(rebateResult.getData().getFirstSurplusMoney().doubleValue())) > 0;
    }


    public final void trackFirstRechargePopupView(int platformId, int spId){
        final String bufferClassifiedId = spId + "";
        String platform;
        // Platform ids map to the tracked platform code; any unlisted id reports "0".
        switch (platformId) {
            case 8:
                platform = "1";
                break;
            case 13:
                platform = "3";
                break;
            case 18:
                platform = "4";
                break;
            case 21:
                platform = "2";
                break;
            default:
                platform = "0";
                break;
        }
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        // Tracking errors are caught here so a failed event never interrupts the recharge page.
        try {
            TrackingHelper.addCommonProperties(this, jsonObject);
            jsonObject.put("Buff_classified_id", bufferClassifiedId);
            jsonObject.put("recharge_first_popwindows_views_platforms", platform);
            growingIO.track("recharge_first_popwindows_views", jsonObject);
            LogUtils.d("GrowIO", "充值页-首充充值弹窗浏览数");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showLateDownInfo(GetLateDownResult getLateDownResult) {
        // A null result or empty list leaves the form untouched; otherwise only the first entry is
        // used.
        if (getLateDownResult != null && getLateDownResult.getDataList().size() > 0) {
            rechargeInfo = new RechargeInfoEntity();
            pfgameId = getLateDownResult.getDataList().get(0).getPfgameId();
            platformId = getLateDownResult.getDataList().get(0).getPlatformId();
            rechargeInfo.setPfgameId(getLateDownResult.getDataList().get(0).getPfgameId());
            rechargeInfo.setPlatformId(getLateDownResult.getDataList().get(0).getPlatformId());
            rechargeInfo.setGamename(getLateDownResult.getDataList().get(0).getGamename());
            rechargeInfo.setRealGamename(getLateDownResult.getDataList().get(0).getRealGamename());
            rechargeInfo.setSuffixGamename(getLateDownResult.getDataList().get(0).getSuffixGamename());
            rechargeInfo.setGameicon(getLateDownResult.getDataList().get(0).getGameicon());
            // pfgameId and platformId are set above so the click report carries the new game.
            RechargeReporter.reportClick(pfgameId, platformId, 0, 1, "");
            etUsername.setText(getLateDownResult.getDataList().get(0).getRecAccount());
            // Places the cursor after the prefilled account.
            etUsername.setSelection(getLateDownResult.getDataList().get(0).getRecAccount().length());
            // Optional fields are written only when non-empty, so text already typed is kept when
            // the server has none.
            if (!StringUtil.isEmpty(getLateDownResult.getDataList().get(0).getInputServer())) {
                etArea.setText(getLateDownResult.getDataList().get(0).getInputServer());
            }
            if (!StringUtil.isEmpty(getLateDownResult.getDataList().get(0).getInputRolename())) {
                etRoleName.setText(getLateDownResult.getDataList().get(0).getInputRolename());
            }
            if (!StringUtil.isEmpty(getLateDownResult.getDataList().get(0).getInputRemark())) {
                etRemark.setText(getLateDownResult.getDataList().get(0).getInputRemark());
            }
            if (!StringUtil.isEmpty(getLateDownResult.getDataList().get(0).getInputQq())) {
                etContact.setText(getLateDownResult.getDataList().get(0).getInputQq());
            }
        }
    }

}
