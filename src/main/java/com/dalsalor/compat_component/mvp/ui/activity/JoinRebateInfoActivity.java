/*
 * Shows the detail screen for one rebate application. It reads the application id and game id from
 * the launching Intent, asks the presenter for the detail, and renders the answer in
 * showJoinRebateInfo, which also stores it in joinRebateInfo for later clicks. The presenter
 * answers through the view callbacks: showJoinCount, showJoinResult and showJoinNotice drive the
 * follow button; a successful showJoinStatus opens the re-application form; a successful
 * showJoinError opens recharge; showJoinDone reloads the detail. Award picking flows from
 * SelectAwardAdapter through onAwardSelected into selectedAwards, and the commit click turns that
 * map into a selectPrize request. Most click handlers return early until a detail has been stored,
 * and several log a GrowingIO event before acting.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.GiftCodeAdapter;
import app.ui.adapter.RebateStatusAdapter;
import butterknife.BindView;
import butterknife.OnClick;
import app.callbacks.CallbackDispatcher;
import app.contract.JoinRebateView;
import com.dalsalor.common_component.widgets.SpacingItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.JoinRebateInfoModel;
import com.jess.arms.utils.ArmsUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ConvertUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.extension.CommonExtensionsKt;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.app.utils.ActionCallback;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.app.utils.ItemActionListener;
import com.dalsalor.compat_component.app.utils.NotificationPermissionUtils;
import com.dalsalor.compat_component.app.utils.PopupUtils;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.app.utils.WeChatPublicUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.JoinRebateInfoResult;
import com.dalsalor.compat_component.mvp.presenter.JoinRebateInfoPresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.JoinRebateInfoAdapter;
import com.dalsalor.compat_component.mvp.ui.adapter.SelectAwardAdapter;
import com.dalsalor.compat_component.mvp.ui.float_popup.CallCenterFloatPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

@Route(path = "/welfare_compat/apply_detail")
public class JoinRebateInfoActivity extends BuffBaseActivity<JoinRebateInfoPresenter> implements JoinRebateView, ItemActionListener, SelectAwardAdapter.OnAwardSelectListener {

    /**
     * Fallback for applyId and classifygameId when the Intent lacks the extra; the detail request
     * is still sent, with 0 as the id.
     */
    public final static int NO_ID = 0;

    @BindView(R2.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R2.id.tv_status_tip)
    TextView tvStatusTip;
    @BindView(R2.id.iv_status)
    ImageView ivStatus;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.tv_status2)
    TextView tvStatus2;
    /**
     * Made visible only for handle status 5; every other handled status hides it, and its click
     * reapplies only when the status is still 5.
     */
    @BindView(R2.id.btn_reselect)
    TextView mReselectBtn;
    /**
     * Recharge row. It is visible only in handle status 1, unless there is exactly one tier and
     * chargeMoney already meets that tier's limit.
     */
    @BindView(7059)
    RelativeLayout rlRecharge;
    @BindView(R2.id.ll_select_award)
    LinearLayout llSelectAward;
    @BindView(R2.id.rv_award)
    RecyclerView rvAward;
    @BindView(R2.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R2.id.order)
    TextView order;
    @BindView(R2.id.tv_order)
    TextView tv_order;
    @BindView(R2.id.tv_copy)
    TextView tvCopy;
    @BindView(R2.id.tv_commit)
    TextView tvCommit;
    @BindView(R2.id.tv_commit_num)
    TextView tvCommitNum;
    @BindView(R2.id.tv_commit_end)
    TextView tvCommitEnd;
    @BindView(R2.id.tv_attention)
    TextView tv_attention;
    @BindView(R2.id.ll_commit)
    LinearLayout llCommit;
    /**
     * Horizontal strip of application steps, rebuilt with a new RebateStatusAdapter on each detail
     * load.
     */
    @BindView(R2.id.rv_status)
    RecyclerView rv_status;
    @BindView(R2.id.btn_detail)
    TextView btnDetail;
    @BindView(R2.id.tv_fast)
    TextView tvFast;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_give_time)
    TextView tvGiveTime;
    @BindView(R2.id.tv_give_type)
    TextView tvGiveType;
    @BindView(R2.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.time)
    TextView time;
    @BindView(R2.id.rl_msg)
    LinearLayout rlMsg;
    @BindView(R2.id.tv_msg)
    TextView tv_msg;
    @BindView(R2.id.commit_time)
    TextView commitTime;
    @BindView(R2.id.Account)
    TextView Account;
    @BindView(R2.id.tv_account)
    TextView tvAccount;
    @BindView(R2.id.area)
    TextView area;
    @BindView(R2.id.tv_area)
    TextView tvArea;
    @BindView(R2.id.tv_role)
    TextView tvRole;
    @BindView(R2.id.role)
    TextView role;
    @BindView(R2.id.give_time)
    TextView giveTime;
    @BindView(R2.id.join_time)
    TextView joinTime;
    @BindView(R2.id.tv_join_time)
    TextView tvJoinTime;
    @BindView(R2.id.give_type)
    TextView giveType;
    @BindView(R2.id.ll_img)
    LinearLayout ll_img;
    @BindView(R2.id.ll_blank_content)
    LinearLayout ll_blank_content;
    @BindView(R2.id.iv_img)
    ImageView ivImg;
    @BindView(R2.id.tv_name)
    GameNameTextView tv_name;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.ll_list)
    LinearLayout ll_list;
    @BindView(R2.id.remark)
    TextView remark;
    @BindView(R2.id.tv_remark)
    TextView tv_remark;
    @BindView(R2.id.ll_attention)
    LinearLayout ll_attention;
    @BindView(R2.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Gift code results. Shown only when the handle status is 4 and sendStatus is not 1, and
     * backed by the giftCodes list.
     */
    @BindView(R2.id.rv_gift_code)
    RecyclerView rvGiftCode;
    @BindView(R2.id.iv_upload_img)
    ImageView iv_upload_img;
    /**
     * Toggle icon for ll_close. Its click flips that section between VISIBLE and GONE and swaps
     * the open or close drawable.
     */
    @BindView(R2.id.iv_close)
    ImageView iv_close;
    @BindView(R2.id.ll_close)
    LinearLayout ll_close;
    @BindView(R2.id.ll_open_server)
    LinearLayout ll_open_server;
    @BindView(R2.id.tv_open_server_time)
    TextView tv_open_server_time;
    @BindView(R2.id.tv_low_price)
    TextView tv_low_price;
    @BindView(R2.id.tv_rebate_content)
    TextView tv_rebate_content;

    /**
     * Last detail that carried data. It stays null until the first such load, so click handlers
     * check it before reading it. A later result with null data leaves it unchanged.
     */
    public JoinRebateInfoResult joinRebateInfo;

    /**
     * Created on the first permission tip and reused by later calls. Its own close and settings
     * buttons dismiss it.
     */
    public PopupWindow  popupWindow;

    /**
     * Set from the "id" extra twice: once by the router injection and again by the direct read in
     * initViews. showJoinDone reuses it to reload the same application.
     */
    @Autowired
    public int applyId = NO_ID;

    /**
     * Rebuilt for each loaded detail from its status list and current handle status.
     */
    public RebateStatusAdapter statusAdapter;
    /**
     * Created only when a detail arrives with handle status 7. This activity is passed as its
     * selection listener.
     */
    public SelectAwardAdapter selectAwardAdapter;

    /**
     * Game id from the "classifygameId" extra. It is sent with every detail request and passed on
     * to the re-application form.
     */
    public int classifygameId;
    // 关注状态：0，未关注，1，已关注
    public int attentionState = 0;

    // 用来记录获取到的领奖码的参数数据
    public final ArrayList<JoinRebateInfoResult.DataBean.SendMsgDataBean.GiftCodeDataBean> giftCodes = new ArrayList<>();
    // 适配器--礼包码领取结果
    public GiftCodeAdapter giftCodeAdapter;
    /**
     * Latest map reported by SelectAwardAdapter. It stays null until the first selection. Only its
     * values are sent on commit, in the map's iteration order.
     */
    public Map<Integer, String> selectedAwards; // 记录已选择的奖品
    /**
     * Glide options for the game icon: rounded corners, a loading placeholder and a default image
     * on error. They are built in initViews before any detail is requested.
     */
    public RequestOptions requestOptions;
    /**
     * Inflated once on the first permission tip and kept for later tips.
     */
    public View popupView;

    /**
     * Prepares views, adapters and image options, then requests the detail as the last step,
     * because the result handler uses giftCodeAdapter and requestOptions.
     */
    @Override
    public void initViews() {
        // Runs the generated injector, which fills applyId from the "id" extra; the direct read
        // below sets the same field again with NO_ID as fallback.
        ARouter.getInstance().inject(JoinRebateInfoActivity.this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        new CallCenterFloatPopup(this).show();
        // Screen title, "Application details".
        titleLayout.setTitleText("申请详情");
        // Title bar events go to a listener that holds this activity.
        titleLayout.setOnTitleListener(new JoinRebateInfoTitleListener(this));
        requestOptions = new RequestOptions();
        // Builds the icon options: rounded corners, with ic_game_loading while loading and
        // classify_list_default on error.
        requestOptions.transform(new RoundedCornersTransformation()).placeholder(R.drawable.ic_game_loading).error(R.drawable.classify_list_default);

        Intent intent = getIntent();
        // With no "id" extra, applyId becomes 0, and that value is sent in the request below.
        applyId = intent.getIntExtra("id", NO_ID);
        intent.getStringExtra("status");
        // Kept in a field because showJoinDone reloads with it and showJoinStatus forwards it.
        classifygameId = intent.getIntExtra("classifygameId", NO_ID);

        // 初始化礼包码领取结果的适配器
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(9, this);
        // giftCodes is final and is handed to this adapter. Each detail load refills that same
        // list in place and then notifies the adapter.
        giftCodeAdapter = new GiftCodeAdapter(giftCodes, callbackDispatcher);
        // Converts 6.67dp to pixels. For example, at density 3.0 this gives 20.01, and the int
        // cast truncates it to 20 px.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.67f, getResources().getDisplayMetrics());
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(spacing, 0, 0, false, null);
        // Vertical list of gift codes, spaced by the decoration added below.
        rvGiftCode.setLayoutManager(new LinearLayoutManager(this));
        rvGiftCode.setAdapter(giftCodeAdapter);
        rvGiftCode.addItemDecoration(itemDecoration);
        // Asks the presenter for the application detail using the ids read above.
        mPresenter.getJoinRebateInfo(applyId, classifygameId);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_join_rebate_info;
    }

    /**
     * Handles the answer to a follow request. Code 0 marks the game as followed and restyles the
     * button; any other code only toasts the server message.
     */
    @Override
    public void showJoinResult(BaseResult result) {
        if (result.getCode() == 0) {

            // 关注成功时的跳转和逻辑
            if (PreferencesUtils.getBoolean(JoinRebateInfoActivity.this, "first_attention", true)) {
                PreferencesUtils.putBoolean(JoinRebateInfoActivity.this, "first_attention", false);
                WeChatPublicUtils.runWithDismissListener(JoinRebateInfoActivity.this, new MultiDismissListener(0, JoinRebateInfoActivity.this));
            } else {
                if (!NotificationPermissionUtils.isNotificationEnabled(JoinRebateInfoActivity.this)) {
                    // Sets the flag before showing the tip, so further successes on this path show
                    // nothing while BuffApplication.initialized stays true.
                    if (!BuffApplication.initialized) {
                        BuffApplication.initialized = true;
                        showPermissionTipPopup();
                    }
                }
            }
            // Updated after any popup is started; the follow click reads attentionState to choose
            // between follow and unfollow.
            attentionState = 1;
            tv_attention.setText("已关注");
            // Grey text and a grey background mark the followed state; showJoinNotice and
            // showJoinCount restore the orange look.
            tv_attention.setTextColor(0xFF8A8A8F);
            tv_attention.setBackgroundResource(R.drawable.btn_round_2_gray);
        } else {
            ToastUtils.showToast(Toast.LENGTH_SHORT, result.getMessage(), JoinRebateInfoActivity.this);
        }
    }

    /**
     * Shows the notification-permission tip centred over the title bar and dims the activity to
     * half alpha. The dismiss listener restores full alpha. The view and window are reused, and
     * the listeners are reattached on every call.
     */
    public void showPermissionTipPopup() {
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_message_permission_tip, null);
        }
        TextView btnClose = popupView.findViewById(R.id.btn_close);
        ImageView iv_close = popupView.findViewById(R.id.iv_close);
        // This local iv_close belongs to the popup layout and hides the activity field of the same
        // name within this method.
        iv_close.setOnClickListener(view -> popupWindow.dismiss());
        btnClose.setOnClickListener(view -> {
            NotificationPermissionUtils.openNotificationSettings(JoinRebateInfoActivity.this);
            popupWindow.dismiss();
        });
        // Dims before showing. Both branches below end with the same dismiss listener, so the
        // alpha always returns to 1.0 when the tip closes.
        AppUtils.setWindowAlpha(this, 0.5f);
        if (popupWindow != null) {
            popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else {
            // Focusable window at 88% of the window width. For example, 1080 px gives 950.4, and
            // the cast makes it 950 px.
            popupWindow = new PopupWindow(popupView, (int) (ScreenTools.getWindowsWidth(this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            // Gives the window a non-null but empty background drawable.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        }
        // Set after show and on every call, so the listener always captures the current activity.
        popupWindow.setOnDismissListener(() -> AppUtils.setWindowAlpha(JoinRebateInfoActivity.this, 1.0f));
    }

    /**
     * Handles an expired login. It broadcasts "login_out" on EventBus with the same tag, clears
     * the stored login, toasts and opens MainActivity; this activity itself is not finished here.
     */
    @Override
    public void resetJoinRebate() {
        // 登录信息失效，退出登录并回到首页
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(JoinRebateInfoActivity.this);
        ToastUtils.showToast(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", JoinRebateInfoActivity.this);
        Intent intent = new Intent(JoinRebateInfoActivity.this, MainActivity.class);
        ArmsUtils.startActivity(intent);
    }

    /**
     * On code 0, opens CommitRebateActivity prefilled from joinRebateInfo so the user can apply
     * again (isApplyAgain 1). Every extra reads joinRebateInfo, so a detail with data must already
     * be stored. Other codes only toast.
     */
    @Override
    public void showJoinStatus(BaseResult result) {
        if (result.getCode() == 0) {
            Intent intent = new Intent(this, CommitRebateActivity.class);
            intent.putExtra("classifygameId", classifygameId);
            intent.putExtra("account", joinRebateInfo.getData().getBaseData().getFanAccount());
            intent.putExtra("type", joinRebateInfo.getData().getWelfareData().getActivityType());
            intent.putExtra("welfareId", joinRebateInfo.getData().getWelfareData().getConnectActivityId());
            intent.putExtra("time", joinRebateInfo.getData().getWelfareData().getActivityTime());
            intent.putExtra("end_time", joinRebateInfo.getData().getWelfareData().getActivityEndTime());
            intent.putExtra("title", joinRebateInfo.getData().getWelfareData().getTitle());
            intent.putExtra("icon", joinRebateInfo.getData().getBaseData().getGameIcon());
            // Marks the opened form as a repeat application of this record.
            intent.putExtra("isApplyAgain", 1);
            intent.putExtra("remark", joinRebateInfo.getData().getBaseData().getPlayerRemark());
            intent.putExtra("activityTimeType", joinRebateInfo.getData().getWelfareData().getActivityTimeType());
            intent.putExtra("game_name", joinRebateInfo.getData().getBaseData().getGameName());
            // The form is opened from inside the app, not from a link.
            intent.putExtra("scheme", false);
            intent.putExtra("gameId", joinRebateInfo.getData().getBaseData().getPfgameId());
            ArmsUtils.startActivity(intent);
        } else {
            ToastUtils.showToast(Toast.LENGTH_SHORT, result.getMessage(), JoinRebateInfoActivity.this);
        }
    }

    /**
     * Exposes this activity's Lifecycle through the view interface.
     */
    @Override
    public Lifecycle getLifecycle2() {
        return getLifecycle();
    }

    /**
     * Handles the answer to an unfollow request. Code 0 returns attentionState and the button to
     * not followed; any other code changes nothing and shows no message.
     */
    @Override
    public void showJoinNotice(BaseResult result) {
        if (result.getCode() == 0) {
            attentionState = 0;
            tv_attention.setText("+ 关注");
            tv_attention.setTextColor(0xFF372805);
            tv_attention.setBackgroundResource(R.drawable.bg_round_2_orange2);
        }
    }

    /**
     * On code 0, opens RechargeActivity with sourceType 7 and a RechargeInfoEntity built from the
     * stored game, with platform id 6. A toast reminds the user to spend the recharge in game
     * first. Other codes toast the server message.
     */
    @Override
    public void showJoinError(BaseResult result) {
        if (result.getCode() == 0) {
            Intent intent = new Intent(JoinRebateInfoActivity.this, RechargeActivity.class);
            intent.putExtra("sourceType", 7);
            Bundle bundle = new Bundle();
            RechargeInfoEntity rechargeInfoEntity = new RechargeInfoEntity();
            rechargeInfoEntity.setPfgameId(joinRebateInfo.getData().getBaseData().getPfgameId());
            rechargeInfoEntity.setPlatformId(6);
            rechargeInfoEntity.setGameicon(joinRebateInfo.getData().getBaseData().getGameIcon());
            rechargeInfoEntity.setGamename(joinRebateInfo.getData().getBaseData().getGameName());
            rechargeInfoEntity.setRealGamename(joinRebateInfo.getData().getBaseData().getRealGamename());
            rechargeInfoEntity.setSuffixGamename(joinRebateInfo.getData().getBaseData().getSuffixGamename());
            bundle.putSerializable("recharge_info", rechargeInfoEntity);
            bundle.putString("account", joinRebateInfo.getData().getBaseData().getFanAccount());
            intent.putExtras(bundle);
            // An empty end time gives a generic reminder; otherwise the activity end time is
            // inserted into the reminder text.
            if (StringUtil.isEmpty(joinRebateInfo.getData().getWelfareData().getActivityEndTime())) {
                ToastUtils.showToast(Toast.LENGTH_SHORT, "充值后请在游戏内完成消费", JoinRebateInfoActivity.this);
            } else {
                ToastUtils.showToast(Toast.LENGTH_SHORT, "充值后请" + joinRebateInfo.getData().getWelfareData().getActivityEndTime() + "前在游戏内完成消费", JoinRebateInfoActivity.this);
            }
            // The recharge screen opens after the toast has been queued, so the reminder stays
            // visible over the new screen.
            startActivity(intent);
        } else {
            ToastUtils.showToast(Toast.LENGTH_SHORT, result.getMessage(), JoinRebateInfoActivity.this);
        }
    }

    /**
     * Renders one detail result. Tracking runs for every result; rendering and storing run only
     * when getData() is non-null. The sections are chosen by sendType, activityTemplate,
     * handleStatus 1 to 7, platformId and activityType, and values outside the handled ones leave
     * that part of the screen as it was.
     */
    @Override
    public void showJoinRebateInfo(JoinRebateInfoResult result) {
        // The follow state is requested with every detail load that carries data, and its answer
        // arrives in showJoinCount.
        if (result.getData() != null) {
            mPresenter.getAttentionState(result.getData().getBaseData().getClassifygameId());
        }
        // Logs a page view with the common properties plus the order number and handle status. A
        // JSONException is printed and rendering continues.
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject object = new JSONObject();
        try {
            TrackingHelper.addCommonProperties(JoinRebateInfoActivity.this, object);
            // Buff_apply_number	申请单号
            // Buff_benifit_apply_status	申请状态
            if (result.getData() == null) {
                // A result without data is still logged, with 0 for both fields.
                object.put("Buff_apply_number", 0);
                object.put("Buff_benifit_apply_status", 0);
            } else {
                object.put("Buff_apply_number", result.getData().getBaseData().getOrderId());
                object.put("Buff_benifit_apply_status", result.getData().getBaseData().getHandleStatus());
            }
            instance.track("apply_record_detail_page_views", object); //申请记录详情页-浏览数
            LogUtils.d("GrowIO", "申请记录详情页-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Everything below reads getData(). A null-data result therefore stops here after tracking
        // and leaves the previous joinRebateInfo and views untouched.
        if (result.getData() == null) {
            return;
        }
        // Stored before rendering, so click handlers, dialogs and onAwardSelected all read this
        // same result.
        joinRebateInfo = result;
        //活动状态
        statusAdapter = new RebateStatusAdapter(this, R.layout.item_rebate_status, result.getData().getStatusData(), result.getData().getBaseData().getHandleStatus());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_status.setLayoutManager(linearLayoutManager);
        rv_status.setAdapter(statusAdapter);
        // 发放方式 (1 游戏内邮件 2游戏内充至角色 3游戏内背包领取)4其他
        if (result.getData().getWelfareData().getSendType() == 1) {
            tvGiveType.setText("游戏内邮件发放");
        } else if (result.getData().getWelfareData().getSendType() == 2) {
            tvGiveType.setText("游戏内充至具体角色");
        } else if (result.getData().getWelfareData().getSendType() == 3) {
            tvGiveType.setText("游戏内背包领取");
        } else if (result.getData().getWelfareData().getSendType() == 4) {
            // Type 4 shows the server's free text. Any other unlisted value leaves the previous
            // text in place.
            tvGiveType.setText(result.getData().getWelfareData().getOrtherSendType());
        }
        // Without a screenshot URL the image block is hidden, which also takes the iv_upload_img
        // click out of reach.
        if (StringUtil.isEmpty(result.getData().getBaseData().getScreenshotUrl())) {
            ll_img.setVisibility(View.GONE);
        } else {
            ll_img.setVisibility(View.VISIBLE);
            Glide.with(JoinRebateInfoActivity.this).load(result.getData().getBaseData().getScreenshotUrl()).into(iv_upload_img);
        }
        // The label and the text are hidden together when the player message is empty.
        if (StringUtil.isEmpty(result.getData().getBaseData().getPlayerMsg())) {
            remark.setVisibility(View.GONE);
            tv_remark.setVisibility(View.GONE);
        } else {
            remark.setVisibility(View.VISIBLE);
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(result.getData().getBaseData().getPlayerMsg());
        }
        // An empty icon URL shows the default drawable directly, without going through Glide.
        if (!StringUtil.isEmpty(result.getData().getBaseData().getGameIcon())) {
            Glide.with(JoinRebateInfoActivity.this).load(result.getData().getBaseData().getGameIcon()).apply(requestOptions).into(ivImg);
        } else {
            ivImg.setImageResource(R.drawable.classify_list_default);
        }
        // autoSend 1 shows the tvFast badge; in status 4 the same flag also shows tvStatusTip.
        if (result.getData().getWelfareData().getAutoSend() == 1) {
            tvFast.setVisibility(View.VISIBLE);
        } else {
            tvFast.setVisibility(View.GONE);
        }
        String realGamename = result.getData().getBaseData().getRealGamename();
        String suffixGamename = result.getData().getBaseData().getSuffixGamename();
        tv_name.setGameName(realGamename, suffixGamename);
        // Server status text, which is overwritten below for handle statuses 2 to 7 and by the
        // tier messages in status 1.
        tvStatus.setText(result.getData().getBaseData().getOrderStatusMsg());
        tv_order.setText(result.getData().getBaseData().getOrderId());
        // Template 1 lists every tier through JoinRebateInfoAdapter. Template 2 shows a single
        // block for the first tier. Any other template leaves both sections' visibility unchanged.
        if (result.getData().getWelfareData().getActivityTemplate() == 1) {
            rvList.setLayoutManager(new LinearLayoutManager(this));
            result.getData().getWelfareData().getActivityType();
            JoinRebateInfoAdapter adapter = new JoinRebateInfoAdapter(JoinRebateInfoActivity.this, result);
            rvList.setAdapter(adapter);
            ll_list.setVisibility(View.VISIBLE);
            ll_blank_content.setVisibility(View.GONE);
        } else if (result.getData().getWelfareData().getActivityTemplate() == 2) {
            ll_list.setVisibility(View.GONE);
            ll_blank_content.setVisibility(View.VISIBLE);
            // Template 2 reads only the first tier, so contentDataList must hold at least one
            // entry.
            tv_low_price.setText("最低充值金额¥" + result.getData().getContentDataList().get(0).getChargeLimit());
            tv_rebate_content.setText(result.getData().getContentDataList().get(0).getAward());
        }
        int handleStatus = result.getData().getBaseData().getHandleStatus();
        // True only for handle status 4 with a sendStatus other than 1. For example, status 4 with
        // sendStatus 2 shows the code list, and status 4 with sendStatus 1 hides it. Because of
        // the short-circuit, getSendMsgData() is read only in status 4.
        boolean showGiftCodeReceiveResult = (handleStatus == 4) && (result.getData().getSendMsgData().getSendStatus() != 1);
        if (showGiftCodeReceiveResult) {
            rvGiftCode.setVisibility(View.VISIBLE);
            List<JoinRebateInfoResult.DataBean.SendMsgDataBean.GiftCodeDataBean> giftCodes = result.getData().getSendMsgData().getGiftCodes();
            // The local giftCodes hides the field; this.giftCodes is the list held by
            // giftCodeAdapter, cleared and refilled before the adapter is notified.
            this.giftCodes.clear();
            this.giftCodes.addAll(giftCodes);
            giftCodeAdapter.notifyDataSetChanged();
        } else {
            rvGiftCode.setVisibility(View.GONE);
        }
        // Status 1 is the in-progress state. tvStatus and tvStatus2 explain which recharge tier
        // the current chargeMoney has reached and how much is still missing.
        if (result.getData().getBaseData().getHandleStatus() == 1) {
            tvStatus2.setVisibility(View.VISIBLE);
            llSelectAward.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);
            mReselectBtn.setVisibility(View.GONE);
            tvStatusTip.setVisibility(View.INVISIBLE);
            ivStatus.setImageResource(R.drawable.icon_rebate_status_ing);
            // Hides the recharge row only when there is exactly one tier and it is met. For
            // example, one tier of 100 with a charge of 120 hides it; with two tiers the row shows
            // even when both are met.
            if (result.getData().getContentDataList().size() == 1 && result.getData().getBaseData().getChargeMoney() >= result.getData().getContentDataList().get(0).getChargeLimit()) {
                rlRecharge.setVisibility(View.GONE);
            } else {
                rlRecharge.setVisibility(View.VISIBLE);
            }
            // receiveType 1 walks all tiers to find the highest one reached; any other type
            // compares only the first and second tiers.
            if (result.getData().getBaseData().getReceiveType() == 1) {
                int chargeMoney = joinRebateInfo.getData().getBaseData().getChargeMoney();
                List<JoinRebateInfoResult.DataBean.ContentDataListBean> contentDataList = joinRebateInfo.getData().getContentDataList();
                String endTime = joinRebateInfo.getData().getWelfareData().getActivityEndTime();
                // 检查最小充值条件
                if (!contentDataList.isEmpty() && chargeMoney >= contentDataList.get(0).getChargeLimit()) {
                    // Walks the tiers in list order. target becomes the last tier met before the
                    // first unmet one, and result2 becomes that first unmet tier, or null if every
                    // tier is met. With limits 50, 100 and 200 and a charge of 120, target is 100
                    // and result2 is 200; with a charge of 250, result2 is null.
                    JoinRebateInfoResult.DataBean.ContentDataListBean target = contentDataList.get(0);
                    JoinRebateInfoResult.DataBean.ContentDataListBean result2 = null;
                    for (JoinRebateInfoResult.DataBean.ContentDataListBean data : contentDataList) {
                        if (chargeMoney >= data.getChargeLimit()) {
                            target = data;
                        } else {
                            result2 = data;
                            break;
                        }
                    }
                    if (result2 == null) {
                        tvStatus.setText(Html.fromHtml("您已满足所有档位"));
                    } else {
                        tvStatus.setText(Html.fromHtml("您已满足<font color='#FF5F1C'>¥" + target.getChargeLimit() + "</font>档"));
                    }

                    // Template 2, or every tier met, shows only the end date. Otherwise the gap to
                    // the next tier is shown: in the example above, 200 − 120 = 80 gives 继续充值¥80.
                    if (joinRebateInfo.getData().getWelfareData().getActivityTemplate() == 2 || result2 == null) {
                        tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>" + endTime + "</font>结束后为您发放奖励"));
                    } else {
                        int difference = result2.getChargeLimit() - chargeMoney;
                        tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>" + endTime + "</font>结束，此日期前<font color='#FF5F1C'>继续充值¥" + difference + "</font>可获更多奖励"));
                    }
                } else {
                    // No tier is met. An empty tier list leaves tvStatus2 unchanged, because the
                    // gap needs a first limit.
                    tvStatus.setText(Html.fromHtml("您暂无已满足的充值档位"));
                    if (!contentDataList.isEmpty()) {
                        int activityTimeType = joinRebateInfo.getData().getWelfareData().getActivityTimeType();
                        int activityType = joinRebateInfo.getData().getWelfareData().getActivityType();
                        // Activity type 2, or type 4 with activityTimeType 1, has an end date, as
                        // the time rows at the end also show. The gap message then names that
                        // date. For example, a first limit of 50 and a charge of 20 gives ¥30.
                        if (activityType == 2 || (activityType == 4 && activityTimeType == 1)) {
                            int difference = contentDataList.get(0).getChargeLimit() - chargeMoney;
                            tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>" + endTime + "</font>结束，此日期前<font color='#FF5F1C'>继续充值¥" + difference + "</font>可获奖励"));
                        } else {
                            tvStatus2.setText(Html.fromHtml("需<font color='#FF5F1C'>继续充值¥" + (contentDataList.get(0).getChargeLimit() - chargeMoney) + "</font>可获奖励"));
                        }
                    }
                }
            } else {
                // Compares the charge only with the first tier, so contentDataList must not be
                // empty in this branch.
                if (joinRebateInfo.getData().getBaseData().getChargeMoney() >= joinRebateInfo.getData().getContentDataList().get(0).getChargeLimit()) {
                    tvStatus.setText(Html.fromHtml("您已达到<font color='#FF5F1C'>¥" + joinRebateInfo.getData().getContentDataList().get(0).getChargeLimit() + "</font>档"));
                    // With more than one tier and a template other than 2, the gap to the second
                    // tier is shown. For example, limits 50 and 100 with a charge of 70 give ¥30.
                    if (joinRebateInfo.getData().getContentDataList().size() != 1 && joinRebateInfo.getData().getWelfareData().getActivityTemplate() != 2) {
                        tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>" + joinRebateInfo.getData().getWelfareData().getActivityEndTime() + "</font>结束，此日期前<font color='#FF5F1C'>继续充值¥" + (joinRebateInfo.getData().getContentDataList().get(1).getChargeLimit() - joinRebateInfo.getData().getBaseData().getChargeMoney()) + "</font>可获更大奖励"));
                    } else {
                        tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>" + joinRebateInfo.getData().getWelfareData().getActivityEndTime() + "</font>结束后为您发放奖励"));
                    }
                } else {
                    // Below the first tier. The same end-date rule as the receiveType 1 branch
                    // chooses between the two messages.
                    tvStatus.setText(Html.fromHtml("您暂未达到充值档位"));
                    if (joinRebateInfo.getData().getWelfareData().getActivityType() == 2 || (joinRebateInfo.getData().getWelfareData().getActivityType() == 4 && joinRebateInfo.getData().getWelfareData().getActivityTimeType() == 1)) {
                        tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>" + joinRebateInfo.getData().getWelfareData().getActivityEndTime() + "</font>结束，此日期前<font color='#FF5F1C'>继续充值¥" + (joinRebateInfo.getData().getContentDataList().get(0).getChargeLimit() - joinRebateInfo.getData().getBaseData().getChargeMoney()) + "</font>可获奖励"));
                    } else {
                        tvStatus2.setText(Html.fromHtml("需<font color='#FF5F1C'>继续充值¥" + (joinRebateInfo.getData().getContentDataList().get(0).getChargeLimit() - joinRebateInfo.getData().getBaseData().getChargeMoney()) + "</font>可获奖励"));
                    }
                }
            }
        } else if (result.getData().getBaseData().getHandleStatus() == 2) {
            // Status 2, waiting for the platform's review: only the fixed status text and the
            // waiting icon remain.
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus.setText("BUFF平台正在审核，请耐心等待");
            ivStatus.setImageResource(R.drawable.icon_rebate_status_wait);
            llSelectAward.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);
            mReselectBtn.setVisibility(View.GONE);
            tvStatusTip.setVisibility(View.INVISIBLE);
        } else if (result.getData().getBaseData().getHandleStatus() == 3) {
            // Status 3, passed to the game side for review; the layout matches status 2 apart from
            // the text and the icon.
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus.setText("平台已通过并提交给游戏商审核\n通过后将发放奖励，\u0020请耐心等待");
            ivStatus.setImageResource(R.drawable.icon_rebate_status_wait2);
            llSelectAward.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);
            tvStatusTip.setVisibility(View.INVISIBLE);
            mReselectBtn.setVisibility(View.GONE);
        } else if (result.getData().getBaseData().getHandleStatus() == 4) {
            // Status 4, completed. sendStatus 1 means the reward was delivered in game; any other
            // value means gift codes were issued, and these are listed in rvGiftCode above.
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            mReselectBtn.setVisibility(View.GONE);
            if (result.getData().getSendMsgData().getSendStatus() == 1) {
                tvStatus.setText("奖品已在游戏内发放，请及时查看");
            } else {
                tvStatus.setText("已为您发放礼包码，需在游戏中兑换");
            }
            if (result.getData().getWelfareData().getAutoSend() == 1) {
                tvStatusTip.setVisibility(View.VISIBLE);
            } else {
                tvStatusTip.setVisibility(View.INVISIBLE);
            }
            ivStatus.setImageResource(R.drawable.icon_rebate_status_complete);
            llSelectAward.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);
        } else if (result.getData().getBaseData().getHandleStatus() == 5) {
            // Status 5, rejected. This is the only state that shows the reapply button and the
            // server's error message box.
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus.setText("不好意思，您的申请未能通过");
            mReselectBtn.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.icon_rebate_status_err);
            llSelectAward.setVisibility(View.GONE);
            rlMsg.setVisibility(View.VISIBLE);
            tvStatusTip.setVisibility(View.INVISIBLE);
            tv_msg.setText(result.getData().getSendMsgData().getErrorMsg());
        } else if (result.getData().getBaseData().getHandleStatus() == 6) {
            // Status 6, below the minimum. The text quotes the first tier's limit, which needs a
            // non-empty tier list, and the tier list section is hidden.
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus.setText(Html.fromHtml("不好意思，您未达到最低充值门槛<font color='#FF5F1C'>¥" + result.getData().getContentDataList().get(0).getChargeLimit() + "</font>"));
            ivStatus.setImageResource(R.drawable.icon_rebate_status_not);
            mReselectBtn.setVisibility(View.GONE);
            llSelectAward.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);
            tvStatusTip.setVisibility(View.INVISIBLE);
            ll_list.setVisibility(View.GONE);
        } else if (result.getData().getBaseData().getHandleStatus() == 7) {
            // Status 7, waiting for a prize choice. The commit row starts disabled and shows the
            // full choice count, for example "5选2" and "还需选择 2" for five awards with two to pick.
            // onAwardSelected updates it afterwards.
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus.setText("选择奖品后，我们才能尽快发放奖励");
            ivStatus.setImageResource(R.drawable.icon_rebate_status_select);
            mReselectBtn.setVisibility(View.GONE);
            llSelectAward.setVisibility(View.VISIBLE);
            rlMsg.setVisibility(View.GONE);
            tvStatusTip.setVisibility(View.INVISIBLE);
            selectAwardAdapter = new SelectAwardAdapter(JoinRebateInfoActivity.this, result, this);
            rvAward.setLayoutManager(new LinearLayoutManager(this));
            rvAward.setAdapter(selectAwardAdapter);
            tvSelectNum.setText(result.getData().getContentDataList().get(0).getChoiceAward().size() + "选" + result.getData().getContentDataList().get(0).getChoiceNum());
            tvCommit.setText("还需选择");
            tvCommitNum.setText(result.getData().getContentDataList().get(0).getChoiceNum() + "");
            tvCommitNum.setVisibility(View.VISIBLE);
            tvCommitEnd.setVisibility(View.VISIBLE);
            llCommit.setEnabled(false);
        }
        // Only platformId 6 or 7 changes the account label; other values keep the layout's text.
        if (result.getData().getBaseData().getPlatformId() == 6) {
            Account.setText("游戏Fan账号");
        } else if (result.getData().getBaseData().getPlatformId() == 7) {
            Account.setText("游戏鲸账号");
        }
        // chargeMoney is an int, so this string round trip only widens it to a float for
        // ConvertUtils.FloatToString. For example, 120 becomes "120" and then 120.0f.
        String reMoney = "" + result.getData().getBaseData().getChargeMoney();
        float money = Float.parseFloat(reMoney);
        String formatMoney = ConvertUtils.FloatToString(money);
        // The open-server row is only ever shown here. An empty time keeps the layout's visibility
        // and is not hidden again on reload.
        if (!StringUtil.isEmpty(result.getData().getBaseData().getOpenserverTime())) {
            ll_open_server.setVisibility(View.VISIBLE);
            tv_open_server_time.setText(result.getData().getBaseData().getOpenserverTime());
        }
        tvPrice.setText("¥" + formatMoney);
        tvTitle.setText(result.getData().getWelfareData().getTitle());
        tvGiveTime.setText(result.getData().getWelfareData().getSendTime());
        tvCommitTime.setText(result.getData().getBaseData().getCommitTime());
        tvAccount.setText(result.getData().getBaseData().getFanAccount());
        tvArea.setText(result.getData().getBaseData().getServer()); // 服务器
        tvRole.setText(result.getData().getBaseData().getRole());
        // Fills both time rows the same way. Types 1 and 5 show the join time, type 3 shows the
        // start time followed by "开始", type 2 shows a start–end range, and type 4 uses
        // activityTimeType, with 0 for the start time and 1 for the range. Other values leave both
        // rows unchanged.
        if (result.getData().getWelfareData().getActivityType() == 1 || result.getData().getWelfareData().getActivityType() == 5) {
            tvJoinTime.setText(result.getData().getBaseData().getJoinActivityTime()); // 参与
            tvTime.setText(result.getData().getBaseData().getJoinActivityTime());
        } else if (result.getData().getWelfareData().getActivityType() == 3) {
            tvJoinTime.setText(result.getData().getWelfareData().getActivityTime() + "开始"); // 参与
            tvTime.setText(result.getData().getWelfareData().getActivityTime() + "开始");
        } else if (result.getData().getWelfareData().getActivityType() == 2) {
            tvJoinTime.setText(result.getData().getWelfareData().getActivityTime() + " - " + result.getData().getWelfareData().getActivityEndTime());
            tvTime.setText(result.getData().getWelfareData().getActivityTime() + " - " + result.getData().getWelfareData().getActivityEndTime());
        } else if (result.getData().getWelfareData().getActivityType() == 4) {
            if (result.getData().getWelfareData().getActivityTimeType() == 0) {
                tvJoinTime.setText(result.getData().getWelfareData().getActivityTime() + "开始"); // 参与
                tvTime.setText(result.getData().getWelfareData().getActivityTime() + "开始");
            } else if (result.getData().getWelfareData().getActivityTimeType() == 1) {
                tvJoinTime.setText(result.getData().getWelfareData().getActivityTime() + " - " + result.getData().getWelfareData().getActivityEndTime());
                tvTime.setText(result.getData().getWelfareData().getActivityTime() + " - " + result.getData().getWelfareData().getActivityEndTime());
            }
        }
    }

    // 截图点击放大
    // 订单号复制
    // 关注点击
    // 错误重新申请点击事件
    // 展开和折叠
    @OnClick({R2.id.iv_upload_img, R2.id.tv_copy, R2.id.tv_attention, R2.id.btn_reselect, R2.id.iv_close, R2.id.ll_commit, R2.id.btn_detail, R2.id.tv_recharge, R2.id.btn_help})
    public void onClick(View v) {
        // One handler serves all nine bound ids, dispatched by view id.
        int id = v.getId();
        // Opens the image reader route with a one-item list. The list always holds one URL, so
        // size is 0 and that is the bound passed to clampInt.
        if (id == R.id.iv_upload_img) {
            ArrayList<String> images = new ArrayList<>();
            String url = joinRebateInfo.getData().getBaseData().getScreenshotUrl();
            images.add(url);
            int size = images.size() - 1;
            int currentItem = CommonExtensionsKt.clampInt(0, size);
            ARouter.getInstance().build("/game/image/reader")
                    .withStringArrayList("images", new ArrayList<String>(images))
                    .withInt("currentItem", currentItem)
                    .navigation(JoinRebateInfoActivity.this);
        } else if (id == R.id.tv_copy) {
            // Guard: nothing is copied before a detail with data has been stored.
            if (joinRebateInfo == null) {
                return;
            }
            // Puts the order id on the clipboard as plain text through the text ClipboardManager.
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setText(joinRebateInfo.getData().getBaseData().getOrderId());
            ToastUtils.showToast(Toast.LENGTH_SHORT, "已复制", JoinRebateInfoActivity.this);
        } else if (id == R.id.tv_attention) {
            if (joinRebateInfo == null) {
                return;
            }
            // State 0 follows straight away. Any other state, including an unexpected value from
            // showJoinCount, asks for confirmation and then unfollows.
            if (attentionState == 0) {
                mPresenter.addAttention(joinRebateInfo.getData().getBaseData().getClassifygameId(), joinRebateInfo.getData().getBaseData().getPlatformId(), joinRebateInfo.getData().getBaseData().getPfgameId());
            } else {
                // Confirmation popup titled "取消关注" (unfollow) anchored to the title bar. Only
                // onConfirm sends the request.
                PopupUtils.showTitlePopup(
                    this,
                    R.layout.pop_cancel_attention_tip,
                    "取消关注",
                    titleLayout,
                    new ActionCallback() {

                        @Override
                        public void onConfirm() {
                            mPresenter.cancelAttention(joinRebateInfo.getData().getBaseData().getClassifygameId());
                        }

                        // Cancel only closes the popup; the follow state stays unchanged.
                        @Override
                        public void onCancel() {

                        }
                    }
                );
            }
        } else if (id == R.id.btn_reselect) {
            if (joinRebateInfo == null) {
                return;
            }

            // Logs the reapply click with the order number and handle status before the request is
            // sent.
            AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
            JSONObject object = new JSONObject();
            try {
                TrackingHelper.addCommonProperties(JoinRebateInfoActivity.this, object);

                // Buff_apply_number	申请单号
                // Buff_benifit_apply_status	申请状态
                object.put("Buff_apply_number", joinRebateInfo.getData().getBaseData().getOrderId());
                object.put("Buff_benifit_apply_status", joinRebateInfo.getData().getBaseData().getHandleStatus());
                instance.track("apply_record_detail_page_reapply", object); //申请记录详情页-重新申请按钮-点击数
                LogUtils.d("GrowIO", "申请记录详情页-重新申请按钮-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (joinRebateInfo == null || joinRebateInfo.getData() == null) {
                return;
            }
            // Sends a reapply request only while the stored detail is still in status 5, the same
            // state in which the button is shown.
            if (joinRebateInfo.getData().getBaseData().getHandleStatus() == 5) {
                mPresenter.reapply(joinRebateInfo.getData().getBaseData().getOrderId());
            }
        } else if (id == R.id.iv_close) {
            // Only VISIBLE and GONE are toggled; a section left INVISIBLE does not react.
            if (ll_close.getVisibility() == View.VISIBLE) {
                ll_close.setVisibility(View.GONE);
                iv_close.setImageResource(R.drawable.ic_collapsible_open);
            } else if (ll_close.getVisibility() == View.GONE) {
                ll_close.setVisibility(View.VISIBLE);
                iv_close.setImageResource(R.drawable.ic_collapsible_close);
            }
        } else if (id == R.id.ll_commit) {
            // selectedAwards is filled by onAwardSelected, which enables this row only once the
            // number of picks equals choiceNum.
            if (joinRebateInfo == null) {
                return;
            }
            Set<Map.Entry<Integer, String>> entries = selectedAwards.entrySet();
            ArrayList<String> receiveAwards = new ArrayList<>();
            for (Map.Entry<Integer, String> entry : entries) {
                String award = entry.getValue();
                receiveAwards.add(award);
            }
            // Submits the picks against the first tier's welfareContentId, together with the
            // application, activity and activity type ids.
            mPresenter.selectPrize(joinRebateInfo.getData().getBaseData().getApplyResultId(), joinRebateInfo.getData().getContentDataList().get(0).getWelfareContentId(), joinRebateInfo.getData().getWelfareData().getConnectActivityId(), joinRebateInfo.getData().getWelfareData().getActivityType(), receiveAwards);
        } else if (id == R.id.btn_detail) {
            if (joinRebateInfo == null) {
                return;
            }
            // Logs the click, then opens RebateInfoActivity for the full welfare, passing the
            // game, activity and application ids and type 1.
            AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
            JSONObject object = new JSONObject();
            try {
                TrackingHelper.addCommonProperties(JoinRebateInfoActivity.this, object);
                object.put("Buff_apply_number", joinRebateInfo.getData().getBaseData().getOrderId());
                object.put("Buff_benifit_apply_status", joinRebateInfo.getData().getBaseData().getHandleStatus());
                instance.track("apply_record_detail_page_check_full_welfare_clicks", object); //申请记录详情页-查看完整福利按钮-点击数
                LogUtils.d("GrowIO", "申请记录详情页-查看完整福利按钮-点击数" + "\n");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(JoinRebateInfoActivity.this, RebateInfoActivity.class);
            intent.putExtra("classifygameId", joinRebateInfo.getData().getBaseData().getClassifygameId());
            intent.putExtra("welfareId", joinRebateInfo.getData().getWelfareData().getConnectActivityId());
            intent.putExtra("applyResultId", joinRebateInfo.getData().getBaseData().getApplyResultId());
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (id == R.id.tv_recharge) {
            if (joinRebateInfo == null) {
                return;
            }
            // Logs the continue-recharge click before the check; the recharge screen itself is
            // opened by showJoinError.
            AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
            JSONObject object = new JSONObject();
            try {
                TrackingHelper.addCommonProperties(JoinRebateInfoActivity.this, object);
                object.put("Buff_apply_number", joinRebateInfo.getData().getBaseData().getOrderId());
                object.put("Buff_benifit_apply_status", joinRebateInfo.getData().getBaseData().getHandleStatus());
                instance.track("apply_record_detail_page_go_on_prepaid_btn_clicks", object);  //申请记录详情页-继续充值按钮-点击数
                LogUtils.d("GrowIO", "申请记录详情页-继续充值按钮-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Asks the presenter to check whether this application may recharge.
            mPresenter.checkRecharge(joinRebateInfo.getData().getBaseData().getApplyResultId());

        } else if (id == R.id.btn_help) {
            if (joinRebateInfo == null) {
                return;
            }

            // Logs the customer-service click with the order number and handle status.
            AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
            JSONObject object = new JSONObject();
            try {
                TrackingHelper.addCommonProperties(JoinRebateInfoActivity.this, object);
                object.put("Buff_apply_number", joinRebateInfo.getData().getBaseData().getOrderId());
                object.put("Buff_benifit_apply_status", joinRebateInfo.getData().getBaseData().getHandleStatus());
                instance.track("apply_record_detail_page_contract_service_clicks", object);  //申请记录详情页-联系客服按钮-点击数
                LogUtils.d("GrowIO", "申请记录详情页-联系客服按钮-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Opens customer service with a preset prefix, the order id and the account, and only
            // when the base data exists.
            if (joinRebateInfo != null && joinRebateInfo.getData() != null && joinRebateInfo.getData().getBaseData() != null) {
                CustomerServiceUtils.openServiceWithParams(
                    JoinRebateInfoActivity.this,
                    "福利申请记录页的订单号和fan账号：",
                    joinRebateInfo.getData().getBaseData().getOrderId(),
                    joinRebateInfo.getData().getBaseData().getFanAccount()
                );
            }
        }
    }

    /**
     * mPresenter must be assigned here, because initViews calls it directly.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter gets the rebate model over the app's repository and this activity as view.
        mPresenter = new JoinRebateInfoPresenter(new JoinRebateInfoModel(appComponent.repositoryManager()), JoinRebateInfoActivity.this);
    }

    @Override
    public void onItemAction(int action, View v) {

    }

    /**
     * Receives the follow state requested in showJoinRebateInfo. A value of 1 hides the whole
     * follow row. Any other value shows the orange "+ 关注" button and is stored unchanged in
     * attentionState.
     */
    @Override
    public void showJoinCount(BaseIntResult result) {
        attentionState = result.getData();
        if (result.getData() == 1) {
            //关注
            ll_attention.setVisibility(View.GONE);
        } else {
            //未关注
            tv_attention.setText("+ 关注");
            tv_attention.setTextColor(0xFFFF5F1C);
            tv_attention.setBackgroundResource(R.drawable.bg_round_2_orange2);
        }
    }

    /**
     * Called by SelectAwardAdapter with its current picks. Fewer than choiceNum picks shows the
     * remaining count and disables commit; for example, choiceNum 3 with one pick shows 2. Exactly
     * choiceNum shows "提交" and enables commit. More than choiceNum matches neither branch and
     * keeps the previous state.
     */
    @Override
    public void onAwardSelected(HashMap selectedAwards) {
        this.selectedAwards = selectedAwards;
        if (selectedAwards.size() < joinRebateInfo.getData().getContentDataList().get(0).getChoiceNum()) {
            tvCommit.setText("还需选择");
            tvCommitNum.setText((joinRebateInfo.getData().getContentDataList().get(0).getChoiceNum() - selectedAwards.size()) + "");
            tvCommitNum.setVisibility(View.VISIBLE);
            tvCommitEnd.setVisibility(View.VISIBLE);
            llCommit.setEnabled(false);
        } else if (selectedAwards.size() == joinRebateInfo.getData().getContentDataList().get(0).getChoiceNum()) {
            tvCommit.setText("提交");
            tvCommitNum.setVisibility(View.GONE);
            tvCommitEnd.setVisibility(View.GONE);
            llCommit.setEnabled(true);
        }
    }

    /**
     * Toasts the message through the application context when a result is present. It always
     * reloads the detail with the same applyId and classifygameId, so the page redraws with the
     * new status.
     */
    @Override
    public void showJoinDone(BaseResult result) {
        if (result != null) {
            ToastUtils.showToast(Toast.LENGTH_SHORT, result.getMessage(), getApplicationContext());
        }
        mPresenter.getJoinRebateInfo(applyId, classifygameId);
    }

}
