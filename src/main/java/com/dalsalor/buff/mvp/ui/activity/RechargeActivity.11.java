package com.dalsalor.buff.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.PermissionUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.model.entity.RechargeMsgResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.buff.mvp.ui.view.RechargeGuidePopup;
import com.dalsalor.common.utils.ScreenTools;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Recharge screen. Each help popup here inflates its view and builds its window on first use only,
 * then reuses them on later calls. It also answers account selection, account binding and
 * attention callbacks.
 */
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView, AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    View contentView;

    /**
     * 服务器数据实体
     */
    RechargeInitResult rechargeInitResult;

    /**
     * Initialised to zero; nothing in these methods reads or changes it.
     */
    float discountRate = 0.0f;

    int multiple = 0;

    int discountType = 0;

    int countdown = 0;

    /**
     * 充值入口类型
     */
    int rechargeType;

    /**
     * 腾讯服务器详情
     */
    PopupWindow couponWindow;
    View couponView;

    /**
     * 账号充值tip
     */
    RechargeGuidePopup rechargeGuidePopup;

    /**
     * Created lazily on first show and kept for the activity's life. Each click listener reads its
     * field at tap time, when the window already exists.
     */
    PopupWindow guideWindow, accountHelpPopup, confirmWindow, loadingWindow;
    /**
     * Inflated once with a null parent, so the root's layout params are dropped and the
     * PopupWindow size below applies.
     */
    View guideView, accountHelpView, confirmView, checkView;

    /**
     * 腾讯服务器点击查看详情
     */
    public void showTencentDetailPopup() {
        if (couponView == null) {
            couponView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tencent_detail, null);
        }

        // Listeners are set again on every call, which replaces the previous one on the same
        // button, so taps never stack handlers.
        TextView btn_close = couponView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                couponWindow.dismiss();
            }
        });

        // 设置背景颜色变暗
        WindowAlphaUtils.setWindowAlpha(this, 0.5f);

        if (couponWindow != null) {
            couponWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            // Reports the same show to the GrowingIO agent. Keep it paired with showAtLocation and
            // use identical arguments.
            VdsAgent.showAtLocation(couponWindow, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            // 88% of window width, truncated by the int cast: a 1080 px window gives 950 px. The
            // last argument makes the popup focusable, so the back key reaches it.
            couponWindow = new PopupWindow(couponView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            couponWindow.setAnimationStyle(R.style.Animation);
            couponWindow.setTouchable(true);
            // Outside taps do not dismiss; only the close button or back key does.
            couponWindow.setOutsideTouchable(false);
            // A bitmap-less drawable gives a transparent background. Having some background is
            // what lets the window handle back-key dismissal on older platform versions.
            couponWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            couponWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(couponWindow, titleLayout, Gravity.CENTER, 0, 0);
        }
        // Set after the first show; that is fine because dismissal can only happen after the show
        // returns.
        couponWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失的时候恢复成正常背景
                WindowAlphaUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    /**
     * 账号充值tip
     */
    public void showTipPopup() {
        if (rechargeGuidePopup == null) {
            rechargeGuidePopup = new RechargeGuidePopup(this);
        }
        // No dimming here, unlike the other popups, so no alpha restore is needed.
        rechargeGuidePopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(rechargeGuidePopup, titleLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * 权限提示
     */
    public void showPermissionPopup() {
        if (guideView == null) {
            guideView = LayoutInflater.from(this).inflate(R.layout.pop_message_permission_tip, null);
        }
        TextView btn_close = guideView.findViewById(R.id.btn_close);

        ImageView iv_close = guideView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                guideWindow.dismiss();
            }
        });

        //跳转权限设置
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens settings first, then closes the hint, so the dismiss listener restores the
                // alpha before the user returns.
                PermissionUtils.openPermissionSettings(RechargeActivity.this);

                guideWindow.dismiss();
            }
        });

        // 设置背景颜色变暗
        WindowAlphaUtils.setWindowAlpha(this, 0.5f);

        if (guideWindow != null) {
            guideWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(guideWindow, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            guideWindow = new PopupWindow(guideView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            guideWindow.setAnimationStyle(R.style.Animation);
            guideWindow.setTouchable(true);
            guideWindow.setOutsideTouchable(false);
            guideWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            guideWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(guideWindow, titleLayout, Gravity.CENTER, 0, 0);
        }
        guideWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失的时候恢复成正常背景
                WindowAlphaUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    /**
     * 游戏账号在哪里
     */
    public void showAccountHelpPopup() {
        if (accountHelpView == null) {
            accountHelpView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_account_help, null);
        }

        TextView tv_content = accountHelpView.findViewById(R.id.tv_content);
        TextView btn_close = accountHelpView.findViewById(R.id.btn_close);
        ImageView iv_img = accountHelpView.findViewById(R.id.iv_img);

        // Checked before dimming, so returning here leaves the window alpha untouched.
        if (rechargeInitResult == null || rechargeInitResult.getData() == null) {
            return;
        }

        // Text and image depend on the platform id from the init data.
        if (rechargeInitResult.getData().getPlatformId() == 6) {
            tv_content.setText("游戏内点击浮标即可看到账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_yxf.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 3 ||//快用
                rechargeInitResult.getData().getPlatformId() == 4) {
            tv_content.setText("游戏内点击浮标，头像右侧即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_kuaiyong.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 5) {//果盘
            tv_content.setText("游戏内点击浮标，账户模块下，ID即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_guopan.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 7) {
            tv_content.setText("游戏内点击浮标即可看到账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_yxj.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 9) {//当乐
            tv_content.setText("游戏内点击浮标，点击“账户”，头像右侧乐号即为游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_dangle.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 12) {//百度
            tv_content.setText("游戏内点击浮标，点击“我的”，头像下方即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_baidu.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 13) {//360
            tv_content.setText("游戏内点击浮标，点击“福利”，头像右侧即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_360.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 14) {//TT
            tv_content.setText("游戏内点击浮标，点击“账户”，头像右侧即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_TT.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 15) {//乐游
            tv_content.setText("游戏内点击浮标，点击“用户”，玩家信息即为游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_leyou.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 16) {
            // Ids 16, 18, 19 and 1 return before dimming, so no popup appears for them.
            return;
        } else if (rechargeInitResult.getData().getPlatformId() == 18) {
            return;
        } else if (rechargeInitResult.getData().getPlatformId() == 19) {
            return;
        } else if (rechargeInitResult.getData().getPlatformId() == 20) {//KK
            tv_content.setText("游戏内点击浮标即可看到账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_KK.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 1) {
            return;
        } else if (rechargeInitResult.getData().getPlatformId() == 8) {//九游
            tv_content.setText("登录游戏，点击浮标，“点击我的”，用户ID即游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_jiuyou.png").into(iv_img);
        } else if (rechargeInitResult.getData().getPlatformId() == 21) {//联想
            tv_content.setText("登录游戏后，顶部欢迎内容中包含游戏账号");
            Glide.with(this).load("http://cdn.example/app/recharge/recharge_account_help_lenovo.png").into(iv_img);
        }

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                accountHelpPopup.dismiss();
            }
        });

        // 设置背景颜色变暗
        WindowAlphaUtils.setWindowAlpha(this, 0.5f);

        if (accountHelpPopup != null) {
            accountHelpPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(accountHelpPopup, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            accountHelpPopup = new PopupWindow(accountHelpView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            accountHelpPopup.setAnimationStyle(R.style.Animation);
            accountHelpPopup.setTouchable(true);
            accountHelpPopup.setOutsideTouchable(false);
            accountHelpPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            accountHelpPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(accountHelpPopup, titleLayout, Gravity.CENTER, 0, 0);
        }
        accountHelpPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失的时候恢复成正常背景
                WindowAlphaUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    /**
     * 截图和备注提示
     */
    public void showScreenshotTipPopup(RechargeMsgResult rechargeMsgResult) {
        // Returns before inflating or dimming, so a null result shows nothing and leaves alpha as
        // it was.
        if (rechargeMsgResult == null) {
            return;
        }

        if (confirmView == null) {
            confirmView = LayoutInflater.from(this).inflate(R.layout.pop_screenshot_tip, null);
        }
        TextView tv_content = confirmView.findViewById(R.id.tv_content);
        TextView btn_close = confirmView.findViewById(R.id.btn_close);
        TextView tv_title = confirmView.findViewById(R.id.tv_title);
        // The title is set before the switch. A later early return leaves it set on the cached
        // view without showing it.
        tv_title.setText("如何填写备注");
        // Only types 5 and 6 continue. Every other type returns before the dim step.
        switch (rechargeType) {
            case 5:
                // Html.fromHtml renders markup from the server message; the text is not shown as
                // raw tags.
                tv_content.setText(Html.fromHtml(rechargeMsgResult.getData().getLxRechargeMsg()));
                break;
            case 6:
                tv_content.setText(Html.fromHtml(rechargeMsgResult.getData().getJyRechargeMsg()));
                break;
            default:
                return;
        }


        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                confirmWindow.dismiss();
            }
        });

        // 设置背景颜色变暗
        WindowAlphaUtils.setWindowAlpha(this, 0.5f);

        if (confirmWindow != null) {
            // Anchored on ll_info rather than the title. With Gravity.CENTER and zero offsets the
            // anchor only supplies the window token, so the popup still centres in the window.
            confirmWindow.showAtLocation(ll_info, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(confirmWindow, ll_info, Gravity.CENTER, 0, 0);
        } else {
            confirmWindow = new PopupWindow(confirmView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            confirmWindow.setAnimationStyle(R.style.Animation);
            confirmWindow.setTouchable(true);
            confirmWindow.setOutsideTouchable(false);
            confirmWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            confirmWindow.showAtLocation(ll_info, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(confirmWindow, ll_info, Gravity.CENTER, 0, 0);
        }
        confirmWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失的时候恢复成正常背景
                WindowAlphaUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }

    /**
     * vip提示
     */
    public void showVipTipPopup() {
        if (checkView == null) {
            checkView = LayoutInflater.from(this).inflate(R.layout.pop_vip_tip, null);
        }
        TextView btn_close = checkView.findViewById(R.id.btn_close);
        TextView tv_content = checkView.findViewById(R.id.tv_content);
        TextView tv1 = checkView.findViewById(R.id.tv1);
        TextView tv3 = checkView.findViewById(R.id.tv3);

        // Inline HTML gives the highlighted words their colour and weight. The same three strings
        // are reapplied on every show.
        tv_content.setText(Html.fromHtml("VIP价格是<strong><font color=#f15f13>老玩家</font></strong>特权"));
        tv1.setText(Html.fromHtml("仅您<strong><font color=#f15f13>自己</font></strong>可以享有此优惠价格，其他人均为原价充值。"));
        tv3.setText(Html.fromHtml("以截图等方式外传将<strong><font color=#f15f13>永久失去</font></strong>一切特权，恢复原价充值。"));
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                loadingWindow.dismiss();
            }
        });

        // 设置背景颜色变暗
        WindowAlphaUtils.setWindowAlpha(this, 0.5f);

        if (loadingWindow != null) {
            loadingWindow.showAtLocation(checkView, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(loadingWindow, checkView, Gravity.CENTER, 0, 0);
        } else {
            loadingWindow = new PopupWindow(checkView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            loadingWindow.setAnimationStyle(R.style.Animation);
            loadingWindow.setTouchable(true);
            // Unlike the other popups, taps outside dismiss this one. The dismiss listener still
            // restores alpha in that case.
            loadingWindow.setOutsideTouchable(true);
            loadingWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            loadingWindow.showAtLocation(checkView, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(loadingWindow, checkView, Gravity.CENTER, 0, 0);
        }
        loadingWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失的时候恢复成正常背景
                WindowAlphaUtils.setWindowAlpha(RechargeActivity.this, 1f);
            }
        });
    }
}
