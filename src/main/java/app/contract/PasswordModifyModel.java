/*
 * Posts a password change as a request body and emits the BaseResult outcome.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;

import okhttp3.RequestBody;

import io.reactivex.Observable;

public interface PasswordModifyModel extends IModel {
    Observable<BaseResult> pwdModify(RequestBody body);
}
