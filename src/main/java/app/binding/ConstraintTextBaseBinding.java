/*
 * Declares the fields for a ConstraintLayout-rooted item with one TextView, plus a static inflate
 * that builds a binding from item_game_classify_tag_rank.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalsalor.game_component.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBaseBinding extends ViewDataBinding {

    /**
     * The No id.
     */
    public static final int noId = 0;

    /**
     * The Root layout.
     */
    public final ConstraintLayout rootLayout;
    /**
     * The Text view.
     */
    public final TextView textView;

    public ConstraintTextBaseBinding(Object component, View view, ConstraintLayout rootLayout, TextView textView) {
        super(view, 0, component);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    /**
     * The data binding mapper for that layout id decides the concrete type returned, and passing
     * null uses the default binding component.
     */
    public static ConstraintTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_classify_tag_rank, root, attachToRoot, null);
    }
}
