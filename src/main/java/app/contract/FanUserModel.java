package app.contract;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * @Description: FanUserModel
 *
 *
 */

public interface FanUserModel extends com.jess.arms.mvp.IModel {

    /*******************获取下级粉丝列表 业务层 API 接口************************/
    /**
     * @Description 获取下级粉丝列表
     */
    Observable getFanUserList(HashMap map);

}
