/*
 * Shows a user's rebate accounts as a RecyclerView list followed by a single load-more footer. The
 * owner supplies the whole result through setRebateResult and the paging state through
 * setLoadState, and both trigger a full refresh. getItemCount adds one slot for the footer,
 * getItemViewType marks the last slot as type 0, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then either fills a row from the result list or sets the footer's
 * progress and text from loadState. Each row lets the user copy the account or open
 * RechargeActivity with the row's game and discount data.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.RoundedCornersTransformation;
import com.dalsalor.compat_component.mvp.model.entity.UserRebateResult;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;

import com.dalsalor.common_component.utils.ToastUtils;

public final class UserRebateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity passed to the constructor, used for inflation, Glide loads, the clipboard
     * service and starting RechargeActivity; because it is an activity, launching needs no
     * new-task flag.
     */
    public final Context context;

    /**
     * Footer state read by onBindViewHolder: 0 shows the pull-up prompt, 1 loading, 2 no more
     * content and -1 a blank footer. Any other value leaves the footer views as a recycled holder
     * last had them.
     */
    public int loadState = 0;
    public UserRebateResult rebateResult;
    /**
     * Shared by the game icon and platform icon loads: rounded corners, a placeholder while
     * loading and a fallback drawable when the load fails.
     */
    public final RequestOptions requestOptions;

    public UserRebateAdapter(BaseActivity baseActivity) {
        this.context = baseActivity;
        this.requestOptions = new RequestOptions()
                .transform(new RoundedCornersTransformation())
                .placeholder(R.drawable.ic_game_loading)
                .error(R.drawable.classify_list_default);
    }

    public void setRebateResult(UserRebateResult rebateResult) {
        this.rebateResult = rebateResult;
        // Replaces the whole list and rebinds every row with no partial update, so the result
        // passed in must hold every row to be shown, not just the newest page.
        notifyDataSetChanged();
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Only the footer depends on loadState, yet this still rebinds all rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
            // The last position is always the footer. Example: 3 results give a count of 4, so
            // positions 0 to 2 are rows (type 1) and position 3 is the footer (type 0); with no
            // result the count is 1 and position 0 is the footer.
            if (position + 1 == getItemCount()) {
                return 0;
            }
        return 1;
    }

    @Override
    public int getItemCount() {
        // 因为有footerview，所以总的长度加1
        return (rebateResult != null) ? rebateResult.getDataPage().getResult().size() + 1 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View layoutView = null;

       // getItemViewType only returns 1 or 0, so the null fallback is not reached in practice.
       if (viewType == 1) {
            layoutView = LayoutInflater.from(context).inflate(
                    R.layout.item_user_rebate, parent, false);

            viewHolder = new UserRebateAdapter.ItemViewHolder(layoutView);
        } else if (viewType == 0) {
            layoutView = LayoutInflater.from(context).inflate(
                    R.layout.load_more, parent, false);

            viewHolder = new UserRebateAdapter.FootViewHolder(layoutView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UserRebateAdapter.ItemViewHolder) {
            // Row positions map straight onto the result list because the footer sits after the
            // last row, so position never equals the list size here.
            final UserRebateResult.DataPageBean.ResultBean item = rebateResult.getDataPage().getResult().get(position);

            // Glide ties these requests to the activity context, and loading into the same
            // ImageView on rebind cancels the earlier request for that view.
            Glide.with(context)
                    .load(item.getGameicon())
                    .apply(requestOptions)
                    .into(((ItemViewHolder) holder).ivImg);

            Glide.with(context)
                    .load(item.getPlatformicon())
                    .apply(requestOptions)
                    .into(((ItemViewHolder) holder).ivPlatform);

            /*游戏名前缀*/
            String prefixName = item.getRealGamename();
            /*游戏名后缀*/
            String suffixName = item.getSuffixGamename();
            /*游戏名后缀是否显示*/
            int suffixNameVisibility = TextUtils.isEmpty(suffixName) ? View.GONE : View.VISIBLE;

            ((ItemViewHolder) holder).tvGameNamePrefix.setText(prefixName);
            ((ItemViewHolder) holder).tvGameNameSuffix.setText(suffixName);
            ((ItemViewHolder) holder).tvGameNameSuffix.setVisibility(suffixNameVisibility);
            ((ItemViewHolder) holder).tvPlatform.setText(item.getPlatformname());
            ((ItemViewHolder) holder).tvAccount.setText(item.getAccount());
            ((ItemViewHolder) holder).tvPassword.setText(item.getPassword());
            // 渠道id
                if(!StringUtil.isEmpty(item.getChannelid())){
                    ((ItemViewHolder) holder).id.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).tv_id.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).id.setText(item.getPlatformname() + "ID");
                    ((ItemViewHolder) holder).tv_id.setText(item.getChannelid());
                } else {
                    ((ItemViewHolder) holder).id.setVisibility(View.GONE);
                    ((ItemViewHolder) holder).tv_id.setVisibility(View.GONE);
                }

                // Platform id 18 labels the account as a QQ number; every other platform uses the
                // generic account label.
                if(item.getPlatformId()==18){
                    // qq
                    ((ItemViewHolder) holder).account.setText("QQ号");
                }else{
                    ((ItemViewHolder) holder).account.setText("账号");
                }

            ((ItemViewHolder) holder).tvPassword.setText(item.getPassword());

            ((ItemViewHolder) holder).btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies only the account, not the password, then shows a confirmation toast.
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(item.getAccount());
                    ToastUtils.showToast(0,"复制成功!",context);
                }
            });

            ((ItemViewHolder) holder).btnRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the recharge payload from the captured item. pfgameid must be a
                    // decimal integer and both discount strings must parse as floats; otherwise
                    // parsing throws NumberFormatException and the activity is not started.
                    RechargeInfoEntity infoEntity = new RechargeInfoEntity();
                    infoEntity.setPlatformname(item.getPlatformname());
                    infoEntity.setPlatformId(item.getPlatformId());
                    infoEntity.setPlatformicon(item.getPlatformicon());
                    infoEntity.setPfgameId(Integer.parseInt(item.getPfgameid()));
                    infoEntity.setGameicon(item.getGameicon());
                    infoEntity.setGamename(item.getGamename());
                    infoEntity.setRealGamename(item.getRealGamename());
                    infoEntity.setSuffixGamename(item.getSuffixGamename());
                    infoEntity.setFristDiscount(Float.parseFloat(item.getFristDiscount()));
                    infoEntity.setRefillDiscount(Float.parseFloat(item.getRefillDiscount()));

                    // RechargeActivity receives source type 6, the payload and the account; the
                    // password is added only when the platform id is 21.
                    Intent i = new Intent(context, RechargeActivity.class);
                    i.putExtra("sourceType",6);
                    i.putExtra("recharge_info", infoEntity);
                    i.putExtra("account",item.getAccount());
                    if(item.getPlatformId() == 21){
                        i.putExtra("password",item.getPassword());
                    }
                    context.startActivity(i);
                }
            });

        } else if (holder instanceof UserRebateAdapter.FootViewHolder) {
            // Cases 0 and 1 show the spinner with a prompt, case 2 hides it with an end-of-list
            // message, and case -1 hides it and clears the text. Each case sets both views because
            // the footer holder is recycled and would otherwise keep the previous state's values.
            switch (loadState) {
                case 0:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).loadNextPageText.setText("上拉加载更多...");
                    break;
                case 1:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.VISIBLE);
                    ((FootViewHolder) holder).loadNextPageText.setText("正在加载更多数据...");
                    break;
                case 2:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder) holder).loadNextPageText.setText("没有更多内容");
                    break;
                case -1:
                    ((FootViewHolder) holder).loadNextPageProgress.setVisibility(View.GONE);
                    ((FootViewHolder) holder).loadNextPageText.setText("");
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Holds one rebate row's views. The fields are package-private so the binding class in this
     * package can assign and clear them.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.btn_copy)
        TextView btnCopy;
        @BindView(R.id.btn_recharge)
        TextView btnRecharge;
        @BindView(R.id.tv_game_name_prefix)
        TextView tvGameNamePrefix;
        @BindView(R.id.tv_game_name_suffix)
        TextView tvGameNameSuffix;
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

        // 账号
        @BindView(R.id.account)
        TextView account;

        public ItemViewHolder(View v) {
            super(v);
            // Fills the annotated fields from v; this adapter always passes an item_user_rebate
            // view, which must contain every bound id or binding throws.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds the load-more footer views, filled from the load_more layout.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.load_next_page_progress)
        ProgressBar loadNextPageProgress;
        @BindView(R.id.load_next_page_text)
        TextView loadNextPageText;
        @BindView(R.id.load_next_page_layout)
        LinearLayout loadNextPageLayout;

        public FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
