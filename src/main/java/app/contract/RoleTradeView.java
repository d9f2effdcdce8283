/*
 * View contract for selling an account: sell result, trade explanation, popup check, consume
 * count, fan info, upload result, generic base result, messages and loading.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckRoleTradePopupResult;
import com.dalsalor.compat_component.mvp.model.entity.FanInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.GetConsumeNumResult;
import com.dalsalor.compat_component.mvp.model.entity.RoleTradeExplainResult;
import com.dalsalor.compat_component.mvp.model.entity.SellAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.jess.arms.mvp.IView;

/**
 * 账号出售数据
 */
public interface RoleTradeView extends IView {

    /**
     * isRelease travels with the result, and showRoleTradeEmpty takes the same flag, so both the
     * filled outcome and the empty outcome carry it.
     */
    void showSellAccount(SellAccountResult result, boolean isRelease);

    void showRoleTradeExplain(RoleTradeExplainResult result);

    void showRoleTradePopup(CheckRoleTradePopupResult result);

    void showMessage(String message);

    void hideLoading();

    void showUpload(UploadResult uploadResult);

    void showConsumeNum(GetConsumeNumResult result);

    void showRoleTradeEmpty(boolean isRelease);

    void showFanInfo(FanInfoResult result);

    void showBaseResult(BaseResult result);
}
