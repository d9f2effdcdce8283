/*
 * Declares the two text views of the item_game_open_server layout and offers an inflate helper for
 * it. ServerStateBindingImpl extends this class and supplies the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalsalor.game_component.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ServerStateBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView openServerText;

    @NonNull
    public final TextView reverseServerText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ServerStateBinding(Object _bindingComponent, View _root,
                              TextView openServerText,
                              TextView reverseServerText) {
        super(_root, 0, _bindingComponent);
        this.openServerText = openServerText;
        this.reverseServerText = reverseServerText;
    }

    public static ServerStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_game_open_server through the library with no binding component; with
        // attachToRoot true, the new view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_open_server, root, attachToRoot, null);
    }
}
