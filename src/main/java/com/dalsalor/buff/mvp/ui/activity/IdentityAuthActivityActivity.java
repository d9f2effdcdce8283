/*
 * Runs an identity check by SMS code for the bound bank card shown on screen. On setup it asks aK
 * for the bank agreements and the bound card list, and the callbacks fill the protocol labels and
 * the name and card fields. A code can be requested only when the agreement box is selected and
 * the button is idle; a valid reply stores verifyCodeResult, starts a 60-second countdown and
 * shows the masked phone. Commit sends the stored out-order id with the typed code, hideLoading
 * then calls loadUserInfo, and showUserInfoResult saves the login data and opens the result
 * dialog. The stored reply, the ok selection and the typed code together decide the commit
 * button's look through updateUI.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponent4;
import com.dalsalor.buff.app.utils.LoadingDialogUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.IdentityAuthActivityContract;
import com.dalsalor.buff.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.buff.mvp.model.entity.BindBankListBean;
import com.dalsalor.buff.mvp.model.entity.GetVerifyCodeResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.presenter.IdentityAuthActivityPresenter;
import com.dalsalor.buff.mvp.ui.dialog.AuthResultDialog;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.a.a.a_2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.c.e;

import java.util.List;

public class IdentityAuthActivityActivity extends BaseActivity<IdentityAuthActivityPresenter> implements IdentityAuthActivityContract.IdentityAuthView {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.verify_code)
    EditText verifyCode;
    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;
    @BindView(R.id.tv_verify_tip)
    TextView tvVerifyTip;
    @BindView(R.id.ok)
    ImageView ok;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_pay_protocol)
    TextView tvPayProtocol;
    @BindView(R.id.tv_server_protocol)
    TextView tvServerProtocol;
    @BindView(R.id.commit)
    TextView commit;

    /**
     * Set only by a valid showVerifyCodeResult. Non-null means a code was sent, and its out-order
     * id is what commit submits.
     */
    private GetVerifyCodeResult verifyCodeResult;
    /**
     * At most one timer is live at a time: startCountDown cancels the old one and onDestroy
     * cancels the current one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read once in b. The 'code sent' tip appears only when this is non-null.
     */
    private UserDataBean userData;
    /**
     * Agreement entries from showBankAgreements. getProtocolUrl looks them up by position, 0 for
     * the pay label and 1 for the server label.
     */
    private List<BankAgreementsResult.DataList> bankProtocols;

    @Override
    public void a(@NonNull a_2 appComponent) {
        // Builds ActivityComponent4 with this activity as its view and injects its dependencies
        // into this activity.
        ActivityComponent4.builder().appComponent(appComponent).view(this).build().inject(this);
    }


    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_identity_auth;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        userData = AppParamsUtils.getUserData();

        // Both loads are skipped when aK is null, which leaves the labels and card fields at their
        // layout values.
        if(aK != null){

            aK.loadBankAgreements();

            aK.loadBindBankList();
        }

        // Restyles the commit button on every edit, since a non-empty code is one of its three
        // conditions.
        verifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateUI();
            }
        });
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void launchIntent(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }



    @OnClick({R.id.tv_get_verify, R.id.ok, R.id.tv_pay_protocol, R.id.tv_server_protocol, R.id.commit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_get_verify:

                // The agreement check comes first, so no code is requested until the box is
                // selected.
                if(!ok.isSelected()){
                    ToastUtils.show(this, "请先阅读并同意协议");
                    return;
                }

                //获取验证码
                if(tvGetVerify.getText().toString().equals(getString(R.string.string_tip_get_verify_code))){

                    if(aK != null){
                        aK.requestVerifyCode(AppParamsUtils.getLocalMacAddressFromWifiInfo(this));
                    }
                }else{
                    ToastUtils.show(this, "请稍后再试");
                }
                break;
            case R.id.ok:

                // Flips the agreement flag that the request and commit paths read.
                ok.setSelected(!ok.isSelected());

                updateUI();

                break;
            case R.id.tv_pay_protocol:

                intent = new Intent(this, WebActivity.class);
                // Index 0 picks the first agreement entry or the fixed pay-protocol fallback.
                intent.putExtra("url", getProtocolUrl(0));
                launchIntent(intent);
                break;
            case R.id.tv_server_protocol:

                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url",getProtocolUrl(1));
                launchIntent(intent);
                break;
            case R.id.commit:

                //身份认证
                String code = verifyCode.getText().toString();
                // Checks run in order: agreement, then a requested code, then a non-empty code.
                // The first one that fails shows its toast and stops the commit.
                if(!ok.isSelected()){
                    ToastUtils.show(this, "请先阅读并同意协议");
                    return;
                }

                if(!hasVerifyCodeRequested()){
                    ToastUtils.show(this, "请获取验证码");
                    return;
                }

                if(isVerifyCodeEmpty()){
                    ToastUtils.show(this, "验证码不能为空");
                    return;
                }

                if(aK != null){
                    LoadingDialogUtils.showLoading(this,R.drawable.icon_loading_bg,false,"认证中");
                    // The loading dialog stays up until hideLoading. verifyCodeResult is non-null
                    // here because hasVerifyCodeRequested passed.
                    aK.verifyMessageCode(verifyCodeResult.getData().getOutOrderId(),code);
                }

                break;
        }
    }

    @Override
    public void showVerifyCodeResult(GetVerifyCodeResult result) {

        // A reply missing the mobile or the out-order id counts as failure. onFinish resets the
        // button label so the user can request again, and verifyCodeResult keeps its previous
        // value.
        if(result == null || TextUtils.isEmpty(result.getData().getMobile()) || TextUtils.isEmpty(result.getData().getOutOrderId())){

            ToastUtils.show(this,"获取验证码有误,请重试");
            if(countDownTimer != null){
                countDownTimer.onFinish();
            }
            return;
        }

        // The countdown starts before the reply is stored and the button restyled. The tip uses
        // the mobile from this reply.
        startCountDown();
        verifyCodeResult = result;
        updateUI();
        //已向xxxxxxx发送验证码
        if(userData != null){
            tvVerifyTip.setText(String.format(getString(R.string.string_tip_already_send), maskPhone(result.getData().getMobile())));
            tvVerifyTip.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Masks characters 4 to 7 of strings longer than 10 characters, so 13812345678 becomes
     * 138****5678. Strings of ten or fewer characters are returned unchanged. A null input becomes
     * the text "null" through the concatenation.
     */
    public String maskPhone(String mobile) {
        String newPhone = mobile+"";
        if(newPhone.length() > 10){
            String beginPhone = newPhone.substring(0,3);
            String endPhone = newPhone.substring(7);
            return beginPhone + "****" + endPhone;
        }else{
            return newPhone;
        }
    }
    private void startCountDown() {
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        // Runs 60 s with 1 s ticks. Each tick shows whole seconds left by integer division, so
        // 59400 ms shows 59. onFinish restores the get-code label, which allows a new request.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {

                //(60-countDown)s后重新发送
                tvGetVerify.setText(String.format(getString(R.string.string_tip_resend), millisUntilFinished / 1000));
            }

            public void onFinish() {

                tvGetVerify.setText(getString(R.string.string_tip_get_verify_code));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void showBankAgreements(BankAgreementsResult bankAgreementsResult) {
        // A null result or a null list is only logged, and bankProtocols keeps its previous value.
        if(bankAgreementsResult == null){

            LogUtils.d(aJ,"获取协议失败");
            return;
        }

        if(bankAgreementsResult.getDataList() == null){

            LogUtils.d(aJ,"获取协议失败");
            return;
        }

        // Only lists of one or two entries rename the labels; other sizes keep the layout text.
        // The list is still stored for getProtocolUrl.
        if(bankAgreementsResult.getDataList().size() == 1){
            tvPayProtocol.setText(bankAgreementsResult.getDataList().get(0).getName());
        }else if(bankAgreementsResult.getDataList().size() == 2) {
            tvPayProtocol.setText(bankAgreementsResult.getDataList().get(0).getName());
            tvServerProtocol.setText(bankAgreementsResult.getDataList().get(1).getName());
        }
        bankProtocols = bankAgreementsResult.getDataList();
    }

    @Override
    public void hideLoading(boolean isSucc) {

        // Exceptions from dismissing are printed and swallowed, so user info is still reloaded.
        if(LoadingDialogUtils.isShowing()){
            try {
                LoadingDialogUtils.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // User info is reloaded whatever isSucc says. showUserInfoResult then decides the outcome
        // from the fill status.
        if(aK != null){
            aK.loadUserInfo();
        }
    }

    private boolean isVerifyCodeEmpty(){
        return TextUtils.isEmpty(verifyCode.getText().toString());
    }

    private void updateUI() {

        // The normal background needs all three conditions: a code was requested, the agreement is
        // selected and the typed code is non-empty.
        if(hasVerifyCodeRequested() && ok.isSelected() && !isVerifyCodeEmpty()){

            commit.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_round_yellow_normal));
        }else{
            commit.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_round_yellow_selector1));
        }
    }

    private boolean hasVerifyCodeRequested(){
        return verifyCodeResult != null;
    }

    /**
     * Returns the link of the entry at index when the list has one there. Otherwise it returns a
     * fixed address: index 0 gets the pay-protocol fallback and any other index the
     * server-protocol fallback. For example, a one-entry list with index 1 falls back.
     */
    private String getProtocolUrl(int index){

        if(bankProtocols != null){

            for(int i=0;i< bankProtocols.size();i++){
                if(index == i){

                    return bankProtocols.get(i).getLink();
                }
            }

            if(index ==0){
                return "https://my.orangebank.com.cn/orgLogin/hd/act/jianzb/jzbxy.html";
            }
            return "https://auth.orangebank.com.cn/#/m/cDealOne";
        }else{

            if(index == 0){
                return "https://my.orangebank.com.cn/orgLogin/hd/act/jianzb/jzbxy.html";
            }else{
                return "https://auth.orangebank.com.cn/#/m/cDealOne";
            }

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops further onTick calls, which would otherwise keep setting text on this
        // destroyed screen's button.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showUserInfoResult(UserInfoResult userInfoResult) {

        boolean isAuthed = false;

        // Fill status 1 counts as authenticated. Any other value shows the dialog in its failed
        // state without saving anything.
        if(userInfoResult.getData().getFillStatus() == 1){

            isAuthed = true;
            UserInfoResult userInfoData = new UserInfoResult();
            userInfoData.setData(userInfoResult.getData());
            // The reply's data is completed with the locally held phone, token and SDK token
            // before saving, so the stored login_data holds them too.
            userInfoResult.getData().setPhone(AppParamsUtils.getUserData().getPhone());
            userInfoResult.getData().setToken(AppParamsUtils.getToken());
            userInfoResult.getData().setSdkToken(AppParamsUtils.getSdkToken());
            // Serialized with nulls kept and HTML escaping off, replacing any earlier login_data
            // string.
            PreferencesUtils.putString(this, "login_data", new GsonBuilder().serializeNulls().disableHtmlEscaping()
                    .create().toJson(userInfoResult.getData()));

        }

        AuthResultDialog dialog = new AuthResultDialog(this, isAuthed);
        // Only a true confirm result opens the withdraw screen and closes this one. A false result
        // leaves the user here.
        dialog.setOnConfirmListener(result -> {

            if(result){
                WithdrawActivity.start(this);
                finish();
            }
        });
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }

    @Override
    public void showBankCardInfo(BindBankListBean.Data2 dataBean) {
        // A null bean changes nothing. An empty name or card number keeps the existing text.
        if(dataBean == null){
            return;
        }

        String bankName = dataBean.getCardName();
        String cardNo = dataBean.getCardNo();
        if(!TextUtils.isEmpty(bankName)){
            name.setText(bankName);
        }

        if(!TextUtils.isEmpty(cardNo)){
            id.setText(cardNo);
        }
    }
}
