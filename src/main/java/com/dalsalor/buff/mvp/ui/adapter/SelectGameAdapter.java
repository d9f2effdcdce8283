/*
 * Feeds a ListView from a SelectGameListResult, one row per game with its name, on-sale count and
 * icon, and marks alphabetical groups through SectionIndexer. A game's section is the char code of
 * the first character of its upper-cased letter field. getView shows the catalog header only on
 * the first row of its section, which getPositionForSection finds by scanning from the top. Rows
 * are reused through a ViewHolder kept in the view tag, and remote icons load with Glide using
 * options built once in the constructor.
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
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.buff.mvp.model.entity.SelectGameListResult;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class SelectGameAdapter extends BaseAdapter implements SectionIndexer {

    SelectGameListResult gameList;
    Context context;
    /**
     * Shared by every remote icon load: an ImageTransform, a loading placeholder and a fallback
     * drawable shown on error.
     */
    RequestOptions glideOptions;

    public SelectGameAdapter(SelectGameListResult gameList, Context context) {
        this.gameList = gameList;
        this.context = context;
        glideOptions = new RequestOptions();
        glideOptions.transform(new ImageTransform(context)).placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
    }

    @Override
    public int getCount() {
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
            // Inflating with a null parent means the row root's layout params from XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_game,null);
            holder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets recycled rows skip the id lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Example: with letters A, A, B, row 1 has section 65; getPositionForSection(65) returns
        // 0, so row 1 hides its header while rows 0 and 2 show theirs.
        int section = getSectionForPosition(position);
        if (position > -1) {
            if (position == getPositionForSection(section)) {
                holder.catalog.setVisibility(View.VISIBLE);
                // The header shows the raw letter field, not its upper-cased form.
                holder.catalog.setText(gameList.getDataList().get(position).getLetter());
            } else {
                holder.catalog.setVisibility(View.GONE);
            }
            holder.tvName.setText(gameList.getDataList().get(position).getClassifygameName());
            // The sale total is followed by a fixed text suffix.
            holder.tvNum.setText(gameList.getDataList().get(position).getSaleTotal()+"款道具出售中");
            // An empty icon string shows classify_list_default directly through load_7; otherwise
            // load_4 fetches the icon string with glideOptions.
            if(StringUtil.isEmpty(gameList.getDataList().get(position).getClassifygameIcon())){
               Glide.with(context).load_7(R.drawable.classify_list_default).into(holder.ivAll);
            }else {
                Glide.with(context).load_4(gameList.getDataList().get(position).getClassifygameIcon()).apply(glideOptions).into(holder.ivAll);
            }
        }
        return convertView;
    }

    @Override
    public Object[] getSections() {
        // No section objects are offered; the section numbers used here are char codes, not
        // indexes into this array.
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        // This is a linear scan, so getView costs O(n) per row. The first match wins, so games
        // must be grouped by letter for each group to show its header once.
        for (int i = 0; i < getCount(); i++) {
            if(gameList.getDataList().get(i).getLetter().toUpperCase().charAt(0) == section){
                return i;
            }
        }
        // Returns -1 when no game's letter starts with that character.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // -1 is passed straight through; any other position must be in range with a non-null,
        // non-empty letter, or charAt(0) throws.
        if(position == -1){
            return position;
        }
        return gameList.getDataList().get(position).getLetter().toUpperCase().charAt(0);
    }

    static class ViewHolder {
        @BindView(R.id.catalog)
        TextView catalog;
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
