package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 道具列表数据
 */
public interface PropListModel extends IModel {

    /**
     * 道具列表
     */
    Observable requestPropList(HashMap map);
}
