/*
 * Adapter that shows one of three fan-account lists from a single FirstFanUserListResult in a
 * RecyclerView, picked by the type fixed at construction. getItemCount and onBindViewHolder branch
 * on type in the same way: 1 reads the fan list under the data, 2 the save list and any other
 * value the delete list, both under the change data. Each row shows the account name, a formatted
 * login time and a game name. Only type 1 shows dividers between rows.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.FirstFanUserListResult;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;

public final class AccAutoBindFanAdapter extends RecyclerView.Adapter {
    public final AppComponent appComponent;
    public final Context context;
    public final FirstFanUserListResult userListResult;
    /**
     * Selects the list: 1 for the fan list, 2 for the save list, any other value for the delete
     * list; it cannot change after construction.
     */
    public final int type;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(7391)
        TextView tv_acc;
        @BindView(7575)
        TextView tv_game_name;
        @BindView(7666)
        TextView tv_login_time;
        @BindView(8043)
        View v_line;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public AccAutoBindFanAdapter(Context context, FirstFanUserListResult firstFanUserListResult, int type) {
        this.context = context;
        this.userListResult = firstFanUserListResult;
        this.type = type;
        // The application context must implement App, otherwise this cast throws.
        AppComponent component = ((App) context.getApplicationContext()).getAppComponent();
        this.appComponent = component;
        component.imageLoader();
    }

    @Override
    public final int getItemCount() {
        int type = this.type;
        if (type == 1) {
            // A null or empty list gives zero rows, but getData, and for types other than 1 also
            // getChangeData, must not return null or this throws; for example, type 2 with three
            // saved entries yields 3.
            return this.userListResult.getData().getFanUserList() != null && this.userListResult.getData().getFanUserList().size() > 0 ? this.userListResult.getData().getFanUserList().size() : 0;
        } else if (type == 2) {
            return this.userListResult.getData().getChangeData().getSaveFanUserList() != null && this.userListResult.getData().getChangeData().getSaveFanUserList().size() > 0 ? this.userListResult.getData().getChangeData().getSaveFanUserList().size() : 0;
        } else {
            return this.userListResult.getData().getChangeData().getDeleteFanUserList() != null && this.userListResult.getData().getChangeData().getDeleteFanUserList().size() > 0 ? this.userListResult.getData().getChangeData().getDeleteFanUserList().size() : 0;
        }
    }

    /**
     * Only called for positions below getItemCount, so the list chosen by type is non-null and
     * holds that position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        int type = this.type;
        if (type == 1) {
            // Only the last row of the fan list hides its divider: with four entries, position 3
            // hides it and positions 0 to 2 show it.
            if (position == this.userListResult.getData().getFanUserList().size() - 1) {
                View divider = viewHolder.v_line;
                // GONE, not INVISIBLE, so the hidden divider takes no space in the row.
                divider.setVisibility(View.GONE);
                // The VdsAgent call follows each visibility change so it sees the new state.
                VdsAgent.onSetViewVisibility(divider, View.GONE);
            } else {
                View divider = viewHolder.v_line;
                // Visibility is set on both branches because a recycled holder may still carry
                // GONE from an earlier last row.
                divider.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(divider, View.VISIBLE);
            }
            viewHolder.tv_acc.setText(this.userListResult.getData().getFanUserList().get(position).getFanUserName());
            // Only a positive login time is formatted through TimeUtils.second8String; zero or
            // less clears the text, so a recycled row shows no stale time.
            if (this.userListResult.getData().getFanUserList().get(position).getLoginTime() > 0) {
                viewHolder.tv_login_time.setText(TimeUtils.second8String(this.userListResult.getData().getFanUserList().get(position).getLoginTime()));
            } else {
                viewHolder.tv_login_time.setText("");
            }
            // TextUtils.isEmpty treats null and empty alike, so both get the fixed placeholder
            // text.
            if (TextUtils.isEmpty(this.userListResult.getData().getFanUserList().get(position).getLoginGameName())) {
                viewHolder.tv_game_name.setText("暂未登录游戏");
            } else {
                viewHolder.tv_game_name.setText(this.userListResult.getData().getFanUserList().get(position).getLoginGameName());
            }
        } else if (type == 2) {
            // In the save and delete lists every row hides its divider, whatever its position.
            View divider = viewHolder.v_line;
            divider.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(divider, View.GONE);
            viewHolder.tv_acc.setText(this.userListResult.getData().getChangeData().getSaveFanUserList().get(position).getFanUserName());
            if (this.userListResult.getData().getChangeData().getSaveFanUserList().get(position).getLoginTime() > 0) {
                viewHolder.tv_login_time.setText(TimeUtils.second8String(this.userListResult.getData().getChangeData().getSaveFanUserList().get(position).getLoginTime()));
            } else {
                viewHolder.tv_login_time.setText("");
            }
            if (TextUtils.isEmpty(this.userListResult.getData().getChangeData().getSaveFanUserList().get(position).getLoginGameName())) {
                viewHolder.tv_game_name.setText("暂未登录游戏");
            } else {
                viewHolder.tv_game_name.setText(this.userListResult.getData().getChangeData().getSaveFanUserList().get(position).getLoginGameName());
            }
        } else {
            View divider = viewHolder.v_line;
            divider.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(divider, View.GONE);
            viewHolder.tv_acc.setText(this.userListResult.getData().getChangeData().getDeleteFanUserList().get(position).getFanUserName());
            if (this.userListResult.getData().getChangeData().getDeleteFanUserList().get(position).getLoginTime() > 0) {
                viewHolder.tv_login_time.setText(TimeUtils.second8String(this.userListResult.getData().getChangeData().getDeleteFanUserList().get(position).getLoginTime()));
            } else {
                viewHolder.tv_login_time.setText("");
            }
            if (TextUtils.isEmpty(this.userListResult.getData().getChangeData().getDeleteFanUserList().get(position).getLoginGameName())) {
                viewHolder.tv_game_name.setText("暂未登录游戏");
            } else {
                viewHolder.tv_game_name.setText(this.userListResult.getData().getChangeData().getDeleteFanUserList().get(position).getLoginGameName());
            }
        }
    }

    /**
     * Every row uses the same layout; the view type is ignored.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but without attaching lets the row take the parent's layout
        // params while RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_acc_bind_popup_list, viewGroup, false));
    }
}
