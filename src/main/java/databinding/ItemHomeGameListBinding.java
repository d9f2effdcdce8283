/*
 * Holds a home card's root with its title and the nested RecyclerView of games, each found by id
 * once when inflate builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.home_component.R;

/**
 * View binding of item_home_game_list: a home card's title and its row of games.
 */
public final class ItemHomeGameListBinding {

    @NonNull
    private final View rootView;

    @NonNull public final TextView tvTitle;
    @NonNull public final RecyclerView rvGame;

    private ItemHomeGameListBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        // rvGame is a list nested in this card; nothing here sets its adapter or layout manager,
        // so the code using the binding must.
        rvGame = rootView.findViewById(R.id.rv_game);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeGameListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent's layout params apply; attaching happens only in the branch below.
        View root = inflater.inflate(R.layout.item_home_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemHomeGameListBinding(root);
    }
}
