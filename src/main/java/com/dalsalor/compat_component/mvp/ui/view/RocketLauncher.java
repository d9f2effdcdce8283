/*
 * Builds a tip banner from an inflated layout and sizes its two nested parts in code. The outer
 * part is set to fill its parent's width and wrap its content's height. The inner part is sized
 * from the screen rather than the parent, so its width follows the display.
 */
package com.dalsalor.compat_component.mvp.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.DensityUtils;

public class RocketLauncher extends LinearLayout {

    public RocketLauncher(final Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's views here, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.float_tip_hide_layout, this);
        RelativeLayout outhide = (RelativeLayout) findViewById(R.id.rl_out_hide_tip);
        // Only the outer part's width and height are set here; how it sits in its parent is left
        // to the layout.
        outhide.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout rl_External_circle = (RelativeLayout) findViewById(R.id.rl_in_hide_tip);
        // The inner tip's width is the display width in pixels, and its height
        // is 90 dp. It is centred horizontally inside the outer tip.
        RelativeLayout.LayoutParams marginParams1 = new RelativeLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels,
                DensityUtils.dp2px(context, 90));
        marginParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl_External_circle.setLayoutParams(marginParams1);
        int outwidth=rl_External_circle.getLayoutParams().width;
        int outhight=rl_External_circle.getLayoutParams().height;

    }
}
