package app.ui.adapter;

import android.content.Context;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.WelfareAccountResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.AppComponentProvider;
import di.AppComponent;

/**
 * Shows one account string per row. The layout comes from the caller and must contain tv_account.
 */
public final class AccountAdapter extends BaseQuickAdapter<WelfareAccountResult.DataBean, BaseViewHolder> {

    public final AppComponent appComponent;


    public AccountAdapter(Context context, List<WelfareAccountResult.DataBean> datas, int layoutResId) {
        super(layoutResId, datas);
        // The application context must implement AppComponentProvider, or this cast throws.
        appComponent = ((AppComponentProvider) context.getApplicationContext()).getAppComponent();
        appComponent.imageLoader();
    }


    @Override
    public final void convert(BaseViewHolder helper, WelfareAccountResult.DataBean item) {
        helper.setText(R.id.tv_account, item.getAccount());

    }
}
