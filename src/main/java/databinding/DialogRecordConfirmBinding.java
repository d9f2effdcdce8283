/*
 * Data-binding class for the record confirm dialog, with a close and a confirm text view mapped by
 * id. Both static inflate methods go through DataBindingUtil for the layout id; the one-argument
 * form passes no parent and does not attach. The constructor clears the root's tag, registers this
 * binding on the root and queues a rebind that only resets the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.compat_component.R;

/**
 * Binding of dialog_record_confirm: btnClose, btnConfirm.
 */
public class DialogRecordConfirmBinding extends ViewDataBinding {

    /**
     * Slots 1 and 2 of the array mapBindings fills; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
    }

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnConfirm;

    private long mDirtyFlags = -1L;

    @NonNull
    public static DialogRecordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecordConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding for the layout id, and the generic return casts it
        // to this type.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_record_confirm, root, attachToRoot);
    }

    public DialogRecordConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogRecordConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnClose = (TextView) bindings[1];
        this.btnConfirm = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Registers the binding on its root so the library can look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
