/*
 * Wraps one tag row's three child views, looked up once in the constructor from the FrameLayout
 * root that inflate produces. With no bind method, inflate is the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalsalor.home_component.R;

/**
 * View binding of item_classify_game_tag_tabs: one tag in the classify page's tag column, its
 * label, the selected indicator and the row background.
 */
public final class ItemClassifyGameTagTabsBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View localTagLine;
    @NonNull
    public final View viewIndicator;
    @NonNull
    public final TextView localTagLabelTv;

    private ItemClassifyGameTagTabsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Lookups are not checked, so a layout without one of these ids leaves that field null.
        this.localTagLine = rootView.findViewById(R.id.local_tag_line);
        this.viewIndicator = rootView.findViewById(R.id.view_indicator);
        this.localTagLabelTv = rootView.findViewById(R.id.local_tag_label_tv);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassifyGameTagTabsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_classify_game_tag_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast assumes the layout's root is a FrameLayout, matching the type getRoot returns.
        return new ItemClassifyGameTagTabsBinding((FrameLayout) root);
    }
}
