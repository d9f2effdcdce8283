/*
 * Shows the VIP levels from vipDetail's vip list as items laid out five to a row, or only the
 * first five items when displayMode is 0. Each item shows its level and its VIP price, plus a
 * plain price when isVipType is 2. Two divider views are toggled: line is hidden for items in the
 * last row, and line2 is hidden on every fifth item.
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
import com.dalsalor.buff.mvp.model.entity.GameDetailResult;

public class GameInfoVipAdapter extends RecyclerView.Adapter {
    Context context;
    GameDetailResult.DataBean.VipDetailVoBean vipDetail;
    int displayMode;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvLevel.setText(vipDetail.getVipList().get(position).getLevel());
        // Any other isVipType leaves tvMoney empty, which also clears text left over from recycled
        // holders.
        if (vipDetail.getIsVipType() == 2) {
            viewHolder.tvMoney.setText("¥" + vipDetail.getVipList().get(position).getMoney());
        } else {
            viewHolder.tvMoney.setText("");
        }
        viewHolder.tvVipMoney.setText("¥" + vipDetail.getVipList().get(position).getVipMoney());

        if (displayMode == 0) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            // line is the row count, rounded up, so 12 items give 3 rows and 10 items give 2.
            int line = 0;
            if (vipDetail.getVipList().size() % 5 > 0) {
                line = vipDetail.getVipList().size() / 5 + 1;
            } else {
                line = vipDetail.getVipList().size() / 5;
            }
            // Decides whether this position falls in the last row. With 12 items, position 11
            // gives 12/5 = 2 = line - 1 and is hidden. With 10 items, position 9 gives 10/5 = 2 =
            // line and is hidden too, while position 4 gives 1 and is shown.
            if ((position + 1) % 5 > 0) {
                if ((position + 1) / 5 == (line - 1)) {
                    viewHolder.line.setVisibility(View.GONE);
                } else {
                    viewHolder.line.setVisibility(View.VISIBLE);
                }
            } else {
                if ((position + 1) / 5 == line) {
                    viewHolder.line.setVisibility(View.GONE);
                } else {
                    viewHolder.line.setVisibility(View.VISIBLE);
                }
            }
        }

        // Positions 4, 9, 14 and so on end a row of five.
        if ((position + 1) % 5 == 0) {//分割竖线
            viewHolder.line2.setVisibility(View.GONE);
        } else {
            viewHolder.line2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (displayMode == 0) {
            // Mode 0 caps the count at 5. A null vipDetail or null list gives 0 items in either
            // mode.
            return (vipDetail == null || vipDetail.getVipList() == null) ? 0 : (vipDetail.getVipList().size() > 5 ? 5 : vipDetail.getVipList().size());
        } else {
            return (vipDetail == null || vipDetail.getVipList() == null) ? 0 : vipDetail.getVipList().size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_vip_money)
        TextView tvVipMoney;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.line2)
        View line2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
