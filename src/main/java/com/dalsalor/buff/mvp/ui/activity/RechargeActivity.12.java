package com.dalsalor.buff.mvp.ui.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.AttentionGuide;
import com.dalsalor.buff.app.utils.PermissionUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CheckUserResult;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.buff.mvp.ui.view.AccountInfoPopup;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.collection.GrowingIO;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView, AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_username)
    EditText etUsername;

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.ll_attention)
    LinearLayout ll_attention;

    @BindView(R.id.tv_attention)
    TextView tv_attention;

    @BindView(R.id.ll_pay_over)
    LinearLayout ll_pay_over;
    AccountChooserPopup accountChooser;
    AccountInfoPopup accountPopup;

    ActivityNavigator accountInfo;

    //账号信息
    CheckUserResult.DataListBean selectedAccount;
    int rechargeType;
    RechargeInfoEntity rechargeInfo;
    PopupWindow checkWindow;

    private View popupView;
    View rootView;
    public int platformId, pfgameId;
    SelectCouponResult.DataSuitListBean selectedCoupon2;
    int attentionState = 0;

    /**
     * Builds the password-error dialog once and reuses it on later calls. The click listeners are
     * set again each time, so they always act on the current window.
     */
    public void showPswErrorPopup() {

        if (popupView == null)
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_psw_error, null);

        TextView tvContent = popupView.findViewById(R.id.tv_content);
        TextView tvCancel = popupView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);
        tvConfirm.setText("联系客服");
        tvContent.setText("已多次输入错误密码，如需充值请联系客服");

        tvCancel.setOnClickListener(v -> {
            checkWindow.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            ActivityNavigator.openCustomerService(this, "充值页", platformId);
            checkWindow.dismiss();
        });
        // Dims the activity behind the dialog. The dismiss listener set below restores full
        // opacity, so every way of closing the dialog undims the screen.
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);

        if (checkWindow != null) {
            checkWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else {
            // Focusable and 88% of the window width, truncated to whole pixels (1080 px wide gives
            // 950).
            checkWindow = new PopupWindow(popupView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            checkWindow.setAnimationStyle(R.style.Animation);
            checkWindow.setTouchable(true);
            checkWindow.setOutsideTouchable(false);
            // A non-null background drawable is set, even though it holds no bitmap.
            checkWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            checkWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        }
        checkWindow.setOnDismissListener(() -> WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1.0f));
    }

    @Override
    public void onPswError(String s) {
        showPswErrorPopup();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void registerDownloadReceiver() {
        // Login has expired. This broadcasts the logout, clears local login state and sends the
        // user back to MainActivity.
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(RechargeActivity.this, "您的登录信息已失效，请重新登录!");
        trackIntent(new Intent(this, MainActivity.class));
    }

    @Override
    public void onAttentionCountLoaded(BaseIntResult result) {
        //0未关注  1已关注
        attentionState = result.getData();
        // The server reports 1 when the game is already followed. Any other value shows the result
        // panel with the follow button.
        if (result.getData() == 1) {
            ll_attention.setVisibility(View.GONE);
        } else {
            ll_pay_over.setVisibility(View.VISIBLE);
            ll_attention.setVisibility(View.VISIBLE);
            tv_attention.setText("+ 关注");
            tv_attention.setTextColor(0xFFFF5F1C);
            tv_attention.setBackgroundResource(R.drawable.bg_round_2_orange2);
        }

        GrowingIO growingIO = GrowingIO.getInstance();
        try {
            JSONObject rechargeProperties = new JSONObject();
            TrackingUtils.addCommonProperties(this, rechargeProperties);
            rechargeProperties.put("Buff_platfromId", platformId);
            rechargeProperties.put("Buff_game_id", pfgameId);
            // rechargeInfo must already be set here. Only JSONException is caught, so any other
            // failure escapes.
            rechargeProperties.put("Buff_game_name", rechargeInfo.getGamename());
            // The mapping is inverted on purpose: already followed reports 2, follow button shown
            // reports 1.
            rechargeProperties.put("recharge_result_show_attention", result.getData() == 1 ? 2 : 1);
            growingIO.track("recharge_result_scan_num", rechargeProperties); // recharge_result_scan_num充值结果页浏览数
            LogUtils.d("GrowIO", "充值结果页-浏览数");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttentionResult(BaseResult result) {
        if (result.getCode() == 0) {
            // The guide is shown only on the first successful follow ever, since the flag defaults
            // to true. The permission prompt then runs after the guide closes. Later follows
            // prompt straight away.
            if (PreferencesUtils.getBoolean(this, "first_attention", true)) {
                PreferencesUtils.putBoolean(this, "first_attention", false);
                AttentionGuide.show(this, RechargeActivity.this::promptAttentionIfNeeded);
            } else {
                promptAttentionIfNeeded();
            }

            attentionState = 1;
            tv_attention.setText("已关注");
            tv_attention.setTextColor(0xFF8A8A8F);
            tv_attention.setBackgroundResource(R.drawable.btn_round_2_gray);
        } else
            ToastUtils.show(this, result.getMessage());
    }

    /**
     * BuffApplication.isDebug is set before the popup is shown, so the popup appears at most once
     * while that flag stays true.
     */
    private void promptAttentionIfNeeded() {
        if (!PermissionUtils.hasPermission(RechargeActivity.this)) {
            if (!BuffApplication.isDebug) {
                BuffApplication.isDebug = true;
                showPermissionPopup();
            }
        }
    }

    /**
     * On failure the button and attentionState stay as they were, and no message is shown.
     */
    @Override
    public void onUnfollowResult(BaseResult result) {
        if (result.getCode() == 0) {
            attentionState = 0;
            tv_attention.setText("+ 关注");
            tv_attention.setTextColor(0xFFFF5F1C);
            tv_attention.setBackgroundResource(R.drawable.bg_round_2_orange2);
        }
    }

    @Override
    public void onAccountTypeSelected(CheckUserResult.DataListBean account) {
        selectedAccount = account;
        // The ids are copied into rechargeInfo so that the balance request below uses the newly
        // chosen account.
        pfgameId = account.getPfgameId();
        rechargeInfo.setPfgameId(pfgameId);
        etUsername.setText(account.getAccount());

        if (!StringUtil.isEmpty(account.getPfgamename())) {
            rechargeInfo.setGamename(account.getPfgamename());
            tvName.setText(account.getPfgamename());
        }

        // platformId is only replaced when the account carries a platform name. Otherwise the
        // previous platform stays in place.
        if (!StringUtil.isEmpty(account.getPlatformName())) {
            platformId = account.getPlatformId();
            rechargeInfo.setPlatformId(platformId);
            rechargeInfo.setPlatformname(account.getPlatformName());
        }

        // A coupon is fetched only when none has been picked yet. Type 2 takes the amount from the
        // account popup. Other types read etPrice, which must hold an integer because parseInt
        // throws on anything else, including values above 2147483647.
        if (rechargeType == 2) {
            if (accountPopup != null && accountPopup.getMoney() != 0 && selectedCoupon2 == null) {
                mPresenter.getSelectCoupon(platformId, pfgameId, accountPopup.getMoney(), etUsername.getText().toString());
            }
        } else {
            if (!StringUtil.isEmpty(etPrice.getText().toString()) && selectedCoupon2 == null) {
                mPresenter.getSelectCoupon(platformId, pfgameId, Integer.parseInt(etPrice.getText().toString()), etUsername.getText().toString());
            }
        }

        mPresenter.getAccountMoney(account.getAccount(), account.getChannel(), rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
        // accountChooser must be non-null here, since this callback is assumed to come from that
        // popup.
        accountChooser.dismiss();
    }

    public void trackIntent(@NonNull Intent intent) {
        com.jess.arms.c.e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }
}
