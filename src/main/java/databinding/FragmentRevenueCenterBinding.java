/*
 * Binds the revenue centre layout. The web view and its progress indicator come from slots 1 and 2
 * of the array that mapBindings builds, and the slot-0 root has its tag cleared as a FrameLayout.
 * With no variables, the binding cycle only moves mDirtyFlags to 1 after invalidateAll and to 0
 * after executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.web_view.BuffX5WebView;
import com.dalsalor.home_component.R;

/**
 * Binding of fragment_revenue_center: the income centre's web page and the loading view shown
 * until the page has loaded.
 */
public class FragmentRevenueCenterBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
    }

    @NonNull
    public final BuffX5WebView webView;

    /**
     * A ProgressBar, unlike the LoadingView field of the same name in the home game binding.
     */
    @NonNull
    public final ProgressBar loadingView;

    private long mDirtyFlags = -1L;

    public FragmentRevenueCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRevenueCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.webView = (BuffX5WebView) bindings[1];
        this.loadingView = (ProgressBar) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
