package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.SellAccountResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 账号出售数据
 */
public interface SellAccountModel extends IModel {

    /**
     * 账号出售
     */
    Observable requestSellAccount(HashMap map);

    /**
     * 出售状态
     */

    /**
     * 出售详情
     */
    Observable requestSellDetail(HashMap map);

    /**
     * 上传图片
     */
    Observable uploadSellImages(RequestBody map);

    /**
     * 提交出售信息
     */
    Observable<SellAccountResult> sellAccount(RequestBody body);

    /**
     * 账号出售记录
     */

    /**
     * 账号出售点卡预付佣金
     */
    Observable requestSellFee(HashMap map);
}
