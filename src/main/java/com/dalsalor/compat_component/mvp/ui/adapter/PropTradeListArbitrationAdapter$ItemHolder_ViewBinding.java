/*
 * Fills the twelve views of PropTradeListArbitrationAdapter.ItemHolder from an
 * item_prop_trade_arbitration row and sets them back to null on unbind. The adapter reads these
 * fields in onBindViewHolder: it writes order number, status, goods name, joined server list,
 * device text and game name, loads iv_game_icon, and shows line2 and ll_out1 with the refund
 * channel and amount only for statuses other than 0, 1 and 2.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;

public class PropTradeListArbitrationAdapter$ItemHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListArbitrationAdapter.ItemHolder target;

    @UiThread
    public PropTradeListArbitrationAdapter$ItemHolder_ViewBinding(com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListArbitrationAdapter.ItemHolder target, View source) {
        this.target = target;
        target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
        target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
        // rl_out2 receives the click listener that opens ArbitrationDetailActivityActivity with
        // the row's arbitrateno as an extra.
        target.rl_out2 = Utils.findRequiredViewAsType(source, R.id.rl_out2, "field 'rl_out2'", RelativeLayout.class);
        // The icon view must be the RoundImageView class the holder declares, or the lookup
        // throws.
        target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", RoundImageView.class);
        target.tv_prop_good_name = Utils.findRequiredViewAsType(source, R.id.tv_prop_good_name, "field 'tv_prop_good_name'", TextView.class);
        target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
        target.tv_system_text = Utils.findRequiredViewAsType(source, R.id.tv_system_text, "field 'tv_system_text'", TextView.class);
        target.tv_classify_game_name = Utils.findRequiredViewAsType(source, R.id.tv_classify_game_name, "field 'tv_classify_game_name'", TextView.class);
        // line2 is declared as a plain View, so only its presence is checked, with no type cast.
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.ll_out1 = Utils.findRequiredViewAsType(source, R.id.ll_out1, "field 'll_out1'", LinearLayout.class);
        target.tv_price_text = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tv_price_text'", TextView.class);
        target.tv_price_num = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tv_price_num'", TextView.class);
    }

    @Override
    public final void unbind() {
        com.dalsalor.compat_component.mvp.ui.adapter.PropTradeListArbitrationAdapter.ItemHolder target = this.target;
        // Target is read and cleared before the fields are nulled, so the holder is released once
        // and a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_order_id = null;
        target.tv_order_state = null;
        target.rl_out2 = null;
        target.iv_game_icon = null;
        target.tv_prop_good_name = null;
        target.tv_server = null;
        target.tv_system_text = null;
        target.tv_classify_game_name = null;
        target.line2 = null;
        target.ll_out1 = null;
        target.tv_price_text = null;
        target.tv_price_num = null;
    }
}
