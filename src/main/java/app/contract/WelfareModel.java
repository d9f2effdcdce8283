package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * Model
 */
public interface WelfareModel extends IModel {

    /**
     * 获取福利列表
     */
    l_2 requestWelfareList(HashMap map);
}
