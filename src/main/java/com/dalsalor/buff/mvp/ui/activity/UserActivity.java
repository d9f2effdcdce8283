/*
 * Shows the signed-in user's personal centre: avatar, name, balance, income, coupon count, VIP
 * level, month-card state, an income banner, and rows that open other screens. The UserPresenter
 * is injected in setupComponent; initView and onResume ask it for data, and results arrive through
 * the UserView methods this class implements. onResume first fills the views from locally stored
 * user data, and showUserInfo later overwrites them with the server result and saves that result
 * under the "login_data" preference. A scroll listener fades in the top bar's gradient as the page
 * scrolls. The "updateUserData" event triggers a fresh user-info request.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.UserComponent;
import com.dalsalor.buff.di.module.UserModule;
import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.app.config.AppUrls;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.ShareHelper;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.view.IdentityImageView;
import com.dalsalor.buff.mvp.contract.UserContract;
import com.dalsalor.buff.mvp.model.entity.NumResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.presenter.BasePresenter;
import com.dalsalor.buff.mvp.presenter.UserPresenter;
import com.dalsalor.buff.mvp.ui.fragment.MyEarningsFragment;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;
import com.jess.arms.http.a.a.i;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UserActivity extends BuffBaseActivity<UserPresenter> implements UserContract.UserView {

    /**
     * Gradient behind the top bar. It is loaded once in initView and recoloured in place by the
     * scroll listener, so both use this one instance.
     */
    private GradientDrawable topBarDrawable;

    @BindView(R.id.iv_avatar)
    IdentityImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_income)
    TextView mIncomeTv;
    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.ll_earnings)
    LinearLayout mEarningsLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rl_vip)
    RelativeLayout rl_vip;
    @BindView(R.id.ll_month_card_record)
    LinearLayout llMonthCardRecord;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_vip_level)
    TextView tv_vip_level;
    @BindView(R.id.tv_month_card)
    TextView tvMonthCard;
    @BindView(R.id.iv_red)
    ImageView iv_red;
    @BindView(R.id.v_num)
    View v_num;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.topbar)
    LinearLayout topbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.status_placeholder)
    View placeholder;

    /**
     * Pixel sizes computed in initView and read by the scroll listener. They stay zero until
     * initView runs.
     */
    private int titleBarHeight;
    private int expandedHeight;
    private int statusBarHeight;
    private int topbarPadding;
    /**
     * Scroll offset past which the top bar stops being recoloured. It equals expandedHeight -
     * statusBarHeight + topbarPadding.
     */
    private int scrollLimit;


    /**
     * One helper is kept for the activity's lifetime and used by shareInvite.
     */
    private ShareHelper shareUtils = new ShareHelper();
    /**
     * Server flag from the last successful showUserInfo. While it is true,
     * updateEarningsVisibility leaves the earnings layout as showUserInfo set it.
     */
    boolean showIncomeBanner = false;

    @Override
    public void setupComponent(@NonNull a_2 appComponent) {
        // Builds the Dagger component, passing this activity to UserModule, then injects this
        // activity's members.
        UserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void shareInvite(String inviteCode) {

        // A null or empty invite code becomes "", so the share helper always gets a non-null code.
        if (TextUtils.isEmpty(inviteCode)) {
            inviteCode = "";
        }

        // Besides the passed code, the share carries the invite code saved under the "invite_code"
        // preference. mEarningsLayout is passed in as the view argument.
        shareUtils.share(UserActivity.this, mEarningsLayout, (BasePresenter) mPresenter, "BUFF手游APP", "一款享受全网最低折扣的游戏充值APP", ShareHelper.getImageFromResource(this, R.mipmap.ic_launcher, "buff_ic_launcher.png"), inviteCode, "4",
                PreferencesUtils.getString(BuffApplication.getContext(), "invite_code"), 0, 0, 0);

    }

    @Override
    public int getLayoutId(@Nullable Bundle bundle) {
        return R.layout.activity_user;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // Runs first, before the layout sizes below are read and converted.
        ScreenTools.setCustomDensity(this, this.getApplication());
        Eyes.translucentStatusBar(this, true);
        // Asks the presenter for initial data. Results come back later through the view callbacks,
        // not through a return value.
        mPresenter.loadInitialData();

        //状态栏
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) placeholder.getLayoutParams();
        // The status bar is translucent, so this placeholder is set to the status bar height to
        // keep the top bar's content below it.
        layoutParams.height = ScreenTools.getStatusHeight(this);
        placeholder.setLayoutParams(layoutParams);

        statusBarHeight = ScreenTools.getStatusHeight(this);
        //可滑动距离
        titleBarHeight = ScreenTools.dip2px(this, 50);
        expandedHeight = ScreenTools.dip2px(this, 220);
        topbarPadding = ScreenTools.dip2px(this, 50);
        //默认颜色
        topBarDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.bg_user_top_status);
        topbar.setBackgroundDrawable(topBarDrawable);
        // Worked example with density 3 and a 72 px status bar: expanded 660, title 150 and
        // padding 150, so scrollLimit = 660 - 72 + 150 = 738.
        scrollLimit = expandedHeight - statusBarHeight + topbarPadding;
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past scrollLimit the gradient keeps the colours set when the offset crossed it.
                if (scrollY <= scrollLimit || oldScrollY <= scrollLimit) {
                    // The update also runs when only the old offset is within the limit, so the
                    // frame that crosses scrollLimit still draws. The top colour reaches full
                    // alpha at expandedHeight - statusBarHeight - titleBarHeight (438 px in the
                    // example), so scrollY 219 gives (int)(255 * 0.5) = 127.
                    int newAlphaTop = (int) (255 * Math.min(scrollY * 1f / (expandedHeight - statusBarHeight - titleBarHeight), 1f));
                    // Alpha and all three channels share one value, so the colour runs from
                    // transparent black at the top of the page to opaque white.
                    int colorTop = Color.argb(newAlphaTop, newAlphaTop, newAlphaTop, newAlphaTop);
                    // The title colour fades more slowly and reaches full alpha at expandedHeight
                    // - statusBarHeight (588 px in the example). At scrollY 219 it is (int)(255 *
                    // 219 / 588) = 94. Math.min caps both values at 255.
                    int newAlphaTitle = (int) (255 * Math.min(scrollY * 1f / (expandedHeight - statusBarHeight), 1f));
                    int colorTitle = Color.argb(newAlphaTitle, newAlphaTitle, newAlphaTitle, newAlphaTitle);
                    int[] array = new int[]{colorTop, colorTitle};
                    // setColors replaces the gradient's two stops in array order. Setting the
                    // drawable as background again keeps the top bar drawing the updated gradient.
                    topBarDrawable.setColors(array);
                    topbar.setBackgroundDrawable(topBarDrawable);
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // When logged out, LoginActivity is started on top and this activity is not finished. It
        // stays in the back stack, and onResume runs again when it returns to the front.
        if (!AppParamsUtils.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            if (mPresenter != null) {
                // Requests user info, coupon count and message count on every resume. In the
                // meantime, the views below are filled from stored data.
                mPresenter.getUserInfo();
                mPresenter.loadCouponCount();
                mPresenter.loadMessageCount();
            }
            // The avatar is requested only when the stored user has an icon. Otherwise the avatar
            // view keeps whatever it already shows.
            if (!StringUtil.isEmpty(AppParamsUtils.getUserData().getIcon())) {
                com.jess.arms.base.a_2 application =
                        (com.jess.arms.base.a_2) (this.getApplicationContext());

                application.d().e()
                        .a(this,
                                i.o()
                                        .a(AppParamsUtils.getUserData().getIcon())
                                        .a(R.drawable.user_icon)
                                        .b(R.drawable.user_icon)
                                        .c(0)
                                        .a(ivAvatar.getBigCircleImageView())
                                        .a());
            }

            if (mBalanceTv != null) {
                // Prefixing "" turns the number into text. setText with a bare int would be read
                // as a string resource id.
                mBalanceTv.setText("" + AppParamsUtils.getUserData().getBalance());

            }
            if (mIncomeTv != null) {
                mIncomeTv.setText("" + AppParamsUtils.getUserData().getIncome());
            }
            tvUsername.setText(AppParamsUtils.getUserData().getNickname());

            // The "coupon_red" flag is cleared when the coupon row is clicked, so the dot stays
            // hidden until something sets the flag to true again.
            if (PreferencesUtils.getBoolean(this, "coupon_red")) {
                iv_red.setVisibility(View.VISIBLE);
            } else {
                iv_red.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Tracked rows share one pattern: build a JSONObject, add common parameters through
     * TrackingUtils, send a GrowingIO event, log it, then open the screen. Some rows open screens
     * through launchActivity and others through startActivity.
     */
    @OnClick({R.id.iv_back, R.id.rl_user_info, R.id.ll_coupon,
            R.id.iv_share, R.id.rl_about_us, R.id.rl_recharge_record, R.id.rl_transaction, R.id.rl_welfare, R.id.rl_exemption,
            R.id.rl_comment, R.id.rl_call_service, R.id.rl_question, R.id.rl_message, R.id.rl_prop_trade, R.id.rl_my_nob,
            R.id.rl_my_gift, R.id.rl_my_earnings, R.id.rl_my_balance, R.id.ll_month_card_record, R.id.rl_vip, R.id.tv_month_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
            case R.id.rl_user_info:
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject1 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject1);
                growingIO.track("personal_page_perssonal_data_btn_clicks", jsonObject1);
                LogUtils.d("GrowIO", "个人中心页-个人资料按钮-点击数");
                // Started with request code 1. onActivityResult closes this page when the result
                // has resultCode 1 and non-null data.
                new ActivityNavigator(this, this).startForResult(UserInfoActivity.class, 1);
                break;
            case R.id.ll_coupon:
                GrowingIO growingIO1 = GrowingIO.getInstance();
                JSONObject jsonObject2 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject2);
                growingIO1.track("personal_page_coupons_btn_clicks", jsonObject2);
                LogUtils.d("GrowIO", "个人中心页-优惠券按钮-点击数");
                Intent couponIntent = new Intent(this, VoucherListActivity.class);
                startActivity(couponIntent);

                // Hides the coupon dot and persists that choice, matching the check in onResume.
                iv_red.setVisibility(View.GONE);
                PreferencesUtils.putBoolean(this, "coupon_red", false);
                break;
            case R.id.iv_share:
                // The share request carries the invite code read from the "invite_code"
                // preference.
                mPresenter.requestShare("0", "4", PreferencesUtils.getString(BuffApplication.getContext(), "invite_code"));
                break;
            case R.id.ll_month_card_record:
                startActivity(new Intent(this, MonthCardDetailsActivity.class));
                break;
            case R.id.rl_about_us:
                GrowingIO growingIO2 = GrowingIO.getInstance();
                JSONObject jsonObject3 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject3);
                growingIO2.track("personal_page_about_BUFF_clicks", jsonObject3);
                LogUtils.d("GrowIO", "个人中心页-关于BUFF-点击数");

                Intent aboutIntent = new Intent(this, AboutActivity.class);
                launchActivity(aboutIntent);
                break;
            case R.id.rl_call_service:
                GrowingIO growingIO3 = GrowingIO.getInstance();
                JSONObject jsonObject4 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject4);
                growingIO3.track("personal_page_contract_customer_service_btn_clicks", jsonObject4);
                LogUtils.d("GrowIO", "个人中心页-联系客服按钮-点击数");

                Intent serviceIntent = new Intent(this, ServiceActivity.class);
                startActivity(serviceIntent);
                break;
            case R.id.rl_message:
                Intent messageIntent = new Intent(this, MessageActivity.class);
                launchActivity(messageIntent);
                break;
            case R.id.rl_prop_trade:
                GrowingIO growingIO4 = GrowingIO.getInstance();
                JSONObject jsonObject5 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject5);
                growingIO4.track("personal_prop_trade_record_btn_clicks", jsonObject5);
                LogUtils.d("GrowIO", "个人中心页-道具交易记录按钮-点击数");

                Intent propTradeListIntent = new Intent(this, PropTradeListActivity.class);
                launchActivity(propTradeListIntent);
                break;
            case R.id.rl_exemption:
                Intent webIntent = new Intent(this, WebActivity.class);
                // Opens the web screen with the exemption URL passed under the "url" extra.
                webIntent.putExtra("url", AppUrls.EXEMPTION_URL);
                startActivity(webIntent);
                break;
            case R.id.rl_comment:
                GrowingIO growingIO5 = GrowingIO.getInstance();
                JSONObject jsonObject6 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject6);
                growingIO5.track("personal_page_comments_replies_clicks", jsonObject6);
                LogUtils.d("GrowIO", "个人中心页-评论&回复-点击数");

                Intent commentIntent = new Intent(this, UserCommentActivity.class);
                startActivity(commentIntent);
                break;
            case R.id.rl_my_nob:
                GrowingIO growingIO6 = GrowingIO.getInstance();
                JSONObject jsonObject7 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject7);
                growingIO6.track("personal_page_discount_receive_btn_clicks", jsonObject7);
                LogUtils.d("GrowIO", "个人中心页-折扣号领取记录按钮-点击数");

                Intent nobIntent = new Intent(this, UserRebateActivity.class);
                launchActivity(nobIntent);
                break;
            case R.id.rl_my_gift:
                GrowingIO growingIO7 = GrowingIO.getInstance();
                JSONObject jsonObject8 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject8);
                growingIO7.track("personal_page_gift_bag_record_btn_clicks", jsonObject8);
                LogUtils.d("GrowIO", "个人中心页-礼包领取记录按钮-点击数");

                Intent myGiftIntent = new Intent(this, MyGiftActivity.class);
                launchActivity(myGiftIntent);
                break;
            case R.id.rl_my_earnings:
                GrowingIO growingIO8 = GrowingIO.getInstance();
                JSONObject jsonObject9 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject9);
                growingIO8.track("personal_page_income_record_btn_clicks", jsonObject9);
                LogUtils.d("GrowIO", "个人中心页-收入记录按钮-点击数");

                Intent earningsIntent = new Intent(this, EarningsActivity.class);
                launchActivity(earningsIntent);
                break;
            case R.id.rl_my_balance:
                GrowingIO growingIO9 = GrowingIO.getInstance();
                JSONObject jsonObject10 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject10);
                growingIO9.track("personal_page_balance_btn_clicks", jsonObject10);
                LogUtils.d("GrowIO", "个人中心页-余额按钮-点击数");

                Intent intent = new Intent(this, BalanceRecordActivity.class);
                launchActivity(intent);
                break;
            case R.id.rl_transaction:
                GrowingIO growingIO10 = GrowingIO.getInstance();
                JSONObject jsonObject11 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject11);
                growingIO10.track("personal_role_trade_record_btn_clicks", jsonObject11);
                LogUtils.d("GrowIO", "个人中心页-角色交易记录按钮-点击数");

                Intent leaseRecordActivity = new Intent(this, AccountRecordActivity.class);
                startActivity(leaseRecordActivity);
                break;

            case R.id.rl_recharge_record:
                GrowingIO growingIO11 = GrowingIO.getInstance();
                JSONObject jsonObject12 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject12);
                growingIO11.track("personal_page_recharge_record_btn_clicks", jsonObject12);
                LogUtils.d("GrowIO", "个人中心页-充值记录按钮-点击数");

                Intent rechargeRecordActivity = new Intent(this, RechargeRecordActivity.class);
                launchActivity(rechargeRecordActivity);
                break;
            case R.id.rl_welfare:
                GrowingIO growingIO12 = GrowingIO.getInstance();
                JSONObject jsonObject13 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject13);
                growingIO12.track("personal_page_welfare_apply_record_btn_clicks", jsonObject13);
                LogUtils.d("GrowIO", "个人中心页-福利申请记录按钮-点击数");

                Intent rebateListActivity = new Intent(this, RebateListActivity.class);
                launchActivity(rebateListActivity);
                break;

            case R.id.rl_question:
                GrowingIO growingIO13 = GrowingIO.getInstance();
                JSONObject jsonObject14 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject14);
                growingIO13.track("personal_page_common_problems_clicks", jsonObject14);
                LogUtils.d("GrowIO", "个人中心页-常见问题-点击数");
                Intent comQueIntent = new Intent(this, ComQueActivity.class);
                launchActivity(comQueIntent);
                break;
            case R.id.rl_vip:
                // In this row the screen is opened before the tracking event is sent.
                Intent vipIntent = new Intent(this, VipWebActivity.class);
                launchActivity(vipIntent);
                GrowingIO growingIO14 = GrowingIO.getInstance();
                JSONObject jsonObject15 = new JSONObject();
                TrackingUtils.putCommonParams(this, jsonObject15);
                growingIO14.track("personal_page_vip_btn_clicks", jsonObject15);
                LogUtils.d("GrowIO", "个人中心-会员俱乐部区域-点击数");
                break;
            case R.id.tv_month_card:

                // The branch depends on the button's current text. showUserInfo sets it to the
                // buy-month-card string for fanBuyMonth 0 or 2; any other text, such as the
                // validity string, opens the validity screen.
                if (tvMonthCard.getText().toString().contains(getString(R.string.string_buy_month_card))) {
                    //购买月卡
                    WebActivity.start(this, AppUrls.BUY_MONTH_CARD_URL);
                } else {
                    //月卡有效期
                    Intent monthCard = new Intent(this, MonthCardValidPeriodActivity.class);
                    startActivity(monthCard);
                }
                break;
        }
    }


    @Override
    public void showUserInfo(UserInfoResult userInfoResult) {
        // Reset on every callback, before the result code is checked. updateUserData sets it to
        // true before requesting.
        MyEarningsFragment.clickLocked = false;
        // Only code 0 updates the page; any other code leaves every view unchanged.
        if (userInfoResult.getCode() == 0) {
            UserInfoResult userInfoResultData = new UserInfoResult();
            userInfoResultData.setData(userInfoResult.getData());

            // Phone and both tokens are taken from local storage, so they are carried into the
            // JSON that replaces the stored "login_data".
            userInfoResultData.getData().setPhone(AppParamsUtils.getUserData().getPhone());
            userInfoResultData.getData().setToken(AppParamsUtils.getToken());
            userInfoResultData.getData().setSdkToken(AppParamsUtils.getSdkToken());
            // serializeNulls keeps null fields in the JSON, and disableHtmlEscaping leaves
            // characters such as < and = unescaped.
            Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
            String userData = gson.toJson(userInfoResult.getData());

            // Visibility set here is forced to VISIBLE further down. The validity text set here
            // survives only when fanBuyMonth is 1, because 0 and 2 replace it with the buy text.
            if (!TextUtils.isEmpty(userInfoResult.getData().getFanMonthCardExpireTime())) {
                tvMonthCard.setText(getResources().getString(R.string.string_month_card_validity));
                tvMonthCard.setVisibility(View.VISIBLE);
            } else {
                tvMonthCard.setVisibility(View.GONE);
            }
            // Stores the user data as JSON under "login_data", replacing any earlier value.
            PreferencesUtils.putString(this, "login_data", userData);

            if (!StringUtil.isEmpty(userInfoResult.getData().getIcon())) {
                ((com.jess.arms.base.a_2) this.getApplicationContext())
                        .d()
                        .e()
                        .a(this,
                                i.o()
                                        .a(userInfoResult.getData().getIcon())
                                        .a(R.drawable.user_icon)
                                        .b(R.drawable.user_icon)
                                        .c(0)
                                        .a(ivAvatar.getBigCircleImageView())
                                        .a());

            }

            tvUsername.setText(userInfoResult.getData().getNickname());
            if (mBalanceTv != null) {
                mBalanceTv.setText("" + userInfoResult.getData().getBalance());
            }
            if (mIncomeTv != null) {
                // Income is read from stored user data, not from this result.
                mIncomeTv.setText("" + AppParamsUtils.getUserData().getIncome());
            }

            //vip相关
            if (userInfoResult.getData().getLevel() == 1000) {
                rl_vip.setVisibility(View.INVISIBLE);
                rl_top.setBackgroundResource(R.drawable.bg_user);

            } else {
                rl_vip.setVisibility(View.VISIBLE);
                rl_top.setBackgroundResource(R.drawable.bg_user_vip);
                tv_score.setText("成长值：" + userInfoResult.getData().getScore());
                tv_vip_level.setText(userInfoResult.getData().getLevelName());
            }

            iv_vip.setVisibility(View.VISIBLE);
            // The badge uses the level from stored user data, not from this result. Only 10, 20,
            // 30 and 40 have icons; any other level hides the badge again.
            if (AppParamsUtils.getUserData().getLevel() == 10) {
                iv_vip.setImageResource(R.drawable.icon_user_vip1);
            } else if (AppParamsUtils.getUserData().getLevel() == 20) {
                iv_vip.setImageResource(R.drawable.icon_user_vip2);
            } else if (AppParamsUtils.getUserData().getLevel() == 30) {
                iv_vip.setImageResource(R.drawable.icon_user_vip3);
            } else if (AppParamsUtils.getUserData().getLevel() == 40) {
                iv_vip.setImageResource(R.drawable.icon_user_vip4);
            } else {
                iv_vip.setVisibility(View.GONE);
            }

            // Kept so that updateEarningsVisibility skips its own decision while the server
            // already asks for the banner.
            showIncomeBanner = userInfoResult.getData().isShowIncomeBanner();
            if (!showIncomeBanner) {
                mEarningsLayout.setVisibility(View.GONE);
            } else {
                mEarningsLayout.setVisibility(View.VISIBLE);
            }

            tvMonthCard.setVisibility(View.VISIBLE);

            // 0 hides the month-card record row and shows the buy text. 1 shows the row and keeps
            // the earlier text. 2 shows the row and the buy text. Any other value throws
            // IllegalStateException.
            switch (userInfoResult.getData().getFanBuyMonth()) {

                case 0:
                    llMonthCardRecord.setVisibility(View.GONE);
                    tvMonthCard.setText(String.format(getResources().getString(R.string.string_buy_month_card)));
                    break;

                case 1:
                    llMonthCardRecord.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    llMonthCardRecord.setVisibility(View.VISIBLE);
                    tvMonthCard.setText(getResources().getString(R.string.string_buy_month_card));
                    break;

                default:
                    throw new IllegalStateException("Unexpected value: " + userInfoResult.getData().getFanBuyMonth());
            }
        }
    }

    @Override
    public void updateEarningsVisibility(String showBanner) {
        // When showIncomeBanner is true, showUserInfo has already made the layout visible, and it
        // stays that way.
        if (showIncomeBanner) {
            return;
        }

        // The layout is hidden only when showBanner is "0" and stored income is 0. For example,
        // "0" with income 12 shows it, and so does "1" with income 0.
        if ("0".equals(showBanner)) {
            if (AppParamsUtils.getUserData().getIncome() == 0) {
                mEarningsLayout.setVisibility(View.GONE);
                return;
            }
        }

        mEarningsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!StringUtil.isEmpty(message)) {
            ToastUtils.show(getApplication(), message);
        }
    }

    @Override
    public void showErrorMessage(@NonNull String message) {

    }


    @Override
    public void showCouponCount(NumResult numResult) {

        // The count is shown as text; for example, a count of 3 displays "3". The "" prefix avoids
        // setText treating the number as a resource id.
        tv_coupon.setText("" + numResult.getData());

    }

    @Override
    public void showCouponRedDot(NumResult numResult) {


        // Only a positive count shows the dot; zero or a negative value hides it.
        if (numResult.getData() > 0) {
            v_num.setVisibility(View.VISIBLE);
        } else {
            v_num.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoginExpired() {
        // Clears the login, tells the user, then returns to MainActivity through launchActivity.
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        Intent intent = new Intent(this, MainActivity.class);
        launchActivity(intent);
    }

    /**
     * Used by the click handler and onLoginExpired to open screens. Instead of calling
     * startActivity, it passes the intent to two static calls.
     */
    public void launchActivity(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any returning screen that sets resultCode 1 and returns
        // data closes this page.
        if (resultCode == 1 && data != null) {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first. When AppParamsUtils reports no MainActivity, MainActivity is started
        // by its class name before finishing, so moving or renaming that class requires updating
        // both strings.
        super.onBackPressed();
        if (AppParamsUtils.isExistMainActivity(UserActivity.this, "com.dalsalor.buff.mvp.ui.activity.MainActivity")) {
            this.finish();
        } else {
            Intent intent = new Intent();
            intent.setClassName(this, "com.dalsalor.buff.mvp.ui.activity.MainActivity");
            startActivity(intent);
            UserActivity.this.finish();
        }
    }

    /**
     * Receives the "updateUserData" event on the main thread and ignores the string payload.
     * clickLocked is set before the refetch, and showUserInfo clears it when the answer arrives.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateUserData")
    public void updateUserData(String message) {
        MyEarningsFragment.clickLocked = true;
        mPresenter.getUserInfo();
    }
}
