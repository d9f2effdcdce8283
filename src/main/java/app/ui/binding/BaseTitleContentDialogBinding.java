/*
 * Abstract base for a dialog with title, content, agree and cancel texts. The constructor stores
 * the four views it is given, in that order, in final public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleContentDialogBinding extends ViewDataBinding {

    public BaseTitleContentDialogBinding(Object _bindingComponent, View _root
        , TextView tvTitle
        , TextView tvContent
        , TextView tvAgree
        , TextView tvCancel
        ) {
        super(_root, 0, _bindingComponent);
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvAgree = tvAgree;
        this.tvCancel = tvCancel;
    }
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvAgree;
    public final TextView tvCancel;
}
