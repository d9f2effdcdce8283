/*
 * Attaches a GameVipHolder's ten view fields to views found under source, each cast to its
 * declared widget type, and detaches them on unbind. The holder is kept as target only between
 * construction and unbind. Build it on the UI thread after the row layout is inflated, because
 * every id must already be present under source.
 */
package com.dalsalor.buff.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class GameVipHolder_ViewBinding implements Unbinder {
  private GameVipHolder target;

  @UiThread
  public GameVipHolder_ViewBinding(GameVipHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_game_item_title, "field 'mTitleTv'", TextView.class);
    target.mRightTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_game_vip, "field 'mRightTitleTv'", TextView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rcv1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rcv2, "field 'mRecyclerView2'", RecyclerView.class);
    // The ids layou_money and layou_platfrom are used exactly as spelled in R. Renaming them in
    // the layout without updating these calls breaks compilation, because R.id would then lack
    // those fields.
    target.mMoneyLayout = Utils.findRequiredViewAsType(source, R.id.layou_money, "field 'mMoneyLayout'", RelativeLayout.class);
    target.mPlatformLayout = Utils.findRequiredViewAsType(source, R.id.layou_platfrom, "field 'mPlatformLayout'", RelativeLayout.class);
    target.mVipLayout = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'mVipLayout'", LinearLayout.class);
    target.mVipTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'mVipTipsTv'", TextView.class);
    target.mTvMoreTips = Utils.findRequiredViewAsType(source, R.id.tv_more_tips, "field 'mTvMoreTips'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.collapsible_btn, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameVipHolder target = this.target;
    // If unbind runs twice, the second call sees target already null and throws, so callers must
    // keep track of whether they have unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one side and not the
    // other would keep a stale view after unbind.
    target.mTitleTv = null;
    target.mRightTitleTv = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mMoneyLayout = null;
    target.mPlatformLayout = null;
    target.mVipLayout = null;
    target.mVipTipsTv = null;
    target.mTvMoreTips = null;
    target.mLinearLayout = null;
  }
}
