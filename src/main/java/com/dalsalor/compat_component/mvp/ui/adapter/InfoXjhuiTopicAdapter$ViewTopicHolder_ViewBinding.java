/*
 * Binds the background image and title of a ViewTopicHolder by id and nulls them in unbind(). It
 * mirrors the ViewActiveHolder binding because both holders inflate the same item_topic_topic
 * layout.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class InfoXjhuiTopicAdapter$ViewTopicHolder_ViewBinding implements Unbinder {
  public InfoXjhuiTopicAdapter.ViewTopicHolder target;

  @UiThread
  public InfoXjhuiTopicAdapter$ViewTopicHolder_ViewBinding(InfoXjhuiTopicAdapter.ViewTopicHolder target, View source) {
    this.target = target;
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoXjhuiTopicAdapter.ViewTopicHolder target = this.target;
    // A repeated unbind throws here, because the first call nulled target before it cleared the
    // holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tv_title = null;
  }
}
