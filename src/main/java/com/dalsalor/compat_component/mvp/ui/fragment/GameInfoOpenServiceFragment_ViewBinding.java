/*
 * Connects the open-service fragment's view fields to views in its inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id and fills the fragment's
 * fields. unbind nulls those same fields and can succeed only once per binding.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class GameInfoOpenServiceFragment_ViewBinding implements Unbinder {
  public GameInfoOpenServiceFragment target;

  public GameInfoOpenServiceFragment_ViewBinding(GameInfoOpenServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class. The quoted field name is used in that error message.
    target.mRcvKaifu = Utils.findRequiredViewAsType(source, R.id.rcv_game_item, "field 'mRcvKaifu'", RecyclerView.class);
    target.tvServiceRemark = Utils.findRequiredViewAsType(source, R.id.tv_service_remark, "field 'tvServiceRemark'", TextView.class);
    target.llServiceRemark = Utils.findRequiredViewAsType(source, R.id.ll_service_remark, "field 'llServiceRemark'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // jkfsdjlkf is bound as a plain View, so no type check happens for it.
    target.jkfsdjlkf = Utils.findRequiredView(source, R.id.jkfsdjlkf, "field 'jkfsdjlkf'");
  }

  @Override
  public void unbind() {
    GameInfoOpenServiceFragment target = this.target;
    // A second unbind call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvKaifu = null;
    target.tvServiceRemark = null;
    target.llServiceRemark = null;
    target.llContent = null;
    target.llEmpty = null;
    target.jkfsdjlkf = null;
  }
}
