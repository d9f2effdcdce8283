/*
 * Connects the eight view fields of TopicCommentAdapter.ViewHolder to one inflated comment row and
 * clears them again. The constructor stores each required view, looked up by R.id, directly into
 * the holder. unbind nulls the same fields and can run only once.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;

public class TopicCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and later calls then fail on the check.
   */
  public TopicCommentAdapter.ViewHolder target;

  public TopicCommentAdapter$ViewHolder_ViewBinding(TopicCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar is looked up as RoundImageView, so the iv_img view in the row has to be that
    // class or the lookup throws.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.tvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    target.iv_content_img = Utils.findRequiredViewAsType(source, R.id.iv_content_img, "field 'iv_content_img'", ImageView.class);
  }

  @Override
  public final void unbind() {
    TopicCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvPublishName = null;
    target.tvReply = null;
    target.tvReplyName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivReply = null;
    target.iv_content_img = null;
  }
}
