/*
 * Holds the views of a row layout with an empty-state text, a content container, and texts for
 * game account, buy action and count; the companion binding class fills these fields.
 */
package com.dalsalor.buff.mvp.ui.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.buff.R;

public class AccountTransactionHolder extends BaseHolder {
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_game_account)
    TextView tv_game_account;

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.tv_num)
    TextView tv_num;
}
