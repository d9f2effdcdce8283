/*
 * Holds a VIP section's views: left and right title texts, two RecyclerViews, money and platform
 * RelativeLayouts, a VIP container with its tips text, a more-tips text, and a LinearLayout. The
 * companion binding class fills all ten view fields.
 */
package com.dalsalor.buff.mvp.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;

public class GameVipHolder extends BaseHolder {
    @BindView(R.id.tv_game_item_title)
    TextView mTitleTv;
    @BindView(R.id.tv_game_vip)
    TextView mRightTitleTv;
    @BindView(R.id.rcv1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.rcv2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.layou_money)
    RelativeLayout mMoneyLayout;
    @BindView(R.id.layou_platfrom)
    RelativeLayout mPlatformLayout;
    @BindView(R.id.layout_vip)
    LinearLayout mVipLayout;
    @BindView(R.id.tv_vip_tips)
    TextView mVipTipsTv;
    @BindView(R.id.tv_more_tips)
    TextView mTvMoreTips;
    /**
     * This field holds the view with id collapsible_btn; the field name does not reflect that id.
     */
    @BindView(R.id.collapsible_btn)
    LinearLayout mLinearLayout;

    private static String emptyText = "";
    private static String emptyTextAlt = "";
    private static String emptyTextExtra = "";
}
