/*
 * Data-binding class for the pay account list screen, holding its RecyclerView and bind text.
 * mapBindings fills a three-slot array, slot 0 for the root and slots 1 and 2 for the two mapped
 * ids, which the private constructor casts into fields before tagging the root and requesting a
 * rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.user_component.R;

/**
 * Binding of fragment_pay_account_list: the bound accounts of one pay account type and the bind
 * button below them.
 */
public class PayAccountListBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_pay_account, 1);
        sViewsWithIds.put(R.id.tv_bind_pay_account, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvBind;

    public PayAccountListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slots 0 to 2; a slot number at or above the size would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PayAccountListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.tvBind = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
        requestRebind();
    }
}
