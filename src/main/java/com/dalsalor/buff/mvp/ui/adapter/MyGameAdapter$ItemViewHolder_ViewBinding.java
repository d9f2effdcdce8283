/*
 * Fills the 25 view fields of the adapter's game-row holder from the inflated row, and clears them
 * again later. The constructor is marked for the UI thread. It keeps the holder in target and
 * assigns each field from a required lookup by resource id, so the row layout must hold every id
 * with a matching view type. unbind() takes target and rejects a second call with
 * IllegalStateException. It then drops target and sets every field back to null, so the holder no
 * longer references the row's views.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.common.widget.RoundImageView;

public class MyGameAdapter$ItemViewHolder_ViewBinding implements Unbinder
{
  /**
   * The holder being bound; it becomes null after unbind(), which is how a repeated call is
   * detected.
   */
  private MyGameAdapter.ItemViewHolder target;
  
  @UiThread
  public MyGameAdapter$ItemViewHolder_ViewBinding(MyGameAdapter.ItemViewHolder target, View source)
  {
    this.target = target;
    // Each required lookup throws when the id is absent or its view is not of the given class, and
    // the message names the field from the quoted text; for example, iv_img must be a
    // RoundImageView.
    target.ivImg = ((RoundImageView)Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundImageView.class));
    target.btnDownload = ((TextView)Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", TextView.class));
    target.tvName = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class));
    target.ivPlatform = ((ImageView)Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class));
    target.tvPlatform = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class));
    target.tvDiscount = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class));
    // tv_discount and discount are two separate views, bound to tvDiscount and discount
    // respectively.
    target.discount = ((TextView)Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class));
    target.rlWelfare = ((RelativeLayout)Utils.findRequiredViewAsType(source, R.id.rl_welfare, "field 'rlWelfare'", RelativeLayout.class));
    target.tvGiftNum = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class));
    target.num1 = ((TextView)Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class));
    target.num2 = ((TextView)Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class));
    target.tvMore = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class));
    target.tv_welfare_more = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_welfare_more, "field 'tv_welfare_more'", TextView.class));
    target.ll_list = ((LinearLayout)Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class));
    target.ll_welfare_list = ((LinearLayout)Utils.findRequiredViewAsType(source, R.id.ll_welfare_list, "field 'll_welfare_list'", LinearLayout.class));
    target.rlGift = ((RelativeLayout)Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class));
    // Some field names do not follow their ids: mH5ChargeTv comes from btn_h5_charge,
    // mDownloadLayout from rl_download_top and mDownloadLLayout from ll_download, so search by id
    // when tracing a view.
    target.mH5ChargeTv = ((TextView)Utils.findRequiredViewAsType(source, R.id.btn_h5_charge, "field 'mH5ChargeTv'", TextView.class));
    target.mDownloadLayout = ((RelativeLayout)Utils.findRequiredViewAsType(source, R.id.rl_download_top, "field 'mDownloadLayout'", RelativeLayout.class));
    target.mGamePullOffTv = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_game_pull_off, "field 'mGamePullOffTv'", TextView.class));
    target.mDownloadLLayout = ((LinearLayout)Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'mDownloadLLayout'", LinearLayout.class));
    target.tvServer = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class));
    target.tvGiftRecord = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_gift_record, "field 'tvGiftRecord'", TextView.class));
    target.tvWelfareRecord = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_welfare_record, "field 'tvWelfareRecord'", TextView.class));
    target.tv_vip = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class));
    target.ll_vip_rebate = ((LinearLayout)Utils.findRequiredViewAsType(source, R.id.ll_vip_rebate, "field 'll_vip_rebate'", LinearLayout.class));
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    // Reads target into a local first, so the fields can still be nulled after this.target is set
    // to null.
    MyGameAdapter.ItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Fields are nulled in the same order they are assigned, so a field added to the constructor
    // needs a matching line here.
    target.ivImg = null;
    target.btnDownload = null;
    target.tvName = null;
    target.ivPlatform = null;
    target.tvPlatform = null;
    target.tvDiscount = null;
    target.discount = null;
    target.rlWelfare = null;
    target.tvGiftNum = null;
    target.num1 = null;
    target.num2 = null;
    target.tvMore = null;
    target.tv_welfare_more = null;
    target.ll_list = null;
    target.ll_welfare_list = null;
    target.rlGift = null;
    target.mH5ChargeTv = null;
    target.mDownloadLayout = null;
    target.mGamePullOffTv = null;
    target.mDownloadLLayout = null;
    target.tvServer = null;
    target.tvGiftRecord = null;
    target.tvWelfareRecord = null;
    target.tv_vip = null;
    target.ll_vip_rebate = null;
  }
}
