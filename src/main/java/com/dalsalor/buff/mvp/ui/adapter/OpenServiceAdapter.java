/*
 * Lists server-opening entries from a NewGameOpenServiceResult. setServiceData replaces the result
 * and the display mode together, then refreshes the list. getItemCount shows at most four rows in
 * mode 0 and every entry in other modes. onBindViewHolder styles each row from its entry's first
 * flag and time type, then fills in the time and the server text.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.NewGameOpenServiceResult;

public class OpenServiceAdapter extends RecyclerView.Adapter<OpenServiceAdapter.ViewHolder>{
    Context context;
    NewGameOpenServiceResult serviceResult;
    /**
     * Mode 0 is the default and caps the list; any other value shows the full list.
     */
    int displayMode = 0;

    public OpenServiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * The mode and the data are set before notifyDataSetChanged, so the refreshed count already
     * uses the new mode.
     */
    public void setServiceData(NewGameOpenServiceResult result,int currentDisplayMode){
        this.serviceResult = result;
        displayMode = currentDisplayMode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_open_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A first flag of 1 gives the yellow background and shows the marker; any other value
        // gives the gray background and hides the marker. Both branches set both views, so
        // recycled rows lose the previous style.
        if(serviceResult.getDataList().get(position).getIsFist() == 1){
            holder.rl_bg.setBackgroundResource(R.drawable.btn_open_service_yellow);
            holder.ivFirst.setVisibility(View.VISIBLE);
        }else {
            holder.rl_bg.setBackgroundResource(R.drawable.btn_open_service_gray);
            holder.ivFirst.setVisibility(View.GONE);
        }
        // Time type 0 shows the entry's own day in a dark color. Types 1 and 2 show fixed labels
        // in a highlight color. Any other type leaves tv_day as it was last bound.
        if (serviceResult.getDataList().get(position).getTimeType() == 0) {
            holder.tv_day.setText(serviceResult.getDataList().get(position).getDay());
            // Colors are ARGB ints with full alpha in the top byte.
            holder.tv_day.setTextColor(0xff141c20);
        } else if (serviceResult.getDataList().get(position).getTimeType() == 1) {
            holder.tv_day.setText("今日");
            holder.tv_day.setTextColor(0xffff5f1c);
        } else if (serviceResult.getDataList().get(position).getTimeType() == 2) {
            holder.tv_day.setTextColor(0xffff5f1c);
            holder.tv_day.setText("明日");
        }

        holder.tv_time.setText(serviceResult.getDataList().get(position).getTime());
        holder.tvContent.setText(serviceResult.getDataList().get(position).getServer());
    }

    // Display mode 0 shows at most four entries
    @Override
    public int getItemCount() {
        if(displayMode == 0){
            // Example: 7 entries in mode 0 give 4 rows, and 3 entries give 3. A null result gives
            // 0 rows in either mode.
            return serviceResult != null ? serviceResult.getDataList().size() > 4 ? 4 : serviceResult.getDataList().size() : 0;
        }else {
            return serviceResult != null ? serviceResult.getDataList().size() : 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_first)
        ImageView ivFirst;
        @BindView(R.id.tv_day)
        TextView tv_day;

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
