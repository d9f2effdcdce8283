/*
 * Shows each relation entry of an activity collection as one row holding its title, through
 * BaseQuickAdapter.
 */
package app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.ActiveListResult;

import java.util.List;

/**
 * 活动合集的条目列表，每行显示条目标题
 */
public final class RelationAdapter extends BaseQuickAdapter<ActiveListResult.DataBean.RelationListBean, BaseViewHolder> {

    public RelationAdapter(Context context, List<ActiveListResult.DataBean.RelationListBean> data, int layoutId) {
        super(layoutId, data);
        // mContext is BaseQuickAdapter's protected context field; setting it here gives rows the
        // caller's context.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActiveListResult.DataBean.RelationListBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
