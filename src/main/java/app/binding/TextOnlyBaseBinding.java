package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalsalor.game_component.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBaseBinding extends ViewDataBinding {

    /**
     * The No id.
     */
    public static final int noId = 0;

    /**
     * The Text view.
     */
    public final TextView textView;

    /**
     * Instantiates a new Text only base binding.
     *
     * @param component   componentParam
     * @param view        viewParam
     * @param textView   the text view
     */
    public TextOnlyBaseBinding(Object component, View view, TextView textView) {
        // textView is the only field. TextOnlyBinding passes its root view here, so this field and
        // the root are the same view.
        super(view, 0, component);
        this.textView = textView;
    }

    public static TextOnlyBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_classify_tag, root, attachToRoot, null);
    }
}
