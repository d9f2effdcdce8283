/*
 * Holds the footer row's root and its tvMore text, which is found once by id when inflate builds
 * the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import android.widget.TextView;

import com.dalsalor.home_component.R;

/**
 * View binding of item_home_game_footer: the "load more" row under a home tab's cards.
 */
public final class ItemHomeGameFooterBinding {

    @NonNull
    private final View rootView;

    @NonNull public final TextView tvMore;

    private ItemHomeGameFooterBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Looked up in this footer's root only; a layout without tv_more leaves tvMore null, since
        // nothing checks it.
        tvMore = rootView.findViewById(R.id.tv_more);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeGameFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but left unattached; the branch below attaches only on
        // request.
        View root = inflater.inflate(R.layout.item_home_game_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemHomeGameFooterBinding(root);
    }
}
