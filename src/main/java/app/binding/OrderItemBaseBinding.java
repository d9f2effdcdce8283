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
     * @param imageView   the image view
     * @param textView1   the text view 1
     * @param textView2   the text view 2
     * @param marqueeTextView the marquee text view
     */
    public OrderItemBaseBinding(Object component, View view, ImageView imageView, GameDiscountView textView1, MarqueeTextView textView2, TextView marqueeTextView) {
        // Parameter names do not match types. textView1 is the GameDiscountView stored in
        // discountView, textView2 is the MarqueeTextView in gameNameText, and marqueeTextView is
        // the plain TextView in orderNumberText. Go by position and type.
        super(view, 0, component);
        this.statusIcon = imageView;
        this.discountView = textView1;
        this.gameNameText = textView2;
        this.orderNumberText = marqueeTextView;
    }

    public static OrderItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_hot_recommend, root, attachToRoot, null);
    }
}
