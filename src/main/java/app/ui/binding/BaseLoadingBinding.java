/*
 * Abstract base for a loading footer binding. It holds a root ConstraintLayout, a progress bar and
 * a message text, and offers an inflate helper for item_paging_footer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLoadingBinding extends ViewDataBinding {

    /**
     * Not a compile-time constant, because the value is assigned in the static block.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseLoadingBinding(Object _bindingComponent, View _root
        , ConstraintLayout clRoot
        , ProgressBar loadingProgress
        , TextView tvMessage
        ) {
        super(_root, 0, _bindingComponent);
        this.clRoot = clRoot;
        this.loadingProgress = loadingProgress;
        this.tvMessage = tvMessage;
    }
    public final ConstraintLayout clRoot;
    public final ProgressBar loadingProgress;
    public final TextView tvMessage;

    public static BaseLoadingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Goes through ViewDataBinding.inflateInternal with a null binding component instead of
        // DataBindingUtil, unlike BaseGameItemBinding.
        return ViewDataBinding.inflateInternal(inflater, com.dalsalor.common_component.R.layout.item_paging_footer, root, attachToRoot, null);
    }
}
