/*
 * Lists question titles from one of three lists inside a ComQueResult, picked by dataType, and
 * opens a question page when a row is tapped. The caller assigns result and dataType and then
 * refreshes the adapter. getItemCount and onBindViewHolder read the same list for the current
 * dataType, so the two stay in step. Each row shows the entry's problem text and hides its divider
 * when it is the last row. A tap starts WebQueActivity with that entry's id and problem text.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.ComQueResult;
import com.dalsalor.compat_component.mvp.ui.activity.WebQueActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.base.BaseActivity;

public final class ComQueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ComQueAdapter";

    public final Context context;
    /**
     * Null until the caller assigns it; getItemCount reports zero rows while it is null, so no row
     * is bound before data arrives.
     */
    public ComQueResult result;
    /**
     * Any value other than 1 or 2 selects the discount list, both here and in onBindViewHolder.
     */
    public int dataType = 1;// 1 常见 2 充值 3 优惠
    
    /**
     * The activity serves as the context both for inflating rows and for starting the question
     * page.
     */
    public ComQueAdapter(BaseActivity activity) {
        this.context = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType always returns 1, so this is the only case reached and the null return
        // below is not taken.
        switch (viewType) {
                case 1:
                return new ComQueAdapter.ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_com_que, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
                return 1;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The divider is reset to visible first because holders are recycled; a holder last used
        // for the final row would otherwise keep its divider hidden.
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(((ItemHolder) holder).line, View.VISIBLE);
            // Example: with three common entries, positions 0 and 1 keep the divider and position
            // 2 hides it.
            if (dataType == 1) {
                ((ItemHolder) holder).tv_content.setText(result.getData().getCommonList().get(position).getProblem());
                if (position == result.getData().getCommonList().size() - 1) {
                    View view = ((ItemHolder) holder).line;
                    view.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(view, View.GONE);
                }

                ((ItemHolder) holder).rl_out.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Reads the entry at the position captured when the row was bound, then
                        // passes its id and problem text to openWebPage.
                        int id  = result.getData().getCommonList().get(position).getId();
                        LogUtils.i(TAG, "getCommonList id : " + id);
                        openWebPage(id, result.getData().getCommonList().get(position).getProblem());

                    }
                });

            } else if (dataType == 2) {
                ((ItemHolder) holder).tv_content.setText(result.getData().getRechangeList().get(position).getProblem());

                // Same last-row divider rule, applied to the recharge list.
                if (position == result.getData().getRechangeList().size() - 1) {
                    View view = ((ItemHolder) holder).line;
                    view.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(view, View.GONE);
                }

                ((ItemHolder) holder).rl_out.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        int id  = result.getData().getRechangeList().get(position).getId();
                        LogUtils.i(TAG, "getRechangeList id : " + id);
                        openWebPage(id, result.getData().getRechangeList().get(position).getProblem());
                    }
                });

            } else {
                ((ItemHolder) holder).tv_content.setText(result.getData().getDicountList().get(position).getProblem());

                // Same last-row divider rule, applied to the discount list.
                if (position == result.getData().getDicountList().size() - 1) {
                    View view = ((ItemHolder) holder).line;
                    view.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(view, View.GONE);
                }
                ((ItemHolder) holder).rl_out.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        int id  = result.getData().getDicountList().get(position).getId();
                        LogUtils.i("getDicountList", "getDicountList id : " + id);

                        openWebPage(id, result.getData().getDicountList().get(position).getProblem());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows dataType, so changing dataType changes the row count and needs an
        // adapter refresh to take effect.
        if (dataType == 1) {
            return result != null ? result.getData().getCommonList().size() : 0;
        } else if (dataType == 2) {
            return result != null ? result.getData().getRechangeList().size() : 0;
        } else {
            return result != null ? result.getData().getDicountList().size() : 0;
        }
    }

    /**
     * Its three fields are filled in the constructor by ButterKnife.bind through
     * ComQueAdapter$ItemHolder_ViewBinding.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.rl_out)
        RelativeLayout rl_out;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Puts the problem text under extra "title" and the id under "id"; renaming either key changes
     * what the started activity receives.
     */
    private void openWebPage(int id, String title){
        Intent intent = new Intent(context, WebQueActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        // Works without FLAG_ACTIVITY_NEW_TASK because context is the BaseActivity passed to the
        // constructor.
        context.startActivity(intent);
    }
}
