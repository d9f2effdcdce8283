/*
 * Goods detail model contract; the detail query takes a raw HashMap, unlike notifyShareState's
 * typed Map.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public interface GoodsDetailContractModel extends IModel {

    Observable getGoodsDetails(HashMap map);

    /**
     * 分享结果通知服务器，返回分享链接
     */
    Observable notifyShareState(Map<String, Object> params);
}
