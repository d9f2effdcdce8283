/*
 * Binds the views of an AboutActivity and sends their clicks to its onClick. The constructor sets
 * five view fields on the activity and attaches a debouncing click listener to five more views. It
 * keeps each of those views in a field so unbind can detach them. unbind clears every field it set
 * and works only once; a second call throws IllegalStateException because target is already null.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AboutActivity target;

  private View out1View;

  private View serviceView;

  private View selfView;

  private View rightIconView;

  private View disclaimerView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so the layout must contain every id bound here.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_out2 = Utils.findRequiredViewAsType(source, R.id.rl_out2, "field 'rl_out2'", RelativeLayout.class);
    target.rl_out3 = Utils.findRequiredViewAsType(source, R.id.rl_out3, "field 'rl_out3'", RelativeLayout.class);
    // Click-only views are not stored on the activity; keeping them here is what lets unbind
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_out1, "method 'onClick'");
    out1View = view;
    // Each listener forwards the clicked view to target.onClick, which tells the sources apart by
    // id; DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self, "method 'onClick'");
    selfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on tv_disclaimer also reach target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_disclaimer, "method 'onClick'");
    disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onClick'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.titleLayout = null;
    target.tv_version = null;
    target.tv_title = null;
    target.rl_out2 = null;
    target.rl_out3 = null;

    // Removing the listeners means the views no longer reach the activity through the forwarding
    // listeners.
    out1View.setOnClickListener(null);
    out1View = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    selfView.setOnClickListener(null);
    selfView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    disclaimerView.setOnClickListener(null);
    disclaimerView = null;
  }
}
