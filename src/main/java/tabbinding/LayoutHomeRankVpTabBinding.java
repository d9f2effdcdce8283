/*
 * Looks up a rank tab's background and label once, when bind is called, and hands them out as
 * fields together with the root view.
 */
package tabbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalor.common_component.widgets.QuadrilateralLayout;
import com.dalsalor.home_component.R;

/**
 * View binding of layout_home_rank_vp_tab: a rank tab's shaped background and its name.
 */
public final class LayoutHomeRankVpTabBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final QuadrilateralLayout tabBackground;
    @NonNull
    public final TextView tabText;

    private LayoutHomeRankVpTabBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Both ids are searched under the view given to bind, so that view must be the inflated
        // tab layout or contain these views.
        this.tabBackground = rootView.findViewById(R.id.tab_background);
        this.tabText = rootView.findViewById(R.id.tab_text);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeRankVpTabBinding bind(@NonNull View view) {
        return new LayoutHomeRankVpTabBinding(view);
    }
}
