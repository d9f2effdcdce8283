/*
 * Wires the views of a PhoneVetifyActivity layout into that activity's fields and routes clicks on
 * five of them to its onClick method, using ButterKnife's Utils and DebouncingOnClickListener. The
 * constructor does all binding in one pass over the source view. unbind reverses it, clearing the
 * fields and listeners. The instance keeps the activity in target and the five clickable views in
 * its own fields between those two calls, so unbind must run at most once and only after the
 * constructor has finished.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class PhoneVetifyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks this binding as already
     * released, which unbind uses to reject a second call.
     */
    private PhoneVetifyActivity target;

    /**
     * Kept so unbind can detach listeners even after the matching target fields have been set to
     * null.
     */
    private View viewBtVetify;
    private View viewBtSummit;
    private View viewTvService;
    private View viewTvPolicy;
    private View viewIvDel;

    /**
     * Each lookup throws if its id is missing from source or the view has the wrong class, so a
     * layout without any of these eight ids fails here rather than later in the activity.
     */
    @UiThread
    public PhoneVetifyActivity_ViewBinding(final PhoneVetifyActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_vetify = Utils.findRequiredViewAsType(source, R.id.et_vetify, "field 'et_vetify'", EditText.class);
        // The description string only feeds the exception message, naming both the field and the
        // click method that needed this view.
        view = Utils.findRequiredView(source, R.id.bt_vetify, "field 'bt_vetify' and method 'onClick'");
        target.bt_vetify = Utils.castView(view, R.id.bt_vetify, "field 'bt_vetify'", Button.class);
        viewBtVetify = view;
        // The anonymous listener captures target, so every clickable view holds a reference to the
        // activity until unbind removes it; DebouncingOnClickListener drops rapid repeat clicks
        // before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five clickable views share one handler, which receives the clicked view so
                // the activity can tell them apart, for example by its id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
        target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
        viewBtSummit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tv_policy' and method 'onClick'");
        target.tv_policy = Utils.castView(view, R.id.tv_policy, "field 'tv_policy'", TextView.class);
        viewTvPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
        target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
        viewIvDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneVetifyActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that, once this line runs, the instance no longer refers to
        // the activity.
        this.target = null;

        target.titleLayout = null;
        target.et_phone = null;
        target.et_vetify = null;
        target.bt_vetify = null;
        target.bt_summit = null;
        target.tv_service = null;
        target.tv_policy = null;
        target.iv_del = null;

        // Removing the listener drops the view's reference to the captured activity; the view
        // field is then nulled so this binding stops holding the view.
        viewBtVetify.setOnClickListener(null);
        viewBtVetify = null;
        viewBtSummit.setOnClickListener(null);
        viewBtSummit = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvPolicy.setOnClickListener(null);
        viewTvPolicy = null;
        viewIvDel.setOnClickListener(null);
        viewIvDel = null;
    }
}
