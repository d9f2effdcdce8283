/*
 * Supplies the two account-cancellation requests as RxJava observables: a typed confirm post built
 * from a request body, and an untyped check built from query parameters.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.AccountCancelResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import io.reactivex.Observable;

public interface AccountCancelModel extends IModel {
    Observable<AccountCancelResult> postAccountCancelConfirm(RequestBody body);

    Observable cancelAccountCheck(HashMap queryMap);
}
