/*
 * Binds one withdrawal record per row. A numeric type picks the status label and its color, and
 * the account, formatted creation time and amount are written on every bind. The constructor takes
 * the AppComponent from the application, and the stored context later resolves the color resources
 * inside convert.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.DrawingsRecordResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;

import java.util.List;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

/**
 * 提现记录适配器
 */
public final class DrawingsRecordAdapter extends BaseQuickAdapter<DrawingsRecordResult.DataBean.ResultBean, BaseViewHolder> {


    public final AppComponent appComponent;

    public final Context context;


    /**
     * context is kept to resolve status colors. Its application must implement
     * App.
     */
    public DrawingsRecordAdapter(BaseActivity context, List<DrawingsRecordResult.DataBean.ResultBean> data, int layout) {
        super(layout, data);
        this.context = context;
        // The cast fails with ClassCastException when the application object does not implement
        // App, so the adapter cannot be built in that case.
        this.appComponent =((App)context.getApplicationContext()).getAppComponent();
        this.appComponent.imageLoader();
    }

    @Override
    public final void convert(BaseViewHolder helper, DrawingsRecordResult.DataBean.ResultBean item) {

        //提现状态
        TextView tv_status = helper.getView(R.id.tv_drawings_record_status);

        // Types 1, 2 and 3 map to processing, received, and failed-and-returned labels. Any other
        // type leaves the status text and color untouched, so a recycled row keeps what the
        // previous item set there.
        if (item.getType() == 1) {
            tv_status.setText("处理中");
            tv_status.setTextColor(context.getResources().getColor(R.color.red2));

        } else if (item.getType() == 2) {
            tv_status.setText("已到账");
            tv_status.setTextColor(context.getResources().getColor(R.color.bt_green1));

        } else if (item.getType() == 3) {
            tv_status.setText("失败已退回平台币");
            tv_status.setTextColor(context.getResources().getColor(R.color.red3));
        }
        // The account gets a fixed label prefix, the time goes through TimeUtils.second5String,
        // and the amount is shown exactly as getMoney returns it.
        helper.setText(R.id.tv_drawings_record_account, "支付宝：" + item.getAlipayUsername())
                .setText(R.id.tv_drawings_record_time, TimeUtils.second5String(item.getCreatetime()))
                .setText(R.id.tv_drawings_record_money, item.getMoney());
    }


}
