package app.view.compat;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dalsalor.common_component.R;

/**
 * The empty state of layout_loading: its message and the group shown when there is no data.
 */
public final class LayoutEmptyBinding {

    private final View root;
    public final Group groupEmpty;
    public final TextView emptyText;

    private LayoutEmptyBinding(View root, Group groupEmpty, TextView emptyText) {
        this.root = root;
        this.groupEmpty = groupEmpty;
        this.emptyText = emptyText;
    }

    public View getRoot() {
        return root;
    }

    public static LayoutEmptyBinding bind(View root) {
        return new LayoutEmptyBinding(root, root.findViewById(R.id.group_empty), root.findViewById(R.id.empty_text));
    }
}
