/*
 * Binds a QR code layout through a six-slot view array: sViewsWithIds fills slots 2 to 5, slot 0
 * is read as a ConstraintLayout, and slot 1 is optional. Slots 4, 3 and 5 go to the base image and
 * text fields, and slot 1 is passed to ViewEffectHelper when present. Construction ends by tagging
 * the root and requesting a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.user_component.R;
import app.state.ViewEffectHelper;

public final class QrCodeBinding extends QrCodeBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.iv_tips, 3);
        sViewsWithIds.put(R.id.iv_qr_code, 4);
        sViewsWithIds.put(R.id.tv_qr_code_tips, 5);
    }

    public QrCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private QrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: the QR image comes from
        // slot 4, the tips image from slot 3 and the tips text from slot 5.
        super(bindingComponent, root, (ImageView) bindings[4],
                (ImageView) bindings[3],
                (TextView) bindings[5]);
        CardView container = (CardView) bindings[2];
        // The null check is needed because slot 1 has no ID mapping and only the layout can supply
        // it.
        if (bindings[1] != null) {
            ViewEffectHelper.bind((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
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
