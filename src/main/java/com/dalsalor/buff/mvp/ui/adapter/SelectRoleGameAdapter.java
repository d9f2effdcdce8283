/*
 * Feeds an AdapterView with games from a SelectRoleGameListResult, grouped under letter headers.
 * getView reuses convertView with its holder kept in the tag, then shows a header, the game name,
 * a sale-count line and the icon. A section is the char code of the uppercased first character of
 * an entry's getLetter(). getSectionForPosition and getPositionForSection convert between rows and
 * those codes, and getView uses them to put a header only on the first row of each letter. Entries
 * with the same letter therefore need to sit next to each other to read as one group.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.SelectRoleGameListResult;
import com.dalsalor.common.widget.RoundImageView;

public class SelectRoleGameAdapter extends BaseAdapter implements SectionIndexer {

    SelectRoleGameListResult listResult;
    Context context;

    public SelectRoleGameAdapter(SelectRoleGameListResult listResult, Context context) {
        this.listResult = listResult;
        this.context = context;
        // The application object must be an instance of com.jess.arms.base.a_2, or this cast
        // throws ClassCastException; both fields are set only here.
        appComponent = ((com.jess.arms.base.a_2)context.getApplicationContext()).d();
        imageLoader = appComponent.e();
    }

    @Override
    public int getCount() {
        return listResult.getDataList().size();
    }

    @Override
    public Object getItem(int position) {
        return listResult.getDataList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_game, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is kept in the view's tag, so a recycled convertView skips the
            // ButterKnife lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // For example, a letter "b" becomes 'B', which is section 66.
        final int section = getSectionForPosition(position);

        if (position > -1) {
            // A header appears only on the first row whose letter matches. With letters A, A, B,
            // rows 0 and 2 show one and row 1 sets it GONE, which also resets a recycled view.
            if (position == getPositionForSection(section)) {
                viewHolder.catalog.setVisibility(View.VISIBLE);
                viewHolder.catalog.setText(listResult.getDataList().get(position).getLetter());
            } else {
                viewHolder.catalog.setVisibility(View.GONE);
            }
            viewHolder.tvName.setText(listResult.getDataList().get(position).getClassifygamename());
            // A positive count shows grey text with the number; zero or less shows an orange
            // prompt instead.
            if (listResult.getDataList().get(position).getSaleCount()>0){
                viewHolder.tvNum.setTextColor(Color.parseColor("#8A8A8F"));
                viewHolder.tvNum.setText(listResult.getDataList().get(position).getSaleCount()+"个角色出售中");
            }else {
                viewHolder.tvNum.setTextColor(Color.parseColor("#FF5F1C"));
                viewHolder.tvNum.setText("暂无角色，点击出售");
            }
            // A null or empty icon URL sets the default drawable directly; otherwise the URL goes
            // to imageLoader.
            if (!TextUtils.isEmpty(listResult.getDataList().get(position).getGameicon())){
                imageLoader.a(appComponent.b().b() == null ? appComponent.a() : appComponent.b().b(), com.jess.arms.http.a.a.i.o()
                        .a(listResult.getDataList().get(position).getGameicon())
                        .a(R.drawable.ic_game_loading)
                        .b(R.drawable.classify_list_default)
                        .c(0)
                        .a(viewHolder.ivAll)
                        .a());
            }else {
                viewHolder.ivAll.setImageResource(R.drawable.classify_list_default);
            }
        }

        return convertView;
    }

    private com.jess.arms.a.a.a_2 appComponent;
    private com.jess.arms.http.a.c imageLoader;

    static class ViewHolder {
        // views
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

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr =listResult.getDataList().get(i).getLetter();
            // An empty letter string makes charAt(0) throw StringIndexOutOfBoundsException.
            char firstChar = sortStr.toUpperCase().charAt(0);
            // The char is compared with section as its numeric code, so 'B' matches 66.
            if (firstChar == section) {
                return i;
            }
        }
        // -1 means no entry starts with that code; getView then shows no header for that row.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // -1 is passed back unchanged instead of being used as a list index.
        if(position==-1)
            return position;
        return listResult.getDataList().get(position).getLetter().toUpperCase().charAt(0);
    }
}
