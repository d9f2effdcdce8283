/*
 * Binds the views of the RegisterLoginActivity layout into the activity's fields, attaches click
 * listeners to eight of them, and reverses both in unbind. For every id, the constructor resolves
 * the view under source and writes it into the target. For a clickable view it also stores the
 * view here and sets a listener built around the target. unbind clears the activity's fields
 * first, then detaches the eight listeners through the saved views. It may run only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.ui.view.PhoneCode;

public class RegisterLoginActivity_ViewBinding implements Unbinder {
    public RegisterLoginActivity target;

    /**
     * These are the saved clickable views. unbind still reaches them after the activity's own
     * fields are nulled, and uses them to detach the listeners that hold the target.
     */
    public View btSummitView;
    public View tvServiceView;
    public View tvPolicyView;
    public View tvVoiceView;
    public View tvRegetCodeView;
    public View wechatView;
    public View ivProtocolView;
    public View tvVoice2View;

    /**
     * Lookups run one after another. A missing id or a wrong view type throws from Utils before
     * the later views are bound, which leaves the target partly filled.
     */
    public RegisterLoginActivity_ViewBinding(final RegisterLoginActivity target, View source) {
        this.target = target;

        View view;
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        // The view is looked up as a plain View and cast for the field. The same instance is then
        // saved and given its listener, so one lookup serves all three uses.
        view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
        target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
        btSummitView = view;
        view.setOnClickListener(new SummitClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        tvServiceView = view;
        view.setOnClickListener(new ServiceClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tv_policy' and method 'onClick'");
        target.tv_policy = Utils.castView(view, R.id.tv_policy, "field 'tv_policy'", TextView.class);
        tvPolicyView = view;
        view.setOnClickListener(new PolicyClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tv_voice' and method 'onClick'");
        // There is no cast here: the field takes the View as found, so only the id has to exist in
        // the layout.
        target.tv_voice = view;
        tvVoiceView = view;
        view.setOnClickListener(new VoiceClickListener(target));
        // Views bound without a listener are stored only on the target and are never saved here,
        // so unbind just nulls them.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", LinearLayout.class);
        target.pc_1 = Utils.findRequiredViewAsType(source, R.id.pc_1, "field 'pc_1'", PhoneCode.class);
        target.tv_code_time = Utils.findRequiredViewAsType(source, R.id.tv_code_time, "field 'tv_code_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reget_code, "field 'tv_reget_code' and method 'onClick'");
        target.tv_reget_code = view;
        tvRegetCodeView = view;
        view.setOnClickListener(new RegetCodeClickListener(target));
        target.ll_wechat_login = Utils.findRequiredViewAsType(source, R.id.ll_wechat_login, "field 'll_wechat_login'", LinearLayout.class);
        // The field, the saved view and the listener take a name that differs from the id, but all
        // three refer to the view found for do_wechat_view.
        view = Utils.findRequiredView(source, R.id.do_wechat_view, "field 'do_wechat_view' and method 'onClick'");
        target.do_wechat_view = view;
        wechatView = view;
        view.setOnClickListener(new WechatClickListener(target));
        view = Utils.findRequiredView(source, R.id.iv_protocol, "field 'iv_protocol' and method 'onClick'");
        target.iv_protocol = Utils.castView(view, R.id.iv_protocol, "field 'iv_protocol'", ImageView.class);
        ivProtocolView = view;
        view.setOnClickListener(new ProtocolClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_voice2, "field 'tv_voice2' and method 'onClick'");
        target.tv_voice2 = view;
        tvVoice2View = view;
        view.setOnClickListener(new Voice2ClickListener(target));
    }

    @Override
    public final void unbind() {
        RegisterLoginActivity target = this.target;
        // This throws on a second call, because the first call nulled target.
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
        target.ll_wechat_login = null;
        target.do_wechat_view = null;
        target.iv_protocol = null;
        target.tv_voice2 = null;

        // Setting null detaches each listener, and with it that listener's reference to the
        // activity.
        btSummitView.setOnClickListener(null);
        btSummitView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        tvPolicyView.setOnClickListener(null);
        tvPolicyView = null;
        tvVoiceView.setOnClickListener(null);
        tvVoiceView = null;
        tvRegetCodeView.setOnClickListener(null);
        tvRegetCodeView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        ivProtocolView.setOnClickListener(null);
        ivProtocolView = null;
        tvVoice2View.setOnClickListener(null);
        tvVoice2View = null;
    }
}
