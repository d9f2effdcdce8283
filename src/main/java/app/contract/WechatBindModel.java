/*
 * WeChat binding requests: the info and bind-status queries take maps and return untyped streams,
 * while binding and unbinding post request bodies and emit BindWechatRsult and BaseResult.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import io.reactivex.Observable;

public interface WechatBindModel extends IModel {
    Observable queryWechatInfo(HashMap queryMap);

    Observable queryBindStatus(HashMap queryMap);

    Observable<BindWechatRsult> wechatBind(RequestBody body);

    Observable<BaseResult> wechatCancelBind(RequestBody body);
}
