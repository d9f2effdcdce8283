/*
 * View contract for a topic list: showTopicList and showTopicMore share TopicListResult, with
 * error and end hooks.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.TopicListResult;

import com.jess.arms.mvp.IView;

public interface TopicView extends IView {
    void showTopicList(TopicListResult result);

    void showTopicMore(TopicListResult result);

    void showTopicError(String message);

    void onTopicEnd();
}
