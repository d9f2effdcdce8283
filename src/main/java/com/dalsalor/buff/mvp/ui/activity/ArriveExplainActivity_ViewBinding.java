/*
 * Connects the views of an inflated layout to the fields of an ArriveExplainActivity and later
 * cuts those links. The constructor looks up each view by its resource id under the given root and
 * writes it straight into the activity's fields, so those fields must be visible to this class in
 * the same package. unbind clears the same fields in the same order and drops the stored activity,
 * after which this binding cannot be used again. Construct it only once the content view holding
 * all these ids exists, or the first missing id stops binding with an exception.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class ArriveExplainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It stays set from construction until unbind, and unbind
   * uses its null value to detect a second call.
   */
  private ArriveExplainActivity target;

  /**
   * Runs on the UI thread because it reads the view tree. Each lookup below is required, so a view
   * that is absent from source, or present with a different class, makes findRequiredViewAsType
   * throw and leaves every field after it unassigned.
   */
  @UiThread
  public ArriveExplainActivity_ViewBinding(ArriveExplainActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message thrown when the lookup fails. It
    // has no effect on a successful lookup.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    // Each lookup casts to the class given as the last argument, so changing a field's declared
    // type in the activity needs the matching class here as well.
    target.sv_out_jiuyou = Utils.findRequiredViewAsType(source, R.id.sv_out_jiuyou, "field 'sv_out_jiuyou'", ScrollView.class);
    target.sv_out_baidu = Utils.findRequiredViewAsType(source, R.id.sv_out_baidu, "field 'sv_out_baidu'", ScrollView.class);
    target.sv_out_xiaomi = Utils.findRequiredViewAsType(source, R.id.sv_out_xiaomi, "field 'sv_out_xiaomi'", ScrollView.class);
    target.sv_out_360 = Utils.findRequiredViewAsType(source, R.id.sv_out_360, "field 'sv_out_360'", ScrollView.class);
    target.sv_out_dangle = Utils.findRequiredViewAsType(source, R.id.sv_out_dangle, "field 'sv_out_dangle'", ScrollView.class);
    target.sv_out_yxf = Utils.findRequiredViewAsType(source, R.id.sv_out_yxf, "field 'sv_out_yxf'", ScrollView.class);
    target.sv_out_leyou = Utils.findRequiredViewAsType(source, R.id.sv_out_leyou, "field 'sv_out_leyou'", ScrollView.class);
    target.sv_out_kuaiyong = Utils.findRequiredViewAsType(source, R.id.sv_out_kuaiyong, "field 'sv_out_kuaiyong'", ScrollView.class);
    target.sv_out_guopan = Utils.findRequiredViewAsType(source, R.id.sv_out_guopan, "field 'sv_out_guopan'", ScrollView.class);
    target.sv_out_aiyingyong = Utils.findRequiredViewAsType(source, R.id.sv_out_aiyingyong, "field 'sv_out_aiyingyong'", ScrollView.class);
    target.sv_out_TT = Utils.findRequiredViewAsType(source, R.id.sv_out_TT, "field 'sv_out_TT'", ScrollView.class);
    target.sv_out_lenovo = Utils.findRequiredViewAsType(source, R.id.sv_out_lenovo, "field 'sv_out_lenovo'", ScrollView.class);
    target.sv_out_shuowan = Utils.findRequiredViewAsType(source, R.id.sv_out_shuowan, "field 'sv_out_shuowan'", ScrollView.class);
    target.sv_out_tencent = Utils.findRequiredViewAsType(source, R.id.sv_out_tencent, "field 'sv_out_tencent'", ScrollView.class);
    // Image lookups follow. Fields ending in _yes or in a digit use separate ids of their own, so
    // each one needs its own view in the layout.
    target.iv_explain_jiu_you = Utils.findRequiredViewAsType(source, R.id.iv_explain_jiu_you, "field 'iv_explain_jiu_you'", ImageView.class);
    target.iv_explain_bai_du = Utils.findRequiredViewAsType(source, R.id.iv_explain_bai_du, "field 'iv_explain_bai_du'", ImageView.class);
    target.iv_explain_xiaomi = Utils.findRequiredViewAsType(source, R.id.iv_explain_xiaomi, "field 'iv_explain_xiaomi'", ImageView.class);
    target.iv_explain_360 = Utils.findRequiredViewAsType(source, R.id.iv_explain_360, "field 'iv_explain_360'", ImageView.class);
    target.iv_explain_dangle = Utils.findRequiredViewAsType(source, R.id.iv_explain_dangle, "field 'iv_explain_dangle'", ImageView.class);
    target.iv_explain_ledou = Utils.findRequiredViewAsType(source, R.id.iv_explain_ledou, "field 'iv_explain_ledou'", ImageView.class);
    target.iv_explain_yxf = Utils.findRequiredViewAsType(source, R.id.iv_explain_yxf, "field 'iv_explain_yxf'", ImageView.class);
    // A TextView sits among the image lookups. Every lookup is independent, so the order only
    // decides which missing id is reported first.
    target.tv_bag_intro_yxf1 = Utils.findRequiredViewAsType(source, R.id.tv_bag_intro_yxf1, "field 'tv_bag_intro_yxf1'", TextView.class);
    target.iv_explain_yxf1 = Utils.findRequiredViewAsType(source, R.id.iv_explain_yxf1, "field 'iv_explain_yxf1'", ImageView.class);
    target.iv_explain_yxf_yes = Utils.findRequiredViewAsType(source, R.id.iv_explain_yxf_yes, "field 'iv_explain_yxf_yes'", ImageView.class);
    target.iv_explain_yxf_yes1 = Utils.findRequiredViewAsType(source, R.id.iv_explain_yxf_yes1, "field 'iv_explain_yxf_yes1'", ImageView.class);
    target.iv_explain_yxf_pic2 = Utils.findRequiredViewAsType(source, R.id.iv_explain_yxf_pic2, "field 'iv_explain_yxf_pic2'", ImageView.class);
    target.iv_explain_yxf_pic4 = Utils.findRequiredViewAsType(source, R.id.iv_explain_yxf_pic4, "field 'iv_explain_yxf_pic4'", ImageView.class);
    target.iv_explain_leyou = Utils.findRequiredViewAsType(source, R.id.iv_explain_leyou, "field 'iv_explain_leyou'", ImageView.class);
    target.iv_explain_leyou_yes = Utils.findRequiredViewAsType(source, R.id.iv_explain_leyou_yes, "field 'iv_explain_leyou_yes'", ImageView.class);
    target.iv_explain_kuaiyong = Utils.findRequiredViewAsType(source, R.id.iv_explain_kuaiyong, "field 'iv_explain_kuaiyong'", ImageView.class);
    target.iv_explain_kuaiyong_yes = Utils.findRequiredViewAsType(source, R.id.iv_explain_kuaiyong_yes, "field 'iv_explain_kuaiyong_yes'", ImageView.class);
    target.iv_explain_guopan = Utils.findRequiredViewAsType(source, R.id.iv_explain_guopan, "field 'iv_explain_guopan'", ImageView.class);
    target.iv_explain_guopan_yes = Utils.findRequiredViewAsType(source, R.id.iv_explain_guopan_yes, "field 'iv_explain_guopan_yes'", ImageView.class);
    target.iv_explain_aiyingyong = Utils.findRequiredViewAsType(source, R.id.iv_explain_aiyingyong, "field 'iv_explain_aiyingyong'", ImageView.class);
    target.iv_explain_tt = Utils.findRequiredViewAsType(source, R.id.iv_explain_tt, "field 'iv_explain_tt'", ImageView.class);
    target.iv_explain_tt_yes = Utils.findRequiredViewAsType(source, R.id.iv_explain_tt_yes, "field 'iv_explain_tt_yes'", ImageView.class);
    target.iv_explain_lenovo = Utils.findRequiredViewAsType(source, R.id.iv_explain_lenovo, "field 'iv_explain_lenovo'", ImageView.class);
    target.iv_explain_shuowan = Utils.findRequiredViewAsType(source, R.id.iv_explain_shuowan, "field 'iv_explain_shuowan'", ImageView.class);
    target.iv_explain_shuowan1 = Utils.findRequiredViewAsType(source, R.id.iv_explain_shuowan1, "field 'iv_explain_shuowan1'", ImageView.class);
    target.iv_explain_shuowan_yes = Utils.findRequiredViewAsType(source, R.id.iv_explain_shuowan_yes, "field 'iv_explain_shuowan_yes'", ImageView.class);
    target.iv_explain_tencent = Utils.findRequiredViewAsType(source, R.id.iv_explain_tencent, "field 'iv_explain_tencent'", ImageView.class);
    target.tv_tencent = Utils.findRequiredViewAsType(source, R.id.tv_tencent, "field 'tv_tencent'", TextView.class);
    // These two scroll views are bound after the image views rather than with the earlier scroll
    // views. This makes no difference at runtime, and a new view can be added at any point as long
    // as unbind clears it too.
    target.sv_out_youxij = Utils.findRequiredViewAsType(source, R.id.sv_out_youxij, "field 'sv_out_youxij'", ScrollView.class);
    target.iv_explain_youxij = Utils.findRequiredViewAsType(source, R.id.iv_explain_youxij, "field 'iv_explain_youxij'", ImageView.class);
    target.iv_explain_youxij_yes = Utils.findRequiredViewAsType(source, R.id.iv_explain_youxij_yes, "field 'iv_explain_youxij_yes'", ImageView.class);
    target.sv_out_tencent2 = Utils.findRequiredViewAsType(source, R.id.sv_out_tencent2, "field 'sv_out_tencent2'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before the field is cleared, so the clearing steps below still
    // have an object to work on.
    ArriveExplainActivity target = this.target;
    // A second call finds null here and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes this binding unusable from this point on.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, in the same order. A field
    // added there without a matching line here would keep holding its view after unbind.
    target.titleLayout = null;
    target.sv_out_jiuyou = null;
    target.sv_out_baidu = null;
    target.sv_out_xiaomi = null;
    target.sv_out_360 = null;
    target.sv_out_dangle = null;
    target.sv_out_yxf = null;
    target.sv_out_leyou = null;
    target.sv_out_kuaiyong = null;
    target.sv_out_guopan = null;
    target.sv_out_aiyingyong = null;
    target.sv_out_TT = null;
    target.sv_out_lenovo = null;
    target.sv_out_shuowan = null;
    target.sv_out_tencent = null;
    target.iv_explain_jiu_you = null;
    target.iv_explain_bai_du = null;
    target.iv_explain_xiaomi = null;
    target.iv_explain_360 = null;
    target.iv_explain_dangle = null;
    target.iv_explain_ledou = null;
    target.iv_explain_yxf = null;
    target.tv_bag_intro_yxf1 = null;
    target.iv_explain_yxf1 = null;
    target.iv_explain_yxf_yes = null;
    target.iv_explain_yxf_yes1 = null;
    target.iv_explain_yxf_pic2 = null;
    target.iv_explain_yxf_pic4 = null;
    target.iv_explain_leyou = null;
    target.iv_explain_leyou_yes = null;
    target.iv_explain_kuaiyong = null;
    target.iv_explain_kuaiyong_yes = null;
    target.iv_explain_guopan = null;
    target.iv_explain_guopan_yes = null;
    target.iv_explain_aiyingyong = null;
    target.iv_explain_tt = null;
    target.iv_explain_tt_yes = null;
    target.iv_explain_lenovo = null;
    target.iv_explain_shuowan = null;
    target.iv_explain_shuowan1 = null;
    target.iv_explain_shuowan_yes = null;
    target.iv_explain_tencent = null;
    target.tv_tencent = null;
    target.sv_out_youxij = null;
    target.iv_explain_youxij = null;
    target.iv_explain_youxij_yes = null;
    target.sv_out_tencent2 = null;
  }
}
