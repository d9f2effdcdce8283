/*
 * Binds one game row in a RecyclerView list. bind first hides the optional views, then runs a
 * per-type step (hot, normal or open-server test) that fills tags, descriptions and text sizes,
 * and shows the open-server time last. The view fields are looked up once in the constructor and
 * reused, because RecyclerView recycles holders, so each bind has to set every view it relies on.
 * bindActivityTags splits activity tags into two kinds, places them in a left and a right label,
 * and shows the short description when neither label gets text. setDiscount is called separately
 * from bind.
 */
package com.dalsalor.buff.mvp.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.buff.app.view.download.DownloadProgressButton;
import com.dalsalor.buff.mvp.model.entity.ClassifyXjhuiListFragmentResult;
import com.dalsalor.buff.mvp.model.entity.ClassifyXjhuiListFragmentResult.DataPageBean.ResultBean;
import com.dalsalor.common.utils.Che;
import com.dalsalor.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewClassVH extends RecyclerView.ViewHolder {
    public Context context;
    public RoundImageView icon;
    public TextView gameName, discount,  tagLeft, tagRight;
    public DownloadProgressButton downloadButton;
    public TextView  topNum;
    public View firstServerBadge;
    public ImageView recommendImage;
    public TextView tag;
    public TextView openServerTime;
    public TextView discountSign, bottomDesc, midDesc;
    public View emptyView;
    public ConstraintLayout rootLayout;
    /**
     * Nine dp, converted to pixels once at construction with the holder's context.
     */
    public int cornerRadiusPx;

    public HomeNewClassVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        cornerRadiusPx = HomeNewClassVH.dpToPx(context, 9);
        icon = (RoundImageView) itemView.findViewById(R.id.iv_newhome_icon);
        gameName = itemView.findViewById(R.id.tv_game_name);
        discount = itemView.findViewById(R.id.tv_discoun);
        tagLeft = itemView.findViewById(R.id.tv_tag_left);
        tagRight = itemView.findViewById(R.id.tv_tag_right);
        downloadButton = itemView.findViewById(R.id.btn_download);
        topNum = itemView.findViewById(R.id.tv_top_num);
        firstServerBadge = itemView.findViewById(R.id.iv_shoufu);
        recommendImage = itemView.findViewById(R.id.iv_recommend);
        tag = itemView.findViewById(R.id.tv_tag);
        openServerTime = itemView.findViewById(R.id.tv_open_server_time);
        discountSign = itemView.findViewById(R.id.tv_zhe);
        bottomDesc = itemView.findViewById(R.id.tv_bottom_des);
        rootLayout = (ConstraintLayout) itemView.findViewById(R.id.new_home_root);
        midDesc = itemView.findViewById(R.id.tv_mid_des);
        emptyView = itemView.findViewById(R.id.view_empty_inflate);
    }

    /**
     * The item view is inflated with attachToRoot false because RecyclerView attaches it itself.
     * The parent is still passed so the layout's params are resolved against it.
     */
    public static HomeNewClassVH create(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_home_new_class, parent, false);
        HomeNewClassVH vh = new HomeNewClassVH(root, context);
        return vh;
    }

    /**
     * Values of 0 and 1 hide both the number and its sign. Any other value is shown times ten:
     * 0.85 becomes 8.5, printed as "8.50" with two decimals, or with one decimal when
     * DiscountUtils.isInteger accepts the value.
     */
    public void setDiscount(float disc) {
        if (disc == 0 || disc == 1 ) {
            discount.setVisibility(View.GONE);
            discountSign.setVisibility(View.GONE);
        } else {
            discount.setVisibility(View.VISIBLE);
            discountSign.setVisibility(View.VISIBLE);
            if (DiscountUtils.isInteger(disc)) discount.setText(String.format("%.1f",  disc*10));
            else discount.setText(String.format("%.2f", disc*10));
        }
    }

    /**
     * The order matters. Every optional view is hidden first so a recycled holder carries nothing
     * over from its previous item. The per-type bind then turns on what it needs, and the
     * open-server time comes last because its spacing depends on whether that bind made tag
     * visible.
     */
    public void bind(ResultBean bean, ClassListType type, boolean isLast, int position) {
        if (bean.getGamename() != null && !TextUtils.isEmpty(bean.getGamename())) {
            gameName.setText(bean.getGamename());
        } else {
            gameName.setText("未知名字");
        }

        /*******************公共部分*****************************/
        if (bean.getOpenServerFirst() != 0) {
            firstServerBadge.setVisibility(View.VISIBLE);
        } else {
            firstServerBadge.setVisibility(View.GONE);
        }
        if (bean.getOpenServerRecommend() != 0) {
            recommendImage.setVisibility(View.VISIBLE);
        } else {
            recommendImage.setVisibility(View.GONE);
        }
        openServerTime.setVisibility(View.GONE);
        tag.setVisibility(View.GONE);
        tagLeft.setVisibility(View.GONE);
        tagRight.setVisibility(View.GONE);
        bottomDesc.setVisibility(View.GONE);
        midDesc.setVisibility(View.GONE);

        // YY and any other type take the default branch, so only the name, the badges and the
        // open-server time are bound for them.
        switch (type) {
            case ClassHot:
                bindHot(bean);
                break;
            case ClassNorm:
                bindNormal(bean);
                break;
            case OpenSer_Test:
                bindOpenServer(bean);
                break;
            default:
                break;
        }
        setSelectedState(isLast);

        // This runs after the type-specific bind. For example, with tag visible and time "10:00",
        // openServerTime shows "   10:00".
        String time = bean.getOpenServerTimeStr();
        if (!TextUtils.isEmpty(time)) {
            openServerTime.setVisibility(View.VISIBLE);
            if (tag.getVisibility() == View.VISIBLE) {
                // 与标签同时显示时用空格隔开
                openServerTime.setText("   "+time);
            } else {
                openServerTime.setText(time);
            }
        }
    }

    public void setSelectedState(boolean selected) {
    }

    /**
     * Hot rows use 10sp for the small texts and 14sp for the name. When Che.ck(tags, 0).OK()
     * passes, the first entry of getTagList goes into tag. Activity tags are laid out as an
     * activity game, which keeps midDesc hidden.
     */
    void bindHot(ResultBean bean) {
        tag.setTextSize(10f);
        bottomDesc.setTextSize(10f);
        openServerTime.setTextSize(10f);
        midDesc.setTextSize(10f);
        gameName.setTextSize(14f);
        List<String> tags = bean.getTagList();
        if(Che.ck(tags, 0).OK()) {
            tag.setText(tags.get(0));
            tag.setVisibility(View.VISIBLE);
        }
        bindActivityTags(bean, true);
    }

    /**
     * Normal rows put the short description in midDesc only when there is no open-server time.
     * Passing false to bindActivityTags hides bottomDesc, so the description can appear only in
     * the middle line.
     */
    void bindNormal(ResultBean bean) {
        gameName.setTextSize(14f);
        tag.setTextSize(10f);
        openServerTime.setTextSize(10f);
        if (TextUtils.isEmpty(bean.getOpenServerTimeStr())) {
            midDesc.setVisibility(View.VISIBLE);
            midDesc.setText(bean.getShortdesc());
        }

        bindActivityTags(bean, false);
    }



    /**
     * Open-server rows indent the name by 10dp, show the first tag the same way hot rows do, and
     * shrink the download button to 50 by 25 dp. bindActivityTags(bean, true) hides midDesc
     * afterwards, so the short description ends up only in bottomDesc.
     */
    void bindOpenServer(ResultBean bean) {
        setNameMargin();

        if (TextUtils.isEmpty(bean.getOpenServerTimeStr())) {
            midDesc.setVisibility(View.VISIBLE);
            midDesc.setText(bean.getShortdesc());
        }
        List<String> tags = bean.getTagList();
        if(Che.ck(tags, 0).OK()) {
            tag.setText(tags.get(0));
            tag.setVisibility(View.VISIBLE);
        }
        bindActivityTags(bean, true);

        // The margin and the button size are written into the views' layout params, and nothing
        // else in this class resets them. They stay on the view if the holder is later bound with
        // another type.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) downloadButton.getLayoutParams();
        params.width = dpToPx(context, 50);
        params.height = dpToPx(context, 25);
        downloadButton.setLayoutParams(params);
    }

    /**
     * TypedValue scales by the display density and the cast truncates: 9dp at density 2.75 is
     * 24.75 and becomes 24.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void setNameMargin() {
        // The cast requires gameName's parent to be a ConstraintLayout. setLayoutParams is called
        // again so the new start margin triggers a layout pass.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) gameName.getLayoutParams();
        params.setMarginStart(dpToPx(context, 10));
        gameName.setLayoutParams(params);
    }

    public void onViewRecycled() {
    }

    /**
     * Chooses which per-type bind runs inside bind; YY has no case there.
     */
    public enum ClassListType {
        ClassHot,//热游推荐
        ClassNorm, // 普通游戏
        OpenSer_Test, // 开服测试
        YY
    }

    /**
     * Applies one of two pairs, orange or gray. The background and the text color are set together
     * so a recycled label never mixes them.
     */
    void setTagStyle(TextView tv, boolean isOrange) {
        if (isOrange) {
            tv.setBackgroundResource(R.drawable.bg_round_2_orange2_tag2);
            tv.setTextColor(Color.parseColor("#EE7744"));
        } else {
            tv.setBackgroundResource(R.drawable.bg_round_2_gray_tag2);
            tv.setTextColor(Color.parseColor("#8A8A8F"));
        }
    }

    /**
     * Type-1 names fill tag1, then tag2, then tag4. Type-2 names fill tag3, then tag4 if it is
     * still empty, so tag4 holds either the third type-1 name or the second type-2 name. tagLeft
     * shows tag1 in orange; tagRight shows tag2 in orange, or else tag3 in gray. With no type-1
     * tags and type-2 tags A and B, the swap below puts A on the left and B on the right, both
     * gray. A null list leaves every tag view as bind reset it.
     */
    void bindActivityTags(ResultBean bean, boolean isActivityGame) {
        String tag1 = "", tag2 = "", tag3 = "", tag4 = "";
        List<String> tags1 = new ArrayList<>(), tags2 = new ArrayList<>();

        List<ClassifyXjhuiListFragmentResult.DataPageBean.ResultBean.ACTag> tags = bean.getActivityTagList();
        if(tags != null) {
            for(ClassifyXjhuiListFragmentResult.DataPageBean.ResultBean.ACTag tag : tags) {
                if(tag.getActivityTagType() == 1) {
                    tags1.add(tag.getActivityTagName());
                    if(TextUtils.isEmpty(tag1)) tag1 = tag.getActivityTagName();
                    else if(TextUtils.isEmpty(tag2)) tag2 = tag.getActivityTagName();
                    else if(TextUtils.isEmpty(tag4)) tag4 = tag.getActivityTagName();
                }
            }
            for(ClassifyXjhuiListFragmentResult.DataPageBean.ResultBean.ACTag tag : tags) {
                if(tag.getActivityTagType() == 2) {
                    tags2.add(tag.getActivityTagName());
                    if(TextUtils.isEmpty(tag3)) tag3 = tag.getActivityTagName();
                    else if(TextUtils.isEmpty(tag4)) tag4 = tag.getActivityTagName();
                }
            }

            // Both styles are reset on every call, because a recycled holder may still have the
            // gray left style from the swap case.
            setTagStyle(tagLeft, true);
            setTagStyle(tagRight, false);
            /**
             * tagLeft -> tag1
             * tagRight -> tag2
             */
            if(TextUtils.isEmpty(tag1) && !TextUtils.isEmpty(tag4)) {
                // tag1 为空而 tag4 有值时，tag3 移到 1，tag4 移到 3
                setTagStyle(tagLeft, false);
                // tag1 can be empty while tag4 is set only when there are no type-1 names, so tag3
                // and tag4 are then the first two type-2 names.
                tag1 = tag3;
                tag3 = tag4;
            }
            if (!TextUtils.isEmpty(tag1)) {
                tagLeft.setVisibility(View.VISIBLE);
                tagLeft.setText(tag1);
            } else {
                tagLeft.setVisibility(View.GONE);
                bottomDesc.setVisibility(View.GONE);
            }

            // A second type-1 name takes the right label ahead of any type-2 name. Type-1 X and Y
            // with type-2 Z shows X and Y in orange and drops Z.
            if(!TextUtils.isEmpty(tag2)) {
                setTagStyle(tagRight, true);
                tagRight.setVisibility(View.VISIBLE);
                tagRight.setText(tag2);
            } else if (!TextUtils.isEmpty(tag3)) {
                tagRight.setVisibility(View.VISIBLE);
                tagRight.setText(tag3);
            } else {
                tagRight.setVisibility(View.GONE);
                bottomDesc.setVisibility(View.GONE);
            }

            // tag2 can only be set when tag1 is, so checking tag1 and tag3 covers every case where
            // both labels end up hidden.
            if(TextUtils.isEmpty(tag1) && TextUtils.isEmpty(tag3)) {
                tagLeft.setVisibility(View.GONE);
                tagRight.setVisibility(View.GONE);
                bottomDesc.setVisibility(View.VISIBLE);
                bottomDesc.setText(bean.getShortdesc());
            }
        }

        // Activity games keep the short description only in bottomDesc, and all other rows only in
        // midDesc.
        if(isActivityGame) midDesc.setVisibility(View.GONE);
        else bottomDesc.setVisibility(View.GONE);
    }
}
