/*
 * Binding for the gift-received dialog; it has no bound expressions and tracks only a dirty flag.
 * mapBindings fills three slots, with the root at 0 and the two views at the slots given in
 * sViewsWithIds. The constructor marks the binding dirty through invalidateAll, and
 * executeBindings just clears the flag. Every read and write of the flag is synchronized on the
 * binding.
 */
package giftbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.gift_component.R;

/**
 * Binding of dialog_gift_receive_success: the received gift code and the action button.
 */
public class DialogGiftReceiveSuccessBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_gift_code, 1);
        sViewsWithIds.put(R.id.btn_action, 2);
    }

    public final TextView tvGiftCode;
    public final TextView btnAction;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public DialogGiftReceiveSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogGiftReceiveSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvGiftCode = (TextView) bindings[1];
        btnAction = (TextView) bindings[2];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static DialogGiftReceiveSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through ViewDataBinding.inflateInternal with a null binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_receive_success, root, attachToRoot, null);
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
            // Returns true from invalidateAll until the next executeBindings clears the flag.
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
