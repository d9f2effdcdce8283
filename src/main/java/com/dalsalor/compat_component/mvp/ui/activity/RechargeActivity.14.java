package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common_component.extension.CommonExtensionsKt;
import com.dalsalor.common_component.utils.permission.Permission;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeMsgResult;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.presenter.AttentionErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.AttentionSuccessConsumer;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.CancelAttentionErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.CancelAttentionSuccessConsumer;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.dalsalor.compat_component.mvp.ui.dialog.RechargeTipDialog;
import com.dalsalor.data_component.bean.RechargeParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.contract.RechargeOrderModel;
import app.contract.RechargeView2;
import navigation.ActivityNavigator;
import app.popup.ChildAccountPopup;
import app.popup.SelectPricePopup;
import app.popup.TencentChildAccountPopup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

/**
 * Recharge screen reached through the ARouter path above. It also receives account picks from the
 * child-account and Tencent child-account popups through their callbacks.
 */
@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeView2 ,
        ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {

    /**
     * ARouter fills this from the route extras when injection runs. It is not set by any code
     * shown here.
     */
    @Autowired
    public RechargeParams rechargeParams;

    /**
     * The game-search screen opens only while this is false.
     */
    public boolean canChangeGame = false;
    public int rechargeType; //充值类型
    @BindView(R2.id.v4)
    View v4;
    @BindView(R2.id.bt_bind_acc)
    Button bt_bind_acc;//绑定账号按钮
    @BindView(R2.id.iv_upload)
    ImageView iv_upload;//上传按钮
    @BindView(R2.id.iv_delete)
    ImageView iv_delete;//删除按钮
    @BindView(R2.id.ll_vip)
    LinearLayout ll_vip;//vip
    @BindView(R2.id.tv_attention)
    TextView tv_attention;//关注，取消关注
    @BindView(R2.id.btn_pay)
    Button btn_pay;//充值按钮
    @BindView(R2.id.btn_finish)
    TextView btn_finish;//去查看
    @BindView(R2.id.rl_parent)
    RelativeLayout rlParent;

    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    public RechargeMsgResult rechargeMsg;
    public int pfgameId;
    public int platformId;

    public RechargeInitResult initResult;
    public String cachedParam;
    public String extraInfo;

    public PopupWindow contactPopup;
    public View contactView;

    public PopupWindow accountPopup;
    public View accountView;
    @BindView(R2.id.tv_account_help)
    TextView tv_account_help;//账号帮助
    public PopupWindow accountHelpPopup;
    public View accountHelpView;
    public SelectPricePopup amountProvider;
    @BindView(R2.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R2.id.ll_vip_rebate)
    LinearLayout ll_vip_rebate;
    @BindView(R2.id.et_price)
    EditText etPrice;
    @BindView(R2.id.et_username)
    EditText etUsername;
    public CheckUserResult checkUserResult;
    public CheckGetAccountResult accountResult;
    public PopupWindow passwordPopup;
    public View passwordView;
    public SelectCouponResult couponResult;
    @BindView(R2.id.ll_info)
    LinearLayout ll_info;
    @BindView(R2.id.iv_loading)
    ImageView iv_loading;//提示正在加载图标
    public Animation loadingAnimation;
    public int agentId;

    public RechargeInfoEntity rechargeInfo;
    /**
     * Sent to checkUser only when platformId is 12. Every other platform sends 0 in its place.
     */
    public int baiduId = -1;

    @BindView(R2.id.tv_tencent_change)
    TextView tv_tencent_change;

    public TencentChildAccountPopup tencentChangePopup;
    public RequestOptions glideOptions;
    public RechargeTipDialog dialog;
    /**
     * 0 means the game is not followed, so a click sends a follow request. Any other value asks
     * for confirmation and then unfollows.
     */
    public int attentionState = 0;
    public OrderInfoResult orderInfoResult;
    public CreateOrderResult createOrderResult;
    public boolean isPaying = false;
    public CheckUserResult.DataListBean selectedAccount;
    @OnClick({R2.id.bt_bind_acc, R2.id.iv_upload,R2.id.iv_delete, R2.id.ll_vip, R2.id.tv_attention,
            R2.id.rl_game, R2.id.btn_pay, R2.id.btn_finish, R2.id.ll_select_price,
            R2.id.ll_check_warning, R2.id.ll_vip_rebate, R2.id.ll_coupon, R2.id.bt_pay_blue,
            R2.id.iv_remark, R2.id.iv_tencent_remark, R2.id.tv_qq_copy, R2.id.tv_psw_copy, R2.id.tv_tencent_change,R2.id.tv_account_help})
    @Instrumented
    public void onClick(View view) {
        // Runs before any early return, so GrowingIO records every click, even ones that do
        // nothing else.
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.bt_bind_acc) {//账号绑定按钮
            JSONObject properties = new JSONObject();
            TrackingHelper.addCommonProperties(this,properties);
            AbstractGrowingIO.getInstance().track("recharge_account_bind_click", properties);//GrowingIO 埋点
            LogUtils.d("GrowIO","充值结果页-账号绑定按钮-点击数");
            Intent intent = new Intent(this, VipWebActivity.class);
            ActivityNavigator.start(intent);

        } else if (id == R.id.iv_upload) {//上传按钮
            // agentId 0 means no image is attached yet. Any other value means cachedParam holds
            // the image, and the click opens the viewer instead.
            if (agentId == 0) {//未上传图片，可以点击上传图片
                Permission.requestStoragePermission(this, new RechargePaymentAction(this, 1));
            } else {
                // The list always holds exactly one image, so the upper bound given to clampInt is
                // 0.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(cachedParam);
                ARouter.getInstance().build("/game/image/reader")
                        .withStringArrayList("images", CollectionsKt.arrayListOf(urls.toArray(new String[0])))
                        .withInt("currentItem", CommonExtensionsKt.clampInt(0, urls.size() - 1))
                        .navigation(this);
            }
        }else if (id == R.id.iv_delete) {//删除按钮
            // Clearing both cachedParam and agentId puts the page back into the no-image state.
            // The next upload click then asks for storage permission again.
            iv_delete.setVisibility(View.GONE);
            cachedParam = null;
            agentId = 0;
            iv_upload.setImageResource(R.drawable.bg_upload_img_welfare);
        } else if (id == R.id.ll_vip) {//vip
            PopupUtils.showBasePopup(this, "什么是无限首充", titleLayout, new RechargeCallback(), "玩家在BUFF手游中针对某游戏的某游戏账号（每个游戏限1个游戏账号）进行首次充值享有首充折扣，而获取该特权后，当天针对该游戏的该游戏账号后续充值可持续享受首充折扣。\n" +
                    "针对部分游戏存在充值次数限制的，具体充值次数以该游戏情况为准。", "", "我知道了");
        } else if (id==R.id.tv_account_help){//账号帮助
            JSONObject properties = new JSONObject();
            try {
                TrackingHelper.addCommonProperties(this,properties);
                properties.put("Buff_platfromId",platformId);
                AbstractGrowingIO.getInstance().track("recharge_account_help_button_clicks", properties);//GrowingIO 埋点
                LogUtils.d("GrowIO","充值页-账号栏引导按钮-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The click is tracked before this check, so it counts even when init data has not
            // arrived and nothing is shown.
            if (initResult==null){
                return;
            }
            // The view is inflated once and reused. Text and image are rewritten on each click, so
            // a platform not listed below shows whatever the last one set.
            if (accountHelpView == null) {
                accountHelpView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_account_help, null);
            }
            TextView tv_content = accountHelpView.findViewById(R.id.tv_content);
            TextView btn_close = accountHelpView.findViewById(R.id.btn_close);
            ImageView iv_img = accountHelpView.findViewById(R.id.iv_img);
            //按平台区分账号的查看方式
            if (initResult!=null&&initResult.getData()!=null){
                if (initResult.getData().getPlatformId()==6){
                    tv_content.setText("游戏内点击浮标即可看到账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_yxf.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==3||initResult.getData().getPlatformId()==4){
                    tv_content.setText("游戏内点击浮标，头像右侧即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_kuaiyong.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==5){
                    tv_content.setText("游戏内点击浮标，账户模块下，ID即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_guopan.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==7){
                    tv_content.setText("游戏内点击浮标即可看到账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_yxj.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==9){
                    tv_content.setText("游戏内点击浮标，点击“账户”，头像右侧乐号即为游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_dangle.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==12){
                    tv_content.setText("游戏内点击浮标，点击“我的”，头像下方即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_baidu.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==13){
                    tv_content.setText("游戏内点击浮标，点击“福利”，头像右侧即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_360.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==14){
                    tv_content.setText("游戏内点击浮标，点击“账户”，头像右侧即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_TT.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==15){
                    tv_content.setText("游戏内点击浮标，点击“用户”，玩家信息即为游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_leyou.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==16){
                    return;
                }else if (initResult.getData().getPlatformId()==18){
                    return;
                }else if (initResult.getData().getPlatformId()==19){
                    return;
                }else if (initResult.getData().getPlatformId()==20){
                    tv_content.setText("游戏内点击浮标即可看到账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_KK.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==1){
                    return;
                }else if (initResult.getData().getPlatformId()==8){//九游
                    tv_content.setText("登录游戏，点击浮标，“点击我的”，用户ID即游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_jiuyou.png").into(iv_img);
                }else if (initResult.getData().getPlatformId()==21){//联想
                    tv_content.setText("登录游戏后，顶部欢迎内容中包含游戏账号");
                    Glide.with(this).load("http://static.example/buff/recharge/recharge_account_help_lenovo.png").into(iv_img);
                }
                // Listeners are set again on every show because the view and popup are reused.
                btn_close.setOnClickListener(new RechargeCloseClickListener2(this));
                AppUtils.setWindowAlpha(this, 0.5f);//背景半透明
                if (accountHelpPopup != null) {
                    // Each showAtLocation is paired with a VdsAgent call for GrowingIO tracking.
                    // Keep the two together when moving either one.
                    accountHelpPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                    VdsAgent.showAtLocation(accountHelpPopup, titleLayout, Gravity.CENTER, 0, 0);
                } else {
                    // Built once, 88% of the window width, focusable. For example, a 1080 px
                    // window gives (int) 950.4 = 950 px.
                    accountHelpPopup = new PopupWindow(accountHelpView, (int) (0.88 * ScreenTools.getWindowsWidth(this)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    accountHelpPopup.setAnimationStyle(R.style.Animation);
                    accountHelpPopup.setTouchable(true);
                    accountHelpPopup.setOutsideTouchable(false);
                    // An empty background drawable is set. On older Android versions a PopupWindow
                    // needs a background to react to outside touches and the back key.
                    accountHelpPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    accountHelpPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                    VdsAgent.showAtLocation(accountHelpPopup, titleLayout, Gravity.CENTER, 0, 0);
                }
                accountHelpPopup.setOnDismissListener(new RechargeDismissListener(this));
            }
        } else if (id == R.id.tv_attention) {//关注，取消关注
            // Only initResult is checked. The map below also needs initResult.getData() to be
            // non-null.
            if (initResult == null){
                return;
            }
            if (attentionState == 0) {//关注
                RechargePresenter presenter = mPresenter;
                HashMap<String, Object> map = new HashMap<>();
                map.put("classifygameId", initResult.getData().getClassifygameId());
                map.put("platformId", initResult.getData().getPlatformId());
                map.put("pfgameId", initResult.getData().getPfgameId());
                RechargeOrderModel model = presenter.mModel;
                BasePresenter.putCommonParams(map);
                // The request runs on the io scheduler, and its result is delivered on the main
                // thread where the consumers touch the UI.
                android.support.v4.media.a_2.r(2, 0, model.attentionGame(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                        .subscribe(new AttentionSuccessConsumer(presenter), new AttentionErrorConsumer());
            } else {//取消关注
                // Unfollowing happens only after the user confirms. Cancel leaves attentionState
                // unchanged.
                PopupUtils.showTitlePopup(this, R.layout.pop_cancel_attention_tip, "取消关注", titleLayout, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        RechargePresenter presenter = mPresenter;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("classifygameId", initResult.getData().getClassifygameId());
                        RechargeOrderModel model = presenter.mModel;
                        BasePresenter.putCommonParams(map);
                        android.support.v4.media.a_2.r(2, 0, model.cancelAttentionGame(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                                .subscribe(new CancelAttentionSuccessConsumer(presenter), new CancelAttentionErrorConsumer());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

        } else if (id == R.id.rl_game) {//更改游戏页面
            JSONObject properties = new JSONObject();
            TrackingHelper.addCommonProperties(this,properties);
            AbstractGrowingIO.getInstance().track("recharge_page_change_game_btn_clicks", properties);//GrowingIO 埋点
            LogUtils.d("GrowIO","充值页-更换游戏按钮-点击数");
            if (!canChangeGame) {
                // The chosen game comes back through activity result with request code 1.
                startActivityForResult(new Intent(this, RechargeGameSearchActivity.class), 1);
            }

        } else if (id == R.id.btn_pay) {//充值
            commitRecharge();
        } else if (id == R.id.btn_finish) {//去查看按钮，跳转平台充值记录
            Intent intent = new Intent(this, RechargeRecordActivity.class);
            startActivity(intent);
            // The page finishes so that going back from the record list does not return to a
            // completed recharge.
            finish();
        } else if (id == R.id.ll_select_price) {//平台充值 选择面额
            // Only recharge type 2 reacts to the amount selector. Other types ignore the click.
            if (rechargeType == 2) {//平台充值
                if (android.support.v4.media.a_2.u(etUsername)){
                    ToastUtils.show(0, "请输入账号",this);
                    return;
                }
                // The keyboard is closed first so that it does not cover the amount popup anchored
                // at the bottom.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                PopupWindow window = amountProvider;
                RelativeLayout parent = rlParent;
                // The amount popup is shown before the game and platform checks. With no game or
                // platform chosen, it still opens, but no account check is made.
                window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                VdsAgent.showAtLocation(window, parent, Gravity.BOTTOM, 0, 0);
                if (pfgameId == 0) {
                    return;
                }
                if (platformId == 0) {
                    return;
                }
                // The previous check result is dropped before the new request. This keeps the
                // warning and Tencent-change clicks from acting on a stale account until the new
                // result arrives.
                checkUserResult = null;
                selectedAccount = null;
                //正在加载的图标显示
                iv_loading.setVisibility(View.VISIBLE);
                iv_loading.startAnimation(loadingAnimation);
                //判断账号是否有效
                if (platformId==12){
                    mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId,baiduId,"",extraInfo);
                }else {
                    mPresenter.checkUser(etUsername.getText().toString(), pfgameId, platformId,0,"",extraInfo);
                }

            }
        } else if (id == R.id.ll_check_warning) {
            // Platform 18 never shows the account warning popup.
            if (platformId==18){
                return;
            }
            if (checkUserResult == null) {//没有查询结果不弹
                return;
            }
            if (checkUserResult.getCode() != 0) {//请求结果不准确不弹
                return;
            }
            // Status 0 shows the normal tip. Status 1 shows account info, with a separate popup
            // for platform 21. Status 2 asks for a phone check. Any other status shows nothing.
            if (accountResult != null && accountResult.getData() != null) {
                if (accountResult.getData().getStatus() == 0) {
                    showNormalRechargeTip();
                } else if (accountResult.getData().getStatus() == 1) {
                    if (initResult!=null&&initResult.getData()!=null){
                        if (initResult.getData().getPlatformId()==21){
                            showLenovoAccountPopup();
                        }else {
                            showAccountInfoPopup();
                        }
                    }

                } else if (accountResult.getData().getStatus() == 2) {
                    showPhoneCheckPopup(accountResult);
                }
            }
        } else if (id == R.id.ll_vip_rebate) {//VIP价格说明
            // The view is inflated once and reused. The same three HTML texts are set again on
            // every click.
            if (passwordView == null) {
                passwordView = LayoutInflater.from(this).inflate(R.layout.pop_vip_tip, null);
            }
            View viewById = passwordView.findViewById(R.id.btn_close);
            TextView tv_content = passwordView.findViewById(R.id.tv_content);
            TextView tv1 = passwordView.findViewById(R.id.tv1);
            TextView tv3 = passwordView.findViewById(R.id.tv3);
            tv_content.setText(Html.fromHtml("VIP价格是<strong><font color=#f15f13>老玩家</font></strong>特权"));
            tv1.setText(Html.fromHtml("仅您<strong><font color=#f15f13>自己</font></strong>可以享有此优惠价格，其他人均为原价充值。"));
            tv3.setText(Html.fromHtml("以截图等方式外传将<strong><font color=#f15f13>永久失去</font></strong>一切特权，恢复原价充值。"));
            viewById.setOnClickListener(new VipTipCloseListener(this));
            AppUtils.setWindowAlpha(this, 0.5f);//背景半透明
            if (passwordPopup != null) {
                // Unlike the other popups here, this one is anchored to its own content view and
                // closes on an outside touch.
                passwordPopup.showAtLocation(passwordView, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(passwordPopup, passwordView, Gravity.CENTER, 0, 0);
            } else {
                passwordPopup = new PopupWindow(passwordView, (int) (0.88 * ScreenTools.getWindowsWidth(this)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                passwordPopup.setAnimationStyle(R.style.Animation);
                passwordPopup.setTouchable(true);
                passwordPopup.setOutsideTouchable(true);
                passwordPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                passwordPopup.showAtLocation(passwordView, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(passwordPopup, passwordView, Gravity.CENTER, 0, 0);
            }
            passwordPopup.setOnDismissListener(new RechargeDismissListener3(this));
        } else if (id == R.id.ll_coupon) {//点击优惠券
            // Nothing happens until a price is entered and coupon data is loaded.
            if (android.support.v4.media.a_2.u(etPrice)){
                return;
            }
            if (couponResult==null){
                return;
            }
            AbstractGrowingIO ga = AbstractGrowingIO.getInstance();
            try {
                JSONObject properties = new JSONObject();
                TrackingHelper.addCommonProperties(this, properties);
                // Only JSONException is caught. A null rechargeInfo would throw from this block
                // and stop the click.
                properties.put("Buff_platfromId", platformId);
                properties.put("Buff_game_id",pfgameId);
                properties.put("Buff_game_name",rechargeInfo.getGamename());
                ga.track("recharge_coupon_clicks",properties);
                LogUtils.d("GrowIO","充值页-优惠券栏-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, VoucherSelectListActivity.class);
            intent.putExtra("platformId", platformId);
            intent.putExtra("account", etUsername.getText().toString());
            intent.putExtra("gameId", pfgameId);
            if (android.support.v4.media.a_2.u(etPrice)) {
                intent.putExtra("money", 0);
            } else {
                // parseInt throws for text that is not a whole number or that exceeds the int
                // range. For example, "3000000000" is larger than 2147483647.
                intent.putExtra("money", Integer.parseInt(etPrice.getText().toString()));
            }
            // The selected coupon comes back through activity result with request code 3.
            startActivityForResult(intent, 3);
        } else if (id == R.id.bt_pay_blue) {//立即联系客服
            // These four platforms open a customer-service type fixed per platform: 8 is 1, 21 is
            // 2, 13 is 11 and 18 is 3. All other platforms go through openServiceWithResult.
            if (platformId == 8||
                    platformId == 21||
                    platformId == 13||
                    platformId == 18){
                JSONArray content = new JSONArray();
                try {
                    JSONObject object1 = new JSONObject();
                    object1.put("label", "订单号");
                    // Needs createOrderResult and its data to be set. Only JSONException is
                    // caught, so a null here throws out of the click.
                    object1.put("value", createOrderResult.getData().getOrderId());
                    content.put(object1);

                    JSONObject object2 = new JSONObject();
                    object2.put("label", "订单异常原因");
                    object2.put("value", "");
                    content.put(object2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (platformId == 8){
                    CustomerServiceUtils.openServiceByType(this, 1);
                } else if (platformId == 21){
                    CustomerServiceUtils.openServiceByType(this, 2);
                }else if (platformId == 13){
                    CustomerServiceUtils.openServiceByType(this, 11);
                }else if (platformId == 18){
                    CustomerServiceUtils.openServiceByType(this, 3);
                }else if (platformId == 6){
                    CustomerServiceUtils.openCustomerService(this, "充值", false, null);
                }else {
                    CustomerServiceUtils.openCustomerService(this, "充值", false, null);
                }
            }else {
                CustomerServiceUtils.openServiceWithResult(platformId,"充值界面",this);
            }
        } else if (id == R.id.iv_remark) {//充值账号，填写备注栏引导按钮
            JSONObject properties = new JSONObject();
            try {
                TrackingHelper.addCommonProperties(this,properties);
                properties.put("Buff_platfromId",platformId);
                AbstractGrowingIO.getInstance().track("recharge_remark_help_button_clicks", properties);//GrowingIO 埋点
                LogUtils.d("GrowIO","充值页-备注栏引导按钮-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //备注栏填写引导
            if (rechargeMsg == null) {
                return;
            }
            if (contactView == null) {
                contactView = LayoutInflater.from(this).inflate(R.layout.pop_screenshot_tip, null);
            }

            TextView tv_content = contactView.findViewById(R.id.tv_content);
            TextView btn_close = contactView.findViewById(R.id.btn_close);
            TextView tv_title = contactView.findViewById(R.id.tv_title);
            tv_title.setText("如何填写备注");
            // Only recharge types 5 and 6 have remark text. Others return before the background is
            // dimmed, so no popup appears.
            switch (rechargeType) {
                case 5:
                    //文本支持html解析
                    tv_content.setText(Html.fromHtml(rechargeMsg.getData().getLxRechargeMsg()));
                    break;
                case 6:
                    tv_content.setText(Html.fromHtml(rechargeMsg.getData().getJyRechargeMsg()));
                    break;
                default:
                    return;
            }

            btn_close.setOnClickListener(new RechargeCloseClickListener(this));
            AppUtils.setWindowAlpha(this, 0.5f);//背景半透明
            if (contactPopup != null) {
                contactPopup.showAtLocation(contactView, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(contactPopup, contactView, Gravity.CENTER, 0, 0);
            } else {
                // Built once, at 88% of the window width. Outside touches do not close it; only
                // the close button or back does.
                contactPopup = new PopupWindow(contactView, (int) (0.88 * ScreenTools.getWindowsWidth(this)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                contactPopup.setAnimationStyle(R.style.Animation);
                contactPopup.setTouchable(true);
                contactPopup.setOutsideTouchable(false);
                contactPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                contactPopup.showAtLocation(ll_info, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(contactPopup, ll_info, Gravity.CENTER, 0, 0);
            }
            contactPopup.setOnDismissListener(new RechargeDismissListener2(this));
        } else if (id == R.id.iv_tencent_remark) {//腾讯手游专属点击问号
            // The view is inflated once. Its content comes only from the layout, so nothing is
            // rewritten per click.
            if (accountView == null) {
                accountView = LayoutInflater.from(this).inflate(R.layout.pop_recharge_tencent_detail, null);
            }

            TextView btn_close = accountView.findViewById(R.id.btn_close);
            btn_close.setOnClickListener(new TencentDetailCloseListener(this));

            AppUtils.setWindowAlpha(this, 0.5f);//背景半透明
            if (accountPopup != null) {
                accountPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(accountPopup, titleLayout, Gravity.CENTER, 0, 0);
            } else {
                accountPopup = new PopupWindow(accountView, (int) (0.88 * ScreenTools.getWindowsWidth(this)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                accountPopup.setAnimationStyle(R.style.Animation);
                accountPopup.setTouchable(true);
                accountPopup.setOutsideTouchable(false);
                accountPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                accountPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
                VdsAgent.showAtLocation(accountPopup, titleLayout, Gravity.CENTER, 0, 0);
            }
            accountPopup.setOnDismissListener(new TencentDetailDismissListener(this));
        } else if (id == R.id.tv_qq_copy) {
            ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Needs orderInfoResult with data, which only exists after order info has loaded. The
            // same applies to the password copy below.
            mClipboardManager.setText(orderInfoResult.getData().getInputAccount());//复制内容到剪切板

            ToastUtils.show(0, "已复制",this);
        } else if (id == R.id.tv_psw_copy) {
            ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            mClipboardManager.setText(orderInfoResult.getData().getInputPassword());//复制内容到剪切板

            ToastUtils.show(0, "已复制",this);
        } else if (id == R.id.tv_tencent_change) {//腾讯手游账号密码框点击更换账号
            // No popup is shown until an account check has returned a result.
            if (checkUserResult == null) {
                return;
            }
            // Created once, with the checkUserResult current at the first click. Later check
            // results are not passed to the existing popup here.
            if (tencentChangePopup == null) {
                tencentChangePopup = new TencentChildAccountPopup(this,checkUserResult ,this);
            }
            tencentChangePopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(tencentChangePopup, titleLayout, Gravity.CENTER, 0, 0);
        }
    }


}
