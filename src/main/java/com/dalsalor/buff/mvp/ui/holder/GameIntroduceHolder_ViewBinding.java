/*
 * Wires a GameIntroduceHolder to the views under a given root and clears them again. The
 * constructor resolves all 25 annotated fields by resource id, casts each to its declared widget
 * type, and keeps the holder as target. unbind takes that target, drops the reference first, and
 * then nulls the same 25 fields. Construct it on the UI thread once per inflated view, and call
 * unbind at most once, because a second call finds target null and throws.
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
import com.dalsalor.buff.app.view.CollapsibleView;

public class GameIntroduceHolder_ViewBinding implements Unbinder {
  private GameIntroduceHolder target;

  @UiThread
  public GameIntroduceHolder_ViewBinding(GameIntroduceHolder target, View source) {
    this.target = target;

    // Lookups stop at the first missing or mistyped view: findRequiredViewAsType throws and names
    // the field from the quoted string, and the later fields are not assigned.
    target.mHorizontalLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_layout, "field 'mHorizontalLayout'", RecyclerView.class);
    target.mTvGameDescShow = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'mTvGameDescShow'", CollapsibleView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvScoreName1 = Utils.findRequiredViewAsType(source, R.id.tv_score_name1, "field 'tvScoreName1'", TextView.class);
    target.tvScoreNum1 = Utils.findRequiredViewAsType(source, R.id.tv_score_num1, "field 'tvScoreNum1'", TextView.class);
    target.tvScoreName2 = Utils.findRequiredViewAsType(source, R.id.tv_score_name2, "field 'tvScoreName2'", TextView.class);
    target.tvScoreNum2 = Utils.findRequiredViewAsType(source, R.id.tv_score_num2, "field 'tvScoreNum2'", TextView.class);
    target.tvScoreName3 = Utils.findRequiredViewAsType(source, R.id.tv_score_name3, "field 'tvScoreName3'", TextView.class);
    target.tvScoreNum3 = Utils.findRequiredViewAsType(source, R.id.tv_score_num3, "field 'tvScoreNum3'", TextView.class);
    target.tvScoreName4 = Utils.findRequiredViewAsType(source, R.id.tv_score_name4, "field 'tvScoreName4'", TextView.class);
    target.tvScoreNum4 = Utils.findRequiredViewAsType(source, R.id.tv_score_num4, "field 'tvScoreNum4'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.rl_bt = Utils.findRequiredViewAsType(source, R.id.rl_bt, "field 'rl_bt'", RelativeLayout.class);
    target.rv_bt_tag = Utils.findRequiredViewAsType(source, R.id.rv_bt_tag, "field 'rv_bt_tag'", RecyclerView.class);
    target.tv_bt_title = Utils.findRequiredViewAsType(source, R.id.tv_bt_title, "field 'tv_bt_title'", TextView.class);
    // Assignments run in a different order from the holder's declarations. That has no effect,
    // since each lookup is independent. Any added field must still appear both here and in unbind,
    // or it keeps pointing at the old view after unbind.
    target.mHorizontalLayout1 = Utils.findRequiredViewAsType(source, R.id.horizontal_layout1, "field 'mHorizontalLayout1'", RecyclerView.class);
    target.tv_intro1 = Utils.findRequiredViewAsType(source, R.id.tv_intro1, "field 'tv_intro1'", TextView.class);
    target.mTvGameDescShow1 = Utils.findRequiredViewAsType(source, R.id.expandable_text1, "field 'mTvGameDescShow1'", CollapsibleView.class);
    target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    target.ll_topic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    target.rv_topic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rv_topic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the null check catch a repeated unbind. With two
    // calls on the same binding, the first clears everything and the second throws
    // IllegalStateException.
    GameIntroduceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references into the view tree, so a holder that
    // outlives its layout does not keep those widgets reachable. Reading these fields after unbind
    // yields null.
    target.mHorizontalLayout = null;
    target.mTvGameDescShow = null;
    target.tvTotalScore = null;
    target.tvScoreName1 = null;
    target.tvScoreNum1 = null;
    target.tvScoreName2 = null;
    target.tvScoreNum2 = null;
    target.tvScoreName3 = null;
    target.tvScoreNum3 = null;
    target.tvScoreName4 = null;
    target.tvScoreNum4 = null;
    target.llScore = null;
    target.rvVip = null;
    target.llVip = null;
    target.tv_more = null;
    target.tv_intro = null;
    target.rl_bt = null;
    target.rv_bt_tag = null;
    target.tv_bt_title = null;
    target.mHorizontalLayout1 = null;
    target.tv_intro1 = null;
    target.mTvGameDescShow1 = null;
    target.llBt = null;
    target.ll_topic = null;
    target.rv_topic = null;
  }
}
