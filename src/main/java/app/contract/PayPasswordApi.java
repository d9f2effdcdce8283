package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Model contract with one request. The body is a RequestBody and the result is Observable of BaseResult.
 */
public interface PayPasswordApi extends IModel {
    Observable<BaseResult> updatePayPsw(RequestBody requestBody);
}
