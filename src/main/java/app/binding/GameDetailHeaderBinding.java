package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsalor.game_component.R;

/**
 * Views of the game detail header include: banner, indicator and the dividers below.
 */
public final class GameDetailHeaderBinding {
    /** The banner block with its placeholder; header_background sits behind it. */
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final View headerBackground;
    /** The white card below the banner. */
    @NonNull
    public final View headerCard;
    /** Root of the banner views (GameDetailBannerBinding). */
    @NonNull
    public final View layoutBanner;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ConstraintLayout bannerContainer;
    @NonNull
    public final FrameLayout indicatorContainer;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final ConstraintLayout layoutHeaderContent;
    @NonNull
    public final FrameLayout spaceGameDetailHeaderBottom;
    @NonNull
    public final FrameLayout spaceTopicDivider;

    public GameDetailHeaderBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout bannerContainer,
                                   @NonNull FrameLayout indicatorContainer, @NonNull LinearLayout layoutHeader,
                                   @NonNull ConstraintLayout layoutHeaderContent,
                                   @NonNull FrameLayout spaceGameDetailHeaderBottom,
                                   @NonNull FrameLayout spaceTopicDivider) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.indicatorContainer = indicatorContainer;
        this.layoutHeader = layoutHeader;
        this.layoutHeaderContent = layoutHeaderContent;
        this.spaceGameDetailHeaderBottom = spaceGameDetailHeaderBottom;
        this.spaceTopicDivider = spaceTopicDivider;
        this.headerLayout = root.findViewById(R.id.header_layout);
        this.headerBackground = root.findViewById(R.id.header_background);
        this.headerCard = root.findViewById(R.id.header_card);
        this.layoutBanner = root.findViewById(R.id.layout_banner);
    }
}
