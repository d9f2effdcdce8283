/*
 * Shows the detail page of a single benefit application record and lets the user act on it.
 * initData reads the record id and game id from the launching intent and asks the presenter for
 * the record. The presenter answers through the JoinRebateContract.View callbacks, chiefly
 * showApplyInfo, which stores the result in rebateInfo. It then switches panels by handle status,
 * activity template, activity type and send type. Click handlers read rebateInfo to track events,
 * copy text, open other screens or call presenter actions, and those results come back through the
 * on...Result callbacks. Follow state (attentionState) and the award picks (selectedAwards) are
 * shared between those callbacks and the click handler.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.DaggerActivityComponent;
import com.dalsalor.buff.di.module.ActivityModule;
import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.app.utils.AttentionGuide;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.PermissionUtils;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.JoinRebateContract;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.JoinRebateInfoResult;
import com.dalsalor.buff.mvp.presenter.JoinRebateInfoPresenter;
import com.dalsalor.buff.mvp.ui.adapter.JoinRebateInfoAdapter;
import com.dalsalor.buff.mvp.ui.adapter.SelectAwardAdapter;
import com.dalsalor.buff.mvp.ui.adapter.RebateStatusAdapter;
import com.dalsalor.buff.mvp.ui.view.FloatTipManager;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.ConvertUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Serves as the view for JoinRebateInfoPresenter, receives list item clicks, and gets award pick
 * changes from SelectAwardAdapter through onSelectionChanged.
 */
public class JoinRebateInfoActivity extends BuffBaseActivity<JoinRebateInfoPresenter> implements ItemClickListener, JoinRebateContract.View,
        SelectAwardAdapter.OnAwardSelectListener {

    @BindView(R.id.rv_status)
    RecyclerView rv_status;
    @BindView(R.id.btn_reselect)
    TextView mReselectBtn;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    /**
     * Application record id taken from the "id" extra. It is sent to the presenter on the first
     * load and again after an award commit to reload the record.
     */
    int recordId;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.account)
    TextView Account;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.role)
    TextView role;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.join_time)
    TextView joinTime;
    @BindView(R.id.tv_join_time)
    TextView tvJoinTime;
    @BindView(R.id.give_type)
    TextView giveType;
    @BindView(R.id.tv_give_type)
    TextView tvGiveType;
    @BindView(R.id.give_time)
    TextView giveTime;
    @BindView(R.id.tv_give_time)
    TextView tvGiveTime;
    @BindView(R.id.tv_code_copy)
    TextView tvCodeCopy;
    @BindView(R.id.btn_detail)
    TextView btnDetail;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_award)
    RecyclerView rvAward;
    /**
     * Raw "status" extra from the intent. Rendering below uses the handle status from the loaded
     * record instead.
     */
    String status;
    /**
     * Game id from the "classifygameId" extra, 0 when absent. It is passed with recordId to every
     * getApplyInfo call and forwarded to the reapply screen.
     */
    int classifyGameId;
    JoinRebateInfoAdapter rebateInfoAdapter;
    SelectAwardAdapter awardAdapter;
    /**
     * Glide options for the game icon: ImageTransform applied, a loading placeholder, and a
     * fallback image on error. They are built in initData.
     */
    RequestOptions requestOptions;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_fast)
    TextView tvFast;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.commit_time)
    TextView commitTime;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_status_tip)
    TextView tvStatusTip;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rl_msg)
    LinearLayout rlMsg;
    @BindView(R.id.tv_commit_num)
    TextView tvCommitNum;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.ll_select_award)
    LinearLayout llSelectAward;
    RebateStatusAdapter statusAdapter;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Last loaded record. It stays null until showApplyInfo receives a result with data, which is
     * why most click cases return early on null.
     */
    JoinRebateInfoResult rebateInfo;
    @BindView(R.id.tv_commit_end)
    TextView tvCommitEnd;
    /**
     * 0 means not followed and 1 means followed. It is set from onAttentionState and updated by
     * the follow and unfollow results, and it decides which action the follow button takes.
     */
    int attentionState = 0;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.tv_low_price)
    TextView tv_low_price;
    @BindView(R.id.iv_upload_img)
    ImageView iv_upload_img;
    @BindView(R.id.tv_rebate_content)
    TextView tv_rebate_content;
    @BindView(R.id.ll_attention)
    LinearLayout ll_attention;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_blank_content)
    LinearLayout ll_blank_content;
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.ll_open_server)
    LinearLayout ll_open_server;
    @BindView(R.id.tv_open_server_time)
    TextView tv_open_server_time;

    /**
     * Layout resource that the base activity inflates for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_join_rebate_info;
    }

    /**
     * Dagger builds the activity component and injects this activity, which supplies the
     * mPresenter used by initData and the click handlers.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        //设置状态栏的颜色，和你的app主题保持一致
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        titleLayout.setTitleText("申请详情");
        // Only the back action does anything: it finishes the screen through killMyself. Both
        // right-side buttons are no-ops.
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                killMyself();
            }

            @Override
            public void onClickRight2() {

            }

            @Override
            public void onClickRight1() {

            }
        });
        // Built before the record request starts, so the icon load in showApplyInfo can apply it.
        requestOptions = new RequestOptions();
        requestOptions.transform(new ImageTransform(this)).
                placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
        Intent intent = getIntent();
        recordId = intent.getIntExtra("id", 0);//申请记录id
        status = intent.getStringExtra("status");
        // Missing extras default to 0. The pair (recordId, classifyGameId) identifies the record
        // to load.
        classifyGameId = intent.getIntExtra("classifygameId", 0);
        // Starts the load. A record with data is rendered by showApplyInfo.
        mPresenter.getApplyInfo(recordId,classifyGameId);
        FloatTipManager.getInstance(this).show();

    }

    /**
     * Single handler for all bound buttons. Most cases return early while rebateInfo is still
     * null; the collapse toggle does not depend on it.
     */
    @OnClick({R.id.tv_code_copy, R.id.tv_copy, R.id.btn_help, R.id.btn_detail, R.id.ll_commit, R.id.tv_recharge, R.id.iv_close,
            R.id.iv_upload_img,R.id.tv_attention,R.id.btn_reselect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_attention:
                if(rebateInfo==null){
                    return;
                }
                // With attentionState 0, a follow request is sent with the game, platform and
                // pfgame ids. Otherwise a confirmation dialog anchored on the title bar must be
                // confirmed before the unfollow request is sent.
                if(attentionState==0) {
                    //点击关注
                    mPresenter.addAttention(rebateInfo.getData().getBaseData().getClassifygameId(),
                            rebateInfo.getData().getBaseData().getPlatformId(),
                            rebateInfo.getData().getBaseData().getPfgameId());
                }else {
                    //取消关注
                    DialogUtils.showConfirmDialog(this, R.layout.pop_cancel_attention_tip,
                            "取消关注", titleLayout, new ConfirmCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    mPresenter.cancelAttention(rebateInfo.getData().getBaseData().getClassifygameId());
                                }
                            }, false,"");
                }
                break;
            // Opens the full-size image viewer with a one-element list holding the uploaded
            // screenshot URL, passed under the "selet", "code" and "imageuri" keys.
            case R.id.iv_upload_img:
                ArrayList<String> data = new ArrayList<>();
                data.add(rebateInfo.getData().getBaseData().getScreenshotUrl());
                Bundle bundle = new Bundle();
                bundle.putInt("selet", 1);
                bundle.putInt("code", 0);
                bundle.putStringArrayList("imageuri", data);
                Intent intent = new Intent(JoinRebateInfoActivity.this, ViewBigImageActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The reapply and full-benefit buttons share one tracking block. Only the event name
            // differs, chosen by the clicked view id; both events carry the order id and handle
            // status.
            case R.id.btn_reselect:
            case R.id.btn_detail:
                //查看完整福利
                if(rebateInfo==null){
                    return;
                }
                GrowingIO growingIO4 = GrowingIO.getInstance();
                JSONObject jsonObject4 = new JSONObject();
                try {
                    TrackingUtils.putCommonParams(JoinRebateInfoActivity.this, jsonObject4);
                    jsonObject4.put("Buff_apply_number", rebateInfo.getData().getBaseData().getOrderId());
                    jsonObject4.put("Buff_benifit_apply_status", rebateInfo.getData().getBaseData().getHandleStatus());
                    if(v.getId()==R.id.btn_reselect){
                        growingIO4.track("apply_record_detail_page_reapply",jsonObject4);
                        LogUtils.d("GrowIO","申请记录详情页-重新申请按钮-点击数");
                    }else {
                        growingIO4.track("apply_record_detail_page_check_full_welfare_clicks",jsonObject4);
                        LogUtils.d("GrowIO","申请记录详情页-查看完整福利按钮-点击数\n");
                    }
                } catch (JSONException e) {
                    // A JSON failure only skips the tracking event; the navigation below still
                    // runs.
                    e.printStackTrace();
                }
                // Reapply is checked with the server only for handle status 5. That is the
                // rejected state, in which showApplyInfo makes this button visible. The answer
                // arrives in onReapplyResult.
                if(v.getId()==R.id.btn_reselect){
                    if(rebateInfo!=null&&rebateInfo.getData()!=null&&rebateInfo.getData().getBaseData().getHandleStatus()==5){
                        mPresenter.checkReapply(rebateInfo.getData().getBaseData().getOrderId());
                    }
                }else {
                    // Opens the benefit detail screen for this game and its linked activity, with
                    // type 1 and the application result id.
                    Intent intent4 = new Intent(JoinRebateInfoActivity.this, RebateInfoActivity.class);
                    intent4.putExtra("classifygameId", rebateInfo.getData().getBaseData().getClassifygameId());
                    intent4.putExtra("welfareId", rebateInfo.getData().getWelfareData().getConnectActivityId());
                    intent4.putExtra("applyResultId", rebateInfo.getData().getBaseData().getApplyResultId());
                    intent4.putExtra("type", 1);
                    startActivity(intent4);
                }

                break;
            // Tracks the click, then asks the presenter whether recharging is allowed for this
            // application result. onRechargeResult opens the recharge screen when the answer is
            // code 0.
            case R.id.tv_recharge:
                if(rebateInfo==null){
                    return;
                }
                GrowingIO growingIO2 = GrowingIO.getInstance();
                JSONObject jsonObject2 = new JSONObject();
                try {
                    TrackingUtils.putCommonParams(JoinRebateInfoActivity.this, jsonObject2);
                    jsonObject2.put("Buff_apply_number", rebateInfo.getData().getBaseData().getOrderId());
                    jsonObject2.put("Buff_benifit_apply_status", rebateInfo.getData().getBaseData().getHandleStatus());
                    growingIO2.track("apply_record_detail_page_go_on_prepaid_btn_clicks",jsonObject2);
                    LogUtils.d("GrowIO","申请记录详情页-继续充值按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.checkRecharge(rebateInfo.getData().getBaseData().getApplyResultId());
                break;
            // Commits the chosen awards. In this code llCommit.setEnabled(true) is called only
            // from onSelectionChanged, when exactly choiceNum awards are picked, so selectedAwards
            // is filled before a click can reach here from the picker.
            case R.id.ll_commit:
                if(rebateInfo==null){
                    return;
                }
                // Only the award strings are sent, in the map's iteration order. The Integer keys
                // are dropped.
                Set<Map.Entry<Integer, String>> entries = selectedAwards.entrySet();
                List<String> values = new ArrayList<>();
                for (Map.Entry entry:entries){
                    values.add((String) entry.getValue());
                }
                // The welfare content id comes from the first content item, the same item whose
                // choiceNum governs the selection.
                mPresenter.commitAward(values,rebateInfo.getData().getBaseData().getApplyResultId(),
                        rebateInfo.getData().getContentDataList().get(0).getWelfareContentId()
                        ,rebateInfo.getData().getWelfareData().getConnectActivityId(),
                        rebateInfo.getData().getWelfareData().getActivityType());
                break;
            // Copies the order id to the clipboard and shows the "copied" toast. Both SDK branches
            // write the same text.
            case R.id.tv_copy:
                if(rebateInfo==null){
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboardManager.setText(rebateInfo.getData().getBaseData().getOrderId());
                } else {
                    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, rebateInfo.getData().getBaseData().getOrderId()));
                }
                ToastUtils.show(this, "已复制");
                break;
            // Same copy flow for the gift code, which is shown in rl_code when a status 4 record
            // delivered a code.
            case R.id.tv_code_copy:
                if(rebateInfo==null){
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboardManager.setText(rebateInfo.getData().getSendMsgData().getCodeMsg());
                } else {
                    android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, rebateInfo.getData().getSendMsgData().getCodeMsg()));
                }
                ToastUtils.show(this, "已复制");
                break;
            // Tracks the click, then opens customer service with a source label, a prompt text,
            // the order id and the account. The nested null check also covers missing data or base
            // data.
            case R.id.btn_help:
                if(rebateInfo==null){
                    return;
                }
                GrowingIO growingIO3 = GrowingIO.getInstance();
                JSONObject jsonObject3 = new JSONObject();
                try {
                    TrackingUtils.putCommonParams(JoinRebateInfoActivity.this, jsonObject3);
                    jsonObject3.put("Buff_apply_number", rebateInfo.getData().getBaseData().getOrderId());
                    jsonObject3.put("Buff_benifit_apply_status", rebateInfo.getData().getBaseData().getHandleStatus());
                    growingIO3.track("apply_record_detail_page_contract_service_clicks",jsonObject3);
                    LogUtils.d("GrowIO","申请记录详情页-联系客服按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(rebateInfo!=null&&rebateInfo.getData()!=null&&rebateInfo.getData().getBaseData()!=null) {
                    ActivityNavigator.openCustomerService(this, "福利申请记录页", "福利申请记录页的订单号和fan账号：", rebateInfo.getData().getBaseData().getOrderId(),
                            rebateInfo.getData().getBaseData().getFanAccount());
                }
                break;
            // Toggles the collapsible section and swaps the arrow icon. If ll_close is INVISIBLE,
            // neither branch matches and nothing changes.
            case R.id.iv_close:
                if(ll_close.getVisibility()==View.VISIBLE) {
                    ll_close.setVisibility(View.GONE);
                    iv_close.setImageResource(R.drawable.ic_collapsible_open);
                }else if(ll_close.getVisibility()==View.GONE) {
                    ll_close.setVisibility(View.VISIBLE);
                    iv_close.setImageResource(R.drawable.ic_collapsible_close);
                }
                break;
        }
    }

    /**
     * Shows presenter messages as a snackbar. Preconditions throws on a null message before
     * anything is displayed.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Starts an activity through ArmsUtils after a null check. It is used for the reapply screen
     * and the login redirect.
     */
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    /**
     * Required by ItemClickListener; list item clicks need no handling on this screen.
     */
    @Override
    public void onItemClick(View view, int pos) {

    }

    /**
     * Ends the screen through finish; called from the title bar's back action.
     */
    public void killMyself() {
        finish();
    }

    /**
     * Renders a loaded record. The follow state is requested first, then a page-view event is
     * tracked, using 0 for the number and status when data is missing. After that, null data
     * returns with nothing rendered and rebateInfo unchanged. Because an award commit reloads
     * through here, the status and list adapters are rebuilt on every call.
     */
    @Override
    public void showApplyInfo(JoinRebateInfoResult result) {
        if (result.getData() != null) {
            mPresenter.checkAttention(result.getData().getBaseData().getClassifygameId());
        }
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        try {
            TrackingUtils.putCommonParams(JoinRebateInfoActivity.this, jsonObject);
            if(result.getData()==null){
                jsonObject.put("Buff_apply_number",0);
                jsonObject.put("Buff_benifit_apply_status", 0);
            }else {
                jsonObject.put("Buff_apply_number",result.getData().getBaseData().getOrderId());
                jsonObject.put("Buff_benifit_apply_status", result.getData().getBaseData().getHandleStatus());
            }
            growingIO.track("apply_record_detail_page_views",jsonObject);
            LogUtils.d("GrowIO","申请记录详情页-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (result.getData() == null) {
            return;
        }
        // Stored before rendering, so click handlers and later callbacks read the same record that
        // is on screen.
        rebateInfo = result;
        // The status strip scrolls horizontally. Its adapter receives the whole status list and
        // the current handle status, which is used to mark progress.
        statusAdapter = new RebateStatusAdapter(this, R.layout.item_rebate_status
                , result.getData().getStatusData(), result.getData().getBaseData().getHandleStatus());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_status.setLayoutManager(layoutManager2);
        rv_status.setAdapter(statusAdapter);
        // Send types 1 to 3 map to fixed labels: in-game mail, credited to the role, and in-game
        // backpack. Type 4 shows the free text from getOrtherSendType. Any other value leaves the
        // label as it was.
        if (result.getData().getWelfareData().getSendType() == 1) {
            tvGiveType.setText("游戏内邮件发放");
        } else if (result.getData().getWelfareData().getSendType() == 2) {
            tvGiveType.setText("游戏内充至具体角色");
        } else if (result.getData().getWelfareData().getSendType() == 3) {
            tvGiveType.setText("游戏内背包领取");
        } else if (result.getData().getWelfareData().getSendType() == 4) {
            tvGiveType.setText(result.getData().getWelfareData().getOrtherSendType());
        }
        // The screenshot section appears only when a URL exists. The image is loaded with plain
        // Glide, without the icon options.
        if(StringUtil.isEmpty(result.getData().getBaseData().getScreenshotUrl())){
            ll_img.setVisibility(View.GONE);
        }else {
            ll_img.setVisibility(View.VISIBLE);
            Glide.with(this).load(result.getData().getBaseData().getScreenshotUrl()).into(iv_upload_img);
        }
        if(StringUtil.isEmpty(result.getData().getBaseData().getPlayerMsg())){
            remark.setVisibility(View.GONE);
            tv_remark.setVisibility(View.GONE);
        }else {
            remark.setVisibility(View.VISIBLE);
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(result.getData().getBaseData().getPlayerMsg());
        }
        // The game icon uses requestOptions. An empty icon URL shows the default image directly
        // instead of going through Glide.
        if(!StringUtil.isEmpty(result.getData().getBaseData().getGameIcon())) {
            Glide.with(this).load(result.getData().getBaseData().getGameIcon())
                    .apply(requestOptions)
                    .into(ivImg);
        }else {
            ivImg.setImageResource(R.drawable.classify_list_default);
        }
        // tvFast marks auto-sent benefits (autoSend 1); any other value hides it.
        if (result.getData().getWelfareData().getAutoSend() == 1) {
            tvFast.setVisibility(View.VISIBLE);
        } else {
            tvFast.setVisibility(View.GONE);
        }
        tv_name.setText(result.getData().getBaseData().getGameName());
        // tvStatus gets the server's status message here, but the handle-status branches below
        // overwrite it for statuses 1 to 7.
        tvStatus.setText(result.getData().getBaseData().getOrderStatusMsg());
        tv_order.setText(result.getData().getBaseData().getOrderId());
        // Template 1 lists all content items through JoinRebateInfoAdapter. Template 2 shows a
        // single block built only from the first content item: minimum recharge and award text.
        // Other template values change neither block.
        if (result.getData().getWelfareData().getActivityTemplate() == 1) {//模版1
            rvList.setLayoutManager(new LinearLayoutManager(this));
            rebateInfoAdapter = new JoinRebateInfoAdapter(this, this, result,result.getData().getWelfareData().getActivityType());
            rvList.setAdapter(rebateInfoAdapter);
            ll_list.setVisibility(View.VISIBLE);
            ll_blank_content.setVisibility(View.GONE);
        }else if(result.getData().getWelfareData().getActivityTemplate() == 2){
            ll_list.setVisibility(View.GONE);
            ll_blank_content.setVisibility(View.VISIBLE);
            tv_low_price.setText("最低充值金额¥"+result.getData().getContentDataList().get(0).getChargeLimit());
            tv_rebate_content.setText(result.getData().getContentDataList().get(0).getAward());
        }
        // The handle status selects the state panel: 1 recharge in progress, 2 waiting for
        // platform review, 3 sent to the game provider for review, 4 delivered, 5 rejected, 6
        // below the minimum, 7 awards must be chosen. Each branch sets the recharge, second status
        // line, code, award picker, message, reselect and tip views, so a reload leaves no stale
        // panel.
        if (result.getData().getBaseData().getHandleStatus() == 1) {//处理中
            tvStatus2.setVisibility(View.VISIBLE);
            rl_code.setVisibility(View.GONE);
            llSelectAward.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);
            mReselectBtn.setVisibility(View.GONE);
            tvStatusTip.setVisibility(View.INVISIBLE);
            ivStatus.setImageResource(R.drawable.icon_rebate_status_ing);
            // The recharge entry is hidden only when there is exactly one tier and it is reached.
            // With more tiers it stays visible so a higher tier can be reached; for example, tiers
            // 100 and 300 with 150 charged keep it shown.
            if (result.getData().getContentDataList().size()==1&&result.getData().getBaseData().getChargeMoney() >=result.getData().getContentDataList().get(0).getChargeLimit()) {
                rlRecharge.setVisibility(View.GONE);
            } else {
                rlRecharge.setVisibility(View.VISIBLE);
            }
            // "Reached" means chargeMoney is at least the first tier's chargeLimit. The headline
            // then names that tier's amount.
            if (result.getData().getBaseData().getChargeMoney() >=result.getData().getContentDataList().get(0).getChargeLimit()) {//已达到充值档位
                tvStatus.setText(Html.fromHtml("您已达到<font color='#FF5F1C'>¥" + result.getData().getContentDataList().get(0).getChargeLimit() + "</font>档"));
                // With a single tier or template 2, the line only says the reward is sent after
                // the activity end time. Otherwise it shows the gap to the second tier: tiers 100
                // and 300 with 150 charged give 300 - 150 = 150. This path reads index 1, so it
                // needs a list with at least two items.
                if (result.getData().getContentDataList().size() == 1||result.getData().getWelfareData().getActivityTemplate() == 2) {
                    tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>" + result.getData().getWelfareData().getActivityEndTime() + "</font>结束后为您发放奖励"));
                }else {
                    tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>" + result.getData().getWelfareData().getActivityEndTime()
                            + "</font>结束，此日期前<font color='#FF5F1C'>继续充值¥" + (result.getData().getContentDataList().get(1).getChargeLimit() - result.getData().getBaseData().getChargeMoney())
                            + "</font>可获更大奖励"));
                }
            } else {//未达到
                tvStatus.setText(Html.fromHtml("您暂未达到充值档位"));
                // Activity type 2, or type 4 with time type 1, has an end date, so the gap to the
                // first tier is shown with that date. Other types show the gap alone; for example,
                // a limit of 100 with 60 charged shows 40.
                if (result.getData().getWelfareData().getActivityType() == 2
                        || (result.getData().getWelfareData().getActivityType() == 4 &&
                        result.getData().getWelfareData().getActivityTimeType() == 1)) {//限时
                    tvStatus2.setText(Html.fromHtml("活动<font color='#141C20'>" + result.getData().getWelfareData().getActivityEndTime()
                            + "</font>结束，此日期前<font color='#FF5F1C'>继续充值¥" + (result.getData().getContentDataList().get(0).getChargeLimit() - result.getData().getBaseData().getChargeMoney()) + "</font>可获奖励"));
                } else {
                    tvStatus2.setText(Html.fromHtml("需<font color='#FF5F1C'>继续充值¥" + (result.getData().getContentDataList().get(0).getChargeLimit() - result.getData().getBaseData().getChargeMoney()) + "</font>可获奖励"));
                }
            }
        } else if (result.getData().getBaseData().getHandleStatus() == 2) {
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus.setText("BUFF平台正在审核，请耐心等待");
            ivStatus.setImageResource(R.drawable.icon_rebate_status_wait);
            rl_code.setVisibility(View.GONE);
            llSelectAward.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);
            mReselectBtn.setVisibility(View.GONE);
            tvStatusTip.setVisibility(View.INVISIBLE);
        } else if (result.getData().getBaseData().getHandleStatus() == 3) {
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus.setText("平台已通过并提交给游戏商审核\n通过后将发放奖励， 请耐心等待");
            ivStatus.setImageResource(R.drawable.icon_rebate_status_wait2);
            rl_code.setVisibility(View.GONE);
            llSelectAward.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);
            tvStatusTip.setVisibility(View.INVISIBLE);
            mReselectBtn.setVisibility(View.GONE);
        } else if (result.getData().getBaseData().getHandleStatus() == 4) {
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            mReselectBtn.setVisibility(View.GONE);
            // The copy button for the code is shown only when showCopy is 1.
            if (result.getData().getSendMsgData().getShowCopy() == 1) {
                tvCodeCopy.setVisibility(View.VISIBLE);
            } else {
                tvCodeCopy.setVisibility(View.GONE);
            }
            // sendStatus 1 means the prize went straight into the game. Any other value shows the
            // gift code in rl_code, where tv_code_copy can copy it.
            if(result.getData().getSendMsgData().getSendStatus() == 1){//已发放
                tvStatus.setText("奖品已在游戏内发放，请及时查看");
                rl_code.setVisibility(View.GONE);
            }else {//已发放礼包码
                tvStatus.setText("已为您发放礼包码，需在游戏中兑换");
                rl_code.setVisibility(View.VISIBLE);
                tvCode.setText(result.getData().getSendMsgData().getCodeMsg());
            }
            // The tip line is visible only for auto-sent benefits.
            if (result.getData().getWelfareData().getAutoSend() == 1) {
                tvStatusTip.setVisibility(View.VISIBLE);
            } else {
                tvStatusTip.setVisibility(View.INVISIBLE);
            }
            ivStatus.setImageResource(R.drawable.icon_rebate_status_complete);
            llSelectAward.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);
        } else if (result.getData().getBaseData().getHandleStatus() == 5) {
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus.setText("不好意思，您的申请未能通过");
            mReselectBtn.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.drawable.icon_rebate_status_err);
            rl_code.setVisibility(View.GONE);
            llSelectAward.setVisibility(View.GONE);
            // The message panel shows the error text from sendMsgData. In the shown code, the
            // reselect button is made visible only in this state.
            rlMsg.setVisibility(View.VISIBLE);
            tvStatusTip.setVisibility(View.INVISIBLE);
            tv_msg.setText(result.getData().getSendMsgData().getErrorMsg());
        } else if (result.getData().getBaseData().getHandleStatus() == 6) {
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            // Shows the first tier's limit as the unmet threshold and also hides the content list,
            // unlike the other states.
            tvStatus.setText(Html.fromHtml("不好意思，您未达到最低充值门槛<font color='#FF5F1C'>¥" +result.getData().getContentDataList().get(0).getChargeLimit() + "</font>"));
            ivStatus.setImageResource(R.drawable.icon_rebate_status_not);
            rl_code.setVisibility(View.GONE);
            mReselectBtn.setVisibility(View.GONE);
            llSelectAward.setVisibility(View.GONE);
            rlMsg.setVisibility(View.GONE);
            tvStatusTip.setVisibility(View.INVISIBLE);
            ll_list.setVisibility(View.GONE);
        } else if (result.getData().getBaseData().getHandleStatus() == 7) {
            rlRecharge.setVisibility(View.GONE);
            tvStatus2.setVisibility(View.GONE);
            tvStatus.setText("选择奖品后，我们才能尽快发放奖励");
            ivStatus.setImageResource(R.drawable.icon_rebate_status_select);
            rl_code.setVisibility(View.GONE);
            mReselectBtn.setVisibility(View.GONE);
            llSelectAward.setVisibility(View.VISIBLE);
            rlMsg.setVisibility(View.GONE);
            tvStatusTip.setVisibility(View.INVISIBLE);
            // Builds the award picker from the whole result, with this activity as its selection
            // listener. The commit bar starts disabled and asks for choiceNum picks: 5 choices
            // with choiceNum 2 show "5选2" and "还需选择 2".
            awardAdapter = new SelectAwardAdapter(this, result,JoinRebateInfoActivity.this);
            rvAward.setLayoutManager(new LinearLayoutManager(this));
            rvAward.setAdapter(awardAdapter);
            tvSelectNum.setText(result.getData().getContentDataList().get(0).getChoiceAward().size() + "选" + result.getData().getContentDataList().get(0).getChoiceNum());
            tvCommit.setText("还需选择");
            tvCommitNum.setText(""+result.getData().getContentDataList().get(0).getChoiceNum());
            tvCommitNum.setVisibility(View.VISIBLE);
            tvCommitEnd.setVisibility(View.VISIBLE);
            llCommit.setEnabled(false);
        }
        // The account label changes for platforms 6 and 7. Other platforms keep the layout's
        // label.
        if(result.getData().getBaseData().getPlatformId()==6){
            Account.setText("游戏Fan账号");
        }else if(result.getData().getBaseData().getPlatformId()==7){
            Account.setText("游戏鲸账号");
        }
        // chargeMoney is turned into a string and parsed as a float, so ConvertUtils can format it
        // whatever numeric type the getter returns. An amount of 150 displays as "¥" followed by
        // the formatted value.
        String price = ConvertUtils.FloatToString(Float.parseFloat(result.getData().getBaseData().getChargeMoney()+""));
        // The open-server row appears only when a time is given. It is not hidden here, so a
        // reload keeps any earlier VISIBLE state.
        if(!StringUtil.isEmpty(result.getData().getBaseData().getOpenserverTime())) {
            ll_open_server.setVisibility(View.VISIBLE);
            tv_open_server_time.setText(result.getData().getBaseData().getOpenserverTime());
        }
        tvPrice.setText("¥"+price );
        tvTitle.setText(result.getData().getWelfareData().getTitle());
        tvGiveTime.setText(result.getData().getWelfareData().getSendTime());
        tvCommitTime.setText(result.getData().getBaseData().getCommitTime());
        tvAccount.setText(result.getData().getBaseData().getFanAccount());
        tvArea.setText(result.getData().getBaseData().getServer());
        tvRole.setText(result.getData().getBaseData().getRole());
        // Both time rows get the same text, chosen by activity type. Types 1 and 5 use the join
        // time; type 3 uses the start time plus "开始"; type 2 uses the start–end range. Type 4
        // shows the start for time type 0 or the range for time type 1. Other values leave the
        // rows unchanged.
        if (result.getData().getWelfareData().getActivityType() == 1||result.getData().getWelfareData().getActivityType() == 5) {
                tvJoinTime.setText(result.getData().getBaseData().getJoinActivityTime());
                tvTime.setText(result.getData().getBaseData().getJoinActivityTime());
        } else if (result.getData().getWelfareData().getActivityType() == 3) {
            tvJoinTime.setText(result.getData().getWelfareData().getActivityTime() + "开始");
            tvTime.setText(result.getData().getWelfareData().getActivityTime() + "开始");
        } else if (result.getData().getWelfareData().getActivityType() == 2) {
            tvJoinTime.setText(result.getData().getWelfareData().getActivityTime() + " - " +
                    result.getData().getWelfareData().getActivityEndTime());
            tvTime.setText(result.getData().getWelfareData().getActivityTime() + " - " +
                    result.getData().getWelfareData().getActivityEndTime());
        }else if(result.getData().getWelfareData().getActivityType()==4){
            if(result.getData().getWelfareData().getActivityTimeType()==0){
                tvJoinTime.setText(result.getData().getWelfareData().getActivityTime() + "开始");
                tvTime.setText(result.getData().getWelfareData().getActivityTime() + "开始");
            }else if(result.getData().getWelfareData().getActivityTimeType()==1){
                tvJoinTime.setText(result.getData().getWelfareData().getActivityTime() + " - " +
                        result.getData().getWelfareData().getActivityEndTime());
                tvTime.setText(result.getData().getWelfareData().getActivityTime() + " - " +
                        result.getData().getWelfareData().getActivityEndTime());
            }
        }
    }

    /**
     * After a commit, shows the server message if there is one and reloads the record. The reload
     * re-renders the page with the new handle status and rebuilds the picker.
     */
    @Override
    public void onCommitAwardResult(BaseResult result) {
        if(result!=null){
            ToastUtils.show(getApplicationContext(),result.getMessage());
        }
        mPresenter.getApplyInfo(recordId,classifyGameId);
    }

    /**
     * Code 0 allows a reapply: it opens CommitRebateActivity prefilled from rebateInfo with
     * isApplyAgain 1 and scheme false. Any other code shows the server message. rebateInfo is set
     * here, since the check is sent only from a click guarded on it.
     */
    @Override
    public void onReapplyResult(BaseResult result) {
        if (result.getCode()==0){
            Intent intent = new Intent(this, CommitRebateActivity.class);
            intent.putExtra("classifygameId",classifyGameId);
            intent.putExtra("account",rebateInfo.getData().getBaseData().getFanAccount());
            intent.putExtra("type",rebateInfo.getData().getWelfareData().getActivityType());
            intent.putExtra("welfareId",rebateInfo.getData().getWelfareData().getConnectActivityId());
            intent.putExtra("time",rebateInfo.getData().getWelfareData().getActivityTime());
            intent.putExtra("end_time",rebateInfo.getData().getWelfareData().getActivityEndTime());
            intent.putExtra("title",rebateInfo.getData().getWelfareData().getTitle());
            intent.putExtra("icon",rebateInfo.getData().getBaseData().getGameIcon());
            intent.putExtra("isApplyAgain",1);
            intent.putExtra("remark",rebateInfo.getData().getBaseData().getPlayerRemark());
            intent.putExtra("activityTimeType",rebateInfo.getData().getWelfareData().getActivityTimeType());
            intent.putExtra("game_name",rebateInfo.getData().getBaseData().getGameName());
            intent.putExtra("scheme",false);
            intent.putExtra("gameId",rebateInfo.getData().getBaseData().getPfgameId());
            launchActivity(intent);
        }else {
            ToastUtils.show(this,result.getMessage());
        }

    }

    /**
     * Code 0 opens RechargeActivity with sourceType 7 and a RechargeInfoEntity for this game,
     * whose platformId is fixed at 6. A toast asks the user to spend the recharge in game, naming
     * the activity end time when one exists. Other codes only show the server message.
     */
    @Override
    public void onRechargeResult(BaseResult result) {
        if(result.getCode()==0) {
            Intent intent = new Intent(this, RechargeActivity.class);
            intent.putExtra("sourceType", 7);
            Bundle bundle = new Bundle();
            RechargeInfoEntity rechargeInfo = new RechargeInfoEntity();
            rechargeInfo.setPfgameId(rebateInfo.getData().getBaseData().getPfgameId());
            rechargeInfo.setPlatformId(6);
            rechargeInfo.setGameicon(rebateInfo.getData().getBaseData().getGameIcon());
            rechargeInfo.setGamename(rebateInfo.getData().getBaseData().getGameName());
            bundle.putSerializable("recharge_info", rechargeInfo);
            bundle.putString("account", rebateInfo.getData().getBaseData().getFanAccount());
            intent.putExtras(bundle);
            if (StringUtil.isEmpty(rebateInfo.getData().getWelfareData().getActivityEndTime())) {
                ToastUtils.show(this, "充值后请在游戏内完成消费");
            } else {
                ToastUtils.show(this, "充值后请" + rebateInfo.getData().getWelfareData().getActivityEndTime() + "前在游戏内完成消费");
            }
            startActivity(intent);
        }else {
            ToastUtils.show(this,result.getMessage());
        }
    }

    //申请页面获取是否被关注
    @Override
    public void onAttentionState(BaseIntResult result) {
        attentionState = result.getData();
        if (result.getData() == 1) {
            ll_attention.setVisibility(View.GONE);
        } else {
            tv_attention.setText("+ 关注");
            tv_attention.setTextColor(0xffff5f1c);
            tv_attention.setBackgroundResource(R.drawable.bg_round_2_orange2);
        }
    }

    //取消关注
    @Override
    public void onCancelAttentionResult(BaseResult result) {
        if(result.getCode()==0){
            attentionState = 0;
            tv_attention.setText("+ 关注");
            tv_attention.setTextColor(0xff372805);
            tv_attention.setBackgroundResource(R.drawable.bg_round_2_orange2);
        }
    }

    //关注
    @Override
    public void onAttentionResult(BaseResult result) {
        if(result.getCode()==0) {
            if(PreferencesUtils.getBoolean(this, "first_attention", true)) {
                PreferencesUtils.putBoolean(this, "first_attention", false);
                AttentionGuide.show(this,()->showPermissionTipIfNeeded());
            }else {
                // The permission tip shows only when notifications are off and
                // BuffApplication.isDebug is false. The flag is set to true before showing, so
                // further follows skip the tip while it stays true.
                if (!PermissionUtils.isNotificationEnabled(this)) {
                    if(!BuffApplication.isDebug) {
                        BuffApplication.isDebug = true;
                        showPermissionTip();
                    }
                }
            }
            attentionState = 1;
            tv_attention.setText("已关注");
            tv_attention.setTextColor(0xff8a8a8f);
            tv_attention.setBackgroundResource(R.drawable.btn_round_2_gray);
        }else {
            ToastUtils.show(this,result.getMessage());
        }
    }

    /**
     * Same check as the non-first-follow path, run as the AttentionGuide callback once the guide
     * is done.
     */
    private void showPermissionTipIfNeeded(){
        if (!PermissionUtils.isNotificationEnabled(this)) {
            if(!BuffApplication.isDebug) {
                BuffApplication.isDebug = true;
                showPermissionTip();
            }
        }
    }

    /**
     * Posts "login_out" on EventBus under the tag "login_out", clears the login through
     * AppParamsUtils, shows a notice and opens MainActivity. This screen itself is not finished
     * here.
     */
    @Override
    public void onLoginInvalid() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(JoinRebateInfoActivity.this, "您的登录信息已失效，请重新登录!");
        Intent intent = new Intent(JoinRebateInfoActivity.this, MainActivity.class);
        launchActivity(intent);
    }

    /**
     * Current picks reported by SelectAwardAdapter, mapping Integer keys to award strings. It is
     * null until the first selection change.
     */
    Map<Integer, String> selectedAwards;
    @Override
    public void onSelectionChanged(Map<Integer, String> selectedAwards) {
        this.selectedAwards = selectedAwards;
        if (selectedAwards.size() < rebateInfo.getData().getContentDataList().get(0).getChoiceNum()) {
            tvCommit.setText("还需选择");
            tvCommitNum.setText(""+(rebateInfo.getData().getContentDataList().get(0).getChoiceNum() - selectedAwards.size()));
            tvCommitNum.setVisibility(View.VISIBLE);
            tvCommitEnd.setVisibility(View.VISIBLE);
            llCommit.setEnabled(false);
        } else if (selectedAwards.size() == rebateInfo.getData().getContentDataList().get(0).getChoiceNum()) {
            tvCommit.setText("提交");
            tvCommitNum.setVisibility(View.GONE);
            tvCommitEnd.setVisibility(View.GONE);
            llCommit.setEnabled(true);
        }
    }

    /**
     * The popup view and window are created on first use and reused by later calls.
     */
    View popView;
    PopupWindow popupWindow;
    /**
     * Shows the notification-permission popup centered over the title bar. The close buttons are
     * rebound on every call, and the text button opens notification settings before dismissing.
     * The window is dimmed to 0.5 alpha while the popup shows.
     */
    public void showPermissionTip() {
        if (popView == null) {
            popView = LayoutInflater.from(this).inflate(R.layout.pop_message_permission_tip, null);
        }
        TextView btn_close = (TextView) popView.findViewById(R.id.btn_close);
        ImageView ivClose = popView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.openNotificationSettings(JoinRebateInfoActivity.this);
                popupWindow.dismiss();
            }
        });
        WindowAlphaUtils.setBackgroundAlpha(JoinRebateInfoActivity.this,0.5f);
        if (null != popupWindow) {
            popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        } else {
            // Width is 88% of the window width; a width of 1080 px gives (int) 950.4 = 950. The
            // popup is focusable, and outside touches do not dismiss it.
            popupWindow = new PopupWindow(popView, (int) (ScreenTools.getWindowsWidth(JoinRebateInfoActivity.this) * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            popupWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        }
        // Set after showing; it restores the window alpha to 1 on any dismiss, whether through the
        // close icon or the settings button.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(JoinRebateInfoActivity.this,1f);
            }
        });
    }

}
