/*
 * Data-binding class for a guide layout. mapBindings collects seven view slots, taking slots 1 to
 * 6 from the static id map and slot 0 for the root, and the private constructor hands them to the
 * superclass. The dirty flag is the only state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.GuideBackgroundView;
import com.dalsalor.user_component.R;

public final class GuideBinding extends GuideBaseBinding {

    /**
     * Each id maps to its slot in the array that mapBindings returns. The slot count passed there
     * (7) must stay one above the highest index here (6).
     */
    public static final SparseIntArray guideIndexMap;

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before any caller can read
     * it; executeBindings later resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        guideIndexMap = new SparseIntArray();
        guideIndexMap.put(R.id.view_guide, 1);
        guideIndexMap.put(R.id.iv_guide_line, 2);
        guideIndexMap.put(R.id.layout_guide_describe, 3);
        guideIndexMap.put(R.id.tv_describe, 4);
        guideIndexMap.put(R.id.tv_step, 5);
        guideIndexMap.put(R.id.tv_next, 6);
    }

    /***
     * Construct
     * @param bindingComponent Binding component
     * @param v View
     */
    public GuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        // Chaining through this(...) lets the mapped array be built before the super call, which
        // Java requires to come first.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 7, null, guideIndexMap));
    }

    private GuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] objs) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 6
        // (tv_next) is passed before slot 5 (tv_step), and slot 1 is passed last.
        super(bindingComponent, v, (ImageView) objs[2]
                , (ConstraintLayout) objs[0]
                , (ConstraintLayout) objs[3]
                , (TextView) objs[4]
                , (TextView) objs[6]
                , (TextView) objs[5],
                (GuideBackgroundView) objs[1]
        );
        final ConstraintLayout rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);
        // Registers this object on the root under the data-binding tag, so
        // DataBindingUtil.getBinding can return it for this view.
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
