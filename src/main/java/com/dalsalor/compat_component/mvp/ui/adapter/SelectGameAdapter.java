/*
 * Feeds a ListView-style list of games grouped by first letter, using the SectionIndexer methods
 * to decide where a letter header appears. A section is the uppercased first char of an item's
 * letter, taken as an int. For each row, getView asks getSectionForPosition for the row's section
 * and getPositionForSection for the first row of that section, and shows the catalog header only
 * on that first row. Rows are recycled through a ViewHolder stored as the view's tag, and icons
 * load through Glide.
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
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.mvp.model.entity.SelectGameListResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 全部游戏适配器
 */
public final class SelectGameAdapter extends BaseAdapter implements SectionIndexer {

    public final SelectGameListResult listResult;
    public final Context context;
    /**
     * Built once in the constructor with a rounded-corner transform, a loading placeholder and an
     * error drawable. getView uses these options for each remote icon load.
     */
    public final RequestOptions options;

    public SelectGameAdapter(SelectGameListResult listResult, Context context) {
        this.listResult = listResult;
        this.context = context;
        options = new RequestOptions();
        options.transform(new RoundedCornersTransformation()).placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
    }

    @Override
    public final Object[] getSections() {
        return new Object[0];
    }

    @Override
    public final int getPositionForSection(int sectionIndex) {
        // A linear scan for the first item whose uppercased initial equals sectionIndex. For
        // example, letters "a", "A", "b" with sectionIndex 66 ('B') return 2, and a letter that
        // never occurs returns -1. Each letter must be non-empty, or charAt(0) throws.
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

        // A position of -1 is returned unchanged instead of being used as an index.
        if (position == -1)
            return position;

        // The first char is uppercased, as getPositionForSection compares uppercased chars.
        return listResult.getDataList().get(position).getLetter().toUpperCase().charAt(0);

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
        if (convertView == null) {
            // Inflating with a null parent creates the row without the list's layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_game, null);
            holder = new ViewHolder(convertView);
            // The holder is stored as the tag so that a recycled convertView reuses its bound
            // views instead of looking them up again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //获取当前字符的section
        int currentSection = getSectionForPosition(position);
        //该section第一项的位置，与当前位置相同时显示字母标题
        if (position > -1) {
            // Each row repeats the linear scan, so the header shows exactly when this row is the
            // first with its initial. For example, letters A, A, B show headers on rows 0 and 2.
            int lastPosition = getPositionForSection(currentSection);
            if (position == lastPosition) {
                holder.catalog.setVisibility(View.VISIBLE);
                // Each visibility change is also passed to VdsAgent with the same value.
                VdsAgent.onSetViewVisibility(holder.catalog, View.VISIBLE);
                holder.catalog.setText(listResult.getDataList().get(position).getLetter());
            } else {
                holder.catalog.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.catalog, View.GONE);
            }

            holder.tvName.setText(listResult.getDataList().get(position).getClassifygameName());
            holder.tvNum.setText(listResult.getDataList().get(position).getSaleTotal() + "款道具出售中");
            // An empty icon URL loads the local default drawable without the shared options. Any
            // other URL loads with them.
            if (StringUtil.isEmpty(listResult.getDataList().get(position).getClassifygameIcon())) {
                Glide.with(context).load(R.drawable.classify_list_default).into(holder.ivAll);
            } else {
                Glide.with(context).load(listResult.getDataList().get(position).getClassifygameIcon()).apply(options).into(holder.ivAll);
            }
        }

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R2.id.catalog)
        TextView catalog;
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
