/*
 * Lists server names, one per row, with the row at position 0 given a different text colour from
 * every other row.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GetServerListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class ServerListAdapter extends BaseQuickAdapter<GetServerListResult.DataPageBean.ResultBean, BaseViewHolder> {

    public ServerListAdapter(Context context,List<GetServerListResult.DataPageBean.ResultBean> data, @LayoutRes int layoutResId) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GetServerListResult.DataPageBean.ResultBean item) {
        // Both branches set a colour on every bind, so a recycled view that was once at position 0
        // does not keep that colour elsewhere.
        if (helper.getLayoutPosition() == 0) {
            helper.setTextColor(R.id.tv_name, 0xFF1A8EF1);
        } else {
            helper.setTextColor(R.id.tv_name, 0xFF141C20);
        }

        helper.setText(R.id.tv_name, item.getServerName());
    }


}
