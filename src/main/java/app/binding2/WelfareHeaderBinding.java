/*
 * Checks that seven welfare header views exist under a given root and returns a holder for just
 * the header group and its frame. It throws NullPointerException naming the first id whose lookup
 * returned null. id is reassigned before each lookup inside one labeled block, so the failure path
 * after the block always refers to the view that was missing.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.util2.CompatUtils;

import com.dalsalor.user_component.R;

/**
 * 福利头部视图绑定
 */
public final class WelfareHeaderBinding {

    public final Group headerGroup;

    public final FrameLayout headerLayout;

    public WelfareHeaderBinding(Group headerGroup, FrameLayout headerLayout) {
        this.headerGroup = headerGroup;
        this.headerLayout = headerLayout;
    }

    public static WelfareHeaderBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.divider_welfare;
            // divider_welfare must be a FrameLayout; any other view class fails the cast before
            // the null check runs.
            FrameLayout divider = (FrameLayout) CompatUtils.findViewByIdRecursive(id, rootView);
            if (divider == null) {
                break missingId;
            }

            id = R.id.group_game_welfare_header;
            Group headerGroup = (Group) CompatUtils.findViewByIdRecursive(id, rootView);
            if (headerGroup == null) {
                break missingId;
            }

            id = R.id.iv_welfare_arrow;
            ImageView arrow = (ImageView) CompatUtils.findViewByIdRecursive(id, rootView);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.iv_welfare_header_icon;
            ImageView icon = (ImageView) CompatUtils.findViewByIdRecursive(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.layout_welfare_header;
            FrameLayout headerLayout = (FrameLayout) CompatUtils.findViewByIdRecursive(id, rootView);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.tv_welfare_apply_record;
            TextView applyRecordText = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
            if (applyRecordText == null) {
                break missingId;
            }

            id = R.id.tv_welfare_header_title;
            TextView titleText = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
            if (titleText == null) {
                break missingId;
            }
            // Seven ids are required but only two views are kept; the other five serve purely as
            // presence and type checks.
            return new WelfareHeaderBinding(headerGroup, headerLayout);
        }
        // Runs only after a break. For example, a missing tv_welfare_apply_record leaves id at
        // that value after five successful lookups, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
