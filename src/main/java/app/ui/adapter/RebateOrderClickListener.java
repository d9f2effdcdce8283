/*
 * Click handler for a rebate row. It reads the context field of the given RebateRecordAdapter.
 * When that context is an Activity, it opens customer service with a fixed prefix, the bean's
 * order id and its account. A context of any other type ignores the click.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RebateOrderClickListener implements View.OnClickListener {

    public final RebateRecordAdapter adapter;
    public final RebateListResult.DataPageBean.ResultBean bean;

    public RebateOrderClickListener(RebateRecordAdapter adapter, RebateListResult.DataPageBean.ResultBean bean) {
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
