package app.contract;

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
    oa.l_2 getWithdrawRule(HashMap map);

    /*******************获取提现检查 业务层 API 接口************************/
    /**
     * @Description 获取提现检查
     */
    oa.l_2 getWithdrawCheck(HashMap map);

    /*******************银行卡提现 业务层 API 接口************************/
    /**
     * @Description 银行卡提现
     */
    oa.l_2<WithdrawResult> withdrawBank(RequestBody map);

}
