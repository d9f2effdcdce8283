/*
 * Binds the topic activity's views. Twenty-one views are looked up by id into typed fields of
 * InfoTopicActivity. Four more views, tv_empty, ll_heart, tv_comment and ll_jump, are bound only
 * for clicks, each with a debouncing listener that forwards to onClick. unbind nulls the fields
 * and removes the four listeners through the view references kept here.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.custommediaplayer.dkplayer.DkPlayerView;
import com.dalsalor.buff.app.view.ObservableScrollView;
import com.dalsalor.buff.app.view.TitleLayout;

/**
 * Cleared by unbind; a null value afterwards marks the binding as used up.
 */
public class InfoTopicActivity_ViewBinding implements Unbinder {
  private InfoTopicActivity target;

  /**
   * The four click views have no field on the activity, so these references are the only way
   * unbind can reach them.
   */
  private View viewTvEmpty;

  private View viewLlHeart;

  private View viewTvComment;

  private View viewLlJump;

  @UiThread
  public InfoTopicActivity_ViewBinding(final InfoTopicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup both finds and casts. A missing id or a view of another class fails here with
    // the quoted field name, before any later field is set.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    // DkPlayerView, ObservableScrollView and TitleLayout are custom classes, so the layout must
    // declare those exact types at these ids for the casts to pass.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", DkPlayerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ObservableScrollView.class);
    target.tv_heart_num = Utils.findRequiredViewAsType(source, R.id.tv_heart_num, "field 'tv_heart_num'", TextView.class);
    target.iv_heart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    target.tv_heart_add_one = Utils.findRequiredViewAsType(source, R.id.tv_heart_add_one, "field 'tv_heart_add_one'", TextView.class);
    target.iv_heart_add_one = Utils.findRequiredViewAsType(source, R.id.iv_heart_add_one, "field 'iv_heart_add_one'", ImageView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.tv_look_card = Utils.findRequiredViewAsType(source, R.id.tv_look_card, "field 'tv_look_card'", TextView.class);
    target.ll_comment_empty = Utils.findRequiredViewAsType(source, R.id.ll_comment_empty, "field 'll_comment_empty'", LinearLayout.class);
    target.iv_content_bg = Utils.findRequiredViewAsType(source, R.id.iv_content_bg, "field 'iv_content_bg'", ImageView.class);
    // The error text names only the onClick method because this view is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onClick'");
    viewTvEmpty = view;
    // All four listeners call the same onClick and pass the tapped view, so it can tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_heart, "method 'onClick'");
    viewLlHeart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump, "method 'onClick'");
    viewLlJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoTopicActivity target = this.target;
    // Calling unbind twice throws. target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds its views, and any code that reads these fields
    // sees null.
    target.titleLayout = null;
    target.video = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvTime = null;
    target.rvList = null;
    target.ll_empty = null;
    target.sv_content = null;
    target.tv_heart_num = null;
    target.iv_heart = null;
    target.tv_heart_add_one = null;
    target.iv_heart_add_one = null;
    target.ll_comment = null;
    target.rl_content = null;
    target.tv_comment_num = null;
    target.rv_comment = null;
    target.iv_card = null;
    target.tv_look_card = null;
    target.ll_comment_empty = null;
    target.iv_content_bg = null;

    // Detaching the listeners removes the views' captured reference to the activity.
    viewTvEmpty.setOnClickListener(null);
    viewTvEmpty = null;
    viewLlHeart.setOnClickListener(null);
    viewLlHeart = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewLlJump.setOnClickListener(null);
    viewLlJump = null;
  }
}
