package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GetBankCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Submission has a typed WithdrawResult. The query returns a raw Observable.
 */
public interface BankCodeApi extends IModel {
    Observable<WithdrawResult> submitBankCode(RequestBody requestBody);

    Observable<GetBankCodeResult> queryBankCode(HashMap requestMap);
}
