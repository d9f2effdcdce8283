/*
 * Shows topic cards: each card gets a cover image, a title, a like count and a heart icon, and
 * tapping the cover opens a screen chosen by the topic's subjectType. Data comes in through
 * setDataList; the constructor takes the image loader from the application-wide component, which
 * it reaches by casting the application context. onCreateViewHolder and onBindViewHolder only
 * delegate to createItemHolder and bindViewHolder, which hold the actual inflation and binding.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.GameDetailsTopicResult;
import com.dalsalor.buff.mvp.ui.activity.GameCollectionTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.InfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.SingleInfoTopicActivity;
import com.dalsalor.buff.mvp.ui.activity.WebActivity;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common.widget.RoundImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class GameDetailsTopicItemAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Null until setDataList is called; getItemCount treats null and empty the same, returning 0.
     */
    List<GameDetailsTopicResult.DataListBean> dataList;
    /**
     * Both are obtained once in the constructor and reused for every bind.
     */
    private com.jess.arms.http.a.c imageLoader;
    private com.jess.arms.a.a.a_2 appComponent;

    public void setDataList(List<GameDetailsTopicResult.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public GameDetailsTopicItemAdapter(Context context) {
        this.context = context;
        // The application context must be an instance of com.jess.arms.base.a_2, otherwise this
        // cast throws ClassCastException and the adapter cannot be built.
        appComponent = ((com.jess.arms.base.a_2) context.getApplicationContext()).d();
        imageLoader = appComponent.e();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    @NonNull
    public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_details_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only source of holders for this adapter.
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull ViewHolder holder, final int position) {

        // With a non-empty URL the image request goes to the loader; otherwise the default cover
        // is set directly, which also replaces any image a recycled holder still shows.
        if (!StringUtil.isEmpty(dataList.get(position).getUrl())) {
            imageLoader.a(appComponent.b().b() == null ? appComponent.a() : appComponent.b().b(),
                    com.jess.arms.http.a.a.i.o().a(dataList.get(position).getUrl())
                            .a(R.drawable.ic_game_loading)
                            .b(R.drawable.classify_list_default)
                            .c(0)
                            .a(holder.iv_topic_icon)
                            .a());
        } else {
            holder.iv_topic_icon.setImageResource(R.drawable.classify_list_default);
        }

        // A null or empty title shows the fixed placeholder text instead.
        if (dataList.get(position).getTitle() == null || TextUtils.isEmpty(dataList.get(position).getTitle())) {
            holder.tv_topic_name.setText("未知名字");
        } else {
            holder.tv_topic_name.setText(dataList.get(position).getTitle());
        }
        // Prepending an empty string converts whatever getLikeShow returns to its text form before
        // display.
        holder.tv_topic_num.setText("" + dataList.get(position).getLikeShow());
        // type 1 shows the red heart, every other value the gray one.
        if (dataList.get(position).getType() == 1) {
            holder.tv_topic_heart.setImageResource(R.drawable.topic_icon_red_heart);
        } else {
            holder.tv_topic_heart.setImageResource(R.drawable.topic_icon_gray_heart);
        }
        // Subject types 3 and 4 hide the count and heart with INVISIBLE, which keeps their space
        // so the card layout does not shift.
        if (dataList.get(position).getSubjectType() == 3 || dataList.get(position).getSubjectType() == 4) {
            holder.tv_topic_num.setVisibility(View.INVISIBLE);
            holder.tv_topic_heart.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_topic_num.setVisibility(View.VISIBLE);
            holder.tv_topic_heart.setVisibility(View.VISIBLE);
        }

        holder.iv_topic_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                // The subject id is passed as a String extra under "id", read from the list at
                // click time using the position captured at bind.
                intent.putExtra("id", "" + dataList.get(position).getSubjectId());
                // subjectType picks the target: 1 SingleInfoTopicActivity, 2 InfoTopicActivity, 3
                // GameCollectionTopicActivity, 4 WebActivity; any other value starts nothing.
                if (dataList.get(position).getSubjectType() == 1) {
                    intent.setClass(context, SingleInfoTopicActivity.class);
                    context.startActivity(intent);
                } else if (dataList.get(position).getSubjectType() == 2) {
                    intent.setClass(context, InfoTopicActivity.class);
                    context.startActivity(intent);
                } else if (dataList.get(position).getSubjectType() == 3) {
                    intent.setClass(context, GameCollectionTopicActivity.class);
                    context.startActivity(intent);
                } else if (dataList.get(position).getSubjectType() == 4) {
                    intent.setClass(context, WebActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (dataList == null || dataList.size() <= 0) ? 0 : dataList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor before any bind call uses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_topic_icon)
        RoundImageView iv_topic_icon;
        @BindView(R.id.tv_topic_name)
        TextView tv_topic_name;
        @BindView(R.id.tv_topic_num)
        TextView tv_topic_num;
        @BindView(R.id.tv_topic_heart)
        ImageView tv_topic_heart;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
