/*
 * Binds the prop fragment's view fields and its login click handler, and undoes both in unbind.
 * The constructor keeps the login view in loginView so unbind can detach the click listener before
 * dropping the reference.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ObservableScrollView;

public class GameInfoPropFragment_ViewBinding implements Unbinder {
  public GameInfoPropFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  public View loginView;

  public GameInfoPropFragment_ViewBinding(final GameInfoPropFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched first and cast afterwards because the same instance is also stored in
    // loginView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    loginView = view;
    // Clicks reach GameInfoPropFragment.onViewClicked through GameInfoPropClickListener, which
    // debounces repeat taps.
    view.setOnClickListener(new GameInfoPropClickListener(target));
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    GameInfoPropFragment target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login = null;
    target.rv_list = null;
    target.llContent = null;
    target.llEmpty = null;
    target.sv_content = null;

    // The listener is removed so the login view no longer holds a reference to the fragment.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
