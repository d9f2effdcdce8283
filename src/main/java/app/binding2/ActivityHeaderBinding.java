/*
 * Binds the views of an activity header in an inflated layout. The static bind method looks up
 * seven required ids under the given root. It either returns a holder for the icon and its frame,
 * or throws an error that names the first id it could not find. The shared id variable always
 * holds the id of the most recent lookup, which is what lets the failure path name that view.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import app.util2.CompatUtils;

import com.dalsalor.user_component.R;

public final class ActivityHeaderBinding {

    public final AppCompatImageView activityIcon;

    public final FrameLayout activityLayout;

    public ActivityHeaderBinding(AppCompatImageView activityIcon, FrameLayout activityLayout) {
        this.activityIcon = activityIcon;
        this.activityLayout = activityLayout;
    }

    public static ActivityHeaderBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view it was
        // looking for. Success returns from inside the block, so the code after it runs only on
        // failure.
        missingId:
        {
            id = R.id.group_activity;
            Group group = (Group) CompatUtils.findViewByIdRecursive(id, rootView);
            if (group == null) {
                break missingId;
            }

            id = R.id.iv_activity;
            // The cast checks type as well as presence: a view with this id but a different class
            // fails with ClassCastException instead of the missing-view error.
            AppCompatImageView activityIcon = (AppCompatImageView) CompatUtils.findViewByIdRecursive(id, rootView);
            if (activityIcon == null) {
                break missingId;
            }

            id = R.id.iv_activity_arrow;
            ImageView activityArrow = (ImageView) CompatUtils.findViewByIdRecursive(id, rootView);
            if (activityArrow == null) {
                break missingId;
            }

            id = R.id.layout_activity;
            FrameLayout activityLayout = (FrameLayout) CompatUtils.findViewByIdRecursive(id, rootView);
            if (activityLayout == null) {
                break missingId;
            }

            id = R.id.layout_arrow;
            FrameLayout arrowLayout = (FrameLayout) CompatUtils.findViewByIdRecursive(id, rootView);
            if (arrowLayout == null) {
                break missingId;
            }

            id = R.id.tv_activity;
            TextView textView = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_activity_arrow;
            TextView arrowText = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
            if (arrowText == null) {
                break missingId;
            }
            // Only the icon and the frame are kept. The other five lookups act purely as presence
            // and type checks, so a layout lacking any of them still fails.
            return new ActivityHeaderBinding(activityIcon, activityLayout);
        }
        // Example: if iv_activity is absent, id equals R.id.iv_activity at the break, and its full
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
