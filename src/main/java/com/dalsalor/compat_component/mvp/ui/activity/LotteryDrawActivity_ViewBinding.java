/*
 * Binds thirteen LotteryDrawActivity fields from source. These are the back buttons, three SVGA
 * animation views, the lottery video view, and the result and failure layouts with their prize
 * image and text views. Each lookup throws if the id is missing or the view has another type.
 * unbind clears the target reference first, then nulls every field, and throws if called again.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.view.video_view.LotteryVideoView;
import com.opensource.svgaplayer.SVGAImageView;

public final class LotteryDrawActivity_ViewBinding implements Unbinder {
  public LotteryDrawActivity target;

  public LotteryDrawActivity_ViewBinding(LotteryDrawActivity target, View source) {
    this.target = target;

    // Both status placeholders are fetched as plain Views with no type check, so any view class
    // under those ids binds.
    target.placeholder = Utils.findRequiredView(source, R.id.status_placeholder, "field 'placeholder'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Open-box, lottery-box and draw-out views must each be an SVGAImageView in the layout, or
    // binding fails.
    target.openBoxView = Utils.findRequiredViewAsType(source, R.id.open_box_view, "field 'openBoxView'", SVGAImageView.class);
    target.lotteryBoxView = Utils.findRequiredViewAsType(source, R.id.lottery_box_view, "field 'lotteryBoxView'", SVGAImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", LotteryVideoView.class);
    target.drawOutView = Utils.findRequiredViewAsType(source, R.id.draw_out_view, "field 'drawOutView'", SVGAImageView.class);
    // The result layout and the failed layout must both be ConstraintLayouts.
    target.drawResultLayout = Utils.findRequiredViewAsType(source, R.id.draw_result_layout, "field 'drawResultLayout'", ConstraintLayout.class);
    target.prizeTypeIv = Utils.findRequiredViewAsType(source, R.id.prize_type_iv, "field 'prizeTypeIv'", ImageView.class);
    target.prizeIv = Utils.findRequiredViewAsType(source, R.id.prize_iv, "field 'prizeIv'", ImageView.class);
    target.prizeNameTv = Utils.findRequiredViewAsType(source, R.id.prize_name_tv, "field 'prizeNameTv'", TextView.class);
    target.failedBackIv = Utils.findRequiredViewAsType(source, R.id.failed_back_iv, "field 'failedBackIv'", ImageView.class);
    target.failedPlaceHolder = Utils.findRequiredView(source, R.id.failed_status_placeholder, "field 'failedPlaceHolder'");
    target.drawFailedLayout = Utils.findRequiredViewAsType(source, R.id.draw_failed_layout, "field 'drawFailedLayout'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    LotteryDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling fields makes any later unbind fail at the check above.
    this.target = null;

    // Nulls the fields in the same order they were bound, so the activity holds no views after
    // unbinding.
    target.placeholder = null;
    target.backIv = null;
    target.openBoxView = null;
    target.lotteryBoxView = null;
    target.videoView = null;
    target.drawOutView = null;
    target.drawResultLayout = null;
    target.prizeTypeIv = null;
    target.prizeIv = null;
    target.prizeNameTv = null;
    target.failedBackIv = null;
    target.failedPlaceHolder = null;
    target.drawFailedLayout = null;
  }
}
