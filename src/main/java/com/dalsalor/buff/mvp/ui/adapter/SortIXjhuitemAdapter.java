/*
 * Shows at most nine games of one label, each as an icon, a name and an optional server badge; a
 * tap sends a tracking event with the label and the game, then opens GameInfoActivity. The
 * constructor keeps the list, the label id and the label name, and fills activityProvider and
 * imageLoader from the application object. onBindViewHolder calls getItemCount to pick which row
 * takes the outer margins, so both follow the same nine-row cap.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.mvp.model.entity.SortXjhuiListResult;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SortIXjhuitemAdapter extends RecyclerView.Adapter<SortIXjhuitemAdapter.ViewHolder> {

    /**
     * Kept as passed and read again at every bind and click, so changes to the list show only
     * after the adapter is refreshed.
     */
    List<SortXjhuiListResult.DataPageBean.ResultBean.ClassifyGameVoListBean> gameList;
    Context context;
    private com.jess.arms.http.a.c imageLoader;
    private com.jess.arms.a.a.a_2 activityProvider;
    /**
     * labelId and labelName only feed the tracking event sent on click.
     */
    String labelName;
    int labelId;

    public SortIXjhuitemAdapter(Context context, List<SortXjhuiListResult.DataPageBean.ResultBean.ClassifyGameVoListBean> gameList, int labelId, String labelName) {
        this.context = context;
        this.gameList = gameList;
        this.labelId = labelId;
        this.labelName = labelName;
        // The application context must be a com.jess.arms.base.a_2, or this cast throws
        // ClassCastException while the adapter is built.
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

        // the first item gets a wider start margin, the last one a wider end margin
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
        params.setMargins((int) context.getResources().getDimension(R.dimen.x76), 0,(int) context.getResources().getDimension(R.dimen.x16),0);
        // A single-item list hits both this branch and the next one; the later one wins, so that
        // lone item gets the x16 start margin and the x76 end margin.
        if (position==0){
            holder.itemView.setLayoutParams(params);
        }
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
        params1.setMargins((int) context.getResources().getDimension(R.dimen.x16), 0,(int) context.getResources().getDimension(R.dimen.x76),0);
        if (position==getItemCount()-1){
            holder.itemView.setLayoutParams(params1);
        }
        // Holders are recycled, so a middle row must get back the layout's own margins from
        // defaultParams; without this, a holder last used at either end would keep the wide
        // margin.
        if (position!=0&&position!=getItemCount()-1){
            holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(holder.defaultParams));
        }
        // A missing icon sets the default drawable directly, so a recycled holder doesn't keep the
        // previous game's image.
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
        // Null and empty names both fall back to the fixed placeholder text, which reads "unknown
        // name".
        if(gameList.get(position).getGamename()!=null&&!TextUtils.isEmpty(gameList.get(position).getGamename())){
            holder.tvName.setText(gameList.get(position).getGamename());
        }else {
            holder.tvName.setText("未知名字");
        }
        // 1 shows the yellow server badge, any other non-zero value the red one
        if(gameList.get(position).getIsFirstServer()!= 0){
            holder.tv_server.setVisibility(View.VISIBLE);
            holder.rl_server.setVisibility(View.VISIBLE);
            holder.tv_server.setText(gameList.get(position).getOpenServer());
            if (gameList.get(position).getIsFirstServer()==1){
                holder.tv_server.setTextColor(Color.parseColor("#35280B"));
                holder.rl_server.setBackgroundResource(R.drawable.main_newui_yellow_bottom_bg);
            }else {
                holder.tv_server.setTextColor(Color.parseColor("#FFFFFF"));
                holder.rl_server.setBackgroundResource(R.drawable.main_newui_red_bottom_bg);
            }
        }else {
            holder.tv_server.setVisibility(View.GONE);
            holder.rl_server.setVisibility(View.GONE);
        }
        // A new listener is made on each bind. It captures this bind's position and uses it to
        // read the game on click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                GrowingIO growingIO=GrowingIO.getInstance();
                JSONObject json=new JSONObject();
                // The common params go in first; the label and game fields are then added to the
                // same object.
                TrackingUtils.addCommonParams(context,json);
                try {
                    json.put("Buff_label_id",labelId);
                    json.put("Buff_label_name",labelName);
                    json.put("Buff_classified_id",gameList.get(position).getClassifygameid());
                    json.put("Buff_classifed_name",gameList.get(position).getGamename());

                    growingIO.track("classify_page_enter_into_game_detail_page_clicks",json);
                    LogUtils.d("GrowIO","分类页-进入游戏详情页-点击数"+labelId+"  "+labelName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(context, GameInfoActivity.class);
                intent.putExtra("gameId",gameList.get(position).getClassifygameid());
                // platformId is always 0 here, while SortItemAdapter passes the item's
                // platformids.
                intent.putExtra("platformId", 0);
                context.startActivity(intent);

            }
        });

    }

    // at most 9 items are shown
    @Override
    public int getItemCount() {
        // Worked: a null list gives 0, 5 games give 5 and 12 games give 9; with 12 games, position
        // 8 is the row that gets the end margins.
        return gameList!=null?gameList.size()>9?9:gameList.size():0;
    }


    /**
     * The view fields are filled by ButterKnife.bind. Creating a holder throws if the layout lacks any
     * of the four ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_server)
        RelativeLayout rl_server;
        @BindView(R.id.tv_server)
        TextView tv_server;
        final ViewGroup.MarginLayoutParams defaultParams;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Copied in the constructor, right after inflation, so it keeps the layout's original
            // margins before any bind replaces them; the cast requires the inflated params to be
            // MarginLayoutParams.
            defaultParams = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) itemView.getLayoutParams());
        }
    }
}
