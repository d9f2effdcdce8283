package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Submission has a typed WithdrawResult. The query returns a raw l_2.
 */
public interface BankCodeApi extends IModel {
    l_2<WithdrawResult> submitBankCode(RequestBody requestBody);

    l_2 queryBankCode(HashMap requestMap);
}
