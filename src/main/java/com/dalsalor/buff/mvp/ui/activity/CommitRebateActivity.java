/*
 * Runs a rebate application form. It loads the activity rules through aK, lets the user fill in an
 * account, server, role, optional remark, screenshot and dates, checks each step through aK, and
 * submits the application. Editing the account field starts a 3-second debounced account lookup.
 * Its result selects an account directly or through a popup, and choosing an account or date (once
 * an account is set) starts a price check whose result sets canApply. The submit button is enabled
 * only when the three text fields are filled, canApply is true and, for open-server type 1, an
 * open-server date exists. Submitting passes through a confirm dialog, an apply-info check and an
 * optional tip popup before the submit call; a successful commit stores account, server and role
 * per classifyGameId so later visits can prefill them.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponent;
import com.dalsalor.buff.di.module.ActivityModule;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RebateContract;
import com.dalsalor.buff.mvp.model.entity.CheckApplyInfoResult;
import com.dalsalor.buff.mvp.model.entity.CheckOpenServerTimeResult;
import com.dalsalor.buff.mvp.model.entity.CheckPriceResult;
import com.dalsalor.buff.mvp.model.entity.CommitRebateResult;
import com.dalsalor.buff.mvp.model.entity.RebateInfoResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.buff.mvp.model.entity.WelfareAccountResult;
import com.dalsalor.buff.mvp.presenter.CommitRebatePresenter;
import com.dalsalor.buff.mvp.ui.adapter.AccountAdapter;
import com.dalsalor.buff.mvp.ui.dialog.RebateConfirmDialog;
import com.dalsalor.buff.mvp.ui.view.FloatTipManager;
import com.dalsalor.common.db.dao.CommitRebateDao;
import com.dalsalor.common.db.entity.CommitRebate;
import com.dalsalor.common.db.manager.CommitRebateManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.SoftKeyBoardListener;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jess.arms.a.a.a_2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Keeps all form state in fields that the RebateView callbacks below read and write. Most
 * callbacks expect onRebateInfo to have already stored rebateInfo, activityType and the
 * date-picker bounds.
 */
public class CommitRebateActivity extends BuffBaseActivity<CommitRebatePresenter> implements RebateContract.RebateView {

    @BindView(R.id.tl_title)
    TitleLayout mTitleLayout;
    @BindView(R.id.iv_game_icon)
    ImageView mGameIconImg;
    @BindView(R.id.tv_game_name)
    TextView mGameNameTv;
    @BindView(R.id.tv_rebate_time)
    TextView mRebateTimeTv;
    @BindView(R.id.et_game_account)
    EditText mAccountEt;
    @BindView(R.id.tv_game_account_tips)
    TextView mAccountTipsTv;
    @BindView(R.id.btn_rebate_commit)
    TextView mRebateCommitTv;
    @BindView(R.id.et_game_service)
    EditText mServiceEt;
    @BindView(R.id.et_game_role_name)
    EditText mRoleNameEt;
    @BindView(R.id.tv_game_account_tips2)
    TextView mAccountTips2Tv;
    @BindView(R.id.iv_edit_time)
    ImageView mEditTimeImg;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.tv_fast)
    TextView tv_fast;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Spinner played on iv_loading while an account lookup runs; onAccountsLoaded and
     * onAccountCheckFailed clear it.
     */
    Animation loadingAnimation;

    /**
     * Chooses the date rules. 1 and 5 let the user pick a rebate date inside bounds and send that
     * date to the apply check. 2, 3 and 4 only show a fixed time text and use the begin time as
     * rebateTime.
     */
    private int activityType;
    /**
     * Both strings are parsed with yyyy-MM-dd to bound the rebate date picker when activityType is
     * 1 or 5.
     */
    private String activityBeginTime;  //开始时间
    private String activityEndTime;  //结束时间
    /**
     * With 0, today is the default rebate date and no maximum is set. With 1, the end date caps
     * the picker and replaces today once today is past it. For type 4, it also picks between the
     * "start" text and the range text.
     */
    private int activityTimeType;
    /**
     * Set when the end date equals the epoch-0 date string. On submit it only adds a toast; the
     * rest of the submit flow still runs.
     */
    private boolean activityTimeFailed=false;
    private String activityTitle;
    private String gameIcon;
    /**
     * Text that the code itself last wrote into the account field. The watcher ignores edits that
     * leave the field equal to it, so a programmatic fill neither resets canApply nor schedules
     * another lookup.
     */
    private String lastAccountText = "";
    PopupWindow accountPopup, tipPopup;
    private View accountPopupView, tipView;
    private String server,role;
    private int accountInputState = 0;

    @BindView(R.id.rl_img)
    RelativeLayout rl_img;
    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;//备注信息
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @BindView(R.id.ll_open_server)
    LinearLayout ll_open_server;
    @BindView(R.id.tv_open_server_tip)
    TextView tv_open_server_tip;
    @BindView(R.id.tv_open_server)
    TextView tv_open_server;
    @BindView(R.id.ll_check_error)
    TextView ll_check_error;

    /**
     * Codes passed to showTipPopup: 1 asks whether to continue after an application made today, 2
     * reports an earlier application.
     */
    private final int tipContinue = 1;
    private final int tipApplied = 2;

    /**
     * 1 shows the remark box and makes a non-empty remark mandatory on submit; any other value
     * hides it.
     */
    int remarkRequired;
    String gameName;
    /**
     * Local store of the last committed account, server and role, keyed by classifyGameId.
     */
    CommitRebateManager rebateManager;

    /**
     * Set by a single-result lookup or a popup choice, and cleared each time the debounced lookup
     * fires. Price checks and the confirm action skip or return when it is null.
     */
    WelfareAccountResult.DataBean selectedAccount;
    CheckApplyInfoResult applyInfo;      //申请信息
    CheckPriceResult priceResult;
    String imagePath;
    /**
     * 0 means no screenshot is uploaded. A non-zero id comes from onUploadResult and is sent with
     * the application; it also switches the upload icon from picking an image to previewing it.
     */
    int uploadedImageId;

    RebateInfoResult rebateInfo;
    /**
     * True only after onPriceResult reports that the date applies or the threshold is reached.
     * Account edits, an empty lookup and a failed lookup reset it.
     */
    private boolean canApply = false;

    private int classifyGameId, welfareId, gameId;
    private boolean fromScheme = false;
    /**
     * Read from the intent and passed unchanged to every submitRebateApply call.
     */
    private int isApplyAgain = 0;

    /**
     * Builds an ActivityComponent from the given component plus an ActivityModule for this
     * activity, then injects this activity's fields.
     */
    @Override
    public void a(@NonNull a_2 appComponent) {
        ActivityComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_commit_rebate;
    }

    /**
     * Sets up the screen, reads the intent, requests the activity rules and prefills the form. The
     * order matters: calendar and the watchers must exist before the calls that depend on them.
     */
    @Override
    public void b(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(this,CommitRebateActivity.this.getApplication());

        Eyes.setStatusBarLightMode(this, 0xFFFFFFFF);

        rebateManager = new CommitRebateManager();
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        // The button stays disabled until a price check succeeds and the field rule in the
        // watchers passes.
        mRebateCommitTv.setEnabled(false);

        mAccountEt.setFocusable(true);

        // After 500 ms, scrolls to the bottom so the lower part of the form shows. The null check
        // covers the field being cleared before the delayed task runs.
        scrollview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(scrollview==null) return;
                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);

        // When the keyboard opens, scrolls so the bottom of ll_content lines up with the bottom of
        // the visible scroll area, keeping the lower fields in view above the keyboard.
        SoftKeyBoardListener.initListener(this,new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if(scrollview!=null){
                    scrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            if(scrollview==null) return;
                            // Scroll offset is content height minus viewport height, clamped at 0.
                            // Content 1800 px in a 1200 px viewport gives 600; content 1000 px
                            // gives -200, which becomes 0.
                            int scroll = ll_content.getMeasuredHeight() - scrollview.getHeight();
                            if (scroll < 0) {
                                scroll=0;
                            }
                            scrollview.scrollTo(0, scroll);
                        }
                    });

                }
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });

        // Must be set before loadRebateInfo, because onRebateInfo and initDatePicker read this
        // calendar for the default date and the picker start.
        calendar = Calendar.getInstance();

        Intent intent = getIntent();
        // Missing int extras default to 0 and missing strings to null, which the later isEmpty
        // checks treat as absent.
        fromScheme = intent.getBooleanExtra("scheme", false);
        classifyGameId = intent.getIntExtra("classifygameId", 0);
        welfareId = intent.getIntExtra("welfareId", 0);
        gameId = intent.getIntExtra("gameId", 0);
        isApplyAgain = intent.getIntExtra("isApplyAgain", 0);
        server= intent.getStringExtra("server");
        role=intent.getStringExtra("role");
        // For scheme launches, the account from the intent is handed to loadSchemeAccount together
        // with welfareId.
        if (fromScheme) {
            aK.loadSchemeAccount(welfareId, intent.getStringExtra("account"));
        }

        // Its result arrives in onRebateInfo, which fills the labels, date rules and open-server
        // section.
        aK.loadRebateInfo(classifyGameId, welfareId);

        mTitleLayout.setTitleText("福利申请");
        mTitleLayout.setRight1Style(0, "申请记录");
        // The right title button opens the application records when logged in, and the login
        // screen otherwise.
        mTitleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {
                if (AppParamsUtils.isLogin()) {
                    startIntent(new Intent(CommitRebateActivity.this, RebateListActivity.class));
                } else {
                    Intent intent = new Intent(CommitRebateActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onClickRight2() {

            }
        });

        // Bound before the prefills below, so those setText calls run through the watchers; a
        // prefilled account therefore schedules the 3-second lookup like typed text.
        bindInputListeners();

        // Role and server from the intent go in first; a saved record found below overwrites them.
        if(!StringUtil.isEmpty(role)){
            mRoleNameEt.setText(role);
        }
        if(!StringUtil.isEmpty(server)){
            mServiceEt.setText(server);
        }
        // Without an account extra, restores the last commit stored for this classifyGameId. Any
        // exception is only logged, so the form then opens without the saved values.
        if (StringUtil.isEmpty(intent.getStringExtra("account"))) {
            try {
                CommitRebate unique = rebateManager.getQueryBuilder()
                        .where(CommitRebateDao.Properties.Id.eq(classifyGameId)).limit(1).unique();
                if (unique != null) {
                    mAccountEt.setText(unique.getAccount());
                    mServiceEt.setText(unique.getServer());
                    mRoleNameEt.setText(unique.getRoleName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d("", "commitRebate: e===" + e.getMessage());
            }
        } else {
            // Setting the account from the intent passes through the account watcher, which starts
            // the debounced lookup.
            mAccountEt.setText(intent.getStringExtra("account"));
        }

        FloatTipManager.getInstance(this).show();


    }

    /**
     * Replaced by each initDatePicker call, so bounds set on an earlier instance do not carry
     * over.
     */
    DatePickerDialog rebateDatePicker;
    /**
     * Date string sent to the price, apply-info and submit calls. setRebateTime sets it for types
     * 1 and 5; for other types it is the activity or allowed begin time.
     */
    String rebateTime;
    /**
     * Stays null while the open-server type is 0, which is why the open-server click checks for
     * null.
     */
    DatePickerDialog openServerDatePicker;
    /**
     * Shared rebate date. The rebate picker writes the chosen date into it, and the range checks
     * in onRebateInfo and onOpenServerTimeResult compare against it. After a pick it no longer
     * means today.
     */
    Calendar calendar;

    /**
     * Builds a new rebate date picker that opens on the calendar's date with no minimum or
     * maximum. Callers set the bounds afterwards, so calling it discards the previous bounds.
     */
    private void initDatePicker() {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                //修改日历控件的年，月，日
                calendar.set(year, month, day);
                // Shows the chosen date and stores it as rebateTime in one step.
                setRebateTime(DateFormat.format("yyy-MM-dd", calendar).toString());
                // Re-prices only when an account is selected; otherwise the next account choice
                // sends this date with its own price check.
                if(selectedAccount!=null){
                    aK.checkPrice(activityType, selectedAccount.getAccount(), rebateTime, welfareId, openServerTime);
                }
            }
        };
        rebateDatePicker = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

    }

    /**
     * Adds three watchers. The account watcher invalidates the previous check and debounces a new
     * lookup. The role and server watchers re-evaluate whether submit may be enabled.
     */
    private void bindInputListeners() {
        mAccountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                accountInputState = 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips changes that end equal to lastAccountText, such as the popup or
                // single-result fill, so a chosen account keeps its state.
                if (s.toString().equals(lastAccountText)) return;

                // Any real edit invalidates the previous lookup and price check until a new lookup
                // finishes.
                canApply = false;
                mRebateCommitTv.setEnabled(false);
                mRebateCommitTv.setText("点击申请");
                if (mAccountTips2Tv != null) mAccountTips2Tv.setVisibility(View.GONE);

                // Debounce. Typing a, ab and abc within 3 s cancels each pending message, so one
                // lookup runs about 3 s after the last key. Clearing the field only cancels it.
                if (accountHandler.hasMessages(1)) accountHandler.removeMessages(1);

                if (!StringUtil.isEmpty(s.toString())) {
                    accountHandler.sendEmptyMessageDelayed(1, 3000);
                }
            }
        });

        mRoleNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guards against the bound views already being null when the watcher runs.
                if (mRoleNameEt == null || mServiceEt == null || mAccountEt == null) return;
                // Enables submit only when role, server and account are non-blank after trim,
                // canApply is true, and either the open-server type is not 1 or a date is set.
                // With canApply false the check stops before reaching rebateInfo, so this is safe
                // during early prefills.
                if (!TextUtils.isEmpty(mRoleNameEt.getText().toString().trim()) &&
                        !TextUtils.isEmpty(mServiceEt.getText().toString().trim()) &&
                        !TextUtils.isEmpty(mAccountEt.getText().toString().trim()) && canApply&&
                        (rebateInfo.getData().getOpenserverType()!=1||!StringUtil.isEmpty(openServerTime))) {
                    mRebateCommitTv.setEnabled(true);
                } else {
                    mRebateCommitTv.setEnabled(false);
                }
            }
        });

        mServiceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same rule as the role watcher, so editing either field re-evaluates the button. The
            // account watcher only ever disables it.
            @Override
            public void afterTextChanged(Editable s) {
                if (mRoleNameEt == null || mServiceEt == null || mAccountEt == null) return;
                if (!TextUtils.isEmpty(mRoleNameEt.getText().toString().trim()) &&
                        !TextUtils.isEmpty(mServiceEt.getText().toString().trim()) &&
                        !TextUtils.isEmpty(mAccountEt.getText().toString().trim()) && canApply&&
                        (rebateInfo.getData().getOpenserverType()!=1||!StringUtil.isEmpty(openServerTime))) {
                    mRebateCommitTv.setEnabled(true);
                } else {
                    mRebateCommitTv.setEnabled(false);
                }
            }
        });
    }

    /**
     * Handles the gallery result. -1 is Activity.RESULT_OK and 188 matches the request code used
     * in the iv_upload branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                List<String> mediaPath = new ArrayList<>();
                // Uploads the compressed copy but keeps the original path for the thumbnail and
                // the full-size preview.
                mediaPath.add(media.getCompressPath());

                imagePath = media.getPath();
                aK.uploadImages(mediaPath);
            }
        }
    }

    /**
     * Handles the form's click targets; each case is independent and ends with break.
     */
    @OnClick({R.id.iv_edit_time, R.id.btn_rebate_commit, R.id.iv_upload, R.id.iv_delete, R.id.iv_open_server_time,R.id.iv_open_server_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_time:
                // With open-server type 1, the rebate date can be picked only after an open-server
                // date is chosen and no 1031 error label is showing.
                if (rebateInfo!=null&&rebateInfo.getData().getOpenserverType()==1){
                    if(StringUtil.isEmpty(openServerTime)){
                        ToastUtils.show(this,"请先选择开服时间！");
                    }else if(ll_check_error.getVisibility()==View.VISIBLE){
                        ToastUtils.show(this,"请选择正确的开服时间！");
                    }else{
                        rebateDatePicker.show();
                    }
                }else{
                    rebateDatePicker.show();
                }

                break;

            case R.id.iv_open_server_time:
                // Null until onRebateInfo builds it for a non-zero open-server type.
                if(openServerDatePicker!=null) openServerDatePicker.show();
                break;

            case R.id.btn_rebate_commit:
                // Records the tap with the tracking library before any validation.
                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject jsonObject0 = new JSONObject();
                TrackingUtils.addCommonParams(this,jsonObject0);
                try {
                    jsonObject0.put("Buff_welfareId", welfareId);
                    jsonObject0.put("Buff_game_id",selectedAccount.getGameid());
                    jsonObject0.put("Buff_platfromId",rebateInfo.getData().getPlatformid());
                    jsonObject0.put("Buff_game_name",rebateInfo.getData().getGameName());
                    growingIO.track("welfare_apply_page_apply_btn_clicks",jsonObject0);
                    LogUtils.d("GrowIO", "福利申请页-申请按钮-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only warns; the checks and the dialog below still run.
                if(activityTimeFailed){
                    ToastUtils.show(this,getString(R.string.string_activity_time_fail));
                }
                // Checks in order: a required remark, then a required screenshot. The first
                // failure shows a toast and stops before the dialog.
                if (remarkRequired == 1 && StringUtil.isEmpty(etRemark.getText().toString())) {
                    ToastUtils.show(this,"请输入备注信息!");
                } else if (rebateInfo.getData().getScreenshot() == 1 && uploadedImageId == 0) {
                    ToastUtils.show(this,"请上传图片!");
                }else{
                    // The dialog shows the account name taken from the field. For "p(user1)",
                    // extractAccountName yields "user1".
                    RebateConfirmDialog dialog = new RebateConfirmDialog.Builder(CommitRebateActivity.this)
                            .setAccount(extractAccountName(mAccountEt.getText().toString(), "("))
                            .setServer(mServiceEt.getText().toString())
                            .setRoleName(mRoleNameEt.getText().toString())
                            .setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!AppParamsUtils.isLogin()) {
                                        //未登录去登录
                                        Intent intent = new Intent(CommitRebateActivity.this, LoginActivity.class);
                                        startActivity(intent);

                                    } else {
                                        // Both apply paths need selectedAccount, so confirming
                                        // without one does nothing.
                                        if (selectedAccount == null) return;
                                        // Only types 1 and 5 send the chosen rebate date to the
                                        // apply check; other types send an empty string. The reply
                                        // goes to onApplyInfoResult.
                                        if(activityType == 1 || activityType == 5){
                                            aK.checkApplyInfo(welfareId, selectedAccount.getAccount(),rebateTime, openServerTime);
                                        }else{
                                            aK.checkApplyInfo(welfareId, selectedAccount.getAccount(), "", openServerTime);
                                        }

                                    }
                                }
                            }).build();
                    dialog.show();
                }
                break;
            case R.id.iv_upload://上传图片
                // With no uploaded id, opens the picker; otherwise shows the uploaded image full
                // size.
                if (uploadedImageId==0){
                    // Single image, compressed, camera allowed, aspect ratio 1:1. The result
                    // returns to onActivityResult with code 188.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .compress(true)
                            .isCamera(true)
                            .previewEggs(true)
                            .withAspectRatio(1,1)
                            .forResult(188);
                }else{
                    // The preview gets the original path as a one-item list.
                    ArrayList<String> temps = new ArrayList<>();
                    temps.add(imagePath);
                    Bundle localBundle = new Bundle();
                    localBundle.putInt("selet", 1);
                    localBundle.putInt("code", 0);
                    localBundle.putStringArrayList("imageuri", temps);
                    Intent localIntent = new Intent(this, ViewBigImageActivity.class);
                    localIntent.putExtras(localBundle);
                    startActivity(localIntent);
                }

                break;
            case R.id.iv_delete:
                // Resets all screenshot state, so a screenshot-required activity blocks submit
                // again until a new upload.
                iv_delete.setVisibility(View.GONE);
                imagePath = null;
                uploadedImageId = 0;
                iv_upload.setImageResource(R.drawable.bg_upload_img);
                break;

            case R.id.iv_open_server_tip:
                // Explains the open-server date rule; the confirm button opens customer service.
                DialogUtils.showTipDialog(this, "开服时间为您填写的游戏区服的开服时间，而且需要在活动有效期内才能申请\n \n如果您不记得开服时间，请咨询客服后再申请",
                        mTitleLayout, new ConfirmCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                ActivityNavigator.openCustomerService(CommitRebateActivity.this);
                            }
                        }, "", "", "咨询客服");
                break;
        }
    }

    /**
     * Set only by the open-server picker. Empty means none chosen, which blocks submit and the
     * rebate picker when the open-server type is 1. It is passed to every price, apply and submit
     * call.
     */
    String openServerTime;
    @Override
    public void onUploadResult(UploadResult result) {
        if (result.getDataList() != null && result.getDataList().size() > 0) {
            Glide.with(this).load(imagePath).into(iv_upload);
            uploadedImageId = result.getDataList().get(0);
            iv_delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the text between the first tag and the last character. "p(user1)" has length 8 and
     * "(" at index 1, so substring(2, 7) gives "user1". Text without the tag, or empty text, comes
     * back unchanged.
     */
    private String extractAccountName(String account, String tag) {
        if (TextUtils.isEmpty(account) || !account.contains(tag) || account.indexOf(tag) == -1)
            return account;
        return account.substring(account.indexOf(tag) + 1, account.length() - 1);
    }

    @Override
    public void b_(@NonNull String message) {
        com.jess.arms.c.e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void startIntent(@NonNull Intent intent) {
        com.jess.arms.c.e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    /**
     * Closes the screen after a successful commit.
     */
    public void finishPage() {
        finish();
    }

    @Override
    public void onAccountsLoaded(List<WelfareAccountResult.DataBean> data) {
        if(iv_loading!=null) {
            iv_loading.clearAnimation();
            iv_loading.setVisibility(View.INVISIBLE);
        }
        if (data.size() > 0) {
            if (data.size() == 1) {
                if (mAccountTips2Tv != null) mAccountTips2Tv.setVisibility(View.GONE);
                selectedAccount = data.get(0);
                if(!StringUtil.isEmpty(selectedAccount.getPhone())){
                    // lastAccountText is set before setText, so the account watcher sees equal
                    // text and leaves canApply and the lookup alone. Without a phone the field is
                    // not rewritten.
                    lastAccountText = selectedAccount.getAccount();
                    mAccountEt.setText(selectedAccount.getAccount());
                }
                // The price check uses whatever rebateTime and openServerTime are set now;
                // onPriceResult decides canApply.
                aK.checkPrice(activityType, selectedAccount.getAccount(), rebateTime,welfareId,openServerTime);
            } else {
                showAccountPopup(data);
            }
        } else {
            // An empty result blocks applying and shows the invalid-account tip under the field.
            canApply = false;
            if (mAccountTips2Tv != null) mAccountTips2Tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAccountCheckFailed(String code) {
        if(iv_loading!=null) {
            iv_loading.clearAnimation();
            iv_loading.setVisibility(View.INVISIBLE);
        }
        canApply = false;
        if (mAccountTips2Tv != null) mAccountTips2Tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCommitResult(CommitRebateResult result) {
        ToastUtils.show(this, result.getMessage());
        if (result.getCode() == 0) {//申请成功
            CommitRebate rebate = new CommitRebate();
            // insertOrReplace keyed by classifyGameId keeps one row per game classification, which
            // b() reads back for prefill.
            rebate.setId(classifyGameId);
            rebate.setAccount(selectedAccount.getAccount());
            rebate.setRoleName(mRoleNameEt.getText().toString());
            rebate.setServer(mServiceEt.getText().toString());
            rebateManager.insertOrReplace(rebate);
            Intent intent = new Intent(this, JoinRebateInfoActivity.class);
            // Opens the detail screen with the returned data, then closes this form.
            intent.putExtra("id", result.getData());
            intent.putExtra("classifygameId", classifyGameId);
            startIntent(intent);
            finishPage();
        }
    }

    @Override
    public void onPriceResult(CheckPriceResult result) {
        priceResult = result;
        if (result.getData().isActivityDateApply()) {
            canApply = true;
            mRebateCommitTv.setText("点击申请");
            if (!StringUtil.isEmpty(mServiceEt.getText().toString()) && !StringUtil.isEmpty(mRoleNameEt.getText().toString())) {
                // This enable path checks server and role without trimming and does not check the
                // account field; the watchers re-evaluate on the next edit.
                if ((rebateInfo.getData().getOpenserverType()!=1||!StringUtil.isEmpty(openServerTime)))mRebateCommitTv.setEnabled(true);
            }
        } else if (!result.getData().isReach()) {//是否达到充值门槛
            canApply = false;
            mRebateCommitTv.setText(result.getData().getAmountMsg());
            mRebateCommitTv.setEnabled(false);
        } else {//达门槛可申请
            canApply = true;
            mRebateCommitTv.setText("点击申请");
            if (!StringUtil.isEmpty(mServiceEt.getText().toString()) && !StringUtil.isEmpty(mRoleNameEt.getText().toString())) {
                if ((rebateInfo.getData().getOpenserverType()!=1||!StringUtil.isEmpty(openServerTime)))mRebateCommitTv.setEnabled(true);
            }
        }

    }

    @Override
    public void onApplyInfoResult(CheckApplyInfoResult result) {
        applyInfo = result;
        if (result.getData().isHaveApplied()) {
            showTipPopup(tipApplied);
            return;
        }
        if ((activityType != 1 && activityType != 5) || !result.getData().isTodayApplied()) {
            aK.submitRebateApply(welfareId + "", classifyGameId + "", activityType, selectedAccount.getPhone(), selectedAccount.getAccount(), mRoleNameEt.getText().toString(), mServiceEt.getText().toString(), rebateTime, isApplyAgain, etRemark.getText().toString(), fromScheme,uploadedImageId,openServerTime);
            return;
        } else if ((activityType == 1 || activityType == 5) && result.getData().isTodayApplied()) {
            showTipPopup(tipContinue);
        }
    }

    @Override
    public void showToast(String message) {
        if (!StringUtil.isEmpty(message))
            ToastUtils.show(getApplicationContext(), message);
    }

    @Override
    public void onLoginInvalid() {
        EventBus.getDefault().post("login_out", "login_out");
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "您的登录信息已失效，请重新登录!");
        startIntent(new Intent(this, MainActivity.class));
    }

    @Override
    public void onRebateInfo(RebateInfoResult data) {

        rebateInfo = data;

        // Page-view event with welfareId, gameId, platform and game name.
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        TrackingUtils.addCommonParams(this,jsonObject);
        try {
            jsonObject.put("Buff_welfareId", welfareId);
            jsonObject.put("Buff_game_id",gameId);
            jsonObject.put("Buff_platfromId",data.getData().getPlatformid());
            jsonObject.put("Buff_game_name",data.getData().getGameName());
            growingIO.track("welfare_apply_page_views",jsonObject);
            LogUtils.d("GrowIO","福利申请页-浏览量"+data.getData().getGameName()+"   "+gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activityType = data.getData().getActivityType();
        activityBeginTime = data.getData().getActivityTime();
        activityEndTime = data.getData().getActivityEndTime();
        activityTitle = data.getData().getTitle();
        gameIcon = data.getData().getGameIcon();
        remarkRequired = data.getData().getPlayerRemark();

        activityTimeType = data.getData().getActivityTimeType();
        gameName = data.getData().getGameName();

        // autoSend 1 shows tv_fast; any other value hides it.
        if (data.getData().getAutoSend() == 1) tv_fast.setVisibility(View.VISIBLE);
        else tv_fast.setVisibility(View.GONE);
        // Platform id 6 selects one account label and hint; every other id uses the other pair.
        if(data.getData().getPlatformid()==6){
            mAccountTipsTv.setText("游戏Fan账号");
            mAccountEt.setHint("请输入游戏Fan账号");
        }else{
            mAccountTipsTv.setText("游戏鲸账号");
            mAccountEt.setHint("请输入游戏鲸账号");
        }
        if (data.getData().getScreenshot() == 1) {//需要截图
            rl_img.setVisibility(View.VISIBLE);
        } else {
            rl_img.setVisibility(View.GONE);
        }

        if (remarkRequired == 1) {//需要备注信息
            rl_remark.setVisibility(View.VISIBLE);
        } else {
            rl_remark.setVisibility(View.GONE);
        }

        Glide.with(this).load(gameIcon).into(mGameIconImg);
        mGameNameTv.setText(activityTitle);
        tv_name.setText(gameName);

        // Creates the rebate picker before the type-specific code below sets its bounds.
        initDatePicker();

        // Types 1 and 5 pick a default rebate date and bound the picker. The other types show
        // fixed text and hide the edit icon.
        if (activityType == 1 || activityType == 5) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            if (activityTimeType == 0) {
                setRebateTime(DateFormat.format("yyy-MM-dd", calendar).toString());
            } else if (activityTimeType == 1) {
                // The end date parses to midnight, while calendar holds the current time. So the
                // end date is used once now is past that midnight, and today is used otherwise.
                if (TimeUtils.string2Date(activityEndTime, format).compareTo(calendar.getTime()) >= 0) {
                    setRebateTime(DateFormat.format("yyy-MM-dd", calendar).toString());
                } else {
                    setRebateTime(activityEndTime);
                }
                try {
                    // An end date equal to the formatted epoch 0 in the device time zone marks the
                    // time as failed and sets no maximum.
                    if (activityEndTime.equals(format.format(new Date(0)))) {
                        activityTimeFailed = true;
                        showToast(getString(R.string.string_activity_time_fail));
                    } else {
                        rebateDatePicker.getDatePicker().setMaxDate(format.parse(activityEndTime).getTime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            mEditTimeImg.setVisibility(View.VISIBLE); //设置图标
            try {
                // The activity begin date becomes the earliest selectable rebate date.
                rebateDatePicker.getDatePicker().setMinDate(format.parse(activityBeginTime).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (activityType == 2) {//设置活动时间X
            mRebateTimeTv.setText(activityBeginTime + " - " + activityEndTime);  //设置时间
            mEditTimeImg.setVisibility(View.GONE);  //X消失
        } else if (activityType == 3) {
            mRebateTimeTv.setText(activityBeginTime + "  开始");
            mEditTimeImg.setVisibility(View.GONE);
        } else if (activityType == 4) {
            mEditTimeImg.setVisibility(View.GONE);
            if (activityTimeType == 0) {
                mRebateTimeTv.setText(activityBeginTime + "  开始");
            } else if (activityTimeType == 1) {
                mRebateTimeTv.setText(activityBeginTime + " - " + activityEndTime);  //设置时间
            }

        }

        // Types other than 1 and 5 have no chosen date, so the begin time is sent as rebateTime.
        if (activityType != 1 && activityType != 5) {
            rebateTime = activityBeginTime;
        }

        // Type 0 hides the open-server section. Any other value shows it with the server message
        // and builds its picker, which starts on the calendar's date.
        if(data.getData().getOpenserverType()==0){
            ll_open_server.setVisibility(View.GONE);
        }else{
            ll_open_server.setVisibility(View.VISIBLE);
            tv_open_server_tip.setText("该活动在"+data.getData().getOpenserverMsg()+"，请注意选择时间");
            openServerDatePicker = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    Calendar calendarTemp = Calendar.getInstance();
                    //修改日历控件的年，月，日
                    calendarTemp.set(year, month, day);
                    // A fresh Calendar is used, so choosing an open-server date leaves the shared
                    // rebate calendar unchanged.
                    openServerTime = DateFormat.format("yyy-MM-dd", calendarTemp).toString();
                    tv_open_server.setText(openServerTime);
                    // Rebuilding the rebate picker drops the old bounds; onOpenServerTimeResult
                    // sets new ones from the allowed range.
                    initDatePicker();
                    aK.checkOpenServerTime(welfareId, openServerTime);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }
    }

    @Override
    public void onOpenServerTimeResult(CheckOpenServerTimeResult data) {
        if(data.getCode()==0) {
            if (activityType == 1 || activityType == 5) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // The allowed begin and end come as values that TimeUtils.second4String turns into
                // text, which is then parsed with yyyy-MM-dd.
                Date endDate = TimeUtils.string2Date(TimeUtils.second4String(data.getCanChoiceEndTime()), format);
                Date beginDate = TimeUtils.string2Date(TimeUtils.second4String(data.getCanChoiceBeginTime()), format);
                // Keeps the calendar date when it lies within the allowed begin and end. Otherwise
                // the rebate date becomes the allowed end, even when the calendar date is before
                // the begin.
                if (endDate.compareTo(calendar.getTime()) >= 0&&calendar.getTime().compareTo(beginDate)>=0) {
                    setRebateTime(DateFormat.format("yyy-MM-dd", calendar).toString());
                } else {
                    setRebateTime(TimeUtils.second4String(data.getCanChoiceEndTime()));
                }

                try {
                    // The allowed end and begin become the new maximum and minimum on the freshly
                    // built rebate picker.
                    rebateDatePicker.getDatePicker().setMaxDate(format.parse(TimeUtils.second4String(data.getCanChoiceEndTime())).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mEditTimeImg.setVisibility(View.VISIBLE); //设置图标
                try {
                    rebateDatePicker.getDatePicker().setMinDate(format.parse(TimeUtils.second4String(data.getCanChoiceBeginTime())).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (activityType == 2) {//设置活动时间X
                mRebateTimeTv.setText(TimeUtils.second4String(data.getCanChoiceBeginTime()) + " - " + TimeUtils.second4String(data.getCanChoiceEndTime()));  //设置时间
                mEditTimeImg.setVisibility(View.GONE);  //X消失
            } else if (activityType == 3) {
                mRebateTimeTv.setText(TimeUtils.second4String(data.getCanChoiceBeginTime()) + "  开始");
                mEditTimeImg.setVisibility(View.GONE);
            } else if (activityType == 4) {
                mEditTimeImg.setVisibility(View.GONE);
                if (activityTimeType == 0) {
                    mRebateTimeTv.setText(TimeUtils.second4String(data.getCanChoiceBeginTime()) + "  开始");
                } else if (activityTimeType == 1) {
                    mRebateTimeTv.setText(TimeUtils.second4String(data.getCanChoiceBeginTime()) + " - " + TimeUtils.second4String(data.getCanChoiceEndTime()));  //设置时间
                }
            }

            if (activityType != 1 && activityType != 5) {
                rebateTime = TimeUtils.second4String(data.getCanChoiceBeginTime());
            }

            // Re-evaluates submit with the same rule as the watchers, since an open-server date
            // now exists.
            if(mRoleNameEt!=null && mServiceEt!=null && mAccountEt!=null){
                if (!TextUtils.isEmpty(mRoleNameEt.getText().toString().trim()) &&
                        !TextUtils.isEmpty(mServiceEt.getText().toString().trim()) &&
                        !TextUtils.isEmpty(mAccountEt.getText().toString().trim()) && canApply&&
                        (rebateInfo.getData().getOpenserverType()!=1||!StringUtil.isEmpty(openServerTime))) {
                    mRebateCommitTv.setEnabled(true);
                } else {
                    mRebateCommitTv.setEnabled(false);
                }
            }

            // Hiding the error label re-enables the rebate picker in the iv_edit_time branch.
            ll_check_error.setVisibility(View.GONE);
            // Re-prices with the new rebate and open-server dates when an account is selected.
            if(selectedAccount!=null){
                aK.checkPrice(activityType, selectedAccount.getAccount(), rebateTime,welfareId,openServerTime);
            }

        }else if(data.getCode()==1001){
            onLoginInvalid();
        }else if(data.getCode()==1031){
            // The visible label makes the iv_edit_time branch refuse the rebate picker until
            // another open-server date passes the check.
            ll_check_error.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created without a looper argument, so it uses the looper of the thread that builds the
     * activity. It handles any message the same way and clears selectedAccount even when the field
     * is empty.
     */
    private Handler accountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            selectedAccount = null;
            if (StringUtil.isEmpty(mAccountEt.getText().toString())) return;
            //账号输入停顿后显示loading并查询账号
            if(iv_loading!=null) {
                iv_loading.setVisibility(View.VISIBLE);
                iv_loading.startAnimation(loadingAnimation);
            }
            // The lookup result arrives in onAccountsLoaded or onAccountCheckFailed, which stop
            // the spinner started here.
            if (aK != null) aK.checkWelfareAccount(mAccountEt.getText().toString());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (accountHandler.hasMessages(1))
            accountHandler.removeMessages(1);
    }

    /**
     * Keeps the shown rebate date and the sent rebateTime equal; every date choice for types 1 and
     * 5 goes through here.
     */
    private void setRebateTime(String time) {
        mRebateTimeTv.setText(time);
        rebateTime = time;
    }

    /**
     * Shows the matching accounts in a bottom popup. Choosing one selects it, rewrites the field
     * and starts a price check.
     */
    public void showAccountPopup(final List<WelfareAccountResult.DataBean> data) {
        // A new view and adapter are built on each call, so the list always reflects this result.
        accountPopupView = LayoutInflater.from(this).inflate(R.layout.pop_charge_account, null);
        RecyclerView rcvAccountPopup = accountPopupView.findViewById(R.id.rcv_account_popup);
        AccountAdapter accountAdapter = new AccountAdapter(this, R.layout.rcv_account_item, data);
        rcvAccountPopup.setAdapter(accountAdapter);
        rcvAccountPopup.setLayoutManager(new LinearLayoutManager(this));

        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (accountAdapter != null && accountAdapter.getData() != null) {
                    selectedAccount = (WelfareAccountResult.DataBean) accountAdapter.getData().get(position);
                    if(!StringUtil.isEmpty(selectedAccount.getPhone())){
                        // The field shows "phone(account)", which extractAccountName reduces back
                        // to the account for the confirm dialog.
                        lastAccountText = selectedAccount.getPhone()+"("+selectedAccount.getAccount()+")";
                        mAccountEt.setText(selectedAccount.getPhone()+"("+selectedAccount.getAccount()+")");
                    }

                    aK.checkPrice(activityType, selectedAccount.getAccount(), rebateTime,welfareId,openServerTime);
                    accountPopup.dismiss();
                }

            }
        });

        // Dims the screen to half opacity; the dismiss listener restores full opacity.
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);

        // Focusable popup with outside touches disabled, so it is closed by choosing an item or by
        // back.
        accountPopup = new PopupWindow(accountPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        accountPopup.setAnimationStyle(R.style.Animation);
        accountPopup.setTouchable(true);
        accountPopup.setOutsideTouchable(false);
        accountPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        accountPopup.showAtLocation(mRebateCommitTv, Gravity.BOTTOM, 0, 0);
        accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(CommitRebateActivity.this, 1.0f);

                // On dismiss, shows the invalid-account tip if nothing was chosen, since the
                // lookup cleared selectedAccount before it ran.
                if (mAccountTips2Tv != null) {
                    if (selectedAccount == null)
                        mAccountTips2Tv.setVisibility(View.VISIBLE);
                    else
                        mAccountTips2Tv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the centered tip for tipContinue or tipApplied, reusing one view and one popup across
     * calls. The click listeners are rebound on every call so they match the current case.
     */
    public void showTipPopup(int tipResource) {
        if (tipView == null)
            tipView = LayoutInflater.from(this).inflate(R.layout.pop_commit_rebate_tip, null);

        TextView tvTitle = tipView.findViewById(R.id.tv_title);
        TextView tvContent = tipView.findViewById(R.id.tv_content);
        // Views are looked up on the shared tipView, so texts and visibility from an earlier call
        // stay unless this call sets them.
        TextView tvCancel = tipView.findViewById(com.dalsalor.buff.yingyongbao.R.id.tv_cancel);
        TextView tvConfirm = tipView.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipPopup.dismiss();
            }
        });

        // Continue case: confirming submits with the same arguments as the direct path in
        // onApplyInfoResult.
        if (tipResource == tipContinue) {
            tvTitle.setText("继续申请吗？");
            tvTitle.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setText("继续申请");

            tvContent.setText("现在申请，今天后续的充值将不被计入，建议明天申请，是否继续？");

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aK.submitRebateApply(welfareId+"", classifyGameId+"", activityType, selectedAccount.getPhone(),selectedAccount.getAccount(), mRoleNameEt.getText().toString(), mServiceEt.getText().toString(), rebateTime, isApplyAgain, etRemark.getText().toString(),fromScheme,uploadedImageId,openServerTime);
                    tipPopup.dismiss();
                }
            });
        } else if (tipResource == tipApplied) {
            // Applied case: a server message shows only a confirm button; otherwise the user can
            // open the earlier record.
            if (applyInfo.getData().isHaveApplied()) {
                tvTitle.setText("");
                tvTitle.setVisibility(View.GONE);

                if (!StringUtil.isEmpty(applyInfo.getData().getApplyMsg())) {
                    tvContent.setText(applyInfo.getData().getApplyMsg());
                    tvCancel.setVisibility(View.GONE);
                    tvConfirm.setText("确定");
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipPopup.dismiss();
                            // Clearing the account passes through the account watcher, which
                            // resets canApply and disables submit without a new lookup.
                            mAccountEt.setText("");
                        }
                    });
                } else {
                    tvContent.setText("您已申请过此活动，可选择查看记录");
                    tvCancel.setVisibility(View.VISIBLE);
                    tvConfirm.setText("查看记录");
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CommitRebateActivity.this, JoinRebateInfoActivity.class);
                            // Opens the detail of the earlier application using the id from the
                            // apply-info result.
                            intent.putExtra("id", applyInfo.getData().getApplyResultId());
                            intent.putExtra("classifygameId", classifyGameId);
                            startIntent(intent);
                            tipPopup.dismiss();
                        }
                    });
                }
            }

        }

        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);

        // The popup is created once, at 80% of the window width (a 1080 px window gives 864 px),
        // and reshown on later calls.
        if (tipPopup != null)
            tipPopup.showAtLocation(mRebateCommitTv, Gravity.CENTER, 0, 0);
        else {
            tipPopup = new PopupWindow(tipView, (int) (ScreenTools.getWindowsWidth(this) * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            tipPopup.setAnimationStyle(R.style.Animation);
            tipPopup.setTouchable(true);
            tipPopup.setOutsideTouchable(false);
            tipPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            tipPopup.showAtLocation(mRebateCommitTv, Gravity.CENTER, 0, 0);
        }

        // Restores full opacity however the popup closes.
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(CommitRebateActivity.this, 1.0f);
            }
        });
    }
}
