/*
 * Data-binding class for the payment QR dialog layout, exposing eight views by id, among them a
 * ViewFlipper for the dialog's states and an ImageView for the code. The constructor maps them
 * from the inflated tree, registers itself on the root and invalidates once. With no variables,
 * each rebind only resets the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.compat_component.R;

/**
 * Binding of dialog_platfrom_balance_qr_code: the payment QR code with its amount, countdown hint
 * and the waiting/paying states it flips between.
 */
public class DialogPlatfromBalanceQrCodeBinding extends ViewDataBinding {
    /**
     * Id-to-slot table read by mapBindings; indices 1 to 8 must match the casts in the private
     * constructor, or a cast fails at construction.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_number, 3);
        sViewsWithIds.put(R.id.flay_status, 4);
        sViewsWithIds.put(R.id.iv_qr_code, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
        sViewsWithIds.put(R.id.tv_qr_retry, 7);
        sViewsWithIds.put(R.id.tv_close, 8);
    }

    public final ImageView ivClose;
    public final TextView tvTitle;
    public final TextView tvNumber;
    public final ViewFlipper flayStatus;
    public final ImageView ivQrCode;
    public final TextView tvHint;
    public final TextView tvQRRetry;
    public final TextView tvClose;

    private long mDirtyFlags = -1;

    public DialogPlatfromBalanceQrCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 is the root, and 1 to 8 are the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogPlatfromBalanceQrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ivClose = (ImageView) bindings[1];
        tvTitle = (TextView) bindings[2];
        tvNumber = (TextView) bindings[3];
        flayStatus = (ViewFlipper) bindings[4];
        ivQrCode = (ImageView) bindings[5];
        tvHint = (TextView) bindings[6];
        tvQRRetry = (TextView) bindings[7];
        tvClose = (TextView) bindings[8];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static DialogPlatfromBalanceQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Builds the binding straight from the inflated view with no binding component; root and
        // attachToRoot are handed to LayoutInflater as given.
        return new DialogPlatfromBalanceQrCodeBinding(null, inflater.inflate(R.layout.dialog_platfrom_balance_qr_code, root, attachToRoot));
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
            // A value of 1 marks the one rebind needed; requestRebind then schedules
            // executeBindings to clear it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
