/*
 * Binds account rows for a selection list, showing each account string and marking the row whose
 * adapter position equals selectedPosition as selected. Calling update with a new position stores
 * it and redraws every row, so the old row loses its selected state and the new one gains it.
 */
package app.ui.adapter;

import android.content.Context;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.WelfareAccountResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class AccountAdapter extends BaseQuickAdapter<WelfareAccountResult.DataBean, BaseViewHolder> {

    public final AppComponent appComponent;


    public AccountAdapter(Context context, List<WelfareAccountResult.DataBean> datas, int layoutResId) {
        super(layoutResId, datas);
        // The application context must implement App, or this cast throws.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        appComponent.imageLoader();
    }


    @Override
    public final void convert(BaseViewHolder helper, WelfareAccountResult.DataBean item) {
        helper.setText(R.id.tv_account, item.getAccount());
        // The selected flag is set on every bind, true or false, so a reused row never keeps the
        // state of the account it showed before.
        helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);

    }

    /**
     * The row picked in the account popup; -1 while none is picked.
     */
    public int selectedPosition = -1;

    /**
     * A full refresh is used because two rows change: the one that was selected and the one that
     * now is.
     */
    public final void update(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
