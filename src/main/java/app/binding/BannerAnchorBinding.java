/*
 * Binds a layout holding an anchor frame and a banner image. The public constructor has
 * mapBindings fill a three-slot array using sViewsWithIds, and the private constructor casts those
 * slots into the base-class fields. One dirty-flag long tracks whether a rebind is pending, and
 * executeBindings() only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

/**
 * The type Banner anchor binding.
 */
public final class BannerAnchorBinding extends BannerAnchorBaseBinding {

    /**
     * Maps view ids to array slots for mapBindings; slot 0 is left for the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 1);
        sViewsWithIds.put(R.id.iv_banner, 2);
    }

    /**
     * Instantiates a new Banner anchor binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public BannerAnchorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BannerAnchorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (anchor) becomes anchorLayout, slot 2 (iv_banner) bannerImage and slot 0 the root
        // ConstraintLayout.
        super(bindingComponent, root, (FrameLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initializers run right after super(), so _dirtyFlags is all ones here; this call
        // replaces that with 0x1.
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
