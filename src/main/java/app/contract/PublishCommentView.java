/*
 * View contract for publishing a comment: the publish result and a status share
 * PublishCommentResult, and an upload result arrives separately, with error, reset and end hooks.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.PublishCommentResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;

import com.jess.arms.mvp.IView;

public interface PublishCommentView extends IView {
    void showPublishResult(PublishCommentResult result);

    void showPublishUpload(UploadResult result);

    void showPublishStatus(PublishCommentResult commentResult);

    void resetPublish();

    void showPublishError(String message);

    void onPublishEnd();
}
