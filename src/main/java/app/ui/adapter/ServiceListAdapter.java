/*
 * Binds each service entry's name into the fixed item_service_list row layout. The divider view is
 * hidden on the first row and shown on every other row.
 */
package app.ui.adapter;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class ServiceListAdapter extends BaseQuickAdapter<ServiceListResult.ListBean, BaseViewHolder> {


    public ServiceListAdapter(List data) {
        super(R.layout.item_service_list, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, ServiceListResult.ListBean item) {

        // Position 0 has no row above it, so its v_line is gone. Elsewhere setGone(id, true) makes
        // the divider visible.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.v_line, false);
        } else {
            helper.setGone(R.id.v_line, true);
        }

        helper.setText(R.id.tv_content, item.getName());

    }


}
