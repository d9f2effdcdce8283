/*
 * Behaves exactly as RebateOrderClickListener. On click it takes the adapter's context and, only
 * when that context is an Activity, opens customer service with the same fixed prefix and the
 * bean's order id and account. Any other context does nothing.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RebateOrderClickListener2 implements View.OnClickListener {

    public final RebateRecordAdapter adapter;
    public final RebateListResult.DataPageBean.ResultBean bean;

    public RebateOrderClickListener2(RebateRecordAdapter adapter, RebateListResult.DataPageBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        Context context = adapter.context;
        if (context instanceof Activity) {
            CustomerServiceUtils.openServiceWithParams(context, "福利列表订单号和账号：",bean.getOrderId(), bean.getAccount());
        }
    }
}
