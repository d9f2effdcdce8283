package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.NewGameOpenServiceResult;

/**
 * Lists server openings from result. While collapsed is 0 it shows at most the first four entries;
 * otherwise it shows all of them. Callers who change collapsed or result must notify the adapter
 * before the new count is used.
 */
public final class OpenServiceAdapter extends RecyclerView.Adapter {
    //上下文
    public final Context context;

    //是否折叠，0折叠 1展开
    public int collapsed = 0;

    //结果集
    public NewGameOpenServiceResult result;

    /**
     * Holder for one entry. The annotated fields are filled when the constructor binds them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //首发图标
        @BindView(R2.id.iv_first)
        ImageView ivFirst;

        //天数
        @BindView(R2.id.tv_day)
        TextView tv_day;

        //开服内容
        @BindView(R2.id.tv_content)
        TextView tvContent;

        //时间
        @BindView(R2.id.tv_time)
        TextView tv_time;

        //背景
        @BindView(R2.id.rl_bg)
        RelativeLayout rl_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The annotated fields stay null until this call returns, so bind before touching any
            // view.
            ButterKnife.bind(this, itemView);
        }
    }

    public OpenServiceAdapter(FragmentActivity activity) {
        this.context = activity;
    }

    /**
     * 内容总条数
     *
     * @return the number of items. If returns 0, {@link #onCreateViewHolder(ViewGroup, int)}
     * and {@link #onBindViewHolder(RecyclerView.ViewHolder, int)} will never be called.
     */
    @Override
    public final int getItemCount() {
        //收起状态
        if (collapsed == 0) {
            // The collapsed count is min(size, 4). For example, 7 entries give 4 rows and 3
            // entries give 3. A null result gives 0 rows.
            return result != null ? result.getDataList().size() > 4 ? 4 : result.getDataList().size() : 0;
        } else {
            // The expanded count is the full list size. getDataList() must not be null whenever
            // result is set.
            return result != null ? result.getDataList().size() : 0;
        }
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only an isFist value of 1 gets the yellow background and the icon. Every other value
        // sets the gray background and hides the icon, so a recycled row is reset in both
        // directions.
        if (result.getDataList().get(position).getIsFist() == 1) {
            ((ViewHolder) holder).rl_bg.setBackgroundResource(R.drawable.btn_open_service_yellow);
            ((ViewHolder) holder).ivFirst.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).rl_bg.setBackgroundResource(R.drawable.btn_open_service_gray);
            ((ViewHolder) holder).ivFirst.setVisibility(View.GONE);
        }

        // Type 0 shows the day text in dark. Types 1 and 2 show fixed today and tomorrow labels in
        // orange. Other values set nothing on tv_day.
        if (result.getDataList().get(position).getTimeType() == 0) {
            ((ViewHolder) holder).tv_day.setText(result.getDataList().get(position).getDay());
            ((ViewHolder) holder).tv_day.setTextColor(0xff141c20);
        } else if (result.getDataList().get(position).getTimeType() == 1) {
            ((ViewHolder) holder).tv_day.setText("今日");
            ((ViewHolder) holder).tv_day.setTextColor(0xffff5f1c);
        } else if (result.getDataList().get(position).getTimeType() == 2) {
            ((ViewHolder) holder).tv_day.setTextColor(0xffff5f1c);
            ((ViewHolder) holder).tv_day.setText("明日");
        }
        ((ViewHolder) holder).tv_time.setText(result.getDataList().get(position).getTime());
        ((ViewHolder) holder).tvContent.setText(result.getDataList().get(position).getServer());
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new {@link View} that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType (int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the root layout params apply.
        return new ViewHolder((LayoutInflater.from(context).inflate(R.layout.item_open_service, parent, false)));
    }
}
