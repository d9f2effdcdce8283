package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.SellAccountResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 账号出售数据
 */
public interface SellAccountModel extends IModel {

    /**
     * 账号出售
     */
    l_2 requestSellAccount(HashMap map);

    /**
     * 出售状态
     */
    l_2 requestSellStatus(HashMap map);

    /**
     * 出售详情
     */
    l_2 requestSellDetail(HashMap map);

    /**
     * 上传图片
     */
    l_2 uploadSellImages(MultipartBody map);

    /**
     * 提交出售信息
     */
    l_2<SellAccountResult> sellAccount(RequestBody body);

    /**
     * 账号出售记录
     */
    l_2 requestSellRecord(HashMap map);

    /**
     * 账号出售点卡预付佣金
     */
    l_2 requestSellFee(HashMap map);
}
