/*
 * Opens customer service for one rebate record, passing a fixed label followed by the record's
 * order id and account, after reporting the click to VdsAgent.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 联系客服：带上这条记录的订单号和账号。
 */
public final class RebateSupportClickListener implements View.OnClickListener {

    /**
     * Only its context is read, and only when that context is an Activity.
     */
    public final RebateRecordAdapter adapter;
    public final RebateListResult.DataPageBean.ResultBean bean;

    public RebateSupportClickListener(RebateRecordAdapter adapter, RebateListResult.DataPageBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Without an Activity context nothing opens.
        if (adapter.context instanceof Activity) {
            // Label, order id and account are passed in that order as separate arguments.
            CustomerServiceUtils.openServiceWithParams(adapter.context, "福利列表订单号和账号：", bean.getOrderId(), bean.getAccount());
        }
    }
}
