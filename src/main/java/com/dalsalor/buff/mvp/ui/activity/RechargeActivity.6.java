package com.dalsalor.buff.mvp.ui.activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ConsultStatUtils;
import com.dalsalor.buff.app.utils.CustomerServiceUtils;
import com.dalsalor.buff.app.utils.GrowingIOUtils;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.model.entity.RechargeMsgResult;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.dialog.ConsultDialog;
import com.dalsalor.buff.mvp.ui.view.CouponPopupView;
import com.dalsalor.buff.mvp.ui.view.GamePopupView;
import com.dalsalor.buff.mvp.ui.view.TipPopupView;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends ADownloadActivity<RechargePresenter>
        implements RechargeContract.View, CouponPopupView.Callback, TipPopupView.Callback, GamePopupView.Callback {

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.et_username)
    EditText etUsername;

    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.rebate)
    TextView rebate;

    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.tv_rebate)
    TextView tvRebate;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_null)
    TextView tvNull;

    @BindView(R.id.tv_select_price)
    TextView tv_select_price;

    @BindView(R.id.tv_coupon_tip)
    TextView tv_coupon_tip;

    @BindView(R.id.tv_coupon_info)
    TextView tv_coupon_info;

    @BindView(R.id.iv_select_price)
    ImageView iv_select_price;

    @BindView(R.id.ll_tidan)
    LinearLayout ll_tidan;
    @BindView(R.id.tv_account_help)
    TextView tv_account_help;

    @BindView(R.id.ll_et_username)
    LinearLayout ll_et_username;

    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;

    @BindView(R.id.ll_contact)
    LinearLayout ll_contact;

    @BindView(R.id.rl_intro_new)
    RelativeLayout rlIntroNew;

    @BindView(R.id.ll_tencent_remark)
    LinearLayout ll_tencent_remark;

    @BindView(R.id.ll_tencent)
    LinearLayout ll_tencent;

    @BindView(R.id.tv_tencent_change)
    TextView tv_tencent_change;

    @BindView(R.id.ll_img)
    RelativeLayout ll_img;

    @BindView(R.id.rl_intro)
    RelativeLayout rl_intro;

    @BindView(R.id.rl_feature)
    RelativeLayout rl_feature;

    @BindView(R.id.ll_check_warning)
    LinearLayout llCheckWarning;

    @BindView(R.id.input_tip)
    TextView input_tip;

    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    @BindView(R.id.tv_qq_tip)
    TextView tv_qq_tip;

    @BindView(R.id.tv_qq_price_tip)
    TextView tv_qq_price_tip;

    RequestOptions requestOptions;

    RechargeInfoEntity rechargeInfo;

    RechargeInitResult rechargeInitResult;

    SelectCouponResult selectedCoupon;

    View contentView;

    Animation loadingAnimation;

    String account;

    int rechargeType;

    int discountType2;

    boolean hasChecked = false;

    int multiple = 0; // 倍率

    int discountType = 0;

    int payType = 0;

    ConsultDialog loadingDialog2;

    RechargeMsgResult rechargeMsg;

    public int platformId;

    public int pfgameId;

    @Override
    public void onRechargeInitResult(RechargeInitResult initResult, int type) {
        mPresenter.initRecharge(pfgameId, platformId);
        KeyboardUtils.showSoftInput(etUsername);
        rechargeInitResult = initResult;
        payType = type;
        showRechargeInit(initResult);
        if (payType != 0) {
            // A null result or null data reports 0 instead of failing. The code after this block
            // reads getData() without that guard.
            int classifyGameId = initResult != null && initResult.getData() != null ?
                    initResult.getData().getPfgameId() : 0;
            // This local shadows the platformId field, so the options report uses the id from
            // initResult.
            int platformId = initResult != null && initResult.getData() != null ?
                    initResult.getData().getPlatformId() : 0;
            mPresenter.reportRechargeOptions(account, classifyGameId, platformId, 2, discountType2, payType, 0, 0);
        }
        // Once a game is loaded, the search button offers to change it.
        tv_search.setText("更换");

        discountType = initResult.getData().getAmountType();

        tvNull.setVisibility(View.GONE);
        rl_feature.setVisibility(View.GONE);
        rl_intro.setVisibility(View.VISIBLE);
        if (!StringUtil.isEmpty(initResult.getData().getGameicon())) {
            Glide.with(this).load(initResult.getData().getGameicon()).apply(requestOptions).into(ivIcon);
        } else {
            ivIcon.setImageResource(R.drawable.classify_list_default);
        }
        // rechargeInfo must already be set when this runs, because it is read and updated here and
        // again further down.
        rechargeInfo.setGamename(initResult.getData().getGamename());

        tvName.setText(initResult.getData().getGamename());
        llCheckWarning.setVisibility(View.GONE);
        if (initResult.getData().getDiscountType() == 1) {
            rebate.setText("当前折扣：");
        } else if (initResult.getData().getDiscountType() == 1) {
            rebate.setText(initResult.getData().getLadText());
        }
        rebate.setVisibility(View.GONE);
        tvRebate.setVisibility(View.GONE);

        rechargeType = initResult.getData().getRechargeType();

        // The platform decides the labels and hints. 19 and 18 ask for a QQ number and password,
        // and every other platform asks for a game account.
        if (initResult.getData().getPlatformId() == 19) {
            username.setText("充值QQ号");
            tv_qq_tip.setVisibility(View.VISIBLE);
            tv_qq_price_tip.setVisibility(View.VISIBLE);
            etUsername.setHint("请输入QQ号");
            etPassword.setHint("请填写QQ密码");
            etPrice.setHint("请输入充值金额");
            rlIntroNew.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.GONE);
        } else if (initResult.getData().getPlatformId() == 18) {
            username.setText("QQ号");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            etUsername.setHint("请填写QQ号");
            etPassword.setHint("请填写QQ密码");
            tv_account_help.setVisibility(View.GONE);
            rlIntroNew.setVisibility(View.VISIBLE);
            ((TextView) rlIntroNew.findViewById(R.id.tv_title)).setText("腾讯游戏充值须知");
            rlIntroNew.findViewById(R.id.tv_desc).setVisibility(View.GONE);
            ((TextView) rlIntroNew.findViewById(R.id.tv_intro1_new)).setText(R.string.tencent_recharge_tip_1_new);
            ((TextView) rlIntroNew.findViewById(R.id.tv_intro2_new)).setText(R.string.tencent_recharge_tip_2_new);
        } else if (initResult.getData().getPlatformId() == 21) {
            etPrice.setHint("请输入充值金额");
            etPassword.setHint("请输入游戏账号的密码");
            username.setText("游戏账号");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.VISIBLE);

            if (initResult.getData().getPlatformId() == 6) {
                etUsername.setHint("请输入账号/绑定手机号");
            } else {
                etUsername.setHint("请输入账号");
            }

            rlIntroNew.setVisibility(View.VISIBLE);
            ((TextView) rlIntroNew.findViewById(R.id.tv_title)).setText("联想游戏充值须知");
            rlIntroNew.findViewById(R.id.tv_desc).setVisibility(View.VISIBLE);
            ((TextView) rlIntroNew.findViewById(R.id.tv_intro1_new)).setText(R.string.lenovoe_recharge_tip_1);
            ((TextView) rlIntroNew.findViewById(R.id.tv_intro2_new)).setText(R.string.lenovoe_recharge_tip_2);
        } else {
            etPrice.setHint("请输入充值金额");
            etPassword.setHint("请输入游戏账号的密码");
            username.setText("游戏账号");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.VISIBLE);

            if (initResult.getData().getPlatformId() == 6) {
                etUsername.setHint("请输入账号/绑定手机号");
            } else {
                etUsername.setHint("请输入账号");
            }

            rlIntroNew.setVisibility(View.GONE);
        }

        // Each type sets most of the input views explicitly, because this method can run again for
        // another game.
        if (rechargeType == 1) {//账号信息，金额输入框
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.GONE);
            ll_remark.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.GONE);
        } else if (rechargeType == 2) {// 下拉框
            ll_remark.setVisibility(View.GONE);
            etPrice.setVisibility(View.GONE);
            tv_select_price.setVisibility(View.VISIBLE);
            // The last picked price is cleared before the list for this platform is requested
            // again.
            tv_select_price.setText("");
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.VISIBLE);

            mPresenter.getPriceList(rechargeInfo.getPlatformId());
            ll_tidan.setVisibility(View.GONE);
            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.GONE);
        } else if (rechargeType == 3) {
            ll_remark.setVisibility(View.GONE);
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.VISIBLE);
            input_tip.setText("请输入" + initResult.getData().getPlural() + "的倍数");
            iv_select_price.setVisibility(View.GONE);

            // The required multiple comes from getPlural(). With plural 10 the hint reads
            // "请输入10的倍数" and multiple becomes 10.
            multiple = initResult.getData().getPlural();

            ll_tidan.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.GONE);
        } else if (rechargeType == 4) {
            ll_remark.setVisibility(View.GONE);
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.GONE);
        } else if (rechargeType == 5) {

            // The rechargeType branches run after the platform branches, so types 5, 7 and 8 make
            // the intro block visible even where the platform branch hid it.
            rlIntroNew.setVisibility(View.VISIBLE);

            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.VISIBLE);
            ll_remark.setVisibility(View.VISIBLE);
            ll_contact.setVisibility(View.VISIBLE);

            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.VISIBLE);
            // Types 5 and 6 also load the recharge message, which onRechargeMsgResult stores.
            mPresenter.getRechargeMsg();
        } else if (rechargeType == 6) {
            // Only types 5, 6 and 8 set ll_contact. Every other type leaves it as the previous
            // result left it.
            ll_contact.setVisibility(View.GONE);
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.VISIBLE);
            ll_remark.setVisibility(View.VISIBLE);


            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.VISIBLE);

            mPresenter.getRechargeMsg();
        } else if (rechargeType == 7) {

            rlIntroNew.setVisibility(View.VISIBLE);

            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.GONE);
            ll_remark.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.GONE);
            ll_tencent_remark.setVisibility(View.GONE);
            ll_tencent.setVisibility(View.GONE);
            // The account row is hidden and the loading image spins while the presenter checks the
            // account taken from the init data.
            iv_loading.setVisibility(View.VISIBLE);
            iv_loading.startAnimation(loadingAnimation);
            tv_tencent_change.setVisibility(View.GONE);
            ll_img.setVisibility(View.GONE);
            mPresenter.checkUser(initResult.getData().getAccount(), initResult.getData().getPfgameId(),
                    initResult.getData().getPlatformId(), -1, "",
                    account);
        } else if (rechargeType == 8) {

            rlIntroNew.setVisibility(View.VISIBLE);

            ll_contact.setVisibility(View.GONE);
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            ll_tidan.setVisibility(View.GONE);
            ll_remark.setVisibility(View.GONE);


            ll_et_username.setVisibility(View.VISIBLE);
            ll_tencent_remark.setVisibility(View.VISIBLE);
            ll_tencent.setVisibility(View.VISIBLE);
            tv_tencent_change.setVisibility(View.VISIBLE);
            // The account from the init data is filled in before its recharge status and the user
            // check are requested.
            etUsername.setText(initResult.getData().getAccount());
            ll_img.setVisibility(View.GONE);
            mPresenter.getRechargeStatus(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId());
            mPresenter.checkUser(initResult.getData().getAccount(), initResult.getData().getPfgameId(),
                    initResult.getData().getPlatformId(), -1, "",
                    account);
        }

        //腾讯引导弹框
        //腾讯首次充值选游戏
        if (initResult.getData().getTxTipType() == 1) {
            showTipPopup();
        } else if (initResult.getData().getTxTipType() == 2) {
            // The first-game popup appears only while this preference is false. This method never
            // sets it.
            if (!PreferencesUtils.getBoolean(this, "recharge_tencent_first", false)) {
                showTencentFirstGamePopup();
            }
        }

        // Types 5 and 6 are reported as 2 and every other type as 1, so the value is never 0.
        int reportRechargeType = (rechargeType == 5 || rechargeType == 6) ? 2 : 1;

        if (reportRechargeType != 0) {
            //GrowingIO 充值切换
            GrowingIO growingIO = GrowingIO.getInstance();
            try {
                JSONObject jsonObject = new JSONObject();
                GrowingIOUtils.putCommonParams(this, jsonObject);
                jsonObject.put("Buff_recharge_type", reportRechargeType);
                jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
                // A JSONException only prints its stack trace, so the rest of the setup still
                // runs.
                growingIO.track("recharge_switch_num", jsonObject);
                LogUtils.d("GrowIO", "充值页-切换数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        loadingDialog2.setClassifyGameId(initResult.getData().getClassifygameId());
        // The consult dialog calls contactCustomerService when its contact action is chosen.
        loadingDialog2.setOnContactListener(this::contactCustomerService);

        // This checks the platformId field, not the id inside initResult, so the consult dialog
        // follows whatever the field holds when the result arrives.
        if (platformId == 13 || platformId == 18 || platformId == 21 || platformId == 8) {
            // On a first-recharge game, all four platforms show the dialog with its default text.
            // Otherwise only platform 18 shows it, with custom button and content text.
            if (initResult.getData().getIsFristRechargeGame() == 1) {
                loadingDialog2.show();
                VdsAgent.showDialog((Dialog) loadingDialog2);
                trackConsultDialog(platformId, initResult.getData().getClassifygameId());
            } else {
                if (platformId == 18) {
                    loadingDialog2.show();
                    VdsAgent.showDialog((Dialog) loadingDialog2);
                    loadingDialog2.setPositiveText("联系客服");
                    loadingDialog2.setNegativeText("已联系 跳过");
                    loadingDialog2.setContent("充值前请联系客服，确认充值信息");
                    trackConsultDialog(platformId, initResult.getData().getClassifygameId());
                }

            }
        }
    }

    // Maps the platform to the type code reported with the consult dialog
    private void trackConsultDialog(int platformId, int classifyGameId) {
        int gameType = 0;
        switch (platformId) {
            case 8:
                gameType = 1;
                break;
            case 13:
                gameType = 3;
                break;
            case 18:
                gameType = 4;
                break;
            case 21:
                gameType = 2;
                break;
        }
        // Both ids are sent as strings.
        ConsultStatUtils.onConsultDialogShow(RechargeActivity.this, classifyGameId + "", gameType + "");
    }

    // Maps the platform to the customer service type and opens the consultation
    private void contactCustomerService() {
        int gameType = 0;
        switch (platformId) {
            case 8:
                gameType = 1;
                break;
            case 13:
                gameType = 11;
                break;
            case 18:
                gameType = 3;
                break;
            case 21:
                gameType = 2;
                break;
        }


        if (rechargeInitResult != null) {
            CustomerServiceUtils.openConsult(RechargeActivity.this,
                    gameType,
                    rechargeInitResult.getData().getGamename(), "充值页咨询弹窗");
        }
    }

    @Override
    public void onCouponSelected(SelectCouponResult result) {
        // An empty amount ignores the selection. The coupon label and selectedCoupon stay as they
        // were.
        if (StringUtil.isEmpty(etPrice.getText().toString())) {
            return;
        }
        selectedCoupon = result;
        ForegroundColorSpan graySpan = new ForegroundColorSpan(0xFF8A8A8F);
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(0xFFFF5F1C);

        // Type 1 shows no coupon, type 2 shows the minimum amount and type 3 shows the number of
        // usable coupons. Any other type leaves the label unchanged but still hides the tip.
        if (result.getType() == 1) {
            tv_coupon_info.setText("无可用券");
            tv_coupon_info.setTextColor(0xFF8A8A8F);
        } else if (result.getType() == 2) {
            SpannableString spannableString = new SpannableString("最低充值" + result.getMoney() + "元可用");
            spannableString.setSpan(graySpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // "最低充值" is four characters, so the orange span starts at 4 and covers only the
            // amount. With money 50 the text is "最低充值50元可用" and the orange span covers indices 4
            // to 6, the "50". It is added after the full-length gray span, so it takes over for
            // those characters.
            spannableString.setSpan(orangeSpan, 4, 4 + ("" + result.getMoney()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_coupon_info.setText(spannableString);
            // The spans override this color for the text they cover.
            tv_coupon_info.setTextColor(0xFF8A8A8F);
        } else if (result.getType() == 3) {
            tv_coupon_info.setText(result.getSize() + "张可用");
            tv_coupon_info.setTextColor(0xFFFF5F1C);
        }
        tv_coupon_tip.setVisibility(View.GONE);
    }

    @Override
    public void onRechargeMsgResult(RechargeMsgResult result) {
        rechargeMsg = result;
    }


}
