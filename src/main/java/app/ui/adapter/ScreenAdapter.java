/*
 * Shows screenshot URLs as a list of images. Each bind first adjusts the image's right margin: the
 * last item gets a margin from activityUtil.dimens, and every other item gets its layout's
 * original margin back. The URL is then loaded through the app's ImageLoader, with the loading
 * drawable used both as placeholder and on error.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.dalsalor.common.utils.ActivityUtil;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.widget.RoundImageView;
import com.dalsalor.compat_component.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

/**
 * 游戏截图适配器
 */

public final class ScreenAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final ImageLoader imageLoader;
    public final AppComponent appComponent;
    /**
     * The same list handed to BaseQuickAdapter as data; its size decides which position counts as
     * last, so both must stay the same list.
     */
    public List<String> screens = new ArrayList<>();
    public final ActivityUtil activityUtil;

    public ScreenAdapter(Context context, @LayoutRes int layoutResId, List<String> screens, ActivityUtil activityUtil) {
        super(layoutResId, screens);
        this.screens = screens;
        // The application object must implement App, or this cast throws.
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.activityUtil = activityUtil;

    }

    @Override
    public void convert(final BaseViewHolder helper, final String item) {
        AppComponent component = appComponent;
        try {
            RoundImageView imageView = helper.getView(R.id.iv_screen);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The first bind of a view stores its layout's right margin in a tag keyed by
            // iv_screen. Later binds overwrite the margin, so without the saved value a recycled
            // view that was once last would keep the last-item margin.
            Object baseRight = imageView.getTag(R.id.iv_screen);
            if (baseRight == null) {
                baseRight = params.rightMargin;
                imageView.setTag(R.id.iv_screen, baseRight);
            }
            // Example: with 4 screens only layout position 3 takes the last-item margin, and
            // positions 0 to 2 get the saved margin.
            if (helper.getLayoutPosition() == screens.size() - 1) {
                params.setMargins(params.leftMargin, params.topMargin, activityUtil.dimens[20], params.bottomMargin);
            } else {
                params.setMargins(params.leftMargin, params.topMargin, (Integer) baseRight, params.bottomMargin);
            }
            // Setting the params again makes the view lay itself out with the changed margins.
            imageView.setLayoutParams(params);

            ImageLoader loader = imageLoader;
            ContextWrapper context = component.appManager().getCurrentActivity() == null ? component.application() : component.appManager().getCurrentActivity();
            ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
            builder.placeholder(R.drawable.bg_game_screen_loading).errorPic(R.drawable.bg_game_screen_loading);
            builder.url(item);
            builder.imageView(imageView);
            ImageConfigImpl request = builder.build();
            loader.loadImage(context, request);
        } catch (Exception e) {
            LogUtils.e("", "ScreenAdapter:" + e.getMessage());
        }
    }
}
