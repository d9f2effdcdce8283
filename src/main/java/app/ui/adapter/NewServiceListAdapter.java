/*
 * Binds each service entry to a single text view showing its name, using the fixed
 * item_service_list_new row layout. The list is raw-typed, and its elements are read as
 * ServiceListResult.ListBean.
 */
package app.ui.adapter;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public final class NewServiceListAdapter extends BaseQuickAdapter<ServiceListResult.ListBean, BaseViewHolder> {


    public NewServiceListAdapter(ArrayList data) {
        super(R.layout.item_service_list_new, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, ServiceListResult.ListBean item) {
        helper.setText(R.id.new_ser_tv_item, item.getName());
    }
}
