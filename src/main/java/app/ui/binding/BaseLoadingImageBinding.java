/*
 * Abstract base for a loading view that also shows an image. Its constructor keeps the root
 * ConstraintLayout, an ImageView, a progress bar and a message text in final fields, and it has no
 * inflate helper.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLoadingImageBinding extends ViewDataBinding {

    /**
     * Not a compile-time constant, because the value is assigned in the static block.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseLoadingImageBinding(Object _bindingComponent, View _root
        , ConstraintLayout clRoot
        , ImageView ivImage
        , ProgressBar loadingProgress
        , TextView tvMessage
        ) {
        super(_root, 0, _bindingComponent);
        this.clRoot = clRoot;
        this.ivImage = ivImage;
        this.loadingProgress = loadingProgress;
        this.tvMessage = tvMessage;
    }
    public final ConstraintLayout clRoot;
    public final ImageView ivImage;
    public final ProgressBar loadingProgress;
    public final TextView tvMessage;
}
