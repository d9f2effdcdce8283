/*
 * Connects FamilyCodeActivity to its inflated layout. The constructor looks up five views by id,
 * casts each to its field type and stores it on the activity. It gives the confirm button, the
 * code row and the clear icon each a debouncing listener that calls target.onClick. Those three
 * views are also kept here so that unbind can remove their listeners later. unbind reverses the
 * constructor, clearing the activity's view fields and the listeners, and may run only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class FamilyCodeActivity_ViewBinding implements Unbinder {
  public FamilyCodeActivity target;

  public View confirmView;

  public View famCodeLayoutView;

  public View deleteView;

  public FamilyCodeActivity_ViewBinding(final FamilyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.et_fam_code = Utils.findRequiredViewAsType(source, R.id.et_fam_code, "field 'et_fam_code'", EditText.class);
    // findRequiredView throws if the id is missing from source, and castView throws if the view
    // has the wrong type, so a layout mismatch shows up at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new FamilyCodeActivity_ViewBinding$ConfirmClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_fam_code, "field 'll_fam_code' and method 'onClick'");
    target.ll_fam_code = Utils.castView(view, R.id.ll_fam_code, "field 'll_fam_code'", LinearLayout.class);
    famCodeLayoutView = view;
    view.setOnClickListener(new FamilyCodeActivity_ViewBinding$FamCodeLayoutClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new FamilyCodeActivity_ViewBinding$DeleteClickListener(target));
  }

  @Override
  public final void unbind() {
    FamilyCodeActivity target = this.target;
    // Nulling target before anything else makes a second unbind throw instead of touching fields
    // and views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.et_fam_code = null;
    target.bt_confirm = null;
    target.ll_fam_code = null;
    target.iv_del = null;

    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    famCodeLayoutView.setOnClickListener(null);
    famCodeLayoutView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
