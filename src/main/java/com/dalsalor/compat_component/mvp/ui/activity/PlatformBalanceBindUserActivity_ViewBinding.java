/*
 * Binds seven PlatformBalanceBindUserActivity fields from required, type-checked lookups in the
 * source view, and nulls them in unbind. The ID-card image views and their containers are separate
 * ids, and all of them must be present. No listeners are attached.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class PlatformBalanceBindUserActivity_ViewBinding implements Unbinder {
  public PlatformBalanceBindUserActivity target;

  public PlatformBalanceBindUserActivity_ViewBinding(PlatformBalanceBindUserActivity target,
      View source) {
    this.target = target;

    target.tvReviewingTips = Utils.findRequiredViewAsType(source, R.id.tv_reviewing_tips, "field 'tvReviewingTips'", TextView.class);
    target.tvUploadTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_title, "field 'tvUploadTitle'", TextView.class);
    target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    // The container ids are also checked as ImageView, so the layout must declare them as image
    // views, not as layouts.
    target.ivIdCardBackContainer = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back_container, "field 'ivIdCardBackContainer'", ImageView.class);
    target.ivIdCardFrontContainer = Utils.findRequiredViewAsType(source, R.id.iv_id_card_front_container, "field 'ivIdCardFrontContainer'", ImageView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
  }

  @Override
  public final void unbind() {
    PlatformBalanceBindUserActivity target = this.target;
    // Guards against a second unbind; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReviewingTips = null;
    target.tvUploadTitle = null;
    target.ivIdCardBack = null;
    target.ivIdCardFront = null;
    target.ivIdCardBackContainer = null;
    target.ivIdCardFrontContainer = null;
    target.tvUpload = null;
  }
}
