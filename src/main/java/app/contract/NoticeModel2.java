package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * Single request; returns l_2 with no type argument, so unchecked.
 */
public interface NoticeModel2 extends IModel {

    /**
     * 公告
     */
    l_2 requestNotice(HashMap map);

}
