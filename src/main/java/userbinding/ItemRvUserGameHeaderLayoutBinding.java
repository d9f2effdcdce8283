/*
 * Inflates the header row layout and holds only its root view, because no child view of the row is
 * looked up.
 */
package userbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalsalor.user_component.R;

/**
 * View binding of item_rv_user_game_header_layout, the header row of the "my games" lists.
 */
public final class ItemRvUserGameHeaderLayoutBinding {

    @NonNull
    private final View rootView;

    private ItemRvUserGameHeaderLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvUserGameHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so getRoot returns the row
        // itself and not the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_rv_user_game_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemRvUserGameHeaderLayoutBinding(root);
    }
}
