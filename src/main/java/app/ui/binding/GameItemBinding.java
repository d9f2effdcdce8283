/*
 * Concrete binding for the game-info item: a static table maps layout view ids to slots, and
 * mapBindings collects the views into an array of eight. The private constructor then hands the
 * needed slots to BaseGameItemBinding. A single dirty-flag long, guarded by the instance lock,
 * tracks whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dalsalor.common_component.R;
import com.dalsalor.common_component.widgets.LabelsView;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;

@SuppressWarnings("ALL")
public final class GameItemBinding extends BaseGameItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_game_logo, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.cl_centre_group, 3);
        sViewsWithIds.put(R.id.tv_game_centre_first, 4);
        sViewsWithIds.put(R.id.tv_game_centre_second, 5);
        sViewsWithIds.put(R.id.lv_game_tabs, 6);
        sViewsWithIds.put(R.id.fl_right_extend, 7);
    }

    public GameItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 8 is the highest slot in sViewsWithIds, 7, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private GameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast requires the view found for that slot to be of that type, or construction
        // throws ClassCastException.
        super(bindingComponent, root
            , (FrameLayout) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (LabelsView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (GameNameTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding under the dataBinding key, kept apart from the plain tag cleared just
        // above, so DataBindingUtil.getBinding can find it from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called after the fields are assigned; replaces the all-ones initial flags with bit 0
        // before requestRebind() runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the flag write is not held during the rebind
        // request.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Clears every bit; with the flag at 0, hasPendingBindings returns false until
            // invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
