/*
 * Finds the four views of a welfare footer under a given root and returns them as a holder, or
 * throws NullPointerException naming the first missing id. The lookups run in a fixed order inside
 * one labeled block. id is updated before each lookup, so the failure path after the block knows
 * which view was missing.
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
 * 福利页脚视图绑定
 */
public final class WelfareFooterBinding {

    public final Group footerGroup;

    public final ImageView arrowImage;

    public final FrameLayout footerLayout;

    public final TextView titleText;

    public WelfareFooterBinding(Group footerGroup, ImageView arrowImage, FrameLayout footerLayout, TextView titleText) {
        this.footerGroup = footerGroup;
        this.arrowImage = arrowImage;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    public static WelfareFooterBinding bind(View rootView) {
        int id;
        // The end of this block is reached only through break; the success path returns from
        // inside it.
        missingId:
        {
            id = R.id.group_game_welfare_footer;
            Group footerGroup = (Group) CompatUtils.findViewByIdRecursive(id, rootView);
            if (footerGroup == null) {
                break missingId;
            }

            id = R.id.iv_welfare_footer_arrow;
            ImageView arrowImage = (ImageView) CompatUtils.findViewByIdRecursive(id, rootView);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.layout_welfare_footer;
            FrameLayout footerLayout = (FrameLayout) CompatUtils.findViewByIdRecursive(id, rootView);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.tv_welfare_footer_title;
            TextView titleText = (TextView) CompatUtils.findViewByIdRecursive(id, rootView);
            if (titleText == null) {
                break missingId;
            }
            // Every view looked up here is kept in the holder.
            return new WelfareFooterBinding(footerGroup, arrowImage, footerLayout, titleText);
        }
        // Example: if layout_welfare_footer is missing after the group and arrow were found, id is
        // R.id.layout_welfare_footer, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
