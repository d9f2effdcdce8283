/*
 * Binds the fifteen view fields of an order row holder to the views in the row layout, and clears
 * them on unbind so the holder no longer keeps those views alive. Binding runs once, when the
 * holder is created. Unbind reverses it and is valid only once. The fields assigned here must stay
 * in step with the holder's annotated fields and the layout's ids.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.common.widget.RoundImageView;

public class PropTradeListAdapter$ItemHolder_ViewBinding implements Unbinder {
    private PropTradeListAdapter.ItemHolder target;

    @UiThread
    public PropTradeListAdapter$ItemHolder_ViewBinding(PropTradeListAdapter.ItemHolder target, View source) {
        this.target = target;

        // Lookups run in field order. The first missing or mistyped view stops binding with an
        // exception that names that field, and every later field stays unset.
        target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
        target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
        // The icon view must be the round image widget class itself, since the lookup casts to
        // that type.
        target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", RoundImageView.class);
        target.tv_prop_good_name = Utils.findRequiredViewAsType(source, R.id.tv_prop_good_name, "field 'tv_prop_good_name'", TextView.class);
        target.tv_prop_good_num = Utils.findRequiredViewAsType(source, R.id.tv_prop_good_num, "field 'tv_prop_good_num'", TextView.class);
        target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
        target.tv_system_text = Utils.findRequiredViewAsType(source, R.id.tv_system_text, "field 'tv_system_text'", TextView.class);
        target.tv_classify_game_name = Utils.findRequiredViewAsType(source, R.id.tv_classify_game_name, "field 'tv_classify_game_name'", TextView.class);
        target.ll_out1 = Utils.findRequiredViewAsType(source, R.id.ll_out1, "field 'll_out1'", LinearLayout.class);
        target.tv_price_text = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tv_price_text'", TextView.class);
        target.tv_price_num = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tv_price_num'", TextView.class);
        target.bt_pay_gray = Utils.findRequiredViewAsType(source, R.id.bt_pay_gray, "field 'bt_pay_gray'", Button.class);
        target.bt_pay_yellow = Utils.findRequiredViewAsType(source, R.id.bt_pay_yellow, "field 'bt_pay_yellow'", Button.class);
        target.bt_pay_blue = Utils.findRequiredViewAsType(source, R.id.bt_pay_blue, "field 'bt_pay_blue'", Button.class);
        target.rl_out2 = Utils.findRequiredViewAsType(source, R.id.rl_out2, "field 'rl_out2'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local and nulling the member first means any later unbind hits
        // the already-cleared check.
        PropTradeListAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the holder keeps no reference
        // to the row's views.
        target.tv_order_id = null;
        target.tv_order_state = null;
        target.iv_game_icon = null;
        target.tv_prop_good_name = null;
        target.tv_prop_good_num = null;
        target.tv_server = null;
        target.tv_system_text = null;
        target.tv_classify_game_name = null;
        target.ll_out1 = null;
        target.tv_price_text = null;
        target.tv_price_num = null;
        target.bt_pay_gray = null;
        target.bt_pay_yellow = null;
        target.bt_pay_blue = null;
        target.rl_out2 = null;
    }
}
