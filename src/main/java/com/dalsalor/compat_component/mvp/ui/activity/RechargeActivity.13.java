package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.adapter.RechargeAccountAdapter;
import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.compat_component.mvp.model.entity.RechargeSearchResult;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import app.contract.RechargeView2;
import app.popup.ChildAccountPopup;
import app.popup.NotRebateAccount2Popup;
import app.popup.NotRebateAccountPopup;
import app.popup.SelectPricePopup;
import app.popup.TencentChildAccountPopup;
import com.dalsalor.common_component.utils.ToastUtils;
import app.util2.PaymentUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter>
        implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {
    public int platformId;
    public int pfgameId;
    public String extraInfo;
    public Animation loadingAnimation;
    public SelectCouponResult.DataSuitListBean selectedCoupon;
    public SelectPricePopup amountProvider;
    @BindView(5767)
    Button btn_pay;
    @BindView(5971)
    EditText etArea;
    @BindView(5979)
    EditText etContact;
    @BindView(5997)
    EditText etPassword;
    @BindView(5999)
    EditText etPrice;
    @BindView(6008)
    EditText etRemark;
    @BindView(6010)
    EditText etRoleName;
    @BindView(6019)
    EditText etUsername;
    @BindView(6276)
    ImageView iv_loading;
    public RechargeAccountAdapter recordAdapter;
    @BindView(6503)
    RelativeLayout ll_img;
    @BindView(6509)
    LinearLayout ll_info;
    @BindView(6541)
    LinearLayout ll_pay_result;
    @BindView(6544)
    LinearLayout ll_price;
    @BindView(6547)
    LinearLayout ll_recharge_over;
    @BindView(6588)
    LinearLayout ll_vip;
    @BindView(6589)
    LinearLayout ll_vip_rebate;
    public String cachedParam;
    public int agentId;
    public RechargeInfoEntity rechargeInfo;
    @BindView(6954)
    TextView rebate;
    @BindView(6997)
    RelativeLayout rlBottom;
    @BindView(7002)
    RelativeLayout rl_contact_custom;
    @BindView(7021)
    RelativeLayout rl_intro;
    @BindView(7047)
    RelativeLayout rl_pay_discount;
    public PopupWindow loadingPopup;
    public RechargeInitResult initResult;
    @BindView(7772)
    TextView tvPrice;
    @BindView(7812)
    TextView tvRebate;
    @BindView(7978)
    TextView tvVipDiscountLimit;
    @BindView(7393)
    TextView tv_account_help;
    @BindView(7493)
    TextView tv_coupon_info;
    @BindView(7498)
    TextView tv_coupon_tip;
    @BindView(7854)
    TextView tv_save_way;
    @BindView(7856)
    TextView tv_search;
    @BindView(7976)
    TextView tv_vip;
    public int rechargeType;
    @Autowired
    public int channel = 0;
    /**
     * The list is final, so it is cleared and refilled in place rather than replaced.
     */
    public final ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();
    /**
     * 0 means no price has been computed. Any other value lets onActivityResult calculate and show
     * a price.
     */
    public float discountRate = 0.0F;
    public boolean canChangeGame = false;
    /**
     * 1 rounds the final price up to the cent, 2 rounds it up to a whole yuan, and any other value
     * gives 0.
     */
    public int amountType = 0;
    public int baiduId = -1;
    public boolean extraFlag;

    @BindView(6456)
    LinearLayout ll_coupon;
    /** 支付成功，隐藏VIP信息 */
    public boolean hideVipOnSuccess = false;

    public int bizType = 0;

    @Override
    public final void showRechargeSuccess(BaseResult baseResult) {
        // The loading popup is dismissed before the result message is shown.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        ToastUtils.showToast(0, baseResult.getMessage(), this);
    }

    public CheckUserResult checkUserResult;
    public CheckUserResult.DataListBean selectedAccount;

    @Override
    public final void showRechargeRecords(RechargeRecordResultNew rechargeRecordResultNew) {
        // A null result or a null list leaves the current records in place. Otherwise the first
        // record is marked as current.
        if (rechargeRecordResultNew != null && rechargeRecordResultNew.getDataList() != null) {
            recordList.clear();
            recordList.addAll(rechargeRecordResultNew.getDataList());
            if (recordList.size() > 0) {
                recordList.get(0).setCurrent(true);
            }
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread when login_finish is posted and closes this screen.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_finish")
    public void noLogin(String aa) {
        finish();
    }

    @Override
    public final void notifyProgress(int gameId, int status, long loadingsize, long totalsize, int progress) {
        // Download progress is forwarded to whichever account popup currently exists.
        if (accountDialog != null) {
            accountDialog.notifyProgress(gameId, status, loadingsize, totalsize, progress);
        }
        if (accountSelectDialog != null) {
            accountSelectDialog.notifyProgress(gameId, status, loadingsize, totalsize, progress);
        }
    }

    public GetRebateResult rebateResult;
    //创建订单返回参数
    public OrderPayResult orderPayResult;
    public CreateOrderResult createOrderResult;
    // 优惠券selectCouponResult
    public SelectCouponResult couponResult;
    public NotRebateAccount2Popup accountSelectDialog;
    public NotRebateAccountPopup accountDialog;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the payment result (request code 2) is handled without an Intent. Every other
        // request code is ignored when data is null.
        if (requestCode != 2 && data == null) {
            return;
        }
        switch (requestCode) {
            /* 游戏选择 */
            case 1:
                try {
                    // -1 is Activity.RESULT_OK. A cancelled game selection leaves the current form
                    // untouched.
                    if (resultCode == -1) {
                        // Everything tied to the previous game is reset so no account check,
                        // coupon, discount or record carries over to the new one.
                        recordList.clear();
                        recordAdapter.notifyDataSetChanged();
                        RechargeSearchResult.DataPageBean.ResultBean gamesBean = (RechargeSearchResult.DataPageBean.ResultBean) data.getSerializableExtra("game");
                        RechargePlatformListResult.DataListBean dataListBean = (RechargePlatformListResult.DataListBean) data.getSerializableExtra("platform");
                        String account = data.getStringExtra("account");
                        platformId = dataListBean.getPlatformId();
                        pfgameId = dataListBean.getPfgameId();
                        rechargeInfo = new RechargeInfoEntity();
                        rechargeInfo.setGamename(gamesBean.getGamename());
                        rechargeInfo.setGameicon(gamesBean.getGameicon());
                        rechargeInfo.setPfgameId(dataListBean.getPfgameId());
                        rechargeInfo.setPlatformId(dataListBean.getPlatformId());
                        rechargeInfo.setRealGamename(gamesBean.getRealGamename());
                        rechargeInfo.setSuffixGamename(gamesBean.getSuffixGamename());
                        // Payment stays disabled until a price is computed again for the new game.
                        btn_pay.setEnabled(false);
                        // -1 marks that no id came back. It is only sent to checkUser for platform
                        // 12.
                        baiduId = data.getIntExtra("id", -1);
                        if (StringUtil.isEmpty(account)) {
                            etUsername.setText("");
                        } else {
                            etUsername.setText(account);
                            // The cursor is put after the prefilled account so typing continues at
                            // the end.
                            etUsername.setSelection(account.length());
                        }
                        etUsername.setFocusable(true);
                        etUsername.setFocusableInTouchMode(true);
                        etUsername.requestFocus();
                        etPrice.setText("");
                        etPassword.setText("");
                        etContact.setText("");
                        etRemark.setText("");
                        etRoleName.setText("");
                        etArea.setText("");
                        discountRate = 0f;
                        checkUserResult = null;
                        selectedAccount = null;
                        amountType = 0;
                        selectedCoupon = null;
                        couponResult = null;
                        agentId = 0;
                        cachedParam = null;
                        tv_coupon_info.setText("请先填写游戏账号及充值金额");
                        tv_coupon_info.setTextColor(0xFF8A8A8F);
                        tv_coupon_tip.setVisibility(View.GONE);
                        if (initResult != null && initResult.getData() != null) {
                            // Account help is shown for every platform except 18 and 19. This path
                            // never hides it again.
                            if (initResult.getData().getPlatformId() != 19 && initResult.getData().getPlatformId() != 18) {
                                tv_account_help.setVisibility(View.VISIBLE);
                            }
                        }
                        presenter.getRechargeRecords(pfgameId, platformId, 0, 2, "");
                        updateFloatPopupCallback();
                    }
                } catch (Exception e) {
                    // A missing or mistyped extra fails here and is only logged, and the form may
                    // be left partly reset.
                    LogUtils.e(className, "onActivityResult：" + e.getMessage());
                }
                break;
            /* 支付结果 */
            case 2:
                try {
                    // After payment the screen switches to the result layout and allows changing
                    // the game.
                    canChangeGame = true;
                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);
                    ll_img.setVisibility(View.GONE);
                    tvVipDiscountLimit.setVisibility(View.GONE);
                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);
                    // The VIP row is hidden only when it is showing and a successful payment
                    // should hide it.
                    if (ll_vip.getVisibility() == View.VISIBLE) {
                        if (hideVipOnSuccess) {
                            ll_vip.setVisibility(View.GONE);
                        }
                    }
                    // The order query runs first. If it throws, the balance query, related games
                    // and the charge_finish event are all skipped, because the exception is caught
                    // and only logged.
                    presenter.queryOrder(orderPayResult.getData().getOrderId());
                    // The balance is queried only for platform 6 and only when an order was
                    // created.
                    if (platformId == 6) {
                        if (createOrderResult != null) {
                            presenter.queryBalance(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                        }
                    }

                    if (initResult != null) {
                        presenter.loadRelatedGames(initResult.getData().getClassifygameId());
                        // Subscribers tagged charge_finish receive the init result once the
                        // payment result is handled.
                        EventBus.getDefault().post(initResult, "charge_finish");
                    }
                } catch (Exception e) {
                    LogUtils.e(className, "onActivityResult：" + e.getMessage());
                }
                break;
            /* 选择优惠券页面 */
            case 3:
                try {
                    ForegroundColorSpan blackSpan = new ForegroundColorSpan(0xFF8A8A8F);
                    ForegroundColorSpan whiteSpan = new ForegroundColorSpan(0xFFFF5F1C);
                    if (data.getSerializableExtra("result") != null) {
                        // The rebate is re-requested, with game and platform falling back to 0
                        // while the init result has not loaded.
                        presenter.getRebate(extraInfo, initResult != null && initResult.getData() != null ? initResult.getData().getPfgameId() : 0, initResult != null && initResult.getData() != null ? initResult.getData().getPlatformId() : 0, 11, channel, bizType, 0, 0);
                        selectedCoupon = (SelectCouponResult.DataSuitListBean) data.getSerializableExtra("result");
                        if (selectedCoupon.getIsThreshold() == 0) {//不为0是满减，0是直减
                            tv_coupon_info.setText("减" + selectedCoupon.getReduceAmout());
                        } else {
                            tv_coupon_info.setText("满" + selectedCoupon.getFullAmount() + "减" + selectedCoupon.getReduceAmout());
                        }
                        tv_coupon_info.setTextColor(0xFFFF5F1C);
                        tv_coupon_tip.setVisibility(View.VISIBLE);
                        discountRate = 1;
                        if (rebateResult != null) {
                            // isFirst picks the label prefix: 1 is first recharge, 2 is renewal,
                            // and anything else uses the init result's ladText on the VIP row or
                            // no prefix on the rebate row.
                            if (rebateResult.getData().getIsWhitelist() == 1
                                    || rebateResult.getData().getIsWhitelist() == 6) {//会员折扣
                                if (selectedCoupon == null) {
                                    rebate.setVisibility(View.GONE);
                                    tvRebate.setVisibility(View.GONE);
                                    ll_vip_rebate.setVisibility(View.VISIBLE);
                                    if (rebateResult.getData().getIsFirst() == 1) {
                                        // The discount is shown in 折 as rate × 10, for example
                                        // 0.85 becomes "8.5折". It uses one decimal place when
                                        // PaymentUtils.hasAtMostThreeDecimals accepts the rate and
                                        // two otherwise.
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tv_vip.setText("首充" + String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tv_vip.setText("首充" + String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    } else if (rebateResult.getData().getIsFirst() == 2) {
                                        String text = "续充";
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tv_vip.setText(text + String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tv_vip.setText(text + String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    } else {
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tv_vip.setText(initResult.getData().getLadText() + String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tv_vip.setText(initResult.getData().getLadText() + String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    }
                                } else {
                                    rebate.setVisibility(View.VISIBLE);
                                    tvRebate.setVisibility(View.VISIBLE);
                                    ll_vip_rebate.setVisibility(View.GONE);
                                    if (rebateResult.getData().getIsFirst() == 1) {
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tvRebate.setText("首充" + String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tvRebate.setText("首充" + String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    } else if (rebateResult.getData().getIsFirst() == 2) {
                                        String text = "续充";
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tvRebate.setText(text + String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tvRebate.setText(text + String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    } else {
                                        if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                            tvRebate.setText(String.format("%.1f", discountRate * 10) + "折");
                                        } else {
                                            tvRebate.setText(String.format("%.2f", discountRate * 10) + "折");
                                        }
                                    }
                                }
                            } else {
                                rebate.setVisibility(View.VISIBLE);
                                tvRebate.setVisibility(View.VISIBLE);
                                ll_vip_rebate.setVisibility(View.GONE);
                                if (rebateResult.getData().getIsFirst() == 1) {
                                    if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                        tvRebate.setText("首充" + String.format("%.1f", discountRate * 10) + "折");
                                    } else {
                                        tvRebate.setText("首充" + String.format("%.2f", discountRate * 10) + "折");
                                    }
                                } else if (rebateResult.getData().getIsFirst() == 2) {
                                    String text = "续充";
                                    if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                        tvRebate.setText(text + String.format("%.1f", discountRate * 10) + "折");
                                    } else {
                                        tvRebate.setText(text + String.format("%.2f", discountRate * 10) + "折");
                                    }
                                } else {
                                    if (PaymentUtils.hasAtMostThreeDecimals(discountRate)) {
                                        tvRebate.setText(String.format("%.1f", discountRate * 10) + "折");
                                    } else {
                                        tvRebate.setText(String.format("%.2f", discountRate * 10) + "折");
                                    }
                                }
                            }
                        }
                    } else {
                        // No coupon was returned, so the coupon line falls back to the summary
                        // from couponResult. Type 1 means none is available, type 2 shows the
                        // minimum amount and type 3 shows how many coupons can be used.
                        selectedCoupon = null;
                        tv_coupon_tip.setVisibility(View.GONE);
                        if (couponResult.getType() == 1) {
                            tv_coupon_info.setText("无可用券");
                            tv_coupon_info.setTextColor(0xFF8A8A8F);
                        } else if (couponResult.getType() == 2) {
                            SpannableString ss = new SpannableString("最低充值" + couponResult.getMoney() + "元可用");
                            ss.setSpan(blackSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // "最低充值" is four characters, so the orange span starts at index 4 and
                            // covers exactly the amount. For example, money 100 gives "最低充值100元可用"
                            // with indexes 4 to 7 highlighted.
                            ss.setSpan(whiteSpan, 4, ("" + couponResult.getMoney()).length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_coupon_info.setText(ss);
                            tv_coupon_info.setTextColor(0xFF8A8A8F);
                        } else if (couponResult.getType() == 3) {
                            tv_coupon_info.setText(couponResult.getSize() + "张可用");
                            tv_coupon_info.setTextColor(0xFFFF5F1C);
                        }
                        // With no game or platform chosen there is nothing to re-check. Returning
                        // here also skips the price block below.
                        if (pfgameId == 0) {
                            return;
                        }
                        if (platformId == 0) {
                            return;
                        }
                        // Types 5 and 6 need a username before checking, and type 5 also needs a
                        // password. Only these two types send the typed password.
                        if (rechargeType == 5 || rechargeType == 6) {
                            if (StringUtil.isEmpty(etUsername.getText().toString())) {
                                return;
                            }
                            if (StringUtil.isEmpty(etPassword.getText().toString()) && rechargeType == 5) {
                                return;
                            }
                            checkUserResult = null;
                            selectedAccount = null;
                            iv_loading.setVisibility(View.VISIBLE);
                            iv_loading.startAnimation(loadingAnimation);
                            discountRate = 0;
                            presenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), extraInfo);
                        } else {
                            // For rechargeType 8 the previous check result is kept. Every other
                            // type clears it before re-checking.
                            if (rechargeType != 8) {
                                checkUserResult = null;
                            }
                            selectedAccount = null;
                            if (StringUtil.isEmpty(etUsername.getText().toString())) {
                                return;
                            }
                            iv_loading.setVisibility(View.VISIBLE);
                            iv_loading.startAnimation(loadingAnimation);
                            discountRate = 0;
                            // Only platform 12 sends the id received from game selection. All
                            // others send −1.
                            if (platformId == 12) {
                                presenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, baiduId, "", extraInfo);
                            } else {
                                presenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, "", extraInfo);
                            }
                        }
                    }
                    // A nonzero discountRate is the only trigger for showing a price and enabling
                    // payment. The account-check paths above reset it to 0, so no stale price
                    // stays visible while a new check is running.
                    if (discountRate != 0) {
                        float price;//最终价格
                        int priceTmp = 0;
                        if (rechargeType == 2) {
                            // For rechargeType 2 the amount comes from the price popup instead of
                            // the text field. A missing popup or a zero selection counts as 0.
                            if (amountProvider != null && amountProvider.getSelectedPrice() != 0) {
                                priceTmp = amountProvider.getSelectedPrice();
                            } else {
                                priceTmp = 0;
                            }
                        } else {
                            if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                                // A non-integer amount makes parseInt throw. The catch below then
                                // leaves the price views unchanged.
                                priceTmp = Integer.parseInt(etPrice.getText().toString());
                            }
                        }

                        // The rate goes through its string form so the BigDecimal holds the short
                        // decimal (0.85f becomes 0.85) rather than the float's full binary
                        // expansion.
                        BigDecimal decimal = new BigDecimal("" + discountRate);
                        if (selectedCoupon != null) {
                            float couponPrice = selectedCoupon.getReduceAmout();//优惠价格
                            BigDecimal subtractDecimal = new BigDecimal(priceTmp - couponPrice);
                            if (amountType == 1) {
                                BigDecimal d = subtractDecimal.multiply(decimal);
                                d = d.multiply(new BigDecimal("100"));
                                // With amountType 1 the price is rounded up to the cent. For
                                // example, 9 × 0.875 = 7.875, times 100 is 787.5, ceil gives 788,
                                // so 7.88 is shown.
                                price = (float) (Math.ceil(d.floatValue()) / 100);
                            } else if (amountType == 2) {
                                // With amountType 2 the price is rounded up to a whole yuan, so
                                // 7.875 becomes 8. Any other amountType gives a price of 0.
                                price = (float) Math.ceil(subtractDecimal.multiply(decimal).floatValue());
                            } else {
                                price = 0;
                            }
                            tvPrice.setText("" + String.format("%.2f", price));
                            tv_save_way.setText("优惠券 - ¥" + couponPrice);
                        } else {
                            BigDecimal bigDecimal = new BigDecimal(priceTmp);
                            if (amountType == 1) {
                                BigDecimal d = bigDecimal.multiply(decimal);
                                d = d.multiply(new BigDecimal("100"));
                                price = (float) (Math.ceil(d.floatValue()) / 100);
                            } else if (amountType == 2) {
                                price = (float) Math.ceil(bigDecimal.multiply(decimal).floatValue());
                            } else {
                                price = 0;
                            }
                            tvPrice.setText("" + String.format("%.2f", price));
                            // The saving is the typed amount minus the final price. For example, 9
                            // − 7.88 shows "折扣 - ¥1.12".
                            tv_save_way.setText("折扣 - ¥" + String.format("%.2f", priceTmp - price));
                        }
                        // Payment is enabled only here, once a price has been computed.
                        btn_pay.setEnabled(true);
                        ll_price.setVisibility(View.VISIBLE);
                    } else {
                        tvPrice.setText("");
                        tv_save_way.setText("");
                        ll_price.setVisibility(View.GONE);
                    }
                    if (!StringUtil.isEmpty(tvPrice.getText().toString())) {
                        // A coupon larger than the amount can make the price negative. For
                        // example, an amount of 5 with a reduction of 10 at rate 1 and amountType
                        // 2 gives −5, which is shown as "0".
                        if (Float.parseFloat(tvPrice.getText().toString()) < 0) {
                            tvPrice.setText("0");
                            tv_save_way.setText("折扣- ¥0");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(className, "onActivityResult：" + e.getMessage());
                }
                break;
            /* 图片选择结果 */
            case 188:
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection is ignored. Only the first picked image is used.
                    if (selectList == null || selectList.size() <= 0) return;
                    LocalMedia localMedia = selectList.get(0);
                    ArrayList<String> paths = new ArrayList<>();
                    // The compressed file is uploaded while the original path is kept in
                    // cachedParam.
                    paths.add(localMedia.getCompressPath());
                    cachedParam = localMedia.getPath();
                    presenter.uploadImages(paths);
                } catch (Exception e) {
                    LogUtils.e(className, "onActivityResult：" + e.getMessage());
                }
                break;
        }
    }
}
