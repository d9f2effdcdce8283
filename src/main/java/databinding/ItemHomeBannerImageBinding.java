/*
 * Wraps one banner page's ImageView. inflate creates the page view and bind wraps a view that
 * already exists, both through the same constructor, which looks ivBanner up by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import android.widget.ImageView;

import com.dalsalor.home_component.R;

/**
 * View binding of item_home_banner_image: one page of the home banner.
 */
public final class ItemHomeBannerImageBinding {

    @NonNull
    private final View rootView;

    @NonNull public final ImageView ivBanner;

    private ItemHomeBannerImageBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivBanner = rootView.findViewById(R.id.iv_banner);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeBannerImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_banner_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemHomeBannerImageBinding(root);
    }

    @NonNull
    public static ItemHomeBannerImageBinding bind(@NonNull View rootView) {
        // Unlike DkVideoViewBinding.bind, this does not check the lookup, so a view without
        // iv_banner yields a binding whose ivBanner is null.
        return new ItemHomeBannerImageBinding(rootView);
    }
}
