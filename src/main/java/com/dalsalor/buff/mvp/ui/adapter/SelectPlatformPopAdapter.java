/*
 * Fills a RecyclerView list of recharge platforms from a RechargePlatformListResult, one
 * item_pop_select_platform row per entry. onCreateViewHolder and onBindViewHolder hand off to
 * inflateViewHolder and bindItem. bindItem loads the platform icon through Glide with one
 * RequestOptions shared by every row, then picks which discount labels show from the entry's
 * flags. A row tap passes the entry to the PlatformSelectListener, and a tap on the VIP rebate
 * strip calls the VipClickListener.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.DiscountUtils;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.buff.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.buff.mvp.ui.adapter.RechargeGameSearchAdapter.VipClickListener;
import com.dalsalor.buff.mvp.ui.view.PlatformPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SelectPlatformPopAdapter extends RecyclerView.Adapter {
    /**
     * Built once in the constructor and applied to every icon load: the ImageTransform, a loading
     * placeholder, and a fallback drawable when the load fails.
     */
    RequestOptions requestOptions;
    Context context;
    private RechargePlatformListResult platformList;
    PlatformPopup.PlatformSelectListener platformListener;
    VipClickListener vipRebateListener;

    public SelectPlatformPopAdapter(Context context, RechargePlatformListResult platformList, PlatformPopup.PlatformSelectListener platformListener, VipClickListener vipRebateListener) {
        this.context = context;
        this.platformList = platformList;
        this.platformListener = platformListener;
        this.requestOptions = new RequestOptions();
        this.vipRebateListener = vipRebateListener;
        requestOptions.transform(new ImageTransform(context))
                .placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View arg = LayoutInflater.from(context).inflate(R.layout.item_pop_select_platform, viewGroup, false);
        return new ViewHolder(arg);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder,i);
    }

    public void bindItem(@NonNull ViewHolder viewHolder, int position) {
        // The position indexes straight into getDataList(), the same list whose size getItemCount
        // reports.
        final RechargePlatformListResult.DataListBean data_item = platformList.getDataList().get(position);
        Glide.with(context)
                .load(data_item.getPlatformicon())
                .apply(requestOptions)
                .into(viewHolder.ivImg);
        viewHolder.tvName.setText(data_item.getPlatformname());
        // Only a Platformpush of exactly 2 shows the tv_recommend label; any other value hides it
        // with GONE, so it takes no space.
        if (data_item.getPlatformpush() == 2) {
            viewHolder.tv_recommend.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_recommend.setVisibility(View.GONE);
        }
        // The discount is stored as a fraction and shown times ten. For example, 0.8 prints as
        // "8.0" under %.1f or "8.00" under %.2f, and DiscountUtils.isOneDecimal picks the format.
        if (data_item.getFristDiscount() != 0) {
            viewHolder.llFirst.setVisibility(View.VISIBLE);
            if (DiscountUtils.isOneDecimal(data_item.getFristDiscount())) {
                viewHolder.tvFirst.setText("" + String.format("%.1f", data_item.getFristDiscount() * 10));
            } else {
                viewHolder.tvFirst.setText("" + String.format("%.2f", data_item.getFristDiscount() * 10));
            }

        }else {
            // A first discount of zero hides the strip with INVISIBLE, which, unlike GONE, keeps
            // its space in the row.
            viewHolder.llFirst.setVisibility(View.INVISIBLE);
        }
        // When IsVipDis is 1, one combined label replaces the separate ones, always with one
        // decimal. First 0.8 and refill 0.9 give "首充8.0折,续充9.0折". tvFirst is hidden here even
        // though it was filled above.
        if (data_item.getIsVipDis() == 1) {
            viewHolder.ll_vip_rebate.setVisibility(View.VISIBLE);
            viewHolder.tv_vip.setText("首充" + String.format("%.1f", data_item.getFristDiscount() * 10) + "折," +
                    "续充" + String.format("%.1f", data_item.getRefillDiscount() * 10) + "折");
            viewHolder.tvRefill.setVisibility(View.GONE);
            viewHolder.tvFirst.setVisibility(View.GONE);
            viewHolder.tv.setVisibility(View.GONE);
            viewHolder.tv1.setVisibility(View.GONE);
            // The listener is set again on every bind, replacing the one left by the entry this
            // recycled holder showed before. Android hands a tap on this strip to the strip's
            // listener, not to the row's.
            viewHolder.ll_vip_rebate.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    vipRebateListener.onVipClick();
                }
            });
        } else {
            // Holders are recycled, so each branch sets the visibility of every label it uses.
            // Otherwise a row last bound to a VIP entry would keep the labels that branch hid.
            viewHolder.ll_vip_rebate.setVisibility(View.GONE);
            // A refill discount of exactly 0 or exactly 1 leaves the label invisible; any other
            // value is shown times ten, as with the first discount.
            if (data_item.getRefillDiscount() != 0 && data_item.getRefillDiscount() != 1) {
                viewHolder.tvRefill.setVisibility(View.VISIBLE);
                if (DiscountUtils.isOneDecimal(data_item.getRefillDiscount())) {
                    viewHolder.tvRefill.setText("续充" + String.format("%.1f", data_item.getRefillDiscount() * 10) + "折");
                } else {
                    viewHolder.tvRefill.setText("续充" + String.format("%.2f", data_item.getRefillDiscount() * 10) + "折");
                }

            }else {
                viewHolder.tvRefill.setVisibility(View.INVISIBLE);
            }
            // When IsLad is 1, tv1 shows LadText followed by the refill discount times ten, for
            // example LadText then "9.0折" for 0.9. tvFirst and tv are hidden, and tvRefill is made
            // invisible even if the step above showed it.
            if (data_item.getIsLad() == 1) {
                viewHolder.tvFirst.setVisibility(View.GONE);
                viewHolder.tv.setVisibility(View.GONE);
                viewHolder.tvRefill.setVisibility(View.INVISIBLE);
                viewHolder.tv1.setVisibility(View.VISIBLE);
                if (DiscountUtils.isOneDecimal(data_item.getRefillDiscount())) {
                    viewHolder.tv1.setText(data_item.getLadText() + String.format("%.1f", data_item.getRefillDiscount() * 10) + "折");
                } else {
                    viewHolder.tv1.setText(data_item.getLadText() + String.format("%.2f", data_item.getRefillDiscount() * 10) + "折");
                }
            } else {
                viewHolder.tv.setVisibility(View.VISIBLE);
                viewHolder.tvFirst.setVisibility(View.VISIBLE);
                viewHolder.tvRefill.setVisibility(data_item.getRefillDiscount() != 0 && data_item.getRefillDiscount() != 1 ? View.VISIBLE : View.INVISIBLE);
                viewHolder.tv1.setVisibility(View.GONE);
            }
        }

        // data_item is captured at bind time, so a tap reports the entry this holder showed at its
        // latest bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                platformListener.onPlatformSelected(data_item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result counts as an empty list.
        return platformList != null ? platformList.getDataList().size() : 0;
    }

    /**
     * Row views that ButterKnife.bind fills through
     * SelectPlatformPopAdapter$ViewHolder_ViewBinding. All ten ids must exist in
     * item_pop_select_platform.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_first)
        TextView tvFirst;
        @BindView(R.id.ll_first)
        LinearLayout llFirst;
        @BindView(R.id.tv_refill)
        TextView tvRefill;
        @BindView(R.id.tv_recommend)
        TextView tv_recommend;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_vip)
        TextView tv_vip;
        @BindView(R.id.ll_vip_rebate)
        LinearLayout ll_vip_rebate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
