package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.R;

/**
 * Binding of layout_loading, the layout LoadingView shows: its progress bar. The error, empty and
 * login states of the same layout are bound by LayoutErrorBinding, LayoutEmptyBinding and
 * LayoutLoginBinding.
 */
public class LayoutLoadingBinding extends ViewDataBinding {

    public final ProgressBar progressBarLoading;

    public LayoutLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.progressBarLoading = root.findViewById(R.id.progress_bar_loading);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static LayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_loading, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new LayoutLoadingBinding(null, view);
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
