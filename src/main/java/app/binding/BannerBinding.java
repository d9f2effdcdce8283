/*
 * Binds a layout whose root ConstraintLayout holds one banner image, storing both through the
 * IconLayoutBinding constructor. mapBindings fills a two-slot array from sViewsWithIds, and a
 * dirty-flag long tracks pending rebinds, which only clear the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

/**
 * The type Banner binding.
 */
public final class BannerBinding extends IconLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 1);
    }

    /**
     * Instantiates a new Banner binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (iv_banner) is the image and slot 0 the root layout; in this superclass's
        // parameter order the component goes last.
        super(root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], bindingComponent);
        this.iconLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets _dirtyFlags to 0x1 and schedules a rebind, so hasPendingBindings() reports true
        // until executeBindings() runs.
        invalidateAll();
    }

    /**
     * The Dirty flags.
     */
    public long _dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized (this) {
            _dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            _dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
