package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.dalsalor.common_component.R;

/**
 * The error state of layout_loading: the retry image and the group shown on error.
 */
public final class LayoutErrorBinding {

    private final View root;
    public final ImageView ivError;
    public final Group groupError;

    private LayoutErrorBinding(View root, ImageView ivError, Group groupError) {
        this.root = root;
        this.ivError = ivError;
        this.groupError = groupError;
    }

    public View getRoot() {
        return root;
    }

    public static LayoutErrorBinding bind(View root) {
        return new LayoutErrorBinding(root, root.findViewById(R.id.iv_error), root.findViewById(R.id.group_error));
    }
}
