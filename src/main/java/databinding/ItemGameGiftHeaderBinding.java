/*
 * Holds the header row's root and its title TextView, which is looked up once when inflate builds
 * the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalor.gift_component.R;

/**
 * View binding of item_game_gift_header: the title row of a gift type.
 */
public final class ItemGameGiftHeaderBinding {

    @NonNull
    private final View rootView;

    @NonNull public final TextView tvTitle;

    private ItemGameGiftHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Not checked, so a layout without tv_title leaves tvTitle null.
        tvTitle = rootView.findViewById(R.id.tv_title);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameGiftHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; attaching is left to the branch below.
        View root = inflater.inflate(R.layout.item_game_gift_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemGameGiftHeaderBinding(root);
    }
}
