/*
 * Looks up the eight input, label and image views of the activity's inflated layout by id, stores
 * them in the activity's fields, and nulls them all again on unbind. The constructor needs a
 * source view that already contains every one of these ids. Unbind works only once, because it
 * nulls target and a second call then throws.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class PlatformBalanceBindUserSuccessActivity_ViewBinding implements Unbinder {
  public PlatformBalanceBindUserSuccessActivity target;

  public PlatformBalanceBindUserSuccessActivity_ViewBinding(
      PlatformBalanceBindUserSuccessActivity target, View source) {
    // Kept so unbind can reach the same activity; a null here marks the binding as already
    // cleared.
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the given class, and the quoted text names the field in that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCardNum = Utils.findRequiredViewAsType(source, R.id.tv_id_card_num, "field 'tvIdCardNum'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.tvSelectJob = Utils.findRequiredViewAsType(source, R.id.tv_select_job, "field 'tvSelectJob'", TextView.class);
    target.etCompanyInfo = Utils.findRequiredViewAsType(source, R.id.et_company_info, "field 'etCompanyInfo'", EditText.class);
    target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public final void unbind() {
    PlatformBalanceBindUserSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any later call is caught by the check above.
    this.target = null;

    target.tvName = null;
    target.tvIdCardNum = null;
    target.tvSelectAddress = null;
    target.etDetailAddress = null;
    target.tvSelectJob = null;
    target.etCompanyInfo = null;
    target.ivProtocol = null;
    target.tvSubmit = null;
  }
}
