/*
 * Abstract base for the game-info item binding: it holds the six views a subclass finds in the
 * inflated layout and offers an inflate helper for item_game_info_layout. Subclasses pass the
 * views into the constructor, which stores them in final public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.LabelsView;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;

public abstract class BaseGameItemBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and reads of it are not inlined into other classes.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseGameItemBinding(Object _bindingComponent, View _root
        , FrameLayout flRightExtend
        , AppCompatImageView ivGameLogo
        , LabelsView lvGameTabs
        , TextView tvGameCentreFirst
        , TextView tvGameCentreSecond
        , GameNameTextView tvGameName
        ) {
        super(_root, 0, _bindingComponent);
        this.flRightExtend = flRightExtend;
        this.ivGameLogo = ivGameLogo;
        this.lvGameTabs = lvGameTabs;
        this.tvGameCentreFirst = tvGameCentreFirst;
        this.tvGameCentreSecond = tvGameCentreSecond;
        this.tvGameName = tvGameName;
    }
    public final FrameLayout flRightExtend;
    public final AppCompatImageView ivGameLogo;
    public final LabelsView lvGameTabs;
    public final TextView tvGameCentreFirst;
    public final TextView tvGameCentreSecond;
    public final GameNameTextView tvGameName;

    /**
     * DataBindingUtil.inflate is generic, so its return type is inferred as this class;
     * attachToRoot is passed through unchanged.
     */
    public static BaseGameItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dalsalor.common_component.R.layout.item_game_info_layout, root, attachToRoot);
    }
}
