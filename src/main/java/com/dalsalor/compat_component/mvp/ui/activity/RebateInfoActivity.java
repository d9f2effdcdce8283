/*
 * Shows the detail screen for one rebate offer. initData reads the game id, welfare id, type and
 * apply-result id from the launching Intent and sets up the title bar and list. onResume then asks
 * the presenter to load the details whenever both ids are nonzero. The presenter answers through
 * showRebateInfo, which stores the result in rebateInfo and lays out the views by template,
 * activity type and time type. The click handler, the share button and share() all read that
 * stored result afterwards, so they do nothing useful until it has arrived.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import com.jess.arms.utils.Preconditions;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.buff.app.utils.ShareHelper;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;
import app.contract.RebateInfoView;
import com.dalsalor.compat_component.mvp.model.entity.RebateInfoResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.model.RebateInfoModel;
import com.dalsalor.compat_component.mvp.presenter.RebateInfoPresenter;
import com.dalsalor.buff.mvp.ui.adapter.RebateInfoAdapter;
import com.dalsalor.buff.mvp.ui.view.FloatTipManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The Butter Knife bindings below are filled from activity_rebate_info. Every view that
 * showRebateInfo touches must exist in that layout.
 */
public class RebateInfoActivity extends BuffBaseActivity<RebateInfoPresenter> implements RebateInfoView{


      @BindView(R.id.titleLayout)
      TitleLayout titleLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rebate_type)
    TextView tvRebateType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_bottom)
    RelativeLayout mCommitLayout;
    /** The apply button the current layout's binding holds. */
    TextView btn_join;
    @BindView(R.id.sv_content)
    ObservableScrollView sv_content;

    @BindView(R.id.rl_apply_record)
    RelativeLayout rl_apply_record;
    @BindView(R.id.tv_apply_num)
    TextView tvApplyNum;
    @BindView(R.id.v_line)
    View v_line;

    RebateInfoAdapter rebateAdapter;


    @BindView(R.id.tv_game_name)
    TextView tv_game_name;

    /**
     * Comes from the "type" extra. A nonzero value hides the bottom apply bar in initData, until
     * showRebateInfo decides again from canJoin.
     */
    int rebateType = 0;
    /**
     * Comes from the "applyResultId" extra and is only passed through to loadRebateInfo.
     */
    int applyResultId = 0;

    @BindView(R.id.tv_give_type)
    TextView tvGiveType;

    @BindView(R.id.tv_img_tag)
    TextView tv_img_tag;
    @BindView(R.id.tv_give_time)
    TextView tvGiveTime;//发放时间

    @BindView(R.id.tv_intro)
    TextView tvIntro;


    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_rebate_content)
    TextView tv_rebate_content;

    @BindView(R.id.open_server)
    TextView open_server;

    @BindView(R.id.tv_open_server)
    TextView tv_open_server;

    @BindView(R.id.ll_rebate_default)
    LinearLayout ll_rebate_default;

    /**
     * Holds the last result delivered to showRebateInfo. It stays null until the first load
     * finishes, which is why the click paths check it first.
     */
    RebateInfoResult rebateInfo;
    /**
     * Defaults to 0 when the extra is missing. A zero here or in classifyGameId stops onResume
     * from loading anything.
     */
    int welfareId;

    int classifyGameId;//游戏
    final ShareHelper shareHelper = new ShareHelper();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The activity passes itself as the view, so the presenter's results come back into
        // showRebateInfo and the other RebateInfoView methods.
        mPresenter = new RebateInfoPresenter(new RebateInfoModel(appComponent.repositoryManager()), this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after initData has read the ids, and it runs again every time the screen
        // returns to the foreground. The details are therefore fetched again, for example after a
        // screen launched from here closes.
        if(classifyGameId!=0&&welfareId!=0)
            mPresenter.loadRebateInfo(classifyGameId, welfareId,applyResultId);

    }

    /**
     * Keeps the last extra text given to share(), stored as "" instead of null.
     */
    private String extraInfo = "";
    /**
     * Precondition: rebateInfo and its getData() must be non-null. Both the log lines and the
     * share call dereference them without a check.
     */
    public void share(String result1) {
        // A null or empty result becomes "", so share always receives a non-null extra string.
        extraInfo = TextUtils.isEmpty(result1) ? "" : result1;
        LogUtils.e(TAG,"result.getData().getGameName()"+rebateInfo.getData().getGameName()) ;
        LogUtils.e(TAG,"result.getData().getGameIcon()"+rebateInfo.getData().getGameIcon()) ;
        // Passes the game name, a fixed invitation sentence, the game icon, the extra text, a
        // fixed "3", the invite_code saved in preferences, both ids and a trailing 0.
        shareHelper.share(this, titleLayout, (BasePresenter) mPresenter,rebateInfo.getData().getGameName(),
                "送你一份超大福利，一起来玩吧！",rebateInfo.getData().getGameIcon(), extraInfo, "3", PreferencesUtils.getString(BuffApplication.getApplication(), "invite_code"),classifyGameId,welfareId,0);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        Intent intent = getIntent();
        // The key is spelled "classifygameId", with a lowercase g. The same spelling is used for
        // the extras this screen sends in onViewClicked.
        classifyGameId = intent.getIntExtra("classifygameId",0);
        rebateType = intent.getIntExtra("type",0);
        applyResultId = intent.getIntExtra("applyResultId",0);
        welfareId = intent.getIntExtra("welfareId",0);

        titleLayout.setTitleText("福利详情");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {                 //设置自定义toolbar
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight1() {
                //分享
                if(mPresenter==null)return;
                if(!AppParamsUtils.isLogin()){
                    Intent intent = new Intent(RebateInfoActivity.this,LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if(rebateInfo==null)return;
                if(rebateInfo.getData()==null)return;
                // Only asks the presenter to submit, with the fixed arguments "0" and "3". Nothing
                // is shared directly at this point.
                mPresenter.submitRebateInfo("0", "3", classifyGameId, welfareId);
            }

            @Override
            public void onClickRight2() {

            }
        });

        rebateAdapter = new RebateInfoAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(rebateAdapter);

        // Sets the first visibility of the apply bar. showRebateInfo overrides it from canJoin
        // once data arrives.
        if(rebateType!=0){
            mCommitLayout.setVisibility(View.GONE);
        }else{
            mCommitLayout.setVisibility(View.VISIBLE);
        }

        FloatTipManager.getInstance(this).show();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rebate_info;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void showRebateInfo(RebateInfoResult result) {
        rebateInfo = result;

        GrowingIO gio = GrowingIO.getInstance();
        JSONObject attrsObject = new JSONObject();
        TrackingHelper.addCommonProperties(this,attrsObject);
        try {
            attrsObject.put("Buff_welfareId", welfareId);
            // Only JSONException is caught here, so a null getData() would throw out of this
            // method.
            attrsObject.put("Buff_game_id", result.getData().getPfgameId());
            attrsObject.put("Buff_platfromId", result.getData().getPlatformid());
            attrsObject.put("Buff_game_name", result.getData().getGameName());
            gio.track("welfara_page_views", attrsObject);
            LogUtils.d("GrowIO", "福利详情页浏览量" + result.getData().getGameName() +"   "+ result.getData().getPfgameId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An expired offer (overDate 1) swaps the content for the empty view and returns.
        // Everything below is skipped, including the share icon, so that icon only appears for
        // live offers.
        if(result.getData().getOverDate()==1){
            sv_content.setVisibility(View.GONE);
            mCommitLayout.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }

        if (result.getData().getAutoSend() == 1) {
            tv_img_tag.setVisibility(View.VISIBLE);
        } else {
            tv_img_tag.setVisibility(View.GONE);
        }

        tv_game_name.setText(result.getData().getGameName());
        // Shows the share icon with an empty label once valid data is present.
        titleLayout.setRight1Style(R.drawable.ic_share_black,"");
        tvGiveTime.setText(result.getData().getSendTime());
        Glide.with(this).load(result.getData().getGameIcon()).into(ivImg);

        //发放类型
        if (result.getData().getSendType() == 1) {
            tvGiveType.setText("游戏内邮件发放");
        } else if (result.getData().getSendType() == 2) {
            tvGiveType.setText("游戏内充至具体角色");
        } else if (result.getData().getSendType() == 3) {
            tvGiveType.setText("游戏内背包领取");
        } else if (result.getData().getSendType() == 4) {
                tvGiveType.setText(result.getData().getOrtherSendType());
        }
        //备注
        if (StringUtil.isEmpty(result.getData().getSpecialRemark()))
        {
            intro.setVisibility(View.GONE); //备注
            tvIntro.setVisibility(View.GONE); //备注内容
        } else {
            intro.setVisibility(View.VISIBLE); //备注
            tvIntro.setVisibility(View.VISIBLE); //备注内容

            tvIntro.setText(result.getData().getSpecialRemark());
        }
        tvName.setText(result.getData().getTitle());

        // Template 1 shows the rebate tier list. Types 1 and 5 are single-day recharge. With time
        // type 0 the text is the start time plus "pick any day from"; with time type 1 it is
        // "start - end" plus "pick any day in between". Type 2 with start A and end B shows "A -
        // B". Types 3 and 4 count recharges over the whole activity.
        if(result.getData().getActivityTemplate()==1){
            if(result.getData().getActivityType()==1||result.getData().getActivityType()==5){
                tvRebateType.setText("单日充值");
                if(result.getData().getActivityTimeType()==0){ //永久
                    tvTime.setText(result.getData().getActivityTime()+"  起任选一天");
                }else if(result.getData().getActivityTimeType()==1){//间隔
                    tvTime.setText(result.getData().getActivityTime()+" - "+result.getData().getActivityEndTime()+"  期间任选一天");
                }
            } else if (result.getData().getActivityType() == 2) {
                tvRebateType.setText("活动期内充值");
                tvTime.setText(result.getData().getActivityTime() + " - " + result.getData().getActivityEndTime());
            } else if (result.getData().getActivityType() == 3) {
                tvRebateType.setText("活动期内充值");
                tvTime.setText(result.getData().getActivityTime()+"  开始");
            }else if(result.getData().getActivityType()==4){
                if(result.getData().getActivityTimeType()==0){ //永久
                    tvRebateType.setText("活动期内充值");
                    tvTime.setText(result.getData().getActivityTime()+"  开始");
                }else if(result.getData().getActivityTimeType()==1){//间隔
                    tvRebateType.setText("活动期内充值");
                    tvTime.setText(result.getData().getActivityTime()+" - "+result.getData().getActivityEndTime());
                }
            }

            //充值返利
            rebateAdapter.setResult(result);
            ll_rebate_default.setVisibility(View.VISIBLE);
            tv_rebate_content.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
        } else if(result.getData().getActivityTemplate()==2){

            ll_rebate_default.setVisibility(View.GONE);
            tv_rebate_content.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);

            tv_price.setText("¥"+result.getData().getEmptyActivityContent().getMoney());
            tv_rebate_content.setText(result.getData().getEmptyActivityContent().getContent());

            // The time text follows the same rules as template 1. tvRebateType is not set on this
            // branch, so it keeps its layout text.
            if(result.getData().getActivityType()==1||result.getData().getActivityType()==5){ //单日充值
                if(result.getData().getActivityTimeType()==0){ //永久
                    tvTime.setText(result.getData().getActivityTime()+"  起任选一天");
                }else if(result.getData().getActivityTimeType()==1){//间隔
                    tvTime.setText(result.getData().getActivityTime()+" - "+result.getData().getActivityEndTime()+"  期间任选一天");
                }
            } else if (result.getData().getActivityType() == 2) {
                tvTime.setText(result.getData().getActivityTime() + " - " + result.getData().getActivityEndTime());
            } else if (result.getData().getActivityType() == 3) {
                tvTime.setText(result.getData().getActivityTime()+"  开始");
            }else if(result.getData().getActivityType()==4){

                if(result.getData().getActivityTimeType()==0){ //永久
                    tvTime.setText(result.getData().getActivityTime()+"  开始");
                }else if(result.getData().getActivityTimeType()==1){//间隔
                    tvTime.setText(result.getData().getActivityTime()+" - "+result.getData().getActivityEndTime());
                }
            }

        }

        // Awards waiting for a choice take priority over the plain record count. With
        // waitChoiceAwardSize 2 the row reads "有2条申请待选择奖品 >>". With 0 waiting and listSize 3 it
        // shows the progress hint. With neither, or no applayList at all, the row is hidden and
        // the divider is shown.
        if(result.getData().getApplayList()!=null&&
                result.getData().getApplayList().getWaitChoiceAwardSize() >0){
            tvApplyNum.setText("有" + result.getData().getApplayList().getWaitChoiceAwardSize()+ "条申请待选择奖品 >>");
        }else if(result.getData().getApplayList()!=null&&
                result.getData().getApplayList().getListSize() >0){
            tvApplyNum.setText("点此可查看申请记录处理进度 >>");
        }else{
            rl_apply_record.setVisibility(View.GONE);
            v_line.setVisibility(View.VISIBLE);
        }

        // canJoin decides the apply bar here, overriding what initData set from rebateType.
        if(result.getData().getCanJoin() == 1){
            mCommitLayout.setVisibility(View.VISIBLE);
        }else{
            mCommitLayout.setVisibility(View.GONE);
        }

        // Open-server type 0 hides both the label and the message. Any other value shows
        // openserverMsg.
        if(result.getData().getOpenserverType()==0){ //不开服
            tv_open_server.setVisibility(View.GONE);
            open_server.setVisibility(View.GONE);
        }else{
            tv_open_server.setVisibility(View.VISIBLE);
            open_server.setVisibility(View.VISIBLE);
            tv_open_server.setText(result.getData().getOpenserverMsg());
        }

    }

    @Override
    public void hideLoading() {

        // Despite its name, this method ends the session. It posts the "login_out" tag on
        // EventBus, clears the login through AppParamsUtils, shows an expiry toast and opens
        // MainActivity.
        EventBus.getDefault().post("login_out","login_out");
        //toast
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");

        launchActivity(new Intent(this, MainActivity.class));

    }

    @OnClick({R.id.btn_join,R.id.tv_empty,R.id.tv_apply_num,R.id.iv_close})
    public void onViewClicked(View view) {
        // Every id in @OnClick has its own case. Any other id falls through the switch and nothing
        // happens.
        switch (view.getId()) {
            // Closing the record row gives the same state as having no records: the row is hidden
            // and the divider is shown.
            case R.id.iv_close:
                rl_apply_record.setVisibility(View.GONE);
                v_line.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_apply_num:
                // Routing rule: more than one waiting award opens the list with select=1, and
                // exactly one opens that application's detail. With none waiting, more than one
                // record opens the plain list and exactly one opens its detail. With 0 records
                // nothing happens.
                if(this.rebateInfo!=null&&this.rebateInfo.getData()!=null&&this.rebateInfo.getData().getApplayList()!=null){
                    if(this.rebateInfo.getData().getApplayList().getWaitChoiceAwardSize()>0){
                        if(this.rebateInfo.getData().getApplayList().getWaitChoiceAwardSize()>1){
                            Intent intent = new Intent(this, RebateListActivity.class);
                            intent.putExtra("select",1);
                            launchActivity(intent);
                        }else{
                            Intent intent = new Intent(this, JoinRebateInfoActivity.class);
                            intent.putExtra("id", this.rebateInfo.getData().getApplayList().getApplyResultId());
                            intent.putExtra("classifygameId", this.rebateInfo.getData().getApplayList().getClassifygameId());
                            launchActivity(intent);
                        }
                    }else if(this.rebateInfo.getData().getApplayList().getListSize() >0){

                        if(this.rebateInfo.getData().getApplayList().getListSize()>1){
                            Intent intent = new Intent(this, RebateListActivity.class);
                            launchActivity(intent);
                        }else{
                            Intent intent = new Intent(this, JoinRebateInfoActivity.class);
                            intent.putExtra("id", this.rebateInfo.getData().getApplayList().getApplyResultId());
                            intent.putExtra("classifygameId", this.rebateInfo.getData().getApplayList().getClassifygameId());
                            launchActivity(intent);
                        }
                    }

                }
                break;
            case R.id.btn_join:

                //参与
                if(rebateInfo==null)return;
                if(rebateInfo.getData()==null)return;


                GrowingIO gio = GrowingIO.getInstance();
                JSONObject attrsObject1 = new JSONObject();
                TrackingHelper.addCommonProperties(this,attrsObject1);
                try {
                    attrsObject1.put("Buff_welfareId", welfareId);
                    attrsObject1.put("Buff_game_id", rebateInfo.getData().getPfgameId());
                    attrsObject1.put("Buff_platfromId", rebateInfo.getData().getPlatformid());
                    attrsObject1.put("Buff_game_name",rebateInfo. getData().getGameName());
                    gio.track("welfare_apply_btn_clicks", attrsObject1);
                    LogUtils.d("GrowIO", "福利详情页-申请按钮-点击数" + rebateInfo.getData().getGameName() +"   "+ rebateInfo.getData().getPfgameId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Hands the commit screen everything it needs to show the offer: the ids, the
                // activity type and time range, the title and icon, the player remark and the time
                // type. isApplyAgain is 0 and scheme is false.
                Intent intent1= new Intent(this,CommitRebateActivity.class);
                intent1.putExtra("classifygameId",classifyGameId);
                intent1.putExtra("type",rebateInfo.getData().getActivityType());
                intent1.putExtra("time",rebateInfo.getData().getActivityTime());
                intent1.putExtra("end_time",rebateInfo.getData().getActivityEndTime());
                intent1.putExtra("title",rebateInfo.getData().getTitle());
                intent1.putExtra("icon",rebateInfo.getData().getGameIcon());
                intent1.putExtra("welfareId",welfareId);
                intent1.putExtra("isApplyAgain",0);
                intent1.putExtra("remark",rebateInfo.getData().getPlayerRemark());
                intent1.putExtra("activityTimeType", rebateInfo.getData().getActivityTimeType());
                intent1.putExtra("game_name", rebateInfo.getData().getGameName());

                intent1.putExtra("scheme",false);
                intent1.putExtra("gameId", rebateInfo.getData().getPfgameId());

                launchActivity(intent1);
                break;
            // tv_empty belongs to the expired view. It opens the game's info page with platformId
            // 0 and closes this screen, so going back does not return to the expired offer.
            case R.id.tv_empty:{
                Intent intent= new Intent(this, GameInfoActivity.class);
                intent.putExtra("gameId", classifyGameId);
                intent.putExtra("platformId", 0);
                startActivity(intent);
                finish();
                break;}
        }
    }

    @Override
    public void onBackPressed() {
        // The base class runs first. After that, the screen finishes if a MainActivity is already
        // alive; otherwise it starts MainActivity by class name and then finishes, so the user
        // still lands on the main screen.
        super.onBackPressed();
        if(AppParamsUtils.isExistMainActivity(this,"com.dalsalor.buff.mvp.ui.activity.MainActivity")){
            finish();
        }else {
            Intent intent = new Intent();
            intent.setClassName(this,"com.dalsalor.buff.mvp.ui.activity.MainActivity");
            startActivity(intent);
            finish();
        }
    }


    /**
     * Runs on the main thread for events posted with the tag "login_finish" and closes this
     * screen.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "login_finish")
    public void noLogin(String event){

        finish();

    }

}
