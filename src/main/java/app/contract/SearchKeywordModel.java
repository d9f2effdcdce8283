package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 搜索 关键字
 */
public interface SearchKeywordModel extends IModel {

    /**
     * HOT
     */
    Observable requestSearchKeyword(String URL, HashMap map);

}
