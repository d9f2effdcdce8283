/*
 * Model contract for binding a bank card. userwaterMsg yields GetVerifyCodeResult and
 * userwaterCodecheck yields UserwaterCodecheckResult, both from a RequestBody. The three map-based
 * lookups return raw Observables that callers must cast.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GetVerifyCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.UserwaterCodecheckResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface IdentityAuthContractModel extends IModel {
    Observable getBankAgreements(HashMap requestMap);

    Observable getAppUserBindBankCardList(HashMap requestMap);

    Observable<UserwaterCodecheckResult> userwaterCodecheck(RequestBody requestBody);

    Observable syncUserInfo(HashMap requestMap);

    Observable<GetVerifyCodeResult> userwaterMsg(RequestBody requestBody);
}
