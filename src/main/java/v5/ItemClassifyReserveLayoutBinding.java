/*
 * Data binding for a row in the classify list that shows a game open for reservation. The row
 * holds an included game info layout, three images and the Group over them. The static block
 * registers the include at slot 1 and the ids at slots 2 to 5. mapBindings over six slots builds
 * the included layout's own binding and places it in slot 1, where the private constructor casts
 * it to BaseGameItemBinding. inflate goes through DataBindingUtil.inflate for this layout. No
 * variables are bound, so executeBindings is empty and hasPendingBindings is always false.
 */
package v5;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BaseGameItemBinding;

import com.dalsalor.home_component.R;

/**
 * Binding of item_classify_reserve_layout: a game open for reservation, its info and up to three
 * pictures (grouped, hidden together when there are none).
 */
public class ItemClassifyReserveLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The IncludedLayouts size of 6 matches the slot count. setIncludes(0, …) says that the
        // view in slot 0, the root, contains the include tagged item_game_info_layout, and that
        // this include takes slot 1.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"item_game_info_layout"}, new int[]{1},
                new int[]{com.dalsalor.common_component.R.layout.item_game_info_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image_1, 2);
        sViewsWithIds.put(R.id.iv_image_2, 3);
        sViewsWithIds.put(R.id.iv_image_3, 4);
        sViewsWithIds.put(R.id.group_icon, 5);
    }

    @NonNull
    public final BaseGameItemBinding includeGameInfo;
    @NonNull
    public final ImageView ivImage1;
    @NonNull
    public final ImageView ivImage2;
    @NonNull
    public final ImageView ivImage3;
    @NonNull
    public final Group groupIcon;

    public ItemClassifyReserveLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemClassifyReserveLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 holds the included layout's binding object, not a View. The cast fails unless the
        // binding generated for item_game_info_layout is a BaseGameItemBinding.
        this.includeGameInfo = (BaseGameItemBinding) bindings[1];
        this.ivImage1 = (ImageView) bindings[2];
        this.ivImage2 = (ImageView) bindings[3];
        this.ivImage3 = (ImageView) bindings[4];
        this.groupIcon = (Group) bindings[5];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static ItemClassifyReserveLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil creates for item_classify_reserve_layout. When
        // attachToRoot is true, the inflated row is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_classify_reserve_layout, root, attachToRoot);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // invalidateAll only requests a rebind, since there are no dirty flags for executeBindings
        // to act on.
        requestRebind();
    }
}
