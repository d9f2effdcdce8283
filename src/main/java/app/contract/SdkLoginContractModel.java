/*
 * Posts a request body to obtain a game SDK token, emitted as GetGameSdkTokenResult.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GetGameSdkTokenResult;
import com.jess.arms.mvp.IModel;

import okhttp3.RequestBody;

import io.reactivex.Observable;

public interface SdkLoginContractModel extends IModel {
    Observable<GetGameSdkTokenResult> getGameSdkToken(RequestBody body);
}
