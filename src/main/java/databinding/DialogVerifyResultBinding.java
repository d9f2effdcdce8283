/*
 * Data-binding class for the verify result dialog: a LinearLayout success block, a description
 * text and a complete button, mapped by id. The constructor casts the root to LinearLayout, clears
 * its tag, registers the binding on it and invalidates once. There are no variables, so
 * executeBindings only resets the dirty flag, and hasPendingBindings stays true just until that
 * happens.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.compat_component.R;

/**
 * Binding of dialog_verify_result: the success block, the result text and the complete button.
 */
public class DialogVerifyResultBinding extends ViewDataBinding {

    /**
     * Ids to slots 1 to 3, matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_success, 1);
        sViewsWithIds.put(R.id.tv_result_des, 2);
        sViewsWithIds.put(R.id.tv_complete, 3);
    }

    @NonNull
    public final LinearLayout llSuccess;

    @NonNull
    public final TextView tvResultDes;

    @NonNull
    public final TextView tvComplete;

    private long mDirtyFlags = -1L;

    @NonNull
    public static DialogVerifyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Created through DataBindingUtil by layout id, with parent and attaching as the caller
        // gives them.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_verify_result, root, attachToRoot);
    }

    public DialogVerifyResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogVerifyResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llSuccess = (LinearLayout) bindings[1];
        this.tvResultDes = (TextView) bindings[2];
        this.tvComplete = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as hasPendingBindings and invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
