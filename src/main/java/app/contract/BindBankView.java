/*
 * Callbacks for a bank-card binding screen: a list of BindBankListBean items, a success hook, a
 * failure text and a general message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;

import java.util.List;

/**
 * 绑定银行卡
 */
public interface BindBankView extends com.jess.arms.mvp.IView {

    void showBindFailed(String failedTips);

    void showMessage(String message);

    void onBindSuccess();

    void showBankList(List<BindBankListBean.DataListBean> bindBankList);

}
