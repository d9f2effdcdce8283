/*
 * Opens customer service with a rebate record's order id and account when its view is tapped. The
 * tap is reported to GrowingIO, then CustomerServiceUtils.openServiceWithParams receives the
 * adapter's context, a fixed title and those two values.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class OrderCopyClickListener2 implements View.OnClickListener {

    public final RebateRecordAdapter adapter;
    public final RebateListResult.DataPageBean.ResultBean bean;

    public OrderCopyClickListener2(RebateRecordAdapter adapter, RebateListResult.DataPageBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Runs only when the adapter's context is an Activity. With any other context the tap does
        // nothing after the GrowingIO report.
        if (adapter.context instanceof Activity) {
            RebateListResult.DataPageBean.ResultBean b = bean;
            String orderId = b.getOrderId();
            String account = b.getAccount();
            String title = "福利列表订单号和账号：";
            CustomerServiceUtils.openServiceWithParams(adapter.context, title, orderId, account);
        }
    }
}
