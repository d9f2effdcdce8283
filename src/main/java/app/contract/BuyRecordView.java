/*
 * Lets a presenter drive a purchase-record detail screen, covering its detail data, a download
 * payload, loading state, text feedback, and the outcomes of integer-result and payment requests.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BuyRecordDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.DownLoadObject;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.jess.arms.mvp.IView;

public interface BuyRecordView extends IView {
    void showBuyRecordDetail(BuyRecordDetailResult buyRecordDetailResult);

    void showDownloadObject(DownLoadObject downLoadObject);

    void showLoading();


    void showMessage(String s);

    void hideLoading();

    void showIntResult(BaseIntResult baseIntResult);

    void showPayResult(OrderPayResult orderPayResult);
}
