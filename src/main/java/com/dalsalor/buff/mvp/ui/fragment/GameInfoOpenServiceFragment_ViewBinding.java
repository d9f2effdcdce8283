/*
 * Binds the open-service fragment's grid, remark text and remark row, content and empty layouts,
 * and the jkfsdjlkf view, then clears them on unbind. Every lookup is required, so a layout
 * lacking any of these ids makes the constructor throw.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class GameInfoOpenServiceFragment_ViewBinding implements Unbinder {
  private GameInfoOpenServiceFragment target;

  @UiThread
  public GameInfoOpenServiceFragment_ViewBinding(GameInfoOpenServiceFragment target, View source) {
    this.target = target;

    target.mRcvKaifu = Utils.findRequiredViewAsType(source, R.id.rcv_game_item, "field 'mRcvKaifu'", RecyclerView.class);
    target.tvServiceRemark = Utils.findRequiredViewAsType(source, R.id.tv_service_remark, "field 'tvServiceRemark'", TextView.class);
    target.llServiceRemark = Utils.findRequiredViewAsType(source, R.id.ll_service_remark, "field 'llServiceRemark'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // Looked up as a plain View with no cast, since the fragment only changes its visibility.
    target.jkfsdjlkf = Utils.findRequiredView(source, R.id.jkfsdjlkf, "field 'jkfsdjlkf'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoOpenServiceFragment target = this.target;
    // Unbinding twice throws, because target is cleared first and the check then catches the
    // second call.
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
