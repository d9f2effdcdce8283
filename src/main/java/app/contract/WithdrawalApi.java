/*
 * Model contract for withdrawals: extendwithdrawal posts a RequestBody for a BaseResult, while the
 * query takes map parameters and returns a raw Observable.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface WithdrawalApi extends IModel {
    Observable<BaseResult> extendwithdrawal(RequestBody usergoldBody);

    Observable queryWithdrawal(HashMap requestMap);
}
