/*
 * View contract for a welfare rebate screen. Rebate info, price and apply-info checks, server open
 * time, commit results, uploads, accounts and records each arrive on their own callback. Error,
 * empty, refresh-complete and reset hooks sit alongside them. Records come in two shapes, one bean
 * or a wrapped list.
 */
package app.contract;

import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.CheckApplyInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckOpenServerTimeResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckPriceResult;
import com.dalsalor.compat_component.mvp.model.entity.CommitRebateResult;
import com.dalsalor.compat_component.mvp.model.entity.RebateInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.model.entity.WelfareAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.WelfareRecordBean;

import java.util.List;

import com.jess.arms.mvp.IView;

public interface WelfareView extends IView {
    void showWelfareError(String message);

    void showCommitRebate(CommitRebateResult result);

    void showRebateInfo(RebateInfoResult result);

    void showCheckPrice(CheckPriceResult result);

    /**
     * Receives the unwrapped DataBean list rather than the whole WelfareAccountResult.
     */
    void showWelfareAccounts(List<WelfareAccountResult.DataBean> accounts);

    void resetWelfareState();

    void showUploadResult(UploadResult result);

    void showWelfareEmpty();

    void onRefreshComplete();

    void showOpenServerTime(CheckOpenServerTimeResult result);

    void showWelfareRecord(WelfareRecordBean result);

    void showCheckApplyInfo(CheckApplyInfoResult result);

    /**
     * Takes the record list wrapped in BaseDataModel from the data component, unlike
     * showWelfareRecord, which takes a single bean.
     */
    void showWelfareRecordList(BaseDataModel<List<WelfareRecordBean>> result);
}
