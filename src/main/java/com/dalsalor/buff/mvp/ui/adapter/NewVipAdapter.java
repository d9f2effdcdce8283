/*
 * Lists VIP tiers from a NewVipBean.DataBean passed in at construction, with one row for each
 * vipList entry. Each row shows the tier level, the normal price and the VIP price. A divider
 * appears below every row except the last. No method here replaces the bean, so the list stays
 * tied to the object given to the constructor.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.NewVipBean;

public class NewVipAdapter extends RecyclerView.Adapter<NewVipAdapter.ViewHolder>{

    Context context;
    NewVipBean.DataBean vipData;

    public NewVipAdapter(Context context, NewVipBean.DataBean vipData) {
        this.context = context;
        this.vipData = vipData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_vip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // onBindViewHolder runs only for positions below getItemCount, and that count is nonzero
        // only when the bean and its list are non-null.
        NewVipBean.DataBean.VipListBean vipListBean = vipData.getVipList().get(position);
        // Both prices are shown as text with a "¥" prefix, joined to whatever getMoney and
        // getVipMoney return.
        holder.tvMoney.setText("¥"+vipListBean.getMoney());
        holder.tvVipMoney.setText("¥"+vipListBean.getVipMoney());
        holder.tvName.setText(vipListBean.getLevel());
        if(vipData != null && vipData.getVipList() != null){
            // The divider is set both ways because holders are recycled. Example: with 3 tiers,
            // positions 0 and 1 show the divider and position 2 hides it.
            if(position == vipData.getVipList().size() - 1){
                holder.vLine.setVisibility(View.GONE);
            }else {
                holder.vLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null bean or a null list gives zero rows, so no row is ever bound in that case.
        return vipData != null && vipData.getVipList() != null ? vipData.getVipList().size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_vip_money)
        TextView tvVipMoney;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.v_line)
        View vLine;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
