/*
 * Supplies rows for an AdapterView from a SelectGameListResult, each showing a game's name,
 * on-sale count and icon, and reuses row views through a ViewHolder kept in the view tag. It also
 * implements SectionIndexer from each game's letter field, though getView draws no section header.
 * Icons load with Glide without shared request options, so remote icons get no transform,
 * placeholder or error drawable here.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.SelectGameListResult;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;

public class SelectGameHeadAdapter extends BaseAdapter implements SectionIndexer {

    SelectGameListResult gameList;
    Context context;


    public SelectGameHeadAdapter(SelectGameListResult gameList, Context context) {
        this.gameList = gameList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // gameList and its data list must be non-null; an empty list gives no rows.
        return gameList.getDataList().size();
    }

    @Override
    public Object getItem(int position) {
        return gameList.getDataList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null parent at inflation drops the root's XML layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_game_hot,null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so recycled views skip the id lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(gameList.getDataList().get(position).getClassifygameName());
        holder.tvNum.setText(gameList.getDataList().get(position).getSaleTotal()+"款道具出售中");
        // An empty icon string shows classify_list_default directly; otherwise the icon string is
        // loaded with no extra options.
        if(StringUtil.isEmpty(gameList.getDataList().get(position).getClassifygameIcon())){
            Glide.with(context).load_7(R.drawable.classify_list_default).into(holder.ivAll);
        }else {
            Glide.with(context).load_4(gameList.getDataList().get(position).getClassifygameIcon()).into(holder.ivAll);
        }

        return convertView;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // Compares the char code of the upper-cased first letter with section; for example,
            // section 66 matches the first game whose letter starts with b or B.
            if(gameList.getDataList().get(i).getLetter().toUpperCase().charAt(0) == section){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the code of the letter's first character as written, for example 98 for b; a
        // null or empty letter throws.
        return gameList.getDataList().get(position).getLetter().charAt(0);
    }

    static class ViewHolder {
        @BindView(R.id.iv_all)
        RoundImageView ivAll;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
