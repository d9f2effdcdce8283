/*
 * Abstract base for a message dialog binding that stores a cancel text, a message text and a
 * confirm text as final public fields. Subclasses look the views up and pass them in that
 * constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMessageDialogBinding extends ViewDataBinding {

    public BaseMessageDialogBinding(Object _bindingComponent, View _root
        , TextView tvBtnCancel
        , AppCompatTextView tvMessage
        , AppCompatTextView tvBtnConfirm
        ) {
        super(_root, 0, _bindingComponent);
        this.tvBtnCancel = tvBtnCancel;
        this.tvMessage = tvMessage;
        this.tvBtnConfirm = tvBtnConfirm;
    }
    public final TextView tvBtnCancel;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvBtnConfirm;
}
