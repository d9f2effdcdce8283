/*
 * View contract for a comment screen, with callbacks for comment lists, subject, topic praise,
 * upload results, messages, and empty, retry and loading states.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.CommentListResult;
import com.dalsalor.compat_component.mvp.model.entity.InfoTopicPraiseResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;
import com.jess.arms.mvp.IView;

/**
 * 评论list数据
 */
public interface CommentView extends IView {

    void showCommentEmpty();

    void showCommentRetry();

    void hideLoading();

    void showSubject(XjhuiSubjectResult result);

    void showTopicPraise(InfoTopicPraiseResult result);

    void showMessage(String message);

    /**
     * isFirstLoad is an int here, not a boolean as in OpenServerView, so the int values carry the
     * meaning.
     */
    void showComments(CommentListResult result, int isFirstLoad);

    void showCommentUpload(UploadResult uploadResult);
}
