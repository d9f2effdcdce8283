/*
 * Holds the remove-game popup views: inflate builds the popup_remove_game layout, and the private
 * constructor looks up the uninstall, divider and delete views under the LinearLayout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalor.user_component.R;

/**
 * View binding of popup_remove_game: a game's long-press menu, uninstall and delete with a divider
 * between them.
 */
public final class PopupRemoveGameBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvUninstall;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvDelete;

    /**
     * Fields take findViewById results directly, searched only under rootView.
     */
    private PopupRemoveGameBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvUninstall = rootView.findViewById(R.id.tv_uninstall);
        this.divider = rootView.findViewById(R.id.divider);
        this.tvDelete = rootView.findViewById(R.id.tv_delete);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupRemoveGameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_remove_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new PopupRemoveGameBinding((LinearLayout) root);
    }
}
