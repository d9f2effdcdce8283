package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * Declares only wechatBind, which returns Observable typed as BindWechatRsult.
 */
public interface WebContractModel extends IModel {

    /**
     * 用户绑定微信
     */
    Observable<BindWechatRsult> wechatBind(RequestBody body);

}
