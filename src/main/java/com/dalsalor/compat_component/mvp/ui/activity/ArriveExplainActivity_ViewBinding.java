/*
 * Copies each view the layout must contain into the matching field of an ArriveExplainActivity,
 * then later sets them all back to null. The constructor does all the lookups at once: a missing
 * id or a view of the wrong class fails there rather than at first use. After construction, unbind
 * is the only other call. It may run just once, because it clears the stored target before it
 * nulls the fields.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Holds the activity from construction until unbind. The constructor and unbind handle the same
 * fields, so a field added to one must be added to the other.
 */
public class ArriveExplainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. The null value doubles as the flag that the
   * bindings have already been cleared.
   */
  public ArriveExplainActivity target;

  /**
   * The source view is the one whose tree is searched for every id below. The target's fields are
   * assigned directly, so none of them can be private.
   */
  public ArriveExplainActivity_ViewBinding(ArriveExplainActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType looks up the id under source and casts the view to the
    // given class. If the id is absent or the class does not match, it throws, and the quoted text
    // names the field in the message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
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
    // From here on the image views are bound, mixed with a few text and scroll views. Each lookup
    // is independent, so their order only decides which missing id is reported first.
    target.iv_explain_jiu_you = Utils.findRequiredViewAsType(source, R.id.iv_explain_jiu_you, "field 'iv_explain_jiu_you'", ImageView.class);
    target.iv_explain_bai_du = Utils.findRequiredViewAsType(source, R.id.iv_explain_bai_du, "field 'iv_explain_bai_du'", ImageView.class);
    target.iv_explain_xiaomi = Utils.findRequiredViewAsType(source, R.id.iv_explain_xiaomi, "field 'iv_explain_xiaomi'", ImageView.class);
    target.iv_explain_360 = Utils.findRequiredViewAsType(source, R.id.iv_explain_360, "field 'iv_explain_360'", ImageView.class);
    target.iv_explain_dangle = Utils.findRequiredViewAsType(source, R.id.iv_explain_dangle, "field 'iv_explain_dangle'", ImageView.class);
    target.iv_explain_ledou = Utils.findRequiredViewAsType(source, R.id.iv_explain_ledou, "field 'iv_explain_ledou'", ImageView.class);
    target.iv_explain_yxf = Utils.findRequiredViewAsType(source, R.id.iv_explain_yxf, "field 'iv_explain_yxf'", ImageView.class);
    // A TextView among the image views; its class argument must match the view declared in the
    // layout, or the cast check fails.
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
    // A second TextView, checked against TextView.class the same way as the one above.
    target.tv_tencent = Utils.findRequiredViewAsType(source, R.id.tv_tencent, "field 'tv_tencent'", TextView.class);
    // These last four bindings come after the tencent ones but follow the same rule: each needs
    // its id in the bound layout.
    target.sv_out_youxij = Utils.findRequiredViewAsType(source, R.id.sv_out_youxij, "field 'sv_out_youxij'", ScrollView.class);
    target.iv_explain_youxij = Utils.findRequiredViewAsType(source, R.id.iv_explain_youxij, "field 'iv_explain_youxij'", ImageView.class);
    target.iv_explain_youxij_yes = Utils.findRequiredViewAsType(source, R.id.iv_explain_youxij_yes, "field 'iv_explain_youxij_yes'", ImageView.class);
    // The last lookup; once the constructor returns, every listed field of the target holds a
    // view.
    target.sv_out_tencent2 = Utils.findRequiredViewAsType(source, R.id.sv_out_tencent2, "field 'sv_out_tencent2'", ScrollView.class);
  }

  /**
   * Nulls every field that the constructor filled, so the activity keeps no references to the
   * views once the bindings are released.
   */
  @Override
  public final void unbind() {
    // A local copy is read first, so the fields can still be cleared after the stored reference is
    // dropped.
    ArriveExplainActivity target = this.target;
    // A second call finds the stored target already null and throws IllegalStateException instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call takes the exception path above.
    this.target = null;

    // Same fields as in the constructor; a field left out here would keep its view referenced
    // after unbind.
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
