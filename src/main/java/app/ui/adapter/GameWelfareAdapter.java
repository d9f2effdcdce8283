/*
 * Binds welfare activity rows for one game. convert fills the title and the flattened content,
 * toggles the divider, the auto-send tag and the joined tag, and attaches two listeners. Both the
 * join text and the whole row open RebateInfoActivity, through WelfareJoinClickListener and
 * WelfareItemClickListener. Those listeners read context and gameId from this adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GameWelfareResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public final class GameWelfareAdapter extends BaseQuickAdapter<GameWelfareResult.DataListBean, BaseViewHolder> {

    public final Context context;
    /**
     * Sent by both click listeners as the classifygameId extra and to analytics.
     */
    public final int gameId;

    /**
     * The row layout is fixed to item_game_info_welfare, whatever the caller passes.
     */
    public GameWelfareAdapter(FragmentActivity context, List<GameWelfareResult.DataListBean> data, int classifygameId) {
        super(R.layout.item_game_info_welfare, data);
        this.context = context;
        this.gameId = classifygameId;
    }

    @Override
    public final void convert(BaseViewHolder helper, final GameWelfareResult.DataListBean item) {
        View vLine = helper.getView(R.id.v_line);
        // Only the row at adapter position 0 hides its divider. Each visibility change is also
        // reported to VdsAgent so the tracking agent sees it.
        if (helper.getAdapterPosition() == 0) {
            vLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vLine, View.GONE);
        } else {
            // a recycled first row must show its divider again
            vLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vLine, View.VISIBLE);
        }
        TextView tvJoin, tvFast, tvTitle, tvJoined;
        tvJoin = helper.getView(R.id.tv_join);
        tvFast = helper.getView(R.id.tv_fast);
        tvTitle = helper.getView(R.id.tv_title);
        tvJoined = helper.getView(R.id.tv_joined);
        TextView tvContent = helper.getView(R.id.tv_content);
        String content = item.getWelfareContent();
        // Line breaks become spaces, so "a\nb" shows as "a b". A null welfare content throws here
        // and the row is left half bound.
        content = content.replace("\n", " ");
        tvContent.setText(content);
        tvTitle.setText(item.getActivityName());
        // autoSend 1 shows the fast tag and join 1 shows the joined tag; any other value hides
        // them. Both branches set visibility, so a recycled row never keeps the previous item's
        // tags.
        if (item.getAutoSend() == 1) {
            tvFast.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvFast, View.VISIBLE);
        } else {
            tvFast.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvFast, View.GONE);
        }
        if (item.getJoin() == 1) {
            tvJoined.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvJoined, View.VISIBLE);
        } else {
            tvJoined.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvJoined, View.GONE);
        }

        // New listeners are created on every bind, so taps always refer to this row's current item
        // rather than the item a recycled view held before.
        tvJoin.setOnClickListener(new WelfareJoinClickListener(this, item));

        helper.itemView.setOnClickListener(new WelfareItemClickListener(this, item));
    }
}
