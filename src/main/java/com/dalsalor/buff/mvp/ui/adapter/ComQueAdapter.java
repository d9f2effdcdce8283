/*
 * Lists question titles from one of three lists inside a ComQueResult and opens a web page for the
 * tapped question. The caller passes the result and a listType to setData; getItemCount,
 * onBindViewHolder and each click handler then read the same list chosen by listType, so the count
 * and the bound rows stay consistent. Each row shows the question text, hides its divider on the
 * last row, and on tap starts WebQueActivity through openWebPage with the question's id and title.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.model.entity.ComQueResult;
import com.dalsalor.buff.mvp.ui.activity.WebQueActivity;
import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 常见问题
 */
public class ComQueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setData is called; until then getItemCount returns 0 and no row is bound.
     */
    ComQueResult result;
    int listType = 1;//1 常见列表，2 充值列表，其他 折扣列表
    Context context;


    /**
     * The context is used both to inflate rows and to start the question page.
     */
    public ComQueAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces data and list type together and refreshes everything, since a new listType can
     * change which list, and how many rows, every position refers to.
     */
    public void setData(ComQueResult result, int listType) {
        this.result = result;
        this.listType = listType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType always returns 1, so this branch is the only one reached.
        if (viewType == 1) {
            View vItem = LayoutInflater.from(context).inflate(R.layout.item_com_que, parent, false);
            return new ItemHolder(vItem);

        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {

            if (listType == 1) {
                ((ItemHolder) holder).tv_content.setText(result.getData().getCommonList().get(position).getProblem());
                // Hides the divider under the last row only; with three questions, position 2
                // hides it while positions 0 and 1 show it. Both states are set because holders
                // are recycled.
                if (position == result.getData().getCommonList().size() - 1) {
                    ((ItemHolder) holder).line.setVisibility(View.GONE);
                } else {
                    ((ItemHolder) holder).line.setVisibility(View.VISIBLE);
                }
                ((ItemHolder) holder).rl_out.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Looks up the id at click time from the position captured at bind, then
                        // logs it and passes it with the question text to openWebPage.
                        int id = result.getData().getCommonList().get(position).getId();
                        LogUtils.i("ComQueAdapter", "getCommonList id : " + id);
                        openWebPage(id, result.getData().getCommonList().get(position).getProblem());
                    }
                });
            } else if (listType == 2) {
                ((ItemHolder) holder).tv_content.setText(result.getData().getRechangeList().get(position).getProblem());
                // Same last-row divider rule, applied to the recharge list.
                if (position == result.getData().getRechangeList().size() - 1) {
                    ((ItemHolder) holder).line.setVisibility(View.GONE);
                } else {
                    ((ItemHolder) holder).line.setVisibility(View.VISIBLE);
                }
                ((ItemHolder) holder).rl_out.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        int id = result.getData().getRechangeList().get(position).getId();
                        LogUtils.i("ComQueAdapter", "getRechangeList id : " + id);
                        openWebPage(id, result.getData().getRechangeList().get(position).getProblem());
                    }
                });
            } else {
                ((ItemHolder) holder).tv_content.setText(result.getData().getDicountList().get(position).getProblem());
                // Same divider rule for the discount list, which serves every listType other than
                // 1 and 2.
                if (position == result.getData().getDicountList().size() - 1) {
                    ((ItemHolder) holder).line.setVisibility(View.GONE);
                } else {
                    ((ItemHolder) holder).line.setVisibility(View.VISIBLE);
                }
                ((ItemHolder) holder).rl_out.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        int id = result.getData().getDicountList().get(position).getId();
                        LogUtils.i("getDicountList", "getDicountList id : " + id);
                        openWebPage(id, result.getData().getDicountList().get(position).getProblem());
                    }
                });
            }

        }
    }

    /**
     * Starts WebQueActivity with the extras "title" (the question text) and "id" (the question
     * id).
     */
    private void openWebPage(int id, String title) {
        Intent intent = new Intent(context, WebQueActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Counts the same list that binding reads; for example listType 3, or any value other than
        // 1 and 2, counts the discount list.
        if (listType == 1) {
            return result != null ? result.getData().getCommonList().size() : 0;
        } else if (listType == 2) {
            return result != null ? result.getData().getRechangeList().size() : 0;
        } else {
            return result != null ? result.getData().getDicountList().size() : 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Row views are filled by ButterKnife.bind in the constructor, so all three fields are set
     * before onBindViewHolder uses them.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.rl_out)
        RelativeLayout rl_out;


        ItemHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }
}
