package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Model contract with one request. The body is a RequestBody and the result is l_2 of BaseResult.
 */
public interface PayPasswordApi extends IModel {
    l_2<BaseResult> updatePayPsw(RequestBody requestBody);
}
