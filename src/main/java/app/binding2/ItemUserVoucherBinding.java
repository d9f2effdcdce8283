/*
 * Builds a voucher row from the item_user_voucher layout: inflate creates the view and hands it to
 * bind, which looks up each required child, binds the two included sections through their own bind
 * methods, and stores everything in final fields. Lookups run in field order and stop at the first
 * missing view with an exception, so a binding object exists only when every view was found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.dalsalor.user_component.R;

/**
 * View binding of item_user_voucher, one row of the user's voucher list.
 */
public final class ItemUserVoucherBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final View clBackgroundGroup;

    @NonNull
    public final AppCompatTextView tvMoney;

    @NonNull
    public final ImageView ivCorner;

    @NonNull
    public final TextView tvConditions;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvBtn;

    /**
     * Wraps the view with id include_common, bound through ItemUserVoucherCommonBinding.bind, so
     * that section's own required views are checked too.
     */
    @NonNull
    public final ItemUserVoucherCommonBinding includeCommon;

    /**
     * Wraps the include_fun view, bound the same way through ItemUserVoucherFunBinding.bind.
     */
    @NonNull
    public final ItemUserVoucherFunBinding includeFun;

    private ItemUserVoucherBinding(@NonNull View rootView, @NonNull View clBackgroundGroup, @NonNull AppCompatTextView tvMoney, @NonNull ImageView ivCorner, @NonNull TextView tvConditions, @NonNull TextView tvTime, @NonNull TextView tvBtn, @NonNull ItemUserVoucherCommonBinding includeCommon, @NonNull ItemUserVoucherFunBinding includeFun) {
        this.rootView = rootView;
        this.clBackgroundGroup = clBackgroundGroup;
        this.tvMoney = tvMoney;
        this.ivCorner = ivCorner;
        this.tvConditions = tvConditions;
        this.tvTime = tvTime;
        this.tvBtn = tvBtn;
        this.includeCommon = includeCommon;
        this.includeFun = includeFun;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserVoucherBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added separately, so the view passed to bind is the row root, not
        // parent.
        View root = inflater.inflate(R.layout.item_user_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view missing from rootView.
     */
    @NonNull
    public static ItemUserVoucherBinding bind(@NonNull View rootView) {
        View clBackgroundGroup = require(rootView.findViewById(R.id.cl_background_group), rootView, R.id.cl_background_group);
        AppCompatTextView tvMoney = require(rootView.findViewById(R.id.tv_money), rootView, R.id.tv_money);
        ImageView ivCorner = require(rootView.findViewById(R.id.iv_corner), rootView, R.id.iv_corner);
        TextView tvConditions = require(rootView.findViewById(R.id.tv_conditions), rootView, R.id.tv_conditions);
        TextView tvTime = require(rootView.findViewById(R.id.tv_time), rootView, R.id.tv_time);
        TextView tvBtn = require(rootView.findViewById(R.id.tv_btn), rootView, R.id.tv_btn);
        // The included root is checked first, then passed to the nested bind, which throws for its
        // own missing children.
        ItemUserVoucherCommonBinding includeCommon = ItemUserVoucherCommonBinding.bind(require(rootView.findViewById(R.id.include_common), rootView, R.id.include_common));
        ItemUserVoucherFunBinding includeFun = ItemUserVoucherFunBinding.bind(require(rootView.findViewById(R.id.include_fun), rootView, R.id.include_fun));
        return new ItemUserVoucherBinding(rootView, clBackgroundGroup, tvMoney, ivCorner, tvConditions, tvTime, tvBtn, includeCommon, includeFun);
    }

    /**
     * Returns view unchanged when found; otherwise the message carries the resource name of id, of
     * the form package:id/tv_money, so the failure names the exact layout id.
     */
    private static <T extends View> T require(T view, View rootView, int id) {
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
