/*
 * Feeds one of three fan-user lists from a single FirstFanUserListResult into a RecyclerView,
 * chosen once by listType at construction. getItemCount and bindItemView branch on listType in the
 * same way, so the row count and the row contents come from the same list: the main fan list, or
 * the saved or deleted list under the change data. Each row shows the account name, a formatted
 * login time and the last game name, with fallbacks for a missing time or name. The result object
 * is kept by reference, and every bind and count reads through it again.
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
import com.dalsalor.buff.mvp.model.entity.FirstFanUserListResult;
import com.dalsalor.common.utils.TimeUtils;

public class AccAutoBindFanAdapter extends RecyclerView.Adapter {

    Context               context;
    /**
     * Shared source for every row; the lists are fetched through getData() on each bind and count,
     * not cached in the adapter.
     */
    FirstFanUserListResult fanUserListResult;
    // 1: fan user list, 2: saved fan users, otherwise: deleted fan users
    int listType;
    private com.jess.arms.a.a.a_2  appComponent;
    private com.jess.arms.http.a.c   repositoryManager;

    /**
     * listType cannot change after this, since nothing else assigns it. The cast below throws
     * ClassCastException if the application object is not of that type.
     */
    public AccAutoBindFanAdapter(Context context, FirstFanUserListResult fanUserListResult, int listType) {
        this.context = context;
        this.fanUserListResult = fanUserListResult;
        this.listType = listType;
        this.appComponent = ((com.jess.arms.base.a_2) context.getApplicationContext()).d();
        this.repositoryManager = appComponent.e();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_acc_bind_popup_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only this adapter's ViewHolder.
        bindItemView(((ViewHolder) holder), position);
    }

    public void bindItemView(@NonNull AccAutoBindFanAdapter.ViewHolder holder, int position) {
        // Only the main list draws a divider, and it hides it on the last row: with 3 fans,
        // positions 0 and 1 show v_line and position 2 hides it. Both branches set visibility
        // because a recycled holder keeps whatever state its previous row left.
        if(listType==1){
            if (position==fanUserListResult.getData().getFanUserList().size()-1){
                holder.v_line.setVisibility(View.GONE);
            }else{
                holder.v_line.setVisibility(View.VISIBLE);
            }
            holder.tv_acc.setText(fanUserListResult.getData().getFanUserList().get(position).getFanUserName());
            // A login time of 0 or less means there is nothing to show, so the field is blanked
            // rather than left with a recycled row's text.
            if(fanUserListResult.getData().getFanUserList().get(position).getLoginTime()>0){
                holder.tv_login_time.setText(TimeUtils.second8String(fanUserListResult.getData().getFanUserList().get(position).getLoginTime()));
            }else{
                holder.tv_login_time.setText("");
            }
            // A null or empty game name falls back to a fixed placeholder text.
            if(TextUtils.isEmpty(fanUserListResult.getData().getFanUserList().get(position).getLoginGameName())){
                holder.tv_game_name.setText("暂未登录游戏");
            }else{
                holder.tv_game_name.setText(fanUserListResult.getData().getFanUserList().get(position).getLoginGameName());
            }
        }else if(listType==2) {
            // The saved and deleted lists never show a divider.
            holder.v_line.setVisibility(View.GONE);
            holder.tv_acc.setText(fanUserListResult.getData().getChangeData().getSaveFanUserList().get(position).getFanUserName());
            if(fanUserListResult.getData().getChangeData().getSaveFanUserList().get(position).getLoginTime()>0){
                holder.tv_login_time.setText(TimeUtils.second8String(fanUserListResult.getData().getChangeData().getSaveFanUserList().get(position).getLoginTime()));
            }else{
                holder.tv_login_time.setText("");
            }
            if(TextUtils.isEmpty(fanUserListResult.getData().getChangeData().getSaveFanUserList().get(position).getLoginGameName())){
                holder.tv_game_name.setText("暂未登录游戏");
            }else{
                holder.tv_game_name.setText(fanUserListResult.getData().getChangeData().getSaveFanUserList().get(position).getLoginGameName());
            }
        }else{
            // Any listType other than 1 or 2 reads the deleted list.
            holder.v_line.setVisibility(View.GONE);
            holder.tv_acc.setText(fanUserListResult.getData().getChangeData().getDeleteFanUserList().get(position).getFanUserName());
            if(fanUserListResult.getData().getChangeData().getDeleteFanUserList().get(position).getLoginTime()>0){
                holder.tv_login_time.setText(TimeUtils.second8String(fanUserListResult.getData().getChangeData().getDeleteFanUserList().get(position).getLoginTime()));
            }else{
                holder.tv_login_time.setText("");
            }
            if(TextUtils.isEmpty(fanUserListResult.getData().getChangeData().getDeleteFanUserList().get(position).getLoginGameName())){
                holder.tv_game_name.setText("暂未登录游戏");
            }else{
                holder.tv_game_name.setText(fanUserListResult.getData().getChangeData().getDeleteFanUserList().get(position).getLoginGameName());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of the same list bindItemView reads for this listType, and 0 when that
        // list is null, so bindItemView is not asked for rows of a null list.
        if(listType==1){
            return fanUserListResult.getData().getFanUserList() != null && fanUserListResult.getData().getFanUserList().size() > 0 ? fanUserListResult.getData().getFanUserList().size() : 0;
        }else if(listType==2){
            return fanUserListResult.getData().getChangeData().getSaveFanUserList() != null && fanUserListResult.getData().getChangeData().getSaveFanUserList().size() > 0 ? fanUserListResult.getData().getChangeData().getSaveFanUserList().size() : 0;
        }else{
            return fanUserListResult.getData().getChangeData().getDeleteFanUserList() != null && fanUserListResult.getData().getChangeData().getDeleteFanUserList().size() > 0 ? fanUserListResult.getData().getChangeData().getDeleteFanUserList().size() : 0;
        }

    }

    /**
     * Holds the four row views that bindItemView fills; the fields are assigned by
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_acc)
        TextView tv_acc;
        @BindView(R.id.tv_login_time)
        TextView tv_login_time;
        @BindView(R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.v_line)
        View     v_line;

        ViewHolder(View view) {
            super(view);
            // Runs after super(view) so the fields are set before the holder is returned to the
            // RecyclerView.
            ButterKnife.bind(this, view);
        }
    }


}
