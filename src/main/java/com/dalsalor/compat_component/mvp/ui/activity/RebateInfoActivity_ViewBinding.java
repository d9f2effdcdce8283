/*
 * Wires a RebateInfoActivity to its inflated layout. The constructor looks up each view the
 * activity uses by resource id and stores it in the matching activity field. It also attaches
 * debounced click listeners to four views, and every one of them forwards to target.onViewClicked.
 * Those four views are kept in this binder's own fields, so unbind can detach their listeners
 * after it has cleared the activity fields. Run the constructor once the layout is in place, and
 * call unbind only once per binder.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class RebateInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public RebateInfoActivity target;

  /**
   * These four fields keep the views that got click listeners, so unbind can still reach them
   * after the activity's own fields are nulled. closeView and emptyView have no matching activity
   * field.
   */
  public View applyNumView;

  public View joinView;

  public View closeView;

  public View emptyView;

  public RebateInfoActivity_ViewBinding(final RebateInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    // findRequiredView throws IllegalStateException, naming the field, when the id is not found
    // under source. A layout that lacks any of these ids therefore fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_apply_num, "field 'tvApplyNum' and method 'onViewClicked'");
    target.tvApplyNum = Utils.castView(view, R.id.tv_apply_num, "field 'tvApplyNum'", TextView.class);
    applyNumView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // handled the current one, so a double tap calls onViewClicked once. The activity tells the
    // four views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // Bound as a plain View, so no type check is made.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // The field name differs from the id: mCommitLayout holds the ll_bottom view.
    target.mCommitLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mCommitLayout'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ObservableScrollView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", GameNameTextView.class);
    target.ll_rebate_default = Utils.findRequiredViewAsType(source, R.id.ll_rebate_default, "field 'll_rebate_default'", LinearLayout.class);
    target.tv_rebate_content = Utils.findRequiredViewAsType(source, R.id.tv_rebate_content, "field 'tv_rebate_content'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_img_tag = Utils.findRequiredViewAsType(source, R.id.tv_img_tag, "field 'tv_img_tag'", TextView.class);
    target.open_server = Utils.findRequiredViewAsType(source, R.id.open_server, "field 'open_server'", TextView.class);
    target.tv_open_server = Utils.findRequiredViewAsType(source, R.id.tv_open_server, "field 'tv_open_server'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btn_join' and method 'onViewClicked'");
    target.btn_join = Utils.castView(view, R.id.btn_join, "field 'btn_join'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_close and tv_empty have no activity field; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onViewClicked'");
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RebateInfoActivity target = this.target;
    // Because target is cleared first, a second unbind throws here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.btn_join = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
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
