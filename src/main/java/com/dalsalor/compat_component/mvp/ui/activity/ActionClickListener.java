/*
 * One click listener class serves three screens, and the type code given to the constructor picks
 * which one. Target and data are cast to match that type. Type 0 handles a bank card row: it needs
 * a payment password, then opens an unbind dialog whose callback gets the card id. Type 1 closes
 * the register/login popup, requests a registration code for the typed phone number, then forwards
 * the click to an optional extra listener. Any other type selects a category on the role market
 * screen.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.UnbindBankDialog;
import com.dalsalor.compat_component.mvp.model.entity.ClassifyCategoryResult;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.RegisterCodeConsumer;
import com.dalsalor.compat_component.mvp.presenter.RegisterCodeErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.RegisterLoginPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;

import app.contract.UserModel;
import com.dalsalor.common_component.utils.ToastUtils;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the category case.
     */
    public final int type;
    /**
     * Both objects are cast in onClick to what the chosen branch needs, so a target or data that
     * does not match the type throws ClassCastException.
     */
    public final Object target;
    public final Object data;

    public ActionClickListener(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BankListActivity.BankAdapter adapter = (BankListActivity.BankAdapter) this.target;
                String bankCardId = (String) this.data;
                adapter.getClass();
                VdsAgent.lambdaOnClick(view);
                // When paypwd is 0 the user gets a toast instead of the dialog, and nothing else
                // happens.
                if (AppParamsUtils.getUserData().getPaypwd() == 0) {
                    ToastUtils.show(Toast.LENGTH_SHORT, "请到个人中心设置支付密码", adapter.outer);
                    return;
                }
                // BankPasswordCallback is given the adapter and the card id, to use when the
                // dialog reports a password.
                Dialog dialog = new UnbindBankDialog(adapter.outer).setOnGetPWD(new BankPasswordCallback(adapter, bankCardId));
                dialog.show();
                // The dialog is shown before VdsAgent is told about it.
                VdsAgent.showDialog(dialog);
                return;
            case 1:
                RegisterLoginActivity activity = (RegisterLoginActivity) this.target;
                View.OnClickListener onClickListener = (View.OnClickListener) this.data;
                int i = RegisterLoginActivity.defaultType;
                activity.getClass();
                VdsAgent.lambdaOnClick(view);
                activity.popupWindow.dismiss();
                RegisterLoginPresenter presenter = activity.mPresenter;
                // The phone text is trimmed of surrounding whitespace and not otherwise checked
                // here.
                String phone = activity.et_phone.getText().toString().trim();
                presenter.getClass();
                HashMap params = new HashMap();
                params.put("phone", phone);
                UserModel userModel = presenter.mModel;
                // Common fields are added through CustomerServiceUtils.fillRequestParams after the
                // phone is put in, not through BasePresenter.addGetParams as the other requests
                // do.
                CustomerServiceUtils.fillRequestParams(params);
                // Runs on an IO thread with up to two immediate retries; the code and error
                // consumers run on the main thread.
                userModel.getRegisterCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new RegisterCodeConsumer(presenter), new RegisterCodeErrorConsumer(presenter));
                // The extra listener is optional and runs once the request has been started, not
                // when it finishes.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            default:
                RoleMarketActivity roleMarketActivity = (RoleMarketActivity) this.target;
                ClassifyCategoryResult.DataListBean dataListBean = (ClassifyCategoryResult.DataListBean) this.data;
                int i2 = RoleMarketActivity.DEFAULT_VALUE;
                roleMarketActivity.getClass();
                VdsAgent.lambdaOnClick(view);
                // The chosen bean and its id are stored on the activity before the tags are
                // redrawn and the OK button is recolored.
                roleMarketActivity.selectedCategory = dataListBean;
                roleMarketActivity.categoryId = dataListBean.getCategoryid();
                roleMarketActivity.refreshCategoryTags();
                roleMarketActivity.tv_ok.setBackgroundColor(roleMarketActivity.getResources().getColor(R.color.bt_yellow2));
                return;
        }
    }
}
