/*
 * Data-binding class for one bound pay account row: the public constructor has mapBindings fill an
 * array from the layout, and the private one casts its slots into fields, tags the root and
 * requests a first rebind. The class declares no variables, so executeBindings has nothing to
 * apply.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.user_component.R;

/**
 * Binding of item_pay_account_bound: one bound pay account (avatar, nickname, bind time) and its
 * unbind control.
 */
public class PayAccountItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is left for the root, so
     * these ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pay_account_avatar, 1);
        sViewsWithIds.put(R.id.tv_pay_account_nickname, 2);
        sViewsWithIds.put(R.id.tv_pay_account_bind_time, 3);
        sViewsWithIds.put(R.id.tv_pay_account_unbind, 4);
    }

    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvBindTime;
    @NonNull
    public final TextView tvUnbind;

    public PayAccountItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is one more than the largest slot, 4, so every mapped view fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PayAccountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivAvatar = (ImageView) bindings[1];
        this.tvNickname = (TextView) bindings[2];
        this.tvBindTime = (TextView) bindings[3];
        this.tvUnbind = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
