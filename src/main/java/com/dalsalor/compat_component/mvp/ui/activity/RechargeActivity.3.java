package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import app.callbacks.CallbackDispatcher;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.PlatformGiftCouponConsumer;
import com.dalsalor.compat_component.mvp.presenter.PlatformGiftCouponErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RechargeOrderUErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.dalsalor.compat_component.mvp.presenter.TencentInfoConsumer;
import com.dalsalor.compat_component.mvp.presenter.TencentInfoErrorConsumer;
import com.dalsalor.compat_component.mvp.ui.dialog.RechargeTipDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import app.contract.RechargeOrderModel;
import app.contract.RechargeView2;
import app.popup.ChildAccountPopup;
import app.popup.RechargeTencentPopup;
import app.popup.TencentChildAccountPopup;
import tracking.TrackingHelper;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值页面
 */
@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {


    public int platformId;
    public int pfgameId;
    public int rechargeType;
    public int plural = 0; //是否为允许充值金额的倍数 0表示不是、非0表示倍数
    public int amountType = 0;
    public RechargeTipDialog dialog;
    public int bizType = 0;

    @BindView(R.id.tv_select_price)
    TextView tv_select_price;
    @Autowired
    public int channel = 0;

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rl_feature)
    RelativeLayout rl_feature;
    @BindView(R.id.rl_intro)
    RelativeLayout rl_intro;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    GameNameTextView tvName;
    @BindView(R.id.ll_check_warning)
    LinearLayout llCheckWarning;
    @BindView(R.id.rebate)
    TextView rebate;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_tencent_change)
    TextView tv_tencent_change;
    @BindView(R.id.ll_tidan)
    LinearLayout ll_tidan;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.ll_tencent_remark)
    LinearLayout ll_tencent_remark;
    @BindView(R.id.ll_tencent)
    LinearLayout ll_tencent;
    @BindView(R.id.ll_img)
    RelativeLayout ll_img;
    @BindView(R.id.ll_contact)
    LinearLayout ll_contact;
    @BindView(R.id.ll_et_username)
    LinearLayout ll_et_username;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_qq_tip)
    TextView tv_qq_tip;
    @BindView(R.id.tv_qq_price_tip)
    TextView tv_qq_price_tip;
    @BindView(R.id.input_tip)
    TextView input_tip;
    @BindView(R.id.rl_jiuyou)
    RelativeLayout rlJiuyou;
    @BindView(R.id.iv_select_price)
    ImageView iv_select_price;
    @BindView(R.id.tv_intro5)
    TextView tv_intro5;
    @BindView(R.id.rl_intro_new)
    RelativeLayout rlIntroNew;
    @BindView(R.id.tv_account_help)
    TextView tv_account_help;
    @BindView(R.id.v5)
    View v5;

    public Animation loadingAnimation;

    public RequestOptions glideOptions;

    public String extraInfo;

    public RechargeInfoEntity rechargeInfo;

    public RechargeInitResult initResult;

    public RechargeTencentPopup successHelper;

    public PopupWindow agreementPopup;

    public View agreementView;
    
    public View contentView;

    @Override
    public final void showRechargeInit(RechargeInitResult result, int bizType) {
        // The order request uses the activity's pfgameId and platformId fields, not the ids inside
        // result. It is sent before any view is touched. The locals only copy the fields for the
        // call.
        BasePresenter basePresenter = (RechargePresenter) mPresenter;
        int pfgameId = this.pfgameId;
        int platformId = this.platformId;
        HashMap<String, Object> map = new HashMap<>();
        android.support.v4.media.a_2.s(pfgameId, map, "pfgameId", platformId, "platformId");
        oa.l_2 observable = ((RechargeOrderModel) basePresenter.mModel).requestRechargeOrderU(map);
        oa.t_2 ioScheduler = wa.a_2.c;
        android.support.v4.media.a_2.r(2, 0, observable.subscribeOn(ioScheduler).observeOn(pa.a_2.a()))
                .subscribe(new CallbackDispatcher(2, basePresenter), new RechargeOrderUErrorConsumer());
        // The keyboard opens on the username field as soon as the init result arrives.
        KeyboardUtils.showSoftInput(etUsername);
        // initResult and bizType are stored before the report below, because reportPageAction
        // reads this.bizType.
        initResult = result;
        this.bizType = bizType;
        updateIntroText(result);
        // A page action is reported only for a nonzero bizType. The ids fall back to 0 when the
        // result carries no data.
        if (bizType != 0) {
            mPresenter.reportPageAction(extraInfo,
                    result.getData() != null ? result.getData().getPfgameId() : 0,
                    result.getData() != null ? result.getData().getPlatformId() : 0, 2, channel, this.bizType, 0, 0
            );
        }
        tv_search.setText("\u66f4\u6362");

        // The first-pay-limit row shows only for a non-empty limit text. Both views are
        // null-checked, because this row may be absent.
        if(result.getData() != null){
            String tv_5 = result.getData().getFirstPayLimit();
            if(null != v5 && null != tv_intro5) {
                if(tv_5 != null && !tv_5.isEmpty()) {
                    v5.setVisibility(View.VISIBLE);
                    tv_intro5.setVisibility(View.VISIBLE);
                    tv_intro5.setText(tv_5);
                }else{
                    v5.setVisibility(View.GONE);
                    tv_intro5.setVisibility(View.GONE);
                }
            }
        }

        amountType = result.getData().getAmountType();
        tvNull.setVisibility(View.GONE);
        rl_feature.setVisibility(View.GONE);
        rl_intro.setVisibility(View.VISIBLE);

        // A missing icon URL falls back to the default list icon, so the view never keeps an icon
        // from an earlier result.
        if (!StringUtil.isEmpty(result.getData().getGameicon())) {
            Glide.with(this).load(result.getData().getGameicon()).apply(glideOptions).into(ivIcon);
        } else {
            ivIcon.setImageResource(R.drawable.classify_list_default);
        }
        //游戏名称
        rechargeInfo.setGamename(result.getData().getGamename());
        rechargeInfo.setRealGamename(result.getData().getRealGamename());
        rechargeInfo.setSuffixGamename(result.getData().getSuffixGamename());

        String realGamename = result.getData().getRealGamename();
        String suffixGamename = result.getData().getSuffixGamename();
        tvName.k(realGamename, suffixGamename);
        llCheckWarning.setVisibility(View.GONE);

        if (result.getData().getDiscountType() == 1) {
            rebate.setText("\u5f53\u524d\u6298\u6263\uff1a");
        } else if (result.getData().getDiscountType() == 1) {
            rebate.setText(result.getData().getLadText());
        }
        rebate.setVisibility(View.GONE);
        tvRebate.setVisibility(View.GONE);
        // rechargeType is kept in a field because the branch below, the tracking type and code
        // outside this method rely on it.
        rechargeType = result.getData().getRechargeType();


        if (result.getData().getPlatformId() == 19) {
            username.setText("\u5145\u503cQQ\u53f7");
            tv_qq_tip.setVisibility(View.VISIBLE);
            tv_qq_price_tip.setVisibility(View.VISIBLE);
            etUsername.setHint("\u8bf7\u8f93\u5165QQ\u53f7");
            etPassword.setHint("\u8bf7\u586b\u5199QQ\u5bc6\u7801");
            etPrice.setHint("\u8bf7\u8f93\u5165\u5145\u503c\u91d1\u989d");
            rlIntroNew.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.GONE);

        } else if (result.getData().getPlatformId() == 18) {
            username.setText("QQ\u53f7");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            etUsername.setHint("\u8bf7\u586b\u5199QQ\u53f7");
            etPassword.setHint("\u8bf7\u586b\u5199QQ\u5bc6\u7801");
            tv_account_help.setVisibility(View.GONE);
            rlIntroNew.setVisibility(getIntroNewVisibility());
            TextView textView = rlIntroNew.findViewById(R.id.tv_title);
            textView.setText("\u817e\u8baf\u6e38\u620f\u5145\u503c\u987b\u77e5");
            View viewById = rlIntroNew.findViewById(R.id.tv_desc);
            viewById.setVisibility(View.GONE);
            TextView intro1 = rlIntroNew.findViewById(R.id.tv_intro1_new);
            intro1.setText(R.string.tencent_recharge_tip_1_new);
            TextView intro2 = rlIntroNew.findViewById(R.id.tv_intro2_new);
            intro2.setText(R.string.tencent_recharge_tip_2_new);

        } else if (result.getData().getPlatformId() == 21) {

            etPrice.setHint("\u8bf7\u8f93\u5165\u5145\u503c\u91d1\u989d");
            etPassword.setHint("\u8bf7\u8f93\u5165\u6e38\u620f\u8d26\u53f7\u7684\u5bc6\u7801");
            username.setText("\u6e38\u620f\u8d26\u53f7");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.VISIBLE);
            if(result.getData().getPlatformId() == 6){
                etUsername.setHint("\u8bf7\u8f93\u5165\u8d26\u53f7/\u7ed1\u5b9a\u624b\u673a\u53f7");
            }else{
                etUsername.setHint("\u8bf7\u8f93\u5165\u8d26\u53f7");
            }
            rlIntroNew.setVisibility(getIntroNewVisibility());

            TextView textView = rlIntroNew.findViewById(R.id.tv_title);
            textView.setText("\u8054\u60f3\u6e38\u620f\u5145\u503c\u987b\u77e5");
            View viewById = rlIntroNew.findViewById(R.id.tv_desc);
            viewById.setVisibility(View.VISIBLE);
            TextView intro1 = rlIntroNew.findViewById(R.id.tv_intro1_new);
            intro1.setText(R.string.lenovoe_recharge_tip_1);
            TextView intro2 = rlIntroNew.findViewById(R.id.tv_intro2_new);
            intro2.setText(R.string.lenovoe_recharge_tip_2);
        } else {
            etPrice.setHint("\u8bf7\u8f93\u5165\u5145\u503c\u91d1\u989d");
            etPassword.setHint("\u8bf7\u8f93\u5165\u6e38\u620f\u8d26\u53f7\u7684\u5bc6\u7801");
            username.setText("\u6e38\u620f\u8d26\u53f7");
            tv_qq_tip.setVisibility(View.GONE);
            tv_qq_price_tip.setVisibility(View.GONE);
            tv_account_help.setVisibility(View.VISIBLE);
            if(result.getData().getPlatformId() == 6){
                etUsername.setHint("\u8bf7\u8f93\u5165\u8d26\u53f7/\u7ed1\u5b9a\u624b\u673a\u53f7");
            }else{
                etUsername.setHint("\u8bf7\u8f93\u5165\u8d26\u53f7");
            }
            rlIntroNew.setVisibility(View.GONE);
        }

        // The row for platform 8 is hidden in the Bt flavor and on every other platform.
        if (result.getData().getPlatformId() == 8)
            rlJiuyou.setVisibility(BuffFlavorChecks.isBt() ? View.GONE : View.VISIBLE);
        else
            rlJiuyou.setVisibility(View.GONE);

        // Each recharge type sets the visibility of every row it uses, so the screen does not
        // depend on earlier state. ll_contact is set only by types 5, 6 and 8, and rlIntroNew only
        // by 5, 7 and 8. Any other type keeps whatever those views already showed. A rechargeType
        // outside 1..8 changes none of the rows.
        if (rechargeType == 1) {
            //输入档位
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);
            //隐藏掉提单
            ll_tidan.setVisibility(View.GONE);
            //填写备注
            ll_remark.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.VISIBLE);

            ll_tencent_remark.setVisibility(View.GONE);

            ll_tencent.setVisibility(View.GONE);
            tv_tencent_change.setVisibility(View.GONE);

            ll_img.setVisibility(View.GONE);
        } else if (rechargeType == 2) {
            ll_remark.setVisibility(View.GONE);
            etPrice.setVisibility(View.GONE);
            tv_select_price.setVisibility(View.VISIBLE);
            tv_select_price.setText("");
            //选择档位
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.VISIBLE);
            // Select-price mode clears the chosen price and fetches the platform gift coupon info.
            // That request keys on rechargeInfo's platformId and adds the common params. It reuses
            // the ioScheduler taken for the order request above.
            RechargePresenter presenter = mPresenter;
            int rechargePlatformId = rechargeInfo.getPlatformId();
            HashMap<String, Object> couponMap = new HashMap<>();
            couponMap.put("platformId", rechargePlatformId);
            RechargeOrderModel model = presenter.mModel;
            BasePresenter.addCommonParams(couponMap);
            android.support.v4.media.a_2.r(2, 0, model.getPlatformGiftCouponInfo(couponMap).subscribeOn(ioScheduler).observeOn(pa.a_2.a()))
                    .subscribe(new PlatformGiftCouponConsumer(presenter), new PlatformGiftCouponErrorConsumer());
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
            //输入倍数
            input_tip.setVisibility(View.VISIBLE);
            input_tip.setText("\u8bf7\u8f93\u5165" + result.getData().getPlural() + "\u7684\u500d\u6570");
            iv_select_price.setVisibility(View.GONE);
            // plural is updated only in type 3. Other types keep its previous value, which is 0
            // unless a type-3 result was shown earlier.
            plural = result.getData().getPlural();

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
            // The rechargeType branches run after the platform branch on purpose: types 5, 7 and 8
            // overwrite the rlIntroNew visibility the platform branch chose. Moving this block
            // above the platform block would reverse which one wins.
            rlIntroNew.setVisibility(getIntroNewVisibility());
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

            // Types 5 and 6 show the image row, so the image info is loaded for it here.
            mPresenter.loadRechargeImageInfo();

        } else if (rechargeType == 6) {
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

            mPresenter.loadRechargeImageInfo();

        } else if (rechargeType == 7) {
            rlIntroNew.setVisibility(getIntroNewVisibility());
            etPrice.setVisibility(View.VISIBLE);
            tv_select_price.setVisibility(View.GONE);
            input_tip.setVisibility(View.GONE);
            iv_select_price.setVisibility(View.GONE);

            ll_tidan.setVisibility(View.GONE);

            ll_remark.setVisibility(View.GONE);

            ll_et_username.setVisibility(View.GONE);

            ll_tencent_remark.setVisibility(View.GONE);

            ll_tencent.setVisibility(View.GONE);
            // Type 7 hides the username row and starts the loading animation. The account is
            // reported with -1 and an empty string in the fixed slots.
            iv_loading.setVisibility(View.VISIBLE);
            iv_loading.startAnimation(loadingAnimation);
            tv_tencent_change.setVisibility(View.GONE);

            ll_img.setVisibility(View.GONE);

            mPresenter.reportAccountAction(result.getData().getAccount(), result.getData().getPfgameId(), result.getData().getPlatformId(), -1, "", extraInfo);

        } else if (rechargeType == 8) {
            rlIntroNew.setVisibility(getIntroNewVisibility());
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

            // Type 8 prefills the account from the result. The extra info request, however, keys
            // on rechargeInfo's ids, not the result's.
            etUsername.setText(result.getData().getAccount());


            ll_img.setVisibility(View.GONE);

            RechargePresenter presenter = mPresenter;
            int infoPfgameId = rechargeInfo.getPfgameId();
            int infoPlatformId = rechargeInfo.getPlatformId();
            HashMap<String, Object> tencentMap = new HashMap<>();
            android.support.v4.media.a_2.s(infoPfgameId, tencentMap, "pfgameId", infoPlatformId, "platformId");
            RechargeOrderModel model = presenter.mModel;
            BasePresenter.addCommonParams(tencentMap);
            android.support.v4.media.a_2.r(2, 0, model.getTencentInfo(tencentMap).subscribeOn(ioScheduler).observeOn(pa.a_2.a()))
                    .subscribe(new TencentInfoConsumer(presenter), new TencentInfoErrorConsumer());

            mPresenter.reportAccountAction(result.getData().getAccount(), result.getData().getPfgameId(), result.getData().getPlatformId(), -1, "", extraInfo);
        }

        if (result.getData().getTxTipType() == 1) {
            // This popup is created lazily and reused on later calls instead of being rebuilt.
            if (successHelper == null) {
                successHelper = new RechargeTencentPopup(this);
            }
            successHelper.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else if (result.getData().getTxTipType() == 2) {
            // The first-time notice shows only while the "recharge_tencent_first" preference is
            // false. On close the preference takes the checkbox state, so closing without ticking
            // leaves it false and the notice returns on the next call.
            boolean flag = PreferencesUtils.getBoolean(this, "recharge_tencent_first", false);
            if (!flag) {

                if (agreementView == null)
                    agreementView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tencent_first_game, null);
                TextView btn_ok = agreementView.findViewById(R.id.btn_close);
                final CheckBox cb_no = agreementView.findViewById(R.id.cb_no);
                // The click listener is attached again on every call. It captures this call's
                // cb_no, which comes from the same reused agreementView.
                btn_ok.setOnClickListener(v -> {
                    PreferencesUtils.saveBoolean(RechargeActivity.this, "recharge_tencent_first", cb_no.isChecked());
                    if (agreementPopup != null)
                        agreementPopup.dismiss();

                });

                // The window is dimmed to 0.5 before the popup shows. The dismiss listener below
                // restores it to 1, so any other way of closing still undims the window.
                AppUtils.setWindowAlpha(this, 0.5f);
                if (agreementPopup != null) {
                    agreementPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                } else {
                    // The popup is created once and reused afterwards. Its width is 88% of the
                    // window width, truncated; for example, 1080 px gives 950 px. The popup is
                    // focusable and ignores outside touches, so only the close button dismisses
                    // it. The background drawable wraps a null bitmap.
                    agreementPopup = new PopupWindow(agreementView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    agreementPopup.setAnimationStyle(R.style.Animation);
                    agreementPopup.setTouchable(true);
                    agreementPopup.setOutsideTouchable(false);
                    agreementPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    agreementPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                }
                agreementPopup.setOnDismissListener(() -> AppUtils.setWindowAlpha(RechargeActivity.this, 1f));
            }
        }

        // Types 5 and 6 are tracked as 2, every other type as 1. recordType is therefore never 0
        // here, and the switch event is sent on every call.
        int recordType = 0;
        //切换
        if (rechargeType != 5 && rechargeType != 6) {
            recordType = 1;
        } else {
            recordType = 2;
        }

        if (recordType != 0) {
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            try {
                JSONObject object = new JSONObject();
                TrackingHelper.addCommonProperties(this, object);
                object.put("Buff_recharge_type", recordType);
                // The platform id tracked here comes from rechargeInfo. If building the JSON
                // throws, the exception is printed and the event is skipped.
                object.put("Buff_platfromId", rechargeInfo.getPlatformId());
                growingIO.track("recharge_switch_num", object);
                LogUtils.d("GrowIO", "\u5145\u503c\u9875-\u5207\u6362\u6570");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The dialog receives classifyGameId and a fresh callback on every call, before any
        // show(), so dialog must be non-null by now.
        dialog.classifyGameId = result.getData().getClassifygameId();
        dialog.callback = new CallbackDispatcher(12, this);
        // The platform check reads this.platformId, not result.getData().getPlatformId(), so the
        // field must already hold the page's platform. A first-recharge game shows the dialog as
        // configured on any of these four platforms. Platform 18 shows it even when the game is
        // not a first-recharge game, with its three texts replaced. Both paths record the dialog
        // view event.
        if (this.platformId == 18 || this.platformId == 13 || this.platformId == 21 || this.platformId == 8) {
            if (result.getData().getIsFristRechargeGame() == 1) {
                dialog.show();
                dumpFirstPayDialogViewEvent(this.platformId, result.getData().getClassifygameId());
            } else if (this.platformId == 18) {
                dialog.show();
                dialog.getBinding().tvConfirm.setText("\u8054\u7cfb\u5ba2\u670d");
                dialog.getBinding().tvSkip.setText("\u5df2\u8054\u7cfb \u8df3\u8fc7");
                dialog.getBinding().tvContent.setText("\u5145\u503c\u524d\u8bf7\u8054\u7cfb\u5ba2\u670d\uff0c\u786e\u8ba4\u5145\u503c\u4fe1\u606f");
                dumpFirstPayDialogViewEvent(this.platformId, result.getData().getClassifygameId());
            }
        }

    }
}
