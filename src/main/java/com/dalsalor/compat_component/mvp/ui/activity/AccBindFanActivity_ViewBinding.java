/*
 * Binds the views of AccBindFanActivity and sends taps on bt_bottom to its onClick. The
 * constructor sets eight view fields. bt_bottom is looked up once, cast for its field, and also
 * kept in bottomView so unbind can detach its debouncing listener. unbind nulls every field and
 * can run only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class AccBindFanActivity_ViewBinding implements Unbinder {
  private AccBindFanActivity target;

  private View bottomView;

  @UiThread
  public AccBindFanActivity_ViewBinding(final AccBindFanActivity target, View source) {
    this.target = target;

    View view;
    target.ll_father_out = Utils.findRequiredViewAsType(source, R.id.ll_father_out, "field 'll_father_out'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    // One lookup serves both the field and the click handler; castView throws, naming the field,
    // if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_bottom, "field 'bt_bottom' and method 'onClick'");
    target.bt_bottom = Utils.castView(view, R.id.bt_bottom, "field 'bt_bottom'", Button.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_none = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rl_none'", RelativeLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccBindFanActivity target = this.target;
    // A second unbind throws because target is cleared here first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_father_out = null;
    target.titleLayout = null;
    target.bt_bottom = null;
    target.rv_list = null;
    target.rl_none = null;
    target.ll_list = null;
    target.ll_empty = null;
    target.tv_num = null;

    // Removing the listener stops the button from reaching the activity after unbind.
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
