/*
 * Adapter that shows fan accounts from a list set from outside, one row per entry with the account
 * name, a formatted login time and a game name. Rows have no click handling, and they use their
 * own row layout.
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
import com.dalsalor.compat_component.mvp.model.entity.FanUserListResult;

import java.util.List;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.App;

public final class AccBindFanPopAdapter extends RecyclerView.Adapter {
    public final AppComponent appComponent;
    public final Context context;
    /**
     * Assigned from outside; null leaves the list empty, and a new list shows only after the
     * RecyclerView is notified.
     */
    public List<FanUserListResult.DataListBean> dataList;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(7391)
        TextView tv_acc;
        @BindView(7575)
        TextView tv_game_name;
        @BindView(7666)
        TextView tv_login_time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The application context must implement App, otherwise the cast throws.
     */
    public AccBindFanPopAdapter(Context context) {
        this.context = context;
        AppComponent component = ((App) context.getApplicationContext()).getAppComponent();
        this.appComponent = component;
        component.imageLoader();
    }

    @Override
    public final int getItemCount() {
        List<FanUserListResult.DataListBean> list = this.dataList;
        // A null or empty list yields zero rows, so onBindViewHolder is not reached with a null
        // list.
        return (list == null || list.size() <= 0) ? 0 : this.dataList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_acc.setText(this.dataList.get(i).getFanUserName());
        // Only a positive time is formatted; zero or less clears the text so a recycled row shows
        // no stale time.
        if (this.dataList.get(i).getLoginTime() > 0) {
            viewHolder.tv_login_time.setText(TimeUtils.second8String(this.dataList.get(i).getLoginTime()));
        } else {
            viewHolder.tv_login_time.setText("");
        }
        // Null and empty names alike get the fixed placeholder text.
        if (TextUtils.isEmpty(this.dataList.get(i).getLoginGameName())) {
            viewHolder.tv_game_name.setText("暂未登录游戏");
        } else {
            viewHolder.tv_game_name.setText(this.dataList.get(i).getLoginGameName());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching; RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_acc_bind_pop_list, viewGroup, false));
    }
}
