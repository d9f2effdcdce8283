/*
 * Binds RoleMarketActivity to its inflated layout: the constructor looks up each view by id under
 * the given root, assigns it to the activity's field, and gives every clickable one a debouncing
 * listener that calls the activity's onViewClicked with that view. The binding keeps its own
 * reference to each clickable view so unbind can detach the listeners after the activity fields
 * are cleared. Construct it once the layout exists and call unbind once, since target doubles as
 * the bound flag and a second call throws IllegalStateException.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.OrderLayout;
import com.dalsalor.compat_component.mvp.ui.view.LastInputEditText;

public class RoleMarketActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set in the constructor and nulled by unbind, whose null check on
     * it rejects a second call.
     */
    public RoleMarketActivity target;
    /**
     * Clickable views kept only so unbind can remove their listeners; titleBackView, clearView and
     * searchCancelView have no matching activity field, so these are their only references here.
     */
    public View okView;
    public View topSearchIconView;
    public View priceFzzView;
    public View newView;
    public View priceFzozzView;
    public View priceOzzozzzView;
    public View priceOzzzzView;
    public View titleBackView;
    public View clearView;
    public View priceView;
    public View gameView;
    public View resetView;
    public View searchCancelView;
    public View priceSearchCancelView;
    public View deleteView;

    /**
     * view is the root searched by id; a missing id makes Utils.findRequiredView throw
     * IllegalStateException quoting the description string, so a layout lacking any of these views
     * fails at bind time rather than on first use.
     */
    public RoleMarketActivity_ViewBinding(final RoleMarketActivity roleMarketActivity, View view) {
        this.target = roleMarketActivity;
        roleMarketActivity.top_line = Utils.findRequiredView(view, R.id.top_line, "field 'top_line'");
        // iv_del goes into a plain View field, so no cast is needed; the same view is stored
        // twice, once for the activity and once for unbind.
        View deleteView = Utils.findRequiredView(view, R.id.iv_del, "field 'iv_del' and method 'onViewClicked'");
        roleMarketActivity.iv_del = deleteView;
        this.deleteView = deleteView;
        deleteView.setOnClickListener(new DeleteClickListener(roleMarketActivity));
        roleMarketActivity.tv_tag = Utils.findRequiredViewAsType(view, R.id.tv_game_tag, "field 'tv_tag'", TextView.class);
        View gameView = Utils.findRequiredView(view, R.id.rl_game, "field 'rlGame' and method 'onViewClicked'");
        // Utils.castView checks the found view's type and throws IllegalStateException naming
        // rlGame if rl_game is not a RelativeLayout.
        roleMarketActivity.rlGame = Utils.castView(gameView, R.id.rl_game, "field 'rlGame'", RelativeLayout.class);
        this.gameView = gameView;
        gameView.setOnClickListener(new GameClickListener(roleMarketActivity));
        roleMarketActivity.tv_new = Utils.findRequiredViewAsType(view, R.id.tv_new, "field 'tv_new'", TextView.class);
        View newView = Utils.findRequiredView(view, R.id.rl_new, "field 'rl_new' and method 'onViewClicked'");
        roleMarketActivity.rl_new = Utils.castView(newView, R.id.rl_new, "field 'rl_new'", RelativeLayout.class);
        this.newView = newView;
        newView.setOnClickListener(new NewClickListener(roleMarketActivity));
        roleMarketActivity.tv_price = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        // The rl_price view is stored under mPriceFilterTagView, a name unrelated to its id; the
        // description string names that field so error messages point to it.
        View priceView = Utils.findRequiredView(view, R.id.rl_price, "field 'mPriceFilterTagView' and method 'onViewClicked'");
        roleMarketActivity.mPriceFilterTagView = priceView;
        this.priceView = priceView;
        priceView.setOnClickListener(new PriceClickListener(roleMarketActivity));
        // rvList and refreshLayout are found with their types checked, so replacing either widget
        // in the layout with another class breaks binding at startup.
        roleMarketActivity.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        roleMarketActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // Each of the four price option text views gets its own listener class, yet all end in the
        // same onViewClicked call, so the activity must branch on the view passed in.
        View priceFzzView = Utils.findRequiredView(view, R.id.tv_price_fzz, "field 'tv_price_fzz' and method 'onViewClicked'");
        roleMarketActivity.tv_price_fzz = Utils.castView(priceFzzView, R.id.tv_price_fzz, "field 'tv_price_fzz'", TextView.class);
        this.priceFzzView = priceFzzView;
        priceFzzView.setOnClickListener(new Price0To50ClickListener(roleMarketActivity));
        View priceFzozzView = Utils.findRequiredView(view, R.id.tv_price_fzozz, "field 'tv_price_fzozz' and method 'onViewClicked'");
        roleMarketActivity.tv_price_fzozz = Utils.castView(priceFzozzView, R.id.tv_price_fzozz, "field 'tv_price_fzozz'", TextView.class);
        this.priceFzozzView = priceFzozzView;
        priceFzozzView.setOnClickListener(new Price50To100ClickListener(roleMarketActivity));
        View priceOzzozzzView = Utils.findRequiredView(view, R.id.tv_price_ozzozzz, "field 'tv_price_ozzozzz' and method 'onViewClicked'");
        roleMarketActivity.tv_price_ozzozzz = Utils.castView(priceOzzozzzView, R.id.tv_price_ozzozzz, "field 'tv_price_ozzozzz'", TextView.class);
        this.priceOzzozzzView = priceOzzozzzView;
        priceOzzozzzView.setOnClickListener(new Price100To1000ClickListener(roleMarketActivity));
        View priceOzzzzView = Utils.findRequiredView(view, R.id.tv_price_ozzzz, "field 'tv_price_ozzzz' and method 'onViewClicked'");
        roleMarketActivity.tv_price_ozzzz = Utils.castView(priceOzzzzView, R.id.tv_price_ozzzz, "field 'tv_price_ozzzz'", TextView.class);
        this.priceOzzzzView = priceOzzzzView;
        priceOzzzzView.setOnClickListener(new PriceOver1000ClickListener(roleMarketActivity));
        // The two custom price fields are bound as EditText without listeners.
        roleMarketActivity.et_price_custom_low = Utils.findRequiredViewAsType(view, R.id.et_price_custom_low, "field 'et_price_custom_low'", EditText.class);
        roleMarketActivity.et_price_custom_hight = Utils.findRequiredViewAsType(view, R.id.et_price_custom_hight, "field 'et_price_custom_hight'", EditText.class);
        View resetView = Utils.findRequiredView(view, R.id.tv_reset, "field 'tv_reset' and method 'onViewClicked'");
        roleMarketActivity.tv_reset = Utils.castView(resetView, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        this.resetView = resetView;
        resetView.setOnClickListener(new ResetClickListener(roleMarketActivity));
        View okView = Utils.findRequiredView(view, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
        roleMarketActivity.tv_ok = Utils.castView(okView, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        this.okView = okView;
        okView.setOnClickListener(new OkClickListener(roleMarketActivity));
        // layout_price_filter_view is kept as a plain View, so any view type in the layout
        // satisfies it.
        roleMarketActivity.mPriceFilterPopView = Utils.findRequiredView(view, R.id.layout_price_filter_view, "field 'mPriceFilterPopView'");
        roleMarketActivity.iv_price_right_icon = Utils.findRequiredViewAsType(view, R.id.iv_price_right_icon, "field 'iv_price_right_icon'", ImageView.class);
        roleMarketActivity.iv_price_right_icon_up = Utils.findRequiredViewAsType(view, R.id.iv_price_right_icon_up, "field 'iv_price_right_icon_up'", ImageView.class);
        // top_search_icon must be an ImageView; the same found view is cast for the activity field
        // and then receives TopSearchIconClickListener.
        View topSearchIconView = Utils.findRequiredView(view, R.id.top_search_icon, "field 'top_search_icon' and method 'onViewClicked'");
        roleMarketActivity.top_search_icon = Utils.castView(topSearchIconView, R.id.top_search_icon, "field 'top_search_icon'", ImageView.class);
        this.topSearchIconView = topSearchIconView;
        topSearchIconView.setOnClickListener(new TopSearchIconClickListener(roleMarketActivity));
        roleMarketActivity.rl_search = Utils.findRequiredView(view, R.id.rl_search, "field 'rl_search'");
        // et_search must be a LastInputEditText; findRequiredViewAsType throws
        // IllegalStateException if the layout holds another type.
        roleMarketActivity.et_search = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'", LastInputEditText.class);
        roleMarketActivity.layout_serach_top = Utils.findRequiredView(view, R.id.layout_serach_top, "field 'layout_serach_top'");
        // Both ol_sear_his here and ol_tag below must be the app's OrderLayout type.
        roleMarketActivity.ol_sear_his = Utils.findRequiredViewAsType(view, R.id.ol_sear_his, "field 'ol_sear_his'", OrderLayout.class);
        roleMarketActivity.iv_tag_updown = Utils.findRequiredViewAsType(view, R.id.iv_tag_updown, "field 'iv_tag_updown'", ImageView.class);
        roleMarketActivity.olTag = Utils.findRequiredViewAsType(view, R.id.ol_tag, "field 'olTag'", OrderLayout.class);
        roleMarketActivity.ll_sear_his = Utils.findRequiredViewAsType(view, R.id.ll_sear_his, "field 'll_sear_his'", LinearLayout.class);
        roleMarketActivity.price_filter_scroview = Utils.findRequiredViewAsType(view, R.id.price_filter_scroview, "field 'price_filter_scroview'", ScrollView.class);
        View priceSearchCancelView = Utils.findRequiredView(view, R.id.view_price_s_cancel, "field 'view_price_s_cancel' and method 'onViewClicked'");
        roleMarketActivity.view_price_s_cancel = priceSearchCancelView;
        this.priceSearchCancelView = priceSearchCancelView;
        priceSearchCancelView.setOnClickListener(new PriceSearchCancelClickListener(roleMarketActivity));
        roleMarketActivity.layout_filter_on_cancel = Utils.findRequiredView(view, R.id.layout_filter_on_cancel, "field 'layout_filter_on_cancel'");
        // These three ids are bound for clicks only, as their descriptions name a method and no
        // field; nothing on the activity references them.
        View titleBackView = Utils.findRequiredView(view, R.id.title_backImgV, "method 'onViewClicked'");
        this.titleBackView = titleBackView;
        titleBackView.setOnClickListener(new TitleBackClickListener(roleMarketActivity));
        View clearView = Utils.findRequiredView(view, R.id.tv_clear, "method 'onViewClicked'");
        this.clearView = clearView;
        clearView.setOnClickListener(new ClearClickListener(roleMarketActivity));
        View searchCancelView = Utils.findRequiredView(view, R.id.tv_serach_cancle, "method 'onViewClicked'");
        this.searchCancelView = searchCancelView;
        searchCancelView.setOnClickListener(new SearchCancelClickListener(roleMarketActivity));
    }

    @Override
    public final void unbind() {
        // Reading target into a local lets the method null the field before clearing the
        // activity's views through the local.
        RoleMarketActivity roleMarketActivity = this.target;
        // A null target means unbind already ran, so a double unbind fails loudly instead of
        // dereferencing the already-nulled view fields.
        if (roleMarketActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used up, so any repeat call throws at the
        // check above.
        this.target = null;
        // Nulling each activity field drops the activity's hold on the view tree; activity code
        // that touches these fields after unbind sees null.
        roleMarketActivity.top_line = null;
        roleMarketActivity.iv_del = null;
        roleMarketActivity.tv_tag = null;
        roleMarketActivity.rlGame = null;
        roleMarketActivity.tv_new = null;
        roleMarketActivity.rl_new = null;
        roleMarketActivity.tv_price = null;
        roleMarketActivity.mPriceFilterTagView = null;
        roleMarketActivity.rvList = null;
        roleMarketActivity.refreshLayout = null;
        roleMarketActivity.tv_price_fzz = null;
        roleMarketActivity.tv_price_fzozz = null;
        roleMarketActivity.tv_price_ozzozzz = null;
        roleMarketActivity.tv_price_ozzzz = null;
        roleMarketActivity.et_price_custom_low = null;
        roleMarketActivity.et_price_custom_hight = null;
        roleMarketActivity.tv_reset = null;
        roleMarketActivity.tv_ok = null;
        roleMarketActivity.mPriceFilterPopView = null;
        roleMarketActivity.iv_price_right_icon = null;
        roleMarketActivity.iv_price_right_icon_up = null;
        roleMarketActivity.top_search_icon = null;
        roleMarketActivity.rl_search = null;
        roleMarketActivity.et_search = null;
        roleMarketActivity.layout_serach_top = null;
        roleMarketActivity.ol_sear_his = null;
        roleMarketActivity.iv_tag_updown = null;
        roleMarketActivity.olTag = null;
        roleMarketActivity.ll_sear_his = null;
        roleMarketActivity.price_filter_scroview = null;
        roleMarketActivity.view_price_s_cancel = null;
        roleMarketActivity.layout_filter_on_cancel = null;
        // Each listener holds the activity, so clearing it keeps a view that outlives the activity
        // from keeping the activity reachable; the binding then drops the view too. Each field is
        // dereferenced without a check, which relies on the constructor having set all of them.
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.gameView.setOnClickListener(null);
        this.gameView = null;
        this.newView.setOnClickListener(null);
        this.newView = null;
        this.priceView.setOnClickListener(null);
        this.priceView = null;
        this.priceFzzView.setOnClickListener(null);
        this.priceFzzView = null;
        this.priceFzozzView.setOnClickListener(null);
        this.priceFzozzView = null;
        this.priceOzzozzzView.setOnClickListener(null);
        this.priceOzzozzzView = null;
        this.priceOzzzzView.setOnClickListener(null);
        this.priceOzzzzView = null;
        this.resetView.setOnClickListener(null);
        this.resetView = null;
        this.okView.setOnClickListener(null);
        this.okView = null;
        this.topSearchIconView.setOnClickListener(null);
        this.topSearchIconView = null;
        this.priceSearchCancelView.setOnClickListener(null);
        this.priceSearchCancelView = null;
        this.titleBackView.setOnClickListener(null);
        this.titleBackView = null;
        this.clearView.setOnClickListener(null);
        this.clearView = null;
        this.searchCancelView.setOnClickListener(null);
        this.searchCancelView = null;
    }
}
