/*
 * Binds UserCommentActivity's publish and reply buttons and its fragment container to the
 * activity's fields. It attaches debouncing listeners that send clicks on those two buttons and on
 * the title back image to onViewClicked. The back image gets a listener but no field in the
 * activity. Each clickable view is also kept here so unbind can remove its listener. unbind clears
 * the activity fields and may run once, and a second call throws IllegalStateException.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class UserCommentActivity_ViewBinding implements Unbinder {
  public UserCommentActivity target;

  public View publishView;

  public View replyView;

  public View backView;

  public UserCommentActivity_ViewBinding(final UserCommentActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if bt_publish is absent, with a message naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.bt_publish, "field 'btPublish' and method 'onViewClicked'");
    target.btPublish = Utils.castView(view, R.id.bt_publish, "field 'btPublish'", Button.class);
    publishView = view;
    view.setOnClickListener(new UserCommentPublishClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_reply, "field 'btReply' and method 'onViewClicked'");
    target.btReply = Utils.castView(view, R.id.bt_reply, "field 'btReply'", Button.class);
    replyView = view;
    view.setOnClickListener(new UserCommentReplyClickListener(target));
    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
    // title_backImgV must exist in the layout even though the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.title_backImgV, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new UserCommentBackClickListener(target));
  }

  @Override
  public final void unbind() {
    UserCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btPublish = null;
    target.btReply = null;
    target.flFragment = null;

    publishView.setOnClickListener(null);
    publishView = null;
    replyView.setOnClickListener(null);
    replyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
