/*
 * Holds an untitled open-service section with a list, a remark container and text, and an 'all'
 * button; it reuses the rcv_game_item and remark ids that GameOpenServiceHolder binds.
 */
package com.dalsalor.buff.mvp.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;

public class NewGameOpenServiceHolder extends BaseHolder{

    @BindView(R.id.rcv_game_item)
    RecyclerView mRcvKaifu;
    @BindView(R.id.tv_service_remark)
    TextView tv_service_remark;
    @BindView(R.id.btn_all)
    TextView btn_all;

    @BindView(R.id.ll_service_remark)
    LinearLayout ll_service_remark;

}
