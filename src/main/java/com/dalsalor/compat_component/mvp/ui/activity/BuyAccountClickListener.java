/*
 * Validates the name and ID card fields on tap and, when they pass, sends them to the presenter's
 * model through verifiedName. The checks run in order and stop at the first failure, each showing
 * a short toast: either field empty, a name under two characters, or an ID card under eighteen
 * characters. The request runs on an IO thread with two retries and reports to
 * BuyAccountVerifyConsumer or BuyAccountErrorConsumer on the main thread.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import io.reactivex.schedulers.Schedulers;
import app.contract.BuyAccountContractModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import android.text.TextUtils;
import android.widget.Toast;
import com.dalsalor.common_component.utils.ToastUtils;

import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.BuyAccountErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.BuyAccountPresenter;
import com.dalsalor.compat_component.mvp.presenter.BuyAccountVerifyConsumer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.base.BaseActivity;

import java.util.HashMap;

public final class BuyAccountClickListener implements View.OnClickListener {
    public final BuyAccountActivity activity;
    /**
     * The two inputs are handed in by the constructor rather than read from the activity.
     */
    public final EditText idCardInput;
    public final EditText nameInput;

    public BuyAccountClickListener(BuyAccountActivity buyAccountActivity, EditText idCardInput, EditText nameInput) {
        this.activity = buyAccountActivity;
        this.idCardInput = idCardInput;
        this.nameInput = nameInput;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        EditText idCardInput = this.idCardInput;
        EditText nameInput = this.nameInput;
        boolean idCardEmpty = TextUtils.isEmpty(idCardInput.getText());
        BaseActivity baseActivity = this.activity;
        // Emptiness is checked first, so an empty name gets the combined message rather than the
        // length one.
        if (idCardEmpty || TextUtils.isEmpty(nameInput.getText())) {
            ToastUtils.show(Toast.LENGTH_SHORT, "请输入姓名和身份证号", baseActivity);
        } else if (nameInput.getText().toString().length() < 2) {
            ToastUtils.show(Toast.LENGTH_SHORT, "请输入您的真实姓名", baseActivity);
        } else if (idCardInput.getText().toString().length() < 18) {
            ToastUtils.show(Toast.LENGTH_SHORT, "请输入正确的身份证号", baseActivity);
        } else {
            int i = BuyAccountActivity.NO_CODE;
            // The presenter is read from the base activity field and cast to BuyAccountPresenter.
            BuyAccountPresenter buyAccountPresenter = (BuyAccountPresenter) baseActivity.mPresenter;
            String name = nameInput.getText().toString();
            String idCard = idCardInput.getText().toString();
            buyAccountPresenter.getClass();
            HashMap params = new HashMap();
            params.put("name", name);
            // The raw, untrimmed texts are sent under the keys name and idcard, and the common GET
            // parameters are added after them.
            params.put("idcard", idCard);
            BuyAccountContractModel model = buyAccountPresenter.mModel;
            BasePresenter.addGetParams(params);
            model.verifiedName(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new BuyAccountVerifyConsumer(buyAccountPresenter), new BuyAccountErrorConsumer(buyAccountPresenter));
        }
    }
}
