package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Single request; returns Observable with no type argument, so unchecked.
 */
public interface FeedbackModel extends IModel {

    /**
     * 反馈管理
     */
    Observable requestFeedback(HashMap map);

}
