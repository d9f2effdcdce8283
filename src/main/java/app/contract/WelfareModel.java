package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Model
 */
public interface WelfareModel extends IModel {

    /**
     * 获取福利列表
     */
    Observable requestWelfareList(HashMap map);
}
