/*
 * Connects the activity's layout views to its fields and click handling, and undoes that on
 * request. The constructor looks up each required view in the source hierarchy, stores the typed
 * ones on the target, and gives six of them a debouncing listener that forwards to the target's
 * single onClick handler. unbind then clears the target fields and those listeners. The two
 * methods share the target and the six saved view references; unbind relies on the constructor
 * having run and may be called only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class VerifyPayPswCodeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private VerifyPayPswCodeActivity target;

    /**
     * Each view with a listener is kept so that unbind can detach it, including the three (iv_del,
     * tv_service, tv_policy) that have no field on the target.
     */
    private View viewBtVetify;
    private View viewBtSummit;
    private View viewBtnVoiceCode;
    private View viewIvDel;
    private View viewTvService;
    private View viewTvPolicy;

    @UiThread
    public VerifyPayPswCodeActivity_ViewBinding(final VerifyPayPswCodeActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is absent from the layout,
        // so a missing view fails here instead of later as a null field.
        view = Utils.findRequiredView(source, R.id.bt_vetify, "field 'bt_vetify' and method 'onClick'");
        target.bt_vetify = Utils.castView(view, R.id.bt_vetify, "field 'bt_vetify'", Button.class);
        viewBtVetify = view;
        // All six listeners call the same target method, which tells views apart by id; the
        // debouncing base filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_vetify = Utils.findRequiredViewAsType(source, R.id.et_vetify, "field 'et_vetify'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
        target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
        viewBtSummit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.verify_pay_psw_code_tv_tip = Utils.findRequiredViewAsType(source, R.id.verify_pay_psw_code_tv_tip, "field 'verify_pay_psw_code_tv_tip'", TextView.class);
        target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_voice_code, "field 'btn_voice_code' and method 'onClick'");
        target.btn_voice_code = Utils.castView(view, R.id.btn_voice_code, "field 'btn_voice_code'", TextView.class);
        viewBtnVoiceCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a click handler is wanted here, so the view is found but neither cast nor stored on
        // the target.
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        viewIvDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onClick'");
        viewTvPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyPayPswCodeActivity target = this.target;
        // Because target is cleared first, a repeated call ends in this exception instead of
        // touching views that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bt_vetify = null;
        target.et_vetify = null;
        target.bt_summit = null;
        target.verify_pay_psw_code_tv_tip = null;
        target.title_layout = null;
        target.btn_voice_code = null;

        // Detaching the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        viewBtVetify.setOnClickListener(null);
        viewBtVetify = null;
        viewBtSummit.setOnClickListener(null);
        viewBtSummit = null;
        viewBtnVoiceCode.setOnClickListener(null);
        viewBtnVoiceCode = null;
        viewIvDel.setOnClickListener(null);
        viewIvDel = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvPolicy.setOnClickListener(null);
        viewTvPolicy = null;
    }
}
