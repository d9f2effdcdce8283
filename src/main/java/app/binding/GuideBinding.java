/*
 * Binds a guide page. mapBindings fills six slots, the root at slot 0 and the rest from
 * sViewsWithIds, and the private constructor passes five of them to GuideBaseBinding. A dirty-flag
 * long, changed only inside synchronized blocks, backs hasPendingBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;

/**
 * The type Guide binding.
 *
 * @description: 引导页
 */
public final class GuideBinding extends GuideBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_guide, 1);
        sViewsWithIds.put(R.id.iv_guide_line, 2);
        sViewsWithIds.put(R.id.layout_guide_describe, 3);
        // tv_describe takes slot 4, which the constructor does not pass on.
        sViewsWithIds.put(R.id.tv_describe, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
    }

    /**
     * Instantiates a new Guide binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public GuideBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 (iv_guide, iv_guide_line) fill guideImage and guideLine. Slot 0 fills
        // rootLayout, slot 3 (layout_guide_describe) describeLayout and slot 5 (tv_next) nextText.
        super(bindingComponent, root, (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[5]
                );
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // After this, _dirtyFlags is 0x1. executeBindings() then sets it to 0, and
        // hasPendingBindings() returns false until the next invalidateAll().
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
