/*
 * Fills the fields of GoodsDetailActivity from its layout and attaches debouncing click listeners
 * to the buy text and to the minus and add images, all three routed to onViewClicked. The
 * constructor looks up each view by id and casts it to the field's type. unbind nulls every field
 * it set and removes the three listeners, which is why those three views are also kept here.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Holds the bound activity until unbind; null after that marks the bindings as cleared.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
    public GoodsDetailActivity target;

    /**
     * Kept only so unbind can clear their listeners; no other bound view gets a listener.
     */
    public View tvBuyView;

    public View ivMinusView;

    public View ivAddView;

    /**
     * source is the root view searched for every id, and target receives each view that is found.
     */
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its description if the id is absent, and typed lookups also fail
        // if the view has another type, so the layout must contain every one of these ids.
        target.rl_father = Utils.findRequiredViewAsType(source,R.id.rl_father,"field 'rl_father'", RelativeLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source,R.id.titleLayout,"field 'titleLayout'", TitleLayout.class);
        // Each clickable view goes through four steps: find it, cast it to the field's type, store
        // the raw view for unbind, then attach a listener bound to target.
        view = Utils.findRequiredView(source, R.id.tv_buy,"field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view,R.id.tv_buy,"field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new GoodsDetailActivity_ViewBinding$TvBuyClickListener(target));

        view = Utils.findRequiredView(source,R.id.iv_minus,"field 'ivMinus' and method 'onViewClicked'");
        target.ivMinus = Utils.castView(view,R.id.iv_minus,"field 'ivMinus'", ImageView.class);
        ivMinusView = view;
        view.setOnClickListener(new GoodsDetailActivity_ViewBinding$IvMinusClickListener(target));

        target.etNum = Utils.findRequiredViewAsType(source,R.id.et_num,"field 'etNum'", EditText.class);
        view = Utils.findRequiredView(source,R.id.iv_add,"field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view,R.id.iv_add,"field 'ivAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new GoodsDetailActivity_ViewBinding$IvAddClickListener(target));

        // RoundImageView and GameNameTextView are widgets from the project's common modules; the
        // typed lookup checks that the layout uses them for these ids.
        target.ivImg = Utils.findRequiredViewAsType(source,R.id.iv_img,"field 'ivImg'", RoundImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'", TextView.class);
        target.tv_platform_info = Utils.findRequiredViewAsType(source,R.id.tv_platform_info,"field 'tv_platform_info'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source,R.id.tv_price,"field 'tvPrice'", TextView.class);
        target.tvScale = Utils.findRequiredViewAsType(source,R.id.tv_scale,"field 'tvScale'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source,R.id.tv_original_price,"field 'tvOriginalPrice'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source,R.id.tv_stock,"field 'tvStock'", TextView.class);
        target.tvStockNum = Utils.findRequiredViewAsType(source,R.id.tv_stock_num,"field 'tvStockNum'", TextView.class);
        target.stock = Utils.findRequiredViewAsType(source,R.id.stock,"field 'stock'", TextView.class);
        target.llAllDay = Utils.findRequiredViewAsType(source,R.id.ll_all_day,"field 'llAllDay'", LinearLayout.class);
        target.llFlash = Utils.findRequiredViewAsType(source,R.id.ll_flash,"field 'llFlash'", LinearLayout.class);
        target.ll_recommend = Utils.findRequiredViewAsType(source,R.id.ll_recommend,"field 'll_recommend'", LinearLayout.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source,R.id.tv_recommend,"field 'tvRecommend'", TextView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source,R.id.tv_pay_method,"field 'tvPayMethod'", TextView.class);
        target.llPayMethod = Utils.findRequiredViewAsType(source,R.id.ll_pay_method,"field 'llPayMethod'", LinearLayout.class);
        target.tvShipTime = Utils.findRequiredViewAsType(source,R.id.tv_ship_time,"field 'tvShipTime'", TextView.class);
        target.llShipTime = Utils.findRequiredViewAsType(source,R.id.ll_ship_time,"field 'llShipTime'", LinearLayout.class);
        // line is bound as a plain View with no cast, so a view of any type with that id is
        // accepted.
        target.line = Utils.findRequiredView(source, R.id.line,"field 'line'");
        target.tvGameName = Utils.findRequiredViewAsType(source,R.id.tv_game_name,"field 'tvGameName'", GameNameTextView.class);
        target.llGameName = Utils.findRequiredViewAsType(source,R.id.ll_game_name,"field 'llGameName'", LinearLayout.class);
        target.tvOs = Utils.findRequiredViewAsType(source,R.id.tv_os,"field 'tvOs'", TextView.class);
        target.llOs = Utils.findRequiredViewAsType(source,R.id.ll_os,"field 'llOs'", LinearLayout.class);
        target.tvServer = Utils.findRequiredViewAsType(source,R.id.tv_server,"field 'tvServer'", TextView.class);
        target.llServer = Utils.findRequiredViewAsType(source,R.id.ll_server,"field 'llServer'", LinearLayout.class);
        target.rvImg = Utils.findRequiredViewAsType(source,R.id.rv_img,"field 'rvImg'", RecyclerView.class);
        target.llImg = Utils.findRequiredViewAsType(source,R.id.ll_img,"field 'llImg'", LinearLayout.class);
    }

    /**
     * Clears the same set of fields the constructor filled, then removes the listeners from the
     * three stored views; calling it twice throws.
     */
    @Override
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated call fails here instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_father = null;
        target.titleLayout = null;
        target.tvBuy = null;
        target.ivMinus = null;
        target.etNum = null;
        target.ivAdd = null;
        target.ivImg = null;
        target.tvTitle = null;
        target.tv_platform_info = null;
        target.tvPrice = null;
        target.tvScale = null;
        target.tvOriginalPrice = null;
        target.tvStock = null;
        target.tvStockNum = null;
        target.stock = null;
        target.llAllDay = null;
        target.llFlash = null;
        target.ll_recommend = null;
        target.tvRecommend = null;
        target.tvPayMethod = null;
        target.llPayMethod = null;
        target.tvShipTime = null;
        target.llShipTime = null;
        target.line = null;
        target.tvGameName = null;
        target.llGameName = null;
        target.tvOs = null;
        target.llOs = null;
        target.tvServer = null;
        target.llServer = null;
        target.rvImg = null;
        target.llImg = null;

        // The listeners hold target, so detaching them lets these views stop referring to the
        // activity.
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        ivMinusView.setOnClickListener(null);
        ivMinusView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
    }
}
