package app.ui.adapter;

import android.view.View;

import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;

/**
 * The confirm button of a record that may be applied for again: the same as
 * RebateReapplyClickListener.
 */
public final class RebateReapplyConfirmClickListener implements View.OnClickListener {

    public final RebateRecordAdapter adapter;
    public final RebateListResult.DataPageBean.ResultBean bean;

    public RebateReapplyConfirmClickListener(RebateRecordAdapter adapter, RebateListResult.DataPageBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        new RebateReapplyClickListener(adapter, bean).onClick(v);
    }
}
