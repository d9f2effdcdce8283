/*
 * Fills a RecyclerView with the platforms in a RechargePlatformListResult, one row per entry of
 * getDataList(). onCreateViewHolder inflates item_pop_select_platform, and ViewHolder binds its
 * views through ButterKnife. onBindViewHolder loads the icon with Glide using the shared options,
 * sets the name, and decides the recommend tag and the discount labels from the bean. Discounts
 * are multiplied by 10 for display, so 0.8 shows as 8.0. Each bind sets every label it manages,
 * because holders are reused across positions, and every visibility change is repeated to
 * VdsAgent.onSetViewVisibility.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.mvp.model.entity.RechargePlatformListResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.popup.PlatformSelectPopup;
import app.util2.PaymentUtils;

public final class SelectPlatformPopAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final PlatformSelectPopup.PlatformSelectListener listener;
    public final RechargePlatformListResult platformList;
    /**
     * One options object for all rows. It is configured once in the constructor and applied to
     * every icon load.
     */
    public final RequestOptions requestOptions;
    public final RechargeGameSearchAdapter.ActivityCallback activityCallback;

    public SelectPlatformPopAdapter(Context context, RechargePlatformListResult platformList, PlatformSelectPopup.PlatformSelectListener listener, RechargeGameSearchAdapter.ActivityCallback activityCallback) {
        this.context = context;
        this.platformList = platformList;
        this.listener = listener;
        this.requestOptions = new RequestOptions();
        this.activityCallback = activityCallback;
        // The chain's return value is not kept. The rounded corners, loading placeholder and error
        // image take effect because these calls configure requestOptions itself.
        this.requestOptions.transform(new RoundedCornersTransformation())
                .placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
    }

    @Override
    public final int getItemCount() {
        // A null list gives an empty popup. A non-null result must also return a non-null
        // getDataList().
        return platformList != null ? platformList.getDataList().size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        //获取单个数据
        final RechargePlatformListResult.DataListBean bean = platformList.getDataList().get(position);

        //加载图片
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(bean.getPlatformicon()).apply(requestOptions);
        // Glide loads asynchronously and replaces any earlier request on the same ImageView, so a
        // recycled row does not end up showing the previous platform's icon.
        requestBuilder.into(holder.ivImg);

        //设置平台名称
        holder.tvName.setText(bean.getPlatformname());



        // Only platformpush 2 shows the recommend tag. The else branch hides it again on a holder
        // that last showed a recommended platform.
        if (bean.getPlatformpush() == 2) {
            holder.tv_recommend.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_recommend, View.VISIBLE);
        }else {
            holder.tv_recommend.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_recommend, View.GONE);
        }



        //设置首充标签
        if (bean.getFristDiscount() != 0) {
            holder.llFirst.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.llFirst, View.VISIBLE);
            // The discount is scaled by 10 and printed with one decimal when
            // PaymentUtils.hasAtMostThreeDecimals accepts it, otherwise with two. For example,
            // 0.85 gives 8.5, shown as "8.5" or "8.50".
            if (PaymentUtils.hasAtMostThreeDecimals(bean.getFristDiscount())) {
                holder.tvFirst.setText("" + String.format("%.1f", bean.getFristDiscount() * 10));
            } else {
                holder.tvFirst.setText("" + String.format("%.2f", bean.getFristDiscount() * 10));
            }
        } else {
            // A zero first discount uses INVISIBLE rather than GONE, so llFirst keeps its space
            // and the rest of the row does not shift.
            holder.llFirst.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(holder.llFirst, View.INVISIBLE);
        }

        // VIP rows replace the separate labels with one combined tv_vip text and hide tvRefill,
        // tvFirst, tv and tv1, while llFirst keeps the visibility set above. Both parts always use
        // one decimal, so a first discount of 0.6 and a refill of 0.8 give 首充6.0折,续充8.0折.
        if (bean.getIsVipDis() == 1) {
            holder.ll_vip_rebate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.ll_vip_rebate, View.VISIBLE);
            holder.tv_vip.setText("首充" + String.format("%.1f", bean.getFristDiscount() * 10) + "折,续充" +
                    String.format("%.1f", bean.getRefillDiscount() * 10) + "折");
            holder.tvRefill.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tvRefill, View.GONE);
            holder.tvFirst.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tvFirst, View.GONE);
            holder.tv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv, View.GONE);
            holder.tv1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv1, View.GONE);
            // Only VIP binds attach this listener. Non-VIP binds hide ll_vip_rebate, so a listener
            // left from an earlier bind cannot be tapped.
            holder.ll_vip_rebate.setOnClickListener(new RechargeSearchClickListener(this));
        }else {
            holder.ll_vip_rebate.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.ll_vip_rebate, View.GONE);
            //设置续充标签
            if (bean.getRefillDiscount() != 0 && bean.getRefillDiscount() != 1) {
                // Refill values 0 and 1 leave the label INVISIBLE. Any other value, such as 0.9,
                // shows 续充9.0折 or 续充9.00折 by the same decimals rule as the first discount.
                holder.tvRefill.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvRefill, View.VISIBLE);
                if (PaymentUtils.hasAtMostThreeDecimals(bean.getRefillDiscount())) {
                    holder.tvRefill.setText("续充" + String.format("%.1f", bean.getRefillDiscount() * 10) + "折");
                } else {
                    holder.tvRefill.setText("续充" + String.format("%.2f", bean.getRefillDiscount() * 10) + "折");
                }
            } else {
                holder.tvRefill.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvRefill, View.INVISIBLE);
            }

            // Lad rows hide tvFirst, tv and the refill label, and show tv1 as getLadText()
            // followed by the refill discount scaled by 10. This overrides whatever the refill
            // check above just set.
            if (bean.getIsLad() == 1) {
                holder.tvFirst.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tvFirst, View.GONE);
                holder.tv.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv, View.GONE);
                holder.tvRefill.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvRefill, View.INVISIBLE);
                holder.tv1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv1, View.VISIBLE);
                if (PaymentUtils.hasAtMostThreeDecimals(bean.getRefillDiscount())) {
                    holder.tv1.setText(bean.getLadText() + String.format("%.1f", bean.getRefillDiscount() * 10) + "折");
                } else {
                    holder.tv1.setText(bean.getLadText() + String.format("%.2f", bean.getRefillDiscount() * 10) + "折");
                }
            } else {
                // This restores views that a VIP or lad row hid on a recycled holder. tvRefill
                // keeps what the refill check above set, and a lad row's tv1 is hidden.
                holder.tv.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv, View.VISIBLE);
                holder.tvFirst.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tvFirst, View.VISIBLE);
                holder.tv1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv1, View.GONE);
            }
        }




        // 设置点击事件
        holder.itemView.setOnClickListener(new PlatformSelectClickListener(this, bean));



    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the row itself. viewType is
     * ignored since there is one row layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_select_platform, parent, false);
        return new ViewHolder(view);
    }

    /**
     * ButterKnife.bind fills these fields through SelectPlatformPopAdapter$ViewHolder_ViewBinding,
     * which looks each view up by its R.id name.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(6263)
        ImageView ivImg;
        @BindView(7699)
        TextView tvName;
        @BindView(7562)
        TextView tvFirst;
        @BindView(6478)
        LinearLayout llFirst;
        @BindView(7829)
        TextView tvRefill;
        @BindView(7824)
        TextView tv_recommend;
        @BindView(7373)
        TextView tv;
        @BindView(7374)
        TextView tv1;
        @BindView(7976)
        TextView tv_vip;
        @BindView(6589)
        LinearLayout ll_vip_rebate;

        public ViewHolder(View view) {
            super(view);
            // Runs in the constructor so every field is set before onBindViewHolder first touches
            // the holder.
            ButterKnife.bind(this, view);
        }
    }
}
