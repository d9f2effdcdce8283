/*
 * Binds the search layout to the SearchBinding fields. The constructor maps seventeen slots, hands
 * eleven of them to the base constructor in its parameter order and type-checks six more that get
 * no field. It then clears a tag, registers itself on the root and invalidates. Its only state is
 * a dirty flag under the instance lock: invalidateAll sets it before scheduling a rebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common_component.widgets.LabelsView;
import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.game_component.R;

public final class SearchBindingImpl extends SearchBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Ids fill slots 1 to 16; slot 0 is the root, cast to SwipeRefreshLayout below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nested_scroll_view, 1);
        viewsWithIds.put(R.id.layout_content, 2);
        viewsWithIds.put(R.id.iv_search_recommend, 3);
        viewsWithIds.put(R.id.rv_search_recommend, 4);
        viewsWithIds.put(R.id.group_search_recommend, 5);
        viewsWithIds.put(R.id.tv_recent_play, 6);
        viewsWithIds.put(R.id.rv_recent_play, 7);
        viewsWithIds.put(R.id.group_recent_play, 8);
        viewsWithIds.put(R.id.tv_search_hot, 9);
        viewsWithIds.put(R.id.label_search_hot, 10);
        viewsWithIds.put(R.id.group_search_hot, 11);
        viewsWithIds.put(R.id.tv_search_history, 12);
        viewsWithIds.put(R.id.label_search_history, 13);
        viewsWithIds.put(R.id.group_search_history, 14);
        viewsWithIds.put(R.id.space_bottom, 15);
        viewsWithIds.put(R.id.loading_view, 16);
    }

    public long dirtyFlags = -1L;

    public SearchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the highest slot, 16; an id added to the table needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go to the base constructor by position, so this order must follow SearchBinding's
        // parameter list. A wrong view type in a slot fails here with ClassCastException.
        super(bindingComponent, root, (Group) bindings[8], (Group) bindings[14], (Group) bindings[11],
                (Group) bindings[5], (LabelsView) bindings[13], (LabelsView) bindings[10],
                (ConstraintLayout) bindings[2], (LoadingView) bindings[16], (SwipeRefreshLayout) bindings[0],
                (RecyclerView) bindings[7], (RecyclerView) bindings[4]);
        // Views without a field; the casts only check their types.
        ImageView searchRecommendImage = (ImageView) bindings[3];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[1];
        Space bottomSpace = (Space) bindings[15];
        TextView recentPlayTitle = (TextView) bindings[6];
        TextView searchHistoryTitle = (TextView) bindings[12];
        TextView searchHotTitle = (TextView) bindings[9];
        // Clears the tag of refreshLayout before this binding registers itself on the root below.
        refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // the flag at 1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
