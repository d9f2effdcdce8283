/*
 * Data-binding class for the recharge tip dialog layout, with three text views mapped by id into
 * fields. The static inflate creates the view without a parent and wraps it directly. The
 * constructor tags the root with the binding and queues one rebind, which only clears the dirty
 * flag since no variables are bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.compat_component.R;

/**
 * Binding of dialog_recharge: the recharge tip's text, its contact-service button and its skip
 * button.
 */
public class DialogRechargeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.tv_skip, 3);
    }

    public final TextView tvContent;
    public final TextView tvConfirm;
    public final TextView tvSkip;

    /**
     * A value of -1 sets every bit, so the binding counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    public DialogRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, and content, confirm and skip at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvContent = (TextView) bindings[1];
        tvConfirm = (TextView) bindings[2];
        tvSkip = (TextView) bindings[3];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static DialogRechargeBinding inflate(LayoutInflater inflater) {
        return new DialogRechargeBinding(null, inflater.inflate(R.layout.dialog_recharge, null, false));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from creation until the queued rebind runs, and again after each invalidateAll.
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
}
