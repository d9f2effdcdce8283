/*
 * Shows the accounts held in a CheckUserResult as a RecyclerView list, with one row per data-list
 * entry showing its account and role name. onCreateViewHolder inflates item_child_account, and the
 * ViewHolder binds its two TextViews through ButterKnife. onBindViewHolder fills those views and
 * attaches a SelectAccountClickListener that holds this adapter and the row position. The callback
 * passed in is kept in a public field.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;

import app.popup.ChildAccountPopup;

public final class SelectAccountPopAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final CheckUserResult checkUserResult;
    public final ChildAccountPopup.ChildAccountCallback accountListener;

    public SelectAccountPopAdapter(Context context, CheckUserResult checkUserResult, ChildAccountPopup.ChildAccountCallback accountListener) {
        this.context = context;
        this.checkUserResult = checkUserResult;
        this.accountListener = accountListener;
    }

    @Override
    public final int getItemCount() {
        // A null result gives an empty list. Once a result is set, its data list must be non-null.
        if (checkUserResult != null)
            return checkUserResult.getDataList().size();
        else
            return 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvAccount.setText(checkUserResult.getDataList().get(position).getAccount());
        // The role name is wrapped in a labelled parenthesis. For example, role name Knight shows
        // as "(角色名：Knight)".
        viewHolder.tvName.setText("(角色名：" + checkUserResult.getDataList().get(position).getRolename() + ")");
        // A new listener is made on every bind, so it always carries the position the row was
        // bound at.
        viewHolder.itemView.setOnClickListener(new SelectAccountClickListener(this, position));

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent yet.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_child_account, parent, false);
        return new ViewHolder(itemView);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_account)
        TextView tvAccount;
        @BindView(R2.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
