/*
 * Finds the views of InfoTopicActivity's layout inside a given root view and stores them in the
 * activity's fields. It also attaches click listeners to four more views, and each of those
 * listeners calls the activity's single onClick with the clicked view. The binding keeps those
 * four clickable views in its own fields so it can detach their listeners later. unbind can
 * succeed only once after the constructor has run; it clears every activity field the constructor
 * set and removes the four listeners.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.player.DkPlayerView;

public class InfoTopicActivity_ViewBinding implements Unbinder {
  /**
   * Keeps the activity so unbind can reach it. Once unbind has run this is null, and that null is
   * how a second unbind call is detected.
   */
  public InfoTopicActivity target;

  /**
   * The four clickable views are held only here and not on the activity, because unbind needs them
   * to remove their listeners.
   */
  public View tvEmpty;

  public View llHeart;

  public View tvComment;

  public View llJump;

  /**
   * source is the root searched for each id. A findRequired call fails with an exception naming
   * the field or method if the id is absent or has the wrong type, so a layout missing any of
   * these views fails here instead of leaving a null behind.
   */
  public InfoTopicActivity_ViewBinding(final InfoTopicActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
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
    // These views are fetched as plain View, since only a listener is attached. Each gets its own
    // listener object, but all four call the same target.onClick, so that method tells them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onClick'");
    tvEmpty = view;
    view.setOnClickListener(new TvEmptyClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_heart, "method 'onClick'");
    llHeart = view;
    view.setOnClickListener(new LlHeartClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    tvComment = view;
    view.setOnClickListener(new TvCommentClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_jump, "method 'onClick'");
    llJump = view;
    view.setOnClickListener(new LlJumpClickListener(target));
  }

  @Override
  public final void unbind() {
    // The local copy lets the field be cleared while the activity is still reachable for the
    // resets below.
    InfoTopicActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these leaves the activity holding no views from the bound layout.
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

    // Each listener is removed before its reference is dropped, so a click on a view that is still
    // attached no longer calls into the activity.
    tvEmpty.setOnClickListener(null);
    tvEmpty = null;
    llHeart.setOnClickListener(null);
    llHeart = null;
    tvComment.setOnClickListener(null);
    tvComment = null;
    llJump.setOnClickListener(null);
    llJump = null;
  }
}
