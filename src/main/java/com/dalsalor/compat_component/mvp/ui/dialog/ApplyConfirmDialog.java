/*
 * Builds a confirmation dialog: the Builder creates the dialog with the dialog_custom style,
 * inflates its layout, attaches it and looks up three info text views and two button views. The
 * Builder also holds ensureListener and cancelListener, which ApplyEnsureListener and
 * ApplyCancelListener read, together with the dialog, when they handle a click.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.compat_component.R;

public final class ApplyConfirmDialog extends Dialog {

    public ApplyConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static final class Builder {

        public final ApplyConfirmDialog dialog;

        public final View rootView;

        public final TextView tvApplyFanAcc;
        public final TextView tvApplyServiceId;
        public final TextView tvApplyRoleName;
        public final TextView btnApplyCancel;
        public final TextView btnApplyEnsure;

        public View.OnClickListener ensureListener;
        public View.OnClickListener cancelListener;

        public Builder(Context context) {
            dialog = new ApplyConfirmDialog(context, R.style.dialog_custom);
            // Inflating with a null parent drops the layout root's own layout parameters, so
            // explicit full-width, wrap-height parameters are supplied when the view is added.
            rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_confirm, null,
                    false);
            dialog.addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvApplyFanAcc = rootView.findViewById(R.id.tv_apply_fan_acc);
            tvApplyServiceId = rootView.findViewById(R.id.tv_apply_service_id);
            tvApplyRoleName = rootView.findViewById(R.id.tv_apply_role_name);
            btnApplyCancel = rootView.findViewById(R.id.btn_apply_cancel);
            btnApplyEnsure = rootView.findViewById(R.id.btn_apply_ensure);

            // The buttons are only made clickable here; the Builder itself attaches no click
            // listener to them.
            btnApplyCancel.setClickable(true);
            btnApplyEnsure.setClickable(true);
        }
    }

}
