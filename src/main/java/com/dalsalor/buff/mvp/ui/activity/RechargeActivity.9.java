package com.dalsalor.buff.mvp.ui.activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ConfirmCallback;
import com.dalsalor.buff.app.utils.DialogUtils;
import com.dalsalor.buff.app.utils.RechargeHelper;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.contract.RechargeContract;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.GetLateDownResult;
import com.dalsalor.buff.mvp.model.entity.OrderInfoResult;
import com.dalsalor.buff.mvp.model.entity.PriceListResult;
import com.dalsalor.buff.mvp.model.entity.RechargeInitResult;
import com.dalsalor.buff.mvp.presenter.RechargePresenter;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.dalsalor.buff.mvp.ui.view.AccountInfoPopup;
import com.dalsalor.buff.mvp.ui.view.AccountSelectPopup;
import com.dalsalor.buff.mvp.ui.view.CancelOrderPopup;
import com.dalsalor.buff.mvp.ui.view.ConfirmPayPopup;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recharge screen. It fills in the last recharge, verifies the user's real name and ID, binds a
 * platform or personal QQ account to the order, and shows the discount and payment popups.
 */
public class RechargeActivity extends ADownloadActivity<RechargePresenter> implements RechargeContract.RechargeView, AccountChooserPopup.AccountSelectListener, PayTypeDialog.BindAccountListener, AccountSelectPopup.AttentionListener {
    @BindView(R.id.et_contact)
    EditText etContact;

    @BindView(R.id.et_username)
    EditText etUsername;

    @BindView(R.id.et_area)
    EditText etArea;

    @BindView(R.id.et_role_name)
    EditText etRoleName;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    PopupWindow successWindow;

    View contentView;
    RechargeHelper rechargeHelper;

    boolean hasChecked = false;
    int selectedPosition = 0;
    String account;
    int discountType2;
    int payType = 0;
    CreateOrderResult createOrderResult;
    OrderInfoResult orderInfo;
    RechargeInitResult rechargeInitResult;


    CancelOrderPopup cancelDialog;
    ConfirmPayPopup createOrderPopup;


    /**
     * Closes the verification popup so the error toast is not hidden behind it.
     */
    @Override
    public void onCommitError(BaseResult result) {
        if (successWindow != null) {
            successWindow.dismiss();
        }
        ToastUtils.show(this, result.getMessage());//显示错误信息
    }

    //处理账号分配结果
    @Override
    public void handleOrderResult(BaseIntResult result, int accountChooseType) {
        // Code 0 means the account was bound, so the order is reloaded to show it. Other codes
        // only toast, except 1025 for platform-account requests (type 1), which offers binding a
        // personal QQ instead.
        if (result.getCode() == 0) {
            mPresenter.getOrderInfo(orderInfo.getData().getOrderId());
        } else {
            if (accountChooseType == 1) {

                if (result.getCode() == 1025) {
                    DialogUtils.showConfirmDialog(this, "无可分配的QQ号", titleLayout,
                            new ConfirmCallback() {
                                @Override
                                public void onLeftClick() {

                                }

                                @Override
                                public void onRightClick() {
                                    showQqPasswordPopup();
                                }
                            }, "当前暂无可分配的平台账号，您可自行创建QQ号并继续完成充值", "", "使用个人QQ号");
                } else {
                    ToastUtils.show(this, result.getMessage());//显示错误信息
                }
            } else {
                ToastUtils.show(this, result.getMessage());//显示错误信息
            }
        }
    }

    @Override
    public void submitRecharge() {
        // Missing init data reports 0 for both the game id and the platform id instead of failing.
        UpingLoader.stopLoading();
        mPresenter.reportRechargeOptions(account, rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPfgameId(), rechargeInitResult == null || rechargeInitResult.getData() == null ? 0 : rechargeInitResult.getData().getPlatformId(), 12, discountType2, payType, 0, 0);
        showVerifiedNamePopup();
    }

    View payMethodView;
    Drawable arrowUpDrawable;
    Drawable arrowDownDrawable;

    //姓名身份证认证
    public void showVerifiedNamePopup() {
        if (payMethodView == null) {
            payMethodView = LayoutInflater.from(this).inflate(R.layout.pop_verified_name, null);
        }
        if (arrowUpDrawable == null) {
            arrowUpDrawable = getResources().getDrawable(R.drawable.arrow_up_blue);
            // setCompoundDrawables draws nothing without bounds, so each arrow gets its intrinsic
            // size once here and is then reused on every toggle.
            arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        }
        if (arrowDownDrawable == null) {
            arrowDownDrawable = getResources().getDrawable(R.drawable.arrow_down_blue);
            arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        }

        // The view is inflated once and reused, so these lookups return the same widgets each
        // time. setOnClickListener replaces the old listeners instead of adding more.
        final EditText nameEdit = payMethodView.findViewById(R.id.et_name);
        final EditText cardEdit = payMethodView.findViewById(R.id.et_card);
        Button cancelBtn = payMethodView.findViewById(R.id.btn_cancel);
        Button commitBtn = payMethodView.findViewById(R.id.btn_confirm);
        final LinearLayout tipLayout = payMethodView.findViewById(R.id.ll_tip);
        final TextView tipCloseView = payMethodView.findViewById(R.id.tv_tip_close);
        tipCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Passes the click to GrowingIO before handling it.
                VdsAgent.onClick(this, view);
                // Only VISIBLE and GONE are handled. An INVISIBLE tip ignores the click.
                if (tipLayout.getVisibility() == View.VISIBLE) {
                    tipLayout.setVisibility(View.GONE);
                    tipCloseView.setText("查看详情");
                    tipCloseView.setCompoundDrawables(null, null, arrowDownDrawable, null);
                } else if (tipLayout.getVisibility() == View.GONE) {
                    tipLayout.setVisibility(View.VISIBLE);
                    tipCloseView.setText("点击收起");
                    tipCloseView.setCompoundDrawables(null, null, arrowUpDrawable, null);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                successWindow.dismiss();
            }
        });
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // These are length checks only. A name needs at least 2 characters and the ID at
                // least 18, and longer IDs pass.
                if (StringUtil.isEmpty(cardEdit.getText().toString()) || StringUtil.isEmpty(nameEdit.getText().toString())) {
                    ToastUtils.show(RechargeActivity.this, "请输入姓名和身份证号");
                } else {
                    if (nameEdit.getText().toString().length() < 2) {
                        ToastUtils.show(RechargeActivity.this, "请输入您的真实姓名");
                        return;
                    }
                    if (cardEdit.getText().toString().length() < 18) {
                        ToastUtils.show(RechargeActivity.this, "请输入正确的身份证号");
                        return;
                    }
                    mPresenter.verifyIdCard(nameEdit.getText().toString(), cardEdit.getText().toString());
                }
            }
        });
        //弹窗显示时调暗背景
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        // successWindow is shared with onCommitError, which dismisses it when verification fails.
        if (successWindow != null) {//如果存在就直接showA

            successWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            // Mirrors the show to GrowingIO so the popup appears in its tracking.
            VdsAgent.showAtLocation(successWindow, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            // The width is 88% of the window, truncated. For example, 1080 px gives 950.
            successWindow = new PopupWindow(payMethodView, (int) (ScreenTools.getWindowsWidth(this) * 0.88),
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
            successWindow.setAnimationStyle(R.style.Animation);//设置动画
            successWindow.setTouchable(true);
            successWindow.setOutsideTouchable(false);
            // A non-null background drawable, even an empty one, lets the focusable popup react to
            // back presses on older platform versions.
            successWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

            successWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(successWindow, titleLayout, Gravity.CENTER, 0, 0);
        }

        // Dim again after showing. The dismiss listener below puts alpha back to 1.
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        successWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);

            }
        });
    }

    PopupWindow payResultWindow;
    View payResultView;

    //绑定QQ弹窗
    public void showQqPasswordPopup() {
        if (payResultView == null) {
            payResultView = LayoutInflater.from(this).inflate(R.layout.pop_commit_qq_psw, null);
        }
        final EditText qqEdit = payResultView.findViewById(R.id.et_qq);
        final EditText pswEdit = payResultView.findViewById(R.id.et_psw);
        Button cancelBtn = payResultView.findViewById(R.id.btn_cancel);

        Button commitBtn = payResultView.findViewById(R.id.btn_confirm);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Cancelling does not skip binding. It reopens the choice between a platform
                // account and a personal QQ, and the right button shows this popup again.
                payResultWindow.dismiss();
                DialogUtils.showConfirmDialog(RechargeActivity.this, "选择登录方式", titleLayout, new ConfirmCallback() {
                    @Override
                    public void onLeftClick() {
                        //领取平台账号
                        mPresenter.bindAccount(1, orderInfo.getData().getOrderId(), "", "");
                    }

                    @Override
                    public void onRightClick() {
                        showQqPasswordPopup();
                    }
                }, "您可以选择使用自己未登录过该游戏的个人QQ号，或领取平台账号", "领取平台账号", "使用个人QQ号(推荐)");
            }
        });
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only emptiness is checked. The server validates the QQ and password.
                if (StringUtil.isEmpty(qqEdit.getText().toString()) || StringUtil.isEmpty(pswEdit.getText().toString())) {
                    ToastUtils.show(RechargeActivity.this, "请输入QQ号和密码");
                } else {
                    //绑定个人QQ号
                    mPresenter.bindAccount(2, orderInfo.getData().getOrderId(), qqEdit.getText().toString(), pswEdit.getText().toString());
                    // Dismissed right after the request is sent. The outcome arrives in
                    // handleOrderResult.
                    payResultWindow.dismiss();
                }
            }
        });
        //弹窗显示时调暗背景
        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        if (payResultWindow != null) {//如果存在就直接showA
            payResultWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(payResultWindow, titleLayout, Gravity.CENTER, 0, 0);
        } else {
            payResultWindow = new PopupWindow(payResultView, (int) (ScreenTools.getWindowsWidth(this) * 0.88),
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
            payResultWindow.setAnimationStyle(R.style.Animation);//设置动画
            payResultWindow.setTouchable(true);
            payResultWindow.setOutsideTouchable(false);
            payResultWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            payResultWindow.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);//设置位置
            VdsAgent.showAtLocation(payResultWindow, titleLayout, Gravity.CENTER, 0, 0);
        }

        WindowAlphaUtils.setBackgroundAlpha(this, 0.5f);
        payResultWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //添加pop窗口关闭事件
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setBackgroundAlpha(RechargeActivity.this, 1f);

            }
        });
    }


    RequestOptions requestOptions;

    AccountInfoPopup accountPopup;

    @Override
    public void onPriceListLoaded(PriceListResult result) {
        // A new popup is built for every price list, replacing the earlier one.
        accountPopup = new AccountInfoPopup(RechargeActivity.this,
                result, clickListener);
    }

    @Override
    public void fillLastRechargeInfo(GetLateDownResult result) {
        // Only the first entry is used. A null result or an empty list leaves every field as it
        // is.
        if (result != null && result.getDataList().size()>0) {
            rechargeInfo = new RechargeInfoEntity();
            // pfgameId and platformId must be set before getRechargeInit, which reads them as
            // arguments.
            pfgameId = result.getDataList().get(0).getPfgameId();
            platformId = result.getDataList().get(0).getPlatformId();
            rechargeInfo.setPfgameId(result.getDataList().get(0).getPfgameId());
            rechargeInfo.setPlatformId(result.getDataList().get(0).getPlatformId());
            rechargeInfo.setGamename(result.getDataList().get(0).getGamename());
            rechargeInfo.setGameicon(result.getDataList().get(0).getGameicon());

            mPresenter.getRechargeInit(pfgameId, platformId, 0, "", 1);
            etUsername.setText(result.getDataList().get(0).getRecAccount());
            etUsername.setSelection(result.getDataList().get(0).getRecAccount().length());
            // Optional fields are written only when non-empty, so text the user already typed is
            // not cleared.
            if (!StringUtil.isEmpty(result.getDataList().get(0).getInputServer())) {
                etArea.setText(result.getDataList().get(0).getInputServer());
            }
            if (!StringUtil.isEmpty(result.getDataList().get(0).getInputRolename())) {
                etRoleName.setText(result.getDataList().get(0).getInputRolename());
            }
            if (!StringUtil.isEmpty(result.getDataList().get(0).getInputRemark())) {
                etRemark.setText(result.getDataList().get(0).getInputRemark());
            }
            if (!StringUtil.isEmpty(result.getDataList().get(0).getInputQq())) {
                etContact.setText(result.getDataList().get(0).getInputQq());
            }
        }
    }

    public int platformId, pfgameId;

    RechargeInfoEntity rechargeInfo;

    public void showDiscountTip() {
        if (cancelDialog == null) {
            // Built once with the rechargeInfo object current at that time. A later
            // fillLastRechargeInfo assigns a new entity, which this popup does not see.
            cancelDialog = new CancelOrderPopup(this, RechargeActivity.this.clickListener, "游戏的充值折扣随时可能变化，请及时完成支付哦~", rechargeInfo);
        }
        cancelDialog.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) cancelDialog, titleLayout, Gravity.CENTER, 0, 0);
        JSONObject jsonObject = new JSONObject();
        // Requires rechargeInfo to be set. If a JSON put fails, the tracking event is skipped but
        // the popup stays shown.
        try {
            jsonObject.put("Buff_platfromId", rechargeInfo.getPlatformId());
            jsonObject.put("Buff_game_id", rechargeInfo.getPfgameId());
            jsonObject.put("Buff_game_name", rechargeInfo.getGamename());
            TrackingUtils.addCommonParams(this, jsonObject);
            GrowingIO.getInstance().track("recharge_method_close_click", jsonObject);
            LogUtils.d("GrowIO", "充值页-支付方式-关闭按钮-点击数");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showCreateOrderPopup() {
        // Built once with the createOrderResult current at first call. Later orders reuse the same
        // popup instance.
        if (createOrderPopup == null) {
            createOrderPopup = new ConfirmPayPopup(this, createOrderResult);
        }
        createOrderPopup.showAtLocation(titleLayout, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) createOrderPopup, titleLayout, Gravity.CENTER, 0, 0);
    }
}
