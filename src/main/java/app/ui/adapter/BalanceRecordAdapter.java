/*
 * Binds balance records into rows through BaseQuickAdapter: each row's title, creation time,
 * amount and resulting balance go into four text views of a layout the caller supplies.
 */
package app.ui.adapter;

import android.content.Context;

import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.BalanceRecordResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 平台币明细适配器: one row per balance record (title, time, amount, balance after it).
 */
public final class BalanceRecordAdapter extends BaseQuickAdapter<BalanceRecordResult.DataPageBean.ResultBean, BaseViewHolder> {

    public final Context context;

    public BalanceRecordAdapter(Context context, List<BalanceRecordResult.DataPageBean.ResultBean> data, int layout) {
        super(layout, data);
        // Stored for callers; convert reads only the item and the row holder.
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, BalanceRecordResult.DataPageBean.ResultBean item) {
        // The creation time is formatted by TimeUtils.second5String; money and balance are shown
        // as plain String.valueOf text, with no currency sign, sign handling or rounding added
        // here.
        helper.setText(R.id.tv_balance_record_title, item.getTitle())
                .setText(R.id.tv_balance_record_time, TimeUtils.second5String(item.getCreateTime()))
                .setText(R.id.tv_balance_record_money, String.valueOf(item.getMoney()))
                .setText(R.id.tv_balance_record_balance, String.valueOf(item.getBalance()));
    }
}
