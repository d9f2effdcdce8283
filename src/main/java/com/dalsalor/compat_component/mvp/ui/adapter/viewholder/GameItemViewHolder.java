/*
 * Caches the subviews of one game list row as final fields, each found by id in the constructor,
 * so binding code can set text, images and the download button without further lookups. The static
 * setTagStyle restyles a tag TextView in one call, switching its background drawable and text
 * color together between two looks.
 */
package com.dalsalor.compat_component.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.common_component.widgets.text_view.GameNameTextView;
import com.dalsalor.compat_component.R;

public final class GameItemViewHolder extends RecyclerView.ViewHolder {

    public final RoundImageView gameIcon;
    public final GameNameTextView gameName;
    public final TextView discountText;
    public final TextView activityTag1;
    public final TextView activityTag2;
    public final DownloadProgressButton downloadButton;
    public final View openServerFirst;
    public final TextView tagText;
    public final TextView openServerTime;
    public final TextView discountLayout;
    public final TextView separator;
    public final TextView shortDesc;
    public final TextView activityTag3;

    public final static int DEFAULT_INDEX = 0;

    /**
     * The Context is used only to read display metrics below; every view lookup goes through the
     * item view alone.
     */
    public GameItemViewHolder(Context context, View view) {
        super(view);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, context.getResources().getDisplayMetrics());

        // findViewById returns null when the layout lacks an id, so any of these fields can be
        // null; its result is cast to the field's type, so each id must name a view of that type
        // or a ClassCastException follows.
        gameIcon = view.findViewById(R.id.iv_newhome_icon);
        gameName = view.findViewById(R.id.tv_game_name);
        discountText = view.findViewById(R.id.tv_discoun);
        activityTag1 = view.findViewById(R.id.tv_tag_left);
        activityTag2 = view.findViewById(R.id.tv_tag_right);
        downloadButton = view.findViewById(R.id.btn_download);
        openServerFirst = view.findViewById(R.id.iv_shoufu);
        tagText = view.findViewById(R.id.tv_tag);
        openServerTime = view.findViewById(R.id.tv_open_server_time);
        discountLayout = view.findViewById(R.id.tv_zhe);
        separator = view.findViewById(R.id.tv_bottom_des);
        ConstraintLayout rootLayout = view.findViewById(R.id.new_home_root);
        shortDesc = view.findViewById(R.id.tv_mid_des);
        activityTag3 = view.findViewById(R.id.tv_tag_right_custom);
    }

    /**
     * 角标样式
     *
     * @param setDiscount true 为橙色样式，false 为灰色样式
     */
    public static void setTagStyle(TextView tagView, boolean setDiscount) {
        // Both branches set background and color together, so a recycled tag switched from one
        // style to the other never keeps the previous style's color.
        if (setDiscount) {
            tagView.setBackgroundResource(R.drawable.bg_round_2_orange2_tag2);
            // Color.parseColor reads these #RRGGBB strings as opaque colors; a malformed string
            // would throw IllegalArgumentException.
            tagView.setTextColor(Color.parseColor("#EE7744"));
        } else {
            tagView.setBackgroundResource(R.drawable.bg_round_2_gray_tag3);
            tagView.setTextColor(Color.parseColor("#8A8A8F"));
        }
    }
}
