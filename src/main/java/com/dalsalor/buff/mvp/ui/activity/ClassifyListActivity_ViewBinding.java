/*
 * Butter Knife binding for ClassifyListActivity: the constructor looks up each required view in
 * source, casts it and stores it in the target's package-visible fields, and routes both sort
 * buttons to target.onClick through DebouncingOnClickListener, which drops repeat clicks that
 * arrive before the first is handled. unbind reverses all of this and may run only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.VPViewPager;

public class ClassifyListActivity_ViewBinding implements Unbinder {
    private ClassifyListActivity target;

    /**
     * Kept so unbind can detach the click listeners after the target fields are cleared.
     */
    private View viewBtHot;
    private View viewBtNew;

    @UiThread
    public ClassifyListActivity_ViewBinding(final ClassifyListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing from the layout,
        // so a layout change fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.bt_hot, "field 'bt_hot' and method 'onClick'");
        target.bt_hot = Utils.castView(view, R.id.bt_hot, "field 'bt_hot'", TextView.class);
        viewBtHot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_new, "field 'bt_new' and method 'onClick'");
        target.bt_new = Utils.castView(view, R.id.bt_new, "field 'bt_new'", TextView.class);
        viewBtNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
        target.top_bar = Utils.findRequiredView(source, R.id.top_bar, "field 'top_bar'");
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", VPViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyListActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_hot = null;
        target.bt_new = null;
        target.rv_tag = null;
        target.top_bar = null;
        target.viewpager = null;

        viewBtHot.setOnClickListener(null);
        viewBtHot = null;
        viewBtNew.setOnClickListener(null);
        viewBtNew = null;
    }
}
