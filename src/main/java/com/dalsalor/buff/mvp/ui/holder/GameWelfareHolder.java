/*
 * Holds a welfare section's activity container and an 'all' button text; the companion binding
 * class fills both.
 */
package com.dalsalor.buff.mvp.ui.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;

public class GameWelfareHolder extends BaseHolder {

    @BindView(R.id.ll_game_activity)
    LinearLayout ll_game_activity;

    @BindView(R.id.btn_all)
    TextView btn_all;


}
