package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBaseBinding extends ViewDataBinding {

    /**
     * The Root layout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The Separator view.
     */
    public final View separatorView;
    /**
     * The Text view 1.
     */
    public final TextView textView1;
    /**
     * The Text view 2.
     */
    public final TextView textView2;
    /**
     * The Text view 3.
     */
    public final TextView textView3;

    public ThreeTextBaseBinding(Object component, View view, View separatorView, ConstraintLayout rootLayout, TextView textView1, TextView textView2, TextView textView3) {
        // The three TextViews share a type, so textView1, textView2 and textView3 are matched by
        // position only.
        super(view, 0, component);
        this.separatorView = separatorView;
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
