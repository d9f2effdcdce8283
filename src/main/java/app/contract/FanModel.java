package app.contract;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * @Description: FanModel
 *
 *
 */

public interface FanModel extends com.jess.arms.mvp.IModel {

    /*******************获取粉丝列表 业务层 API 接口************************/
    /**
     * @Description 获取粉丝列表
     */
    Observable getFanList(HashMap map);

}
