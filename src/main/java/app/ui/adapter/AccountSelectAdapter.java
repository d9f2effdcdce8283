/*
 * Lists account strings with BaseQuickAdapter, one row per string shown in tv_account, using a row
 * layout the caller chooses.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.dalsalor.compat_component.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

/**
 * desc: 账号列表
 *
 */

public final class AccountSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Read from the App application object at construction, so a mismatched application fails
     * there rather than at bind time.
     */
    public final AppComponent appComponent;


    public AccountSelectAdapter(Context context, ArrayList<String> data, @LayoutRes int layoutResId) {
        // The caller's list becomes the adapter's data; BaseQuickAdapter binds each entry through
        // convert.
        super(layoutResId, data);
        // The application object must implement AppComponentProvider, or this cast throws.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        appComponent.imageLoader();
    }

    @Override
    public void convert(BaseViewHolder helper, final String item) {
        // Shows the account string exactly as given.
        helper.setText(R.id.tv_account, item);
    }
}
