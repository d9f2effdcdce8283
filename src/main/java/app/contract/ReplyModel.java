package app.contract;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * @Description: ReplyModel
 *
 *
 */

public interface ReplyModel extends com.jess.arms.mvp.IModel {

    /*******************获取回复列表 业务层 API 接口************************/
    /**
     * @Description 获取回复列表
     */
    Observable getReplyList(HashMap map);

}
