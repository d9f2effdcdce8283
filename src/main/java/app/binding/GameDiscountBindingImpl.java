/*
 * Binds the discount game item layout, which embeds a layout_vip_discount include whose binding is
 * nested inside this one. The constructor maps twelve slots, links the child binding back to this
 * parent, registers on the root and invalidates. After that, executeBindings, hasPendingBindings,
 * invalidateAll and setLifecycleOwner each forward to the included binding, so parent and child
 * stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common_component.widgets.BlurClipLayout;
import com.dalsalor.common_component.widgets.QuadrilateralLayout;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.game_component.R;

import app.ui.binding.VipDiscountBinding;
import eightbitlab.com.blurview.BlurView;

public final class GameDiscountBindingImpl extends GameDiscountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Twelve entries match the twelve slots mapped below. The include entry says the view in
        // slot 0 contains layout_vip_discount, whose binding goes in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(
                new String[]{"layout_vip_discount"},
                new int[]{2},
                new int[]{com.dalsalor.common_component.R.layout.layout_vip_discount},
                0
        );
        // Plain child ids start at slot 3. Slots 0 to 2 hold the root, the view handed to
        // DiscountBinding and the included binding.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_platform_icon, 3);
        viewsWithIds.put(R.id.layout_clip, 4);
        viewsWithIds.put(R.id.view_blur, 5);
        viewsWithIds.put(R.id.tv_platform_name, 6);
        viewsWithIds.put(R.id.tv_game_name, 7);
        viewsWithIds.put(R.id.layout_platform_tag, 8);
        viewsWithIds.put(R.id.tv_platform_tag, 9);
        viewsWithIds.put(R.id.anchor_discount, 10);
        viewsWithIds.put(R.id.bt_download, 11);
    }

    public long dirtyFlags = -1L;

    public GameDiscountBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    private GameDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DownloadProgressButton) bindings[11], (AppCompatImageView) bindings[3],
                (BlurClipLayout) bindings[4], (QuadrilateralLayout) bindings[8], (VipDiscountBinding) bindings[2],
                (GameNameTextView) bindings[7], (AppCompatTextView) bindings[6], (TextView) bindings[9],
                (BlurView) bindings[5]);
        // The anchor has no field; the cast only checks its type.
        Space anchorDiscount = (Space) bindings[10];
        if (includedVipDiscount != null) {
            // Pointing the child at its containing binding makes the library route the child's
            // rebind requests through this parent.
            includedVipDiscount.mContainingBinding = this;
        }
        Object includedView = bindings[1];
        if (includedView != null) {
            // Slot 1 is in neither table above; when a view was found there, it is passed to
            // DiscountBinding.bind.
            DiscountBinding.bind((View) includedView);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs any pending bindings of the included layout in the same pass, after this binding's
        // own flags are cleared.
        executeBindingsOn(includedVipDiscount);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // When this binding's own flags are zero, the child decides the answer, so pending work in
        // the include alone still counts.
        return includedVipDiscount.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The child is invalidated before the rebind request, so the scheduled pass finds both
        // bindings dirty.
        includedVipDiscount.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(
            LifecycleOwner lifecycleOwner
    ) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both observe one lifecycle.
        includedVipDiscount.setLifecycleOwner(lifecycleOwner);
    }
}
