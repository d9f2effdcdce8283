/*
 * Binds a layout with a player view inside a ConstraintLayout root. mapBindings fills two slots,
 * slot 1 from video_view, and the constructor stores the player and only clears the root's tag. A
 * dirty-flag long guarded by this object's lock says whether a rebind is pending, and
 * executeBindings() clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;
import com.dalsalor.player.DkPlayerView;

/**
 * The type Video player binding.
 *
 * @description: 视频播放器
 */
public final class VideoPlayerBinding extends VideoPlayerBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
    }

    /**
     * Instantiates a new Video player binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to DkPlayerView; slot 0 holds the root layout.
        super(bindingComponent, root, (DkPlayerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initializers ran right after super(), so _dirtyFlags was all ones; this sets it to
        // 0x1 and requests a rebind.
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
