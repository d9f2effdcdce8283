/*
 * Connects GameCollectionTopicActivity's fields to views in the inflated layout and routes
 * tv_empty clicks to its onClick, and unbind undoes all of it. Each lookup throws if the id is
 * missing or the view has the wrong type, naming the field in the message.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ObservableScrollView;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.player.DkPlayerView;

public class GameCollectionTopicActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  public GameCollectionTopicActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  public View emptyView;

  public GameCollectionTopicActivity_ViewBinding(final GameCollectionTopicActivity target, View source) {
    this.target = target;

    View view;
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
    // The description string names the method the click is routed to.
    view = Utils.findRequiredView(source, R.id.tv_empty, "method 'onClick'");
    emptyView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released, then calls the activity's onClick.
    view.setOnClickListener(new TvEmptyClickListener(target));
  }

  @Override
  public final void unbind() {
    GameCollectionTopicActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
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

    // Removing the listener stops the view from holding on to the activity after unbind.
    emptyView.setOnClickListener(null);
    emptyView = null;
  }

  /**
   * Forwards tv_empty clicks to the activity's onClick and keeps a strong reference to the
   * activity.
   */
  public static final class TvEmptyClickListener extends DebouncingOnClickListener {
    public final GameCollectionTopicActivity target;

    public TvEmptyClickListener(GameCollectionTopicActivity target) {
      this.target = target;
    }

    @Override
    public final void doClick(View p0) {
      target.onClick(p0);
    }
  }
}
