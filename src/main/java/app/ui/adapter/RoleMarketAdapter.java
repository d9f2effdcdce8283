/*
 * Binds role sale listings with BaseQuickAdapter: each row gets title, game name and a ¥-prefixed
 * price, loads the game icon through the application's ImageLoader, and registers rl_father as a
 * child-click view so row taps reach the adapter's child-click listener.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.RoleSaleListResult;
import com.dalsalor.compat_component.mvp.ui.activity.RoleMarketActivity;
import com.jess.arms.base.App;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

/**
 * 账号商城列表：每行显示游戏图标、出售标题、游戏名和售价；点击整行（rl_father）交给
 * 列表的子控件点击监听。
 */
public final class RoleMarketAdapter extends BaseQuickAdapter<RoleSaleListResult.DataPageBean.ResultBean, BaseViewHolder> {
    public final RoleMarketActivity activity;
    public final ImageLoader imageLoader;

    public RoleMarketAdapter(RoleMarketActivity activity, @LayoutRes int layoutResId) {
        // Starts with no data; rows appear once data is set on the adapter.
        super(layoutResId, null);
        this.activity = activity;
        // Fetched once; a non-App application fails here with ClassCastException rather than
        // during binding.
        this.imageLoader = ((App) activity.getApplicationContext()).getAppComponent().imageLoader();
    }

    @Override
    public void convert(BaseViewHolder helper, RoleSaleListResult.DataPageBean.ResultBean item) {
        // Registered on every bind, since recycled holders may serve any row; the click is
        // delivered with that row's position.
        helper.addOnClickListener(R.id.rl_father);
        helper.setText(R.id.tv_title, item.getSaletradetitle());
        helper.setText(R.id.tv_game_name, item.getGamename());
        // The sale amount is appended as given, with no number formatting.
        helper.setText(R.id.tv_role_price, "¥" + item.getSalemoney());
        ImageView icon = helper.getView(R.id.iv_icon);
        // Shows ic_game_loading while the icon loads and classify_list_default when loading fails;
        // the request is tied to the activity.
        imageLoader.loadImage(activity, ImageConfigImpl.builder()
                .url(item.getGameicon())
                .placeholder(R.drawable.ic_game_loading)
                .errorPic(R.drawable.classify_list_default)
                .imageView(icon)
                .build());
    }
}
