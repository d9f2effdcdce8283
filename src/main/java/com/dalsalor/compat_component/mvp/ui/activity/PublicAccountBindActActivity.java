/*
 * Drives a three-page guide: authorize WeChat, copy and follow the official account, then turn on
 * its notices. initViews builds the pager and bottom button, then asks the presenter for user
 * info. Answers come back through the WechatBindView callbacks, which update authorized,
 * noticeEnabled and bound and redraw the bottom button for page step + 1. WeChat login results
 * arrive as event-bus posts and are forwarded to the presenter as bind requests. A handler
 * refreshes the official-account state one second after each resume.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.contract.WechatBindView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.base.OnClickDispatcher;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.PublicAccountBindActModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.WeChartPublicRes;
import com.dalsalor.compat_component.mvp.presenter.PublicAccountBindActPresenter;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.jess.arms.di.component.AppComponent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/user_compat/wechat_office_account")
public class PublicAccountBindActActivity extends BuffBaseActivity<PublicAccountBindActPresenter> implements WechatBindView {

    @BindView(5695)
    TextView bottom_bt_round;
    @BindView(6373)
    View kqtz_view;
    @BindView(7353)
    View top_view_white;
    @BindView(8095)
    ViewPager mViewPager;
    @BindView(7324)
    TitleLayout titleLayout;
    @BindView(6829)
    CheckBox pab_cb1;
    @BindView(6830)
    CheckBox pab_cb2;
    @BindView(6831)
    CheckBox pab_cb3;
    @BindView(6832)
    TextView pab_tv1;
    @BindView(6833)
    TextView pab_tv2;
    @BindView(6834)
    TextView pab_tv3;
    @BindView(8097)
    RelativeLayout vp_root;
    @BindView(7260)
    Switch sw_sms;
    @BindView(5700)
    View bottom_sw_root;

    public UserDataBean userData;
    public final int layoutId = R.layout.activity_public_account_bind;
    /**
     * Indicator label colors: updateTabSelection paints the selected page's label dark and bold
     * and the other two gray.
     */
    public final int grayColor = Color.parseColor("#8A8A8F");
    public final int darkColor = Color.parseColor("#141C20");
    /*
     * 当前绑定状态
     * */
    @Autowired(name = "isAuth")
    public boolean authorized = false;
    /**
     * Set on the first click of the page-2 button and never reset in this class; it picks both the
     * button label and whether a click copies or opens WeChat.
     */
    public boolean copied = false;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper; in this class
     * it carries only the delayed refresh from onResume.
     */
    public final Handler handler = new Handler();
    /**
     * Zero-based, while updateBottomButton and updateTabSelection take 1-based numbers, hence the
     * step + 1 calls.
     */
    public int step = 0;// 当前幻灯片页码，从 0 开始
    public PopupWindow popupWindow;
    public View popView;

    /**
     * Cleared whenever showWechatState delivers a result.
     */
    public boolean notifyPending = false;//通知开启时调用接口的延迟标识
    public boolean noticeEnabled = false;// 是否开启了公众号通知
    public boolean bound = false; // 是否绑定了号

    public final OnClickDispatcher kqtzClickListener = new OnClickDispatcher(14, this);

    /**
     * Mode value for the quick-authorize button's PublicAccountBindClickListener; the popup's
     * cancel button passes 1 instead.
     */
    public static final int DEFAULT_INT = 0;

    /*
     * 复制公众号账号，复制后再点击跳转微信
     * */
    public static void onCopyOrFollowClick(PublicAccountBindActActivity activity, View view) {
        // Two-stage button: the first click copies the account name and relabels the button, and
        // every later click opens WeChat. The stage survives page changes because
        // updateBottomButton(2) reads copied to pick the label.
        if (!activity.copied) {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText("demo_official");
            ToastUtils.show(Toast.LENGTH_SHORT, "  demo_official复制成功  ", activity.getApplication());
            activity.bottom_bt_round.setText("去关注");
            activity.copied = true;
            // Each stage reports its own analytics event with the shared common properties.
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject properties = new JSONObject();
            TrackingHelper.addCommonProperties(activity, properties);
            growingIO.track("bind_pa_quick_auth_click", properties);
            LogUtils.d("GrowIO", "绑定公众号引导-复制账号-点击数");
        } else {
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject properties = new JSONObject();
            TrackingHelper.addCommonProperties(activity, properties);
            growingIO.track("bind_pa_qgz_click", properties);
            LogUtils.d("GrowIO", "绑定公众号引导-去关注-点击数");
            // WeChat is started through its package launch intent switched to ACTION_VIEW; when it
            // is not installed only a toast is shown.
            if (!CustomerServiceUtils.isWeChatInstalled(activity)) {
                ToastUtils.show(Toast.LENGTH_SHORT, "未安装微信", activity);
            } else {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                intent.setAction(Intent.ACTION_VIEW);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return layoutId;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // 手动组装 Dagger 依赖并注入 presenter
        Objects.requireNonNull(appComponent);
        // The presenter is built by hand around a model wrapping the app's repository manager;
        // requireNonNull makes a null component fail here rather than inside this call.
        mPresenter = new PublicAccountBindActPresenter(new PublicAccountBindActModel(appComponent.repositoryManager()), this);
    }

    /*
     * 微信绑定登陆
     * */
    @Subscriber(tag = "wechat_login", mode = ThreadMode.MAIN)
    private void vipPop(SendAuth.Resp resp) {
        // Runs on the main thread for each "wechat_login" post and passes the returned auth code
        // as the first argument with an empty second one; showWechatCancel calls bindWechat the
        // other way round.
        mPresenter.bindWechat(resp.code, "");
    }

    /*
     * 微信绑定登陆取消
     * */
    @Subscriber(tag = "wechat_auth_fail", mode = ThreadMode.MAIN)
    private void vipPop(String wxResp) {
        // Login cancel or failure is recorded under the same event as a successful bind in
        // showWechatBind, told apart by public_account_auth_res 2 instead of 1.
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        TrackingHelper.addCommonProperties(this, properties);
        // A JSONException from put is only printed, so the event is still tracked with the common
        // properties.
        try {
            properties.put("public_account_auth_res", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        growingIO.track("bind_pa_auth_click", properties);
        LogUtils.d("GrowIO", "绑定公众号引导-快速授权-点击数");
    }

    @Override
    public void initViews() {
        // Injection runs before the bottom button is drawn below; the next line reads the same
        // extra again with false as the default.
        ARouter.getInstance().inject(this);// 绑定arout
        authorized = getIntent().getBooleanExtra("isAuth", false);
        titleLayout.hideLine();
        titleLayout.setOnTitleListener(new PublicAccountBindTitleListener(this));

        mViewPager.setAdapter(new BannerPagerAdapter());
        // With three pages and a limit of 2, every page stays attached once created, so each
        // banner is inflated once.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new PublicAccountBindPageChangeListener(this));// 设置选中界面的监听
        // step is still 0 here, so page 1 is drawn from the intent's authorized value; getUserInfo
        // below may redraw it once showWechatUser receives the server answer.
        updateBottomButton(step + 1);
        updateTabSelection(1);
        kqtz_view.setOnClickListener(kqtzClickListener);
        mPresenter.getUserInfo();
    }

    /*
     * 接收通知
     * */
    @Override
    public void showWechatState(boolean value) {
        notifyPending = false;
        noticeEnabled = value;
        sw_sms.setChecked(value);
        // The switch follows the server value, and the same value is tracked as 1 for on and 2 for
        // off.
        AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        TrackingHelper.addCommonProperties(this, properties);
        try {
            properties.put("public_account_auth_res", value ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        growingIO.track("public_account_notify_state", properties);
        LogUtils.d("GrowIO", "绑定公众号引导-开启通知-点击数");
    }

    /*
     * 解除微信授权的结果
     * */
    @Override
    public void showWechatCancel(BaseResult wxBaseRsult, String wxId, String code) {
        // Only code 0 is handled; any other code leaves the screen unchanged with no message.
        if (wxBaseRsult.getCode() == 0) {
            // If wxId or code is empty, this was a plain unbind, so user info is reloaded to
            // redraw the authorize button; with both present, bindWechat is called again with the
            // code as its second argument.
            if (StringUtil.isEmpty(wxId) || StringUtil.isEmpty(code)) {
                ToastUtils.show(Toast.LENGTH_SHORT, "微信解除授权成功", this);
                mPresenter.getUserInfo();
            } else {
                mPresenter.bindWechat("", code);
            }
        }
    }

    @Override
    public void showWechatBind(BindWechatRsult bindWechatRsult, String code) {
        // On success the user info is reloaded so showWechatUser can switch page 1 to its
        // authorized look.
        if (bindWechatRsult.getCode() == 0) {// 授权成功
            ToastUtils.show(Toast.LENGTH_SHORT, "微信授权成功", this);
            mPresenter.getUserInfo();
            AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
            JSONObject properties = new JSONObject();
            TrackingHelper.addCommonProperties(this, properties);
            try {
                properties.put("public_account_auth_res", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            growingIO.track("bind_pa_auth_click", properties);
            LogUtils.d("GrowIO", "绑定公众号引导-快速授权-点击数");
        } else if (bindWechatRsult.getCode() == 1028) {// 该微信已绑定其他账号，弹窗确认
            // The popup view and window are created once and reused; the width is 8/9 of the
            // screen, for example 1080 px gives 960 px.
            if (popView == null) {
                popView = LayoutInflater.from(this).inflate(R.layout.pop_wechat_bind_tip, null);
            }
            if (popupWindow == null) {
                popupWindow = new PopupWindow(popView, ScreenTools.getWindowsWidth(this) * 8 / 9, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            }
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            TextView tvPhone = (TextView) popView.findViewById(R.id.tv_phone);
            TextView tvContent = (TextView) popView.findViewById(R.id.tv_content);
            TextView tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
            TextView tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
            // Characters 0 to 35 of the message get the gray span, and the tail from index 35 to
            // the end, which ends with the phone number, gets the red one.
            ForegroundColorSpan span = new ForegroundColorSpan(0xff8a8a8f);
            ForegroundColorSpan span2 = new ForegroundColorSpan(0xffff4b4b);
            SpannableString spannableString = new SpannableString("如果继续授权，微信将只能用于登录当前账号，无法用微信登录BUFF账号：" +
            		bindWechatRsult.getPhone());
            spannableString.setSpan(span,0,35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span2,35,spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPhone.setText(bindWechatRsult.getPhone());
            tvContent.setText(spannableString);
            // Listeners are set again on every show so the confirm button carries this call's code
            // and result, not those of an earlier popup.
            tvCancel.setOnClickListener(new PublicAccountBindClickListener(this, 1));
            tvConfirm.setOnClickListener(new PublicAccountUnbindClickListener(this, code, bindWechatRsult));
            popupWindow.setOnDismissListener(new MultiDismissListener(2, this));
            // The activity window is dimmed to half alpha before the popup is shown centered over
            // the title bar.
            AppUtils.setWindowAlpha(this, 0.5f);
            popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, bindWechatRsult.getMessage(), this);
        }
    }

    /*
     * 获取关注公众号的信息
     * */
    @Override
    public void showPublicAccount(WeChartPublicRes weChartPublicRes) {// bindState 为 1 表示已绑定
        // A null response returns before the switch is touched.
        if (weChartPublicRes == null)
            return;
        if (weChartPublicRes.getBindState() == 1) {// 已经绑定了 1
            bound = true;
            WeChartPublicRes.DataBean data = weChartPublicRes.getData();
            // Bound but without data returns early, so noticeEnabled and the switch keep their
            // earlier state.
            if (data == null)
                return;
            if (data.getNoticeState() == 1) {// 已经开启提醒
                noticeEnabled = true;
            } else {
                noticeEnabled = false;
            }
        } else {
            // When not bound, noticeEnabled is left as it was and the switch below is set from
            // that older value.
            bound = false;
        }

        sw_sms.setChecked(noticeEnabled);
    }

    @Override
    public void showWechatUser(UserInfoResult userInfoResult) {// 查询绑定的微信
        // A null result keeps any userData from an earlier call, so authorized is then recomputed
        // from that older data.
        if (userInfoResult != null)
            userData = userInfoResult.getData();
        if (userData != null) {
            // Any WeChat OAuth status other than 0 counts as authorized; the white cover view is
            // hidden only once user data exists.
            authorized = userData.getWechatOAuthStatus() == 0 ? false : true;
            top_view_white.setVisibility(View.GONE);
        }
        Log.e(TAG, "getUserInfo: " + authorized);
        // Redraws the bottom area for the current page, so a change in authorized shows at once
        // while page 1 is visible.
        updateBottomButton(step + 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending callback, so a refresh posted by onResume does not run
        // after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including returns from WeChat, posts a task for 1 s later that re-reads the
        // official-account state (follow and notices; the answer reaches showPublicAccount).
        // onDestroy removes any that are still pending.
        handler.postDelayed(() -> mPresenter.loadWechatPublicInfo(), 1000L);
    }

    public final class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Fixed at three pages to match the three indicator boxes and the three cases of
            // updateBottomButton.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the match
            // test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container by hand; destroyItem removes
            // the same view.
            View view = LayoutInflater.from(PublicAccountBindActActivity.this).inflate(R.layout.bind_vp_im, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.bind_vp_img);
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new PublicAccountBindActActivity$BannerPagerAdapter$AspectRatioLayoutListener(imageView));//动态设置imageView的高（宽的1.12倍）
            // Position 0 shows pab_banner_2, position 1 pab_banner_3 and position 2 pab_banner_1.
            switch (position) {
                case 0:
                    Glide.with(PublicAccountBindActActivity.this).load(R.drawable.pab_banner_2).into(imageView);
                    break;
                case 1:
                    Glide.with(PublicAccountBindActActivity.this).load(R.drawable.pab_banner_3).into(imageView);
                    break;
                case 2:
                    Glide.with(PublicAccountBindActActivity.this).load(R.drawable.pab_banner_1).into(imageView);
                    break;
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /*
     * 更新指示器的选中状态
     * */
    public void updateTabSelection(int tabNum) {
        // Takes the 1-based page number; any value other than 1, 2 or 3 changes nothing.
        switch (tabNum) {
            case 1:
                pab_cb1.setChecked(true);
                pab_cb2.setChecked(false);
                pab_cb3.setChecked(false);
                pab_tv1.setTextColor(darkColor);
                pab_tv2.setTextColor(grayColor);
                pab_tv3.setTextColor(grayColor);
                pab_tv1.getPaint().setFakeBoldText(true);
                pab_tv2.getPaint().setFakeBoldText(false);
                pab_tv3.getPaint().setFakeBoldText(false);
                break;
            case 2:
                pab_cb1.setChecked(false);
                pab_cb2.setChecked(true);
                pab_cb3.setChecked(false);
                pab_tv1.setTextColor(grayColor);
                pab_tv2.setTextColor(darkColor);
                pab_tv3.setTextColor(grayColor);
                pab_tv1.getPaint().setFakeBoldText(false);
                pab_tv2.getPaint().setFakeBoldText(true);
                pab_tv3.getPaint().setFakeBoldText(false);
                break;
            case 3:
                pab_cb1.setChecked(false);
                pab_cb2.setChecked(false);
                pab_cb3.setChecked(true);
                pab_tv1.setTextColor(grayColor);
                pab_tv2.setTextColor(grayColor);
                pab_tv3.setTextColor(darkColor);
                pab_tv1.getPaint().setFakeBoldText(false);
                pab_tv2.getPaint().setFakeBoldText(false);
                pab_tv3.getPaint().setFakeBoldText(true);
                break;
        }
    }

    /**
     * The parameter step is the 1-based page number and shadows the field of the same name; other
     * values change nothing.
     */
    public void updateBottomButton(int step) {
        switch (step) {
            case 1:
                bottom_bt_round.setVisibility(View.VISIBLE);
                bottom_sw_root.setVisibility(View.GONE);
                // The authorized state gets a no-op listener so the quick-authorize listener set
                // by an earlier call no longer fires.
                if (authorized) {
                    bottom_bt_round.setText("已授权");
                    bottom_bt_round.setBackground(getResources().getDrawable(R.drawable.bg_gray_solid_round));
                    bottom_bt_round.setTextColor(getResources().getColor(R.color.white));
                    bottom_bt_round.setOnClickListener(v -> {
                        //nothing
                    });
                } else {
                    bottom_bt_round.setText("快速授权");
                    bottom_bt_round.setBackground(getResources().getDrawable(R.drawable.bg_yell_solid_round));
                    bottom_bt_round.setTextColor(getResources().getColor(R.color.black));
                    bottom_bt_round.setOnClickListener(new PublicAccountBindClickListener(this, DEFAULT_INT));
                }
                break;
            case 2:
                bottom_bt_round.setVisibility(View.VISIBLE);
                bottom_sw_root.setVisibility(View.GONE);
                // Only the label follows copied; both labels share one click handler, which does
                // the stage switch itself.
                if (!copied) {
                    bottom_bt_round.setText("复制账号");
                } else {
                    bottom_bt_round.setText("去关注");
                }
                bottom_bt_round.setBackground(getResources().getDrawable(R.drawable.bg_yell_solid_round));
                bottom_bt_round.setTextColor(getResources().getColor(R.color.black));
                bottom_bt_round.setOnClickListener(v -> onCopyOrFollowClick(this, v));
                break;
            case 3:
                // Page 3 swaps the button for the notice switch, checked from the last known
                // noticeEnabled.
                bottom_bt_round.setVisibility(View.GONE);
                bottom_sw_root.setVisibility(View.VISIBLE);
                sw_sms.setChecked(noticeEnabled);
                break;
        }
    }
}
