/*
 * Inflates the discount badge layout of a followed game and holds its root together with the
 * GameDiscountView found by the id game_dis. That view is looked up once, at inflation, so callers
 * read the field without searching the tree again.
 */
package userbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalsalor.common_component.widgets.text_view.GameDiscountView;
import com.dalsalor.user_component.R;

/**
 * View binding of layout_my_game_follow_discoiunt, the discount badge at the right of a followed
 * game.
 */
public final class LayoutMyGameFollowDiscoiuntBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final GameDiscountView gameDis;

    private LayoutMyGameFollowDiscoiuntBinding(@NonNull View rootView, @NonNull GameDiscountView gameDis) {
        this.rootView = rootView;
        this.gameDis = gameDis;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyGameFollowDiscoiuntBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_my_game_follow_discoiunt, parent, false);
        // The row is added to the parent only after an unattached inflate, so the root passed on
        // is the badge layout itself. A null parent with attachToParent true fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null for an id the layout lacks, so the @NonNull gameDis field
        // holds only while the layout keeps the id game_dis.
        return new LayoutMyGameFollowDiscoiuntBinding(root, root.findViewById(R.id.game_dis));
    }
}
