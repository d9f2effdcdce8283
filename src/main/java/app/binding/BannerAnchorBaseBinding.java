package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dalsalor.game_component.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BannerAnchorBaseBinding extends ViewDataBinding {

    public static final int noId = 0;

    /**
     * The Anchor layout.
     */
    public final FrameLayout anchorLayout;
    /**
     * The Banner image.
     */
    public final ImageView bannerImage;
    /**
     * The Root layout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Instantiates a new Banner anchor base binding.
     *
     * @param component   componentParam
     * @param view        viewParam
     * @param anchorLayout the anchor layout
     * @param bannerImage   the banner image
     * @param rootLayout the root layout
     */
    public BannerAnchorBaseBinding(Object component, View view, FrameLayout anchorLayout, ImageView bannerImage, ConstraintLayout rootLayout) {
        // Each argument has a distinct view type, so a wrong order fails to compile rather than
        // storing a view in the wrong field.
        super(view, 0, component);
        this.anchorLayout = anchorLayout;
        this.bannerImage = bannerImage;
        this.rootLayout = rootLayout;
    }

    public static BannerAnchorBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_banner_image_vertical, root, attachToRoot, null);
    }
}
