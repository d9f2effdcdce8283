/*
 * Inflates the downloading-list header row and keeps its root and action text view, so callers
 * reach the view without looking it up again; inflate is the only way to build one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalor.user_component.R;

/**
 * View binding of item_user_downloading_game_header: the title row of the downloading list with
 * its action text.
 */
public final class ItemUserDownloadingGameHeaderBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvAction;

    private ItemUserDownloadingGameHeaderBinding(@NonNull View rootView, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.tvAction = tvAction;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserDownloadingGameHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated row itself rather than parent,
        // so the binding wraps the row, and parent still supplies its layout params.
        View root = inflater.inflate(R.layout.item_user_downloading_game_header, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemUserDownloadingGameHeaderBinding(root, root.findViewById(R.id.tv_action));
    }
}
