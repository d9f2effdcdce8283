/*
 * Handles a reapply click: after reporting it to VdsAgent, it goes on only when the adapter's
 * listener is a RebateListActivity, copies the record's game, account, activity, remark and icon
 * fields into an Intent for CommitRebateActivity, and passes that Intent with the order id to the
 * activity's presenter, which decides whether the form opens.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.dalsalor.compat_component.mvp.presenter.RebateListPresenter;
import com.dalsalor.compat_component.mvp.ui.activity.CommitRebateActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RebateListActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 重新申请：带着这条记录的信息打开福利申请页，先由服务端确认该订单可以重新申请。
 */
public final class RebateReapplyClickListener implements View.OnClickListener {

    public final RebateRecordAdapter adapter;
    public final RebateListResult.DataPageBean.ResultBean bean;

    public RebateReapplyClickListener(RebateRecordAdapter adapter, RebateListResult.DataPageBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the rebate list hosts this adapter with a presenter; elsewhere the click does nothing.
        if (!(adapter.listener instanceof RebateListActivity)) {
            return;
        }
        // The instanceof check above guarantees this cast succeeds.
        RebateListActivity host = (RebateListActivity) adapter.listener;
        Intent intent = new Intent(host, CommitRebateActivity.class);
        // Extras are read back by key, so a key renamed here gives the receiving screen no value
        // for it.
        intent.putExtra("classifygameId", bean.getClassifyGameId());
        intent.putExtra("account", bean.getAccount());
        intent.putExtra("type", bean.getActivityType());
        intent.putExtra("welfareId", bean.getWelfareId());
        intent.putExtra("time", bean.getActivityTime());
        intent.putExtra("end_time", bean.getActivityEndTime());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("icon", bean.getGameIcon());
        // These two extras are fixed for every record on this path: isApplyAgain is always 1 and
        // scheme always false.
        intent.putExtra("isApplyAgain", 1);
        intent.putExtra("remark", bean.getPlayerRemark());
        intent.putExtra("activityTimeType", bean.getActivityTimeType());
        intent.putExtra("game_name", bean.getGameName());
        intent.putExtra("scheme", false);
        intent.putExtra("gameId", bean.getPfgameid());
        RebateListPresenter presenter = host.mPresenter;
        // The form opens only once the server accepts the order for a new application.
        presenter.queryOrder(bean.getOrderId(), intent);
    }
}
