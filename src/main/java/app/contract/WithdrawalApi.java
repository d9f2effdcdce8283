package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * The withdrawal request sends a RequestBody. The query sends a raw HashMap.
 */
public interface WithdrawalApi extends IModel {
    l_2<BaseResult> extendwithdrawal(RequestBody usergoldBody);

    l_2 queryWithdrawal(HashMap requestMap);
}
