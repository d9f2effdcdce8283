package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.game_component.R;

/**
 * The type Image reader binding.
 *
 * @description: 图片阅读器
 */
public final class ImageReaderBinding extends TabPagerBinding {

    /**
     * Three tagged views take slots 1 to 3. Slot 0 is the ConstraintLayout whose tag is cleared
     * below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_image_reader, 1);
        sViewsWithIds.put(R.id.tv_pages_tip, 2);
        sViewsWithIds.put(R.id.tv_save_btn, 3);
    }

    /**
     * Instantiates a new Image reader binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ImageReaderBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is one more than the highest slot, 3. Adding an id means growing this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageReaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is tv_pages_tip (2), then tv_save_btn (3), then the pager (1), not slot order.
        super(bindingComponent, root, (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ViewPager2) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so every view and tag is in place before the flags are set and requestRebind() runs.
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
