package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Model contract for WeChat. The bind and cancel-bind requests send a RequestBody and have typed
 * results.
 */
public interface WechatApi extends IModel {
    l_2 queryWechatInfo(HashMap requestMap);

    l_2<BaseResult> submitWechatRequest(RequestBody requestBody);

    l_2 queryWechatStatus(HashMap requestMap);

    /**
     * Uses the same body parameter name as wechatCancelBind.
     */
    l_2<BindWechatRsult> wechatBind(RequestBody weidianforwardBody);

    l_2<BaseResult> wechatCancelBind(RequestBody weidianforwardBody);
}
