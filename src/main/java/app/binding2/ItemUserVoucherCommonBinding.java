/*
 * Binds the ordinary voucher section, found inside the voucher row or inflated alone from
 * item_user_voucher_common. bind resolves six required children in field order and throws at the
 * first missing one, so every public field is non-null on a built object. ItemUserVoucherBinding
 * calls bind on its include_common view.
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
 * View binding of item_user_voucher_common, the right side of an ordinary voucher.
 */
public final class ItemUserVoucherCommonBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvUseTip1;

    @NonNull
    public final TextView tvUseTip2;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvAccTip;

    @NonNull
    public final StageGradientView stageGradient;

    /**
     * A ConstraintLayout Group sets visibility on the views it references as one set; which views
     * those are is defined in the layout.
     */
    @NonNull
    public final Group groupAccTip;

    private ItemUserVoucherCommonBinding(@NonNull View rootView, @NonNull TextView tvUseTip1, @NonNull TextView tvUseTip2, @NonNull TextView tvMessage, @NonNull TextView tvAccTip, @NonNull StageGradientView stageGradient, @NonNull Group groupAccTip) {
        this.rootView = rootView;
        this.tvUseTip1 = tvUseTip1;
        this.tvUseTip2 = tvUseTip2;
        this.tvMessage = tvMessage;
        this.tvAccTip = tvAccTip;
        this.stageGradient = stageGradient;
        this.groupAccTip = groupAccTip;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserVoucherCommonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added only on request, so bind receives the section root itself;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_voucher_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view missing from rootView.
     */
    @NonNull
    public static ItemUserVoucherCommonBinding bind(@NonNull View rootView) {
        // Each lookup searches only under this section's root, so ids such as tv_message that also
        // exist in the fun section do not clash.
        TextView tvUseTip1 = require(rootView.findViewById(R.id.tv_use_tip1), rootView, R.id.tv_use_tip1);
        TextView tvUseTip2 = require(rootView.findViewById(R.id.tv_use_tip2), rootView, R.id.tv_use_tip2);
        TextView tvMessage = require(rootView.findViewById(R.id.tv_message), rootView, R.id.tv_message);
        TextView tvAccTip = require(rootView.findViewById(R.id.tv_acc_tip), rootView, R.id.tv_acc_tip);
        StageGradientView stageGradient = require(rootView.findViewById(R.id.stage_gradient), rootView, R.id.stage_gradient);
        Group groupAccTip = require(rootView.findViewById(R.id.group_acc_tip), rootView, R.id.group_acc_tip);
        return new ItemUserVoucherCommonBinding(rootView, tvUseTip1, tvUseTip2, tvMessage, tvAccTip, stageGradient, groupAccTip);
    }

    /**
     * Returns the view when found, otherwise throws with the resource name of id; a missing
     * tv_acc_tip gives a message ending in id/tv_acc_tip.
     */
    private static <T extends View> T require(T view, View rootView, int id) {
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
