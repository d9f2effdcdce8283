package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * 道具列表数据
 */
public interface PropListModel extends IModel {

    /**
     * 道具列表
     */
    l_2 requestPropList(HashMap map);
}
