/*
 * Builds a holder for a layout with a DownloadProgressButton, two groups, an image, two frames and
 * four text views. bind looks up ten views under a given root in a fixed order and fails on the
 * first one that is absent. The holder keeps the root plus nine of the found views as final
 * references. It uses no dirty flags and does no rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.game_component.R;

import app.util2.CompatUtils;

public final class GameFollowBinding {
  /**
   * This is the view that bind was called with, kept as given; it is the search root for every
   * lookup rather than one of the looked-up views.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final DownloadProgressButton btnDownload;

  @NonNull
  public final Group groupFollow;

  @NonNull
  public final Group groupNormalButton;

  @NonNull
  public final ImageView ivGameFollow;

  @NonNull
  public final FrameLayout layoutGameFollow;

  @NonNull
  public final TextView tvGameFollow;

  @NonNull
  public final TextView tvNotGame;

  @NonNull
  public final TextView tvOrderGame;

  @NonNull
  public final TextView tvRecharge;

  public GameFollowBinding(@NonNull View rootView, @NonNull DownloadProgressButton btnDownload,
      @NonNull Group groupFollow, @NonNull Group groupNormalButton,
      @NonNull ImageView ivGameFollow, @NonNull FrameLayout layoutGameFollow,
      @NonNull TextView tvGameFollow, @NonNull TextView tvNotGame, @NonNull TextView tvOrderGame,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.groupFollow = groupFollow;
    this.groupNormalButton = groupNormalButton;
    this.ivGameFollow = ivGameFollow;
    this.layoutGameFollow = layoutGameFollow;
    this.tvGameFollow = tvGameFollow;
    this.tvNotGame = tvNotGame;
    this.tvOrderGame = tvOrderGame;
    this.tvRecharge = tvRecharge;
  }

  /**
   * The order of the lookups decides which ID is reported when several are absent: if both
   * btn_download and tv_recharge are missing, the message names btn_download because it is checked
   * first.
   */
  @NonNull
  public static GameFollowBinding bind(@NonNull View rootView) {
    int id;
    // Every failing check stores its ID in id and breaks out of this labeled block, so reaching
    // the statement after the block means a view was missing, and id is definitely assigned there.
    missingId: {
      // A found view of another class fails this cast with ClassCastException before the null
      // check runs.
      DownloadProgressButton btnDownload = (DownloadProgressButton) CompatUtils.findViewByIdRecursive(R.id.btn_download, rootView);
      if (btnDownload == null) {
        id = R.id.btn_download;
        break missingId;
      }

      Group groupFollow = (Group) CompatUtils.findViewByIdRecursive(R.id.group_follow, rootView);
      if (groupFollow == null) {
        id = R.id.group_follow;
        break missingId;
      }

      Group groupNormalButton = (Group) CompatUtils.findViewByIdRecursive(R.id.group_normal_button, rootView);
      if (groupNormalButton == null) {
        id = R.id.group_normal_button;
        break missingId;
      }

      ImageView ivGameFollow = (ImageView) CompatUtils.findViewByIdRecursive(R.id.iv_game_follow, rootView);
      if (ivGameFollow == null) {
        id = R.id.iv_game_follow;
        break missingId;
      }

      // layout_bottom_bar is required: its absence throws like any other missing view, although
      // the holder keeps no reference to it.
      FrameLayout layoutBottomBar = (FrameLayout) CompatUtils.findViewByIdRecursive(R.id.layout_bottom_bar, rootView);
      if (layoutBottomBar == null) {
        id = R.id.layout_bottom_bar;
        break missingId;
      }

      FrameLayout layoutGameFollow = (FrameLayout) CompatUtils.findViewByIdRecursive(R.id.layout_game_follow, rootView);
      if (layoutGameFollow == null) {
        id = R.id.layout_game_follow;
        break missingId;
      }

      TextView tvGameFollow = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_game_follow, rootView);
      if (tvGameFollow == null) {
        id = R.id.tv_game_follow;
        break missingId;
      }

      TextView tvNotGame = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_not_game, rootView);
      if (tvNotGame == null) {
        id = R.id.tv_not_game;
        break missingId;
      }

      TextView tvOrderGame = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_order_game, rootView);
      if (tvOrderGame == null) {
        id = R.id.tv_order_game;
        break missingId;
      }

      TextView tvRecharge = (TextView) CompatUtils.findViewByIdRecursive(R.id.tv_recharge, rootView);
      if (tvRecharge == null) {
        id = R.id.tv_recharge;
        break missingId;
      }

      // Several of these arguments share the type TextView, so swapping two of them would still
      // compile but would wire the wrong fields.
      return new GameFollowBinding(rootView, btnDownload, groupFollow, groupNormalButton,
          ivGameFollow, layoutGameFollow, tvGameFollow, tvNotGame, tvOrderGame, tvRecharge);
    }
    // Resources.getResourceName throws NotFoundException if id is not a valid resource, which
    // would replace the intended NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
