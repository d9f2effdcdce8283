package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * toBalance sends a RequestBody. fetchBalanceInfo sends a raw HashMap.
 */
public interface BalanceApi extends IModel {
    l_2<BaseResult> toBalance(RequestBody requestBody);

    l_2 fetchBalanceInfo(HashMap requestMap);
}
