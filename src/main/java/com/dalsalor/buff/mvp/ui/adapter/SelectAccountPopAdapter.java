/*
 * Lists the accounts in a CheckUserResult as RecyclerView rows, each showing the account and its
 * role name, and reports the tapped entry to an AccountChooserPopup.AccountSelectListener. The
 * onCreateViewHolder and onBindViewHolder overrides only forward to the public inflateViewHolder
 * and bindItem, which do the work. The adapter keeps a reference to the result, so getDataList is
 * called again on every bind, count and click.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.CheckUserResult;
import com.dalsalor.buff.mvp.ui.view.AccountChooserPopup;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SelectAccountPopAdapter extends RecyclerView.Adapter {

    Context context;
    CheckUserResult result;
    AccountChooserPopup.AccountSelectListener listener;

    public SelectAccountPopAdapter(Context context, CheckUserResult result, AccountChooserPopup.AccountSelectListener listener) {
        this.context = context;
        this.result = result;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public SelectAccountPopAdapter.ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_child_account, parent, false);
        return new SelectAccountPopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(@NonNull SelectAccountPopAdapter.ViewHolder holder, int position) {
        holder.tvAccount.setText(result.getDataList().get(position).getAccount());
        // The role name is wrapped in a fixed label and parentheses; a null role name would show
        // as the text null.
        holder.tvName.setText("(角色名：" + result.getDataList().get(position).getRolename() + ")");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The handler captures the position from bind time, so the entry passed back is
                // whatever sits at that index in the result's list when the tap happens.
                listener.onAccountSelected(result.getDataList().get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result gives zero rows; a non-null result must return a non-null list, or this
        // throws.
        return result != null ? result.getDataList().size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills tvAccount and tvName from this row view and throws if either
            // id is missing.
            ButterKnife.bind(this, view);
        }
    }
}
