/*
 * Lists the coupons for one game and handles claiming them. A coupon is claimed directly, through
 * a dialog where an account is typed in, or through a dialog where an account is picked from a
 * list the server returns. The game id comes from the "gameId" extra that start puts in. The list
 * is reloaded through aK's loadCouponList 100 ms after each onResume and after a successful claim.
 * getCoupon chooses between a direct claim and the input dialog, and clickListener serves both
 * dialogs' confirm buttons. onClaimCouponResult reports the result, then opens the account picker,
 * saves state and reloads, or shows the server's message.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.CouponComponent;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.CouponContract;
import com.dalsalor.buff.mvp.model.entity.CouponListResult;
import com.dalsalor.buff.mvp.model.entity.GetCouponReturnResult;
import com.dalsalor.buff.mvp.presenter.NewCouponActPresenter;
import com.dalsalor.buff.mvp.ui.adapter.CouponAdapter;
import com.dalsalor.buff.mvp.ui.view.AccountDialog;
import com.dalsalor.buff.mvp.ui.view.CouponInputDialog;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.SoftKeyBoardListener;
import com.dalsalor.common.utils.StringUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.c.a_2;
import com.jess.arms.c.e;

/**
 * Coupon clicks reach getCoupon either through this interface or through the lambda passed when
 * the adapter is built.
 */
public class NewCouponActActivity extends BaseActivity<NewCouponActPresenter> implements CouponContract.NewCouponActView , CouponAdapter.CouponClickListener {

    /**
     * Read from the "gameId" extra in b; it is 0 when the extra is absent.
     */
    public int gameId;
    public String gameName;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    CouponAdapter adapter;

    CouponInputDialog inputDialog;
    AccountDialog accountDialog;
    @BindView(R.id.ll_empty)
    public View ll_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;

    @Override
    public int a(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_coupon;
    }

    @Override
    public void a(@NonNull AppComponent appComponent) {
        CouponComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public static void start(Activity act, int gameId) {
        Intent intent = new Intent(act, NewCouponActActivity.class);
        intent.putExtra("gameId", gameId);
        act.startActivity(intent);
    }

    /**
     * Id, account and list position of the coupon whose input dialog was opened last; set by
     * showInputDialog and read by the dialog buttons and by result reporting.
     */
    int couponId;
    String account;
    int couponPosition;
    @Override
    public void b(@Nullable Bundle savedInstanceState) {

        tv_empty.setText("暂无优惠券，请查看其他内容");

        titleLayout.setTitleText("优惠券");
        titleLayout.hideLine();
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

        gameId = (getIntent().getIntExtra("gameId", 0));
        // Registers keyBoardListener so that keyboardVisible follows the soft keyboard; the input
        // dialog's dismiss handler depends on this.
        SoftKeyBoardListener.initListener(this, keyBoardListener);
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        a_2.a(message);
    }


    public void b() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public void onLoginInvalid() {

    }

    @Override
    public void onLoadError(String errorMsg) {
        ToastUtils.show(this, errorMsg);
    }

    @Override
    public void showCouponList(CouponListResult data) {
        // Each list reply builds a new adapter, so every reload rebuilds the whole list rather
        // than updating it.
        adapter = new CouponAdapter(R.layout.item_game_list_coupon, data.getDataList(), this, (cid, isLogin, username, couponPosition) -> {
            getCoupon(cid, isLogin, username, couponPosition);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // An empty list shows the empty view with the text set in b; otherwise the empty view is
        // hidden.
        if (data.getDataList().size() <= 0) {
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.GONE);
        }
    }



    @Override
    public void onClaimCouponResult(GetCouponReturnResult data, int type, String account) {
        // Only type 0, the claim made with a typed-in account, is reported here. The result is 1
        // when the code is 0 and 2 otherwise, and the stored this.account is used rather than the
        // parameter.
        if (type == 0) {
            AccountUtils.reportClaimResult(this, gameId, gameName, couponId, this.account, couponPosition, 1, data.getCode() == 0 ? 1 : 2);
        }


        if (data.getCode() == 0) {
            // If status is 3 and the account list is not empty, the picker opens, and the name
            // chosen there becomes the account for the next claimCoupon call. If status is 3 with
            // no accounts, only the message is shown.
            if (data.getData().getStatus() == 3) {
                if ((data.getData().getFanAccountList() != null) && data.getData().getFanAccountList().size() > 0) {
                    showAccountDialog(data);
                } else {
                    ToastUtils.show(this, data.getMessage());
                }

            } else {
                if (!StringUtil.isEmpty(account)) {//如果是输入账号领取的，则把账号记录一下
                    PreferencesUtils.putString(this, "fan_coupon_success_account", account);
                }
                ToastUtils.show(this, data.getMessage());

                // Sets the "coupon_red" flag and reloads the list so it reflects the claim.
                PreferencesUtils.putBoolean(this, "coupon_red", true);
                aK.loadCouponList(gameId);
            }
        } else {
            ToastUtils.show(this, data.getMessage());
        }
    }

    @Override
    public void getCoupon(int cid, int isLogin, String username, int couponPosition) {//0是普通的领取，其他是输入fan账号领取
        // The click is reported before the login check, so it is recorded even when the user is
        // sent to log in instead.
        AccountUtils.reportClaimClick(this, gameId, gameName, cid, username, couponPosition);

        // Without a login, only the login screen opens; this method does not claim the coupon
        // afterwards.
        if (!AppParamsUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        if (isLogin == 0) {//普通的领取
            // A direct claim sends an empty account string and -1 as the last argument.
            aK.claimCoupon(cid, AppParamsUtils.getIMEI(this), "", -1);
        } else {
            showInputDialog(cid, username, couponPosition);
        }

    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_close:
                    // An empty account is rejected and reported with 2, 2. Otherwise claimCoupon
                    // is called with the typed account and 0, and both the keyboard and the dialog
                    // are closed.
                    if (StringUtil.isEmpty(inputDialog.getAccountInput().getText().toString())) {
                        ToastUtils.show(NewCouponActActivity.this, "请输入游戏Fan账号");
                        AccountUtils.reportClaimResult(NewCouponActActivity.this, gameId, gameName, couponId, account, couponPosition, 2, 2);

                    } else {
                        aK.claimCoupon(couponId, AppParamsUtils.getIMEI(NewCouponActActivity.this), inputDialog.getAccountInput().getText().toString(), 0);
                        KeyboardUtils.hideSoftKeyboard(NewCouponActActivity.this);
                        inputDialog.dismiss();
                    }
                    break;
                case com.dalsalor.buff.yingyongbao.R.id.tv_close://这是否选择了账号
                        // A negative selected position means no account has been picked. Otherwise
                        // the username at that index of the dialog's result list is claimed with
                        // 1.
                        if (accountDialog.getSelectedPosition()  < 0) {
                            ToastUtils.show(NewCouponActActivity.this, "请选择账号");
                        } else {
                            aK.claimCoupon(couponId, AppParamsUtils.getIMEI(NewCouponActActivity.this), accountDialog.getResult().getData().getFanAccountList().get(accountDialog.getSelectedPosition() ).getUsername(), 1);
                            accountDialog.dismiss();
                        }

                    break;
            }
        }
    };

    public void showInputDialog(int couponId, String account, int couponPosition) {//输入fan账号
        this.couponId = couponId;
        this.couponPosition = couponPosition;
        this.account = account;
        inputDialog = new CouponInputDialog(NewCouponActActivity.this, clickListener);
        inputDialog.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        // Opening the dialog toggles the keyboard on. On dismiss it is toggled again only if
        // keyBoardListener last saw it visible, so a hidden keyboard is not reopened.
        KeyboardUtils.toggleSoftInput(NewCouponActActivity.this);
        inputDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (keyboardVisible) {
                    KeyboardUtils.toggleSoftInput(NewCouponActActivity.this);
                }
            }
        });
    }

    public void showAccountDialog(GetCouponReturnResult data) {
        accountDialog = new AccountDialog(NewCouponActActivity.this, data, clickListener);
        accountDialog.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
    }


    /**
     * Set by keyBoardListener and read only by the input dialog's dismiss handler.
     */
    boolean keyboardVisible = false;
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener keyBoardListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {


        @Override
        public void keyBoardShow(int height) {
            keyboardVisible = true;
        }

        @Override
        public void keyBoardHide(int height) {
            keyboardVisible = false;
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested 100 ms after every resume, so it is reloaded each time the screen
        // comes back into view, for example after LoginActivity closes.
        new Handler().postDelayed(() -> {
            loadCoupons();
        }, 100);
    }

    private void loadCoupons() {
        aK.loadCouponList(gameId);
    }
}
