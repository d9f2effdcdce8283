/*
 * ViewDataBinding for a layout with no bound variables: mapBindings fills a six-slot array where
 * slot 0 is the root LinearLayout and slots 1 to 5 are the views keyed in sViewsWithIds, and the
 * private constructor copies those slots into typed fields. The dirty flag tracks only the first
 * bind: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it,
 * hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.common_component.R;

/**
 * Binding of dialog_address_select: the four level tabs and the list of the current level.
 */
public class DialogAddressSelectBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; these slot numbers must match the
        // indexes cast in the private constructor.
        sViewsWithIds.put(R.id.tv_province, 1);
        sViewsWithIds.put(R.id.tv_city, 2);
        sViewsWithIds.put(R.id.tv_county, 3);
        sViewsWithIds.put(R.id.tv_street, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    @NonNull
    public final TextView tvProvince;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCounty;

    @NonNull
    public final TextView tvStreet;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public DialogAddressSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogAddressSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvProvince = (TextView) bindings[1];
        this.tvCity = (TextView) bindings[2];
        this.tvCounty = (TextView) bindings[3];
        this.tvStreet = (TextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under the dataBinding tag lets it be found again from
        // that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the first bind pending; with no variables, executeBindings then only clears the
        // flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
