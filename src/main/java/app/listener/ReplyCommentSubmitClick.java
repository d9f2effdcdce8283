package app.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.presenter.ReplyCommentPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.LoginActivity;
import com.dalsalor.compat_component.mvp.ui.fragment.ReplyCommentFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import com.dalsalor.common_component.utils.ToastUtils;

/**
 * Submits a reply from ReplyCommentFragment, or sends the user to log in. starsNum and subInfoId
 * are fixed when the listener is built.
 */
public final class ReplyCommentSubmitClick implements View.OnClickListener {
    public final ReplyCommentFragment fragment;
    public final EditText et;
    public final int starsNum;
    public final int subInfoId;

    public ReplyCommentSubmitClick(ReplyCommentFragment replyCommentFragment, EditText editText, int starsNum, int subInfoId) {
        this.fragment = replyCommentFragment;
        this.et = editText;
        this.starsNum = starsNum;
        this.subInfoId = subInfoId;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        ReplyCommentFragment replyCommentFragment = this.fragment;
        EditText editText = this.et;
        // The reply is refused only when the TextUtils.isEmpty check on the field holds and no image is
        // uploaded. An uploaded image alone is enough to submit.
        if (TextUtils.isEmpty(editText.getText()) && replyCommentFragment.uploadList.size() == 0) {
            ToastUtils.show(Toast.LENGTH_SHORT, "评论内容不能为空！", replyCommentFragment.getActivity());
        } else if (AppParamsUtils.isLogin()) {
            int zeroValue = ReplyCommentFragment.ZERO_VALUE;
            ReplyCommentPresenter replyCommentPresenter = replyCommentFragment.mPresenter;
            // For example, subInfoId 42 is sent as the string "42".
            String typeId = this.subInfoId + "";
            String content = editText.getText().toString();
            int imageId = 0;
            // Only the first uploaded id is sent. An id of 0 means no image, and the "imageId" key
            // is then left out.
            if (replyCommentFragment.uploadList.size() > 0) {
                imageId = (Integer) replyCommentFragment.uploadList.get(0);
            }
            // A non-zero starsNum answers that comment; an imageId of 0 sends no image.
            replyCommentPresenter.submitReply(this.starsNum, typeId, content, imageId);
            // The form is reset as soon as the request is subscribed, not when it completes. The
            // two consumers receive the outcome.
            editText.setText("");
            replyCommentFragment.uploadList.clear();
            replyCommentFragment.imagePreview.setVisibility(View.GONE);
            replyCommentFragment.closeImage.setVisibility(View.GONE);
            replyCommentFragment.popupWindow.dismiss();
        } else {
            replyCommentFragment.startActivity(new Intent(replyCommentFragment.getActivity(), LoginActivity.class));
        }
    }
}
