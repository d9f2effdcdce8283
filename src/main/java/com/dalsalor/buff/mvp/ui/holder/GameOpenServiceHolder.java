/*
 * Holds a titled section with a RecyclerView list and a remark block made of a container and a
 * text; the companion binding class assigns all four fields from the inflated layout.
 */
package com.dalsalor.buff.mvp.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;

public class GameOpenServiceHolder extends BaseHolder{


    @BindView(R.id.tv_game_item_title)
    TextView mTitleTv;
    @BindView(R.id.rcv_game_item)
    RecyclerView mRcvKaifu;

    @BindView(R.id.ll_service_remark)
    LinearLayout mRemarkLayout;
    @BindView(R.id.tv_service_remark)
    TextView mRemarkTv;
}
