/*
 * Connects GameCollectionTopicActivity's view fields and its empty-view click handler to the
 * inflated layout, and disconnects them again. The constructor looks up each required view by id
 * and casts it to its field's type. It also wraps onClick in a debouncing listener on the
 * empty-view button. unbind nulls the same fields and removes that listener, and it can run only
 * once per binding.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.custommediaplayer.dkplayer.DkPlayerView;
import com.dalsalor.buff.app.view.ObservableScrollView;
import com.dalsalor.buff.app.view.TitleLayout;

public class GameCollectionTopicActivity_ViewBinding implements Unbinder {
  private GameCollectionTopicActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View tvEmptyView;

  @UiThread
  public GameCollectionTopicActivity_ViewBinding(final GameCollectionTopicActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, using the field
    // description given here.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", DkPlayerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ObservableScrollView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.iv_content_bg = Utils.findRequiredViewAsType(source, R.id.iv_content_bg, "field 'iv_content_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onClick'");
    tvEmptyView = view;
    // A debouncing listener, so repeated quick taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCollectionTopicActivity target = this.target;
    // A second call to unbind throws IllegalStateException, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.video = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvTime = null;
    target.rvList = null;
    target.llContent = null;
    target.sv_content = null;
    target.ll_empty = null;
    target.iv_content_bg = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
  }
}
