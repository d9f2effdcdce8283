package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.R;

/**
 * Binding of layout_toast_center: the centred toast's root and its message text.
 */
public class LayoutToastCenterBinding extends ViewDataBinding {

    public final LinearLayout llRoot;
    public final TextView tvToastContent;

    public LayoutToastCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.llRoot = (LinearLayout) root;
        this.tvToastContent = root.findViewById(R.id.tv_toast_content);
        llRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static LayoutToastCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_toast_center, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new LayoutToastCenterBinding(null, view);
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
