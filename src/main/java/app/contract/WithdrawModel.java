package app.contract;

import io.reactivex.Observable;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.dalsalor.compat_component.mvp.model.entity.KTXR;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * @Description: WithdrawModel
 *
 *
 */

public interface WithdrawModel extends com.jess.arms.mvp.IModel {

    /*******************获取提现规则 业务层 API 接口************************/
    /**
     * @Description 获取提现规则
     */
    Observable<KTXR> getWithdrawRule(HashMap map);

    /*******************获取提现检查 业务层 API 接口************************/
    /**
     * @Description 获取提现检查
     */
    Observable<BindBankListBean> getWithdrawCheck(HashMap map);

    /*******************银行卡提现 业务层 API 接口************************/
    /**
     * @Description 银行卡提现
     */
    Observable<WithdrawResult> withdrawBank(RequestBody map);

}
