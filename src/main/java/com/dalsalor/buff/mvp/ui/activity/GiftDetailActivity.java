/*
 * Shows one gift's details and lets the user claim it, either directly or through a chosen
 * sub-account. The gift id and type come from the launch intent, and the presenter loads the
 * detail, which showGiftDetail renders. showGiftDetail also replaces giftType, chargeType and
 * showCheck with the server's values. Those fields then decide what the commit button does: type 2
 * fetches sub-accounts and opens SubAccountDialog, while other types claim directly. When
 * showCheck is set, either path goes through a captcha first. The presenter reports back through
 * showGiftCode, showGetGiftError, showGetGiftFailure or showGiftCondition, which show centred
 * popups over a window dimmed to half alpha and restore full alpha on dismiss.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.config.AppUrls;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.buff.app.utils.SpanStyle;
import com.dalsalor.buff.app.utils.SpanUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.di.component.DaggerActivityComponent2;
import com.dalsalor.buff.di.module.ActivityModule4;
import com.dalsalor.buff.mvp.contract.GiftDetailContract;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.GameSubAccountListResult;
import com.dalsalor.buff.mvp.model.entity.GiftDetailResult;
import com.dalsalor.buff.mvp.presenter.GetGiftDetailPresenter;
import com.dalsalor.buff.mvp.ui.dialog.CheckDialog;
import com.dalsalor.buff.mvp.ui.dialog.SubAccountDialog;
import com.dalsalor.buff.mvp.ui.view.EllipsizingTextView;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.e;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

/**
 * Serves as the view for GetGiftDetailPresenter and as the listener that receives the sub-account
 * picked in SubAccountDialog.
 */
public class GiftDetailActivity extends BuffBaseActivity<GetGiftDetailPresenter> implements GiftDetailContract.GetGiftDetailView, SubAccountDialog.SubAccountListener {


    /**
     * Title is capped at two lines in showGiftDetail.
     */
    @BindView(R.id.get_gift_detail_tv_title)
    EllipsizingTextView get_gift_detail_tv_title;
    @BindView(R.id.get_gift_detail_tv_content)
    TextView get_gift_detail_tv_content;
    @BindView(R.id.get_gift_detail_tv_use_method)
    TextView get_gift_detail_tv_use_method;
    @BindView(R.id.get_gift_detail_tv_use_valid)
    TextView get_gift_detail_tv_use_valid;
    @BindView(R.id.get_gift_detail_iv_top)
    ImageView get_gift_detail_iv_top;
    @BindView(R.id.ll_get_gift_detail_bottom)
    LinearLayout ll_get_gift_detail_bottom;
    /**
     * Holds one icon-and-name pair per platform, plus a trailing VIP icon and remark tagged "vip"
     * for VIP gifts.
     */
    @BindView(R.id.ll_get_gift_detail_platform)
    OrderLayout ll_get_gift_detail_platform;
    @BindView(R.id.ll_get_gift_detail_content)
    LinearLayout ll_get_gift_detail_content;
    /**
     * Its label and enabled state are set from the gift status in showGiftDetail, and clicks are
     * routed through onClick.
     */
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    /**
     * Stays hidden until showError hides the content and bottom sections and shows this tip
     * instead; tapping it closes the screen.
     */
    @BindView(R.id.tv_none_gift_tip)
    TextView tv_none_gift_tip;
    @BindView(R.id.title_layout)
    TitleLayout title_layout;
    /**
     * Requirement row; updateRequireVisibility only ever turns it visible, when giftType is 2.
     */
    @BindView(R.id.ll_gift_get_require)
    LinearLayout ll_gift_get_require;
    @BindView(R.id.tv_gift_get_require)
    TextView tv_gift_get_require;
    
    /**
     * Shared Glide options, built once in initData, used for the top icon, the platform icons and
     * the VIP icon.
     */
    private RequestOptions requestOptions;
    private int giftId;
    /**
     * Starts from the intent's "type" extra (0 when absent) and is overwritten by the server's
     * gift type once the detail loads.
     */
    private int giftType = 0;
    /**
     * Copied from the detail; the analytics calls send chargeType + 1 for type 2 gifts, so 0 is
     * sent as 1 and 1 as 2.
     */
    private int chargeType;
    
    /**
     * Popup views are kept in fields so the click and dismiss listeners created with them can
     * reach the popup later.
     */
    private View giftTipView;
    private PopupWindow giftPopup;
    private View errorView;
    private PopupWindow errorPopup;
    private PopupWindow drawingsPopup;
    /**
     * Last detail with code 0; null until the first successful load, and the analytics calls
     * return early while it is null.
     */
    GiftDetailResult giftDetail;
    /**
     * Set from the gift's canShowCheck(); when true, both claim paths open a captcha before
     * calling the presenter.
     */
    boolean showCheck = false;
    /**
     * Kept so showGiftCode can close the dialog after a sub-account claim succeeds.
     */
    private SubAccountDialog subAccountDialog;


    /**
     * Builds the Dagger component with this activity in ActivityModule4 and injects this
     * activity's fields, including the presenter used as mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull a_2 appComponent) {
        DaggerActivityComponent2
                .builder()
                .appComponent(appComponent)
                .activityModule4(new ActivityModule4(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_get_gift_detail;
    }

    /**
     * Runs after the layout is inflated, so the bound views are available. It sets up the title
     * bar, then reads the extras and starts the first detail load.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        title_layout.setTitleText("礼包申请");
        title_layout.setRight1Style(0, "领取记录");
        title_layout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                goBack();
            }

            @Override
            public void onClickRight1() {
                // Logged-in users go to their gift records, and others go to login. The analytics
                // event below fires in both cases once the detail exists.
                if (AppParamsUtils.isLogin()) {
                    launchIntent(new Intent(GiftDetailActivity.this, MyGiftActivity.class));
                } else {
                    Intent intent = new Intent(GiftDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                if (giftDetail == null || giftDetail.getGiftDetailVo() == null) {
                    return;
                }
                // The VIP flag is sent as 1 for VIP gifts and 2 for all others.
                AccountUtils.onGiftRecordClick(GiftDetailActivity.this, giftDetail.getGiftDetailVo().getClassifygameid(), giftDetail.getGiftDetailVo().getName(), giftId, giftDetail.getGiftDetailVo().getIsvipGift() == 1 ? 1 : 2);
            }

            @Override
            public void onClickRight2() {

            }
        });
        // Every image loaded with these options goes through ImageTransform and shows the loading
        // drawable until it arrives.
        requestOptions = new RequestOptions();
        requestOptions.transform(new ImageTransform(this)).placeholder(R.drawable.ic_game_loading);

        Bundle bundle = getIntent().getExtras();
        // With no extras, giftId stays 0 and no load is requested, so the screen keeps its layout
        // defaults.
        if (bundle != null) {
            giftId = bundle.getInt("id");
            giftType = bundle.getInt("type");
            mPresenter.loadGiftDetail(giftId);
        }
        // Covers the case where the intent already carries type 2, so the requirement row shows
        // before the detail arrives.
        updateRequireVisibility();
    }

    /**
     * Leaves out "type", so initData reads 0 until the server's gift type replaces it.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void start(Context context, int id, int type) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void showMessage(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void launchIntent(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    public void goBack() {
        finish();
    }

    /**
     * Clears the login state, broadcasts "login_out" on EventBus so other subscribers can react,
     * and sends the user to MainActivity.
     */
    @Override
    public void onLoginInvalid() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        launchIntent(new Intent(this, MainActivity.class));
    }

    /**
     * Replaces the whole detail view with the empty-gift tip. Only the part of the tip from index
     * 7 to the end gets the orange 14dp span; for a 20-character tip that is characters 7 to 19.
     */
    @Override
    public void showError(String message) {
        ToastUtils.show(this, message);
        int color = Color.parseColor("#FF5F1C");
        SpanStyle spanStyle = new SpanStyle.Builder()
                .textColor(color)
                .textSize(ScreenTools.dip2px(this, 14))
                .build();
        String tip = getString(R.string.string_get_gift_detail_none_tip);
        ll_get_gift_detail_content.setVisibility(View.GONE);
        ll_get_gift_detail_bottom.setVisibility(View.GONE);
        tv_none_gift_tip.setVisibility(View.VISIBLE);
        tv_none_gift_tip.setText(SpanUtils.applySpan(tip, 7, tip.length(), spanStyle));
    }

    /**
     * Fills the screen from a detail result. A non-zero code only shows the server message and
     * leaves all fields unchanged.
     */
    @Override
    public void showGiftDetail(GiftDetailResult result) {
        ArrayList<String> platformName;
        ArrayList<String> platformIcon;
        if (result.getCode() == 0) {
            giftDetail = result;
            GiftDetailResult.GiftDetailVoBean gift = result.getGiftDetailVo();
            showCheck = gift.canShowCheck();
            get_gift_detail_tv_title.setMaxLines(2);
            get_gift_detail_tv_title.setText(gift.getName());
            get_gift_detail_tv_content.setText(gift.getContext());
            get_gift_detail_tv_use_method.setText(gift.getMethod());
            get_gift_detail_tv_use_valid.setMaxLines(1);
            get_gift_detail_tv_use_valid.setText(gift.getExpiryDate());
            Glide.with(this).load(gift.getIcon()).apply(requestOptions).into(get_gift_detail_iv_top);
            // From here the server's type and charge type replace the intent values, and the
            // requirement row is updated to match.
            giftType = gift.getGiftType();
            chargeType = gift.getChargeType();
            updateRequireVisibility();
            switch (gift.getStatus()) {
                case 1:   //预约
                    btn_commit.setText("预约");
                    btn_commit.setEnabled(true);
                    break;
                case 2:   //已预约
                    btn_commit.setText("已预约");
                    btn_commit.setTextColor(Color.WHITE);
                    btn_commit.setEnabled(false);
                    break;
                case 3:   //已领取
                    // Type 2 gifts stay claimable after status 3, so the same user can claim again
                    // through another sub-account. Other types show a disabled claimed label.
                    if (giftType == 2) {
                        btn_commit.setText("领取");
                        btn_commit.setEnabled(true);
                    } else {
                        btn_commit.setText("已领取");
                        btn_commit.setTextColor(Color.WHITE);
                        btn_commit.setEnabled(false);
                    }
                    break;
                case 4:   //可领取
                    btn_commit.setText("领取");
                    btn_commit.setEnabled(true);
                    break;
                // Any status other than 1 to 4 is treated as claimable.
                default:
                    btn_commit.setEnabled(true);
                    btn_commit.setText("领取");
                    break;
            }
            // Platform icons are shown only when the gift is not available on all platforms. The
            // old ones are cleared first, because this method runs again after each successful
            // claim.
            if (gift.getIsAllPlatfrom() != 1) {
                platformName = (ArrayList) gift.getPlatformName();
                platformIcon = (ArrayList) gift.getPlatformIcon();
                ll_get_gift_detail_platform.removeAllViews();
                // Reads platformIcon at the same index, so the icon list must be at least as long
                // as the name list.
                for (int i = 0; i < platformName.size(); i++) {
                    String name = platformName.get(i);
                    TextView tv_platform = new TextView(this);
                    ImageView iv_platform = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Icons are 13dp square with a 4dp right margin, and each is added just before
                    // its name.
                    LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ScreenTools.dip2px(this, 13), ScreenTools.dip2px(this, 13));
                    lps.setMargins(0, 0, ScreenTools.dip2px(this, 4), 0);
                    tv_platform.setLayoutParams(params);
                    tv_platform.setMaxLines(1);
                    tv_platform.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv_platform.setTextColor(Color.parseColor("#141C20"));
                    tv_platform.setText(name);
                    iv_platform.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    iv_platform.setLayoutParams(lps);
                    Glide.with(this).load(platformIcon.get(i)).apply(requestOptions).into(iv_platform);
                    ll_get_gift_detail_platform.addView(iv_platform);
                    ll_get_gift_detail_platform.addView(tv_platform);
                }
            }
            // Each requirement is followed by a newline, so ["A", "B"] becomes "A\nB\n".
            if (gift.getDrawAskList() != null) {
                StringBuffer sb = new StringBuffer();
                for (String string : gift.getDrawAskList()) {
                    sb.append(string + "\n");
                }
                tv_gift_get_require.setText(sb.toString());
            }

        } else {
            ToastUtils.show(getApplicationContext(), result.getMessage());
        }
        // Runs even when the code is non-zero, as long as the result carries a detail.
        if (result.getGiftDetailVo() != null && result.getGiftDetailVo().getIsvipGift() == 1) {
            View oldVip;
            // Removes the VIP views left by an earlier load so reloading does not add a second
            // badge. The removeAllViews above is skipped for all-platform gifts, so this removal
            // is needed there too.
            while ((oldVip = ll_get_gift_detail_platform.findViewWithTag("vip")) != null) {
                ll_get_gift_detail_platform.removeView(oldVip);
            }
            TextView tv_vip = new TextView(this);
            ImageView iv_vip = new ImageView(this);
            tv_vip.setTag("vip");
            iv_vip.setTag("vip");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ScreenTools.dip2px(this, 13), ScreenTools.dip2px(this, 13));
            lps.setMargins(0, 0, ScreenTools.dip2px(this, 4), 0);
            tv_vip.setLayoutParams(params);
            tv_vip.setMaxLines(1);
            tv_vip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv_vip.setTextColor(Color.parseColor("#8A8A8F"));
            tv_vip.setText(result.getGiftDetailVo().getVipRemark());
            iv_vip.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_vip.setLayoutParams(lps);
            Glide.with(this).load(R.drawable.icon_gift_vip).apply(requestOptions).into(iv_vip);
            ll_get_gift_detail_platform.addView(iv_vip);
            ll_get_gift_detail_platform.addView(tv_vip);
        }
    }

    /**
     * Called after a successful claim. It reloads the detail so the button reflects the new
     * status, then shows the code in a popup 80% of the window width (864px on a 1080px window).
     */
    @Override
    public void showGiftCode(GameGetGiftResult.GetGiftVoBean getGiftVo) {
        if (getGiftVo != null) {
            mPresenter.loadGiftDetail(giftId);
            giftTipView = LayoutInflater.from(GiftDetailActivity.this).inflate(R.layout.pop_gift_tips, null);
            TextView btn_ensure = giftTipView.findViewById(R.id.btn_ensure);
            TextView tv_gift = giftTipView.findViewById(R.id.tv_gift);
            tv_gift.setText(getGiftVo.getCode());
            // Copying the code also closes the popup and logs the copy once the detail is known.
            btn_ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(getGiftVo.getCode());
                    } else {
                        android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText(null, getGiftVo.getCode());
                        cmb.setPrimaryClip(clipData);
                    }
                    ToastUtils.show(getApplicationContext(), "已复制到粘贴板");
                    giftPopup.dismiss();
                    if (giftDetail == null || giftDetail.getGiftDetailVo() == null) {
                        return;
                    }
                    AccountUtils.onGiftCodeCopied(GiftDetailActivity.this, giftDetail.getGiftDetailVo().getClassifygameid(), giftDetail.getGiftDetailVo().getName(), giftId, giftDetail.getGiftDetailVo().getIsvipGift() == 1 ? 1 : 2);
                }
            });
            // The popup is focusable and ignores outside touches, so only the ensure button or the
            // back key closes it.
            giftPopup = new PopupWindow(giftTipView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            giftPopup.setTouchable(true);
            giftPopup.setOutsideTouchable(false);
            giftPopup.setBackgroundDrawable(new BitmapDrawable());
            giftPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    try {
                        giftPopup.dismiss();
                        WindowAlphaUtils.setBackgroundAlpha(GiftDetailActivity.this, 1.0f);
                    } catch (Exception e) {
                        LogUtils.e("", "e:" + e.getMessage());
                    }
                }
            });
            // Dims the window behind the popup; the dismiss listener restores full alpha.
            WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
            giftPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            // For type 2 the claim came from the sub-account dialog, which is closed once the code
            // is on screen.
            if (giftType == 2) {
                if (subAccountDialog != null && subAccountDialog.isShowing()) {
                    subAccountDialog.dismiss();
                }
            }
        }
    }

    /**
     * Shows the server's error message in its own popup. Nothing appears when the message is empty
     * or the result has no gift data.
     */
    @Override
    public void showGetGiftError(GameGetGiftResult getResult) {
        if (getResult != null) {
            String message = getResult.getMessage();
            if (StringUtil.isEmpty(message)) return;
            GameGetGiftResult.GetGiftVoBean getGiftVo = getResult.getGetGiftVo();
            if (getGiftVo == null) return;
            errorView = LayoutInflater.from(GiftDetailActivity.this).inflate(R.layout.pop_gift_error_tips, null);
            TextView btn_ensure = errorView.findViewById(R.id.btn_ensure);
            TextView tv_content = errorView.findViewById(R.id.tv_content);
            tv_content.setText(message);
            btn_ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorPopup.dismiss();
                }
            });
            errorPopup = new PopupWindow(errorView, (int) (ScreenTools.getWindowsWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            errorPopup.setTouchable(true);
            errorPopup.setOutsideTouchable(false);
            errorPopup.setBackgroundDrawable(new BitmapDrawable());
            errorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    try {
                        WindowAlphaUtils.setBackgroundAlpha(GiftDetailActivity.this, 1.0f);
                    } catch (Exception e) {
                        LogUtils.e("", "e:" + e.getMessage());
                    }
                }
            });
            WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
            errorPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Shows the server message in a confirm dialog; confirming opens VipWebActivity at the VIP
     * page URL with "6" appended.
     */
    @Override
    public void showGiftCondition(GameGetGiftResult getResult) {
        DialogUtils.showConfirmDialog(this, getResult.getMessage(), title_layout, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(GiftDetailActivity.this, VipWebActivity.class);
                intent.putExtra("url", AppUrls.VIP_WEB_URL + "6");
                launchIntent(intent);
            }

            @Override
            public void onCancel() {

            }
        }, "", "确定", "查看领取条件");
    }


    /**
     * Tapping the empty-gift tip closes the screen. The commit button either sends logged-out
     * users to login, or for type 2 loads sub-accounts, or claims directly with or without a
     * captcha.
     */
    @OnClick({R.id.btn_commit, R.id.tv_none_gift_tip})
    public void
    onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_none_gift_tip:
                goBack();
                break;
            case R.id.btn_commit:
                if (AppParamsUtils.isLogin()) {
                    if (giftType == 2) {
                        mPresenter.loadSubAccounts(giftId);
                    } else {
                        if (showCheck) {
                            // The four values returned by the captcha are passed unchanged to the
                            // presenter with the gift and user ids.
                            CheckDialog.showCaptcha(this, 1, (ticket, randstr, appid, randstr2) -> {
                                verifyCaptcha(ticket, randstr, appid, randstr2);
                            });
                        } else {
                            mPresenter.getGift(giftId, AppParamsUtils.getAppUserId());
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                // Analytics runs after the claim request, whether or not the user is logged in. It
                // is skipped until a detail has loaded and for types other than 0 and 2.
                if (giftDetail == null || giftDetail.getGiftDetailVo() == null) return;
                if (giftType == 2) {
                    // The last argument is chargeType + 1 for type 2 gifts and always 1 for type
                    // 0.
                    AccountUtils.onGiftClaimClick(this, giftId, giftDetail.getGiftDetailVo().getClassifygameid(), giftDetail.getGiftDetailVo().getName(), giftDetail.getGiftDetailVo().getIsvipGift() == 1 ? 1 : 2, chargeType + 1);
                } else if (giftType == 0) {
                    AccountUtils.onGiftClaimClick(this, giftId, giftDetail.getGiftDetailVo().getClassifygameid(), giftDetail.getGiftDetailVo().getName(), giftDetail.getGiftDetailVo().getIsvipGift() == 1 ? 1 : 2, 1);
                }
                break;
        }
    }

    private void verifyCaptcha(String ticket, String randstr, String appId, String newAppId) {
        mPresenter.getGiftWithCaptcha(giftId, AppParamsUtils.getAppUserId(), ticket, randstr, appId, newAppId);
    }

    /**
     * Shows a failed claim's message in the drawings popup; an empty message shows nothing.
     */
    @Override
    public void showGetGiftFailure(GameGetGiftResult getGiftFailureResult) {
        if (getGiftFailureResult != null) {
            String message = getGiftFailureResult.getMessage();
            if (StringUtil.isEmpty(message)) return;
            showDrawingsTips(message);
        }
    }

    /**
     * Builds a new full-width popup on each call and dims the window first. The popup is anchored
     * on the title bar's window and centred, and closing it restores full alpha.
     */
    public void showDrawingsTips(String message) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_drawings_tips, null);
        TextView tv_drawings_tips = contentView.findViewById(R.id.tv_drawings_tips);
        TextView btn_close = contentView.findViewById(R.id.btn_close);
        tv_drawings_tips.setText(message);
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        drawingsPopup = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        drawingsPopup.setAnimationStyle(R.style.Animation);
        drawingsPopup.setTouchable(true);
        drawingsPopup.setOutsideTouchable(false);
        // A background drawable is set so the popup handles the back key; its bitmap is null, so
        // nothing is drawn.
        drawingsPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        drawingsPopup.showAtLocation(title_layout, Gravity.CENTER, 0, 0);
        btn_close.setTextColor(Color.parseColor("#35280B"));
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawingsPopup.dismiss();

            }
        });
        drawingsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(GiftDetailActivity.this, 1.0f);
            }
        });

    }

    /**
     * Opens a new sub-account dialog each time, passing the current detail. It reports the chosen
     * account back to onSubAccountSelected.
     */
    @Override
    public void showSubAccounts(List<GameSubAccountListResult.DataListBean> sub) {
        subAccountDialog = new SubAccountDialog(this, sub, giftDetail, this);
        subAccountDialog.show();
    }

    /**
     * Receives the picked sub-account values and claims for them, through the captcha when
     * showCheck is set. Analytics follows the same type rules as the commit button.
     */
    @Override
    public void onSubAccountSelected(@NotNull String str, @NotNull String str2) {
        if (showCheck) {
            CheckDialog.showCaptcha(this, 1, (ticket, randstr, appid, randstr2) -> {
                claimGiftWithCaptcha(str, str2, ticket, randstr, appid, randstr2);
            });
        } else {
            mPresenter.getSubAccountGift(giftId, str, str2);
        }
        if (giftDetail == null || giftDetail.getGiftDetailVo() == null) return;
        if (giftType == 2) {
            AccountUtils.onSubAccountGiftClaim(this, giftId, giftDetail.getGiftDetailVo().getClassifygameid(), giftDetail.getGiftDetailVo().getName(), chargeType + 1);
        } else if (giftType == 0) {
            AccountUtils.onSubAccountGiftClaim(this, giftId, giftDetail.getGiftDetailVo().getClassifygameid(), giftDetail.getGiftDetailVo().getName(), 1);
        }
    }

    /**
     * Sends the sub-account values, the captcha values and the current giftId to the presenter.
     */
    private void claimGiftWithCaptcha(String str, String str2, String ticket, String randstr, String appId, String newAppId) {
        mPresenter.getSubAccountGiftWithCaptcha(giftId, str, str2, ticket, randstr, appId, newAppId);
    }

    /**
     * Only ever sets the row visible, and only for type 2; for other types it leaves the current
     * visibility as it is.
     */
    private void updateRequireVisibility() {
        if (giftType == 2)
            ll_gift_get_require.setVisibility(View.VISIBLE);
    }

}
