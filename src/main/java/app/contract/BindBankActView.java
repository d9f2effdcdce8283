/*
 * Declares the callbacks that carry the results of the bank-card binding flow to the screen. These
 * are the bank list, the card check, the bank agreements, the most recent binding and the submit
 * result, plus a message hook and a finished hook.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.AppLatestBindResult;
import com.dalsalor.compat_component.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.compat_component.mvp.model.entity.BankListBean;
import com.dalsalor.compat_component.mvp.model.entity.BindBankBean;
import com.dalsalor.compat_component.mvp.model.entity.CheckBankResult;

import java.util.List;

/**
 * 绑定银行卡
 */
public interface BindBankActView extends com.jess.arms.mvp.IView {


    void showMessage(String message);

    void onBindBankFinished();

    /**
     * Receives the inner DataListBean items rather than the whole BankListBean.
     */
    void showBankList(List<BankListBean.DataListBean> bindBankList);

    void showBindBankResult(BindBankBean.DataListBean bankListBean);


    void showCheckBank(CheckBankResult checkBankResult);
    void showBankAgreements(BankAgreementsResult bankAgreementsResult);
    void showLatestBind(AppLatestBindResult appLatestBindResult);

}
