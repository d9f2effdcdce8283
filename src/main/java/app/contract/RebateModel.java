package app.contract;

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
    oa.l_2 getRebateList(HashMap map);

    /*******************获取返利申请明细 业务层 API 接口************************/
    /**
     * @Description 获取返利申请明细
     */
    oa.l_2 getRebateDetail(HashMap map);

}
