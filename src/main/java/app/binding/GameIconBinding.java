/*
 * Binds a game icon and name. mapBindings fills three slots: slot 0 with the root ConstraintLayout
 * and slots 1 and 2 from sViewsWithIds. The constructor keeps the icon and name and only clears
 * the root's tag. A single long of dirty flags, read and written under this object's lock, decides
 * what hasPendingBindings() reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.text_view.MarqueeTextView;
import com.dalsalor.game_component.R;

/**
 * The type Game icon binding.
 *
 * @description: 游戏icon+名称
 */
public final class GameIconBinding extends GameIconBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_icon, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
    }

    /**
     * Instantiates a new Game icon binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public GameIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private GameIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (iv_game_icon) becomes gameIcon and slot 2 (tv_game_name) becomes gameNameText;
        // the root layout is not kept in a field.
        super(bindingComponent,
                root, (AppCompatImageView) bindings[1]
                , (MarqueeTextView) bindings[2]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves _dirtyFlags at 0x1, replacing the all-ones initial value, and requests a rebind.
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
