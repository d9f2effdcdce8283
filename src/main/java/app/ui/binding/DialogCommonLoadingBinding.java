package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.R;

/**
 * Binding of dialog_common_loading: the spinning icon and the message below it.
 */
public class DialogCommonLoadingBinding extends ViewDataBinding {

    public final ImageView cycleIcon;
    public final TextView msgTv;

    public DialogCommonLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.cycleIcon = root.findViewById(R.id.cycle_icon);
        this.msgTv = root.findViewById(R.id.msg_tv);
        root.setTag(null);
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
