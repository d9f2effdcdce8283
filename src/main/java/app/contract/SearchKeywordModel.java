package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * 搜索 关键字
 */
public interface SearchKeywordModel extends IModel {

    /**
     * HOT
     */
    l_2 requestSearchKeyword(String URL, HashMap map);

}
