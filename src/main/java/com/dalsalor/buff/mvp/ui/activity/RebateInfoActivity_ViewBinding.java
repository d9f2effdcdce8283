/*
 * Binds the views of RebateInfoActivity's layout to the activity's fields and routes clicks on
 * four views to its onViewClicked method. The constructor looks up each view in the source
 * hierarchy and keeps the four clickable views in its own fields. unbind reverses this: it nulls
 * the activity's fields, detaches the click listeners and drops its own references. The binding
 * holds the target from construction until unbind, and unbind may run only once.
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
import com.dalsalor.buff.app.view.ObservableScrollView;
import com.dalsalor.buff.app.view.TitleLayout;

public class RebateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private RebateInfoActivity target;

  /**
   * These references exist only so unbind can detach the listeners set in the constructor.
   */
  private View applyNumView;
  private View joinView;
  private View closeView;
  private View emptyView;

  @UiThread
  public RebateInfoActivity_ViewBinding(final RebateInfoActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw IllegalStateException, quoting the description string, when
    // the id is absent from the source hierarchy, so a layout missing any of these views fails
    // right here.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    View view;
    // This view is both a field and a click target, so it is looked up once, kept in view for the
    // listener below, and cast to TextView for the field.
    target.tvApplyNum = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_apply_num, "field 'tvApplyNum' and method 'onViewClicked'"), R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    applyNumView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so
    // one quick double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same activity method with the clicked view, leaving
        // the activity to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRebateType = Utils.findRequiredViewAsType(source, R.id.tv_rebate_type, "field 'tvRebateType'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvGiveType = Utils.findRequiredViewAsType(source, R.id.tv_give_type, "field 'tvGiveType'", TextView.class);
    target.tvGiveTime = Utils.findRequiredViewAsType(source, R.id.tv_give_time, "field 'tvGiveTime'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.rl_apply_record = Utils.findRequiredViewAsType(source, R.id.rl_apply_record, "field 'rl_apply_record'", RelativeLayout.class);
    // v_line is taken as a plain View, so there is no type check for it.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.mCommitLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mCommitLayout'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ObservableScrollView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.ll_rebate_default = Utils.findRequiredViewAsType(source, R.id.ll_rebate_default, "field 'll_rebate_default'", LinearLayout.class);
    target.tv_rebate_content = Utils.findRequiredViewAsType(source, R.id.tv_rebate_content, "field 'tv_rebate_content'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_img_tag = Utils.findRequiredViewAsType(source, R.id.tv_img_tag, "field 'tv_img_tag'", TextView.class);
    target.open_server = Utils.findRequiredViewAsType(source, R.id.open_server, "field 'open_server'", TextView.class);
    target.tv_open_server = Utils.findRequiredViewAsType(source, R.id.tv_open_server, "field 'tv_open_server'", TextView.class);
    // btn_join, iv_close and tv_empty are bound only for clicks and get no activity field; view is
    // reused for each lookup.
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onViewClicked'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onViewClicked'");
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second unbind call hits
    // the null check and throws.
    RebateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views of a layout that is being
    // torn down.
    target.titleLayout = null;
    target.tvApplyNum = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvRebateType = null;
    target.rvList = null;
    target.tvGiveType = null;
    target.tvGiveTime = null;
    target.tvIntro = null;
    target.intro = null;
    target.rl_apply_record = null;
    target.v_line = null;
    target.mCommitLayout = null;
    target.llEmpty = null;
    target.sv_content = null;
    target.tv_game_name = null;
    target.ll_rebate_default = null;
    target.tv_rebate_content = null;
    target.price = null;
    target.tv_price = null;
    target.tv_img_tag = null;
    target.open_server = null;
    target.tv_open_server = null;

    // Removing each listener breaks the reference from the view back through the listener to the
    // activity.
    applyNumView.setOnClickListener(null);
    applyNumView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
