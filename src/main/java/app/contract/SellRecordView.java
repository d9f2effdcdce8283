/*
 * Sell-record detail callbacks. showBaseResult and showUpdateResult both take BaseResult, so the
 * presenter chooses which one handles each request's outcome.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.SellRecordDetailResult;
import com.jess.arms.mvp.IView;

public interface SellRecordView extends IView {
    void showBaseResult(BaseResult baseResult);

    void showMessage(String message);

    void hideLoading();

    void showUpdateResult(BaseResult baseResult);

    void showSellRecordDetail(SellRecordDetailResult sellRecordDetailResult);
}
