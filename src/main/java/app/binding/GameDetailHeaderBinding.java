package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the game detail header include: banner, indicator and the dividers below.
 */
public final class GameDetailHeaderBinding {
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
    }
}
