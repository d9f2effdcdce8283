/*
 * Shows recently downloaded or recharged games on the search page as a list capped at ten rows,
 * always ending in a "my game" shortcut. getItemCount sets the length from the data list.
 * bindViewHolder and its click handler both check for the last position to choose between the
 * shortcut and a game entry. Each tap is reported to GrowingIO before it opens either the game's
 * detail screen or tab 1 of the main screen.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.buff.app.utils.TrackingUtils;
import com.dalsalor.buff.mvp.model.entity.SearchNewDownChargeResult;
import com.dalsalor.buff.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONObject;

public class SearchDownItemAdapter extends RecyclerView.Adapter {
    Context context;
    List<SearchNewDownChargeResult.DataListBean> dataList;
    RequestOptions requestOptions;
    private com.jess.arms.a.a.a_2 appComponent;
    private com.jess.arms.http.a.c imageLoader;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The adapter has only one view type, so every holder here comes from createItemViewHolder
        // and the cast holds.
        bindViewHolder((ViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public SearchDownItemAdapter(Context context, List<SearchNewDownChargeResult.DataListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        requestOptions = new RequestOptions();
        requestOptions.transform(new ImageTransform(context))
                .placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
        // The application object must be of type com.jess.arms.base.a_2, or this cast throws
        // ClassCastException when the adapter is constructed.
        appComponent = ((com.jess.arms.base.a_2) context.getApplicationContext()).d();
        imageLoader = appComponent.e();
    }

    /**
     * Replaces the list reference and redraws everything; the count is recomputed from the new
     * list, so passing null empties the view.
     */
    public void setDataList(List<SearchNewDownChargeResult.DataListBean> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    public SearchDownItemAdapter.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_downed_list, parent, false);
        return new SearchDownItemAdapter.ViewHolder(v);
    }

    public void bindViewHolder(@NonNull SearchDownItemAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The final position is the shortcut; with ten or more entries that is position 9, so only
        // entries 0–8 appear.
        if (getItemCount() == position + 1) {
            //显示我的游戏
            holder.ivImg.setImageResource(R.drawable.search_my_game_icon);
            holder.tvName.setText("我的游戏");
            holder.tvName.setTextColor(context.getResources().getColor(R.color.txt_yellow7));
        } else {

            // A non-empty icon URL is passed to imageLoader.a together with the loading and
            // fallback drawables and the row's image view. An empty URL shows the fallback
            // drawable directly.
            if (!StringUtil.isEmpty(dataList.get(position).getIcon())) {
                imageLoader.a(appComponent.b().b() == null ? appComponent.a() : appComponent.b().b(), com.jess.arms.http.a.a.i.o()
                        .a(dataList.get(position).getIcon())
                        .a(R.drawable.ic_game_loading)
                        .b(R.drawable.classify_list_default)
                        .c(0)
                        .a(holder.ivImg)
                        .a());
            } else {
                holder.ivImg.setImageResource(R.drawable.classify_list_default);
            }
            // Gray is set explicitly because a recycled holder may still carry the yellow set for
            // the shortcut row.
            holder.tvName.setTextColor(context.getResources().getColor(R.color.txt_gray1));
            // A blank name becomes an empty string so a recycled row does not keep the previous
            // game's name.
            if (dataList.get(position).getClassifyGame() != null && !TextUtils.isEmpty(dataList.get(position).getClassifyGame())){
                holder.tvName.setText(dataList.get(position).getClassifyGame());
            }else {
                holder.tvName.setText("");
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // position is the value captured at bind time, so this branch matches what the row
                // showed when it was bound.
                if (getItemCount() == position + 1) {
                    GrowingIO  instance = GrowingIO.getInstance();
                    JSONObject object = new JSONObject();
                    // Tracking exceptions are caught and printed, so the navigation below still
                    // runs if building or sending the event throws.
                    try {
                        TrackingUtils.addCommonProperties(context,object);
                        instance.track("search_page_recentDownload_recharge_myGame_clicks", object);
                        LogUtils.d("GrowIO","搜索页-最近下载/充值区我的游戏-点击数");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //跳转我的游戏
                    Intent intent = new Intent(context, MainActivity.class);
                    // MainActivity is opened on tab position 1 and the current screen is closed,
                    // which requires context to be an Activity or the cast throws.
                    intent.putExtra("TabPosition", 1);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                } else {
                    GrowingIO  instance = GrowingIO.getInstance();
                    JSONObject object = new JSONObject();
                    try {
                        TrackingUtils.addCommonProperties(context,object);
                        object.put("Buff_classified_id", dataList.get(position).getClassifygameId());
                        object.put("Buff_classifed_name", dataList.get(position).getClassifyGame());
                        instance.track("search_page_recentDownload_or_rechargeGames_clicks", object);

                        LogUtils.d("GrowIO","搜索页-最近下载/充值区游戏-点击数");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context, GameInfoActivity.class);
                    // The game detail screen receives the tapped entry's game id and an empty
                    // platform id.
                    intent.putExtra("gameId", dataList.get(position).getClassifygameId());
                    intent.putExtra("platformId", "");
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list gives 0 rows. Fewer than ten entries give size + 1, so 3 entries give 4 rows
        // with the shortcut at position 3. Ten or more give exactly 10, so 12 entries show games
        // in rows 0–8 and the shortcut in row 9.
        int max = 10;
        if (dataList != null) {
            max = dataList.size() < 10 ? dataList.size() + 1 : 10;
        } else {
            max = 0;
        }
        return max;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
