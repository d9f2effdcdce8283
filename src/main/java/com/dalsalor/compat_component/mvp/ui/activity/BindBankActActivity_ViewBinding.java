/*
 * Connects the activity's view fields to the inflated layout and clears them again. The
 * constructor looks up each id with the required-view helpers, which throw, naming the field, when
 * a view is missing or of the wrong type. unbind then nulls the same thirteen fields and drops the
 * activity reference.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class BindBankActActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    public BindBankActActivity activity;

    public BindBankActActivity_ViewBinding(BindBankActActivity activity, View view) {
        this.activity = activity;
        activity.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", EditText.class);
        activity.id = Utils.findRequiredViewAsType(view, R.id.id, "field 'id'", EditText.class);
        activity.bank = Utils.findRequiredViewAsType(view, R.id.bank, "field 'bank'", EditText.class);
        activity.open = Utils.findRequiredViewAsType(view, R.id.open, "field 'open'", TextView.class);
        activity.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", EditText.class);
        activity.loginphone =
                Utils.findRequiredViewAsType(view, R.id.loginphone, "field 'loginphone'", TextView.class);
        activity.ok = Utils.findRequiredViewAsType(view, R.id.ok, "field 'ok'", ImageView.class);
        activity.next = Utils.findRequiredViewAsType(view, R.id.next, "field 'next'", TextView.class);
        activity.toweb = Utils.findRequiredViewAsType(view, R.id.toweb, "field 'toweb'", TextView.class);
        activity.toweb1 = Utils.findRequiredViewAsType(view, R.id.toweb1, "field 'toweb1'", TextView.class);
        // Looked up as a plain View, so no type check applies to it.
        activity.selectbank = Utils.findRequiredView(view, R.id.selectbank, "field 'selectbank'");
        activity.llAgree =
                Utils.findRequiredViewAsType(view, R.id.ll_agree, "field 'llAgree'",
                        ConstraintLayout.class);
        activity.llSelectBank =
                Utils.findRequiredViewAsType(view, R.id.ll_select_bank, "field 'llSelectBank'",
                        LinearLayout.class);
    }

    @Override
    public final void unbind() {
        BindBankActActivity target = this.activity;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is cleared before the fields, so this binding stops holding the
        // activity.
        this.activity = null;

        target.name = null;
        target.id = null;
        target.bank = null;
        target.open = null;
        target.phone = null;
        target.loginphone = null;
        target.ok = null;
        target.next = null;
        target.toweb = null;
        target.toweb1 = null;
        target.selectbank = null;
        target.llAgree = null;
        target.llSelectBank = null;
    }
}
