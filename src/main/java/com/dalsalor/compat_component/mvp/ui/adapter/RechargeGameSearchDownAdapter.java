/*
 * Shows a list of games from a GetLateDownResult, one row each, with the game icon, name, VIP
 * entry, discount text and platform icon and name. setLateDownResult stores the result and asks
 * for a full rebind. getItemCount and onBindViewHolder both read the same data list, and a row's
 * position is its list index. Tapping a row sends a GrowingIO tracking event and then calls the
 * ItemActionListener. Tapping the VIP area calls the ActivityCallback declared in
 * RechargeGameSearchAdapter, so one screen can serve both adapters.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.DiscountUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.compat_component.app.utils.ItemActionListener;
import tracking.TrackingHelper;
import com.dalsalor.compat_component.mvp.model.entity.GetLateDownResult;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeGameSearchActivity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no footer and only one view type, so the row count equals the list size.
 */
public class RechargeGameSearchDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setLateDownResult is called, and getItemCount counts a null result as zero
     * rows, so nothing is bound before data arrives.
     */
    public GetLateDownResult downResult;
    ItemActionListener clickListener;
    Context context;
    RechargeGameSearchAdapter.ActivityCallback vipListener;
    /**
     * Built once in the constructor and reused for both the game icon and the platform icon in
     * every row.
     */
    RequestOptions options;
    public RechargeGameSearchDownAdapter(Context context, ItemActionListener clickListener,RechargeGameSearchAdapter.ActivityCallback vipListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.vipListener = vipListener;
        options = new RequestOptions();
        // No disk cache strategy is set, so Glide's default applies here, unlike in the search
        // adapter.
        options.transform(new RoundedCorners(ScreenTools.dip2px(context, 8)))
                .placeholder(R.drawable.ic_game_loading).error(R.drawable.classify_list_default);
    }

    /**
     * Swaps the whole reference and rebinds all rows. Passing null, or a result whose list is
     * null, empties the list.
     */
    public void setLateDownResult(GetLateDownResult downResult) {
        this.downResult = downResult;
        notifyDataSetChanged();
    }

    /**
     * Only type 1 is inflated, from the downed-item layout, into a single holder class.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_search_downed, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }
        // getItemViewType always returns 1, so this null return is never reached by the adapter.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // With no footer, positions run from 0 to size-1, so the position indexes the data
            // list directly.
            GetLateDownResult.DataListBean bean = downResult.getDataList().get(position);
            // Glide ties the request to the context and to the target view, so a recycled holder's
            // new load replaces the old one.
            Glide.with(context).load(bean.getGameicon()).apply(options).into(((ItemViewHolder) holder).ivImg);
            ((ItemViewHolder) holder).tvName.setText(bean.getGamename());
            // Any value other than 1 hides the VIP views and uses orange text.
            if(bean.getIsVipDis()==1){
                ((ItemViewHolder) holder).iv_vip.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).ll_vip.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).ll_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to GrowingIO before the VIP callback runs.
                        VdsAgent.onClick(this, v);
                        vipListener.showVipTipPopup();
                    }
                });

                ((ItemViewHolder) holder).tvRebate.setTextColor(0xffd4b347);
            }else {
                ((ItemViewHolder) holder).iv_vip.setVisibility(View.GONE);
                ((ItemViewHolder) holder).ll_vip.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tvRebate.setTextColor(0xffff5f1c);
            }
            // The color is already set above, and only visibility and text depend on the discount.
            // 0.85 is shown as 8.5 or 8.50 followed by 折.
            if (bean.getDiscount() != 0.0f && bean.getDiscount() != 1.0f) {
                ((ItemViewHolder) holder).tvRebate.setVisibility(View.VISIBLE);
                // String.format without a Locale uses the device's default locale, so the decimal
                // separator follows the phone's settings.
                if (DiscountUtils.isWholeDiscount(bean.getDiscount())) {
                    ((ItemViewHolder) holder).tvRebate.setText(String.format("%.1f", bean.getDiscount() * 10) + "折");
                } else {
                    ((ItemViewHolder) holder).tvRebate.setText(String.format("%.2f", bean.getDiscount() * 10) + "折");
                }
            } else {
                ((ItemViewHolder) holder).tvRebate.setVisibility(View.INVISIBLE);
            }

            // The platform icon uses the same options, so the transform and placeholder apply to
            // it as well. An empty URL shows the loading drawable instead.
            if (!StringUtil.isEmpty(bean.getPlatformicon())){
                // Because the options carry an error drawable, a failed platform icon load shows
                // the default classify image, not the loading one.
                Glide.with(context).load(bean.getPlatformicon()).apply(options).into(((ItemViewHolder) holder).iv_recharge_platform_icon);
            }else {
                ((ItemViewHolder) holder).iv_recharge_platform_icon.setImageResource(R.drawable.ic_game_loading);
            }
            // A null or empty platform name shows the fallback text.
            if (bean.getPlatformname()==null || TextUtils.isEmpty(bean.getPlatformname()))
                ((ItemViewHolder) holder).tv_recharge_platform_name.setText("未知名字");
            else
                ((ItemViewHolder) holder).tv_recharge_platform_name.setText(bean.getPlatformname());


            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The GrowingIO singleton sends the event built below.
                    AbstractGrowingIO growingIO = AbstractGrowingIO.getInstance();
                    JSONObject clicksVariables = new JSONObject();
                    // Only JSONException is caught. The item callback below still runs when adding
                    // tracking params fails.
                    try {
                        // Common properties go into the same JSON object first, then the game
                        // fields are added beside them.
                        TrackingHelper.addCommonProperties(context,clicksVariables);
                        // Keys are sent exactly as written, so changing their spelling changes
                        // what the analytics side receives.
                        clicksVariables.put("Buff_classified_id",bean.getClassifygameId());//游戏ID
                        clicksVariables.put("Buff_classifed_name",bean.getGamename());//游戏名字
                        // Reads searchKeyword by casting the context, so this handler expects the
                        // adapter to have been built with a RechargeGameSearchActivity.
                        clicksVariables.put("Buff_recharge_search_word",
                                ((RechargeGameSearchActivity)context).searchKeyword);//游戏搜索词
                        growingIO.track("recharge_select_page_gameList_contentType_clicks",clicksVariables);
                        LogUtils.d("GrowIO","充值选择游戏页-游戏列表-有内容样式-点击数");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The callback gets the row view with its id overwritten to
                    // R.id.iv_recharge_platform_icon, which persists on the recycled view.
                    v.setId(R.id.iv_recharge_platform_icon);
                    // position is the value captured when the row was bound, not the holder's
                    // current adapter position.
                    clickListener.onItemAction(position, v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null result or null list shows nothing.
        if (downResult == null  ||  downResult.getDataList() == null ) {
            // Returning 0 here means onBindViewHolder never reads a missing list.
            return 0;
        }
        // An empty list gives zero rows, because no footer row is added.
        return downResult.getDataList().size();
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets values.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
                ImageView ivImg;
                TextView tvName;
                ImageView iv_recharge_platform_icon;
                TextView tv_recharge_platform_name;
                TextView tvRebate;
                LinearLayout ll_vip;
                ImageView iv_vip;

        ItemViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
            tvName = view.findViewById(R.id.tv_name);
            iv_recharge_platform_icon = view.findViewById(R.id.iv_recharge_platform_icon);
            tv_recharge_platform_name = view.findViewById(R.id.tv_recharge_platform_name);
            tvRebate = view.findViewById(R.id.tv_rebate);
            ll_vip = view.findViewById(R.id.ll_vip);
            iv_vip = view.findViewById(R.id.iv_vip);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The only type, so onCreateViewHolder always takes its type-1 branch.
        return 1;
    }
}
