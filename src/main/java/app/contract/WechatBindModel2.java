package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.jess.arms.mvp.IModel;

import oa.l_2;
import okhttp3.RequestBody;

/**
 * Declares only wechatBind, which returns l_2 typed as BindWechatRsult.
 */
public interface WechatBindModel2 extends IModel {

    /**
     * 用户绑定微信
     */
    l_2<BindWechatRsult> wechatBind(RequestBody body);

}
