/*
 * Binds shared-user rows, each showing the phone value and the formatted creation time, with a
 * divider hidden on the first row. The constructor reads the AppComponent from the application,
 * which must implement App.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentActivity;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.TimeUtils;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.GetUserResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

/**
 * 分享用户列表
 */
public final class UserListAdapter extends BaseQuickAdapter<GetUserResult.DataBean.ResultBean, BaseViewHolder> {


    public final AppComponent appComponent;

    public UserListAdapter(FragmentActivity activity, List<GetUserResult.DataBean.ResultBean> data, int layout) {
        super(layout, data);
        List<GetUserResult.DataBean.ResultBean> items = new ArrayList<>();
        this.appComponent = ((App)activity.getApplicationContext()).getAppComponent();
        this.appComponent.imageLoader();
        // data must be non-null, because addAll throws NullPointerException on a null collection.
        items.addAll(data);
    }

    @Override
    public final void convert(BaseViewHolder helper, GetUserResult.DataBean.ResultBean item) {
        //账号
        helper.setText(R.id.tv_user_account, item.getPhone())
                .setText(R.id.tv_user_time, TimeUtils.second5String(item.getCreateTime()));
        try {
            // The first row is found by layout position. line_view is gone there and visible
            // elsewhere, since setGone(id, true) shows the view.
            if (helper.getLayoutPosition() == 0) {
                helper.setGone(R.id.line_view, false);
            } else {
                helper.setGone(R.id.line_view, true);
            }
        } catch (Exception e) {
            // Any exception while toggling the divider is logged with an empty tag and its
            // message, and binding of the row continues.
            LogUtils.d("","convert==err=="+e.getMessage());
            e.printStackTrace();
        }

    }


}
