/*
 * Two login requests: password login takes a query map and returns an untyped stream, while the
 * other posts a request body and emits UserInfoResult.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import io.reactivex.Observable;

public interface LoginModel extends IModel {
    Observable loginByPassword(HashMap queryMap);

    Observable<UserInfoResult> famLogin(RequestBody body);
}
