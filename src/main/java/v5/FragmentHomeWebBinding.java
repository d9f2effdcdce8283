/*
 * Data binding for a home tab's web page, holding the web view and the loading view in typed
 * fields. mapBindings fills three slots: slot 0 is the root, and slots 1 and 2 are the ids
 * registered in the static block. The private constructor casts those slots and tags the root with
 * this binding. One pending bit in mDirtyFlags is set by invalidateAll and cleared by
 * executeBindings, since no variables are bound.
 */
package v5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.LoadingView;
import com.dalsalor.common_component.widgets.web_view.BuffX5WebView;
import com.dalsalor.home_component.R;

/**
 * Binding of fragment_home_web: a home tab's web page and the loading view over it.
 */
public class FragmentHomeWebBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the indexes the constructor reads and stay below the count of 3
        // given to mapBindings.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
    }

    @NonNull
    public final BuffX5WebView webView;

    @NonNull
    public final LoadingView loadingView;

    /**
     * The flag starts at -1, so the binding reports pending bindings until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeWebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentHomeWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.webView = (BuffX5WebView) bindings[1];
        this.loadingView = (LoadingView) bindings[2];
        ((View) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock on this binding keeps this clear from interleaving with the set in
        // invalidateAll.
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
        // The rebind is requested after the flag is set, outside the lock.
        requestRebind();
    }
}
