/*
 * Lists at most nine games, each with an icon and a name; tapping one opens GameInfoActivity with
 * that game's id and platform ids. It uses the same item layout and the same icon and name
 * fallbacks as SortIXjhuitemAdapter, but shows no server badge, sends no tracking event and widens
 * only the first row's start margin.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.SortListResult;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SortItemAdapter extends RecyclerView.Adapter<SortItemAdapter.ViewHolder> {

    List<SortListResult.DataBean.ClassifyGameVoListBean> gameList;
    Context context;
    private com.jess.arms.http.a.c imageLoader;
    private com.jess.arms.a.a.a_2 activityProvider;

    public SortItemAdapter(Context context, List<SortListResult.DataBean.ClassifyGameVoListBean> gameList) {
        this.context = context;
        this.gameList = gameList;
        // Throws ClassCastException unless the application context is a com.jess.arms.base.a_2.
        activityProvider = ((com.jess.arms.base.a_2) context.getApplicationContext()).d();
        imageLoader = activityProvider.e();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sort_list_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // the first item gets a wider start margin
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
        params.setMargins((int) context.getResources().getDimension(R.dimen.x76), 0,0,0);
        if (position==0){
            holder.itemView.setLayoutParams(params);
        } else {
            // This branch zeroes all four margins, including any the layout itself set, so a
            // recycled holder that was once row 0 loses the wide start margin.
            params.setMargins(0,0,0,0);
            holder.itemView.setLayoutParams(params);
        }
        // Without an icon the default drawable is set directly, which clears an image left behind
        // in a recycled holder.
        if (!StringUtil.isEmpty(gameList.get(position).getGameicon())) {

            imageLoader.a(activityProvider.b().b()==null?activityProvider.a():activityProvider.b().b(), com.jess.arms.http.a.a.i.o()
                    .a(gameList.get(position).getGameicon())
                    .a(R.drawable.ic_game_loading)
                    .b(R.drawable.classify_list_default)
                    .c(0)
                    .a(holder.ivImg)
                    .a());

        } else {
            holder.ivImg.setImageResource(R.drawable.classify_list_default);
        }
        if(gameList.get(position).getGamename()!=null&&!TextUtils.isEmpty(gameList.get(position).getGamename())){
            holder.tvName.setText(gameList.get(position).getGamename());
        }else {
            holder.tvName.setText("未知名字");
        }
        // The listener captures this bind's position and reads the game from gameList when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, GameInfoActivity.class);
                // Here the id comes from getId and the platform from getPlatformids, whereas
                // SortIXjhuitemAdapter sends getClassifygameid and 0.
                intent.putExtra("gameId",gameList.get(position).getId());
                intent.putExtra("platformId", gameList.get(position).getPlatformids());
                context.startActivity(intent);
            }
        });

    }

    // at most 9 items are shown
    @Override
    public int getItemCount() {
        // Example: a null list gives 0, 4 games give 4 and 15 games give 9.
        return gameList!=null?gameList.size()>9?9:gameList.size():0;
    }


    /**
     * Keeps no default margins, since onBindViewHolder sets the margins explicitly for every
     * position.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
