/*
 * Callbacks for a comment-reply screen: first and further reply pages through separate methods, an
 * upload result, a hook after a reply is published, an invalid-login hook and a message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;

public interface ReplyCommentContractView extends com.jess.arms.mvp.IView {

    void showMessage(String message);

    void onLoginInvalid();

    void onReplyPublished();

    void showUploadResult(UploadResult uploadResult);

    // 显示评论回复
    void showReplyComment(ReplyCommentResult replyCommentResult);

    // 显示评论回复
    void showMoreReplyComment(ReplyCommentResult replyCommentResult);

}
