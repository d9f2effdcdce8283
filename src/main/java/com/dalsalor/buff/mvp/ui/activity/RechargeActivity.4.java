package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.AppUserHolder;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.CheckUserResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.buff.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.buff.mvp.model.entity.RechargeSearchResult;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.adapter.RechargeRecordAdapter;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.buff.mvp.ui.view.AccountInfoPopup;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.simple.eventbus.EventBus;

/**
 * Recharge form; the picker, coupon, payment and image results all arrive in onActivityResult and
 * share the form state kept in the fields below.
 */
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView, AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener {

    //是否显示游戏账号相关帮助
    @BindView(R.id.tv_account_help)
    TextView tv_account_help;

    //请选择游戏账号
    @BindView(R.id.tv_search)
    TextView tv_search;

    //游戏账号输入框
    @BindView(R.id.et_username)
    EditText etUsername;

    //游戏密码
    @BindView(R.id.et_password)
    EditText etPassword;

    //区
    @BindView(R.id.et_area)
    EditText etArea;

    //角色
    @BindView(R.id.et_role_name)
    EditText etRoleName;

    //充值金额
    @BindView(R.id.et_price)
    EditText etPrice;

    //额外信息
    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.et_contact)
    EditText etContact;

    @BindView(R.id.rebate)
    TextView rebate;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    @BindView(R.id.btn_pay)
    Button btn_pay;

    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;

    //优惠券信息
    @BindView(R.id.tv_coupon_info)
    TextView tv_coupon_info;

    @BindView(R.id.tv_rebate)
    TextView tvRebate;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_save_way)
    TextView tv_save_way;

    @BindView(R.id.rl_intro)
    RelativeLayout rl_intro;

    @BindView(R.id.tv_coupon_tip)
    TextView tv_coupon_tip;

    SelectCouponResult selectedCoupon;

    GetRebateResult rebateResult;

    int selectedPayType;

    private RechargeRecordAdapter recordAdapter;

    @BindView(R.id.iv_loading)
    ImageView iv_loading;

    @BindView(R.id.iv_upload)
    ImageView iv_upload;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    Animation loadingAnimation;

    AccountInfoPopup accountPopup;

    String account;

    String accountName;

    /**
     * Set once payment finishes; it gates step reporting.
     */
    boolean isPaid = false;

    CreateOrderResult createOrderResult;

    @BindView(R.id.rl_pay_discount)
    RelativeLayout rl_pay_discount;

    @BindView(R.id.ll_vip_rebate)
    LinearLayout ll_vip_rebate;

    @BindView(R.id.tv_vip)
    TextView tv_vip;

    @BindView(R.id.ll_img)
    RelativeLayout ll_img;

    @BindView(R.id.rl_contact_custom)
    RelativeLayout rl_contact_custom;

    @BindView(R.id.ll_recharge_over)
    LinearLayout ll_recharge_over;

    SelectCouponResult.DataSuitListBean selectedCoupon2;

    @BindView(R.id.ll_pay_result)
    LinearLayout ll_pay_result;

    @BindView(R.id.ll_price)
    LinearLayout ll_price;

    int discountType2;

    CheckUserResult.DataListBean selectedAccount;

    /**
     * 0 means no discount is known yet and the computed price is hidden.
     */
    float discountRate = 0.0f;

    boolean hasChecked = false;

    int discountType = 0;

    //当前输入项 1：账号 2：密码 3：区 4：角色 5：充值金额 6：额外信息
    int countdown = 0;

    private ArrayList<RechargeRecordResultNew.DataList> recordList = new ArrayList<>();

    CheckUserResult checkUserResult;//保存搜索账号结果

    int rechargeType;

    public int platformId;

    public int pfgameId;

    RechargeInitResult rechargeInitResult;

    int payType = 0;

    RechargeInfoEntity rechargeInfo;

    /**
     * -1 until the game picker returns an id.
     */
    int baiduId = -1;

    private OrderPayResult orderPayResult;


    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        LogUtils.e("-----", "onNewIntent");
        // Replaces the stored intent so initRechargeViews reads the new extras, not the ones from
        // first launch.
        setIntent(intent);

        initRechargeViews();
    }


    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.getLateDown(AppUserHolder.getInstance().deviceInfo.getDeviceId());

                } else {
                    // Without the permission the request still runs, with an empty device id.
                    presenter.getLateDown("");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any exception while handling a result, such as a missing extra or a non-numeric price,
        // is only logged and the rest of that case is skipped.
        try {

            // Request 2 (payment finished) proceeds even without result data; every other request
            // needs data, so a cancelled picker changes nothing.
            if (requestCode != 2 && data == null)
                return;

            switch (requestCode) {
                // A new game or platform was picked: every form field and all account, coupon and
                // discount state is cleared so nothing from the previous game carries over.
                case 1:
                    if (resultCode == RESULT_OK) {
                        recordList.clear();
                        recordAdapter.notifyDataSetChanged();

                        RechargeSearchResult.DataPageBean.ResultBean selectedGame = (RechargeSearchResult.DataPageBean.ResultBean) data.getSerializableExtra("game");
                        RechargePlatformListResult.DataListBean platform = (RechargePlatformListResult.DataListBean) data.getSerializableExtra("platform");
                        // This local shadows the field, so the field account keeps its previous
                        // value for the reports and checkUser calls.
                        String account = data.getStringExtra("account");

                        platformId = platform.getPlatformId();
                        pfgameId = platform.getPfgameId();
                        rechargeInfo = new RechargeInfoEntity();
                        rechargeInfo.setGamename(selectedGame.getGamename());
                        rechargeInfo.setGameicon(selectedGame.getGameicon());
                        rechargeInfo.setPfgameId(platform.getPfgameId());
                        rechargeInfo.setPlatformId(platform.getPlatformId());
                        // Stays disabled until a discount rate is known and a price has been
                        // computed.
                        btn_pay.setEnabled(false);

                        baiduId = data.getIntExtra("id", -1);
                        if (StringUtil.isEmpty(account)) {
                            etUsername.setText("");
                        } else {
                            etUsername.setText(account);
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
                        discountRate = 0;
                        checkUserResult = null;
                        selectedAccount = null;
                        discountType = 0;
                        selectedCoupon2 = null;

                        selectedCoupon = null;
                        selectedPayType = 0;
                        accountName = null;
                        tv_coupon_info.setText("请先填写游戏账号及充值金额");
                        tv_coupon_info.setTextColor(0xFF8A8A8F);
                        tv_coupon_tip.setVisibility(View.GONE);
                        // The account help hint stays hidden for platform ids 18 and 19.
                        if (rechargeInitResult != null
                                && rechargeInitResult.getData() != null
                                && rechargeInitResult.getData().getPlatformId() != 19
                                && rechargeInitResult.getData().getPlatformId() != 18)
                            tv_account_help.setVisibility(View.VISIBLE);
                        // Loads the recharge settings for the newly picked game and platform.
                        presenter.getRechargeInit(pfgameId, platformId, 0, "", 2);
                        initServiceButton();
                    }
                    break;
                case 2:
                    //支付完成
                    isPaid = true;

                    rebate.setVisibility(View.GONE);
                    tvRebate.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);
                    rl_intro.setVisibility(View.GONE);
                    ll_coupon.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    ll_vip_rebate.setVisibility(View.GONE);
                    ll_img.setVisibility(View.GONE);

                    ll_pay_result.setVisibility(View.VISIBLE);
                    rl_pay_discount.setVisibility(View.VISIBLE);
                    rl_contact_custom.setVisibility(View.VISIBLE);
                    ll_recharge_over.setVisibility(View.VISIBLE);
                    // Needs orderPayResult from the order that was paid; if it is null the
                    // exception is caught and the later steps of this case do not run.
                    presenter.getOrderInfo(orderPayResult.getData().getOrderId());

                    // Bind status is only queried for platform 6 and only when an order was
                    // created.
                    if (platformId == 6 && createOrderResult != null) {
                        presenter.getBindStatus(etUsername.getText().toString(), createOrderResult.getData().getMoney());
                    }

                    if (rechargeInitResult != null) {
                        presenter.getClassifyGame(rechargeInitResult.getData().getClassifygameId());
                        // Subscribers registered under the tag "charge_finish" receive the init
                        // result.
                        EventBus.getDefault().post(rechargeInitResult, "charge_finish");
                    }
                    break;

                case 3:
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFF8A8A8F);
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(0xFFFF5F1C);

                    // A non-null "result" extra means a coupon was chosen; null means the choice
                    // was cleared and the hint is rebuilt from selectedCoupon.
                    if ((SelectCouponResult.DataSuitListBean) data.getSerializableExtra("result") != null) {
                        presenter.reportRechargeOptions(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 11, discountType2, payType, 0, 0);
                        selectedCoupon2 = (SelectCouponResult.DataSuitListBean) data.getSerializableExtra("result");
                        if (selectedCoupon2.getIsThreshold() == 0) {
                            tv_coupon_info.setText("减" + selectedCoupon2.getReduceAmout());
                        } else
                            tv_coupon_info.setText("满" + selectedCoupon2.getFullAmount() + "减" + selectedCoupon2.getReduceAmout());
                        tv_coupon_info.setTextColor(0xFFFF5F1C);
                        tv_coupon_tip.setVisibility(View.VISIBLE);
                        // Rate 1 means no further discount, so the price block below only
                        // subtracts the coupon; it must be non-zero or that block hides the price.
                        discountRate = 1;

                        if (rebateResult != null) {
                            if ((rebateResult.getData().getIsWhitelist() == 1
                                    || rebateResult.getData().getIsWhitelist() == 6)
                                    && selectedCoupon2 == null) {
                                rebate.setVisibility(View.GONE);
                                tvRebate.setVisibility(View.GONE);
                                ll_vip_rebate.setVisibility(View.VISIBLE);
                                if (rebateResult.getData().getIsFirst() == 1)
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tv_vip.setText("首充" + String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tv_vip.setText("首充" + String.format("%.2f", (discountRate * 10)) + "折");
                                else if (rebateResult.getData().getIsFirst() == 2) {
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tv_vip.setText("续充" + String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tv_vip.setText("续充" + String.format("%.2f", (discountRate * 10)) + "折");
                                } else {
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tv_vip.setText(rechargeInitResult.getData().getLadText() + String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tv_vip.setText(rechargeInitResult.getData().getLadText() + String.format("%.2f", (discountRate * 10)) + "折");
                                }
                            } else {
                                rebate.setVisibility(View.VISIBLE);
                                tvRebate.setVisibility(View.VISIBLE);
                                ll_vip_rebate.setVisibility(View.GONE);
                                if (rebateResult.getData().getIsFirst() == 1)
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tvRebate.setText("首充" + String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tvRebate.setText("首充" + String.format("%.2f", (discountRate * 10)) + "折");
                                else if (rebateResult.getData().getIsFirst() == 2) {
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tvRebate.setText("续充" + String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tvRebate.setText("续充" + String.format("%.2f", (discountRate * 10)) + "折");
                                } else {
                                    if (DiscountUtils.hasOneDecimal(discountRate))
                                        tvRebate.setText(String.format("%.1f", (discountRate * 10)) + "折");
                                    else
                                        tvRebate.setText(String.format("%.2f", (discountRate * 10)) + "折");
                                }
                            }
                        }

                    } else {
                        selectedCoupon2 = null;
                        tv_coupon_tip.setVisibility(View.GONE);
                        if (selectedCoupon.getType() == 1) {
                            tv_coupon_info.setText("无可用券");
                            tv_coupon_info.setTextColor(0xFF8A8A8F);
                        } else if (selectedCoupon.getType() == 2) {//改变字体颜色
                            SpannableString span2 = new SpannableString("最低充值" + selectedCoupon.getMoney() + "元可用");
                            span2.setSpan(foregroundColorSpan, 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Offset 4 is the length of the "最低充值" prefix, so only the amount
                            // digits turn orange, e.g. money 50 colors characters 4 to 6.
                            span2.setSpan(foregroundColorSpan2, 4, 4 + ("" + selectedCoupon.getMoney()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_coupon_info.setText(span2);
                            tv_coupon_info.setTextColor(0xFF8A8A8F);
                        } else if (selectedCoupon.getType() == 3) {
                            tv_coupon_info.setText(selectedCoupon.getSize() + "张可用");
                            tv_coupon_info.setTextColor(0xFFFF5F1C);
                        }

                        // Without both a game and a platform no account check is made and the
                        // price block below is skipped.
                        if (pfgameId == 0)
                            return;
                        if (platformId == 0)
                            return;

                        // Types 5 and 6 need a username before checking, and type 5 also needs the
                        // password.
                        if (rechargeType == 5 || rechargeType == 6) {
                            if (StringUtil.isEmpty(etUsername.getText().toString()))
                                return;
                            if (StringUtil.isEmpty(etPassword.getText().toString()) && rechargeType == 5)//游戏密码
                                return;
                            checkUserResult = null;
                            selectedAccount = null;
                            iv_loading.setVisibility(View.VISIBLE);
                            iv_loading.startAnimation(loadingAnimation);
                            // Rate 0 hides the price below until a new account check supplies a
                            // rate.
                            discountRate = 0;
                            presenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, etPassword.getText().toString(), account);
                        } else {


                            // For rechargeType 8 the previous account search result is kept.
                            if (rechargeType != 8)
                                checkUserResult = null;
                            selectedAccount = null;

                            if (StringUtil.isEmpty(etUsername.getText().toString()))
                                return;
                            iv_loading.setVisibility(View.VISIBLE);

                            iv_loading.startAnimation(loadingAnimation);
                            discountRate = 0;
                            // Only platform 12 passes the id returned by the game picker, which is
                            // -1 when none was given.
                            if (platformId == 12)
                                presenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, baiduId, "", account);
                            else
                                presenter.checkUser(etUsername.getText().toString(), pfgameId, platformId, -1, "", account);


                        }
                    }

                    if (discountRate != 0) {
                        int price = 0;

                        // rechargeType 2 takes the price chosen in the account popup; other types
                        // parse the price field, and an empty field counts as 0.
                        if (rechargeType == 2){
                            if (accountPopup != null && accountPopup.getSelectedPrice() != 0)
                                price = accountPopup.getSelectedPrice();

                        }else {
                            if (!TextUtils.isEmpty(etPrice.getText().toString()))
                                price = Integer.parseInt(etPrice.getText().toString());
                        }
                        // The float goes through its decimal string so the BigDecimal keeps the
                        // shown digits, e.g. 0.85f becomes exactly 0.85 rather than the float's
                        // binary expansion.
                        BigDecimal discount2 = new BigDecimal("" + discountRate);
                        // With a coupon the reduction comes first and the rate applies to the
                        // rest, e.g. price 100, coupon 10, rate 1, discountType 1 gives 90.00.
                        if (selectedCoupon2 != null) {
                            float coupon = selectedCoupon2.getReduceAmout();
                            float money;
                            BigDecimal value2 = new BigDecimal(price - coupon);

                            if (discountType == 1) {
                                // discountType 1 rounds the payable amount up to the cent, e.g.
                                // price 7 at rate 0.955 gives 6.685, times 100 is 668.5, ceil 669,
                                // so 6.69.
                                Float couponPrice = value2.multiply(discount2).multiply(new BigDecimal("100"))
                                        .floatValue();
                                money = (float) (Math.ceil(couponPrice) / 100);
                            } else if (discountType == 2) {
                                // discountType 2 rounds up to a whole yuan, e.g. 6.685 becomes 7;
                                // any other discountType shows 0.
                                float couponPrice = value2.multiply(discount2).floatValue();
                                money = (float) (Math.ceil(couponPrice));
                            } else {
                                money = 0.0f;
                            }
                            tvPrice.setText("" + String.format("%.2f", money));
                            tv_save_way.setText("优惠券 - ¥" + coupon);
                        } else {
                            float money;
                            BigDecimal value2 = new BigDecimal(price);
                            if (discountType == 1) {
                                float couponPrice = value2.multiply(discount2).multiply(new BigDecimal("100"))
                                        .floatValue();
                                money = (float) (Math.ceil(couponPrice) / 100);
                            } else if (discountType == 2) {
                                float couponPrice = value2.multiply(discount2).floatValue();
                                money = (float) (Math.ceil(couponPrice));
                            } else {
                                money = 0.0f;
                            }
                            tvPrice.setText("" + String.format("%.2f", money));
                            tv_save_way.setText("折扣 - ¥" + String.format("%.2f", price - money));
                        }
                        btn_pay.setEnabled(true);
                        ll_price.setVisibility(View.VISIBLE);
                    } else {
                        tvPrice.setText("");
                        tv_save_way.setText("");
                        ll_price.setVisibility(View.GONE);
                    }
                    // A coupon larger than the price gives a negative amount, which is shown as 0
                    // instead.
                    if (!StringUtil.isEmpty(tvPrice.getText().toString()) && Float.parseFloat(tvPrice.getText().toString()) < 0) {
                        tvPrice.setText("0");
                        tv_save_way.setText("折扣- ¥0");
                    }
                    break;
                // Request 188 is the image picker; only the first picked image is used.
                case 188:
                    List<LocalMedia> selectList;
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        List<String> paths = new ArrayList<>();
                        // The compressed file is uploaded while the original path is kept in
                        // accountName so onUploadResult can show it.
                        paths.add(media.getCompressPath());
                        accountName = media.getPath();
                        presenter.uploadImages(paths);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(this.tag, "onActivityResult：" + e.getMessage());
        }
    }


    @Override
    public void onUploadResult(UploadResult result) {
        // Only a non-empty upload result is applied; otherwise the previous image and id stay.
        if (result != null && result.getDataList() != null && result.getDataList().size() > 0) {
            Glide.with(this).load(accountName).into(iv_upload);
            // The first returned id is kept in selectedPayType until the game changes.
            selectedPayType = result.getDataList().get(0);
            iv_delete.setVisibility(View.VISIBLE);

            presenter.reportRechargeOptions(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 10, discountType2, payType, 0, 0);

        }

    }


    // 上报当前输入项及其是否已填写
    public void submitCurrentStep() {
        // 0 means no input field is current, so nothing is reported.
        if (countdown == 0)
            return;

        // True only when the field matching the current step is non-empty.
        boolean isFillComplete = countdown == 1 && !StringUtil.isEmpty(etUsername.getText().toString())
                || countdown == 2 && !StringUtil.isEmpty(etPassword.getText().toString())
                || countdown == 3 && !StringUtil.isEmpty(etArea.getText().toString())
                || countdown == 4 && !StringUtil.isEmpty(etRoleName.getText().toString())
                || countdown == 5 && !StringUtil.isEmpty(etPrice.getText().toString())
                || countdown == 6 && !StringUtil.isEmpty(etRemark.getText().toString());

        // Step reports stop after payment finishes.
        if (!isPaid)
            presenter.reportRechargeOptions(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 17, discountType2, payType, countdown, isFillComplete ? 1 : 0);

    }


}
