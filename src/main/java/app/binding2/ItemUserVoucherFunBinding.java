/*
 * Binds the fun voucher section, either inflated from item_user_voucher_fun or reached through the
 * include_fun view of ItemUserVoucherBinding. bind looks up four required children in order and
 * stops with an exception at the first one absent, so a built object holds no null fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import com.dalsalor.common_component.widgets.StageGradientView;
import com.dalsalor.user_component.R;

/**
 * View binding of item_user_voucher_fun, the right side of a fun voucher.
 */
public final class ItemUserVoucherFunBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvVoucherName;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final StageGradientView stageGradient;

    @NonNull
    public final Group groupAccTip;

    private ItemUserVoucherFunBinding(@NonNull View rootView, @NonNull TextView tvVoucherName, @NonNull TextView tvMessage, @NonNull StageGradientView stageGradient, @NonNull Group groupAccTip) {
        this.rootView = rootView;
        this.tvVoucherName = tvVoucherName;
        this.tvMessage = tvMessage;
        this.stageGradient = stageGradient;
        this.groupAccTip = groupAccTip;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserVoucherFunBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view as this section's root; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_voucher_fun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view missing from rootView.
     */
    @NonNull
    public static ItemUserVoucherFunBinding bind(@NonNull View rootView) {
        TextView tvVoucherName = require(rootView.findViewById(R.id.tv_voucher_name), rootView, R.id.tv_voucher_name);
        // findViewById searches only under rootView, so the common section's tv_message and
        // stage_gradient, which share these ids, are not picked up when bound from the voucher
        // row.
        TextView tvMessage = require(rootView.findViewById(R.id.tv_message), rootView, R.id.tv_message);
        StageGradientView stageGradient = require(rootView.findViewById(R.id.stage_gradient), rootView, R.id.stage_gradient);
        Group groupAccTip = require(rootView.findViewById(R.id.group_acc_tip), rootView, R.id.group_acc_tip);
        return new ItemUserVoucherFunBinding(rootView, tvVoucherName, tvMessage, stageGradient, groupAccTip);
    }

    /**
     * Passes a found view through; a null lookup ends bind with the resource name of id in the
     * message.
     */
    private static <T extends View> T require(T view, View rootView, int id) {
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
