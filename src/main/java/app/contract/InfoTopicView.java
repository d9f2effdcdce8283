/*
 * View contract for a topic page with comments. The subject, paged comment lists, praise and
 * comment counts, upload results, generic results and rebate account data each arrive on their own
 * callback. Hooks cover an empty list, the end of the comments, errors and a reset.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CommentListResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.InfoTopicPraiseResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.compat_component.mvp.model.entity.XjhuiSubjectResult;

import com.jess.arms.mvp.IView;

public interface InfoTopicView extends IView {
    void showSubject(XjhuiSubjectResult result);

    void showCommentList(CommentListResult result, int page);

    void onCommentEnd();

    void showCommentUpload(UploadResult result);

    void onCommentEmpty();

    void showTopicPraise(InfoTopicPraiseResult result);

    void showCommentError(String message);

    void resetComments();

    /**
     * Also takes a page number, like showCommentList.
     */
    void showCommentRebate(GetRebateAccountResult result, int page);

    void showCommentResult(BaseResult result);

    void showCommentCount(BaseIntResult result);
}
