package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the tip dialog's message and confirm text views; the subclass decides which layout views
 * fill each one.
 */
public abstract class MessageTipBinding extends ViewDataBinding {

    public MessageTipBinding(Object _bindingComponent, View _root
        , TextView tvConfirm
        , TextView tvMessage
        ) {
        super(_root, 0, _bindingComponent);
        this.tvConfirm = tvConfirm;
        this.tvMessage = tvMessage;
    }
    public final TextView tvConfirm;
    public final TextView tvMessage;
}
