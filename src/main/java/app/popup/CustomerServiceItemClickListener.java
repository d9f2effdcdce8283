/*
 * Handles a tap on a customer service list row. It passes the view's context, the adapter's full
 * data list and the row position to the static handler, then closes the view's popup.
 */
package app.popup;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.view.CustomerServiceFloatViewNew;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CustomerServiceItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CustomerServiceFloatViewNew customerServiceView;

    public CustomerServiceItemClickListener(CustomerServiceFloatViewNew customerServiceView) {
        this.customerServiceView = customerServiceView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Works from serviceAdapter's data rather than from the adapter argument.
        CustomerServiceFloatViewNew.handleServiceItem(
                customerServiceView.context, customerServiceView.serviceAdapter.getData(), position);
        customerServiceView.popupWindow.dismiss();
    }

}
