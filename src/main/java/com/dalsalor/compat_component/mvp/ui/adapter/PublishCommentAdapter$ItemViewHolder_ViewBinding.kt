/*
 * Fills the twelve view fields of an ItemViewHolder from one inflated comment row and empties them
 * again on unbind. Each field is looked up in the given view by its id through Butter Knife's
 * required lookup. That lookup fails at construction when the id is absent or the view has another
 * class, so the row layout must contain every id used here. The target is kept in holder, and
 * unbind drops that reference and nulls every field.
 */
package com.dalsalor.compat_component.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dalsalor.common.widget.RoundImageView
import com.dalsalor.compat_component.R

class `PublishCommentAdapter$ItemViewHolder_ViewBinding`(target: PublishCommentAdapter.ItemViewHolder, view: View) : Unbinder {
    var holder: PublishCommentAdapter.ItemViewHolder? = null

    init {
      this.holder = target
      // ivImg is typed as RoundImageView, so the view with id iv_img must be that class or a
      // subclass.
      target.ivImg = Utils.findRequiredViewAsType(
              view,
              R.id.iv_img,
              "field 'ivImg'",
              RoundImageView::class.java
      )
      target.tvPublishName = Utils.findRequiredViewAsType(
              view,
              R.id.tv_publish_name,
              "field 'tvPublishName'", TextView::class.java
      )
      target.tvReply = Utils.findRequiredViewAsType(view, R.id.tv_reply, "field 'tvReply'", TextView::class.java)
      target.tvReplyName = Utils.findRequiredViewAsType(
              view,
              R.id.tv_reply_name,
              "field 'tvReplyName'",
              TextView::class.java
      )
      target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView::class.java)
      target.tv_old_content = Utils.findRequiredViewAsType(view, R.id.tv_old_content, "field 'tv_old_content'", TextView::class.java)

      target.ivTopicImg = Utils.findRequiredViewAsType(
              view,
              R.id.iv_topic_img,
              "field 'ivTopicImg'",
              ImageView::class.java
      )
      target.tvTopicName = Utils.findRequiredViewAsType(
              view,
              R.id.tv_topic_name,
              "field 'tvTopicName'", TextView::class.java
      )
      target.rlTopic = Utils.findRequiredViewAsType(view, R.id.rl_topic, "field 'rlTopic'", RelativeLayout::class.java)
      target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView::class.java)
      target.ivReply = Utils.findRequiredViewAsType(view, R.id.iv_reply, "field 'ivReply'", ImageView::class.java)
      // Each quoted description only feeds the exception message when its lookup fails.
      target.iv_content_img = Utils.findRequiredViewAsType(view, R.id.iv_content_img, "field 'iv_content_img'", ImageView::class.java)

    }

    override fun unbind() {
      // A binding that is already cleared throws here, so a second unbind is an error, not a
      // no-op.
      val holder = holder?: throw IllegalStateException("Bindings already cleared.")
      this.holder = null
      holder.ivImg = null
      holder.tvPublishName = null
      holder.tvReply = null
      holder.tvReplyName = null
      holder.tvContent = null
      holder.tv_old_content = null
      holder.ivTopicImg = null
      holder.tvTopicName = null
      holder.rlTopic = null
      holder.tvTime = null
      holder.ivReply = null
      holder.iv_content_img = null

    }
}
