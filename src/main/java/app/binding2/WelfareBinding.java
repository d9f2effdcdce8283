/*
 * Binds a welfare layout with a nine-slot view array. sViewsWithIds places the welfare list, gift
 * list and bottom space in slots 6 to 8, slot 0 becomes the base ConstraintLayout field, and slots
 * 1 to 5 hold included sections. The constructor binds each section that is present, tags the root
 * and then invalidates; executeBindings() just clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.user_component.R;

public final class WelfareBinding extends WelfareBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_welfare, 6);
        sViewsWithIds.put(R.id.rv_gift, 7);
        sViewsWithIds.put(R.id.space_bottom, 8);
    }

    public WelfareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WelfareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is crossed: slot 7 (rv_gift) becomes giftList and slot 6 (rv_welfare) becomes
        // welfareList.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[7],
                (RecyclerView) bindings[6],
                (Space) bindings[8]);
        // Uses the inherited field, which works only because super() above has already assigned it
        // from slot 0.
        constraintLayout.setTag(null);
        // included layouts are optional in some configurations
        if (bindings[1] != null) {
            GameItemBinding.bind((View) bindings[1]);
        }
        if (bindings[2] != null) {
            WelfareHeaderBinding.bind((View) bindings[2]);
        }
        if (bindings[3] != null) {
            WelfareFooterBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            // The holders returned for slots 4 and 5 are not kept, so these calls matter only for
            // the NullPointerException that bind throws when a required child view is missing.
            GiftHeaderBinding.bind((View) bindings[4]);
        }
        if (bindings[5] != null) {
            GiftFooterBinding.bind((View) bindings[5]);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
