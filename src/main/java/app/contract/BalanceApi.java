/*
 * Model contract for balance requests, one posting a RequestBody for a typed BaseResult.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface BalanceApi extends IModel {
    Observable<BaseResult> toBalance(RequestBody requestBody);

    /**
     * The result is an untyped Observable, so subscribers must cast the emitted items.
     */
    Observable fetchBalanceInfo(HashMap requestMap);
}
