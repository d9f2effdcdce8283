/*
 * Declares the five view fields of the item_game_info_recommend layout and offers an inflate
 * helper for that layout. GameCardBindingImpl extends this class and fills the fields from its
 * mapped view array.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalsalor.game_component.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GameInfoRecommendBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView gameNameText;

    @NonNull
    public final TextView gameTagText;

    static {
        DEFAULT_VALUE = 0;
    }

    public GameInfoRecommendBinding(Object _bindingComponent, View _root,
                            AppCompatImageView coverImage,
                            ConstraintLayout cardLayout,
                            TextView discountText,
                            TextView gameNameText,
                            TextView gameTagText) {
        // Zero observable local fields are reserved in the library base.
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.cardLayout = cardLayout;
        this.discountText = discountText;
        this.gameNameText = gameNameText;
        this.gameTagText = gameTagText;
    }

    public static GameInfoRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through the library, which builds the binding registered for it. No
        // binding component is passed, and attachToRoot decides whether the new view is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_info_recommend, root, attachToRoot, null);
    }
}
