package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Single request; returns Observable with no type argument, so unchecked.
 */
public interface OpenServerModel extends IModel {

    /**
     * 开服表
     */
    Observable requestOpenServers(HashMap map);

}
