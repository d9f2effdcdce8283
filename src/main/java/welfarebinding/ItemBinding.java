/*
 * View binding for one welfare row of an installed game. It inflates item_installed_game_welfare
 * and finds the row's five text views by id once, in the private constructor, so that holders read
 * the fields without repeated lookups. inflate adds the row to the parent itself when asked.
 */
package welfarebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalor.user_component.R;

/**
 * View binding of item_installed_game_welfare: one welfare row of an installed game (title,
 * description, applied/auto-send tips and the detail action).
 */
public final class ItemBinding {

    @NonNull
    private final View rootView;

    @NonNull public final TextView tvWelfareTitle;
    @NonNull public final TextView tvWelfareDescribe;
    @NonNull public final TextView tvAppliedTips;
    @NonNull public final TextView tvWelfareTips;
    @NonNull public final TextView tvAction;

    private ItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id missing from the layout, so these @NonNull fields hold
        // only while the layout defines all five ids.
        tvWelfareTitle = rootView.findViewById(R.id.tv_welfare_title);
        tvWelfareDescribe = rootView.findViewById(R.id.tv_welfare_describe);
        tvAppliedTips = rootView.findViewById(R.id.tv_applied_tips);
        tvWelfareTips = rootView.findViewById(R.id.tv_welfare_tips);
        tvAction = rootView.findViewById(R.id.tv_action);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and added afterwards, so getRoot is the row itself. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_installed_game_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBinding(root);
    }
}
