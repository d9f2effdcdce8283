package app.contract;

import io.reactivex.Observable;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawRecordResult;

import okhttp3.RequestBody;

/**
 * @Description: WithdrawRecordModel
 *
 *
 */

public interface WithdrawRecordModel extends com.jess.arms.mvp.IModel {

    /*******************获取提现记录 业务层 API 接口************************/
    /**
     * @Description 获取提现记录
     */
    Observable<WithdrawRecordResult> getWithdrawRecord(RequestBody body);

}
