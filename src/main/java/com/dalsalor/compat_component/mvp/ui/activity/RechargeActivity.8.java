package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.PayInfoConsumer;
import com.dalsalor.compat_component.mvp.presenter.PayInfoErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.dalsalor.compat_component.mvp.ui.dialog.RechargeTipDialog;
import app.contract.RechargeOrderModel;
import app.contract.RechargeView2;
import app.popup.ChildAccountPopup;
import app.popup.SelectPricePopup;
import app.popup.TencentChildAccountPopup;
import toast.ToastHelper;
import util.ChannelUtil;
import java.util.HashMap;

@Route(path = "/common_compat/recharge")
public class RechargeActivity extends ADownloadActivity<RechargePresenter>
        implements RechargeView2, ChildAccountPopup.ChildAccountCallback, TencentChildAccountPopup.TencentAccountCallback {
    @BindView(R2.id.et_username)
    EditText etUsername;
    @BindView(R2.id.et_price)
    EditText etPrice;
    @BindView(R2.id.tv_name)
    GameNameTextView tvName;

    public int rebateIndex;
    public SelectCouponResult.DataSuitListBean selectedCoupon;//选择的优惠券
    public RechargeInfoEntity rechargeInfo;//充值基本信息

    public CheckUserResult checkUserResult;//游戏账号

    public ChildAccountPopup accountPopup2;//游戏账号
    public SelectPricePopup amountProvider;
    public CheckUserResult.DataListBean selectedAccount;//当前操作的账号
    public CreateOrderResult createOrderResult;//充值订单
    public PopupWindow passwordPopup;
    public int rechargeType;//充值类型
    public int platformId;//平台id
    public int pfgameId;//游戏ID

    public boolean isBindingChecked;

    public RechargeTipDialog dialog;
    @Override
    public final int initView(Bundle savedInstanceState) {
        //禁止截屏
        if (!ChannelUtil.isFiring)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        dialog = new RechargeTipDialog(this);
        return R.layout.activity_recharge;
    }

    /**
     * Both rechargeInfo and accountPopup2 must be set before this runs; the popup is always
     * dismissed at the end.
     */
    public final void applyAccount(CheckUserResult.DataListBean dataListBean) {
        this.selectedAccount = dataListBean;
        pfgameId = dataListBean.getPfgameId();
        rechargeInfo.setPfgameId(pfgameId);
        etUsername.setText(dataListBean.getAccount());
        if (!StringUtil.isEmpty(dataListBean.getPfgamename()))
            rechargeInfo.setGamename(dataListBean.getPfgamename());
        rechargeInfo.setRealGamename(dataListBean.getRealGamename());
        rechargeInfo.setSuffixGamename(dataListBean.getSuffixGamename());
        tvName.setGameName(dataListBean.getRealGamename(), dataListBean.getSuffixGamename());
        // Platform id and name change only when the account has a platform name; otherwise the
        // previous platformId stays in use.
        if (!StringUtil.isEmpty(dataListBean.getPlatformName())) {
            platformId = dataListBean.getPlatformId();
            rechargeInfo.setPlatformId(platformId);
            rechargeInfo.setPlatformname(dataListBean.getPlatformName());
        }
        // A coupon is looked up only when none is selected, so an existing choice survives an
        // account switch. For type 2, a price of 0 means no amount has been chosen and the lookup
        // is skipped.
        if (rechargeType == 2) {
            if (amountProvider != null && amountProvider.getPrice() != 0 && selectedCoupon == null)
                mPresenter.getSuitCoupon(platformId, etUsername.getText().toString(), pfgameId, amountProvider.getPrice());
        } else {
            if (!android.support.v4.media.a_2.u(etPrice) && selectedCoupon == null)
                mPresenter.getSuitCoupon(platformId, etUsername.getText().toString(), pfgameId, android.support.v4.media.a_2.a(etPrice));
        }
        mPresenter.getAccountInfo(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), dataListBean.getAccount(), dataListBean.getChannel());
        accountPopup2.dismiss();
    }

    public final void selectAccountAt(int position) {
        //最后一项不是账号
        if (position == checkUserResult.getDataList().size()) {
            mPresenter.addAccount(pfgameId, platformId, 1, 0, "");
        } else {
            // Unlike applyAccount, this keeps the current pfgameId and platformId rather than
            // taking them from the account.
            this.selectedAccount = checkUserResult.getDataList().get(position);
            rechargeInfo.setPfgameId(pfgameId);
            etUsername.setText(selectedAccount.getAccount());
            if (!android.support.v4.media.a_2.u(etPrice) && selectedCoupon == null)
                mPresenter.getSuitCoupon(platformId, etUsername.getText().toString(), pfgameId, android.support.v4.media.a_2.a(etPrice));
            mPresenter.getAccountInfo(rechargeInfo.getPfgameId(), rechargeInfo.getPlatformId(), selectedAccount.getAccount(), selectedAccount.getChannel());
        }
    }

    @Override
    public final void onCreateOrder(CreateOrderResult createOrderResult) {
        // Loading stops before the code check, so it also ends on failure.
        UpingLoader.stopLoading();
        if (createOrderResult.getCode() == 0) {
            this.createOrderResult = createOrderResult;
            // Only an exact 0.00 takes the balance path; any nonzero amount, even 0.01, requests
            // pay info instead.
            if (createOrderResult.getData().getMoney() == 0.00) {//订单金额为0
                rebateIndex = 6;
                if (AppParamsUtils.getUserData().getPaypwd() == 0) {//无支付密码
                    showSecurityPasswordPopup(0);
                } else {//有密码  余额足够付款 弹出密码框 不够则弹出余额不足框
                    // With a zero amount, any balance of 0 or more passes this check.
                    if (createOrderResult.getData().getAppUserBalance() >= createOrderResult.getData().getMoney()) {
                        showPayPsdInput(0);
                    } else {
                        showBalanceNotEnoughPopup();
                    }
                }
            } else {
                RechargePresenter presenter = mPresenter;
                HashMap map = new HashMap<>();
                map.put("type", 1);
                RechargeOrderModel model = presenter.mModel;
                // The common parameters are added to the same map after "type", before the request
                // is built.
                BasePresenter.addCommonParams(map);
                android.support.v4.media.a_2.r(2, 0, model.getPayInfo(map).subscribeOn(wa.a_2.c).observeOn(pa.a_2.a()))
                        .subscribe(new PayInfoConsumer(presenter), new PayInfoErrorConsumer());
            }
        } else
            ToastHelper.show(0, createOrderResult.getMessage(), this);
    }

}
