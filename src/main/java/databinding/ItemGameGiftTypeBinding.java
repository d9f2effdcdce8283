package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalor.gift_component.R;

/**
 * View binding of item_game_gift_type: one gift type tab.
 */
public final class ItemGameGiftTypeBinding {

    @NonNull
    private final View rootView;

    @NonNull public final TextView tvType;

    private ItemGameGiftTypeBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvType = rootView.findViewById(R.id.tv_type);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameGiftTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game_gift_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemGameGiftTypeBinding(root);
    }
}
