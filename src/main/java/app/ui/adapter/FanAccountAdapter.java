/*
 * Lists fan accounts, each row showing a username and a role name. A selection icon shows the
 * selected image only on the row whose adapter position equals selectedPosition, so at most one
 * row looks selected. That int is the only state and is set from outside. convert reads it each
 * time a row binds, so a change appears only once the rows are bound again.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GetCouponReturnResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class FanAccountAdapter extends BaseQuickAdapter<GetCouponReturnResult.DataBean.FanAccountListBean, BaseViewHolder> {

    /**
     * -1 matches no row, since adapter positions start at 0, so nothing is selected at first.
     */
    public int selectedPosition = -1;

    public FanAccountAdapter(int layoutResId, List<GetCouponReturnResult.DataBean.FanAccountListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, GetCouponReturnResult.DataBean.FanAccountListBean item) {
        ImageView imageView = helper.getView(R.id.iv_select);
        helper.setText(R.id.tv_account, item.getUsername())
                .setText(R.id.tv_name, "(角色名:" + item.getRolename() + ")");
        if (helper.getAdapterPosition() == selectedPosition) {
            imageView.setImageResource(R.drawable.icon_tencent_account_select);
        } else {
            imageView.setImageResource(R.drawable.icon_tencent_account_unselect);
        }
    }
}
