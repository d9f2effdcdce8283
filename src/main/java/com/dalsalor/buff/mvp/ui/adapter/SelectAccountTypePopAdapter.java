/*
 * Shows the entries of a RechargeAccountTypeResult as RecyclerView rows of names and hands the
 * tapped entry to a PayTypeDialog.BindAccountListener. Creating and binding rows are forwarded to
 * inflateViewHolder and bindItem. The context, result and listener fields are package-visible and
 * no constructor here assigns them. getItemCount returns 0 while result is null, so no row is
 * inflated or bound until result is assigned, and context and listener are used only once rows
 * exist.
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
import com.dalsalor.buff.mvp.model.entity.RechargeAccountTypeResult;
import com.dalsalor.buff.mvp.ui.view.PayTypeDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SelectAccountTypePopAdapter extends RecyclerView.Adapter {

    Context context;
    RechargeAccountTypeResult result;
    PayTypeDialog.BindAccountListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public SelectAccountTypePopAdapter.ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use item_select_account_type, inflated against parent without being attached to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_account_type, parent, false);
        return new SelectAccountTypePopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(@NonNull SelectAccountTypePopAdapter.ViewHolder holder, int position) {
        holder.tvName.setText(result.getDataList().get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The captured bind-time position selects the entry passed to
                // onAccountTypeSelected, read from the result's current list at tap time.
                listener.onAccountTypeSelected(result.getDataList().get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return result != null ? result.getDataList().size() : 0;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;


        ViewHolder(View view) {
            super(view);
            // Binds tvName by id; a missing view throws here rather than during bindItem.
            ButterKnife.bind(this, view);
        }
    }
}
