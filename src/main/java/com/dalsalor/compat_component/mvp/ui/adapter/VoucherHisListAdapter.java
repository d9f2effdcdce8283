/*
 * Lists a user's voucher history in a RecyclerView, one greyed-out card per entry of dataList. The
 * owner assigns dataList directly and this class has no setter, so the owner must also notify the
 * adapter after changing it. onBindViewHolder picks the head background from the status, shows the
 * optional recharge note, greys the tail and text, and hides the right-hand action area. It then
 * fills amount, condition, expiry date and details, using fallback text when a value is empty.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.ExpandableTextViewXjhui;
import com.dalsalor.compat_component.mvp.model.entity.VoucherHisListResult;
import com.jess.arms.base.BaseActivity;

import java.util.List;

public final class VoucherHisListAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Null means no rows: getItemCount returns 0, so onBindViewHolder never indexes into it.
     */
    public List<VoucherHisListResult.DataListBean> dataList;

    public VoucherHisListAdapter(BaseActivity baseActivity) {
        this.context = baseActivity;
        dataList = null;
    }

    @Override
    public int getItemCount() {
        return ( dataList!=null) ? dataList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout; viewType is ignored because getItemViewType is not
        // overridden.
        View layoutView = LayoutInflater.from(context).inflate(
                R.layout.item_voucher_list, parent, false);

        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewholder = (ViewHolder)holder;

        //已使用和过期的代金券使用变灰状态
        if(dataList.get(position).getStatus()==1)
        {
            // Status 1 gets the voucher_out_date head; every other status, including unknown ones,
            // gets voucher_used.
            viewholder.ll_head.setBackgroundResource(R.drawable.voucher_out_date);
        }
        else
        {
            viewholder.ll_head.setBackgroundResource(R.drawable.voucher_used);
        }
        // The recharge note appears only when it is non-empty, and the else branch has to hide it
        // again because holders are recycled.
        if(!StringUtil.isEmpty(dataList.get(position).getRechargeExplain())){
            viewholder.tv_fan_tip.setVisibility(View.VISIBLE);
            viewholder.tv_fan_tip.setText(dataList.get(position).getRechargeExplain());
        } else {
            viewholder.tv_fan_tip.setVisibility(View.GONE);
        }
        // These greying steps run on every bind, so a recycled holder never keeps another row's
        // colours, and rl_right with its button stays hidden in the history list.
        viewholder.rl_tail.setBackgroundResource(R.drawable.bg_gray_voucher_color);
        viewholder.tv_symbol.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        viewholder.tv_num.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        viewholder.tv_condition.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        viewholder.tv_date.setTextColor(context.getResources().getColor(R.color.txt_gray1));
        viewholder.rl_right.setVisibility(View.GONE);

        if(!StringUtil.isEmpty("" + dataList.get(position).getReduceAmout())) {
            viewholder.tv_num.setText("" + dataList.get(position).getReduceAmout());
        }
        else {
            viewholder.tv_num.setText("未知金额");
        }

        // Example: isThreshold 0 shows the any-amount text; any other value with fullAmount 100
        // shows 满100元可用.
        if(dataList.get(position).getIsThreshold() == 0) {
            viewholder.tv_condition.setText("任意金额可用");
        }
        else {
            if (!StringUtil.isEmpty("" + dataList.get(position).getFullAmount())) {
                viewholder.tv_condition.setText("满" + dataList.get(position).getFullAmount() + "元可用");
            } else {
                viewholder.tv_condition.setText("未知条件");
            }
        }
        if(!StringUtil.isEmpty(dataList.get(position).getPeriod())) {
            // The period text is shown as it is, followed by the expiry suffix.
            viewholder.tv_date.setText(dataList.get(position).getPeriod() + " 到期");
        }
        else {
            viewholder.tv_date.setText("未知日期");
        }

        if(!StringUtil.isEmpty(dataList.get(position).getCouponDetails())) {
            viewholder.expand_text_view.setText(dataList.get(position).getCouponDetails());
        }
        else {
            viewholder.expand_text_view.setText("未知内容");
        }

        // Both listener objects are created fresh on every bind, and the tail click handler is
        // given this row's holder.
        viewholder.expand_text_view.setOnExpandStateChangeListener(new IgnoreExpandStateListener());

        viewholder.rl_tail.setOnClickListener(new VoucherHisExpandClickListener(viewholder));
    }

    /**
     * Holds one voucher card's views. The fields are package-private so the binding class in this
     * package can set and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_head)
        LinearLayout ll_head;
        @BindView(R.id.rl_tail)
        RelativeLayout rl_tail;
        @BindView(R.id.tv_symbol)
        TextView tv_symbol;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_condition)
        TextView tv_condition;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_fan_tip)
        TextView tv_fan_tip;
        @BindView(R.id.rl_right)
        RelativeLayout rl_right;
        @BindView(R.id.bt_right)
        Button bt_right;
        @BindView(R.id.expand_text_view)
        ExpandableTextViewXjhui expand_text_view;
        @BindView(R.id.expand_collapse)
        ImageButton expand_collapse;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
