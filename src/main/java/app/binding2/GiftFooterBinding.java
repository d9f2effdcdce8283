/*
 * Builds a plain view holder for the gift footer by looking up four required views under a root
 * and failing fast if one is absent. The lookups run in a fixed order and stop at the first miss.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.dalsalor.user_component.R;
import app.util2.CompatUtils;

public final class GiftFooterBinding {

    @NonNull
    public final Group group;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final TextView title;

    public GiftFooterBinding(@NonNull Group group, @NonNull ImageView arrowIcon,
                             @NonNull FrameLayout layout, @NonNull TextView title) {
        this.group = group;
        this.arrowIcon = arrowIcon;
        this.layout = layout;
        this.title = title;
    }

    @NonNull
    public static GiftFooterBinding bind(@NonNull View rootView) {
        // id always holds the ID last looked up, so when a lookup returns null the exception below
        // names that exact view. For example, if the group is found but the arrow is not, the
        // message names iv_gift_footer_arrow.
        int id = R.id.group_game_gift_footer;
        Group group = (Group) CompatUtils.findViewByIdRecursive(id, rootView);
        if (group != null) {
            id = R.id.iv_gift_footer_arrow;
            ImageView arrowIcon = (ImageView) CompatUtils.findViewByIdRecursive(id, rootView);
            if (arrowIcon != null) {
                id = R.id.layout_gift_footer;
                FrameLayout layout = (FrameLayout) CompatUtils.findViewByIdRecursive(id, rootView);
                if (layout != null) {
                    id = R.id.tv_gift_footer_title;
                    TextView title = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
                    if (title != null) {
                        return new GiftFooterBinding(group, arrowIcon, layout, title);
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the int ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
