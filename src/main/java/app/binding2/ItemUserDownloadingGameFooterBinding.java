package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalsalor.user_component.R;

/**
 * View binding of item_user_downloading_game_footer, the end row of the downloading list.
 */
public final class ItemUserDownloadingGameFooterBinding {

    @NonNull
    private final View rootView;

    private ItemUserDownloadingGameFooterBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserDownloadingGameFooterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_downloading_game_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemUserDownloadingGameFooterBinding(root);
    }
}
