package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawRecordResult;

import java.util.List;

/**
 * The rows of the withdrawal records: the bank, the amount, the fee, where the withdrawal stands
 * (0 in review, 1 paid out, otherwise refused) and when it was asked for.
 */
public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordResult.DataPageBean.ResultBean, BaseViewHolder> {

    public WithdrawRecordAdapter(int layoutResId, List<WithdrawRecordResult.DataPageBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRecordResult.DataPageBean.ResultBean item) {
        String status;
        if (item.getStatus() == 0) {
            status = "审核中";
        } else if (item.getStatus() == 1) {
            status = "已到账";
        } else {
            status = "已拒绝";
        }
        helper.setText(R.id.tv_bank_name, item.getBankName())
                .setText(R.id.tv_money, "提现金额 " + item.getMoney() + "元")
                .setText(R.id.tv_fee, "手续费 " + item.getFee() + "元，实际到账 " + item.getRealMoney() + "元")
                .setText(R.id.tv_status, status)
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
