/*
 * Callbacks for a withdrawal record screen: user info, record pages, a message, an invalid-login
 * hook and hiding the loading view.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.DrawingsRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import java.util.List;

public interface DrawingsRecordContractView extends com.jess.arms.mvp.IView {

    void showUserInfo(UserInfoResult userInfo);

    /**
     * Takes the inner ResultBean list plus an isRefresh flag, rather than the whole
     * DrawingsRecordResult.
     */
    void showRecordList(List<DrawingsRecordResult.DataBean.ResultBean> dataList,boolean isRefresh);

    void showMessage(String message);

    void onLoginInvalid();

    void hideLoadingView();
}
