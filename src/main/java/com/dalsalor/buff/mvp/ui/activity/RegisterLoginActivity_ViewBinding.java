/*
 * Binds the views of a RegisterLoginActivity layout to the activity's fields and sends clicks on
 * six of them (bt_summit, tv_service, tv_policy, tv_voice, tv_reget_code, tv_voice2) to the single
 * onClick method. The constructor resolves each id against the given root view and throws on the
 * first one it cannot find or cast, leaving later fields unset. unbind may run only once: it
 * clears all thirteen activity fields and then detaches the six listeners through the view
 * references this binding keeps for itself.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.ui.view.PhoneCode;

public class RegisterLoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses the null to reject a second
     * call.
     */
    private RegisterLoginActivity target;

    /**
     * One reference per clickable view, held here so unbind can still remove each listener after
     * the matching activity field has been nulled.
     */
    private View viewBtSummit;
    private View viewTvService;
    private View viewTvPolicy;
    private View viewTvVoice;
    private View viewTvRegetCode;
    private View viewTvVoice2;

    @UiThread
    public RegisterLoginActivity_ViewBinding(final RegisterLoginActivity target, View source) {
        this.target = target;


        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        // The view is first found untyped because the same object is needed as a plain View for
        // the listener. castView then checks that it is a Button and throws an
        // IllegalStateException carrying the description if it is not.
        View view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
        target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
        viewBtSummit = view;
        // All six listeners call the same onClick, so the activity has to tell the source apart
        // from the clicked view it receives, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tv_policy' and method 'onClick'");
        target.tv_policy = Utils.castView(view, R.id.tv_policy, "field 'tv_policy'", TextView.class);
        viewTvPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tv_voice' and method 'onClick'");
        // Stored without a cast, so any view class under tv_voice is accepted; tv_reget_code and
        // tv_voice2 below are bound the same way.
        target.tv_voice = view;
        viewTvVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", LinearLayout.class);
        // pc_1 must be a PhoneCode; a view of another class under this id makes the lookup throw
        // instead of binding.
        target.pc_1 = Utils.findRequiredViewAsType(source, R.id.pc_1, "field 'pc_1'", PhoneCode.class);
        target.tv_code_time = Utils.findRequiredViewAsType(source, R.id.tv_code_time, "field 'tv_code_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reget_code, "field 'tv_reget_code' and method 'onClick'");
        target.tv_reget_code = view;
        viewTvRegetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_voice2, "field 'tv_voice2' and method 'onClick'");
        target.tv_voice2 = view;
        viewTvVoice2 = view;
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
        RegisterLoginActivity target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.titleLayout = null;
        target.et_phone = null;
        target.bt_summit = null;
        target.tv_service = null;
        target.tv_policy = null;
        target.tv_voice = null;
        target.title = null;
        target.tv_title = null;
        target.rl_phone = null;
        target.pc_1 = null;
        target.tv_code_time = null;
        target.tv_reget_code = null;
        target.tv_voice2 = null;

        // Listeners are removed only after the activity's fields are cleared, which is why the
        // binding's own copies are used here.
        viewBtSummit.setOnClickListener(null);
        viewBtSummit = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvPolicy.setOnClickListener(null);
        viewTvPolicy = null;
        viewTvVoice.setOnClickListener(null);
        viewTvVoice = null;
        viewTvRegetCode.setOnClickListener(null);
        viewTvRegetCode = null;
        viewTvVoice2.setOnClickListener(null);
        viewTvVoice2 = null;
    }
}
