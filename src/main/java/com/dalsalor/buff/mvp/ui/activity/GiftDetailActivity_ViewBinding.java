/*
 * Binds the views of a gift-detail screen to fields of GiftDetailActivity and connects two of them
 * to its click handler. The constructor finds each view in the source hierarchy by id, casts it to
 * the field's type and stores it on the target. It also keeps the two clickable views in its own
 * fields. unbind must come after construction and can run only once: it clears the target's fields
 * and detaches the listeners, and a second call throws.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.OrderLayout;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.ui.view.EllipsizingTextView;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that the bindings
   * were already cleared.
   */
  private GiftDetailActivity target;

  /**
   * Held apart from target.tv_none_gift_tip so unbind can still reach this view to remove its
   * listener after the activity's fields are nulled.
   */
  private View viewNoneGiftTip;

  /**
   * Plays the same role as viewNoneGiftTip, but for the commit button.
   */
  private View viewCommit;

  @UiThread
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleLayout.class);
    // Fetched first as a plain View because it needs both a typed field and a click listener. The
    // description string goes into the error that is thrown when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_none_gift_tip, "field 'tv_none_gift_tip' and method 'onClick'");
    target.tv_none_gift_tip = Utils.castView(view, R.id.tv_none_gift_tip, "field 'tv_none_gift_tip'", TextView.class);
    viewNoneGiftTip = view;
    // Both listeners forward to the same target.onClick, so the activity tells the two views apart
    // by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.get_gift_detail_tv_title = Utils.findRequiredViewAsType(source, R.id.get_gift_detail_tv_title, "field 'get_gift_detail_tv_title'", EllipsizingTextView.class);
    target.get_gift_detail_tv_content = Utils.findRequiredViewAsType(source, R.id.get_gift_detail_tv_content, "field 'get_gift_detail_tv_content'", TextView.class);
    target.get_gift_detail_tv_use_method = Utils.findRequiredViewAsType(source, R.id.get_gift_detail_tv_use_method, "field 'get_gift_detail_tv_use_method'", TextView.class);
    target.get_gift_detail_tv_use_valid = Utils.findRequiredViewAsType(source, R.id.get_gift_detail_tv_use_valid, "field 'get_gift_detail_tv_use_valid'", TextView.class);
    target.get_gift_detail_iv_top = Utils.findRequiredViewAsType(source, R.id.get_gift_detail_iv_top, "field 'get_gift_detail_iv_top'", ImageView.class);
    target.ll_get_gift_detail_content = Utils.findRequiredViewAsType(source, R.id.ll_get_gift_detail_content, "field 'll_get_gift_detail_content'", LinearLayout.class);
    target.ll_get_gift_detail_bottom = Utils.findRequiredViewAsType(source, R.id.ll_get_gift_detail_bottom, "field 'll_get_gift_detail_bottom'", LinearLayout.class);
    target.ll_get_gift_detail_platform = Utils.findRequiredViewAsType(source, R.id.ll_get_gift_detail_platform, "field 'll_get_gift_detail_platform'", OrderLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_gift_get_require = Utils.findRequiredViewAsType(source, R.id.ll_gift_get_require, "field 'll_gift_get_require'", LinearLayout.class);
    target.tv_gift_get_require = Utils.findRequiredViewAsType(source, R.id.tv_gift_get_require, "field 'tv_gift_get_require'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailActivity target = this.target;
    // Guards against a double unbind; the target is read into a local first so the field can be
    // cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.tv_none_gift_tip = null;
    target.get_gift_detail_tv_title = null;
    target.get_gift_detail_tv_content = null;
    target.get_gift_detail_tv_use_method = null;
    target.get_gift_detail_tv_use_valid = null;
    target.get_gift_detail_iv_top = null;
    target.ll_get_gift_detail_content = null;
    target.ll_get_gift_detail_bottom = null;
    target.ll_get_gift_detail_platform = null;
    target.btn_commit = null;
    target.ll_gift_get_require = null;
    target.tv_gift_get_require = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer hold a reference to it.
    viewNoneGiftTip.setOnClickListener(null);
    viewNoneGiftTip = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
