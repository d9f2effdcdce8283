/*
 * Binding for the user info screen. The constructor passes each looked-up view to the activity
 * through its setters. It then walks a fixed list of ids, stores each found view in clicked and
 * gives it a debouncing listener that forwards to onViewClicked. unbind detaches those listeners
 * and clears target, but it leaves the views already set on the activity in place.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Binds the eighteen views of UserInfoActivity and sends clicks on its ten rows to onViewClicked.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding was already released.
     */
    public UserInfoActivity target;
    /**
     * Sized to match the ids array below. The loop writes clicked[i] by the same index, so a
     * longer ids array would throw ArrayIndexOutOfBoundsException.
     */
    public View[] clicked = new View[10];

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing or the view has another type, so a layout
        // missing any of these ids fails right here.
        target.setBank(Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", View.class));
        target.setBind_publicaccount(Utils.findRequiredViewAsType(source, R.id.bind_publicaccount, "field 'bind_publicaccount'", View.class));
        target.setBindcount(Utils.findRequiredViewAsType(source, R.id.bindcount, "field 'bindcount'", TextView.class));
        target.setIvAvatar(Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class));
        target.setIv_arrow5(Utils.findRequiredViewAsType(source, R.id.iv_arrow5, "field 'iv_arrow5'", ImageView.class));
        target.setLine3(Utils.findRequiredViewAsType(source, R.id.line_3, "field 'line_3'", View.class));
        target.setRlParent(Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class));
        target.setRlWechat(Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class));
        target.setRl_acc_bind(Utils.findRequiredViewAsType(source, R.id.rl_acc_bind, "field 'rl_acc_bind'", RelativeLayout.class));
        target.setSw_sms(Utils.findRequiredViewAsType(source, R.id.sw_sms, "field 'sw_sms'", Switch.class));
        target.setTitleLayout(Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class));
        target.setTvAccount(Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class));
        target.setTvNickname(Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class));
        target.setTvPayPswState(Utils.findRequiredViewAsType(source, R.id.tv_pay_psw_state, "field 'tv_pay_psw_state'", TextView.class));
        target.setTvSociaty(Utils.findRequiredViewAsType(source, R.id.tv_sociaty, "field 'tv_sociaty'", TextView.class));
        target.setTv_bind_num(Utils.findRequiredViewAsType(source, R.id.tv_bind_num, "field 'tv_bind_num'", TextView.class));
        target.setTv_verified_status(Utils.findRequiredViewAsType(source, R.id.tv_verified_status, "field 'tv_verified_status'", TextView.class));
        target.setTv_wechat_status(Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tv_wechat_status'", TextView.class));
        // bank, rl_acc_bind and bind_publicaccount were already bound above and are looked up
        // again here. Each of them therefore gets both a field and a click listener.
        int[] ids = {R.id.bank, R.id.rl_wechat, R.id.rl_verified, R.id.rl_avatar, R.id.rl_nickname, R.id.btn_login_out, R.id.rl_pay_psw, R.id.rl_acc_bind, R.id.ll_sms, R.id.bind_publicaccount};
        for (int i = 0; i < ids.length; i++) {
            clicked[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            // Each listener captures the constructor parameter target, not the field, so clearing
            // the field does not stop it; only removing the listener in unbind does.
            clicked[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked(view);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Only the listeners are removed: the activity keeps the views set through its setters,
        // and clicked keeps its references.
        for (View view : clicked) {
            view.setOnClickListener(null);
        }
    }
}
