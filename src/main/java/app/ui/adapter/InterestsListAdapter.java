/*
 * Binds one benefit entry per row. Glide loads the entry's image into the row's image view, and
 * the entry's name goes into a text view.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GetVipLeverResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class InterestsListAdapter extends BaseQuickAdapter<GetVipLeverResult.DataBean.InterestsListBean, BaseViewHolder> {
    public InterestsListAdapter(List data, int layoutID) {
        super(layoutID, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, GetVipLeverResult.DataBean.InterestsListBean item) {
        // Glide.with(itemView) ties the request to that view, and loading into the same ImageView
        // replaces any earlier request for a recycled row.
        Glide.with(helper.itemView).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getName());
    }
}
