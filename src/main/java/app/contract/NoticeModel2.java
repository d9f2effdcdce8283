package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Single request; returns Observable with no type argument, so unchecked.
 */
public interface NoticeModel2 extends IModel {

    /**
     * 公告
     */
    Observable requestNotice(HashMap map);

}
