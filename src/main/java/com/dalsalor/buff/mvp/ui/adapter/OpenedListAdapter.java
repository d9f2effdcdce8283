/*
 * Shows a coupon list result as a RecyclerView of cards, each with a reduce amount, a usage
 * condition, an expiry date and a details button. Rows are read straight from
 * listResult.getDataPage().getResult() on every bind and count, so setListResult swaps the whole
 * list and redraws it. Every position reports view type 1, so onCreateViewHolder inflates
 * item_coupon_opened_list into an ItemHolder, which onBindViewHolder then fills. The details
 * button opens VoucherListActivity and sends a GrowingIO event carrying the coupon's name and id.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ItemClickListener;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.mvp.model.entity.CouponOpenListResult;
import com.dalsalor.buff.mvp.ui.activity.VoucherListActivity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.TimeUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    CouponOpenListResult listResult;
    private ItemClickListener helper;

    public OpenedListAdapter(Context context , CouponOpenListResult listResult) {
        context = context;
        this.context = context;
        this.listResult = listResult;
    }

    public void setListResult(CouponOpenListResult listResult) {
        this.listResult = listResult;
        // notifyDataSetChanged redraws every row, because no finer change is computed for the new
        // list.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_opened_list, parent, false);
            return new ItemHolder(view);
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, final int position) {
        if (baseHolder instanceof ItemHolder) {
            // params copies the view's current layout params and gets 10 dp left and right
            // margins, converted to pixels by ScreenTools.dip2px; only the view bound at position
            // 0 has them applied.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(baseHolder.itemView.getLayoutParams());
            if(position == 0){
                //给每个item设置距离左右各10dp
                params.setMargins(ScreenTools.dip2px(context,10), 0,
                        ScreenTools.dip2px(context,10) , 0);
            }else{
                //给每个item设置距离左右各10dp
                params.setMargins(ScreenTools.dip2px(context,10), 0,
                        ScreenTools.dip2px(context,10) , 0);
            }
            if (position == 0){
                baseHolder.itemView.setLayoutParams(params);
            }
            ItemHolder holder= (ItemHolder) baseHolder;

            // String concatenation turns the reduce amount into text, so setText receives a
            // CharSequence rather than a number.
            holder.tv_num.setText(listResult.getDataPage().getResult().get(position).getReduceAmount()+"");

            // isThreshold 0 gets a fixed any-amount label; any other value builds the label around
            // fullAmount, so a fullAmount of 50 gives 满50元可用.
            if (listResult.getDataPage().getResult().get(position).getIsThreshold()==0){
                holder.tv_condition.setText("任意金额可用");
            }else {
                holder.tv_condition.setText("满"+listResult.getDataPage().getResult().get(position).getFullAmount()+"元可用");
            }

            // The end time is formatted by TimeUtils.second10String and followed by two spaces and
            // an expiry word.
            holder.tv_date.setText(TimeUtils.second10String(listResult.getDataPage().getResult().get(position).getEndTime())+"  到期");
            // The listener captures the position passed to this bind, so the click reports the
            // coupon that was at that position when the row was bound.
            holder.bt_right.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The details screen opens before tracking starts. A JSONException while
                    // building the object is only printed, and the event is still sent with
                    // whatever keys were added.
                    context.startActivity(new Intent(context,VoucherListActivity.class));
                    GrowingIO growingIo=GrowingIO.getInstance();
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("Buff_coupon_name",listResult.getDataPage().getResult().get(position).getCouponName());
                        jsonObject.put("Buff_coupons_id",listResult.getDataPage().getResult().get(position).getCouponId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    TrackingUtils.putCommonParams(context, jsonObject);
                    growingIo.track("home_coupon_get_result_look_detail",jsonObject);
                    LogUtils.d("GrowIO","首页优惠券领取结果查看详情按钮点击数");
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return listResult != null ? listResult.getDataPage().getResult().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;
        @BindView(R.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;

        protected FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the four fields, so they are set before
     * onBindViewHolder uses them.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_condition)
        TextView tv_condition;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.bt_right)
        Button bt_right;
        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
