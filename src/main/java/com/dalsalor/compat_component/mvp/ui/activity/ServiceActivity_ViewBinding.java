/*
 * Connects a ServiceActivity to its inflated layout the way ButterKnife bindings do. The
 * constructor looks up each view by id, assigns it to the matching activity field, and attaches
 * the three click listeners that forward to onViewClicked. The views carrying listeners are kept
 * in fields so unbind can detach them later. unbind reverses everything exactly once: a second
 * call throws. The activity fields are null after unbind, so any code touching them afterwards
 * will fail.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class ServiceActivity_ViewBinding implements Unbinder {
    public ServiceActivity target;

    public View otherContactView;
    public View phoneView;
    public View groupView;

    /**
     * findRequiredViewAsType throws IllegalStateException, naming the quoted field, when an id is
     * missing from source or has another view type. The layout must therefore contain every id
     * listed here.
     */
    public ServiceActivity_ViewBinding(final ServiceActivity activity, View source) {
        this.target = activity;
        activity.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
        activity.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_service_phone, "field 'mPhoneLayout'", RelativeLayout.class);
        activity.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_service_phone_value, "field 'mPhoneTv'", TextView.class);
        activity.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.rl_service_group, "field 'mGroupLayout'", RelativeLayout.class);
        activity.mGroupTv = Utils.findRequiredViewAsType(source, R.id.tv_service_group_value, "field 'mGroupTv'", TextView.class);
        activity.all_com_item = Utils.findRequiredViewAsType(source, R.id.all_com_item, "field 'all_com_item'", LinearLayout.class);
        activity.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        activity.all_com_item_top = Utils.findRequiredViewAsType(source, R.id.all_com_item_top, "field 'all_com_item_top'", LinearLayout.class);
        activity.arrow_tv = Utils.findRequiredViewAsType(source, R.id.arrow_tv, "field 'arrow_tv'", TextView.class);

        // ll_other is both a bound field and a click target. It is found once, cast for the field,
        // and kept in otherContactView so unbind can detach its listener.
        otherContactView = Utils.findRequiredView(source, R.id.ll_other, "field 'llOtherContact' and method 'onViewClicked'");
        activity.llOtherContact = Utils.castView(otherContactView, R.id.ll_other, "field 'llOtherContact'", LinearLayout.class);
        otherContactView.setOnClickListener(new ServiceActivity_ViewBinding$OtherContactClickListener(activity));

        // The phone and group ids are click targets only. Their views are held solely so unbind
        // can remove the listeners.
        phoneView = Utils.findRequiredView(source, R.id.tv_service_phone, "method 'onViewClicked'");
        phoneView.setOnClickListener(new ServiceActivity_ViewBinding$PhoneClickListener(activity));
        groupView = Utils.findRequiredView(source, R.id.tv_service_group, "method 'onViewClicked'");
        groupView.setOnClickListener(new ServiceActivity_ViewBinding$GroupClickListener(activity));
    }

    @Override
    public final void unbind() {
        // A second call finds target already null and throws. Otherwise target is cleared first,
        // every bound field is nulled, and each listener is removed before its held view is
        // dropped.
        ServiceActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.titleLayout = null;
            activity.mPhoneLayout = null;
            activity.mPhoneTv = null;
            activity.mGroupLayout = null;
            activity.mGroupTv = null;
            activity.all_com_item = null;
            activity.arrow = null;
            activity.all_com_item_top = null;
            activity.arrow_tv = null;
            activity.llOtherContact = null;
            otherContactView.setOnClickListener((View.OnClickListener) null);
            otherContactView = null;
            phoneView.setOnClickListener((View.OnClickListener) null);
            phoneView = null;
            groupView.setOnClickListener((View.OnClickListener) null);
            groupView = null;
        }
    }
}
