/*
 * Holds one game entry of a home card: the icon, the name and the download frame, each found by id
 * once in the constructor that inflate calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.FrameLayout;

import com.dalsalor.home_component.R;

/**
 * View binding of item_home_discount_game: one game of a home game card, with the frame its download button goes in.
 */
public final class ItemHomeDiscountGameBinding {

    @NonNull
    private final View rootView;

    @NonNull public final ImageView ivGameIcon;
    @NonNull public final TextView tvGameName;
    @NonNull public final FrameLayout flDownload;

    private ItemHomeDiscountGameBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivGameIcon = rootView.findViewById(R.id.iv_game_icon);
        tvGameName = rootView.findViewById(R.id.tv_game_name);
        // flDownload is a plain container; this class puts nothing into it, so its content is
        // added by the code using the binding.
        flDownload = rootView.findViewById(R.id.fl_download);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDiscountGameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the view comes back unattached, as RecyclerView item views
        // must be.
        View root = inflater.inflate(R.layout.item_home_discount_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemHomeDiscountGameBinding(root);
    }
}
