package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common_component.widgets.StageGradientView;
import com.dalsalor.game_component.R;

/**
 * Views of the game detail banner: the list, its bottom gradient, and the groups shown with or
 * without banners. The placeholder lives in the header layout, beside the banner root.
 */
public final class GameDetailBannerBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RecyclerView rvBanner;
    @NonNull
    public final StageGradientView layoutBannerGradient;
    @NonNull
    public final View groupBanner;
    @NonNull
    public final View groupBannerPlaceholder;
    @NonNull
    public final View layoutBannerPlaceholder;

    private GameDetailBannerBinding(@NonNull View root) {
        this.root = root;
        this.rvBanner = root.findViewById(R.id.rv_banner);
        this.layoutBannerGradient = root.findViewById(R.id.layout_banner_gradient);
        this.groupBanner = root.findViewById(R.id.group_banner);
        this.groupBannerPlaceholder = root.findViewById(R.id.group_banner_placeholder);
        this.layoutBannerPlaceholder = ((View) root.getParent()).findViewById(R.id.layout_banner_placeholder);
    }

    @NonNull
    public static GameDetailBannerBinding bind(@NonNull View root) {
        return new GameDetailBannerBinding(root);
    }
}
