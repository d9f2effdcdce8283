/*
 * Checks for and wraps the gift header views under a root view. bind() looks up eight IDs in a
 * fixed order and stops at the first missing one. Only the group, the header layout and the
 * availability text are kept in the returned holder.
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

public final class GiftHeaderBinding {

    @NonNull
    public final Group group;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final TextView availableText;

    public GiftHeaderBinding(@NonNull Group group, @NonNull FrameLayout layout,
                             @NonNull TextView availableText) {
        this.group = group;
        this.layout = layout;
        this.availableText = availableText;
    }

    @NonNull
    public static GiftHeaderBinding bind(@NonNull View rootView) {
        // As in each step below, id is updated before the lookup so the thrown message can name
        // the view that was not found.
        int id = R.id.divider_gift;
        // The divider, the two image views, the apply-record text and the title must all be
        // present for bind to succeed, even though the holder does not keep them.
        FrameLayout divider = (FrameLayout) CompatUtils.findViewByIdRecursive(id, rootView);
        if (divider != null) {
            id = R.id.group_game_gift_header;
            Group group = (Group) CompatUtils.findViewByIdRecursive(id, rootView);
            if (group != null) {
                id = R.id.iv_gift_arrow;
                ImageView giftArrow = (ImageView) CompatUtils.findViewByIdRecursive(id, rootView);
                if (giftArrow != null) {
                    id = R.id.iv_gift_header_icon;
                    ImageView headerIcon = (ImageView) CompatUtils.findViewByIdRecursive(id, rootView);
                    if (headerIcon != null) {
                        id = R.id.layout_gift_header;
                        FrameLayout layout = (FrameLayout) CompatUtils.findViewByIdRecursive(id, rootView);
                        if (layout != null) {
                            id = R.id.tv_gift_apply_record;
                            TextView applyRecord = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
                            if (applyRecord != null) {
                                id = R.id.tv_gift_available;
                                TextView availableText = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
                                if (availableText != null) {
                                    id = R.id.tv_gift_header_title;
                                    TextView title = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
                                    if (title != null) {
                                        // Only reached after all eight lookups return non-null
                                        // views.
                                        return new GiftHeaderBinding(group, layout, availableText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the first four lookups succeed but layout_gift_header is absent, id still holds that
        // ID here, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
