package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBaseBinding extends ViewDataBinding {

    /**
     * The Content edit.
     */
    public final EditText contentEdit;
    /**
     * The Positive text.
     */
    public final TextView positiveText;
    /**
     * The Root layout.
     */
    public final ConstraintLayout rootLayout;

    public DialogInputBaseBinding(Object obj, View view, EditText editText, ConstraintLayout constraintLayout, TextView textView) {
        // Argument order differs from field order: editText, then the ConstraintLayout, then the
        // TextView. The types are distinct, so a swap fails to compile.
        super(view, 0, obj);
        this.contentEdit = editText;
        this.rootLayout = constraintLayout;
        this.positiveText = textView;
    }
}
