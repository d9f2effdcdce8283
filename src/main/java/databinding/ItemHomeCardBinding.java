/*
 * Holds a home card's root with its title text and image, both found by id once in the constructor
 * that inflate calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import android.widget.TextView;
import android.widget.ImageView;

import com.dalsalor.home_component.R;

/**
 * View binding of item_home_card: a home card showing a title and an image.
 */
public final class ItemHomeCardBinding {

    @NonNull
    private final View rootView;

    @NonNull public final TextView tvTitle;
    @NonNull public final ImageView ivCard;

    private ItemHomeCardBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Ids are resolved only within this card's root, so several cards in one list each get
        // their own views.
        tvTitle = rootView.findViewById(R.id.tv_title);
        ivCard = rootView.findViewById(R.id.iv_card);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout params while leaving the attach to the branch
        // below.
        View root = inflater.inflate(R.layout.item_home_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemHomeCardBinding(root);
    }
}
