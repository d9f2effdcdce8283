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

    public DialogInputBaseBinding(Object component, View view, EditText contentEdit, ConstraintLayout rootLayout, TextView positiveText) {
        // Argument order differs from field order: contentEdit, then the ConstraintLayout, then the
        // TextView. The types are distinct, so a swap fails to compile.
        super(view, 0, component);
        this.contentEdit = contentEdit;
        this.rootLayout = rootLayout;
        this.positiveText = positiveText;
    }
}
