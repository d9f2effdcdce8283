package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dalsalor.game_component.R;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.common_component.widgets.CustomCollapsingToolbarLayout;
import com.dalsalor.common_component.widgets.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Base of the game detail binding (activity_game_detail): app bar with header and title bar
 * includes, the tabs and their pager.
 */
public abstract class GameDetailBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CustomCollapsingToolbarLayout collapsingToolbar;
    public final GameDetailHeaderBinding layoutHeader;
    public final GameDetailTitleBarBinding layoutToolbar;
    public final LoadingView loadingView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /** Bottom bar: welfare entries and the reserve / download / recharge buttons. */
    public final GameDetailFooterBinding footer;

    protected GameDetailBinding(Object component, View root, AppBarLayout appBar,
                                CustomCollapsingToolbarLayout collapsingToolbar, GameDetailHeaderBinding layoutHeader,
                                GameDetailTitleBarBinding layoutToolbar, LoadingView loadingView, TabLayout tabLayout,
                                ViewPager2 viewPager) {
        super(component, root, 0);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.layoutHeader = layoutHeader;
        this.layoutToolbar = layoutToolbar;
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.footer = GameDetailFooterBinding.bind(root.findViewById(R.id.layout_footer));
    }
}
