/*
 * Holds a game icon image and a MarqueeTextView name field for an item view, and offers an inflate
 * that builds the binding from item_search_recent_play.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalsalor.game_component.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.text_view.MarqueeTextView;

public abstract class GameIconBaseBinding extends ViewDataBinding {

    /**
     * The No id.
     */
    public static final int noId = 0;

    /**
     * The Game icon.
     */
    public final AppCompatImageView gameIcon;
    /**
     * The Game name text.
     */
    public final MarqueeTextView gameNameText;

    public GameIconBaseBinding(Object component, View view, AppCompatImageView gameIcon, MarqueeTextView gameNameText) {
        // Unlike the other base bindings here, this passes the component first and the view
        // second, with 0 last.
        super(component, view, 0);
        this.gameIcon = gameIcon;
        this.gameNameText = gameNameText;
    }

    /**
     * Inflates item_search_recent_play with the default component; the mapper for that layout id
     * picks the concrete subclass returned.
     */
    public static GameIconBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_recent_play, root, attachToRoot, null);
    }
}
