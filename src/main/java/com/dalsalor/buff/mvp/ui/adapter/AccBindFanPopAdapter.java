/*
 * Lists fan users in a RecyclerView using the item_acc_bind_pop_list row layout, with account
 * name, formatted login time and last game name per row. The list is supplied through setFanUsers,
 * which swaps the reference and redraws all rows. Before any list is set, the count is 0, so no
 * row is bound.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.FanUserListResult;
import com.dalsalor.common.utils.TimeUtils;

import java.util.List;

public class AccBindFanPopAdapter extends RecyclerView.Adapter {

    List<FanUserListResult.DataListBean> fanUsers;
    Context               context;
    private com.jess.arms.a.a.a_2  appComponent;
    private com.jess.arms.http.a.c   repositoryManager;

    public AccBindFanPopAdapter(Context context) {
        this.context = context;
        this.appComponent = ((com.jess.arms.base.a_2) context.getApplicationContext()).d();
        this.repositoryManager = appComponent.e();

    }
    /**
     * Stores the caller's list by reference; null or empty input shows zero rows.
     */
    public void setFanUsers(List<FanUserListResult.DataListBean> fanUsers){
        this.fanUsers=fanUsers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_acc_bind_pop_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        bindItemView(((ViewHolder) holder), position);
    }

    public void bindItemView(@NonNull AccBindFanPopAdapter.ViewHolder holder, int position) {
            // position comes from the RecyclerView and stays below getItemCount for the current
            // list.
            holder.tv_acc.setText(fanUsers.get(position).getFanUserName());
        // A login time of 0 or less blanks the time text, overwriting anything a recycled row left
        // behind.
        if(fanUsers.get(position).getLoginTime()>0){
            holder.tv_login_time.setText(TimeUtils.second8String(fanUsers.get(position).getLoginTime()));
        }else{
            holder.tv_login_time.setText("");
        }
        // A null or empty game name is replaced by a fixed placeholder text.
        if(TextUtils.isEmpty( fanUsers.get(position).getLoginGameName())){
            holder.tv_game_name.setText("暂未登录游戏");
        }else{
            holder.tv_game_name.setText( fanUsers.get(position).getLoginGameName());
        }
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list yield 0.
        return fanUsers != null && fanUsers.size() > 0 ? fanUsers.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_acc)
        TextView tv_acc;
        @BindView(R.id.tv_login_time)
        TextView tv_login_time;
        @BindView(R.id.tv_game_name)
        TextView tv_game_name;

        ViewHolder(View view) {
            super(view);
            // Assigns the three @BindView fields from the inflated row so bindItemView can use
            // them.
            ButterKnife.bind(this, view);

        }
    }


}
