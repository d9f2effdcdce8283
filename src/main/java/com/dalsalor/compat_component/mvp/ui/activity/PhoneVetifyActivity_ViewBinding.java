/*
 * Binds PhoneVetifyActivity's eight view fields from a source view, attaches a debounced click
 * listener to each of the five clickable views, and undoes both in unbind. Each required lookup
 * throws if the id is missing or the view has the wrong type, so the layout must contain all eight
 * ids. The clickable views are also kept in this object's own fields, so unbind can still detach
 * their listeners after it has nulled the activity's fields.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class PhoneVetifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as cleared.
   */
  public PhoneVetifyActivity target;

  public View viewBtVetify;

  public View viewBtSummit;

  public View viewTvService;

  public View viewTvPolicy;

  public View viewIvDel;

  public PhoneVetifyActivity_ViewBinding(final PhoneVetifyActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_vetify = Utils.findRequiredViewAsType(source, R.id.et_vetify, "field 'et_vetify'", EditText.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener;
    // the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.bt_vetify, "field 'bt_vetify' and method 'onClick'");
    target.bt_vetify = Utils.castView(view, R.id.bt_vetify, "field 'bt_vetify'", Button.class);
    viewBtVetify = view;
    // VetifyClickListener always calls target.onClick. The other four listeners are built with
    // their PhoneVetifyActivity constructors, so their doClick takes the activity branch.
    view.setOnClickListener(new VetifyClickListener(target));
    view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
    target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
    viewBtSummit = view;
    view.setOnClickListener(new SummitClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new ServiceClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tv_policy' and method 'onClick'");
    target.tv_policy = Utils.castView(view, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    viewTvPolicy = view;
    view.setOnClickListener(new PolicyClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DeleteClickListener(target));
  }

  @Override
  public final void unbind() {
    PhoneVetifyActivity target = this.target;
    // Makes unbind one-shot: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.et_phone = null;
    target.et_vetify = null;
    target.bt_vetify = null;
    target.bt_summit = null;
    target.tv_service = null;
    target.tv_policy = null;
    target.iv_del = null;

    // Listeners are detached through the saved views, because the matching activity fields were
    // already set to null above.
    viewBtVetify.setOnClickListener(null);
    viewBtVetify = null;
    viewBtSummit.setOnClickListener(null);
    viewBtSummit = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvPolicy.setOnClickListener(null);
    viewTvPolicy = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
  }
}
