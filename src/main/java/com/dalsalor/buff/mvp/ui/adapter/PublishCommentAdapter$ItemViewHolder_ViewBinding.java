/*
 * Fills the twelve view fields of a PublishCommentAdapter.ItemViewHolder from an inflated comment
 * row, and later releases them. The constructor looks up each id in source and assigns the view
 * with its declared type, so the row layout must contain every listed id with a matching class.
 * unbind() sets the holder reference and every field back to null. It may run only once per
 * binding, because a second call finds the reference already cleared.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.common.widget.RoundImageView;

public class PublishCommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PublishCommentAdapter.ItemViewHolder target;

  @UiThread
  public PublishCommentAdapter$ItemViewHolder_ViewBinding(PublishCommentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // ivImg is looked up as RoundImageView rather than a plain ImageView, so the view with this id
    // must be that class or a subclass of it.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    target.tvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_old_content = Utils.findRequiredViewAsType(source, R.id.tv_old_content, "field 'tv_old_content'", TextView.class);
    target.ivTopicImg = Utils.findRequiredViewAsType(source, R.id.iv_topic_img, "field 'ivTopicImg'", ImageView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
    target.iv_content_img = Utils.findRequiredViewAsType(source, R.id.iv_content_img, "field 'iv_content_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCommentAdapter.ItemViewHolder target = this.target;
    // A null target means unbind() already ran, and the exception keeps a second call from passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvPublishName = null;
    target.tvReply = null;
    target.tvReplyName = null;
    target.tvContent = null;
    target.tv_old_content = null;
    target.ivTopicImg = null;
    target.tvTopicName = null;
    target.rlTopic = null;
    target.tvTime = null;
    target.ivReply = null;
    target.iv_content_img = null;
  }
}
