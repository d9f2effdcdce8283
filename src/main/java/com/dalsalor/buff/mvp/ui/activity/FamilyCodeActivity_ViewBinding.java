/*
 * Connects FamilyCodeActivity's views to its fields. titleLayout and et_fam_code are only
 * assigned. bt_confirm, ll_fam_code and iv_del are assigned and also given debouncing click
 * listeners that forward to onClick. Those three views are kept for unbind, which nulls the
 * activity fields and detaches the listeners, and may run only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class FamilyCodeActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second call is detected.
     */
    private FamilyCodeActivity target;

    /**
     * Only the three clickable views are kept, since unbind needs them to remove their listeners.
     */
    private View confirmView;
    private View famCodeView;
    private View delView;

    @UiThread
    public FamilyCodeActivity_ViewBinding(final FamilyCodeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time, with the quoted field name in the message, and a view
        // of the wrong type fails the cast.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.et_fam_code = Utils.findRequiredViewAsType(source, R.id.et_fam_code, "field 'et_fam_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
        target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
        confirmView = view;
        // Rapid repeated taps are filtered before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fam_code, "field 'll_fam_code' and method 'onClick'");
        target.ll_fam_code = Utils.castView(view, R.id.ll_fam_code, "field 'll_fam_code'", LinearLayout.class);
        famCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
        target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
        delView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyCodeActivity target = this.target;
        // A second unbind throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.et_fam_code = null;
        target.bt_confirm = null;
        target.ll_fam_code = null;
        target.iv_del = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
        famCodeView.setOnClickListener(null);
        famCodeView = null;
        delView.setOnClickListener(null);
        delView = null;
    }
}
