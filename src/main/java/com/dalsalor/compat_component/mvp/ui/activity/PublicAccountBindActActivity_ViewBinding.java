/*
 * Connects PublicAccountBindActActivity's view fields to the views of its inflated layout and
 * releases them again. The constructor looks up each view by its R.id inside source and stores it
 * in the matching field. unbind drops the activity reference and sets those same fields back to
 * null. The constructor must run before any field is used, and unbind works only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class PublicAccountBindActActivity_ViewBinding implements Unbinder {
  public PublicAccountBindActActivity target;

  public PublicAccountBindActActivity_ViewBinding(PublicAccountBindActActivity target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw, naming the field, when an id is missing
    // or has the wrong type, so a layout change fails here rather than later.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.top_view_white = Utils.findRequiredView(source, R.id.top_view_white, "field 'top_view_white'");
    target.pab_cb1 = Utils.findRequiredViewAsType(source, R.id.pab_cb1, "field 'pab_cb1'", CheckBox.class);
    target.pab_cb2 = Utils.findRequiredViewAsType(source, R.id.pab_cb2, "field 'pab_cb2'", CheckBox.class);
    target.pab_cb3 = Utils.findRequiredViewAsType(source, R.id.pab_cb3, "field 'pab_cb3'", CheckBox.class);
    target.pab_tv1 = Utils.findRequiredViewAsType(source, R.id.pab_tv1, "field 'pab_tv1'", TextView.class);
    target.pab_tv2 = Utils.findRequiredViewAsType(source, R.id.pab_tv2, "field 'pab_tv2'", TextView.class);
    target.pab_tv3 = Utils.findRequiredViewAsType(source, R.id.pab_tv3, "field 'pab_tv3'", TextView.class);
    target.bottom_bt_round = Utils.findRequiredViewAsType(source, R.id.bottom_bt_round, "field 'bottom_bt_round'", TextView.class);
    // The pager field is looked up under R.id.vp, a name that differs from the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.vp_root = Utils.findRequiredViewAsType(source, R.id.vp_root, "field 'vp_root'", RelativeLayout.class);
    target.sw_sms = Utils.findRequiredViewAsType(source, R.id.sw_sms, "field 'sw_sms'", Switch.class);
    target.bottom_sw_root = Utils.findRequiredView(source, R.id.bottom_sw_root, "field 'bottom_sw_root'");
    target.kqtz_view = Utils.findRequiredView(source, R.id.kqtz_view, "field 'kqtz_view'");
  }

  @Override
  public void unbind() {
    PublicAccountBindActActivity target = this.target;
    // A second unbind finds target null and throws, since the first call clears it before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.top_view_white = null;
    target.pab_cb1 = null;
    target.pab_cb2 = null;
    target.pab_cb3 = null;
    target.pab_tv1 = null;
    target.pab_tv2 = null;
    target.pab_tv3 = null;
    target.bottom_bt_round = null;
    target.mViewPager = null;
    target.vp_root = null;
    target.sw_sms = null;
    target.bottom_sw_root = null;
    target.kqtz_view = null;
  }
}
