/*
 * Lists a user's rebate accounts per game and platform, followed by one footer row for paging
 * state. It keeps the whole UserRebateResult and reads rows straight from its data page's result
 * list on every count and bind. setRebateResult therefore swaps all data in one step. Each row
 * shows game and platform icons and names, the account and password, an optional channel id, and
 * two actions. One action copies the account; the other opens RechargeActivity with a recharge
 * description built from the row. setLoadState drives the footer.
 */
package com.dalsalor.buff.mvp.ui.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.utils.ImageTransform;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.model.entity.UserRebateResult;
import com.dalsalor.buff.mvp.ui.activity.RechargeActivity;
import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UserRebateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 加载更多
     */
    private int loadState = 0;

    Context context;
    /**
     * Null until setRebateResult is called. While it is null, the list holds just the footer.
     */
    UserRebateResult rebateResult;
    /**
     * Built once and shared by the game icon and platform icon loads.
     */
    RequestOptions requestOptions;

    public UserRebateAdapter(Context context) {
        this.context = context;
        requestOptions = new RequestOptions();
        requestOptions.transform(new ImageTransform(context))
                .placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
    }

    public void setRebateResult(UserRebateResult rebateResult) {
        // Null is accepted and returns the list to footer-only. A non-null result must have a data
        // page with a result list, because getItemCount reads through both.
        this.rebateResult = rebateResult;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields 0 or 1, so the null return is not reached.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_user_rebate, parent, false);
            return new ItemViewHolder(itemView);
        } else if (viewType == 0) {
            //加载更多
            View itemView = LayoutInflater.from(context).inflate(R.layout.load_more, parent, false);
            return new FootViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // The position indexes the result list, and the footer takes the extra last position.
            // For example, five results bind positions 0 to 4 here, and position 5 is the footer.
            UserRebateResult.DataPageBean.ResultBean rebate = rebateResult.getDataPage().getResult().get(position);
            Glide.with(context)
                    .load(rebate.getGameicon())
                    .apply(requestOptions)
                    .into(((ItemViewHolder) holder).ivImg);
            // Both icons use the same options, so each shows the same placeholder and the same
            // fallback on error.
            Glide.with(context)
                    .load(rebate.getPlatformicon())
                    .apply(requestOptions)
                    .into(((ItemViewHolder) holder).ivPlatform);

            ((ItemViewHolder) holder).tvGame.setText(rebate.getGamename());
            ((ItemViewHolder) holder).tvPlatform.setText(rebate.getPlatformname());
            ((ItemViewHolder) holder).tvAccount.setText(rebate.getAccount());
            ((ItemViewHolder) holder).tvPassword.setText(rebate.getPassword());

            // This adapter does not disable recycling, so the label and the value are both shown
            // or hidden explicitly. When StringUtil.isEmpty reports the channel id empty, both are
            // hidden.
            if (!StringUtil.isEmpty(rebate.getChannelid())) {
                ((ItemViewHolder) holder).id.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tv_id.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).id.setText(rebate.getPlatformname() + "ID");
                ((ItemViewHolder) holder).tv_id.setText(rebate.getChannelid());
            } else {
                ((ItemViewHolder) holder).id.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tv_id.setVisibility(View.GONE);
            }

            // Platform id 18 gets its own account label; every other platform gets the generic
            // account label. Both branches set text, so recycled rows do not keep a stale label.
            if (rebate.getPlatformId() == 18) {
                ((ItemViewHolder) holder).account.setText("QQ号");
            } else {
                ((ItemViewHolder) holder).account.setText("账号");
            }
            ((ItemViewHolder) holder).tvPassword.setText(rebate.getPassword());

            ((ItemViewHolder) holder).btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Copies the account, not the password, from the rebate captured for this row.
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    //将数据放入剪贴板
                    cmb.setText(rebate.getAccount());
                    ToastUtils.show(context, "复制成功!");
                }
            });

            ((ItemViewHolder) holder).btnRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A fresh entity per tap carries platform and game identity, both icons and
                    // both discount values taken from this row.
                    RechargeInfoEntity entity = new RechargeInfoEntity();
                    entity.setPlatformname(rebate.getPlatformname());
                    entity.setPlatformId(rebate.getPlatformId());
                    entity.setPlatformicon(rebate.getPlatformicon());
                    entity.setPfgameId(rebate.getPfgameid());
                    entity.setGameicon(rebate.getGameicon());
                    entity.setGamename(rebate.getGamename());
                    entity.setFristDiscount(rebate.getFristDiscount());
                    entity.setRefillDiscount(rebate.getRefillDiscount());

                    Intent recharge = new Intent(context, RechargeActivity.class);
                    // sourceType is fixed at 6 for every launch from this list.
                    recharge.putExtra("sourceType", 6);
                    recharge.putExtra("recharge_info", entity);
                    // The account, and for platform 21 the password, are taken from the
                    // captured rebate of this row.
                    recharge.putExtra("account", rebate.getAccount());
                    //平台21时传递密码
                    if (rebate.getPlatformId() == 21){
                        recharge.putExtra("password",rebate.getPassword());
                    }
                    context.startActivity(recharge);
                }
            });
        } else if (holder instanceof FootViewHolder) {
            // Each of states 0 to 2 sets both the progress visibility and the text, so a recycled
            // footer is fully reset. Any other value leaves the last shown state.
            switch (loadState) {
                case 0:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder) holder).loadNextPageText.setText("");
                    break;
                case 1:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder) holder).loadNextPageText.setText("没有更多内容");
                    break;
                default:
            }
        }
    }

    @Override
    public int getItemCount() {
        // With five results this returns 6; with no result set, it returns 1 for the footer alone.
        return rebateResult != null ? 1 + rebateResult.getDataPage().getResult().size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer (type 0) and all earlier positions are rebate rows (type
        // 1).
        return position + 1 == getItemCount() ? 0 : 1;
    }

    /***
     * 设置加载状态
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // notifyDataSetChanged redraws every row, not only the footer.
        notifyDataSetChanged();
    }

    /**
     * Holds the footer's spinner, status text and container, filled by ButterKnife.bind in the
     * constructor.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;
        @BindView(R.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one rebate row's views. id and account are labels whose text the adapter sets per row,
     * and the fields stay null until ButterKnife.bind runs.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.btn_copy)
        TextView btnCopy;
        @BindView(R.id.btn_recharge)
        TextView btnRecharge;
        @BindView(R.id.tv_game)
        TextView tvGame;
        @BindView(R.id.iv_platform)
        ImageView ivPlatform;
        @BindView(R.id.tv_platform)
        TextView tvPlatform;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_password)
        TextView tvPassword;
        @BindView(R.id.tv_id)
        TextView tv_id;
        @BindView(R.id.id)
        TextView id;
        @BindView(R.id.account)
        TextView account;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
