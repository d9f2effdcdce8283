/*
 * Shows one game's coupons in a list and lets the user claim them, exchanging results with
 * NewCouponActPresenter through the CouponView callbacks. The list is requested once, shortly
 * after the first onResume, and drawn by showCouponList. When the adapter reports a claim, onClaim
 * either claims at once or opens FanCouponPopup so the user can type a Fan account. Each reply
 * arrives in showGetCouponResult, which may open CouponAccountPopup to choose among several
 * accounts, and after a success reloads the list. The coupon fields, both popups and clickListener
 * are state shared across these steps.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.text.TextUtils;

import android.content.Intent;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.compat_component.mvp.model.NewCouponActModel;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.KeyboardUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.CouponListResult;
import com.dalsalor.compat_component.mvp.model.entity.GetCouponReturnResult;
import com.dalsalor.compat_component.mvp.presenter.NewCouponActPresenter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.jess.arms.base.BaseActivity;

import org.json.JSONObject;

import app.util2.Analytics;
import tracking.TrackingHelper;
import com.dalsalor.common_component.utils.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.adapter.CouponListAdapter;
import app.popup.CouponAccountPopup;
import app.popup.FanCouponPopup;
import app.ui.callback.ListenerDispatcher;
import app.contract.CouponView;

@Route(path = "/voucher_compat/game_voucher")
public class NewCouponActActivity extends BaseActivity<NewCouponActPresenter>
        implements CouponView, CouponListAdapter.CouponClaimCallback {

    /**
     * Fallback for gameId when the launching Intent carries no "gameId" extra.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * 游戏id
     */
    @Autowired(name = "gameId")
    public int gameId = DEFAULT_ID;

    @BindView(7327)
    TitleLayout titleLayout;

    @BindView(6963)
    RecyclerView recyclerView;

    @BindView(6467)
    public View ll_empty;

    @BindView(7543)
    TextView tv_empty;

    /**
     * Replaced by a new adapter on every showCouponList call, so it holds the most recently loaded
     * list.
     */
    public CouponListAdapter couponAdapter;

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_new_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().getClass();
        ARouter.getInstance().inject(this);
        tv_empty.setText("暂无优惠券，请查看其他内容");

        titleLayout.setTitleText("优惠券");
        titleLayout.hideLine();
        titleLayout.setOnTitleListener(new CouponTitleListener(this));

        // Reads gameId straight from the Intent once more; with no extra it becomes DEFAULT_ID
        // (0).
        gameId = getIntent().getIntExtra("gameId", DEFAULT_ID);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(Toast.LENGTH_SHORT, message, this);
    }

    @Override
    public void showLoadingView() {

    }

    //初始化优惠券列表
    @Override
    public void showCouponList(CouponListResult model) {
        // The adapter receives this activity as its claim callback, which is how taps on an item
        // reach onClaim.
        couponAdapter = new CouponListAdapter(R.layout.item_game_list_coupon, model.getDataList(),this,
                new ListenerDispatcher(10,this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponAdapter);

        // An empty list shows ll_empty, whose text initData set; one or more coupons hide it.
        if (model.getDataList().size() <= 0){
            ll_empty.setVisibility(View.VISIBLE);
        }else {
            ll_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through NewCouponActActivity_ViewBinding, which throws if any
        // of the four view ids is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter gets a model built on the app's repository manager and this activity as
        // its view, so its results come back through showCouponList and showGetCouponResult.
        mPresenter = new NewCouponActPresenter(new NewCouponActModel(appComponent.repositoryManager()), this);
    }

    /**
     * @param couponId   优惠券ID
     * @param couponName 优惠券名称
     * @param type       领取方式 0 默认领取 1 查询号和绑号
     * @param couponType 优惠券类型
     */
    @Override
    public void onClaim(final int couponId, String couponName, int type, int couponType) {
        // Tracking runs before the login check, so a click is recorded even when the user is sent
        // to log in instead of claiming.
        int gameId = this.gameId;
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject object = new JSONObject();
        TrackingHelper.addCommonProperties(this, object);
        try {
            object.put("Buff_coupons_id", couponId);
            object.put("Buff_coupon_name", couponName);
            object.put("Buff_coupon_type", couponType);
            object.put("Buff_classified_id", gameId);
            object.put("Buff_classifed_name", null);
            instance.track("d20200602_info_yhq_lqyh_click", object);
            LogUtils.d("GrowIO", "游戏详情页-优惠券页-领取优惠券-点击数");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A logged-out user is sent to LoginActivity and the claim is dropped; nothing resumes it
        // after login, so the user must tap again.
        if (!AppParamsUtils.isLogin()){
            startActivity(new Intent(this,LoginActivity.class));
            return;
        }
        // Type 0 claims immediately, passing -1 as the account kind and an empty account. Any
        // other type first asks for a Fan account in the popup.
        if (type == 0){
            mPresenter.getCoupon(couponId,-1, AppParamsUtils.getIMEI(),"");
        }else {
            // These are stored because clickListener runs later, after the user types an account,
            // and it reads these fields instead of the method arguments.
            this.couponId = couponId;
            this.couponType = couponType;
            this.couponName = couponName;
            inputDialog = new FanCouponPopup(this,clickListener);
            inputDialog.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            KeyboardUtils.toggleSoftInput(this);
            inputDialog.setOnDismissListener(new NewCouponPopupDismissListener(this));
        }
    }

    /**
     * Describes the coupon most recently sent to the account popup. onClaim sets these fields, and
     * clickListener and the analytics in showGetCouponResult read them.
     */
    public int couponId,couponType;
    public String couponName;
    public CouponAccountPopup accountPopup;
    public FanCouponPopup inputDialog;
    /**
     * Both popups share this listener, and the clicked view's id picks the branch. btn_close
     * submits the typed account with kind 0; tv_close submits the selected account's username with
     * kind 1.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_close) {
                // An empty entry leaves the dialog open, shows a hint and logs a failed claim
                // attempt.
                if (TextUtils.isEmpty(inputDialog.accountInput.getText())) {
                    ToastUtils.show(Toast.LENGTH_SHORT,"请输入游戏Fan账号", NewCouponActActivity.this);
                    Analytics.trackCouponReceiveClick(NewCouponActActivity.this,gameId,couponId,couponName,couponType,2,2);
                } else {
                    mPresenter.getCoupon(couponId, 0, AppParamsUtils.getIMEI()
                            , inputDialog.accountInput.getText().toString());
                    KeyboardUtils.hideSoftKeyboard(NewCouponActActivity.this);
                    inputDialog.dismiss();
                }
            }else if (view.getId() == R.id.tv_close){//确认按钮
                // A selectedPosition below 0 means no row is chosen. If the user picks the second
                // row, the position is 1 and the username from getFanAccountList().get(1) is
                // claimed.
                if (accountPopup.accountAdapter.selectedPosition < 0) {
                    ToastUtils.show(Toast.LENGTH_SHORT,"请选择账号", NewCouponActActivity.this);
                } else {
                    mPresenter.getCoupon(couponId, 1, AppParamsUtils.getIMEI()
                            , accountPopup.coupon.getData().getFanAccountList().get(accountPopup.accountAdapter.selectedPosition).getUsername());
                    accountPopup.dismiss();
                }
            }
        }
    };

    /**
     * @param result  返回结果
     * @param type    领取请求的类型
     * @param account 成功后的用户账号
     */
    @Override
    public void showGetCouponResult(GetCouponReturnResult result, int type, String account) {
        // Only replies with type 0 are tracked here, recording 1 when the code is 0 and 2
        // otherwise.
        if (type == 0){
            Analytics.trackCouponReceiveClick(this,gameId,couponId,couponName,couponType,1,result.getCode() == 0 ? 1 : 2);
        }
        if (result.getCode() == 0) {
            // Status 3 with at least one account opens CouponAccountPopup, whose confirm button
            // returns through clickListener. With a null or empty account list, only the server
            // message is shown.
            if (result.getData().getStatus() == 3) {//账号数量多 显示操作
                if (result.getData().getFanAccountList() == null || result.getData().getFanAccountList().size() <= 0) {
                    ToastUtils.show(Toast.LENGTH_SHORT,result.getMessage(), NewCouponActActivity.this);
                } else {
                    accountPopup = new CouponAccountPopup(this,result,clickListener);
                    accountPopup.showAtLocation(titleLayout,Gravity.CENTER,0,0);
                }
            } else {
                // Any other status is treated as success: a non-empty account is saved, the
                // "coupon_red" flag is set and the list is reloaded.
                if (!StringUtil.isEmpty(account)) {
                    PreferencesUtils.putString(this,"fan_coupon_success_account", account);
                }
                ToastUtils.show(Toast.LENGTH_SHORT,result.getMessage(), NewCouponActActivity.this);
                PreferencesUtils.putBoolean(this,"coupon_red",true);
                mPresenter.getCouponList(gameId);
            }
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT,result.getMessage(), NewCouponActActivity.this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The post runs the first load 100 ms after resume. Because requested is then true, later
        // resumes do not reload; afterwards the list refreshes only after a successful claim.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!requested){
                    requested =true;
                    mPresenter.getCouponList(gameId);
                }
            }
        }, 100);
    }

    /**
     * Set to true once the first list request is sent and never reset in this class.
     */
    public boolean requested= false;
}
