package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalsalor.game_component.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalsalor.common_component.widgets.text_view.GameDiscountView;
import com.dalsalor.common_component.widgets.text_view.MarqueeTextView;

public abstract class OrderItemBaseBinding extends ViewDataBinding {

    /**
     * The No id.
     */
    public static final int noId = 0;

    /**
     * The Discount view.
     */
    public final GameDiscountView discountView;
    /**
     * The Game name text.
     */
    public final MarqueeTextView gameNameText;
    /**
     * The Order number text.
     */
    public final TextView orderNumberText;
    /**
     * The Status icon.
     */
    public final ImageView statusIcon;

    /**
     * Instantiates a new Order item base binding.
     *
     * @param component   componentParam
     * @param view        viewParam
     * @param statusIcon   the status icon
     * @param discountView   the discount view
     * @param gameNameText   the game name text
     * @param orderNumberText the order number text
     */
    public OrderItemBaseBinding(Object component, View view, ImageView statusIcon, GameDiscountView discountView, MarqueeTextView gameNameText, TextView orderNumberText) {
        super(view, 0, component);
        this.statusIcon = statusIcon;
        this.discountView = discountView;
        this.gameNameText = gameNameText;
        this.orderNumberText = orderNumberText;
    }

    public static OrderItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_hot_recommend, root, attachToRoot, null);
    }
}
