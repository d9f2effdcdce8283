/*
 * Feeds a list of games from a SelectGameListResult, with one row per data-list entry showing its
 * name, on-sale count and icon. Rows inflate item_select_game_hot and are recycled through a
 * ViewHolder kept in the view's tag. The SectionIndexer methods map letters to positions, but
 * getView does not call them, so rows have no letter headers.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.SelectGameListResult;
import com.bumptech.glide.Glide;

/**
 * 热门游戏适配器
 */
public final class SelectGameHeadAdapter extends BaseAdapter implements SectionIndexer{

    public final SelectGameListResult listResult;
    public final Context context;

    public SelectGameHeadAdapter(SelectGameListResult listResult, Context context) {
        this.listResult = listResult;
        this.context = context;
    }


    @Override
    public final int getPositionForSection(int sectionIndex) {

        // Returns the first index whose uppercased initial equals sectionIndex, or -1 when none
        // does. Letters must be non-empty, or charAt(0) throws.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = listResult.getDataList().get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getSectionForPosition(int position) {
        // Returns the first char of the letter as it is, without uppercasing, and needs a valid
        // position. For example, letter "b" gives 98.
        return listResult.getDataList().get(position).getLetter().charAt(0);
    }

    @Override
    public final Object[] getSections() {
        // No section objects are exposed.
        return new Object[0];
    }

    @Override
    public final int getCount() {
        return listResult.getDataList().size();
    }

    @Override
    public final Object getItem(int position) {
        return listResult.getDataList().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            // Inflating with a null parent gives the row no layout params from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_game_hot, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(listResult.getDataList().get(position).getClassifygameName());
        // The sale total is followed by a fixed label. For example, 12 shows as "12款道具出售中".
        holder.tvNum.setText(listResult.getDataList().get(position).getSaleTotal()+"款道具出售中");
        // An empty icon URL falls back to the local default drawable. Unlike SelectGameAdapter, no
        // request options are applied to the URL load.
        if (StringUtil.isEmpty(listResult.getDataList().get(position).getClassifygameIcon())){
            Glide.with(context).load(R.drawable.classify_list_default).into(holder.ivAll);
        }else {
            Glide.with(context).load(listResult.getDataList().get(position).getClassifygameIcon()).into(holder.ivAll);
        }
        return convertView;
    }

    public static class ViewHolder {

        @BindView(R2.id.iv_all)
        RoundImageView ivAll;
        @BindView(R2.id.tv_num)
        TextView tvNum;
        @BindView(R2.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
