package app.contract;

import io.reactivex.Observable;
import java.util.HashMap;

/**
 * @Description: RebateModel
 *
 *
 */

public interface RebateModel extends com.jess.arms.mvp.IModel {

    /*******************获取返利记录列表 业务层 API 接口************************/
    /**
     * @Description 获取返利记录列表
     */
    Observable getRebateList(HashMap map);

    /*******************获取返利申请明细 业务层 API 接口************************/
    /**
     * @Description 获取返利申请明细
     */
    Observable getRebateDetail(HashMap map);

}
