/*
 * Model contract for WeChat binding. The lookups take map parameters and return raw Observables,
 * while submit, bind and cancel-bind post a RequestBody for typed results: bind yields
 * BindWechatRsult and the other two yield BaseResult.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface WechatApi extends IModel {
    Observable queryWechatInfo(HashMap requestMap);

    Observable<BaseResult> submitWechatRequest(RequestBody requestBody);

    Observable queryWechatStatus(HashMap requestMap);

    Observable<BindWechatRsult> wechatBind(RequestBody weidianforwardBody);

    Observable<BaseResult> wechatCancelBind(RequestBody weidianforwardBody);
}
