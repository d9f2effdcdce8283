/*
 * Fills month-card record rows with the account, the purchase date and the valid-from and expiry
 * dates, all formatted as "yyyy.MM.dd". Any exception during binding is logged and swallowed.
 */
package app.ui.adapter;

import androidx.annotation.LayoutRes;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.DateUtils;
import com.dalsalor.compat_component.mvp.model.entity.MonthCardDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;

import java.util.List;

/**
 * desc: 月卡记录
 *
 */

public final class MonthCardRecordAdapter extends BaseQuickAdapter<MonthCardDetailResult.Data.Result, BaseViewHolder> {

    public MonthCardRecordAdapter(BaseActivity context, List<MonthCardDetailResult.Data.Result> data, @LayoutRes int layoutResId) {
        super(layoutResId, data);
        // Keeps the given activity in BaseQuickAdapter's mContext.
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MonthCardDetailResult.Data.Result item) {
        try {
            if (item != null) {
                helper.setText(R.id.tv_account, item.getUsername());
                helper.setText(R.id.tv_buy_time, DateUtils.formatTimestamp("yyyy.MM.dd", item.getCreateTime()));
                // The time arrives as a string and is parsed as a long; "0" gives empty text. A
                // null or non-numeric string throws, and the catch then skips the expiry field
                // below.
                helper.setText(R.id.tv_valid_time, Long.parseLong(item.getEffectiveTime()) == 0 ? "" : DateUtils.formatTimestamp("yyyy.MM.dd", item.getEffectiveTime()));  //效期没有显示空
                helper.setText(R.id.tv_un_valid_time, Long.parseLong(item.getExpireTime()) == 0 ? "" : DateUtils.formatTimestamp("yyyy.MM.dd", item.getExpireTime()));  //失效期没有显示空

            }
        } catch (Exception e) {
            // Logs with the class's simple name as the tag, then prints the stack trace; the row
            // stays partly filled.
            LogUtils.e(MonthCardRecordAdapter.class.getSimpleName(), " error:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
