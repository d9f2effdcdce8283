/*
 * Fills month-card order rows with the order id, amount, account, pay type, success or failure
 * text and a formatted purchase time. A copy button on each row puts that row's order id on the
 * clipboard. Any exception raised while binding a row is logged and swallowed, so the row is left
 * partly filled instead of stopping the list.
 */
package app.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.LayoutRes;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.DateUtils;
import com.dalsalor.compat_component.mvp.model.entity.MonthCardDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;

import java.util.List;

public final class MonthCardOrderAdapter extends BaseQuickAdapter<MonthCardDetailResult.Data.Result, BaseViewHolder> {

    public interface CopyCallback {
    }

    public final CopyCallback callback;

    public MonthCardOrderAdapter(BaseActivity context, @LayoutRes int layoutResId, List<MonthCardDetailResult.Data.Result> data, CopyCallback callback) {
        super(layoutResId, data);
        // Stored in BaseQuickAdapter's mContext, which the copy handler below uses to reach the
        // clipboard service.
        mContext = context;
        this.callback = callback;
    }

    @Override
    public void convert(BaseViewHolder helper, MonthCardDetailResult.Data.Result item) {
        try {
            // A null item leaves the row exactly as it was from its previous bind.
            if (item != null) {
                helper.setText(R.id.tv_order, item.getOrderId());
                helper.setText(R.id.tv_total, "¥" + item.getAmount());
                helper.setText(R.id.tv_account, item.getUsername());
                helper.setText(R.id.tv_pay_type, item.getPayTypeName() + ": ");
                // Only status 1 shows the success text; every other value shows the failure text.
                if (item.getStatus() == 1) {
                    helper.setText(R.id.tv_order_status, "购买成功");
                } else {
                    helper.setText(R.id.tv_order_status, "购买失败");
                }
                // Formats the creation time with the "yyyy-MM-dd HH:mm" pattern, such as
                // "2000-01-31 09:05".
                helper.setText(R.id.tv_buy_time, DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", item.getCreateTime()));

                // 复制订单号
                helper.getView(R.id.tv_copy).setOnClickListener(v -> {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, item.getOrderId()));
                });
            }
        } catch (Exception e) {
            // Covers only the binding steps above; an exception inside the click lambda runs
            // later, outside this try.
            LogUtils.e(MonthCardOrderAdapter.class.getSimpleName(), " error:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
