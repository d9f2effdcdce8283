/*
 * Runs a three-page guide that walks the user through authorizing WeChat login, copying and
 * following a public account, and turning on notifications. A ViewPager of three banners drives
 * both the tab indicator and the bottom area; updateBottomState and updateTabState both take
 * 1-based page numbers. Presenter callbacks (showUserInfo, showPublicAccountStatus,
 * onBindWechatResult, onUnbindWechatResult, onNotifySwitchResult) update the shared flags
 * isWechatBound, isFollowing and isNotifyEnabled, then redraw the bottom button or the switch. The
 * WeChat authorization result comes in through event-bus subscribers and goes on to the presenter.
 * A code of 1028 opens a confirmation popup, which then submits the openid pair. Every onResume
 * schedules a status reload one second later, and onDestroy removes it.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.PublicAccountBindActComponent;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.PublicAccountBindContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BindWechatRsult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.model.entity.WeChartPublicRes;
import com.dalsalor.buff.mvp.presenter.PublicAccountBindActPresenter;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.c.e;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PublicAccountBindActActivity extends BuffBaseActivity<PublicAccountBindActPresenter> implements PublicAccountBindContract.PublicAccountBindView {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.top_view_white)
    View top_view_white;

    @BindView(R.id.pab_cb1)
    CheckBox pab_cb1;
    @BindView(R.id.pab_cb2)
    CheckBox pab_cb2;
    @BindView(R.id.pab_cb3)
    CheckBox pab_cb3;

    @BindView(R.id.pab_tv1)
    TextView pab_tv1;
    @BindView(R.id.pab_tv2)
    TextView pab_tv2;
    @BindView(R.id.pab_tv3)
    TextView pab_tv3;

    @BindView(R.id.bottom_bt_round)
    TextView bottom_bt_round;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.vp_root)
    RelativeLayout vp_root;

    @BindView(R.id.sw_sms)
    Switch sw_sms;
    @BindView(R.id.bottom_sw_root)
    View bottom_sw_root;
    @BindView(R.id.kqtz_view)
    View kqtz_view;


    /**
     * Returned by a(Bundle) as the content layout.
     */
    int layoutId = R.layout.activity_public_account_bind;
    /**
     * Label color for inactive tabs; darkColor is used for the active one in updateTabState.
     */
    int grayColor = Color.parseColor("#8A8A8F");
    int darkColor = Color.parseColor("#141C20");
    private UserDataBean userData;
    /**
     * Seeded from the "isAuth" extra, then overwritten by showUserInfo; it decides which of the
     * two page-1 buttons is shown.
     */
    boolean isWechatBound = false;
    /**
     * Switches the page-2 button from copying to following. Nothing in this class resets it, so
     * the copy happens only once per activity instance.
     */
    boolean isAccountCopied = false;

    /**
     * Owns the delayed status request posted in onResume; its queue is cleared in onDestroy.
     */
    Handler handler = new Handler();
    /**
     * Zero-based adapter position; add 1 before passing it to updateBottomState or updateTabState.
     */
    int currentPage =0;
    /**
     * Blocks further toggle requests while one is in flight; cleared in onNotifySwitchResult.
     */
    boolean isNotifyRequesting = false;
    boolean isNotifyEnabled = false;
    /**
     * Set from the bind state in showPublicAccountStatus; the notification click does nothing but
     * show a toast unless this is true.
     */
    boolean isFollowing = false;

    /**
     * The isAuth flag becomes the initial isWechatBound, so the first page can render before user
     * info arrives.
     */
    public static void start(Activity context, boolean isAuth) {
        Intent intent = new Intent(context, PublicAccountBindActActivity.class);
        intent.putExtra("isAuth",isAuth);
        context.startActivity(intent);
    }
    /**
     * Builds the screen's component from the app component and injects this activity, which is how
     * presenter gets set.
     */
    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        PublicAccountBindActComponent.builder()
                .appComponent(appComponent)
                .activityModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return layoutId;

    }

    /**
     * The extra is read before updateBottomState(1) so the first render of the auth button already
     * reflects it.
     */
    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        isWechatBound = getIntent().getBooleanExtra("isAuth", false);
        titleLayout.hideLine();
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() { }

            @Override
            public void onClickRight2() { }
        });


        mViewPager.setAdapter(new BannerPagerAdapter());
        // With three pages, a limit of 2 keeps every page alive, so banners are not inflated and
        // loaded again while swiping.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateBottomState(currentPage+1);
                updateTabState(currentPage+1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // The listener does not fire for the initial page, so page 1 is rendered here by hand.
        updateBottomState(1);
        updateTabState(1);

        kqtz_view.setOnClickListener(clickListener);

        // The result lands in showUserInfo, which may correct isWechatBound and redraw the button.
        presenter.loadUserInfo();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from WeChat, so follow and notification state
        // refresh after 1000 ms.
        handler.postDelayed(() -> requestBindStatus(),1000);
    }

    private void requestBindStatus() {
        presenter.loadWechatPublicInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending status request so it cannot reach the presenter after the activity is
        // gone.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    /**
     * A null result keeps the previous userData. An OAuth status of 0 means not bound, and any
     * other value means bound. The white cover view is hidden once data is known. The bottom area
     * is redrawn for the current page even when no data arrived.
     */
    @Override
    public void showUserInfo(UserInfoResult userInfoResult) {
        if (null != userInfoResult) {
            this.userData = userInfoResult.getData();
        }
        if (null!=this.userData) {
            if (this.userData.getWechatOAuthStatus() == 0) {
                isWechatBound = false;
            } else  {
                isWechatBound = true;
            }
            top_view_white.setVisibility(View.GONE);
        }
        Log.e(TAG, "getUserInfo: "+isWechatBound);
        // Only page 1 depends on isWechatBound; if another page is showing, the new state appears
        // when page 1 is selected again.
        updateBottomState(currentPage + 1);
    }




    /**
     * Receives a SendAuth.Resp posted with tag "wechat_login" and binds using its code with an
     * empty openid; the outcome comes back through onBindWechatResult.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wechat_login")
    private void vipPop(SendAuth.Resp resp) {
        presenter.bindWechat(resp.code, "");
    }
    /**
     * Records a failed authorization as result 2 under the same event name that onBindWechatResult
     * uses for success (result 1); the message itself is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wechat_auth_fail")
    private void vipPop(String message) {
        JSONObject personObj = new JSONObject();
        TrackingUtils.addParams(this,personObj);
        try{
            personObj.put("public_account_auth_res", 2);
        }catch (JSONException e){
            e.printStackTrace();
        }
        GrowingIO.getInstance().track("bind_pa_auth_click",personObj);
        LogUtils.d("GrowIO", "绑定公众号引导-快速授权-点击数");
    }

    /**
     * Code 0 shows a toast, reloads user info so the button turns to the authorized state, and
     * tracks result 1. Code 1028 opens the confirmation popup. Any other code shows the server
     * message.
     */
    @Override
    public void onBindWechatResult(BindWechatRsult bindWechatRsult, String openid) {
        if (bindWechatRsult.getCode() == 0) {
            ToastUtils.show(this, "微信授权成功");
            presenter.loadUserInfo();
            JSONObject personObj = new JSONObject();
            TrackingUtils.addParams(this,personObj);
            try{
                personObj.put("public_account_auth_res", 1);
            }catch (JSONException e){
                e.printStackTrace();
            }
            GrowingIO.getInstance().track("bind_pa_auth_click",personObj);
            LogUtils.d("GrowIO", "绑定公众号引导-快速授权-点击数");

        } else if (bindWechatRsult.getCode() == 1028) {
            showWechatBindTip(bindWechatRsult, openid);
        } else {
            ToastUtils.show(this, bindWechatRsult.getMessage());
        }
    }

    /**
     * Created lazily on the first showWechatBindTip and reused on later calls.
     */
    PopupWindow popupWindow;
    View popupView;
    /**
     * extra carries the openid from onBindWechatResult and is submitted with the result's OAuth
     * openid on confirm. The width is 8/9 of the window: a 1080 px window gives 960 px. The last
     * constructor argument makes the popup focusable.
     */
    public void showWechatBindTip(BindWechatRsult bindWechatRsult, String extra) {
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_wechat_bind_tip, null);
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ScreenTools.getWindowsWidth(this) * 8 / 9, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // A PopupWindow needs a background drawable for outside touches to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        TextView tv_phone = (TextView) popupView.findViewById(R.id.tv_phone);
        TextView tv_content = (TextView) popupView.findViewById(R.id.tv_content);
        TextView tv_cancel = (TextView) popupView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tv_confirm = (TextView) popupView.findViewById(R.id.tv_confirm);

        // the 35-character notice in gray, the phone number after it highlighted
        ForegroundColorSpan span1 = new ForegroundColorSpan(0xff8a8a8f);
        ForegroundColorSpan span2 = new ForegroundColorSpan(0xffff4b4b);
        SpannableString content = new SpannableString("如果继续授权，微信将只能用于登录当前账号，无法用微信登录DEMO账号：" + bindWechatRsult.getPhone());
        content.setSpan(span1, 0, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(span2, 35, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_phone.setText(bindWechatRsult.getPhone());
        tv_content.setText(content);

        // Both click listeners are set again on every show, so they capture the current result and
        // extra rather than those of the first call.
        tv_cancel.setOnClickListener((View view) -> {
            popupWindow.dismiss();
        });
        tv_confirm.setOnClickListener((View view) -> {
            presenter.submitWechatOpenid(extra, bindWechatRsult.getWechatOAuthOpenid());
            popupWindow.dismiss();
        });
        // Every way of closing the popup (cancel, confirm or an outside touch) ends here, so the
        // dimming is always undone.
        popupWindow.setOnDismissListener(() -> {
             onPopupDismiss();
        });

        // Dims the window to half opacity; onPopupDismiss restores it to 1.0.
        WindowAlphaUtils.setAlpha(this, 0.5f);
        popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);

    }

    private void onPopupDismiss() {
        WindowAlphaUtils.setAlpha(this,1.0f);
    }

    /**
     * On code 0, if both openids are non-empty it binds again with newOpenid and an empty code,
     * the reverse of the code-only call in vipPop. Otherwise it shows a toast and reloads user
     * info. Non-zero codes are ignored without feedback.
     */
    @Override
    public void onUnbindWechatResult(BaseResult baseResult, String oldOpenid, String newOpenid) {
        if (baseResult.getCode() == 0) {
            if (!StringUtil.isEmpty(oldOpenid) && !StringUtil.isEmpty(newOpenid)){
                presenter.bindWechat("",newOpenid);
            }
            else {
                ToastUtils.show(this, "微信解除授权成功");
                presenter.loadUserInfo();
            }
        }
    }

    @Override
    public void onNotifySwitchResult(BaseResult result, boolean open) {
        // Clears the guard first so a failed request does not block later clicks.
        isNotifyRequesting = false;
        if (result != null && result.getCode() == 0) {
            // Only a successful result changes the stored state. On failure the switch is redrawn
            // to its old value, which undoes any visual toggle.
            isNotifyEnabled = open;
        }
        updateNotifySwitch();

        JSONObject personObj = new JSONObject();
        TrackingUtils.addParams(this,personObj);
        try{
            // The tracked value is the requested state (open), not whether the request succeeded.
            personObj.put("public_account_auth_res", open?1:2);
        }catch (JSONException e){
            e.printStackTrace();
        }
        GrowingIO.getInstance().track("public_account_notify_state",personObj);
        LogUtils.d("GrowIO", "绑定公众号引导-开启通知-点击数");

    }

    /**
     * A bind state of 1 marks the account as followed and takes the notification state from
     * noticeState, where 1 means on. If data is missing it returns before redrawing the switch.
     * Any other bind state clears isFollowing and leaves isNotifyEnabled as it was.
     */
    @Override
    public void showPublicAccountStatus(WeChartPublicRes weChartPublicRes) {
        if (weChartPublicRes==null)
            return;
        if (weChartPublicRes.getBindState() ==1) {
            isFollowing = true;
            WeChartPublicRes.DataBean data = weChartPublicRes.getData();
            if (data==null)
                return;
            if (data.getNoticeState() == 1) {
                isNotifyEnabled = true;
            } else {
                isNotifyEnabled = false;
            }
        } else {
            isFollowing = false;
        }

        updateNotifySwitch();
    }

    /**
     * Attached to kqtz_view. When following and no request is pending, it asks for the opposite of
     * the current state and sets the guard. The switch only changes when the result arrives.
     */
    View.OnClickListener clickListener = v -> {
        if (isFollowing) {
            if (!isNotifyRequesting) {
                presenter.updateNoticeState(!isNotifyEnabled);
                isNotifyRequesting = true;
            }
        } else {
            ToastUtils.show(this,"关注公众号后自动开启通知");
        }

    };


    /**
     * Takes a 1-based page. Page 1 shows the auth button, page 2 the copy/follow button, and page
     * 3 hides the button to show the notification switch. Values outside 1 to 3 change nothing.
     */
    void updateBottomState(int currentPage) {
        switch (currentPage) {
            case 1:
                bottom_bt_round.setVisibility(View.VISIBLE);
                bottom_sw_root.setVisibility(View.GONE);
                if (!isWechatBound) {
                    bottom_bt_round.setText("快速授权");
                    bottom_bt_round.setBackground(getResources().getDrawable(R.drawable.bg_yell_solid_round));
                    bottom_bt_round.setTextColor(getResources().getColor(R.color.black));
                    // Set here each time, because the authorized branch replaces it with an empty
                    // listener.
                    bottom_bt_round.setOnClickListener(this::onWechatAuthClick);
                } else {
                    bottom_bt_round.setText("已授权");
                    bottom_bt_round.setBackground(getResources().getDrawable(R.drawable.bg_gray_solid_round));
                    bottom_bt_round.setTextColor(getResources().getColor(R.color.white));
                    // Replaces the auth handler so the authorized button does nothing when tapped.
                    bottom_bt_round.setOnClickListener((View view) -> {
                    });
                }
                break;
            case 2:
                bottom_bt_round.setVisibility(View.VISIBLE);
                bottom_sw_root.setVisibility(View.GONE);
                if (!isAccountCopied) {
                    bottom_bt_round.setText("复制账号");
                } else {
                    bottom_bt_round.setText("去关注");
                }
                bottom_bt_round.setBackground(getResources().getDrawable(R.drawable.bg_yell_solid_round));
                bottom_bt_round.setTextColor(getResources().getColor(R.color.black));
                bottom_bt_round.setOnClickListener(this::onCopyAccountClick);
                break;
            case 3:
                bottom_bt_round.setVisibility(View.GONE);
                bottom_sw_root.setVisibility(View.VISIBLE);
                updateNotifySwitch();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a SendAuth request with scope snsapi_userinfo. vipPop(SendAuth.Resp) handles a
     * response of this type when it is posted with tag wechat_login.
     */
    private void onWechatAuthClick(View view) {
        if (ActivityNavigator.isWeChatInstalled(this)) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            iwxapi.sendReq(req);
        } else {
            ToastUtils.show(this, "未安装微信");
        }
    }


    /**
     * The first tap copies "demo_pa" to the clipboard, relabels the button and tracks the copy.
     * Every later tap tracks a follow click and opens WeChat if it is installed.
     */
    private void onCopyAccountClick(View view) {
        if (!isAccountCopied) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText("demo_pa");
            ToastUtils.show(getApplication(), "  demo_pa复制成功  ");
            bottom_bt_round.setText("去关注");
            isAccountCopied = true;
            JSONObject personObj = new JSONObject();
            TrackingUtils.addParams(this,personObj);
            GrowingIO.getInstance().track("bind_pa_quick_auth_click",personObj);
            LogUtils.d("GrowIO", "绑定公众号引导-复制账号-点击数");
        } else {
            JSONObject personObj = new JSONObject();
            TrackingUtils.addParams(this,personObj);
            GrowingIO.getInstance().track("bind_pa_qgz_click",personObj);
            LogUtils.d("GrowIO", "绑定公众号引导-去关注-点击数");
            if (!ActivityNavigator.isWeChatInstalled(this)) {
                ToastUtils.show(this, "未安装微信");
                return;
            }
            // Uses the launcher intent of the WeChat package and sets ACTION_VIEW on it before
            // starting it.
            Intent intent1 = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");//启动微信
            intent1.setAction(Intent.ACTION_VIEW);
            startActivity(intent1);

        }
    }

    /**
     * The switch only mirrors isNotifyEnabled; changes are requested through the click listener on
     * kqtz_view.
     */
    void updateNotifySwitch() {
        sw_sms.setChecked(isNotifyEnabled);
    }

    /**
     * For a 1-based page, checks that tab's box and makes its label dark and bold, while the other
     * two turn gray and regular. Values outside 1 to 3 leave the tabs unchanged.
     */
    void updateTabState(int currentPage) {
        switch (currentPage) {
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
     * Three fixed pages, each built from bind_vp_im; each page's view is its own key, which is why
     * isViewFromObject compares identity.
     */
    class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = LayoutInflater.from(PublicAccountBindActActivity.this).inflate(R.layout.bind_vp_im, null);
            ImageView iv = (ImageView) v.findViewById(R.id.bind_vp_img);

            // After the first layout it sets the height to 1.12 times the width, so a width of
            // 1000 px gives 1120 px. The listener removes itself first so this runs only once. The
            // cast requires the image's parent to be a LinearLayout.
            iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int w = iv.getWidth();
                    double h = (double) w + w * 0.12;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
                    params.height = (int) h;
                    iv.setLayoutParams(params);
                }
            });

            // Positions 0, 1 and 2 load banners 2, 3 and 1 in that order.
            switch (position) {
                case 0:
                    Glide.with(PublicAccountBindActActivity.this).load(R.drawable.pab_banner_2).into(iv);
                    break;
                case 1:
                    Glide.with(PublicAccountBindActActivity.this).load(R.drawable.pab_banner_3).into(iv);
                    break;
                case 2:
                    Glide.with(PublicAccountBindActActivity.this).load(R.drawable.pab_banner_1).into(iv);
                    break;
            }
            // Adding the view and returning it as the key pairs with destroyItem, which removes
            // that same view.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }


}
