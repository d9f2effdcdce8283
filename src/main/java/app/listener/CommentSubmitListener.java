/*
 * Submit handler for the comment popup: it rejects a submission with neither text nor an uploaded
 * image, sends logged-out users to the login screen, and otherwise publishes through the
 * fragment's presenter. After publishing it clears the input, the upload list and the image
 * preview, then closes the popup. The fragment's uploadedList is state shared with the fragment,
 * and only its first element is sent as the image id.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.mvp.presenter.PublishCommentPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.LoginActivity;
import com.dalsalor.compat_component.mvp.ui.fragment.PublishCommentFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.dalsalor.common_component.utils.ToastUtils;


public final class CommentSubmitListener implements View.OnClickListener {

  public final int replyId;
  public final int typeId;
  public final PublishCommentFragment fragment;
  public final EditText commentInput;

  public CommentSubmitListener(PublishCommentFragment fragment,
      EditText commentInput,
      int replyId, int typeId) {
    this.fragment = fragment;
    this.commentInput = commentInput;
    this.replyId = replyId;
    this.typeId = typeId;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Text alone or an image alone is enough; only both being empty shows the empty-comment toast
    // and sends nothing.
    if (StringUtil.isEmpty(commentInput.getText().toString()) && fragment.uploadedList.size() == 0) {
      ToastUtils.show(Toast.LENGTH_SHORT, "评论内容不能为空！", fragment.getActivity());
    }else {
      if (AppParamsUtils.isLogin()) {
        PublishCommentPresenter presenter = fragment.mPresenter;
        // typeId is passed as a string, e.g. 3 becomes "3".
        String typeIdText = typeId + "";
        String content = commentInput.getText().toString();
        // 0 is sent as the image id when nothing was uploaded.
        Integer imageId = 0;
        if (fragment.uploadedList.size() > 0) {
          // The list must hold Integer values at this point, or this cast throws.
          imageId = (Integer) fragment.uploadedList.get(0);
        }
        // A reply carries the replied id and its own grade; content may be an empty string here
        // when an image is attached.
        presenter.publishComment(replyId, typeIdText, content, imageId);

        // Input and image state are cleared right after the publish call returns, without waiting
        // for its result.
        commentInput.setText("");
        fragment.uploadedList.clear();

        fragment.imageDelete.setVisibility(View.GONE);
        fragment.imagePreview.setVisibility(View.GONE);

        fragment.popupWindow.dismiss();
      } else {
        // Logged out: nothing is published, and the typed text and uploaded image stay in place.
        fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
      }
    }
  }
}
