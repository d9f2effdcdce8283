package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * Single request; returns l_2 with no type argument, so unchecked.
 */
public interface FeedbackModel extends IModel {

    /**
     * 反馈管理
     */
    l_2 requestFeedback(HashMap map);

}
