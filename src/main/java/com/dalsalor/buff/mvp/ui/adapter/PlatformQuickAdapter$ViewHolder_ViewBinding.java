/*
 * Wires the fourteen views of a platform download row into PlatformQuickAdapter.ViewHolder fields:
 * the icon, the names, the download button, the tag row, and the VIP, first-charge, refill and lad
 * rows with their texts. The constructor runs when ButterKnife.bind is called from the holder's
 * constructor and looks up each id in the row view. unbind clears the target reference first and
 * then nulls every field.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;

public class PlatformQuickAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this marks whether the bindings are still live.
   */
  private PlatformQuickAdapter.ViewHolder target;

  @UiThread
  public PlatformQuickAdapter$ViewHolder_ViewBinding(PlatformQuickAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tvPlatformName'", TextView.class);
    // The download button is looked up as the custom DownloadProgressButton, so the row layout
    // must use that class for this id or the lookup throws.
    target.progressBarDownloadItem = Utils.findRequiredViewAsType(source, R.id.progress_bar_download_item, "field 'progressBarDownloadItem'", DownloadProgressButton.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvDownloadName = Utils.findRequiredViewAsType(source, R.id.tv_download_name, "field 'tvDownloadName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.llVipRebate = Utils.findRequiredViewAsType(source, R.id.ll_vip_rebate, "field 'llVipRebate'", LinearLayout.class);
    target.tvGameFristRebate = Utils.findRequiredViewAsType(source, R.id.tv_game_frist_rebate, "field 'tvGameFristRebate'", TextView.class);
    target.llGameFristRebate = Utils.findRequiredViewAsType(source, R.id.ll_game_frist_rebate, "field 'llGameFristRebate'", LinearLayout.class);
    target.tvGameRebate = Utils.findRequiredViewAsType(source, R.id.tv_game_rebate, "field 'tvGameRebate'", TextView.class);
    target.llGameRebate = Utils.findRequiredViewAsType(source, R.id.ll_game_rebate, "field 'llGameRebate'", LinearLayout.class);
    target.tvLadTips = Utils.findRequiredViewAsType(source, R.id.tv_lad_tips, "field 'tvLadTips'", TextView.class);
    target.tvLadFirst = Utils.findRequiredViewAsType(source, R.id.tv_lad_first, "field 'tvLadFirst'", TextView.class);
    target.llGameLad = Utils.findRequiredViewAsType(source, R.id.ll_game_lad, "field 'llGameLad'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformQuickAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException rather than nulling the fields of a holder
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added to the holder needs a
    // line in both places.
    target.ivGameIcon = null;
    target.tvPlatformName = null;
    target.progressBarDownloadItem = null;
    target.llTag = null;
    target.tvDownloadName = null;
    target.tvVip = null;
    target.llVipRebate = null;
    target.tvGameFristRebate = null;
    target.llGameFristRebate = null;
    target.tvGameRebate = null;
    target.llGameRebate = null;
    target.tvLadTips = null;
    target.tvLadFirst = null;
    target.llGameLad = null;
  }
}
