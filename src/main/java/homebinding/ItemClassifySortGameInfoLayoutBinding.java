/*
 * Binding for a ranked game row that nests the shared item_game_info_layout as a child binding.
 * sIncludes tells mapBindings to bind that include into slot 1 of the five-slot array.
 * sViewsWithIds puts the background, the medal image and the number text into slots 2 to 4, and
 * slot 0 is the row root. There are no variables, so executeBindings does nothing and no binding
 * is ever pending.
 */
package homebinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BaseGameItemBinding;

import com.dalsalor.home_component.R;

/**
 * Binding of item_classify_sort_game_info_layout: a ranked game row, its rank (a medal image for
 * the top places, a number for the rest) over the highlight background, and the game's info.
 */
public class ItemClassifySortGameInfoLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(5);
        // Index 0 is the view that contains the include, here the row root; the include's binding
        // goes into slot 1, and the int array gives its layout id.
        sIncludes.setIncludes(0, new String[]{"item_game_info_layout"}, new int[]{1},
                new int[]{com.dalsalor.common_component.R.layout.item_game_info_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_game_bg, 2);
        sViewsWithIds.put(R.id.iv_game_sort_num, 3);
        sViewsWithIds.put(R.id.tv_game_sort_num, 4);
    }

    @NonNull
    public final BaseGameItemBinding includeGameInfo;
    @NonNull
    public final FrameLayout flGameBg;
    @NonNull
    public final ImageView ivGameSortNum;
    @NonNull
    public final TextView tvGameSortNum;

    public ItemClassifySortGameInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemClassifySortGameInfoLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 holds the included layout's binding object rather than a View, so it is cast to
        // BaseGameItemBinding.
        this.includeGameInfo = (BaseGameItemBinding) bindings[1];
        this.flGameBg = (FrameLayout) bindings[2];
        this.ivGameSortNum = (ImageView) bindings[3];
        this.tvGameSortNum = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static ItemClassifySortGameInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil, which looks up the binding class from the layout id.
        return DataBindingUtil.inflate(inflater, R.layout.item_classify_sort_game_info_layout, root, attachToRoot);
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
        // Only requests a rebind of this binding; the included binding is not invalidated here.
        requestRebind();
    }
}
