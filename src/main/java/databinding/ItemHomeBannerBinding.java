/*
 * Holds the banner card's root and its BannerViewPager, typed to HomeBannerBean pages and found
 * once by id when inflate builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import com.dalsalor.data_component.data.HomeBannerBean;
import com.zhpan.bannerview.BannerViewPager;

import com.dalsalor.home_component.R;

/**
 * View binding of item_home_banner: the home page's banner card.
 */
public final class ItemHomeBannerBinding {

    @NonNull
    private final View rootView;

    @NonNull public final BannerViewPager<HomeBannerBean> viewPagerBanner;

    private ItemHomeBannerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById infers the BannerViewPager<HomeBannerBean> type from the field; because of
        // erasure, the bean type is not checked at runtime.
        viewPagerBanner = rootView.findViewById(R.id.view_pager_banner);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; the view is attached below just when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemHomeBannerBinding(root);
    }
}
