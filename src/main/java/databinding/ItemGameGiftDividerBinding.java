/*
 * Holds only the root of the divider row. inflate builds it with the parent's layout params and
 * attaches it by hand only when attachToParent is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.annotation.NonNull;

import com.dalsalor.gift_component.R;

/**
 * View binding of item_game_gift_divider: the line between two gifts of one type.
 */
public final class ItemGameGiftDividerBinding {

    @NonNull
    private final View rootView;



    private ItemGameGiftDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;

    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameGiftDividerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching, so the addView below is the single attach
        // point.
        View root = inflater.inflate(R.layout.item_game_gift_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemGameGiftDividerBinding(root);
    }
}
