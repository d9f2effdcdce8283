/*
 * Binds MainActivity's fields to views inside the given source view and sends clicks on four tab
 * areas (home, game, category, income center) to target.onViewClicked. The constructor fills
 * fifteen activity fields, and each lookup is required, so binding fails at once if an id is
 * missing or has the wrong view type. The four clickable views are also kept in this binding's own
 * fields, so unbind can detach their listeners after it has nulled the activity's fields.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Clickable views held here so unbind can remove their listeners even though the activity's
   * matching fields are set to null first.
   */
  private View viewLlHome;

  private View viewLlCategory;

  private View viewLlGame;

  private View viewLlIncomeCenter;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable area: it is found as a plain View, cast into the activity field,
    // kept in this binding's field, and then given a listener.
    View view;
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", RelativeLayout.class);
    viewLlHome = view;
    // All four areas forward to the same onViewClicked, so that method has to tell them apart by
    // the clicked view's id. The debouncing listener drops a click that arrives before clicks are
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'mIvGame'", ImageView.class);
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game, "field 'mLlGame' and method 'onViewClicked'");
    target.mLlGame = Utils.castView(view, R.id.ll_game, "field 'mLlGame'", RelativeLayout.class);
    viewLlGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_category, "field 'mLlCategory' and method 'onViewClicked'");
    target.mLlCategory = Utils.castView(view, R.id.ll_category, "field 'mLlCategory'", RelativeLayout.class);
    viewLlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the id differ here (mPointTv and tv_game_point) and again for
    // mRlIncomeCenter below, so search by id when changing the layout.
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.tv_game_point, "field 'mPointTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.mIvIncomeCenter = Utils.findRequiredViewAsType(source, R.id.iv_income_center, "field 'mIvIncomeCenter'", ImageView.class);
    target.mTvIncomeCenter = Utils.findRequiredViewAsType(source, R.id.tv_income_center, "field 'mTvIncomeCenter'", TextView.class);
    // The id is ll_income_center but the field is mRlIncomeCenter, and castView still requires the
    // view to be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_income_center, "field 'mRlIncomeCenter' and method 'onViewClicked'");
    target.mRlIncomeCenter = Utils.castView(view, R.id.ll_income_center, "field 'mRlIncomeCenter'", RelativeLayout.class);
    viewLlIncomeCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHome = null;
    target.flFragment = null;
    target.mTvHome = null;
    target.mLlHome = null;
    target.mIvGame = null;
    target.mTvGame = null;
    target.mLlGame = null;
    target.mIvCategory = null;
    target.mTvCategory = null;
    target.mLlCategory = null;
    target.mPointTv = null;
    target.titleLayout = null;
    target.mIvIncomeCenter = null;
    target.mTvIncomeCenter = null;
    target.mRlIncomeCenter = null;

    // Listeners are removed through this binding's own references, because the activity fields
    // were nulled above. This also releases the anonymous listeners, which hold the activity.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlGame.setOnClickListener(null);
    viewLlGame = null;
    viewLlCategory.setOnClickListener(null);
    viewLlCategory = null;
    viewLlIncomeCenter.setOnClickListener(null);
    viewLlIncomeCenter = null;
  }
}
