/*
 * Runs the screen where a user lists a game role account for sale. The user fills in server, role
 * name, price, title and recommendation, then either uploads screenshots or leaves them to
 * customer service. A new sale starts with phone verification: the presenter's fan-info reply
 * picks a member and game user, and a consume lookup then fills the paid amount and unlocks
 * submission. When the intent carries a nonzero "id", the screen edits an existing listing: fields
 * come from the intent and the verify popup opens after one second. Every edit, upload and
 * selection funnels into updateCommitButton, and submission goes through the seller notice until
 * it has been agreed once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.mvp.model.entity.CheckRoleTradePopupResult;
import com.dalsalor.compat_component.mvp.model.entity.RoleTradeExplainResult;
import android.content.Context;
import com.jess.arms.utils.Preconditions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;
import com.dalsalor.compat_component.app.utils.AppUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import app.contract.RoleTradeView;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.FanInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.GetConsumeNumResult;
import com.dalsalor.compat_component.mvp.model.entity.SellAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.model.AccountSellModel;
import com.dalsalor.compat_component.mvp.presenter.AccountSellPresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.UploadImgAdapter;
import app.popup.AccountSelectPopup;
import app.popup.CheckPhonePopup;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.collection.GrowingIO;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Serves as the presenter's view, the image grid's click listener and the account popup's
 * selection callback, so replies from all three arrive back on this one instance.
 */
public class AccountSellActivity extends BuffBaseActivity<AccountSellPresenter> implements RoleTradeView, UploadImgAdapter.OnItemActionListener, AccountSelectPopup.AccountSelectCallback {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @BindView(R.id.iv_game_icon)
    ImageView ivGameIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_has_consume)
    TextView tvHasConsume;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_fan_account)
    TextView tvFanAccount;
    @BindView(R.id.tv_price_directions)
    TextView tvPriceDirections;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_fan_change)
    TextView tvFanChange;
    @BindView(R.id.rl_price_refer)
    RelativeLayout rlPriceRefer;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_game_service)
    EditText etGameService;
    @BindView(R.id.et_game_role_name)
    EditText etGameRoleName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_recommend)
    EditText etRecommend;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rv_upload)
    RecyclerView rv_upload;
    @BindView(R.id.et_two_pwd)
    EditText et_two_pwd;
    @BindView(R.id.et_beizhu)
    EditText et_beizhu;
    @BindView(R.id.zjsc_img)
    ImageView zjsc_img;
    @BindView(R.id.zjsc_tv)
    TextView zjsc_tv;
    @BindView(R.id.kfdc_img)
    ImageView kfdc_img;
    @BindView(R.id.kfdc_tv)
    TextView kfdc_tv;
    @BindView(R.id.bottom_tv)
    TextView bottom_tv;

    /**
     * Built lazily on the first showSellTips call and reused afterwards; only the listeners are
     * attached again on each show.
     */
    PopupWindow tipsPopup;
    View tipsView;
    /**
     * Becomes true only in the notice's agree handler. From then on the commit button submits
     * directly instead of opening the notice.
     */
    boolean tipsAgreed = false;

    /**
     * Set by showFanInfo or onMemberSelected. The new-sale submission (sellId 0) reads it, so it
     * must be set before that path runs.
     */
    FanInfoResult.MemberListBean selectedMember;
    FanInfoResult.MemberListBean.GameUserListBean selectedGameUser;
    RequestOptions glideOptions;

    AccountSelectPopup memberPopup;
    CheckPhonePopup phoneVerifyPopup;

    /**
     * Holds the last fan-info reply; showMemberPopup needs it to be non-null.
     */
    FanInfoResult fanInfo;

    /**
     * One of the conditions in checkInputValid. It is true in edit mode or after showConsumeNum,
     * and goes back to false whenever another member is picked.
     */
    boolean consumeLoaded = false;

    int gameId, pfGameId;
    /**
     * In edit mode these come from intent extras; for a new sale, account, smallAccount, password
     * and pfGameId come from the selected member and game user instead.
     */
    String gameName, gameIcon, phone, account, smallAccount,password, accountZone, accountRole;
    double accountAmount, salePrice;

    UploadImgAdapter imageAdapter;

    String accountTitle, recommendReason;
    /**
     * Zero means a new sale; any other value is the listing being edited. It is passed to
     * submitSellAccount as that listing's id.
     */
    int sellId = 0;
    /**
     * When true, a successful sale returns the new id to the caller instead of opening the record
     * detail screen.
     */
    boolean isForResult = false;

    /**
     * True means the user uploads screenshots and at least one uploaded id is required; false
     * hands screenshots to customer service and drops the image check.
     */
    boolean uploadSelf = true;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The presenter is built by hand around a model on the app's repository manager, rather
        // than injected.
        mPresenter = new AccountSellPresenter(new AccountSellModel(appComponent.repositoryManager()), this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_sell;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this,Color.WHITE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleLayout.setTitleText("出售角色");
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                b();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });

        //获取游戏信息
        gameId = getIntent().getIntExtra("gameId",0);
        gameIcon = getIntent().getStringExtra("gameIcon");
        gameName = getIntent().getStringExtra("gameName");

        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        TrackingHelper.addCommonProperties(AccountSellActivity.this,properties);
        try {
            properties.put("Buff_classified_id",gameId);
            properties.put("Buff_classifed_name",gameName);
            growingIO.track("sell_account_page_views", properties);
            LogUtils.d("GrowIO","卖号页-浏览数");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        isForResult = getIntent().getBooleanExtra("isForResult",false);
        sellId = getIntent().getIntExtra("id",0);

        glideOptions = new RequestOptions();
        glideOptions.transform(new RoundedCornersTransformation())
                .placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
        Glide.with(this).load(gameIcon).apply(glideOptions).into(ivGameIcon);
        tvGameName.setText(gameName);

        // The watchers on role name, server, title and recommendation all just call
        // updateCommitButton, so the button state follows every keystroke.
        etGameRoleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitButton();
            }
        });

        etGameService.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitButton();
            }
        });

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // A lone "." is skipped because Double.parseDouble and new BigDecimal would both throw
            // on it. updateCommitButton still runs for it, so the button turns off, as it is no
            // price.
            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().equals(".")){
                    updateCommitButton();
                    return;
                }

                // An empty price hides the hint line; a value below 6 shows the red minimum notice
                // instead of a payout.
                if(StringUtil.isEmpty(s.toString())){
                    tvPriceDirections.setVisibility(View.GONE);
                } else {
                    // The fee is 5% with a floor of 6. For 50, 50*0.05 = 2.5 is below 6, so the
                    // fee is 6 and the hint reads ¥44. For 200, the fee is 200*0.05 = 10.00 and
                    // the hint reads ¥190.00, because BigDecimal keeps the rate's two decimals.
                    if(Double.parseDouble(s.toString())>=6){
                        BigDecimal rate = new BigDecimal("0.05");
                        BigDecimal price = new BigDecimal(s.toString());

                        // 手续费5%，最低6元
                        BigDecimal income = new BigDecimal("6");

                        if(Double.parseDouble(s.toString()) * 0.05 >= 6){
                            income = price.multiply(rate);
                        }

                        tvPriceDirections.setVisibility(View.VISIBLE);
                        tvPriceDirections.setTextColor(getResources().getColor(R.color.bt_green1));
                        tvPriceDirections.setText("到账\u00a5"+price.subtract(income) + "，手续费5%(最低6元)");
                    } else {
                        tvPriceDirections.setTextColor(getResources().getColor(R.color.red3));
                        tvPriceDirections.setVisibility(View.VISIBLE);
                        tvPriceDirections.setText("定价不得低于6元");
                    }
                }

                updateCommitButton();
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitButton();
            }
        });

        etRecommend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitButton();
            }
        });

        // Edit mode: every account field comes from the extras, since the user does not pass
        // through fan selection again.
        if(sellId!=0){
            phone = getIntent().getStringExtra("phone");
            accountTitle = getIntent().getStringExtra("title");
            account = getIntent().getStringExtra("account");
            smallAccount = getIntent().getStringExtra("small_account");
            password = getIntent().getStringExtra("pswd");
            accountZone = getIntent().getStringExtra("accountzone");
            accountRole = getIntent().getStringExtra("accountrole");
            recommendReason = getIntent().getStringExtra("recommendedreasons");
            pfGameId = getIntent().getIntExtra("pfgameid",0);
            accountAmount = getIntent().getDoubleExtra("accountamount",0);
            salePrice = getIntent().getDoubleExtra("salemoney",0);

            // The paid amount already arrives in the extras, so no consume lookup is needed before
            // the form can be valid.
            consumeLoaded = true;

            etTitle.setText(accountTitle);
            etGameService.setText(accountZone);
            etGameRoleName.setText(accountRole);
            etRecommend.setText(recommendReason);
            // A double such as 100 shows as "100.0". Setting the text fires the price watcher,
            // which fills the payout hint.
            etPrice.setText(salePrice+"");

            // Message 1 opens the phone verify popup after one second, prefilled with the phone
            // from the extras.
            messageHandler.sendEmptyMessageDelayed(1,1000);

        }

        // The watchers above may already have enabled the button; it is switched off here, and
        // refreshUploadType below recomputes it from checkInputValid.
        btnCommit.setEnabled(false);
        initImageAdapter();

        refreshUploadType();
    }

    // 延迟弹出手机号验证弹窗
    Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                showPhoneVerifyPopup(phone);
            }
        }
    } ;


    /**
     * Starts the intent through ArmsUtils after a null check.
     */
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Closes the screen; used by the title back button and after a successful sale.
     */
    public void b() {
        finish();
    }

    /**
     * Swaps the visible state between self upload and customer-service upload. It ends with
     * updateCommitButton because uploadSelf changes whether images are required.
     */
    void refreshUploadType(){
        if (uploadSelf){
            rv_upload.setVisibility(View.VISIBLE);
            zjsc_tv.setTextColor(Color.parseColor("#141C20"));
            zjsc_img.setBackgroundResource(R.drawable.upload_check);
            kfdc_tv.setTextColor(Color.parseColor("#8A8A8F"));
            kfdc_img.setBackgroundResource(R.drawable.upload_uncheck);
            String string = getResources().getString(R.string.upload_img_tips);
            bottom_tv.setText(string);
        }else {
            rv_upload.setVisibility(View.GONE);
            zjsc_img.setBackgroundResource(R.drawable.upload_uncheck);
            zjsc_tv.setTextColor(Color.parseColor("#8A8A8F"));
            kfdc_img.setBackgroundResource(R.drawable.upload_check);
            kfdc_tv.setTextColor(Color.parseColor("#141C20"));
            bottom_tv.setText("客服小姐姐在审核时，将会帮您上传游戏截图。其中包括：角色战力、排名、背包/仓库等。有特殊截图要求请在备注汇总说明哦~");
        }
        updateCommitButton();
    }

    /**
     * Routes the commit button, notice link, account row and both upload-mode toggles.
     */
    @OnClick({R.id.btn_commit, R.id.tv_tip, R.id.tv_fan_change, R.id.tv_fan_account,R.id.zjsc_root,R.id.kfdc_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // A second tap within 1000 ms is ignored, which keeps a double tap from submitting
                // twice.
                if(TimeUtils.isFastDoubleClick(1000)) {
                    return;
                }

                double money = Double.parseDouble(etPrice.getText().toString());
                if (money < 6) {
                    ToastUtils.showToast(this, "定价不得低于6元");
                    return;
                }

                String et_two_pwds = et_two_pwd.getText().toString().trim();
                String et_beizhus = et_beizhu.getText().toString().trim();

                // With the notice agreed, the sale is sent with sellTips false. Otherwise the
                // notice opens with sell true, and agreeing there sends the same request with
                // sellTips true.
                if(tipsAgreed){
                    // Edit mode sends the stored intent fields and sellId. A new sale reads
                    // selectedMember and selectedGameUser, which showFanInfo sets together with
                    // the account field checked in checkInputValid.
                    if(sellId!=0){
                        //卖家须知确认过
                        mPresenter.submitSellAccount(gameId,etTitle.getText().toString()
                                ,phone,account,smallAccount,password,
                                accountAmount,etGameService.getText().toString(),
                                etGameRoleName.getText().toString(),Double.parseDouble(etPrice.getText().toString()),
                                etRecommend.getText().toString(),pfGameId,
                                sellId,false, et_two_pwds,et_beizhus,uploadSelf,uploadedIds);
                    } else {
                        //卖家须知确认过
                        mPresenter.submitSellAccount(gameId,etTitle.getText().toString()
                                ,phone,selectedMember.getUserName(),
                                selectedGameUser.getGameUserName(),
                                selectedMember.getPassword(),accountAmount,
                                etGameService.getText().toString(),
                                etGameRoleName.getText().toString(),Double.parseDouble(etPrice.getText().toString()),
                                etRecommend.getText().toString(),selectedGameUser.getGameId(),
                                0,false, et_two_pwds,et_beizhus,uploadSelf,uploadedIds);
                    }
                } else {
                    //卖家须知未确认
                    showSellTips(true);
                }
                break;
            // The link is visible only when the fan reply lists more than one member, so fanInfo
            // is set by then.
            case R.id.tv_fan_change:
                showMemberPopup();
                break;
            case R.id.tv_fan_account:
                // An empty phone is passed, but it only takes effect if the popup has not been
                // created yet.
                showPhoneVerifyPopup("");
                InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_tip:
                //卖家须知
                showSellTips(false);
                break;

            // Upload type 1 means self upload and 2 means customer service; the sell-button events
            // use the same codes.
            case R.id.zjsc_root:
                uploadSelf = true;
                refreshUploadType();

                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject properties2 = new JSONObject();
                TrackingHelper.addCommonProperties(AccountSellActivity.this,properties2);
                try {
                    properties2.put("Buff_classified_id",gameId);
                    properties2.put("Buff_classifed_name",gameName);
                    properties2.put("upload_img_type",1);
                    growingIO.track("sell_img_upload_type_click", properties2);
                    LogUtils.d("GrowIO","卖号页-选择截图上传方式-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kfdc_root:
                uploadSelf = false;
                refreshUploadType();

                GrowingIO growingIO2 = GrowingIO.getInstance();
                JSONObject properties3 = new JSONObject();
                TrackingHelper.addCommonProperties(AccountSellActivity.this,properties3);
                try {
                    properties3.put("Buff_classified_id",gameId);
                    properties3.put("Buff_classifed_name",gameName);
                    properties3.put("upload_img_type",2);
                    growingIO2.track("sell_img_upload_type_click", properties3);
                    LogUtils.d("GrowIO","卖号页-选择截图上传方式-点击数");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Built once from the member list in fanInfo at the first call and reused afterwards; it shows
     * at the bottom, anchored on the title bar.
     */
    private void showMemberPopup() {
        if(memberPopup==null){
            memberPopup = new AccountSelectPopup(this,fanInfo.getMemberList(), this);
        }
        memberPopup.showAtLocation(titleLayout, Gravity.BOTTOM,0,0);
    }

    /**
     * The phone argument only reaches the popup when it is first created; later calls reuse the
     * same popup.
     */
    private void showPhoneVerifyPopup(String phone) {
        if(phoneVerifyPopup==null){
            phoneVerifyPopup = new CheckPhonePopup(this,popupClickListener, phone);
        }
        phoneVerifyPopup.showAtLocation(titleLayout, Gravity.CENTER,0,0);
        //弹窗显示软键盘
        KeyboardUtils.toggleSoftInput(AccountSellActivity.this);
    }

    /**
     * Confirm starts the fan-info lookup and shows the loader; showFanInfo or showMessage stop it.
     * Confirm also stores the typed phone in the field that showFanInfo displays.
     */
    View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.btn_confirm:
                    mPresenter.loadFanInfo(phoneVerifyPopup.getPhone(),phoneVerifyPopup.getVerifyCode(),gameId);
                    phone  = phoneVerifyPopup.getPhone();
                    UpingLoader.showLoading(AccountSellActivity.this);
                    break;
                case R.id.tv_get_code:
                    if(!StringUtil.isEmpty(phoneVerifyPopup.getPhone())){
                        // Only an 11-character phone is sent. A shorter or longer one gets a toast
                        // and no request.
                        if(phoneVerifyPopup.getPhone().length()!=11){
                            ToastUtils.showToast(AccountSellActivity.this,"请输入正确的手机号!");
                            return;
                        }

                        //请求发送验证码接口
                        mPresenter.checkPhone(phoneVerifyPopup.getPhone());
                        // The thread only posts back to the UI thread, so onCodeRequested runs
                        // there right after the send request, without waiting for the reply;
                        // showBaseResult later calls onCodeSent.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        phoneVerifyPopup.onCodeRequested();
                                    }
                                });
                            }
                        }).start();
                    } else {
                        ToastUtils.showToast(AccountSellActivity.this,"请输入手机号!");
                    }
                    break;
            }
        }
    };

    /**
     * With sell true, agreeing also submits the sale; with false it only records agreement.
     * Listeners are set again on every call, so they capture the current sell flag.
     */
    private void showSellTips(boolean sell) {
        if(tipsView == null){
            tipsView = LayoutInflater.from(this).inflate(R.layout.pop_sell_tips,null);
        }
        if(tipsPopup==null){
            // The popup is 89% of the window width; a 1080 px window gives (int) 961.2 = 961. It
            // is focusable so it takes input.
            tipsPopup = new PopupWindow(tipsView, (int)(ScreenTools.getWindowsWidth(this)*0.89), ViewGroup.LayoutParams.WRAP_CONTENT,true);
        }

        KeyboardUtils.hideSoftInput(AccountSellActivity.this);

        TextView btnCancel = tipsView.findViewById(R.id.btn_cancel);
        TextView btnAgree = tipsView.findViewById(R.id.btn_agree);
        CheckBox tipCheckBox = tipsView.findViewById(R.id.cb_tip);

        // Cancelling closes the notice and logs a failed sell-button event with the current upload
        // type.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsPopup.dismiss();

                GrowingIO growingIO = GrowingIO.getInstance();
                JSONObject properties = new JSONObject();
                TrackingHelper.addCommonProperties(AccountSellActivity.this,properties);
                try {
                    properties.put("Buff_classified_id",gameId);
                    properties.put("Buff_classifed_name",gameName);
                    properties.put("Buff_is_sale_success","failure");
                    properties.put("upload_img_type", uploadSelf ? 1 : 2);
                    growingIO.track("sell_account_page_sell_btn_clicks", properties);
                    LogUtils.d("GrowIO","卖号页-出售按钮");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement counts only with the box ticked; otherwise a toast asks the user to
                // read the notice first.
                if(tipCheckBox.isChecked()){
                    tipsAgreed = true;
                    // Once agreed, the notice link is hidden for the rest of this screen's life.
                    tvTip.setVisibility(View.GONE);
                    String et_two_pwds = et_two_pwd.getText().toString().trim();
                    String et_beizhus = et_beizhu.getText().toString().trim();
                    if(sell){
                        if(sellId!=0){
                            mPresenter.submitSellAccount(gameId,etTitle.getText().toString()
                                    ,phone,account,smallAccount,password,
                                    accountAmount,etGameService.getText().toString(),
                                    etGameRoleName.getText().toString(),Double.parseDouble(etPrice.getText().toString()),
                                    etRecommend.getText().toString(),pfGameId,
                                    sellId,true, et_two_pwds,et_beizhus,uploadSelf,uploadedIds);
                        } else {
                            mPresenter.submitSellAccount(gameId,etTitle.getText().toString()
                                    ,phone,selectedMember.getUserName(),
                                    selectedGameUser.getGameUserName(),
                                    selectedMember.getPassword(),accountAmount,
                                    etGameService.getText().toString(),
                                    etGameRoleName.getText().toString(),Double.parseDouble(etPrice.getText().toString()),
                                    etRecommend.getText().toString(),selectedGameUser.getGameId(),
                                    0,true, et_two_pwds,et_beizhus,uploadSelf,uploadedIds);
                        }
                    }
                    tipsPopup.dismiss();
                } else {
                    ToastUtils.showToast(AccountSellActivity.this,"请先阅读卖家须知!");
                }
            }
        });
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        tipsPopup.setBackgroundDrawable(new BitmapDrawable());
        tipsPopup.setTouchable(true);
        tipsPopup.setOutsideTouchable(true);
        // Whatever closes the popup, the window alpha goes back to 1.0, undoing the 0.5 dimming
        // set just before it is shown.
        tipsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    AppUtils.setWindowAlpha(AccountSellActivity.this,1.0f);
                }catch (Exception e){
                    LogUtils.e("","e:"+e.getMessage());
                }
            }
        });

        AppUtils.setWindowAlpha(this,0.5f);
        tipsPopup.showAtLocation(titleLayout, Gravity.CENTER, 0,0);
    }

    /**
     * Reply to checkPhone: confirms the SMS and tells the popup the code was sent.
     */
    @Override
    public void showBaseResult(BaseResult data) {
        ToastUtils.showToast(this,"短信发送成功");
        phoneVerifyPopup.onCodeSent();
    }

    /**
     * Stops the loader and closes the verify popup before checking the reply, so both early
     * returns also leave the popup closed.
     */
    @Override
    public void showFanInfo(FanInfoResult data) {
        UpingLoader.stopLoading();
        phoneVerifyPopup.dismiss();
        fanInfo = data;

        // Zero members means no bound fan account. Returning here leaves the phone row hidden and
        // the account fields as they were.
        if(data.getSize()==0){
            ToastUtils.showToast(this,"未绑定游戏 Fan 账号，请进入游戏内绑定");
            return;
        }

        if(data.getTotalGameUser()==0){
            ToastUtils.showToast(this,"无可出售账号");
            return;
        }

        rlPhone.setVisibility(View.VISIBLE);
        tvPhone.setText(phone);

        // The change-account link appears only when there is more than one member to pick from.
        if(data.getSize()==1){
            tvFanChange.setVisibility(View.GONE);
        } else {
            tvFanChange.setVisibility(View.VISIBLE);
        }

        // The first member with a game user, and its first game user, are selected by default.
        // getTotalGameUser, counted across all members, is above 0 here, so there is one.
        for (FanInfoResult.MemberListBean member : data.getMemberList()) {
            if (!member.getGameUserList().isEmpty()) {
                selectedMember = member;
                break;
            }
        }
        selectedGameUser = selectedMember.getGameUserList().get(0);

        // These fields feed checkInputValid; edit-mode submission also reads them.
        account = selectedMember.getUserName();
        smallAccount = selectedGameUser.getGameUserName();
        password = selectedMember.getPassword();
        pfGameId = selectedGameUser.getGameId();

        tvFanAccount.setText(selectedMember.getUserName());
        // The account row is disabled after a successful lookup, so the verify popup cannot be
        // reopened from it.
        tvFanAccount.setEnabled(false);
        tvFanAccount.setTextColor(0xFF8A8A8F);

        rlPriceRefer.setVisibility(View.VISIBLE);

        // The button stays off until showConsumeNum sets consumeLoaded.
        mPresenter.loadConsumeNum(selectedMember.getMemberId(), selectedGameUser.getGameUserId(),selectedGameUser.getGameId());
    }

    /**
     * Reply to loadConsumeNum: the paid amount is shown and stored, and it is sent as
     * accountAmount on submit.
     */
    @Override
    public void showConsumeNum(GetConsumeNumResult data) {
        consumeLoaded = true;
        btnCommit.setText("确认出售");
        accountAmount = data.getPayAmount();
        tvHasConsume.setText("\u00a5"+data.getPayAmount());

        updateCommitButton();
    }

    /**
     * Logs a successful sell-button event, then returns or opens the new listing by its id, and
     * finishes in both cases.
     */
    @Override
    public void showSellAccount(SellAccountResult data, boolean sellTips) {
        ToastUtils.showToast(this,data.getMessage());

        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        TrackingHelper.addCommonProperties(AccountSellActivity.this,properties);
        try {
            properties.put("Buff_classified_id",gameId);
            properties.put("Buff_classifed_name",gameName);
            properties.put("Buff_is_sale_success","success");
            properties.put("upload_img_type", uploadSelf ? 1 : 2);
            growingIO.track("sell_account_page_sell_btn_clicks", properties);
            LogUtils.d("GrowIO","卖号页-出售按钮");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With isForResult, the caller gets RESULT_OK and the new id; otherwise
        // SellRecordDetailActivity opens on that id.
        if(isForResult){
            Intent intent = new Intent();
            intent.putExtra("id",data.getId());
            setResult(RESULT_OK,intent);
        } else {
            Intent intent = new Intent(this,SellRecordDetailActivity.class);
            intent.putExtra("id",data.getId());
            startActivity(intent);
        }

        b();
    }

    /**
     * Despite the name, this handles an expired login: it stops the loader, posts "login_out" on
     * the event bus, clears the stored login, shows a toast and launches MainActivity.
     */
    @Override
    public void hideLoading() {
        UpingLoader.stopLoading();
        EventBus.getDefault().post("login_out","login_out");
        AppParamsUtils.loginOut(this);

        ToastUtils.showToast(this,"您的登录信息已失效，请重新登录!");
        launchActivity(new Intent(this, MainActivity.class));
    }

    /**
     * An empty message only stops the loader, with no toast.
     */
    @Override
    public void showMessage(String msg) {
        UpingLoader.stopLoading();
        if(!StringUtil.isEmpty(msg)){
            ToastUtils.showToast(this,msg);
        }
    }

    /**
     * Only records a failed sell-button event; the form is left as it is.
     */
    @Override
    public void showRoleTradeEmpty(boolean fromSellTips) {
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject properties = new JSONObject();
        TrackingHelper.addCommonProperties(AccountSellActivity.this,properties);
        try {
            properties.put("Buff_classified_id",gameId);
            properties.put("Buff_classifed_name",gameName);
            properties.put("Buff_is_sale_success","failure");
            properties.put("upload_img_type", uploadSelf ? 1 : 2);
            growingIO.track("sell_account_page_sell_btn_clicks", properties);
            LogUtils.d("GrowIO","卖号页-出售按钮");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picking a new member resets consumeLoaded until that member's consume reply arrives, so the
     * button switches off at once.
     */
    @Override
    public void onMemberSelected(FanInfoResult.MemberListBean member, int position) {
        // A member with no game user has nothing to sell, so the current choice stays.
        if(member.getGameUserList().isEmpty()){
            ToastUtils.showToast(this,"无可出售账号");
            return;
        }
        selectedMember = member;
        tvFanAccount.setText(member.getUserName());

        consumeLoaded = false;

        // The new member's first game user is taken; the check above makes sure there is one.
        selectedGameUser = member.getGameUserList().get(0);
        account = selectedMember.getUserName();
        smallAccount = selectedGameUser.getGameUserName();
        password = selectedMember.getPassword();
        pfGameId = selectedGameUser.getGameId();

        rlPriceRefer.setVisibility(View.VISIBLE);
        mPresenter.loadConsumeNum(selectedMember.getMemberId(), selectedGameUser.getGameUserId(),selectedGameUser.getGameId());

        updateCommitButton();
    }


    /**
     * Runs after every change that can affect validity; Log.e records each result.
     */
    void updateCommitButton(){
        boolean checkButton = checkInputValid();
        Log.e(TAG, "checkButton: "+checkButton);
        btnCommit.setEnabled(checkButton);
    }

    /**
     * All conditions must hold: text fields filled, account and game user chosen, price at least
     * 6, consume loaded, and at least one uploaded image when uploading yourself.
     */
    private boolean checkInputValid() {
        // In customer-service mode the image list is ignored, even if it still holds earlier
        // uploads.
        if (uploadSelf && uploadedIds.size() <= 0){
            return false;
        }else {
            boolean recommendValid = !StringUtil.isEmpty(etRecommend.getText().toString());
            boolean titleValid = !StringUtil.isEmpty(etTitle.getText().toString());
            boolean priceValid = !StringUtil.isEmpty(etPrice.getText().toString());
            boolean roleValid = !StringUtil.isEmpty(etGameRoleName.getText().toString());
            boolean serviceValid = !StringUtil.isEmpty(etGameService.getText().toString());
            boolean accountValid = !StringUtil.isEmpty(account);
            boolean smallAccountValid = !StringUtil.isEmpty(smallAccount);
            // pfGameId stays 0 until a game user is chosen or edit mode supplies it.
            boolean gameIdValid = pfGameId!=0;

            String priceStr = etPrice.getText().toString();
            boolean pricing = true;

            // A lone "." is no price, and Double.parseDouble would throw on it.
            if(TextUtils.isEmpty(priceStr) || priceStr.equals(".")){
                pricing = false;
            } else {
                // For example "5.5" fails and "6" or "6.0" passes.
                if(Double.parseDouble(priceStr)>=6){
                    pricing = true;
                } else {
                    pricing = false;
                }
            }

            boolean payValid = consumeLoaded;

            return recommendValid&&titleValid&&priceValid&&roleValid&&serviceValid&&accountValid&&smallAccountValid&&gameIdValid&&pricing&&payValid;
        }
    }

    /**
     * Images sit in a 4-column grid, and the adapter reports taps and deletes back to this
     * activity.
     */
    void initImageAdapter(){
        imageAdapter = new UploadImgAdapter(this,this,R.layout.item_upload_img2);
        rv_upload.setLayoutManager(new GridLayoutManager(this,4));
        rv_upload.setAdapter(imageAdapter);
    }

    /**
     * With images present, only position equal to the image count (the slot after the last image)
     * opens the picker. For example, 3 images means position 3 opens it with room for 9 - 3 = 6
     * more.
     */
    @Override
    public void onItemClick(int position) {
        if(uploadedPaths.size()>0){
            if(position == uploadedPaths.size()){
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(9-uploadedPaths.size())
                        .isCamera(true)// 是否显示拍照按钮
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .previewEggs(true)// 是否可预览蛋
                        .withAspectRatio(1,1)
                        .forResult(188);
            }
        } else {
            // With no images yet, any tapped position opens the picker for up to 9.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(9)
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .previewEggs(true)// 是否可预览蛋
                    .withAspectRatio(1,1)
                    .forResult(188);
        }
    }

    /**
     * Removes by the same index from both lists, so paths and ids stay paired. remove(int) on
     * uploadedIds removes by position, not by value.
     */
    @Override
    public void onDeleteClick(int position) {
        uploadedPaths.remove(position);
        uploadedIds.remove(position);
        imageAdapter.setImagePaths(uploadedPaths);
        updateCommitButton();
    }

    /**
     * uploadedPaths and uploadedIds are parallel: index i of each describes the same uploaded
     * image. pendingPaths holds the last picked batch until showUpload settles it.
     */
    ArrayList<String> uploadedPaths = new ArrayList<>();
    List<Integer> uploadedIds = new ArrayList<>();
    List<String> pendingPaths = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other result code, does nothing.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A fresh list replaces the previous batch, so showUpload compares against
                    // this pick only.
                    pendingPaths = new ArrayList<>();
                    if(selectList!=null&&selectList.size()>0){
                        for (LocalMedia localMedia : selectList) {
                            // The picker compresses images, so the compressed file path is the one
                            // uploaded.
                            pendingPaths.add(localMedia.getCompressPath());
                        }
                    }
                    mPresenter.uploadImages(pendingPaths);
                    break;
            }
        }
    }

    /**
     * A batch is kept only when the server returns one id per pending path. For example, 3 picked
     * and 2 ids returned gives a failure toast, and nothing is added.
     */
    @Override
    public void showUpload(UploadResult data) {
        if(data == null || data.getDataList().size() <= 0 || data.getDataList().size() != pendingPaths.size()){
            ToastUtils.showToast(this,"上传失败");

            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject properties = new JSONObject();
            TrackingHelper.addCommonProperties(AccountSellActivity.this,properties);
            try {
                properties.put("Buff_classified_id",gameId);
                properties.put("Buff_classifed_name",gameName);
                properties.put("img_up_res",2);
                growingIO.track("sell_upload_imgs_click", properties);
                LogUtils.d("GrowIO","卖号页-上传图片-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Paths and ids are appended in the same order, keeping the pairing that onDeleteClick
            // relies on.
            uploadedPaths.addAll(pendingPaths);
            uploadedIds.addAll(data.getDataList());
            imageAdapter.setImagePaths(uploadedPaths);

            GrowingIO growingIO = GrowingIO.getInstance();
            JSONObject properties = new JSONObject();
            TrackingHelper.addCommonProperties(AccountSellActivity.this,properties);
            try {
                properties.put("Buff_classified_id",gameId);
                properties.put("Buff_classifed_name",gameName);
                properties.put("img_up_res",1);
                growingIO.track("sell_upload_imgs_click", properties);
                LogUtils.d("GrowIO","卖号页-上传图片-点击数");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs in both branches, since the image count may now meet the self-upload requirement.
        updateCommitButton();
    }

    /**
     * The trade explanation is not shown on the sell screen.
     */
    @Override
    public void showRoleTradeExplain(RoleTradeExplainResult result) {
    }

    /**
     * The check before selling asks for the seller notice, which only records agreement here.
     */
    @Override
    public void showRoleTradePopup(CheckRoleTradePopupResult result) {
        showSellTips(false);
    }
}
