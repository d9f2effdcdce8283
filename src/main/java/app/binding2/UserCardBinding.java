/*
 * Binds a user card layout by mapping five IDs into slots 1 to 5 of a six-slot array, with slot 0
 * read as a ConstraintLayout. The private constructor passes the avatar and the three text views
 * to UserCardBaseBinding, registers itself on the root and invalidates. Since nothing is bound,
 * executeBindings() only clears mDirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.user_component.R;

public final class UserCardBinding extends UserCardBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.view_red_dot, 5);
    }

    public UserCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Text views are passed in base-constructor order (content, time, then title), so slots 4,
        // 3 and 2 are read in reverse.
        super(bindingComponent, root,
                (RoundImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        View redDot = (View) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Right after construction, invalidateAll() has set the flag to 1, so this returns true
        // until executeBindings() resets it to 0.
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
