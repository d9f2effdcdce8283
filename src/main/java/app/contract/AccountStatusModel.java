/*
 * Declares two requests: one takes a raw HashMap and returns an untyped Observable, while the
 * other posts a RequestBody and returns Observable<BaseResult>.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 账号出售状态服务器数据
 */
public interface AccountStatusModel extends IModel {

    /**
     * 获取数据列表
     */
    Observable requestAccountStatus(HashMap map);

    Observable<BaseResult> modifyStatus(RequestBody body);
}
