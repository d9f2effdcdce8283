/*
 * Wires SingleInfoTopicActivity to its inflated layout by filling each of the activity's view
 * fields by resource id. The constructor also gives six views a debounced click listener, and all
 * six end in the activity's single onClick method. Lookups fail fast: a layout that lacks one of
 * these ids, or holds a view of another type, throws during construction. unbind reverses the work
 * by nulling every field it filled and detaching each listener. It may run only once per binding.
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

import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.player.DkPlayerView;

/**
 * Holds no state besides the target and the six clicked views; every other view reference lives in
 * the activity's own fields.
 */
public class SingleInfoTopicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-unbound marker.
   */
  public SingleInfoTopicActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners. Each listener references the
   * activity, so a listener left attached would keep the activity reachable from the view tree.
   */
  public View rlGameView;

  public View rlGameTopView;

  /**
   * tvEmptyView, llHeartView, tvCommentView and llJumpView are looked up only for their clicks.
   * The activity has no field for them, so these are the only references the binding keeps.
   */
  public View tvEmptyView;

  public View llHeartView;

  public View tvCommentView;

  public View llJumpView;

  /**
   * Each lookup runs against source in order. If one throws partway through, the fields assigned
   * before it stay set on the activity and no binding is returned.
   */
  public SingleInfoTopicActivity_ViewBinding(SingleInfoTopicActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs a listener, whether or not it also gets a
    // field.
    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'llParent'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    // If the id is absent, this description string ends up in the exception message, naming both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_game, "field 'rl_game' and method 'onClick'");
    // castView is used instead of findRequiredViewAsType because the untyped view is also needed
    // for the listener. A wrong view type still throws IllegalStateException here.
    target.rl_game = Utils.castView(view, R.id.rl_game, "field 'rl_game'", RelativeLayout.class);
    rlGameView = view;
    view.setOnClickListener(new SingleInfoTopicRlGameClickListener(target));
    // Field name and id differ here, as in several lines below. The id is what must match the
    // layout, and the field name is what the activity code uses.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_newhome_icon, "field 'ivIcon'", RoundImageView.class);
    // Stored as a plain View with no type check, like v_line1 below, so any view class in the
    // layout is accepted.
    target.iv_shoufu = Utils.findRequiredView(source, R.id.iv_shoufu, "field 'iv_shoufu'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvName'", GameNameTextView.class);
    target.tv_discount_num = Utils.findRequiredViewAsType(source, R.id.tv_discoun, "field 'tv_discount_num'", TextView.class);
    target.tv_discount_zhe = Utils.findRequiredViewAsType(source, R.id.tv_zhe, "field 'tv_discount_zhe'", TextView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", DownloadProgressButton.class);
    // Second, top copy of the game block with its own ids. It gets its own listener instance even
    // though both instances end in the same handler.
    view = Utils.findRequiredView(source, R.id.rl_game_top, "field 'rl_game_top' and method 'onClick'");
    target.rl_game_top = Utils.castView(view, R.id.rl_game_top, "field 'rl_game_top'", RelativeLayout.class);
    rlGameTopView = view;
    view.setOnClickListener(new SingleInfoTopicRlGameTopClickListener(target));
    target.new_ivIcon_top = Utils.findRequiredViewAsType(source, R.id.iv_icon_top, "field 'new_ivIcon_top'", ImageView.class);
    target.tvName_top = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvName_top'", GameNameTextView.class);
    target.tv_discount_num_top = Utils.findRequiredViewAsType(source, R.id.tv_discount_num_top, "field 'tv_discount_num_top'", TextView.class);
    target.tv_discount_zhe_top = Utils.findRequiredViewAsType(source, R.id.tv_discount_zhe_top, "field 'tv_discount_zhe_top'", TextView.class);
    target.btnDownload_top = Utils.findRequiredViewAsType(source, R.id.btn_download_top, "field 'btnDownload_top'", DownloadProgressButton.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", DkPlayerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntrokkk = Utils.findRequiredViewAsType(source, R.id.tv_intro_kkk, "field 'tvIntrokkk'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This is one of three RecyclerViews bound here, with rv_rebate_list and rv_comment. The
    // binding only stores them and configures nothing on them.
    target.rv_web = Utils.findRequiredViewAsType(source, R.id.rv_web, "field 'rv_web'", RecyclerView.class);
    target.rvRebateList = Utils.findRequiredViewAsType(source, R.id.rv_rebate_list, "field 'rvRebateList'", RecyclerView.class);
    target.llRebate = Utils.findRequiredViewAsType(source, R.id.ll_rebate, "field 'llRebate'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // Typed as ObservableScrollView, so the layout must declare that class or a subclass; a plain
    // ScrollView makes the cast check throw.
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ObservableScrollView.class);
    target.tv_heart_num = Utils.findRequiredViewAsType(source, R.id.tv_heart_num, "field 'tv_heart_num'", TextView.class);
    target.iv_heart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    target.tv_heart_add_one = Utils.findRequiredViewAsType(source, R.id.tv_heart_add_one, "field 'tv_heart_add_one'", TextView.class);
    target.iv_heart_add_one = Utils.findRequiredViewAsType(source, R.id.iv_heart_add_one, "field 'iv_heart_add_one'", ImageView.class);
    target.ll_topic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.tv_look_card = Utils.findRequiredViewAsType(source, R.id.tv_look_card, "field 'tv_look_card'", TextView.class);
    target.v_line1 = Utils.findRequiredView(source, R.id.v_line1, "field 'v_line1'");
    target.ll_comment_empty = Utils.findRequiredViewAsType(source, R.id.ll_comment_empty, "field 'll_comment_empty'", LinearLayout.class);
    target.iv_content_bg = Utils.findRequiredViewAsType(source, R.id.iv_content_bg, "field 'iv_content_bg'", ImageView.class);
    target.tv_tag_left_top = Utils.findRequiredViewAsType(source, R.id.tv_tag_left_top, "field 'tv_tag_left_top'", TextView.class);
    target.tv_tag_mid_top = Utils.findRequiredViewAsType(source, R.id.tv_tag_mid_top, "field 'tv_tag_mid_top'", TextView.class);
    target.tv_tag_bottom_top = Utils.findRequiredViewAsType(source, R.id.tv_tag_bottom_top, "field 'tv_tag_bottom_top'", TextView.class);
    target.tv_bottom_des_top = Utils.findRequiredViewAsType(source, R.id.tv_bottom_des_top, "field 'tv_bottom_des_top'", TextView.class);
    // Field name mid_tag maps to id tv_tag, so renaming either side must keep this pairing.
    target.mid_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mid_tag'", TextView.class);
    target.open_server_time = Utils.findRequiredViewAsType(source, R.id.tv_open_server_time, "field 'open_server_time'", TextView.class);
    target.mTvTagLeft = Utils.findRequiredViewAsType(source, R.id.tv_tag_left, "field 'mTvTagLeft'", TextView.class);
    target.mTvTagRight = Utils.findRequiredViewAsType(source, R.id.tv_tag_right, "field 'mTvTagRight'", TextView.class);
    target.mBottom_des = Utils.findRequiredViewAsType(source, R.id.tv_bottom_des, "field 'mBottom_des'", TextView.class);
    target.tv_tag_right_custom = Utils.findRequiredViewAsType(source, R.id.tv_tag_right_custom, "field 'tv_tag_right_custom'", TextView.class);
    // Click-only binding: the description names just the method, and the view is neither cast nor
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onClick'");
    tvEmptyView = view;
    view.setOnClickListener(new SingleInfoTopicTvEmptyClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_heart, "method 'onClick'");
    llHeartView = view;
    view.setOnClickListener(new SingleInfoTopicLlHeartClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    tvCommentView = view;
    view.setOnClickListener(new SingleInfoTopicTvCommentClickListener(target));
    // All six listeners call the same onClick, so any distinction between the six sources has to
    // come from the View argument, for example its id.
    view = Utils.findRequiredView(source, R.id.ll_jump, "method 'onClick'");
    llJumpView = view;
    view.setOnClickListener(new SingleInfoTopicLlJumpClickListener(target));
  }

  @Override
  public final void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    SingleInfoTopicActivity target = this.target;
    // Guards against a second unbind. Without it, the listener removal below would hit the view
    // fields already nulled and throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call stops at the guard above.
    this.target = null;

    // Nulling releases the activity's hold on the view tree. Any activity code that reads these
    // fields after unbind will see null.
    target.llParent = null;
    target.titleLayout = null;
    target.rl_game = null;
    target.ivIcon = null;
    target.iv_shoufu = null;
    target.tvName = null;
    target.tv_discount_num = null;
    target.tv_discount_zhe = null;
    target.btnDownload = null;
    target.rl_game_top = null;
    target.new_ivIcon_top = null;
    target.tvName_top = null;
    target.tv_discount_num_top = null;
    target.tv_discount_zhe_top = null;
    target.btnDownload_top = null;
    target.video = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.tvIntrokkk = null;
    target.tvTime = null;
    target.rv_web = null;
    target.rvRebateList = null;
    target.llRebate = null;
    target.ll_empty = null;
    target.sv_content = null;
    target.tv_heart_num = null;
    target.iv_heart = null;
    target.tv_heart_add_one = null;
    target.iv_heart_add_one = null;
    target.ll_topic = null;
    target.ll_comment = null;
    target.tv_comment_num = null;
    target.rv_comment = null;
    target.iv_card = null;
    target.tv_look_card = null;
    target.v_line1 = null;
    target.ll_comment_empty = null;
    target.iv_content_bg = null;
    target.tv_tag_left_top = null;
    target.tv_tag_mid_top = null;
    target.tv_tag_bottom_top = null;
    target.tv_bottom_des_top = null;
    target.mid_tag = null;
    target.open_server_time = null;
    target.mTvTagLeft = null;
    target.mTvTagRight = null;
    target.mBottom_des = null;
    target.tv_tag_right_custom = null;

    // Listener removal comes last and covers all six clicked views, including the four that have
    // no activity field.
    rlGameView.setOnClickListener(null);
    rlGameView = null;
    rlGameTopView.setOnClickListener(null);
    rlGameTopView = null;
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
    llHeartView.setOnClickListener(null);
    llHeartView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    llJumpView.setOnClickListener(null);
    llJumpView = null;
  }
}
