/*
 * Concrete binding for the game detail screen. The public constructor maps a nine-slot view tree.
 * The private one passes the app bar, collapsing toolbar, loading view, tab layout and pager to
 * GameDetailBinding, and turns the header and title-bar includes into plain holder objects with
 * bindHeader and bindTitleBar. The view in slot 4 is bound with the horizontal banner item layout.
 * No expressions are bound, so the dirty flag only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.util2.CompatUtils;

import com.dalsalor.common_component.widgets.CustomCollapsingToolbarLayout;
import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.common_component.widgets.indicator.RecyclerViewIndicator;
import com.dalsalor.game_component.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class GameDetailActivityBinding extends GameDetailBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2, 3 and 5 to 8 are looked up by id. Slots 0, 1 and 4 are not in this map; they hold
    // the root ConstraintLayout, the collapsing toolbar and the banner view.
    sViewsWithIds.put(R.id.layout_header, 2);
    sViewsWithIds.put(R.id.layout_toolbar, 3);
    sViewsWithIds.put(R.id.app_bar, 5);
    sViewsWithIds.put(R.id.tab_layout, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
    sViewsWithIds.put(R.id.loading_view, 8);
  }

  public long dirtyFlags = -1;

  public GameDetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private GameDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The header and title-bar arguments are evaluated before super runs, so a missing required
    // view inside either include throws NullPointerException and the binding is never built.
    super(bindingComponent, root
        , (AppBarLayout) bindings[5]
        , (CustomCollapsingToolbarLayout) bindings[1]
        , GameDetailActivityBinding.bindHeader(bindings[2])
        , GameDetailActivityBinding.bindTitleBar(bindings[3])
        , (LoadingView) bindings[8]
        , (TabLayout) bindings[6]
        , (ViewPager2) bindings[7]
        );
    ((CustomCollapsingToolbarLayout) bindings[1]).setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slot 4 may be null; BannerBinding.bind is called only when it was found, and its result is
    // not kept.
    if (bindings[4] != null) {
      BannerBinding.bind(bindingComponent, (View) bindings[4], R.layout.item_banner_image_horizontal);
    }
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Returns null for a null include. Otherwise it looks up eight header views in a fixed order and
   * returns a GameDetailHeaderBinding only if all are found. banner_indicator,
   * divider_game_detail_header and layout_header_content_container must be present even though
   * they are not passed on, and the include root itself must be a LinearLayout.
   */
  @Nullable
  private static GameDetailHeaderBinding bindHeader(@Nullable Object include) {
      if (include != null) {
        View view = (View) include;
        // id of the view currently looked up, reported if it is missing
        int id = R.id.banner_container;
        final ConstraintLayout bannerContainer = CompatUtils.findViewByIdRecursive(id, view);
        if (bannerContainer != null) {
          id = R.id.banner_indicator;
          final RecyclerViewIndicator bannerIndicator = CompatUtils.findViewByIdRecursive(id, view);
          if (bannerIndicator != null) {
            id = R.id.divider_game_detail_header;
            final FrameLayout dividerGameDetailHeader = CompatUtils.findViewByIdRecursive(id, view);
            if (dividerGameDetailHeader != null) {
              id = R.id.indicator_container;
              final FrameLayout indicatorContainer = CompatUtils.findViewByIdRecursive(id, view);
              if (indicatorContainer != null) {
                final LinearLayout layoutHeader = (LinearLayout) view;
                id = R.id.layout_header_content;
                final ConstraintLayout layoutHeaderContent = CompatUtils.findViewByIdRecursive(id, view);
                if (layoutHeaderContent != null) {
                  id = R.id.layout_header_content_container;
                  final FrameLayout layoutHeaderContentContainer = CompatUtils.findViewByIdRecursive(id, view);
                  if (layoutHeaderContentContainer != null) {
                    id = R.id.space_game_detail_header_bottom;
                    final FrameLayout spaceGameDetailHeaderBottom = CompatUtils.findViewByIdRecursive(id, view);
                    if (spaceGameDetailHeaderBottom != null) {
                      id = R.id.space_topic_divider;
                      final FrameLayout spaceTopicDivider = CompatUtils.findViewByIdRecursive(id, view);
                      if (spaceTopicDivider != null) {
                        return new GameDetailHeaderBinding((LinearLayout) view, bannerContainer, indicatorContainer, layoutHeader, layoutHeaderContent, spaceGameDetailHeaderBottom, spaceTopicDivider);
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached on the first lookup that returns null, while id still holds that view's id. For
        // example, if only indicator_container is missing, the message ends in its full resource
        // name, package:id/indicator_container.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return null;
    }

  /**
   * Follows the same pattern for the title bar: six lookups, all required. iv_left_placeholder is
   * checked but not kept, and the include root must be a Toolbar or the cast throws
   * ClassCastException.
   */
  @Nullable
  private static GameDetailTitleBarBinding bindTitleBar(@Nullable Object include) {
      if (include != null) {
        View view = (View) include;
        // id of the view currently looked up, reported if it is missing
        int id = R.id.iv_back;
        final ImageView ivBack = CompatUtils.findViewByIdRecursive(id, view);
        if (ivBack != null) {
          id = R.id.iv_game_download;
          final ImageView ivGameDownload = CompatUtils.findViewByIdRecursive(id, view);
          if (ivGameDownload != null) {
            id = R.id.iv_game_share;
            final ImageView ivGameShare = CompatUtils.findViewByIdRecursive(id, view);
            if (ivGameShare != null) {
              id = R.id.iv_left_placeholder;
              final FrameLayout ivLeftPlaceholder = CompatUtils.findViewByIdRecursive(id, view);
              if (ivLeftPlaceholder != null) {
                id = R.id.layout_content;
                final ConstraintLayout layoutContent = CompatUtils.findViewByIdRecursive(id, view);
                if (layoutContent != null) {
                  id = R.id.tv_game_title;
                  final TextView tvGameTitle = CompatUtils.findViewByIdRecursive(id, view);
                  if (tvGameTitle != null) {
                    final Toolbar toolbar = (Toolbar) view;
                    return new GameDetailTitleBarBinding(ivBack, ivGameDownload, ivGameShare, layoutContent, tvGameTitle);
                  }
                }
              }
            }
          }
        }
        // id names the first missing view; for example, if only tv_game_title is absent, every
        // earlier check passes and the message names tv_game_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // A null include yields a null title bar, which is passed to the superclass as is.
      return null;
    }

}
